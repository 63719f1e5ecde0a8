package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.quavidex.travelmyanmar.MainActivity;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.TestSupport;
import com.quavidex.travelmyanmar.currency.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-7: categories, a category's places, a place's details, its pictures and its map. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    static final String[] NAMES = {"Tours", "Attractions", "Kids", "Traditional food", "Hotels", "Embassy"};

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The app as launched; the start-up requests get answers (the currency blip animates until then). */
    static MainActivity main() throws IOException {
        TestSupport.server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Places tab's card list; position 0 is the pager's placeholder. */
    private RecyclerView categories(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        Category_Place_Fragment places = (Category_Place_Fragment) pager.getAdapter().instantiateItem(pager, 0);
        return laidOut((RecyclerView) places.getView().findViewById(R.id.places_recycler_view));
    }

    private static void tap(RecyclerView list, View child) {
        long t = SystemClock.uptimeMillis();
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Place_Details_Activity details() throws IOException {
        MainActivity main = main();
        categories(main).findViewHolderForAdapterPosition(2).itemView.performClick(); // Attractions
        Places_List_Activity list = follow(main, Places_List_Activity.class);
        RecyclerView rows = laidOut((RecyclerView) list.findViewById(R.id.places_lists_recycler_view));
        tap(rows, rows.findViewHolderForAdapterPosition(1).itemView);
        return follow(list, Place_Details_Activity.class);
    }

    /** The pager page that shows {@code name}. */
    private static View page(Activity details, String name) {
        ViewGroup pager = (ViewGroup) details.findViewById(R.id.place_details_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.place_details_name).equals(name)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + name);
    }

    @Test
    public void placesTabShowsSixCategoryCardsWithTheirColourAndIcon() throws IOException {
        RecyclerView list = categories(main());
        int[] colours = {R.color.green, R.color.yellow, R.color.red, R.color.purple, R.color.blue, R.color.green};
        assertEquals(7, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View card = list.findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(NAMES[i], text(card, R.id.places_category_title));
            Paint paint = ReflectionHelpers.getField(card.getBackground(), "mPaint");
            assertEquals(card.getResources().getColor(colours[i]), paint.getColor());
            ImageView icon = (ImageView) card.findViewById(R.id.places_category_icon);
            assertEquals((int) Constants.categoryIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void cardOpensItsPlacesUnderItsToolbarColourAndRefreshEnds() throws IOException {
        MainActivity main = main();
        categories(main).findViewHolderForAdapterPosition(3).itemView.performClick(); // Kids
        Places_List_Activity list = follow(main, Places_List_Activity.class);
        assertEquals("Kids", text(list.getWindow().getDecorView(), R.id.place_lists_title));
        View toolbar = list.findViewById(R.id.relativeLayout_toolbar_place_lists);
        assertEquals(Color.parseColor("#8f77ba"), ((ColorDrawable) toolbar.getBackground()).getColor());
        RecyclerView rows = laidOut((RecyclerView) list.findViewById(R.id.places_lists_recycler_view));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Yangon Zoological Gardens", text(rows.getChildAt(0), R.id.place_name));
        assertEquals("People's Park", text(rows.getChildAt(1), R.id.place_name));
        assertEquals("Yangon", text(rows.getChildAt(1), R.id.place_location));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.places_lists_swipe_refresh_layout);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void rowTapOpensDetailsOfThatPlaceWithShareAndWeb() throws IOException {
        Place_Details_Activity details = details();
        assertEquals(1, ((ViewPager) details.findViewById(R.id.place_details_pager)).getCurrentItem());
        View page = page(details, "Ananda Temple");
        assertEquals("Old Bagan, Mandalay Region", text(page, R.id.place_details_location));
        assertEquals("Covered by the Bagan zone fee", text(page, R.id.place_details_price));
        assertTrue(text(page, R.id.place_details_description).startsWith("Built by King Kyansittha"));
        assertEquals("Dawn to dusk", text(page, R.id.place_details_opening_hours));
        assertEquals("Old Bagan, Nyaung-U District", text(page, R.id.place_details_address));
        assertEquals("Not listed", text(page, R.id.place_details_phone));
        assertEquals("Nyaung U bus station", text(page, R.id.place_details_bus_stop));

        page.findViewById(R.id.place_details_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "Ananda Temple https://en.wikipedia.org/wiki/Ananda_Temple"));

        page.findViewById(R.id.place_details_web).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Ananda_Temple", web.getDataString());
    }

    @Test
    public void pictureOpensTheGridAndACellOpensThePagerThere() throws IOException {
        Place_Details_Activity details = details();
        page(details, "Ananda Temple").findViewById(R.id.place_details_icon).performClick();
        PlacesImageGridView grid = follow(details, PlacesImageGridView.class);
        GridView cells = (GridView) grid.findViewById(R.id.places_image_grid);
        assertEquals(3, cells.getAdapter().getCount());
        assertEquals("https://travelmyanmar.quavidex.com/images/places/ananda_temple_3.jpg", cells.getAdapter().getItem(2));

        cells.performItemClick(cells.getChildAt(2), 2, 2);
        DetailsImageViewPager pictures = follow(grid, DetailsImageViewPager.class);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.details_image_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void mapButtonMarksThePlaceAndTheCheckBoxTurnsSatellite() throws IOException {
        Place_Details_Activity details = details();
        page(details, "Ananda Temple").findViewById(R.id.map_pointer_btn).performClick();
        MapView_Activity map = follow(details, MapView_Activity.class);
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(1, googleMap.getMarkers().size());
        Marker marker = googleMap.getMarkers().get(0);
        assertEquals("Ananda Temple", marker.getTitle());
        assertEquals(21.1708, marker.getPosition().latitude, 1e-9);
        assertEquals(94.8678, marker.getPosition().longitude, 1e-9);
        assertEquals(0, googleMap.getCircles().size());

        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
        ((CheckBox) map.findViewById(R.id.checkBox_Map)).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.getMapType());
        ((CheckBox) map.findViewById(R.id.checkBox_Map)).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
    }
}
