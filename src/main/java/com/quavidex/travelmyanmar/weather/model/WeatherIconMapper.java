/*
 * Maps a weather icon code such as "10d" to a drawable resource id, with the d or n suffix picking
 * the day or night image where one exists.
 */
package com.quavidex.travelmyanmar.weather.model;

import com.quavidex.travelmyanmar.R;

/**
 * Mapper the weather code from openweather to local resource image
 */
public class WeatherIconMapper {
    /**
     * Every check runs even after a match, and at most one can match because the codes are
     * distinct. An unknown code leaves the result at 0, and a null code throws
     * NullPointerException on the first equals.
     */
    public static int getWeatherResource(String weatherIconCode, int weatherId) {
        int resourceId = 0;
        if (weatherIconCode.equals("01d"))
            resourceId = R.drawable.wpt01d;

        if (weatherIconCode.equals("01n"))
            resourceId = R.drawable.wpt01n;

        if (weatherIconCode.equals("02d"))
            resourceId = R.drawable.wpt02d;

        if (weatherIconCode.equals("02n"))
            resourceId = R.drawable.wpt02n;

        if (weatherIconCode.equals("03d"))
            resourceId = R.drawable.wpt03d;

        if (weatherIconCode.equals("03n"))
            resourceId = R.drawable.wpt03n;

        if (weatherIconCode.equals("04d"))
            resourceId = R.drawable.wpt04d;

        // Night code 04n shows the same image as 04d.
        if (weatherIconCode.equals("04n"))
            resourceId = R.drawable.wpt04d;

        if (weatherIconCode.equals("09d"))
            resourceId = R.drawable.wpt09d;

        // Night code 09n likewise shows the 09d image.
        if (weatherIconCode.equals("09n"))
            resourceId = R.drawable.wpt09d;

        if (weatherIconCode.equals("10d"))
            resourceId = R.drawable.wpt10d;

        if (weatherIconCode.equals("10n"))
            resourceId = R.drawable.wpt10n;

        if (weatherIconCode.equals("11d"))
            resourceId = R.drawable.wpt11d;

        if (weatherIconCode.equals("11n"))
            resourceId = R.drawable.wpt11n;

        if (weatherIconCode.equals("13d"))
            resourceId = R.drawable.wpt13d;

        if (weatherIconCode.equals("13n"))
            resourceId = R.drawable.wpt13n;

        if (weatherIconCode.equals("50d"))
            resourceId = R.drawable.wpt50d;

        if (weatherIconCode.equals("50n"))
            resourceId = R.drawable.wpt50n;

        return resourceId;
    }
}
