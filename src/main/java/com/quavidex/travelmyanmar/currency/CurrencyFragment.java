/*
 * Shows currency rates as a list read from a local SQLite table and refreshes them from a remote
 * JSON rate query. onCreateView creates the DataBase helper; onViewCreated builds the list with a
 * header view, fills it from the table, then starts a request. Each response updates table rows by
 * id, and the list is then rebuilt from the table, so what appears is always the table contents,
 * not the raw response. Pull-to-refresh repeats the request, an image in the header animates while
 * a request runs, and clicking the header opens BubbleChartActivity.
 */
package com.quavidex.travelmyanmar.currency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;
import com.quavidex.travelmyanmar.ApplicationController;
import com.quavidex.travelmyanmar.R;

import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View setup, the Volley callbacks and updateList all share these fields; dataBase must exist
 * before onViewCreated, which onCreateView ensures.
 */
public class CurrencyFragment extends Fragment {

    RecyclerView recyclerView;
    GridLayoutManager manager;
    /**
     * Replaced wholesale by each updateList call; the header date reads index 1, so it needs at
     * least two rows, which the 19 seeded rows provide.
     */
    ArrayList<ItemsCurrency> currencyLists = null;
    /**
     * Outer RecyclerViewMaterialAdapter around an AdapterWithHeader; a new one is built on every
     * updateList call.
     */
    private RecyclerView.Adapter mCurrencyAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private static final String TAG = CurrencyFragment.class.getSimpleName() + " WP7 was TAG ";
    private Animation mAnim = null;
    /**
     * green is the header image that runs mAnim during a request; header is inflated once and
     * handed to every adapter built in updateList.
     */
    ImageView green; View header;
    TextView dateTime;
    AdapterWithHeader adapter;
    DataBase dataBase;
    public static CurrencyFragment newInstance() {
        return new CurrencyFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Created here because updateList, called from onViewCreated, reads from it; the
       // application context is passed, not the activity.
       dataBase = new DataBase(getActivity().getApplicationContext());
        return inflater.inflate(R.layout.currency_fragment, container, false); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.currency_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorScheme(R.color.green, R.color.red, R.color.blue, R.color.yellow);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the rows out as a single column.
        manager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerView.setLayoutManager(manager);
         // Inflated with attachToRoot false so the adapter can place it as a row; it must exist
         // before updateList, which passes it into the adapter.
         header = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.currency_header_layout, recyclerView, false);
        updateList();
        // Starts a refresh at once; its first posted Runnable runs after onViewCreated returns, by
        // which time green and mAnim below are assigned.
        CreateVolleyJsonRequest();
        dateTime = (TextView) header.findViewById(R.id.tvDateTime);

