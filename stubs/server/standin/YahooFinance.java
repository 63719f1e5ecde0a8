/*
 * Stand-in for the Yahoo finance query service (query.yahooapis.com/v1/public/yql, table
 * yahoo.finance.xchange), which no longer exists. Answers "select * from yahoo.finance.xchange where pair in
 * ("USDMMK", ...)" with one rate per named pair, worked out from the table below and the current date and time.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class YahooFinance {

    /** Units of each currency per US dollar. */
    private static final String[] CODES = {"USD", "EUR", "GBP", "NZD", "BRL", "CAD", "RUB", "AUD", "ZAR", "JPY",
            "KRW", "CNY", "HKD", "IDR", "INR", "MYR", "PHP", "SGD", "THB", "MMK"};
    private static final double[] PER_USD = {1, 0.89, 0.69, 1.47, 3.98, 1.31, 67.2, 1.36, 15.4, 110.5,
            1175, 6.55, 7.76, 13250, 67.1, 4.07, 46.7, 1.37, 35.3, 1218};

    static String answer(Map<String, String> query) {
        String q = query.get("q");
        if (q == null) {
            return null;
        }
        Date now = new Date();
        List<String> rates = new ArrayList<>();
        // Only the quoted six-letter pairs after " in " are read, and the answer is always JSON,
        // whereas YQL answered in XML unless format=json was given.
        Matcher m = Pattern.compile("\"(\\w{3})(\\w{3})\"").matcher(q.substring(Math.max(0, q.indexOf(" in "))));
        while (m.find()) {
            int from = index(m.group(1));
            int to = index(m.group(2));
            String id = m.group(1) + m.group(2);
            if (from < 0 || to < 0) {
                rates.add("{\"id\":\"" + id + "\",\"Name\":\"N/A\",\"Rate\":\"N/A\",\"Date\":\"N/A\",\"Time\":\"N/A\","
                        + "\"Ask\":\"N/A\",\"Bid\":\"N/A\"}");
                continue;
            }
            String rate = String.format(Locale.US, "%.4f", PER_USD[to] / PER_USD[from]);
            rates.add("{\"id\":\"" + id + "\",\"Name\":\"" + m.group(1) + "/" + m.group(2) + "\",\"Rate\":\"" + rate
                    + "\",\"Date\":\"" + format("M/d/yyyy", now) + "\",\"Time\":\"" + format("h:mma", now).toLowerCase(Locale.US)
                    + "\",\"Ask\":\"" + rate + "\",\"Bid\":\"" + rate + "\"}");
        }
        // A single rate still comes as a one-element array here, while YQL gave a lone object
        // instead.
        return "{\"query\":{\"count\":" + rates.size() + ",\"created\":\"" + format("yyyy-MM-dd'T'HH:mm:ss'Z'", now)
                + "\",\"lang\":\"en-US\",\"results\":" + (rates.isEmpty() ? "null" : "{\"rate\":[" + String.join(",", rates) + "]}") + "}}";
    }

    private static int index(String code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
