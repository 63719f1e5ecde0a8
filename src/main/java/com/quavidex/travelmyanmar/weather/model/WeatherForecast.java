/*
 * Collects day forecasts in insertion order, so index 0 is the first day added.
 */
package com.quavidex.travelmyanmar.weather.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model to keep all days forecast
 */
public class WeatherForecast {

    private List<DayForecast> daysForecast = new ArrayList<DayForecast>();

    public void addForecast(DayForecast dayForecast) {
        daysForecast.add(dayForecast);
    }

    public DayForecast getForecast (int dayNumber) {
        return daysForecast.get(dayNumber);
    }

    public List<DayForecast> getForecast () {
        // Returns the internal list itself, so changes made through it change this forecast.
        return daysForecast;
    }
}