        green = (ImageView)header.findViewById(R.id.blip_green);
        mAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.xform_left_to_right);
        mAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {             }
            @Override
            public void onAnimationEnd(Animation animation) {
                green.clearAnimation();
                green.setAnimation(mAnim);
                green.startAnimation(mAnim);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {                                            }
        });

        // Attaches the animation without starting it; CreateVolleyJsonRequest calls
        // startAnimation.
        green.clearAnimation();
        green.setAnimation(mAnim);


        // A swipe only issues a new request; the response or error listener clears the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            CreateVolleyJsonRequest();
            }
        });
        // Index 1 is the second row in idPK order, the second seeded entry; ArrayList.get throws
        // if fewer than two rows exist.
        ItemsCurrency item = currencyLists.get(1);
        dateTime.setText("Updated: " + item.getDate());
        // Shows a toast, then starts BubbleChartActivity with no extras.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "This is Header Clicked !!!", Toast.LENGTH_SHORT).show();
                Intent it = new Intent(getActivity(), BubbleChartActivity.class);
               startActivity(it);

            }
        });
    } 
    /**
     * Re-reads every row from the table and replaces the adapter, so the list shows whatever the
     * last updates stored; getAllDATA_Beans returns an empty list, not null, when the table is
     * empty.
     */
    public void updateList() {
        currencyLists = dataBase.getAllDATA_Beans();
           if (currencyLists != null) {
            mCurrencyAdapter = new RecyclerViewMaterialAdapter(new AdapterWithHeader(header, currencyLists));
            recyclerView.setAdapter(mCurrencyAdapter);
            // Registers the RecyclerView again with the MaterialViewPager helper each time the
            // adapter is replaced.
            MaterialViewPagerHelper.registerRecyclerView(getActivity(), recyclerView, null);
        }
    }


    /**
     * URL-encoded query that selects the same 19 pairs as Constants.id and asks for JSON; the
     * response is read under query.results.rate.
     */
    private static final String url = "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20yahoo.finance.xchange%20where%20pair%20in%20%28%22USDMMK%22,%20%22EURMMK%22,%20%22GBPMMK%22,%20%22NZDMMK%22,%20%22BRLMMK%22,%20%22CADMMK%22,%20%22RUBMMK%22,%20%22AUDMMK%22,%20%22ZARMMK%22,%20%22JPYMMK%22,%20%22KRWMMK%22,%20%22CNYMMK%22,%20%22HKDMMK%22,%20%22IDRMMK%22,%20%20%22INRMMK%22,%20%22MYRMMK%22,%20%22PHPMMK%22,%20%22SGDMMK%22,%20%22THBMMK%22%29&format=json&diagnostics=true&env=store%3A%2F%2Fdatatables.org%2Falltableswithkeys&callback=";
    /**
     * Marks a refresh as running, then queues a GET on the shared queue from
     * ApplicationController; both listeners clear the spinner, and only the success path writes to
     * the table.
     */
    public void CreateVolleyJsonRequest() {
        // Posted to the view's thread, so the spinner and animation change after any layout
        // already queued.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                green.startAnimation(mAnim);
            }
        });
            JsonObjectRequest ratesRequest = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        mSwipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mSwipeRefreshLayout.setRefreshing(false);
                                green.setAnimation(null);
                            }
                        });
                                        // Parsing stops at the first bad entry or failed update:
                                        // rows already updated keep their new values, the rest
                                        // keep their old ones, and the list is still rebuilt
                                        // below.
                                        try {
                            // Expects an array at query.results.rate, and each element needs id,
                            // Rate, Date and Time strings or getString throws. An id that is not
                            // in the table matches no row.
                            JSONArray rates = response.getJSONObject("query").getJSONObject("results").getJSONArray("rate");
                            for (int i = 0; i < rates.length(); i++) {
                                JSONObject rate = rates.getJSONObject(i);
                                ItemsCurrency itemCurrency = new ItemsCurrency();
                                itemCurrency.setId(rate.getString("id"));
                                itemCurrency.setRate(rate.getString("Rate"));
                                itemCurrency.setDate(rate.getString("Date"));
                                itemCurrency.setTime(rate.getString("Time"));
                                // Each call opens and closes the writable database, so 19 rates
                                // mean 19 open and close cycles.
                                dataBase.updateRecord(itemCurrency);
                    }
                        } catch (JSONException e) {
                            System.out.println(" Exception from parseJson  >>" +e);
                            green.setAnimation(null);
                        }
                        catch(SQLException e)
                        {
                            System.out.println(" Database Insert >>" + e.getMessage());
                            green.setAnimation(null);
                        }  

                        // Runs after success and after caught failures alike, re-reading the table
                        // and taking the header date again from index 1.
                        updateList();
                        dateTime.setText("Updated: " + currencyLists.get(1).getDate());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the table and list stay as they were; only the
                // spinner and animation are reset.
                VolleyLog.d(TAG, "Error: hay WP" + error.getMessage());
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        green.setAnimation(null);
                    }
                });
            }
        });
        // Volley runs the request off this call and delivers the listeners later, after this
        // method returns.
        ApplicationController.getInstance().addToRequestQueue(ratesRequest);
    }
}
