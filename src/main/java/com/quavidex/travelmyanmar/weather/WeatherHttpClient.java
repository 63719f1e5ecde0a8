/*
 * Builds OpenWeatherMap request URLs for current weather, daily forecast and city search, then
 * reads the reply body as UTF-8 text. Only the city or search pattern is URL-encoded. The
 * forecast's lang and days values are appended as given. Every failure ends in null rather than an
 * exception, which JSONWeatherParser turns into a JSONException.
 */
package com.quavidex.travelmyanmar.weather;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches the OpenWeatherMap answers, null when they can't be read
 */
public class WeatherHttpClient {
    private static String BASE_URL = "http://api.openweathermap.org/data/2.5/weather?q=";
    private static String BASE_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast/daily?mode=json&q=";
    private static String SEARCH_URL = "http://api.openweathermap.org/data/2.5/find?mode=json&type=like&q=";

    public String getWeatherData(String city) {
        return get(BASE_URL + encode(city));
    }

    public String getForecastWeatherData(String city, String lang, String days) {
        return get(BASE_FORECAST_URL + encode(city) + "&lang=" + lang + "&cnt=" + days);
    }

    public String searchCity(String pattern) {
        return get(SEARCH_URL + encode(pattern));
    }

    /**
     * If encoding throws, the raw text is used unchanged.
     */
    private String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable t) {
            return text;
        }
    }

    private String get(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) (new URL(url)).openConnection();
            con.setRequestMethod("GET");
            StringBuilder buffer = new StringBuilder();
            // readLine drops line endings, and each line gets "\n" back, so the returned text
            // always ends with a newline.
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null)
                buffer.append(line).append("\n");
            br.close();
            return buffer.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Runs on success and on failure, so the connection is always released.
            if (con != null) con.disconnect();
        }
        return null;
    }
}
