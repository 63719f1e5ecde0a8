/*
 * Renders a week of forecast rows, each showing a weekday label, an icon picked by
 * WeatherIconMapper and a min/max temperature from WeatherUnit. Rows are read from the list passed
 * in, not from the ArrayAdapter base, which is built without items.
 */
package com.quavidex.travelmyanmar.weather.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Adapter to show all forecast days list
 */
public class WeatherAdapter extends ArrayAdapter<DayForecast> {
    private List<DayForecast> dayForecastList;
    private Context ctx;
    private static final SimpleDateFormat sdf = new SimpleDateFormat("E");

    public WeatherAdapter(List<DayForecast> dayForecastList, Context ctx) {
        super(ctx, R.layout.weather_row_forecast_layout);
        this.dayForecastList = dayForecastList;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        // The row count is fixed at seven, so the list must hold at least seven entries or the get
        // call in getView throws IndexOutOfBoundsException.
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.weather_row_forecast_layout, parent, false);
        }
        TextView dayName = (TextView) v.findViewById(R.id.dayName);
        ImageView dayIcon = (ImageView) v.findViewById(R.id.dayIcon);
        TextView dayTemp = (TextView) v.findViewById(R.id.dayTemp);
        DayForecast df = dayForecastList.get(position);

        // Day name is counted from tomorrow
        Date currentDate = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(currentDate);
        // Row 0 shows tomorrow: if today is a Monday, position 0 adds one day and shows the short
        // name for Tuesday, and position 6 adds seven days and shows the next Monday.
        cal.add(Calendar.DAY_OF_MONTH, position + 1);

        dayName.setText(sdf.format(cal.getTime()));
        dayIcon.setImageResource(WeatherIconMapper.getWeatherResource(df.weather.currentCondition.getIcon(),
                df.weather.currentCondition.getWeatherId()));
        // Temperatures are stored in kelvin; a min of 295.15 and a max of 305.15 display as
        // "22/32".
        dayTemp.setText(WeatherUnit.getTemp(df.forecastTemp.min) + "/" + WeatherUnit.getTemp(df.forecastTemp.max));

        return v;
    }

}
