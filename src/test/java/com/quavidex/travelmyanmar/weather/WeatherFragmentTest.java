/*
 * Drives the weather tab, page index 3 of MainActivity's pager, under Robolectric and checks what
 * five city cards show. Expected values are fetched straight from OpenWeatherMap, apart from the
 * app's client. The first test compares each card's text, icon and forecast rows with those
 * answers. Failure tests set http.proxyPort to 1 and end by calling TestSupport.server(). The
 * search tests pick cities in the card dialog and in SearchLocationActivity, then check the card
 * text, the saved preferences and the activity result.
 */
package com.quavidex.travelmyanmar.weather;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.MainActivity;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    /**
     * Each pair is a view-id prefix and the query sent for that card; the prefix builds ids such
     * as "YGN_cityText".
     */
    private static final String[][] CARDS = {{"YGN", "Yangon,MM"}, {"MDY", "Mandalay,MM"},
            {"NPT", "Nay Pyi Taw,MM"}, {"NY", "MyitKyina,MM"}, {"MK", "Myeik,MM"}};
    /**
     * Set by weatherTab; the find and text helpers read through it, so every test calls weatherTab
     * before them.
     */
    private View root;

    private void weatherTab() throws Exception {
        MainActivity main = TestSupport.startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        // The fragment for page 3 comes from the pager's adapter, and its view becomes the root
        // for all lookups.
        root = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
    }

    private int id(String name, String type) {
        // Resolves ids from names built at run time, such as "MK_cityText"; getIdentifier returns
        // 0 when the name is not defined.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.quavidex.travelmyanmar");
    }

    private View find(String name) {
        return root.findViewById(id(name, "id"));
    }

    private String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    private RecyclerView forecast(String card) {
        // The NY card names its list "recyclerView_NY", while the others use
        // "<prefix>_recyclerView".
        return (RecyclerView) find(card.equals("NY") ? "recyclerView_NY" : card + "_recyclerView");
    }

    // OpenWeatherMap's answer, read apart from the app's client
    private static JSONObject owm(String path) throws Exception {
        try (InputStream in = new URL("http://api.openweathermap.org/data/2.5/" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    private static String celsius(JSONObject o, String key) throws Exception {
        // Kelvin to rounded Celsius, e.g. 300.15 gives 27.0, which rounds to 27 and is returned as
        // "27".
        return Math.round((float) o.getDouble(key) - 273.15) + "";
    }

    private static String rows(ListView list) {
        String rows = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is passed a null convertView, so each row is inflated afresh; the result is
            // every city name followed by "; ".
            rows += ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.cityName)).getText() + "; ";
        }
        return rows;
    }

    @Test
    public void tabShowsFiveCitiesWithTheirForecasts() throws Exception {
        weatherTab();
        // The MK card is the last in CARDS; the test waits until its list has an adapter and its
        // city text is filled before reading any card.
        TestSupport.await(() -> forecast("MK").getAdapter() != null && !text("MK_cityText").isEmpty());
        for (String[] card : CARDS) {
            // q is URL-encoded, e.g. "Nay Pyi Taw,MM" becomes "Nay+Pyi+Taw%2CMM".
            String p = card[0], q = URLEncoder.encode(card[1], "UTF-8");
            JSONObject w = owm("weather?q=" + q), main = w.getJSONObject("main");
            JSONObject cond = w.getJSONArray("weather").getJSONObject(0);
            // The card shows the service's own city name followed by a fixed ", MM".
            assertEquals(w.getString("name") + ", MM", text(p + "_cityText"));
            assertEquals(cond.getString("main") + " (" + cond.getString("description") + ")", text(p + "_condDescr"));
            // Each temperature text ends in "℃ ", so the three joined read like "27℃ 25℃ 29℃ ".
            assertEquals(celsius(main, "temp") + "℃ " + celsius(main, "temp_min") + "℃ " + celsius(main, "temp_max") + "℃ ",
                    text(p + "_temp") + text(p + "_minTemp") + text(p + "_maxTemp"));
            assertEquals(main.getInt("humidity") + "% " + main.getInt("pressure") + "hPa ", text(p + "_hum") + text(p + "_press"));
            // The speed is converted from metres per second to km/h by multiplying by 3.6, e.g.
            // 2.5 gives 9.0, which rounds to 9.
            assertEquals(Math.round(w.getJSONObject("wind").getDouble("speed") * 3.6) + "km/h ", text(p + "_windSpeed"));
            ImageView icon = (ImageView) find(p + "_condIcon");
            // The icon code picks the drawable "wpt" + code, e.g. "10d" gives wpt10d; the test
            // compares the resource id the drawable was created from.
            assertEquals(id("wpt" + cond.getString("icon"), "drawable"), shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Like its list, the NY card's min-temperature image has no prefix in its id.
            assertEquals(View.VISIBLE, find((p.equals("NY") ? "" : p + "_") + "img_min_temp").getVisibility());

            JSONArray days = owm("forecast/daily?mode=json&lang=en&cnt=5&q=" + q).getJSONArray("list");
            RecyclerView list = forecast(p);
            // A RecyclerView creates children only once measured and laid out; the fixed 2000 by
            // 300 size must leave room for all five days.
            list.measure(makeMeasureSpec(2000, EXACTLY), makeMeasureSpec(300, EXACTLY));
            list.layout(0, 0, 2000, 300);
            assertEquals(5, list.getChildCount());
            for (int i = 0; i < 5; i++) {
                JSONObject t = days.getJSONObject(i).getJSONObject("temp");
                TextView day = (TextView) list.getChildAt(i).findViewById(R.id.dayTemp);
                // E.g. a minimum of 290.15 and a maximum of 300.15 must read "17°/27°".
                assertEquals(celsius(t, "min") + "°/" + celsius(t, "max") + "°", day.getText().toString());
            }
        }
    }

    @Test
    public void withoutNetworkSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed ConnectivityManager reports no active network before the tab is built, so
        // the tab sees no connection from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        weatherTab();
        assertEquals("No Internet Access !", text("tv_conn"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_conn).getVisibility());
    }

    @Test
    public void failedRefreshSaysSoKeepsTheForecastsAndStopsTheSpinner() throws Exception {
        weatherTab();
        TestSupport.await(() -> forecast("MK").getAdapter() != null);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find("weather_swipe_refresh_layout");
        System.setProperty("http.proxyPort", "1"); // nothing listens there: every request fails
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AtomicBoolean drained = new AtomicBoolean(); // the tasks run one after another: this runs after the last
        AsyncTask.SERIAL_EXECUTOR.execute(() -> drained.set(true));
        TestSupport.await(drained::get);
        // Results posted back to the main looper are delivered here, before the spinner and
        // message are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
        assertEquals("Problem receiving data from server.. Please try again", text("tv_conn"));
        assertEquals(View.VISIBLE, find("tv_conn").getVisibility());
        // The forecast lists still hold their five days from the first load after the refresh
        // failed.
        for (String[] card : CARDS) {
            assertEquals(5, forecast(card[0]).getAdapter().getItemCount());
        }
        TestSupport.server();
    }

    @Test
    public void cityPickedInSearchDialogReplacesTheCard() throws Exception {
        weatherTab();
        TestSupport.await(() -> forecast("MK").getAdapter() != null);

        root.findViewById(R.id.MK_SearchCities).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = (EditText) dialog.findViewById(R.id.cityEdtText);
        ListView list = (ListView) dialog.findViewById(R.id.cityList);
        // Two letters are turned down with a toast before any request is sent.
        edit.setText("Ba");
        dialog.findViewById(R.id.imgSearch).performClick();
        assertEquals("Please input at least 3 Character to Search Cities", ShadowToast.getTextOfLatestToast());
        edit.setText("bag");
        dialog.findViewById(R.id.imgSearch).performClick();
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("Bago, MM; Bagan, MM; ", rows(list));
        // Position 1 is the second row, Bagan.
        list.performItemClick(null, 1, 0);
        assertFalse(dialog.isShowing());
        TestSupport.await(() -> text("MK_cityText").equals("Bagan, MM"));

        root.findViewById(R.id.NY_SearchCities).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ListView nyList = (ListView) dialog.findViewById(R.id.cityList);
        edit = (EditText) dialog.findViewById(R.id.cityEdtText);
        edit.setText("DHAKA");
        // The keyboard's search action starts a search just as the search icon does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> nyList.getAdapter() != null);
        nyList.performItemClick(null, 0, 0);
        TestSupport.await(() -> text("NY_cityText").equals("Dhaka, BD"));
        // Replacing the NY card leaves the earlier MK pick in place.
        assertEquals("Bagan, MM", text("MK_cityText"));
        // The TreeMap sorts the preference keys, so the string does not depend on map order; each
        // pick is stored as "Name,CC" under its card's key.
        assertEquals("{MyeikCityID=Bagan,MM, MyitKyinaCityID=Dhaka,BD}", new java.util.TreeMap<>(RuntimeEnvironment.getApplication()
                .getSharedPreferences("myPrefs.wp7", Context.MODE_PRIVATE).getAll()).toString());
    }

    @Test
    public void failedSearchSaysSoInTheDialogAndOnTheScreen() throws Exception {
        weatherTab();
        TestSupport.await(() -> forecast("MK").getAdapter() != null);
        root.findViewById(R.id.MK_SearchCities).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cityEdtText)).setText("bag");
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the request fails
        dialog.findViewById(R.id.imgSearch).performClick();
        TestSupport.await(() -> "Problem receiving data from server.. Please try again".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed search, the dialog's progress bar is hidden again.
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar_search).getVisibility());

        Activity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.cityEdtText)).setText("man");
        search.findViewById(R.id.imgSearch).performClick();
        // The standalone search screen reports the failure with a toast that has a different
        // prefix from the dialog's.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("!!!## Problem receiving data"));
        assertEquals(View.GONE, search.findViewById(R.id.progressBar_search).getVisibility());
        TestSupport.server();
    }

    @Test
    public void searchScreenFinishesWithThePick() throws Exception {
        TestSupport.server();
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.cityEdtText)).setText("man");
        search.findViewById(R.id.imgSearch).performClick();
        ListView list = (ListView) search.findViewById(R.id.cityList);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("Mandalay, MM; ", rows(list));
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The result extra is the fixed string WP7, not the picked city's name.
        assertEquals("WP7", shadowOf(search).getResultIntent().getStringExtra("result"));
    }
}
