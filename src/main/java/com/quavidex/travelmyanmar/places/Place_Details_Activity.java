/*
 * Shows a swipeable pager of place detail pages. The launching Intent carries the serialized list
 * under "Place_Details" and the index to open under "place_details_position".
 * Place_Details_PagerAdapter builds one page per list item, and the back icon returns to the
 * previous screen.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;

import java.util.ArrayList;

public class Place_Details_Activity extends Activity {

    ArrayList<ItemPlacesLists> placesLists;
    int place_details_position;

    ImageView place_details_web

            ,place_details_share;
    ImageView back;

    private ViewPager viewPager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_details);

        Intent i = getIntent();

        // Unchecked cast: the extra must be an ArrayList of ItemPlacesLists, because the adapter
        // reads its items by position.
        placesLists = (ArrayList<ItemPlacesLists>) i.getSerializableExtra("Place_Details");
        place_details_position = i.getIntExtra("place_details_position", 0);

        back = (ImageView) findViewById(R.id.place_details_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.place_details_pager);

        viewPager.setAdapter(new Place_Details_PagerAdapter(placesLists, this));
        // Scrolls smoothly to the requested page; the default of 0 opens the first item.
        viewPager.setCurrentItem(place_details_position, true);
    }

}
