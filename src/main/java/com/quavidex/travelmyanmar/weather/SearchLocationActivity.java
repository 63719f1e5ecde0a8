/*
 * Screen where the user searches cities by name over the network and picks one to return to the
 * caller. A search starts from either the keyboard's search action or the search icon; each start
 * shows the progress bar and runs a fresh background task, which fetches the response via
 * WeatherHttpClient.searchCity and parses it into City objects. Back on the main thread, the task
 * fills the list with a CityAdapter or shows an error toast, then hides the bar. Only the icon
 * path enforces the three-character minimum and shows the no-connection toast. Tapping a city sets
 * RESULT_OK with a "result" extra and finishes the activity.
 */
package com.quavidex.travelmyanmar.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.weather.model.City;
import com.quavidex.travelmyanmar.weather.model.CityAdapter;
import com.quavidex.travelmyanmar.weather.utility.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends Activity {

    private ListView cityListView;
    private ProgressBar bar;
    /**
     * Helper used for the validation and connectivity messages; the task's server error uses a
     * plain Toast instead.
     */
    CustomToast Ctoast = new CustomToast();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_search_location);
        cityListView = (ListView) findViewById(R.id.cityList);
        bar = (ProgressBar) findViewById(R.id.progressBar_search);
        final ImageView searchImage = (ImageView) findViewById(R.id.imgSearch);
        final EditText cityEditText = (EditText) findViewById(R.id.cityEdtText);

        cityEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                boolean handled = false;
                // Without a connection the bar is hidden and false is returned, so the editor
                // action is left unconsumed and no message appears.
                if (isNetworkAvailable(SearchLocationActivity.this)) {
                    // Other editor actions are ignored, and no length check applies here, so even
                    // empty text is sent as a search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        bar.setVisibility(View.VISIBLE);
                        JSONSearchTask searchTask = new JSONSearchTask();
                        String textCityName = cityEditText
                                .getEditableText()
                                .toString();
                        // A new task is created for each search because an AsyncTask instance can
                        // be executed only once.
                        searchTask.execute(new String[]{textCityName});
                        handled = true;
                    }
                } else {
                    bar.setVisibility(View.GONE);
                }
                return handled;
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String cityName = cityEditText
                        .getEditableText()
                        .toString();
                int length = cityName
                        .length();
                if (isNetworkAvailable(SearchLocationActivity.this)) {
                    // Example: "Ba" has length 2, so a toast appears and no request is made;
                    // "Bago" has length 4 and is searched.
                    if (length < 3) {
                        Ctoast
                                .ShowToast(SearchLocationActivity.this, "Please input at least 3 Character to Search Cities");
                    } else {
                        bar.setVisibility(View.VISIBLE);
                        JSONSearchTask searchTask = new JSONSearchTask();
                        searchTask.execute(new String[]{cityName});

                    }
                } else {
                    bar.setVisibility(View.GONE);
                    Ctoast
                            .ShowToast(SearchLocationActivity.this, "No internet Acess!");
                }


            }
        });


        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent i = new Intent();
                City posCity = (City) parent.getItemAtPosition(position);
                // The joined string is used only for the length check below.
                String selectedCity = posCity.name + "," + posCity.country;
                // Because of the comma, the shortest string is 1 character. Example: name "Ba"
                // with an empty country gives "Ba," of length 3, which is rejected.
                if (selectedCity.length() < 4) {
                    Ctoast
                            .ShowToast(SearchLocationActivity.this, "Your have't selected City name. So, it's not recorded!");
                } else {
                    i
                            .putExtra("result", "WP7");
                    // RESULT_OK together with the extra is what the calling activity receives
                    // after finish().
                    setResult(RESULT_OK, i);
                    Toast.makeText(getApplicationContext(), "WP Result is Going", Toast.LENGTH_SHORT).show();
                    finish();
                }


            }
        });


    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the
     * connectivity service is unavailable, when the network array is null, or when no entry is
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Inner, non-static task: it holds the activity and writes to cityListView and bar directly
     * when it completes.
     */
    private class JSONSearchTask extends AsyncTask<String, Void, List<City>> {
        @Override
        protected List<City> doInBackground(String... params) {
            List<City> templist = new ArrayList<>();
            try {
                // Runs on a background thread; params[0] is the text that was entered when the
                // search started.
                String result = new WeatherHttpClient().searchCity(params[0]);
                templist = JSONWeatherParser.getCityList(result);
            } catch (Throwable t) {
                // Any failure in fetching or parsing turns into null, which onPostExecute treats
                // as a server problem. An empty but non-null list instead installs an empty
                // adapter.
                templist = null;
            }
            return templist;
        }

        @Override
        protected void onPostExecute(List<City> result) {
            super.onPostExecute(result);
            if (result != null) {
                CityAdapter adapter = new CityAdapter(SearchLocationActivity.this, result);
                cityListView.setAdapter(adapter);
            } else {
                Toast.makeText(getApplicationContext(), "!!!## Problem receiving data from server.. Please 'Refresh' again! ##!!!", Toast.LENGTH_LONG).show();
            }
            // The bar is hidden in both the success and failure branches, ending the loading state
            // started by either trigger.
            bar.setVisibility(View.GONE);
        }
    }

}
