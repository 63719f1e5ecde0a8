/*
 * Binds a list of DayForecast items to forecast rows, each showing a weekday name, a min/max
 * temperature pair and a weather icon. Row labels are computed from the current date rather than
 * from the item: position i is labelled today plus i+1 days, so the first row is always tomorrow.
 * The list is held by reference, so later changes to it reach the screen only after the
 * RecyclerView is notified.
 */
package com.quavidex.travelmyanmar.weather;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.weather.model.DayForecast;
import com.quavidex.travelmyanmar.weather.model.WeatherIconMapper;
import com.quavidex.travelmyanmar.weather.model.WeatherUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Pattern "E" yields the abbreviated weekday name in the default locale, such as "Mon"; one
     * static instance is shared by all rows.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("E");
    private List<DayForecast> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dayName, dayTemp;
        public ImageView dayIcon;

        /**
         * Looks up the three child views once per inflated row, so binding can set them without
         * searching the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            dayIcon = (ImageView) itemView.findViewById(R.id.dayIcon);
            dayName = (TextView) itemView.findViewById(R.id.dayName);
            dayTemp = (TextView) itemView.findViewById(R.id.dayTemp);

        }
    }


    public RecyclerAdapter(List<DayForecast> itemList) {
        this.items = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent lets the row's layout parameters apply, while false leaves attaching the
        // row to the RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_row_forecast_layout, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        DayForecast item = items.get(i);
        Date now = new Date();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(now);
        // Calendar.add rolls over month and year ends. Example: if today is Friday, position 0
        // shows Saturday and position 2 shows Monday.
        gc.add(Calendar.DATE, i + 1);
        System.out.println("Temp >>> " + WeatherUnit.getTemp(item.forecastTemp.min) + "/" + WeatherUnit.getTemp(item.forecastTemp.max));
        System.out.println("Day Name >>> " + gc.getTime());
        // Storing the item as the row's tag lets any code holding the row view retrieve its
        // forecast.
        holder.itemView.setTag(item);
        holder.dayName.setText(sdf.format(gc.getTime()));
        // Minimum comes first, then maximum, each followed by a degree sign.
        holder.dayTemp.setText(WeatherUnit.getTemp(item.forecastTemp.min) + "°/" + WeatherUnit.getTemp(item.forecastTemp.max) + "°");
        // The icon resource is chosen from both the condition's icon code and its weather id.
        holder.dayIcon.setImageResource(WeatherIconMapper.getWeatherResource(item.weather.currentCondition.getIcon(), item.weather.currentCondition.getWeatherId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
