/*
 * Shows the places of one category in a RecyclerView. The category id and title arrive as Intent
 * extras, and the id picks the toolbar colour and the rows loaded through PlacesDataBaseHelper.
 * Tapping a row opens Place_Details_Activity with the loaded list and the tapped position.
 * Pull-to-refresh only stops the spinner and does not reload anything.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.adapter.PlacesListAdapter;
import com.quavidex.travelmyanmar.places.dataSource.PlacesDataBaseHelper;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;

import java.util.ArrayList;

public class Places_List_Activity extends Activity {
    GridLayoutManager manager;
    RecyclerView recyclerView;
    ArrayList<ItemPlacesLists> placesLists = null;

    PlacesListAdapter mPlacesListAdapter;
    TextView place_lists_title;
    RelativeLayout relativeLayout_toolbar_place_lists;
    ImageView place_lists_back;

    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fade-in and fade-out animations for the transition into this screen.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        setContentView(R.layout.activity_places_lists);
        place_lists_title = (TextView) findViewById(R.id.place_lists_title);

        Intent intent = getIntent();
        // These extras are put by CategoryAdapter. categoryId must be non-null, because a switch
        // on a null String throws NullPointerException.
        String categoryId = intent.getStringExtra("CategoryId");
        String title = intent.getStringExtra("CategoryTitle");
        place_lists_title.setText(title);

        place_lists_back = (ImageView) findViewById(R.id.place_lists_back);
        place_lists_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String stringColors = null;
        // Maps each known category id to a hex toolbar colour; "tours" and "embassy" share the
        // same green.
        switch (categoryId) {
            case "tours":
                stringColors = "#08c067";
                break;
            case "attractions":
                stringColors="#03a9f4";
                break;
            case "kids":
                stringColors="#8f77ba";
                break;
            case "traditional_food":
                stringColors="#cbb919";
                break;
            case "hotels":
                stringColors="#ff8585";
                break;
            case "embassy":
                stringColors="#08c067";
                break;
        }
        relativeLayout_toolbar_place_lists = (RelativeLayout) findViewById(R.id.relativeLayout_toolbar_place_lists);
        relativeLayout_toolbar_place_lists.setBackgroundColor(Color.parseColor(stringColors));

        recyclerView = (RecyclerView)findViewById(R.id.places_lists_recycler_view);
        // The listener reports the tapped adapter position, which indexes placesLists as loaded by
        // updateCategoryList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                Intent it = new Intent(Places_List_Activity.this,Place_Details_Activity.class);
                // The whole list goes into the Intent together with the tapped index, not a single
                // item, so the details screen receives both.
                it.putExtra("Place_Details", placesLists);
                it.putExtra("place_details_position", position);
                startActivity(it);
            }
        }));

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.places_lists_swipe_refresh_layout);
        // Takes colour resource ids, not colour values; the spinner cycles through them while
        // refreshing.
        mSwipeRefreshLayout.setColorScheme(R.color.green, R.color.red, R.color.blue, R.color.yellow);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh gesture does not re-query the database; RequestDataParse only hides
                // the spinner again.
                RequestDataParse();
            }
        });

        // Tells the RecyclerView that content changes never change its own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        updateCategoryList(categoryId);
    }

    /**
     * Queries the places for the id and installs a new adapter. The result is kept in the
     * placesLists field because the item click listener reads it later to build the details
     * Intent.
     */
    public void updateCategoryList(String id) {
        placesLists= PlacesDataBaseHelper.getCategoryWith(this, id);
        if(placesLists!=null) {
            mPlacesListAdapter = new PlacesListAdapter(Places_List_Activity.this, placesLists);
            recyclerView.setAdapter(mPlacesListAdapter);
        }
    }
    private void RequestDataParse() {
        // Posting defers setRefreshing(false) until after the current refresh callback has
        // returned on the UI thread.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
