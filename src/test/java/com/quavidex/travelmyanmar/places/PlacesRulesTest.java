package com.quavidex.travelmyanmar.places;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.dataSource.PlacesDataBaseHelper;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlacesRulesTest {

    @Test
    public void imageListIsReadBackFromItsJsonTextAndBadJsonGivesNoPictures() {
        assertArrayEquals(new String[]{"https://a/1.jpg", "https://a/2.jpg"},
                PlacesDataBaseHelper.jsonArrayToStringArray("[\"https:\\/\\/a\\/1.jpg\",\"https://a/2.jpg\"]"));
        assertEquals(0, PlacesDataBaseHelper.jsonArrayToStringArray("https://a/1.jpg").length);
        assertEquals(0, PlacesDataBaseHelper.jsonArrayToStringArray("[\"https://a/1.jpg\"").length);
    }

    @Test
    public void eachCategoryListsOnlyItsOwnPlacesUnderItsToolbarColour() {
        String[] colours = {"#08c067", "#03a9f4", "#8f77ba", "#cbb919", "#ff8585", "#08c067"};
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Places_List_Activity.class)
                    .putExtra("CategoryId", PlacesListsConstants._id[i]).putExtra("CategoryTitle", PlacesListsConstants.name[i]);
            Places_List_Activity list = Robolectric.buildActivity(Places_List_Activity.class, intent).setup().get();
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) list.findViewById(
                    R.id.relativeLayout_toolbar_place_lists).getBackground()).getColor());
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.places_lists_recycler_view);
            assertEquals(2, rows.getAdapter().getItemCount());
            for (ItemPlacesLists place : PlacesDataBaseHelper.getCategoryWith(list, PlacesListsConstants._id[i])) {
                assertTrue(place.getPlace_name(), seen.add(place.getPlace_id()));
                assertTrue(place.getPlace_image_list().length >= 2);
            }
        }
    }

    @Test
    public void placeWithoutCoordinatesShowsTheFourRegionCirclesAndNoMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapView_Activity.class)
                .putExtra("latitude", 0d).putExtra("longitude", 0d).putExtra("placeTitle", "Mohinga");
        MapView_Activity map = Robolectric.buildActivity(MapView_Activity.class, intent).setup().get();
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(0, googleMap.getMarkers().size());
        double[][] centres = {{16.773113, 96.159552}, {22.0123172, 96.1085113}, {13.030931, 98.626515}, {25.064058, 96.759455}};
        assertEquals(4, googleMap.getCircles().size());
        for (int i = 0; i < 4; i++) {
            Circle circle = googleMap.getCircles().get(i);
            assertEquals(centres[i][0], circle.getCenter().latitude, 1e-9);
            assertEquals(centres[i][1], circle.getCenter().longitude, 1e-9);
        }
        assertEquals(4.0f, googleMap.getCamera().getPosition().zoom, 0f);
        // Play services are missing under Robolectric: the activity says so
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
