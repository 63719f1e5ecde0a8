/*
 * Robolectric walk through the Places part of the app. From the Places page of MainActivity, a
 * category card opens Places_List_Activity and a row opens Place_Details_Activity; from a detail
 * page the picture, share, web and map buttons open their own screens. Helpers lay lists out tall
 * enough for every row. follow turns the intent Robolectric last recorded into a started activity
 * of the expected class, so each step reads its next screen from the one before.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/** Through the app: categories, a category's places, a place's details, its pictures, its map. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * An exact 480 by 20000 layout gives each row a view; the cast fails if the view is not a
     * RecyclerView.
     */
    static RecyclerView laidOut(View list) {
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 480, 20000);
        return (RecyclerView) list;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records started intents instead of launching them; follow asserts the recorded
     * target class and takes it through setup so it is created, started and resumed.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Card {@code i} of the Places tab (pager item 0; list position 0 is the pager's placeholder). */
    private static View card(MainActivity main, int i) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        Category_Place_Fragment places = (Category_Place_Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = laidOut(places.getView().findViewById(R.id.places_recycler_view));
        // Seven positions: the placeholder and the six category cards, so card i sits at position
        // i + 1.
        assertEquals(7, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Attractions card, a tap on its second row: Ananda Temple's details page. */
    private static View anandaPage() throws Exception {
        MainActivity main = TestSupport.startMain();
        card(main, 1).performClick();
        Places_List_Activity list = follow(main, Places_List_Activity.class);
        RecyclerView rows = laidOut(list.findViewById(R.id.places_lists_recycler_view));
        // The second row is tapped with a down and an up touch event at its centre, 50 ms apart,
        // dispatched to the list rather than through performClick.
        View row = rows.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Place_Details_Activity details = follow(list, Place_Details_Activity.class);
        ViewPager pager = (ViewPager) details.findViewById(R.id.place_details_pager);
        // The details pager opens on item 1, the tapped row; the Ananda Temple page is found by
        // name among the pages the pager has created, since child order need not match item order.
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.place_details_name).equals("Ananda Temple")) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for Ananda Temple");
    }

    @Test
    public void placesTabShowsSixCategoryCardsWithTheirNameColourAndIcon() throws Exception {
        MainActivity main = TestSupport.startMain();
        String[] names = {"Tours", "Attractions", "Kids", "Traditional food", "Hotels", "Embassy"};
        int[] colours = {R.color.green, R.color.yellow, R.color.red, R.color.purple, R.color.blue, R.color.green};
        for (int i = 0; i < 6; i++) {
            View card = card(main, i);
            assertEquals(names[i], text(card, R.id.places_category_title));
            // The card's colour is read from its background drawable's private mPaint field, so
            // this check relies on that drawable keeping such a field.
            assertEquals(main.getResources().getColor(colours[i]), ((Paint) getField(card.getBackground(), "mPaint")).getColor());
            ImageView icon = (ImageView) card.findViewById(R.id.places_category_icon);
            // The icon is checked by the resource id Robolectric recorded when the drawable was
            // created.
            assertEquals((int) Constants.categoryIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void cardOpensItsPlacesUnderItsToolbarColourAndRefreshEnds() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Card 2 is Kids, whose title, toolbar colour and two places are checked below.
        card(main, 2).performClick();
        Places_List_Activity list = follow(main, Places_List_Activity.class);
        assertEquals("Kids", text(list.getWindow().getDecorView(), R.id.place_lists_title));
        View toolbar = list.findViewById(R.id.relativeLayout_toolbar_place_lists);
        assertEquals(Color.parseColor("#8f77ba"), ((ColorDrawable) toolbar.getBackground()).getColor());
        RecyclerView rows = laidOut(list.findViewById(R.id.places_lists_recycler_view));
        assertEquals(2, rows.getChildCount());
        assertEquals("Yangon Zoological Gardens", text(rows.getChildAt(0), R.id.place_name));
        assertEquals("People's Park", text(rows.getChildAt(1), R.id.place_name));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.places_lists_swipe_refresh_layout);
        // The spinner is set refreshing and the listener is called directly; the test passes once
        // that work turns the spinner off, and fails when await gives up after 400 rounds.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) getField(swipe, "mListener")).onRefresh();
        TestSupport.await(() -> !swipe.isRefreshing());
    }

    @Test
    public void rowTapOpensDetailsOfThatPlaceWithShareAndWeb() throws Exception {
        View page = anandaPage();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.place_details_location, R.id.place_details_price, R.id.place_details_opening_hours,
                R.id.place_details_address, R.id.place_details_phone, R.id.place_details_bus_stop}) {
            shown.append(text(page, id)).append('|');
        }
        assertEquals("Old Bagan, Mandalay Region|Covered by the Bagan zone fee|Dawn to dusk|Old Bagan, Nyaung-U District|"
                + "Not listed|Nyaung U bus station|", shown.toString());
        // Only the first 13 characters of the description are compared.
        assertEquals("Built by King", text(page, R.id.place_details_description).substring(0, 13));
        Activity details = (Activity) page.getContext();

        page.findViewById(R.id.place_details_share).performClick();
        // The recorded intent carries the send intent in EXTRA_INTENT, as a chooser does; its text
        // joins the place name, its web address and the app name.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ananda Temple https://en.wikipedia.org/wiki/Ananda_Temple  GoMyanmar Application",
                send.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.place_details_web).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Ananda_Temple", web.getDataString());
    }

    @Test
    public void pictureOpensTheGridAndACellOpensThePagerThere() throws Exception {
        View page = anandaPage();
        page.findViewById(R.id.place_details_icon).performClick();
        PlacesImageGridView grid = follow((Activity) page.getContext(), PlacesImageGridView.class);
        GridView cells = (GridView) grid.findViewById(R.id.places_image_grid);
        // The grid shows three pictures for this place, and adapter item 2 is the third URL.
        assertEquals(3, cells.getChildCount());
        assertEquals("https://travelmyanmar.quavidex.com/images/places/ananda_temple_3.jpg", cells.getAdapter().getItem(2));

        // The click is sent for cell 2 with position and id both 2, and the picture pager must
        // open on that same item.
        cells.performItemClick(cells.getChildAt(2), 2, 2);
        ViewPager pager = (ViewPager) follow(grid, DetailsImageViewPager.class).findViewById(R.id.details_image_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) { // each page's spinner, hidden once its picture is in or has failed
            // Child 1 of each page is its progress view; waiting page by page means a picture that
            // neither loads nor fails ends in a timeout.
            View spinner = ((ViewGroup) pager.getChildAt(i)).getChildAt(1);
            TestSupport.await(() -> spinner.getVisibility() == View.GONE);
        }
    }

    @Test
    public void mapButtonMarksThePlaceAndTheCheckBoxTurnsSatellite() throws Exception {
        View page = anandaPage();
        page.findViewById(R.id.map_pointer_btn).performClick();
        MapView_Activity map = follow((Activity) page.getContext(), MapView_Activity.class);
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(1, googleMap.getMarkers().size());
        Marker marker = googleMap.getMarkers().get(0);
        // Title and position are joined into one string so a mismatch shows both in the failure
        // message.
        assertEquals("Ananda Temple 21.1708,94.8678", marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);

        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
        // Each click on the checkbox toggles between normal and satellite map types.
        map.findViewById(R.id.checkBox_Map).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.getMapType());
        map.findViewById(R.id.checkBox_Map).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
    }
}
