/*
 * Robolectric checks of Places rules that need no network. They cover how a stored JSON image list
 * is read back into URLs, each category's toolbar colour and two-row list when opened directly by
 * intent, and the map screen's fallback when a place has no usable coordinates.
 */
package com.quavidex.travelmyanmar.places;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.dataSource.PlacesDataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlacesRulesTest {

    @Test
    public void imageListIsReadBackFromItsJsonTextAndBadOrMissingJsonGivesNoPictures() {
        // The first URL has escaped slashes in the JSON, the second plain ones; both read back as
        // the same plain form.
        assertArrayEquals(new String[]{"https://a/1.jpg", "https://a/2.jpg"},
                PlacesDataBaseHelper.jsonArrayToStringArray("[\"https:\\/\\/a\\/1.jpg\",\"https://a/2.jpg\"]"));
        // Text that is not a JSON array, or an array cut short, gives an empty array instead of an
        // exception.
        assertEquals(0, PlacesDataBaseHelper.jsonArrayToStringArray("https://a/1.jpg").length);
        assertEquals(0, PlacesDataBaseHelper.jsonArrayToStringArray("[\"https://a/1.jpg\"").length);
        assertEquals(0, PlacesDataBaseHelper.jsonArrayToStringArray(null).length); // place stored without image_list
    }

    @Test
    public void everyCategoryListsItsTwoPlacesUnderItsToolbarColour() {
        // Colours in category order; the first and last categories share the same green.
        String[] colours = {"#08c067", "#03a9f4", "#8f77ba", "#cbb919", "#ff8585", "#08c067"};
        for (int i = 0; i < 6; i++) {
            // Each list is started straight from an intent with the CategoryId and CategoryTitle
            // extras, without going through the Places tab.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Places_List_Activity.class)
                    .putExtra("CategoryId", PlacesListsConstants._id[i]).putExtra("CategoryTitle", PlacesListsConstants.name[i]);
            Places_List_Activity list = Robolectric.buildActivity(Places_List_Activity.class, intent).setup().get();
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) list.findViewById(
                    R.id.relativeLayout_toolbar_place_lists).getBackground()).getColor());
            assertEquals(2, ((RecyclerView) list.findViewById(R.id.places_lists_recycler_view)).getAdapter().getItemCount());
        }
    }

    @Test
    public void placeWithoutCoordinatesShowsTheFourRegionCircles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapView_Activity.class)
                .putExtra("latitude", 0d).putExtra("longitude", 0d).putExtra("placeTitle", "Mohinga");
        MapView_Activity map = Robolectric.buildActivity(MapView_Activity.class, intent).setup().get();
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(0, googleMap.getMarkers().size());
        String[] centres = {"16.773113,96.159552", "22.0123172,96.1085113", "13.030931,98.626515", "25.064058,96.759455"};
        assertEquals(4, googleMap.getCircles().size());
        for (int i = 0; i < 4; i++) {
            LatLng centre = googleMap.getCircles().get(i).getCenter();
            // Centres are compared as text built from the two doubles, so they must match those
            // digits exactly.
            assertEquals(centres[i], centre.latitude + "," + centre.longitude);
        }
        assertEquals(4.0f, googleMap.getCamera().getPosition().zoom, 0f);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog); // Play services missing under Robolectric

        intent.putExtra("latitude", 21.17); // the latitude alone is no position either
        // The same intent, now with latitude 21.17 and longitude still 0, starts a second map
        // activity.
        googleMap = ((MapView) Robolectric.buildActivity(MapView_Activity.class, intent).setup().get().findViewById(R.id.map)).getMap();
        assertEquals(0, googleMap.getMarkers().size());
        assertEquals(4, googleMap.getCircles().size());
    }
}
