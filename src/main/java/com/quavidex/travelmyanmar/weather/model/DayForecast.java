/*
 * Holds one day of forecast data: a timestamp, a Weather object and a set of temperature readings,
 * each created empty so callers can fill their fields directly.
 */
package com.quavidex.travelmyanmar.weather.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Object Model for each day forecast
 */
public class DayForecast {
    public long timestamp;

    public Weather weather = new Weather();

    public ForecastTemp forecastTemp = new ForecastTemp();

    public class ForecastTemp {
        public float day;
        public float min;
        public float max;
        public float night;
        public float eve;
        public float morning;
    }

    // Date format used by getStringDate
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    public String getStringDate() {
        // The timestamp is read as milliseconds since the epoch and formatted in the default time
        // zone.
        String strDate = sdf.format(new Date(timestamp));
        return strDate;
    }
}
