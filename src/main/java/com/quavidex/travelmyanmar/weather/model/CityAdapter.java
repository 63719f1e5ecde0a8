/*
 * Binds a list of City objects to list rows, showing each as "name, country" in a single text
 * view. The same list is handed to the ArrayAdapter base and also kept in a field, which the
 * overridden count, item and view methods read directly.
 */
package com.quavidex.travelmyanmar.weather.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;

import java.util.List;

/**
 * Adapter to show list of city
 */
public class CityAdapter extends ArrayAdapter<City>{
        private List<City> cityList;
        private Context ctx;

        public CityAdapter(Context context, List<City> cityList){
            super(context,R.layout.weather_row_city_layout,cityList);
            this.cityList = cityList;
            this.ctx=context;
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public City getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id string must parse as a long, so a non-numeric id throws
            // NumberFormatException.
            return Long.parseLong(cityList.get(position).id);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row is reused as is; only a null convertView inflates a new row, which is
            // not attached to the parent.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.weather_row_city_layout, parent, false);
            }
            City cityItem = cityList.get(position);
            TextView name = (TextView) v.findViewById(R.id.cityName);
            name.setText(cityItem.name+", "+cityItem.country);

            return v;
        }

    }
