/*
 * Shows current weather and a multi-day forecast for five cities on one scrollable screen with
 * swipe-to-refresh. onViewCreated looks up every city card's views, sets up a horizontal forecast
 * list per city, then calls start(). start() is also run by a swipe and after a city is picked in
 * the search dialog. start() applies any saved replacement for the Myitkyina and Myeik cards from
 * the "myPrefs.wp7" preferences, checks connectivity, and launches one current-weather task and
 * one forecast task per city. Each task fetches through WeatherHttpClient off the UI thread,
 * parses with JSONWeatherParser, and on the UI thread writes into that city's view fields or shows
 * the shared tv_conn message. The search dialog saves the chosen city under the preference key of
 * the card whose icon opened it, and start() then reloads.
 */
package com.quavidex.travelmyanmar.weather.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.weather.JSONWeatherParser;
import com.quavidex.travelmyanmar.weather.RecyclerAdapter;
import com.quavidex.travelmyanmar.weather.WeatherHttpClient;
import com.quavidex.travelmyanmar.weather.utility.CustomToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class WeatherFragment extends Fragment {
    /**
     * Takes no arguments and keeps no constructor state; every field is filled later, in
     * onViewCreated, start() or CustomDialog.
     */
    public static WeatherFragment newInstance() {
        return new WeatherFragment();
    }

    /**
     * Default queries in "city,country" form, each passed as the first parameter to that city's
     * weather and forecast tasks. start() overwrites the Myitkyina and Myeik ones with any saved
     * search result before each load.
     */
    String city_yangon = "Yangon,MM";
    String city_mandalay = "Mandalay,MM";
    String city_naypyitaw = "Nay Pyi Taw,MM";
    String city_Myitkyina = "MyitKyina,MM";
    String city_Myeik = "Myeik,MM";
    /**
     * lang and forecastDaysNum go to every forecast task as its second and third parameters, after
     * the city query.
     */
    String lang = "en";
    String forecastDaysNum = "5";
    /**
     * Shared toast helper used by the search dialog and by JSONSearchTask for short user messages.
     */
    CustomToast Ctoast = new CustomToast();
    /**
     * Dialog widgets, reassigned each time CustomDialog builds a new dialog. The dialog listeners
     * and JSONSearchTask read these fields, so they always act on the most recently opened dialog.
     */
    EditText cityEdtText;
    ImageView imgSearch ;
    private ProgressBar progressBar_search;
    private ListView searchLocation_cityListView;

    /**
     * Outer scroll view of the fragment layout, registered with the material view pager helper in
     * onViewCreated.
     */
    private ObservableScrollView mWeatherScrollView;

    /**
     * Yangon card widgets, bound in onViewCreated and filled by JSONWeatherTask_YGN. The small
     * icon ImageViews are set VISIBLE only after every text value has been written without an
     * exception.
     */
    private ImageView YGN_imgView;
    private ImageView YGN_img_min_temp;
    private ImageView YGN_img_max_temp;
    private ImageView YGN_img_wind_speed;
    private ImageView YGN_img_humidity;
    private ImageView YGN_img_pressure;
    private TextView YGN_cityText;
    private TextView YGN_condDescr;
    private TextView YGN_temp;
    private TextView YGN_hum;
    private TextView YGN_press;
    private TextView YGN_windSpeed;
    private TextView YGN_maxTemp;
    private TextView YGN_minTemp;

    /**
     * Mandalay card widgets, bound in onViewCreated and written by JSONWeatherTask_MDY in the same
     * way as the Yangon card.
     */
    private ImageView MDY_imgView;
    private ImageView MDY_img_min_temp;
    private ImageView MDY_img_max_temp;
    private ImageView MDY_img_wind_speed;
    private ImageView MDY_img_humidity;
    private ImageView MDY_img_pressure;
    private TextView MDY_cityText;
    private TextView MDY_condDescr;
    private TextView MDY_temp;
    private TextView MDY_hum;
    private TextView MDY_press;
    private TextView MDY_windSpeed;
    private TextView MDY_maxTemp;
    private TextView MDY_minTemp;

    /**
     * Nay Pyi Taw card widgets, written by JSONWeatherTask_NPT.
     */
    private ImageView NPT_imgView;
    private ImageView NPT_img_min_temp;
    private ImageView NPT_img_max_temp;
    private ImageView NPT_img_wind_speed;
    private ImageView NPT_img_humidity;
    private ImageView NPT_img_pressure;
    private TextView NPT_cityText;
    private TextView NPT_condDescr;
    private TextView NPT_temp;
    private TextView NPT_hum;
    private TextView NPT_press;
    private TextView NPT_windSpeed;
    private TextView NPT_maxTemp;
    private TextView NPT_minTemp;

    /**
     * Myitkyina card widgets, written by JSONWeatherTask_MYT. This card shows whichever city is
     * stored under "MyitKyinaCityID", so it can display a city other than its default.
     */
    private ImageView MYT_imgView;
    private ImageView MYT_img_min_temp;
    private ImageView MYT_img_max_temp;
    private ImageView MYT_img_wind_speed;
    private ImageView MYT_img_humidity;
    private ImageView MYT_img_pressure;
    private TextView MYT_cityText;
    private TextView MYT_condDescr;
    private TextView MYT_temp;
    private TextView MYT_hum;
    private TextView MYT_press;
    private TextView MYT_windSpeed;
    private TextView MYT_maxTemp;
    private TextView MYT_minTemp;

    /**
     * Myeik card widgets, written by JSONWeatherTask_MK. The city shown comes from the
     * "MyeikCityID" preference when one has been saved.
     */
    private ImageView MK_imgView;
    private ImageView MK_img_min_temp;
    private ImageView MK_img_max_temp;
    private ImageView MK_img_wind_speed;
    private ImageView MK_img_humidity;
    private ImageView MK_img_pressure;
    private TextView MK_cityText;
    private TextView MK_condDescr;
    private TextView MK_temp;
    private TextView MK_hum;
    private TextView MK_press;
    private TextView MK_windSpeed;
    private TextView MK_maxTemp;
    private TextView MK_minTemp;
    /**
     * date and time show when start() last ran, not when data last arrived. tv_conn is the one
     * status line shared by every task for connection and server errors.
     */
    private TextView date, time;
    private TextView tv_conn;
    /**
     * Search icons exist only on the Myitkyina and Myeik cards, because only those two cities can
     * be replaced.
     */
    private ImageView MYT_searchCities;
    private ImageView MK_searchCities;

    /**
     * One horizontal forecast list per city. Each gets a new RecyclerAdapter whenever its forecast
     * task returns a non-empty list.
     */
    private RecyclerView YGN_recycler_view;
    private RecyclerView MDY_recycler_view;
    private RecyclerView NPT_recycler_view;
    private RecyclerView MYT_recycler_view;
    private RecyclerView MK_recycler_view;

/**
 * Swipe container whose gesture re-runs start(). Its spinner is turned on by start() and by the
 * Yangon and Myeik weather tasks.
 */
SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The cast assumes the layout declares this id as an ObservableScrollView; any other type
        // throws ClassCastException here.
        mWeatherScrollView = (ObservableScrollView) v.findViewById(R.id.weather_scrollView1);
        // Registers the scroll view with the helper for the hosting activity, so this must run
        // after the view lookup above.
        MaterialViewPagerHelper.registerScrollView(getActivity(), mWeatherScrollView, null);


        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.weather_swipe_refresh_layout);
        // The four color resources are cycled by the refresh spinner in the order given.
        mSwipeRefreshLayout.setColorScheme(R.color.green,
                R.color.red,
                R.color.blue,
                R.color.yellow);



        // These lookups must finish before start() runs at the end of this method, because start()
        // writes into date, time and tv_conn straight away.
        date = (TextView) v.findViewById(R.id.date);
        time = (TextView) v.findViewById(R.id.time);
        tv_conn = (TextView) v.findViewById(R.id.tv_conn);

        /*YGN*/
        YGN_imgView = (ImageView) v.findViewById(R.id.YGN_condIcon);
        YGN_img_min_temp = (ImageView) v.findViewById(R.id.YGN_img_min_temp);
        YGN_img_max_temp = (ImageView) v.findViewById(R.id.YGN_img_max_temp);
        YGN_img_wind_speed = (ImageView) v.findViewById(R.id.YGN_img_wind_speed);
        YGN_img_humidity = (ImageView) v.findViewById(R.id.YGN_img_humidity);
        YGN_img_pressure = (ImageView) v.findViewById(R.id.YGN_img_pressure);
        YGN_cityText = (TextView) v.findViewById(R.id.YGN_cityText);
        YGN_condDescr = (TextView) v.findViewById(R.id.YGN_condDescr);
        YGN_temp = (TextView) v.findViewById(R.id.YGN_temp);
        YGN_maxTemp = (TextView) v.findViewById(R.id.YGN_maxTemp);
        YGN_minTemp = (TextView) v.findViewById(R.id.YGN_minTemp);
        YGN_hum = (TextView) v.findViewById(R.id.YGN_hum);
        YGN_press = (TextView) v.findViewById(R.id.YGN_press);
        YGN_windSpeed = (TextView) v.findViewById(R.id.YGN_windSpeed);

        // Get a reference to the RecyclerView
      YGN_recycler_view = (RecyclerView) v.findViewById(R.id.YGN_recyclerView);
        // HORIZONTAL with reverseLayout false lays the forecast days out left to right. The
        // application context is used rather than the activity for the layout manager.
        LinearLayoutManager YGN_layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        YGN_recycler_view.setLayoutManager(YGN_layoutManager);

        // The default animator animates item changes when an adapter is later attached or updated.
        YGN_recycler_view.setItemAnimator(new DefaultItemAnimator());





        /*MDY*/



        MDY_imgView = (ImageView) v.findViewById(R.id.MDY_condIcon);
        MDY_img_min_temp = (ImageView) v.findViewById(R.id.MDY_img_min_temp);
        MDY_img_max_temp = (ImageView) v.findViewById(R.id.MDY_img_max_temp);
        MDY_img_wind_speed = (ImageView) v.findViewById(R.id.MDY_img_wind_speed);
        MDY_img_humidity = (ImageView) v.findViewById(R.id.MDY_img_humidity);
        MDY_img_pressure = (ImageView) v.findViewById(R.id.MDY_img_pressure);
        MDY_cityText = (TextView) v.findViewById(R.id.MDY_cityText);
        MDY_condDescr = (TextView) v.findViewById(R.id.MDY_condDescr);
        MDY_temp = (TextView) v.findViewById(R.id.MDY_temp);
        MDY_maxTemp = (TextView) v.findViewById(R.id.MDY_maxTemp);
        MDY_minTemp = (TextView) v.findViewById(R.id.MDY_minTemp);
        MDY_hum = (TextView) v.findViewById(R.id.MDY_hum);
        MDY_press = (TextView) v.findViewById(R.id.MDY_press);
        MDY_windSpeed = (TextView) v.findViewById(R.id.MDY_windSpeed);

        // Get a reference to the RecyclerView
        MDY_recycler_view = (RecyclerView) v.findViewById(R.id.MDY_recyclerView);
        LinearLayoutManager MDY_layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        MDY_recycler_view.setLayoutManager(MDY_layoutManager);

        MDY_recycler_view.setItemAnimator(new DefaultItemAnimator());

        /*NPT*/



        NPT_imgView = (ImageView) v.findViewById(R.id.NPT_condIcon);
        NPT_img_min_temp = (ImageView) v.findViewById(R.id.NPT_img_min_temp);
        NPT_img_max_temp = (ImageView) v.findViewById(R.id.NPT_img_max_temp);
        NPT_img_wind_speed = (ImageView) v.findViewById(R.id.NPT_img_wind_speed);
        NPT_img_humidity = (ImageView) v.findViewById(R.id.NPT_img_humidity);
        NPT_img_pressure = (ImageView) v.findViewById(R.id.NPT_img_pressure);
        NPT_cityText = (TextView) v.findViewById(R.id.NPT_cityText);
        NPT_condDescr = (TextView) v.findViewById(R.id.NPT_condDescr);
        NPT_temp = (TextView) v.findViewById(R.id.NPT_temp);
        NPT_maxTemp = (TextView) v.findViewById(R.id.NPT_maxTemp);
        NPT_minTemp = (TextView) v.findViewById(R.id.NPT_minTemp);
        NPT_hum = (TextView) v.findViewById(R.id.NPT_hum);
        NPT_press = (TextView) v.findViewById(R.id.NPT_press);
        NPT_windSpeed = (TextView) v.findViewById(R.id.NPT_windSpeed);

        // Get a reference to the RecyclerView
        NPT_recycler_view = (RecyclerView) v.findViewById(R.id.NPT_recyclerView);
        LinearLayoutManager NPT_layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        NPT_recycler_view.setLayoutManager(NPT_layoutManager);

        NPT_recycler_view.setItemAnimator(new DefaultItemAnimator());


        /*MYT*/
        MYT_searchCities = (ImageView) v.findViewById(R.id.NY_SearchCities);
        // In the layout, the Myitkyina card's views use NY_-prefixed or unprefixed ids rather than
        // MYT_. These lookups must follow the layout's ids, not the field names.
        MYT_imgView = (ImageView) v.findViewById(R.id.NY_condIcon);
        MYT_img_min_temp = (ImageView) v.findViewById(R.id.img_min_temp);
        MYT_img_max_temp = (ImageView) v.findViewById(R.id.img_max_temp);
        MYT_img_wind_speed = (ImageView) v.findViewById(R.id.img_wind_speed);
        MYT_img_humidity = (ImageView) v.findViewById(R.id.img_humidity);
        MYT_img_pressure = (ImageView) v.findViewById(R.id.img_pressure);
        MYT_cityText = (TextView) v.findViewById(R.id.NY_cityText);
        MYT_condDescr = (TextView) v.findViewById(R.id.NY_condDescr);
        MYT_temp = (TextView) v.findViewById(R.id.NY_temp);
        MYT_maxTemp = (TextView) v.findViewById(R.id.NY_maxTemp);
        MYT_minTemp = (TextView) v.findViewById(R.id.NY_minTemp);
        MYT_hum = (TextView) v.findViewById(R.id.NY_hum);
        MYT_press = (TextView) v.findViewById(R.id.NY_press);
        MYT_windSpeed = (TextView) v.findViewById(R.id.NY_windSpeed);

        // Get a reference to the RecyclerView
       MYT_recycler_view = (RecyclerView) v.findViewById(R.id.recyclerView_NY);
        LinearLayoutManager MYT_layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        MYT_recycler_view.setLayoutManager(MYT_layoutManager);
        MYT_recycler_view.setItemAnimator(new DefaultItemAnimator());


        /*MyeiK*/
        MK_searchCities = (ImageView) v.findViewById(R.id.MK_SearchCities);
        MK_imgView = (ImageView) v.findViewById(R.id.MK_condIcon);
        MK_img_min_temp = (ImageView) v.findViewById(R.id.MK_img_min_temp);
        MK_img_max_temp = (ImageView) v.findViewById(R.id.MK_img_max_temp);
        MK_img_wind_speed = (ImageView) v.findViewById(R.id.MK_img_wind_speed);
        MK_img_humidity = (ImageView) v.findViewById(R.id.MK_img_humidity);
        MK_img_pressure = (ImageView) v.findViewById(R.id.MK_img_pressure);
        MK_cityText = (TextView) v.findViewById(R.id.MK_cityText);
        MK_condDescr = (TextView) v.findViewById(R.id.MK_condDescr);
        MK_temp = (TextView) v.findViewById(R.id.MK_temp);
        MK_maxTemp = (TextView) v.findViewById(R.id.MK_maxTemp);
        MK_minTemp = (TextView) v.findViewById(R.id.MK_minTemp);
        MK_hum = (TextView) v.findViewById(R.id.MK_hum);
        MK_press = (TextView) v.findViewById(R.id.MK_press);
        MK_windSpeed = (TextView) v.findViewById(R.id.MK_windSpeed);


        // Get a reference to the RecyclerView
        MK_recycler_view = (RecyclerView) v.findViewById(R.id.MK_recyclerView);
        LinearLayoutManager MK_layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        MK_recycler_view.setLayoutManager(MK_layoutManager);
        MK_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The first load is started only after every card view and recycler view has been bound,
        // since the tasks launched by start() write straight into those fields.
        start();

        // A swipe repeats the full load, including re-reading the saved cities, so a changed
        // preference also takes effect here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start();
            }
        });

        // The string passed in is both the preference key written by the dialog and the key
        // start() reads, so it must match the key literal in start() exactly.
        MYT_searchCities.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // custom dialog
                CustomDialog("MyitKyinaCityID");
            }

        });
        // Same as above for the Myeik card, under the "MyeikCityID" key.
        MK_searchCities.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // custom dialog
                CustomDialog("MyeikCityID");
            }

        });
    }
    /**
     * Refresh entry point, run on first view creation, on swipe, and after a city is chosen. It
     * stamps the time, applies saved cities, then either starts all ten tasks or shows the offline
     * message.
     */
    private void start() {
        // "HH:mm" is a 24-hour clock, so a refresh at 2:05 pm shows "14:05". Both stamps use the
        // device's default time zone.
        time.setText(new SimpleDateFormat("HH:mm").format(new Date()));
        // Day-month-year with a four-digit year, followed by the word "updated". It is written
        // before any data is fetched, so it also changes when the request later fails.
        date.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + " updated");
        // Clears any earlier error so that only problems from this run are shown. Tasks re-show it
        // through showServerProblem().
        tv_conn.setVisibility(View.GONE);

        // Same private preferences file that CustomDialog writes to, so a city saved there is
        // picked up here.
        SharedPreferences prefs = getActivity().getApplication().getSharedPreferences("myPrefs.wp7", Context.MODE_PRIVATE);
        String MyitKyinaCityID = prefs.getString("MyitKyinaCityID", null);
        String MyeikCityID = prefs.getString("MyeikCityID", null);
        // A null result means no city was ever saved, so the default query stays. A saved value
        // such as "Dawei,MM" replaces the default for this and every later load.
        if (MyitKyinaCityID != null) city_Myitkyina = MyitKyinaCityID;
        if (MyeikCityID != null) city_Myeik = MyeikCityID;

        // Connectivity is checked once for the whole batch. If it passes, all ten requests are
        // started even if the connection drops midway; each task then handles its own failure.
        if (isNetworkAvailable(getActivity().getApplicationContext())) {
            // Posted rather than called directly, so the spinner change runs on the layout's
            // message queue after the current work finishes.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });

            // Each city gets a fresh current-weather task and a fresh forecast task, because an
            // AsyncTask instance can be executed only once. Completion order is not fixed by this
            // code.
            JSONWeatherTask_YGN taskYGN = new JSONWeatherTask_YGN();
            taskYGN.execute(city_yangon);
            JSONForecastWeatherTask_YGN forecast_taskYGN = new JSONForecastWeatherTask_YGN();
            // Parameter order is city, language, day count, matching the params[0..2] reads in
            // every forecast task's doInBackground.
            forecast_taskYGN.execute(city_yangon, lang, forecastDaysNum);
            JSONWeatherTask_MDY taskMDY = new JSONWeatherTask_MDY();
            taskMDY.execute(city_mandalay);
            JSONForecastWeatherTask_MDY forecast_taskMDY = new JSONForecastWeatherTask_MDY();
            forecast_taskMDY.execute(city_mandalay, lang, forecastDaysNum);
            JSONWeatherTask_NPT taskNPT = new JSONWeatherTask_NPT();
            taskNPT.execute(city_naypyitaw);
            JSONForecastWeatherTask_NPT forecast_taskNPT = new JSONForecastWeatherTask_NPT();
            forecast_taskNPT.execute(city_naypyitaw, lang, forecastDaysNum);
            JSONWeatherTask_MYT taskMYT = new JSONWeatherTask_MYT();
            taskMYT.execute(city_Myitkyina);
            JSONForecastWeatherTask_MYT forecast_taskMYT = new JSONForecastWeatherTask_MYT();
            forecast_taskMYT.execute(city_Myitkyina, lang, forecastDaysNum);
            JSONWeatherTask_MK taskMK = new JSONWeatherTask_MK();
            taskMK.execute(city_Myeik);
            JSONForecastWeatherTask_MK forecast_taskMK = new JSONForecastWeatherTask_MK();
            forecast_taskMK.execute(city_Myeik, lang, forecastDaysNum);
        } else {
            // With no network, the spinner is stopped in case a swipe started it, and no task is
            // launched.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });

            // The cards keep whatever values they showed before, so stale data stays visible under
            // this message.
            tv_conn.setVisibility(View.VISIBLE);
            tv_conn.setText("No Internet Access !");
        }
    }
    /**
     * Shared by every task, so one failing city hides no data for the others. The message stays
     * visible until the next start() hides it.
     */
    private void showServerProblem() {
        tv_conn.setVisibility(View.VISIBLE);
        tv_conn.setText("Problem receiving data from server.. Please try again");
    }
    /**
     * Static, so it can be called with any Context. It returns true as soon as one network reports
     * CONNECTED, and false when the service is unavailable, the array is null, or none is
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean mResult = false;
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            mResult = false;
        } else {
            // Every known network is scanned, not just the active one. For example, a device whose
            // Wi-Fi is connected but whose mobile network is not still returns true.
            NetworkInfo []info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        mResult = true;
                        break;
                    }
                }
            }
        }
        return mResult;
    }
    /**
     * Builds and shows a new search dialog each time it is called. City is the preference key
     * under which the chosen result is stored.
     */
    private void CustomDialog(String city) {
        // Copied to a final local so the anonymous list listener below can read it after this
        // method has returned.
        final String City_ID=city;
        // The dialog is tied to the activity. The listeners close over this instance so they can
        // dismiss it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.weather_search_location);
        dialog.setTitle("Search Location");

        // Found through the dialog, not the fragment view, because these widgets live in the
        // dialog's own layout. setContentView must therefore come first.
        cityEdtText = (EditText) dialog.findViewById(R.id.cityEdtText);
        imgSearch = (ImageView) dialog.findViewById(R.id.imgSearch);
        progressBar_search = (ProgressBar) dialog.findViewById(R.id.progressBar_search);
        searchLocation_cityListView = (ListView) dialog.findViewById(R.id.cityList);

        // Keyboard search path. Unlike the search button, it sends the query with no
        // minimum-length check, so even an empty query is searched.
        cityEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The result tells the platform whether the action was consumed. false is returned
                // offline or for any action other than search, which leaves that key to default
                // handling.
                boolean handled = true;
                if (isNetworkAvailable(getActivity().getApplicationContext())) {
                    // Only the IME search action starts a request. Done or next are passed on
                    // untouched.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        progressBar_search.setVisibility(View.VISIBLE);
                        JSONSearchTask searchTask = new JSONSearchTask();
                        // The query is read from the field at the moment the action fires, not
                        // captured when the dialog was built.
                        String query = cityEdtText.getEditableText().toString();
                        String [] queryArray ={query};
                        searchTask.execute(queryArray);
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                    progressBar_search.setVisibility(View.GONE);
                }
                return handled;
            }

        });

        // Button search path. It is the only path that enforces the three-character minimum and
        // that toasts when offline.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String query = cityEdtText.getEditableText().toString();
                // Counts UTF-16 characters of the raw text, so spaces count too: "Ya" gives 2 and
                // is rejected, while "Ya " gives 3 and is searched.
                int count = query.length();
                if (isNetworkAvailable(getActivity().getApplicationContext())) {
                    if (count < 3) {
                        Ctoast.ShowToast(getActivity(), "Please input at least 3 Character to Search Cities");
                    } else {
                        progressBar_search.setVisibility(View.VISIBLE);
                        JSONSearchTask searchTask = new JSONSearchTask();
                        String [] queryArray ={query};
                        searchTask.execute(queryArray);
                    }

                } else {
                    // Hides the progress bar in case an earlier search left it showing, then tells
                    // the user instead of sending a request.
                    progressBar_search.setVisibility(View.GONE);
                    Ctoast.ShowToast(getActivity(), "No internet Acess!");
                }

            }
        });

        /*
         * ON
         * LIST
         * VIEW
         * CLICK
         * LISTENER
         */
        searchLocation_cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent data = new Intent();

                // The item comes from the CityAdapter set by JSONSearchTask, so the cast depends
                // on that adapter returning City objects.
                City city = (City) parent.getItemAtPosition(position);
                // Forms the same "name,country" shape as the default queries, e.g. name "Dawei"
                // with country "MM" gives "Dawei,MM".
                String selectedCity=city.name+","+city.country;

                // Rejects very short results: empty name and country give "," with length 1, and
                // "A,B" gives length 3. The dialog then stays open so another row can be picked.
                if(selectedCity.length() < 4) {
                    Ctoast.ShowToast(getActivity(), "Your have't selected City name. It's not save!");

                }
                else {
                    // Same file name and mode as start(), so the two share one preferences store.
                    SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("myPrefs.wp7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    // Both sides are string literals, which Java interns, so this reference
                    // comparison matches the keys passed from the two search icon listeners.
                    if (City_ID == "MyitKyinaCityID") {
                        editor.putString("MyitKyinaCityID", selectedCity);
                        // commit() writes synchronously, so the new value is already stored when
                        // start() reads it a few lines below.
                        editor.commit();
                    } else if (City_ID == "MyeikCityID") {
                        editor.putString("MyeikCityID", selectedCity);
                        editor.commit();
                    }

                    // The dialog is dismissed before reloading, so the refresh spinner and the
                    // updated card are not hidden behind it.
                    dialog.dismiss();
                    // Reloads all five cities, not just the changed one, since start() has no
                    // per-city entry.
                    start();
                }


            }

        });
        // Shown only after all listeners are attached, so no input can arrive before they exist.
        dialog.show();


    }
    /**
     * Runs a city-name search in the background and fills the dialog's list. It reads the
     * fragment's dialog fields, so results go into the most recently opened dialog.
     */
    private class JSONSearchTask extends AsyncTask<String, Void, List<City>> {
        /**
         * Captured when the task is created on the UI thread. onProgressUpdate uses it instead of
         * calling getActivity() later.
         */
        Activity activity = getActivity();
        @Override
        protected List<City> doInBackground(String... name) {
            List<City> foundCities = null;
            try {
                // Fetch and parse are in one try, so a network or parse failure is handled the
                // same way.
                foundCities = JSONWeatherParser.getCityList(new WeatherHttpClient().searchCity(name[0]));
            } catch (Throwable t) {
                // Progress updates are used as the error signal. The update is delivered on the UI
                // thread, where the toast can be shown.
                publishProgress();
            }
            // Stays null on failure. onPostExecute then does nothing, and the error toast has
            // already hidden the progress bar.
            return foundCities;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation skips onPostExecute, so the progress bar is hidden here instead.
            progressBar_search.setVisibility(View.GONE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Runs only after the catch above, so seeing this toast means the search itself
            // failed, not that it found nothing.
            Ctoast.ShowToast(activity, "Problem receiving data from server.. Please try again");
            progressBar_search.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(List<City> cities) {
            super.onPostExecute(cities);
            // A non-null list, even an empty one, replaces the list's adapter. An empty result
            // therefore clears earlier rows.
            if (cities != null) {
                // The application context is given to the adapter, not the activity.
                CityAdapter cityAdapter = new CityAdapter(getActivity().getApplicationContext(), cities);
                searchLocation_cityListView.setAdapter(cityAdapter);
                progressBar_search.setVisibility(View.GONE);
            }

        }
    }
    /*
     * MYEIK
     * FOR
     * CAST
     */

    private class JSONForecastWeatherTask_MK extends AsyncTask<String, Void, WeatherForecast> {

        /**
         * Fetches the Myeik forecast using the city, language and day count passed by start(). It
         * is the same pattern as the other four forecast tasks.
         */
        @Override
        protected WeatherForecast doInBackground(String... params) {
            String data = new WeatherHttpClient().getForecastWeatherData(params[0], params[1], params[2]);
            // Default object kept if parsing throws JSONException. onPostExecute then tests its
            // list for emptiness.
            WeatherForecast forecast= new WeatherForecast();
            try {
                // Only JSONException is caught here. Any other exception from the client or parser
                // escapes doInBackground instead.
                forecast = JSONWeatherParser.getForecastWeather(data);
            } catch (JSONException e) {
            }

            return forecast;
        }
        @Override
        protected void onPostExecute(WeatherForecast forecastWeather) {

            // The empty check below requires a non-null list from getForecast().
            List<DayForecast> items = forecastWeather.getForecast();

            // A non-empty list gets a new adapter each time, replacing any forecast from an
            // earlier load.
            if (!items.isEmpty()) {
                RecyclerAdapter adapter = new RecyclerAdapter(items);
                MK_recycler_view.setAdapter(adapter);

            } else {
                // An empty list is reported through the shared message. The recycler keeps its
                // previous adapter, so older forecast days stay on screen.
                showServerProblem();
                System.out.println("on PostExecute  DO NOT PROCESS RECYCLER VIEW ADAPTER ");
            }

        }
    }

    /*
        * Myeik Task
        */
    private class JSONWeatherTask_MK extends AsyncTask<String, Void, Weather> {

        /**
         * Runs on the UI thread before the fetch and turns the spinner on again. This matters on a
         * swipe or dialog reload, where this task may start after start()'s own post.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute already runs on the UI thread, so this wrapper only adds another hop.
            // The inner post puts the change on the layout's queue.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    });
                }
            });
        }

        @Override
        protected Weather doInBackground(String... params) {
            // Default Weather returned if parsing throws JSONException. onPostExecute treats it
            // like any other result.
            Weather weather = new Weather();
            String data = new WeatherHttpClient().getWeatherData(params[0]);

            try {
                // Runs on the background thread. Only JSONException is caught, so other failures
                // from the client or parser are not caught here.
                weather = JSONWeatherParser.getWeather(data);
            } catch (JSONException e) {
                System.out.println("ERROR FROM doInBackground NY line 358");
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            super.onPostExecute(weather);

            // Every view update is inside one try. A missing part of the parsed result, such as a
            // null location or temperature, ends the updates there and shows the server message.
            try{

                MK_cityText.setText(weather.location.getCity() + ", " + weather.location.getCountry());
                MK_condDescr.setText(weather.currentCondition.getCondition() + " (" + weather.currentCondition.getDescr() + ")");
                // Prefixing "" forces string concatenation. The value from WeatherUnit.getTemp is
                // followed by the Celsius sign and a space.
                MK_temp.setText("" + WeatherUnit.getTemp(weather.temperature.getTemp()) + "℃ ");
                MK_hum.setText(weather.currentCondition.getHumidity() + "% ");
                MK_press.setText(weather.currentCondition.getPressure() + "hPa ");
                // WeatherUnit.speedUnit is appended after the converted speed, so the unit text
                // comes from that class, not from this layout.
                MK_windSpeed.setText(WeatherUnit.getWindSpeed(weather.wind.getSpeed()) + WeatherUnit.speedUnit + " ");

                // The icon resource is chosen from both the icon code and the weather id given by
                // the parsed current condition.
                MK_imgView.setImageResource(WeatherIconMapper.getWeatherResource(weather.currentCondition.getIcon(), weather.currentCondition.getWeatherId()));

                MK_minTemp.setText(WeatherUnit.getTemp(weather.temperature.getMinTemp()) + "℃ ");
                MK_maxTemp.setText(WeatherUnit.getTemp(weather.temperature.getMaxTemp()) + "℃ ");

                // The metric icons appear only once every value above has been set. After a
                // failure, they stay as they were before this load.
                MK_img_min_temp.setVisibility(View.VISIBLE);
                MK_img_max_temp.setVisibility(View.VISIBLE);
                MK_img_wind_speed.setVisibility(View.VISIBLE);
                MK_img_humidity.setVisibility(View.VISIBLE);
                MK_img_pressure.setVisibility(View.VISIBLE);

            }
            catch (Throwable e) {
                showServerProblem();
            }
            // Stops the spinner whether the update succeeded or failed. Along with the Yangon
            // task, this is one of the two tasks that turn it off.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }




    /*
         * MYITKYINA
         * FOR
         * CAST
         */

    private class JSONForecastWeatherTask_MYT extends AsyncTask<String, Void, WeatherForecast> {

        /**
         * Fetches the Myitkyina-card forecast for whichever city start() passed, which may be a
         * saved search result rather than the default.
         */
        @Override
        protected WeatherForecast doInBackground(String... params) {
            String data = new WeatherHttpClient().getForecastWeatherData(params[0], params[1], params[2]);
            WeatherForecast forecast= new WeatherForecast();
            try {
                forecast = JSONWeatherParser.getForecastWeather(data);

            } catch (JSONException e) {
            }

            return forecast;
        }
        @Override
        protected void onPostExecute(WeatherForecast forecastWeather) {
            // Same handling as the Myeik forecast: non-empty replaces the adapter, empty shows the
            // server message.
            List<DayForecast> items = forecastWeather.getForecast();

            if (!items.isEmpty()) {
                RecyclerAdapter adapter = new RecyclerAdapter(items);
                MYT_recycler_view.setAdapter(adapter);

            } else {
                showServerProblem();
                System.out.println("on PostExecute  DO NOT PROCESS RECYCLER VIEW ADAPTER ");
            }

        }
    }

    /*
        * Myitkyina Task
        */
    private class JSONWeatherTask_MYT extends AsyncTask<String, Void, Weather> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        /**
         * Fetches current weather for the Myitkyina card using the query from start().
         */
        @Override
        protected Weather doInBackground(String... params) {
            Weather weather = new Weather();
            String data = new WeatherHttpClient().getWeatherData(params[0]);

            try {
                weather = JSONWeatherParser.getWeather(data);
            } catch (JSONException e) {
                System.out.println("ERROR FROM doInBackground NY line 358");
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            // This card's update never touches the refresh spinner. The spinner depends only on
            // the Yangon and Myeik weather tasks.
            super.onPostExecute(weather);
            try{

                // The city and country come from the response, so a saved search result shows the
                // server's spelling, not the stored query.
                MYT_cityText.setText(weather.location.getCity() + ", " + weather.location.getCountry());
                MYT_condDescr.setText(weather.currentCondition.getCondition() + " (" + weather.currentCondition.getDescr() + ")");
                MYT_temp.setText("" + WeatherUnit.getTemp(weather.temperature.getTemp()) + "℃ ");
                MYT_hum.setText("" + weather.currentCondition.getHumidity() + "% ");
                MYT_press.setText("" + weather.currentCondition.getPressure() + "hPa ");
                MYT_windSpeed.setText(WeatherUnit.getWindSpeed(weather.wind.getSpeed()) + WeatherUnit.speedUnit + " ");
                MYT_imgView.setImageResource(WeatherIconMapper.getWeatherResource(weather.currentCondition.getIcon(), weather.currentCondition.getWeatherId()));
                MYT_minTemp.setText(WeatherUnit.getTemp(weather.temperature.getMinTemp()) + "℃ ");
                MYT_maxTemp.setText(WeatherUnit.getTemp(weather.temperature.getMaxTemp()) + "℃ ");

                // Icons are revealed only after all fields above succeed, as for the other cards.
                MYT_img_min_temp.setVisibility(View.VISIBLE);
                MYT_img_max_temp.setVisibility(View.VISIBLE);
                MYT_img_wind_speed.setVisibility(View.VISIBLE);
                MYT_img_humidity.setVisibility(View.VISIBLE);
                MYT_img_pressure.setVisibility(View.VISIBLE);
            }
            catch (Throwable e) {
                showServerProblem();
            }
        }
    }



    /**
     * Nay Pyi Taw forecast task. Its query contains spaces, and it is passed to the client
     * unchanged.
     */
    private class JSONForecastWeatherTask_NPT extends AsyncTask<String, Void, WeatherForecast> {

        @Override
        protected WeatherForecast doInBackground(String... params) {
            String data = new WeatherHttpClient().getForecastWeatherData(params[0], params[1], params[2]);
            WeatherForecast forecast= new WeatherForecast();
            try {
                forecast = JSONWeatherParser.getForecastWeather(data);

            } catch (JSONException e) {
            }

            return forecast;
        }
        @Override
        protected void onPostExecute(WeatherForecast forecastWeather) {
            // Non-empty replaces the Nay Pyi Taw adapter; empty shows the shared server message.
            List<DayForecast> items = forecastWeather.getForecast();

            if (!items.isEmpty()) {
                RecyclerAdapter adapter = new RecyclerAdapter(items);
                NPT_recycler_view.setAdapter(adapter);

            } else {
                showServerProblem();
                System.out.println("on PostExecute  DO NOT PROCESS RECYCLER VIEW ADAPTER ");
            }

        }
    }

    /*
        * Nay Pyi Taw Task
        */
    private class JSONWeatherTask_NPT extends AsyncTask<String, Void, Weather> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        /**
         * Fetches current Nay Pyi Taw weather. A JSONException leaves the default Weather object
         * for onPostExecute.
         */
        @Override
        protected Weather doInBackground(String... params) {
            Weather weather = new Weather();
            String data = new WeatherHttpClient().getWeatherData(params[0]);

            try {
                weather = JSONWeatherParser.getWeather(data);
            } catch (JSONException e) {

                System.out.println("ERROR FROM  NPT");
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            super.onPostExecute(weather);
            // Any exception while filling the Nay Pyi Taw card is turned into the shared server
            // message instead of ending the app.
            try {
                NPT_cityText.setText(weather.location.getCity() + ", " + weather.location.getCountry());
                NPT_condDescr.setText(weather.currentCondition.getCondition() + " (" + weather.currentCondition.getDescr() + ")");
                NPT_temp.setText("" + WeatherUnit.getTemp(weather.temperature.getTemp()) + "℃ ");
                NPT_hum.setText("" + weather.currentCondition.getHumidity() + "% ");
                NPT_press.setText("" + weather.currentCondition.getPressure() + "hPa ");
                NPT_windSpeed.setText(WeatherUnit.getWindSpeed(weather.wind.getSpeed()) + WeatherUnit.speedUnit + " ");
                NPT_imgView.setImageResource(WeatherIconMapper.getWeatherResource(weather.currentCondition.getIcon(), weather.currentCondition.getWeatherId()));
                NPT_minTemp.setText(WeatherUnit.getTemp(weather.temperature.getMinTemp()) + "℃ ");
                NPT_maxTemp.setText(WeatherUnit.getTemp(weather.temperature.getMaxTemp()) + "℃ ");

                NPT_img_min_temp.setVisibility(View.VISIBLE);
                NPT_img_max_temp.setVisibility(View.VISIBLE);
                NPT_img_wind_speed.setVisibility(View.VISIBLE);
                NPT_img_humidity.setVisibility(View.VISIBLE);
                NPT_img_pressure.setVisibility(View.VISIBLE);

            }
            catch (Throwable e) {
                showServerProblem();
            }
        }
    }


    /*
     * MANDALAY
     * FOR
     * CAST
     */

    private class JSONForecastWeatherTask_MDY extends AsyncTask<String, Void, WeatherForecast> {

        /**
         * Mandalay forecast task, same pattern as the others, driven by city_mandalay, lang and
         * forecastDaysNum.
         */
        @Override
        protected WeatherForecast doInBackground(String... params) {
            String data = new WeatherHttpClient().getForecastWeatherData(params[0], params[1], params[2]);
            WeatherForecast forecast= new WeatherForecast();
            try {
                forecast = JSONWeatherParser.getForecastWeather(data);
            } catch (JSONException e) {
            }

            return forecast;
        }

        @Override
        protected void onPostExecute(WeatherForecast forecastWeather) {

            // Non-empty forecast replaces the Mandalay adapter; empty shows the shared server
            // message.
            List<DayForecast> items = forecastWeather.getForecast();
            if (!items.isEmpty()) {
                RecyclerAdapter adapter = new RecyclerAdapter(items);
                MDY_recycler_view.setAdapter(adapter);
            } else {
                showServerProblem();
                System.out.println("on PostExecute  DO NOT PROCESS RECYCLER VIEW ADAPTER ");
            }

        }
    }

    /*
        * MandaLay Task
        */
    private class JSONWeatherTask_MDY extends AsyncTask<String, Void, Weather> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        /**
         * Fetches current Mandalay weather. A JSONException leaves the default Weather object.
         */
        @Override
        protected Weather doInBackground(String... params) {
            Weather weather = new Weather();
            String data = new WeatherHttpClient().getWeatherData(params[0]);
            try {
                weather = JSONWeatherParser.getWeather(data);

            } catch (JSONException e) {
                System.out.println("ERROR FROM doInBackground NY line 358");
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            super.onPostExecute(weather);
            // Fills the Mandalay card. Any exception falls through to the shared server message.
            try {

                MDY_cityText.setText(weather.location.getCity() + ", " + weather.location.getCountry());
                MDY_condDescr.setText(weather.currentCondition.getCondition() + " (" + weather.currentCondition.getDescr() + ")");
                MDY_temp.setText("" + WeatherUnit.getTemp(weather.temperature.getTemp()) + "℃ ");
                MDY_hum.setText("" + weather.currentCondition.getHumidity() + "% ");
                MDY_press.setText("" + weather.currentCondition.getPressure() + "hPa ");
                MDY_windSpeed.setText(WeatherUnit.getWindSpeed(weather.wind.getSpeed()) + WeatherUnit.speedUnit + " ");
                MDY_imgView.setImageResource(WeatherIconMapper.getWeatherResource(weather.currentCondition.getIcon(), weather.currentCondition.getWeatherId()));
                MDY_minTemp.setText(WeatherUnit.getTemp(weather.temperature.getMinTemp()) + "℃ ");
                MDY_maxTemp.setText(WeatherUnit.getTemp(weather.temperature.getMaxTemp()) + "℃ ");

                MDY_img_min_temp.setVisibility(View.VISIBLE);
                MDY_img_max_temp.setVisibility(View.VISIBLE);
                MDY_img_wind_speed.setVisibility(View.VISIBLE);
                MDY_img_humidity.setVisibility(View.VISIBLE);
                MDY_img_pressure.setVisibility(View.VISIBLE);


            }
            catch (Throwable e) {
                showServerProblem();
            }
        }
    }

    /*
     * YANGON
     * FOR
     * CAST
     */

    private class JSONForecastWeatherTask_YGN extends AsyncTask<String, Void, WeatherForecast> {

        /**
         * Yangon forecast task, started second in start(), right after the Yangon current-weather
         * task.
         */
        @Override
        protected WeatherForecast doInBackground(String... params) {
            String data = new WeatherHttpClient().getForecastWeatherData(params[0], params[1], params[2]);
            WeatherForecast forecast= new WeatherForecast();
            try {
                forecast = JSONWeatherParser.getForecastWeather(data);

            } catch (JSONException e) {
            }

            return forecast;
        }
        @Override
        protected void onPostExecute(WeatherForecast forecastWeather) {
            // Non-empty forecast replaces the Yangon adapter; empty shows the shared server
            // message.
            List<DayForecast> items = forecastWeather.getForecast();

            if (!items.isEmpty()) {
                RecyclerAdapter adapter = new RecyclerAdapter(items);
                YGN_recycler_view.setAdapter(adapter);

            } else {
                showServerProblem();
                System.out.println("on PostExecute  DO NOT PROCESS RECYCLER VIEW ADAPTER ");
            }

        }
    }

    /*
        * Yangon Task
        */
    private class JSONWeatherTask_YGN extends AsyncTask<String, Void, Weather> {

        /**
         * Like the Myeik task, it switches the spinner back on before fetching, so a reload shows
         * progress again.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mSwipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    });
                }
            });
        }
        /**
         * Fetches current Yangon weather. A JSONException leaves the default Weather object.
         */
        @Override
        protected Weather doInBackground(String... params) {
            Weather weather = new Weather();
            String data = new WeatherHttpClient().getWeatherData(params[0]);
            try {
                weather = JSONWeatherParser.getWeather(data);

            } catch (JSONException e) {
                System.out.println("ERROR FROM doInBackground NY line 358");
            }
            return weather;
        }

        @Override
        protected void onPostExecute(Weather weather) {
            super.onPostExecute(weather);
            // Fills the Yangon card. Any exception falls through to the shared server message.
            try{

                YGN_cityText.setText(weather.location.getCity() + ", " + weather.location.getCountry());
                YGN_condDescr.setText(weather.currentCondition.getCondition() + " (" + weather.currentCondition.getDescr() + ")");
                YGN_temp.setText("" + WeatherUnit.getTemp(weather.temperature.getTemp()) + "℃ ");
                YGN_hum.setText("" + weather.currentCondition.getHumidity() + "% ");
                YGN_press.setText("" + weather.currentCondition.getPressure() + "hPa ");
                YGN_windSpeed.setText(WeatherUnit.getWindSpeed(weather.wind.getSpeed()) + WeatherUnit.speedUnit + " ");
                YGN_imgView.setImageResource(WeatherIconMapper.getWeatherResource(weather.currentCondition.getIcon(), weather.currentCondition.getWeatherId()));
                YGN_minTemp.setText(WeatherUnit.getTemp(weather.temperature.getMinTemp()) + "℃ ");
                YGN_maxTemp.setText(WeatherUnit.getTemp(weather.temperature.getMaxTemp()) + "℃ ");

                YGN_img_min_temp.setVisibility(View.VISIBLE);
                YGN_img_max_temp.setVisibility(View.VISIBLE);
                YGN_img_wind_speed.setVisibility(View.VISIBLE);
                YGN_img_humidity.setVisibility(View.VISIBLE);
                YGN_img_pressure.setVisibility(View.VISIBLE);

            }
            catch (Throwable e) {
                showServerProblem();
            }
            // Stops the spinner after Yangon finishes, whatever its outcome. If it finishes before
            // Myeik, the spinner stops while the other requests may still be running.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
