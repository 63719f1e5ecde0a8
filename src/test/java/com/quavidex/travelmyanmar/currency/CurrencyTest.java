/*
 * Robolectric tests of the Currency tab. Each test first counts finished Volley requests through a
 * listener on the app's request queue. It then starts MainActivity with the http proxy either on
 * the test web server or on a closed loopback port, moves the pager to page 2 and waits for one
 * finished request. Rows of the list are compared with the rates read back from DataBase: the
 * built-in constants after a failed load, the served JSON after a refresh, and the chart data
 * behind the header. The proxy properties are saved before and restored after every test, since
 * both TestSupport.server and closedProxy change them for the whole JVM.
 */
package com.quavidex.travelmyanmar.currency;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.quavidex.travelmyanmar.ApplicationController;
import com.quavidex.travelmyanmar.MainActivity;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

    /**
     * Proxy settings as they were before the test; null means the property was unset, and restore
     * then clears it rather than setting it.
     */
    private String proxyHost;
    private String proxyPort;
    /**
     * Incremented by the listener added in currencyTab and polled through await: 1 means the tab's
     * first request has ended, 2 means the refresh has too.
     */
    private int finished;
    private MainActivity activity;

    @Before
    public void saveProxy() {
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
    }

    @After
    public void restoreProxy() {
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Points the http proxy at a loopback port nobody listens on, so every request fails. */
    private static void closedProxy() throws Exception {
        int port;
        // Port 0 lets the system pick a free loopback port; the socket is closed straight away, so
        // nothing listens there when the app connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Starts the app (its requests reaching the stand-in or failing), goes to the Currency tab and waits for the request the fragment starts. */
    private CurrencyFragment currencyTab(boolean reachable) throws Exception {
        // The listener goes on before the activity starts so the tab's very first request is
        // counted; Volley reports a request finished on success and on error alike.
        ApplicationController.getInstance().getRequestQueue().addRequestFinishedListener(
                (RequestQueue.RequestFinishedListener<Object>) request -> finished++);
        if (reachable) {
            activity = TestSupport.startMain();
        } else {
            // Unlike startMain, this path never calls TestSupport.server, so the proxy stays on
            // the closed port; animations still run on the clock for the same reason as in
            // startMain.
            closedProxy();
            ShadowView.setUseRealViewAnimations(true);
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Waits for exactly one finished request, the load started when page 2 is shown, whether
        // it succeeded or failed.
        TestSupport.await(() -> finished == 1);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurrencyFragment) {
                return (CurrencyFragment) f;
            }
        }
        throw new AssertionError("no currency tab");
    }

    private static View row(CurrencyFragment fragment, int position) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        // A 480 by 20000 exact layout gives every adapter position a view;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // 21 positions: the pager placeholder, the header and 19 currencies.
        assertEquals(21, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<ItemsCurrency> stored() {
        return new DataBase(ApplicationController.getInstance()).getAllDATA_Beans();
    }

    /** Rows 2..20 (after the pager's placeholder and the header) show the stored rates in order, with flags. */
    private static void assertShows(CurrencyFragment fragment, List<ItemsCurrency> stored) {
        // Row position is index + 2; for i = 0 position 2 must read Constants.Currency_Code[0]
        // followed by " 1", and its rate text is the stored rate plus " Ks".
        assertEquals(19, stored.size());
        for (int i = 0; i < 19; i++) {
            View row = row(fragment, i + 2);
            assertEquals(Constants.Currency_Code[i] + " 1", text(row, R.id.tvCountryCode));
            assertEquals(Constants.Country_Currency_Name[i], text(row, R.id.tvCountry));
            assertEquals(stored.get(i).getRate() + " Ks", text(row, R.id.tvCurrencyRate));
            assertNotNull(((ImageView) row.findViewById(R.id.ivCountryFlag)).getDrawable());
        }
    }

    @Test
    public void listsStoredRatesWhenTheRequestFailsAndTapShowsToast() throws Exception {
        CurrencyFragment fragment = currencyTab(false);

        // With the request failing, what the database holds are the built-in
        // Constants.Currency_Rate values, and the list is filled from them.
        List<ItemsCurrency> stored = stored();
        for (int i = 0; i < 19; i++) {
            assertEquals(Constants.Currency_Rate[i], stored.get(i).getRate());
        }
        assertShows(fragment, stored);
        // Position 1 is the header; its date text belongs to the built-in rates.
        assertEquals("Updated: 6/19/2015", text(row(fragment, 1), R.id.tvDateTime));
        assertFalse(((SwipeRefreshLayout) fragment.getView().findViewById(R.id.currency_swipe_refresh_layout)).isRefreshing());

        // Position 3 is the currency at index 1; tapping its rate cell shows a toast with that
        // pair's id and the date and time of the rate.
        row(fragment, 3).findViewById(R.id.tvCurrencyRate).performClick();
        assertEquals("EURMMK, 6/19/2015, 12:53pm", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshStoresAndShowsTheServedRates() throws Exception {
        CurrencyFragment fragment = currencyTab(false);
        // The tab has already loaded through the closed proxy, so the database starts from the
        // constants; only now does the proxy move to the test server, making the refresh the first
        // request that can succeed.
        TestSupport.server();

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.currency_swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        TestSupport.await(() -> finished == 2);

        // The test fetches the fragment's own url through the same proxy to get the JSON the
        // fragment should have stored.
        String url = ReflectionHelpers.getStaticField(CurrencyFragment.class, "url");
        try (InputStream in = new URL(url).openStream()) {
            JSONArray served = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONObject("query").getJSONObject("results").getJSONArray("rate");
            List<ItemsCurrency> stored = stored();
            assertEquals(19, served.length());
            for (int i = 0; i < 19; i++) {
                // The served rates come in the order of Constants.id, which is the order of the
                // stored rows and of the list.
                assertEquals(Constants.id[i], served.getJSONObject(i).getString("id"));
                assertEquals(served.getJSONObject(i).getString("Rate"), stored.get(i).getRate());
                assertEquals(served.getJSONObject(i).getString("Date"), stored.get(i).getDate());
            }
            // Guards against served data that equals the constants, which would let the
            // comparisons pass without any update.
            assertNotEquals(Constants.Currency_Rate[0], stored.get(0).getRate());
            assertShows(fragment, stored);
            assertEquals("Updated: " + stored.get(1).getDate(), text(row(fragment, 1), R.id.tvDateTime));
        }
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void headerOpensChartOfStoredRatesAndButtonTurnsTheScreen() throws Exception {
        // Here the tab loads with the proxy already on the test server.
        CurrencyFragment fragment = currencyTab(true);

        row(fragment, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BubbleChartActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records started intents instead of launching them, so the chart activity is
        // built from the recorded intent and taken through setup.
        ActivityController<BubbleChartActivity> controller = Robolectric.buildActivity(BubbleChartActivity.class, intent).setup();

        List<BubbleDataSet> sets = ((BubbleChart) controller.get().findViewById(R.id.chart1)).getData().getDataSets();
        List<ItemsCurrency> stored = stored();
        assertEquals(19, sets.size());
        for (int i = 0; i < 19; i++) {
            assertEquals("1" + Constants.Currency_Code[i], sets.get(i).getLabel());
            // Each data set carries one currency's stored rate, parsed from its string, as the
            // value of its first entry; the label is "1" plus the currency code.
            assertEquals(Float.parseFloat(stored.get(i).getRate()), sets.get(i).getYVals().get(0).getVal(), 0f);
        }

        // The button flips the requested orientation: from portrait it asks for landscape, and
        // once the qualifiers are switched to land and the configuration change is delivered, the
        // next tap asks for portrait.
        controller.get().findViewById(R.id.LandscapePortrait).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, controller.get().getResources().getConfiguration().orientation);
        controller.get().findViewById(R.id.LandscapePortrait).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }
}
