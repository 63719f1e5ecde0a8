/*
 * Converts kelvin temperatures and meters-per-second speeds into whole numbers for display, with
 * the chosen units held in static fields.
 */
package com.quavidex.travelmyanmar.weather.model;

/**
 * Various unit for the temperature and speed
 */
public class WeatherUnit {
    public static String tempUnit = "C";
    public static String speedUnit = "km/h";

    public static int getTemp(float kelvin) {
        if (tempUnit.equals("C")) {
            return toCelcius(kelvin);
        }
        return toCelcius(kelvin);
    }

    public static int getWindSpeed(float metersPerSec) {
        if (speedUnit.equals("KMH")) {
            return toKMH(metersPerSec);
        }
        return toKMH(metersPerSec);
    }

    public static int toCelcius(float kelvin) {
        // Rounds to the nearest degree: 300 K gives 26.85 and returns 27.
        return (int) Math.round(kelvin - 273.15);
    }

    public static int toFar(float kelvin) {
        // Truncates rather than rounds: 300 K gives 80.33 and returns 80.
        return (int) (1.8 * (kelvin - 273.15) + 32);
    }

    public static int toKMH(float meterSec) {
        return (int) Math.round(3.6 * meterSec);
    }

}
