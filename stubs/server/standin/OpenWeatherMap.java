/*
 * Stand-in for OpenWeatherMap's 2.5 API (api.openweathermap.org/data/2.5/): current weather ("weather?q="),
 * daily forecast ("forecast/daily?q=&cnt=") and city search ("find?q="), computed per request from a small
 * table of cities: temperatures from the latitude and the day, conditions from a short list.
 */
package standin;

import java.util.Locale;
import java.util.Map;

class OpenWeatherMap {

    // name, country, id, latitude, longitude
    private static final Object[][] CITIES = {
            {"Yangon", "MM", 1298824, 16.80, 96.16}, {"Mandalay", "MM", 1311874, 21.97, 96.08},
            {"Nay Pyi Taw", "MM", 6611854, 19.75, 96.13}, {"Myitkyina", "MM", 1307741, 25.38, 97.40},
            {"Myeik", "MM", 1308415, 12.43, 98.60}, {"Bago", "MM", 1300466, 17.34, 96.48},
            {"Bagan", "MM", 1300463, 21.17, 94.86}, {"Mawlamyine", "MM", 1308522, 16.49, 97.63},
            {"Pathein", "MM", 1303406, 16.78, 94.73}, {"Bangkok", "TH", 1609350, 13.75, 100.50},
            {"Dhaka", "BD", 1185241, 23.71, 90.41}};

    // id, main, description, icon
    private static final Object[][] CONDITIONS = {
            {800, "Clear", "clear sky", "01d"}, {801, "Clouds", "few clouds", "02d"},
            {500, "Rain", "light rain", "10d"}, {211, "Thunderstorm", "thunderstorm", "11d"}};

    /**
     * Temperatures are always Kelvin because units and lang are ignored, whereas the service
     * returns Celsius for units=metric.
     */
    static String answer(String rest, Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        if (rest.equals("find")) {
            StringBuilder list = new StringBuilder();
            int count = 0;
            for (Object[] city : CITIES) {
                if (((String) city[0]).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                    list.append(count++ == 0 ? "" : ",").append(format("{\"id\":%d,\"name\":\"%s\",\"coord\":{\"lat\":%.2f,\"lon\":%.2f},"
                            + "\"main\":{\"temp\":%.2f},\"sys\":{\"country\":\"%s\"}}", city[2], city[0], city[3], city[4], temp(city, 0), city[1]));
                }
            }
            return format("{\"message\":\"like\",\"cod\":\"200\",\"count\":%d,\"list\":[%s]}", count, list);
        }
        if (!rest.equals("weather") && !rest.equals("forecast/daily")) {
            return null;
        }
        Object[] city = find(q);
        if (city == null) {
            return "{\"cod\":\"404\",\"message\":\"city not found\"}";
        }
        long now = System.currentTimeMillis() / 1000;
        if (rest.equals("weather")) {
            // Wind direction is fixed at 200 degrees here, while the service reports the measured
            // direction.
            return format("{\"coord\":{\"lon\":%.2f,\"lat\":%.2f},\"weather\":[%s],\"base\":\"stations\",\"main\":{\"temp\":%.2f,"
                            + "\"pressure\":%d,\"humidity\":%d,\"temp_min\":%.2f,\"temp_max\":%.2f},\"wind\":{\"speed\":%.1f,\"deg\":200},"
                            + "\"dt\":%d,\"sys\":{\"country\":\"%s\"},\"id\":%d,\"name\":\"%s\",\"cod\":200}",
                    city[4], city[3], condition(city, 0), temp(city, 0), pressure(city, 0), humidity(city, 0),
                    temp(city, 0) - 3, temp(city, 0) + 3, 1 + lat(city) / 10, now, city[1], city[2], city[0]);
        }
        // cnt is used as given, with no upper cap, while the service limits daily forecasts to 16
        // days.
        int days = Integer.parseInt(query.getOrDefault("cnt", "7"));
        StringBuilder list = new StringBuilder();
        for (int day = 1; day <= days; day++) {
            double t = temp(city, day);
            list.append(day == 1 ? "" : ",").append(format("{\"dt\":%d,\"temp\":{\"day\":%.2f,\"min\":%.2f,\"max\":%.2f,\"night\":%.2f,"
                            + "\"eve\":%.2f,\"morn\":%.2f},\"pressure\":%d,\"humidity\":%d,\"weather\":[%s],\"speed\":%.1f}",
                    now + day * 86400L, t, t - 4, t + 4, t - 3, t + 1, t - 2, pressure(city, day), humidity(city, day),
                    condition(city, day), 1 + lat(city) / 10));
        }
        return format("{\"city\":{\"id\":%d,\"name\":\"%s\",\"coord\":{\"lon\":%.2f,\"lat\":%.2f},\"country\":\"%s\"},"
                + "\"cod\":\"200\",\"cnt\":%d,\"list\":[%s]}", city[2], city[0], city[4], city[3], city[1], days, list);
    }

    /** q is "name" or "name,country", both case-insensitive. */
    private static Object[] find(String q) {
        String[] parts = q.split(",", 2);
        for (Object[] city : CITIES) {
            if (((String) city[0]).equalsIgnoreCase(parts[0].trim())
                    && (parts.length == 1 || ((String) city[1]).equalsIgnoreCase(parts[1].trim()))) {
                return city;
            }
        }
        return null;
    }

    private static double lat(Object[] city) {
        return (Double) city[3];
    }

    /** Kelvin: warmer to the south, a little cooler each day ahead. */
    private static double temp(Object[] city, int day) {
        return 273.15 + 34 - (lat(city) - 12) * 0.6 - day * 0.7;
    }

    private static int pressure(Object[] city, int day) {
        return 1000 + (int) lat(city) / 2 + day;
    }

    private static int humidity(Object[] city, int day) {
        return 50 + (int) lat(city) + day;
    }

    private static String condition(Object[] city, int day) {
        Object[] c = CONDITIONS[((int) lat(city) + day) % CONDITIONS.length];
        return format("{\"id\":%d,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}", c);
    }

    private static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }
}
