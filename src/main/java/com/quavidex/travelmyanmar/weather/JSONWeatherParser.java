/*
 * Turns OpenWeatherMap JSON text into model objects: current weather, a daily forecast list, or a
 * list of matching cities. Each entry point first goes through getAnswer, which turns null input
 * into a JSONException. Any missing key or wrong type also throws JSONException, so callers deal
 * with a single failure type. setCondition fills the shared condition fields for both current and
 * forecast data.
 */
package com.quavidex.travelmyanmar.weather;

import com.quavidex.travelmyanmar.weather.model.City;
import com.quavidex.travelmyanmar.weather.model.DayForecast;
import com.quavidex.travelmyanmar.weather.model.Weather;
import com.quavidex.travelmyanmar.weather.model.WeatherForecast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the OpenWeatherMap answers
 */
public class JSONWeatherParser {

    /**
     * Reads name, sys.country, the first weather entry, the main block and wind.speed. Any of them
     * missing throws, and no partial Weather is returned.
     */
    public static Weather getWeather(String data) throws JSONException {
        JSONObject jObj = getAnswer(data);
        Weather weather = new Weather();
        // Location is an inner class, so it has to be created through this Weather instance.
        Weather.Location loc = weather.new Location();
        loc.setCity(jObj.getString("name"));
        loc.setCountry(jObj.getJSONObject("sys").getString("country"));
        weather.location = loc;

        // Only the first element of the weather array is used. An empty array throws.
        setCondition(weather, jObj.getJSONArray("weather").getJSONObject(0));
        JSONObject mainObj = jObj.getJSONObject("main");
        // getInt truncates fractional values, and doubles are narrowed to float for the
        // temperatures.
        weather.currentCondition.setHumidity(mainObj.getInt("humidity"));
        weather.currentCondition.setPressure(mainObj.getInt("pressure"));
        weather.temperature.setTemp((float) mainObj.getDouble("temp"));
        weather.temperature.setMinTemp((float) mainObj.getDouble("temp_min"));
        weather.temperature.setMaxTemp((float) mainObj.getDouble("temp_max"));
        weather.wind.setSpeed((float) jObj.getJSONObject("wind").getDouble("speed"));
        return weather;
    }

    /**
     * Builds one DayForecast per element of list, in the order given.
     */
    public static WeatherForecast getForecastWeather(String data) throws JSONException {
        JSONArray jArr = getAnswer(data).getJSONArray("list");
        WeatherForecast forecast = new WeatherForecast();
        for (int i = 0; i < jArr.length(); i++) {
            JSONObject jDayForecast = jArr.getJSONObject(i);
            DayForecast df = new DayForecast();
            // dt is in seconds and is scaled to milliseconds. For example, 1,000 becomes
            // 1,000,000.
            df.timestamp = jDayForecast.getLong("dt") * 1000;
            JSONObject jTempObj = jDayForecast.getJSONObject("temp");
            df.forecastTemp.day = (float) jTempObj.getDouble("day");
            df.forecastTemp.min = (float) jTempObj.getDouble("min");
            df.forecastTemp.max = (float) jTempObj.getDouble("max");
            df.forecastTemp.night = (float) jTempObj.getDouble("night");
            df.forecastTemp.eve = (float) jTempObj.getDouble("eve");
            df.forecastTemp.morning = (float) jTempObj.getDouble("morn");
            setCondition(df.weather, jDayForecast.getJSONArray("weather").getJSONObject(0));
            forecast.addForecast(df);
        }
        return forecast;
    }

    public static List<City> getCityList(String data) throws JSONException {
        JSONArray jArr = getAnswer(data).getJSONArray("list");
        List<City> cityList = new ArrayList<City>();
        for (int i = 0; i < jArr.length(); i++) {
            JSONObject obj = jArr.getJSONObject(i);
            // getString also accepts a numeric id and returns it as text.
            cityList.add(new City(obj.getString("id"), obj.getString("name"),
                    obj.getJSONObject("sys").getString("country")));
        }
        return cityList;
    }

    private static JSONObject getAnswer(String data) throws JSONException {
        // WeatherHttpClient returns null when a fetch fails. This turns that into the same
        // exception as bad JSON.
        if (data == null) throw new JSONException("No answer");
        return new JSONObject(data);
    }

    /**
     * Writes into weather.currentCondition. Forecast days reuse the Weather held by each
     * DayForecast.
     */
    private static void setCondition(Weather weather, JSONObject jWeather) throws JSONException {
        weather.currentCondition.setWeatherId(jWeather.getInt("id"));
        weather.currentCondition.setCondition(jWeather.getString("main"));
        weather.currentCondition.setDescr(jWeather.getString("description"));
        weather.currentCondition.setIcon(jWeather.getString("icon"));
    }
}
