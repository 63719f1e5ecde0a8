/*
 * Checks JSONWeatherParser's three entry points (current weather, daily forecast and city search)
 * against small hand-built JSON answers, under Robolectric. Each test first reads one well-formed
 * answer and compares the parsed values. It then removes single fields and expects a
 * JSONException, so a missing field fails loudly instead of leaving a blank value.
 */
package com.quavidex.travelmyanmar.weather;

import com.quavidex.travelmyanmar.weather.model.City;
import com.quavidex.travelmyanmar.weather.model.DayForecast;
import com.quavidex.travelmyanmar.weather.model.Weather;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class JSONWeatherParserTest {

    /**
     * The field-removal loop below cuts pieces out of this text by exact substring, so those
     * pieces must stay character for character as written here, or replace() finds nothing and the
     * test no longer removes the field.
     */
    private static final String WEATHER = "{\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],"
            + "\"main\":{\"temp\":300.15,\"pressure\":1008,\"humidity\":80,\"temp_min\":298.15,\"temp_max\":302.15},"
            + "\"wind\":{\"speed\":2.5},\"sys\":{\"country\":\"MM\"},\"name\":\"Bago\"}";
    /**
     * The %s is filled with the day's minimum by String.format; a later step deletes the whole
     * "\"min\":%s," piece to build a day with no minimum at all.
     */
    private static final String DAY = "{\"dt\":1000,\"temp\":{\"day\":300,\"min\":%s,\"max\":305,\"night\":296,\"eve\":301,\"morn\":297},"
            + "\"weather\":[{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01d\"}]}";
    /**
     * An error-shaped answer that has none of the weather fields, so parsing it must throw.
     */
    private static final String NOT_FOUND = "{\"cod\":\"404\",\"message\":\"city not found\"}";

    @Test
    public void weatherNeedsEveryFieldTheCardShows() throws Exception {
        Weather w = JSONWeatherParser.getWeather(WEATHER);
        Weather.CurrentCondition c = w.currentCondition;
        // Values come out as given in the JSON, with no unit conversion: 300.15 stays 300.15, and
        // the integers 500, 80 and 1008 print without a decimal.
        assertEquals("Bago MM Rain light rain 10d 500 80 1008 300.15 298.15 302.15 2.5", w.location.getCity() + " "
                + w.location.getCountry() + " " + c.getCondition() + " " + c.getDescr() + " " + c.getIcon() + " " + c.getWeatherId()
                + " " + c.getHumidity() + " " + c.getPressure() + " " + w.temperature.getTemp() + " " + w.temperature.getMinTemp()
                + " " + w.temperature.getMaxTemp() + " " + w.wind.getSpeed());
        // Each of the three fields is removed on its own. The field text is passed as the
        // assertion message, so a failure names the field that was tolerated.
        for (String field : new String[]{"\"wind\":{\"speed\":2.5},", "\"sys\":{\"country\":\"MM\"},", "\"temp_min\":298.15,"}) {
            assertThrows(field, JSONException.class, () -> JSONWeatherParser.getWeather(WEATHER.replace(field, "")));
        }
        assertThrows(JSONException.class, () -> JSONWeatherParser.getWeather(NOT_FOUND));
        assertThrows(JSONException.class, () -> JSONWeatherParser.getWeather(null)); // the client's answer on failure
    }

    @Test
    public void forecastAndSearchAnswersGiveTheirLists() throws Exception {
        List<DayForecast> days = JSONWeatherParser.getForecastWeather("{\"list\":["
                + String.format(DAY, "295") + "," + String.format(DAY, "290") + "]}").getForecast();
        // "295.0" shows the minimum is read into a floating type even though the JSON holds the
        // integer 295. Days keep list order, so index 1 is the day built with 290.
        assertEquals("2 295.0 290.0 305.0 01d", days.size() + " " + days.get(0).forecastTemp.min + " "
                + days.get(1).forecastTemp.min + " " + days.get(1).forecastTemp.max + " " + days.get(1).weather.currentCondition.getIcon());
        assertThrows(JSONException.class, () -> JSONWeatherParser.getForecastWeather("{\"list\":[" + DAY.replace("\"min\":%s,", "") + "]}"));

        List<City> cities = JSONWeatherParser.getCityList("{\"cod\":\"200\",\"count\":2,\"list\":[{\"id\":1300466,\"name\":\"Bago\","
                + "\"sys\":{\"country\":\"MM\"}},{\"id\":1609350,\"name\":\"Bangkok\",\"sys\":{\"country\":\"TH\"}}]}");
        assertEquals("2 1609350 Bangkok TH", cities.size() + " " + cities.get(1).id + " " + cities.get(1).name + " " + cities.get(1).country);
        // A search entry without its "sys" object, and so without a country, must throw rather
        // than give a city with no country.
        assertThrows(JSONException.class, () -> JSONWeatherParser.getCityList("{\"list\":[{\"id\":1,\"name\":\"Bago\"}]}"));
    }
}
