/*
 * Builds one detail page per ItemPlacesLists entry for a ViewPager. Each page inflates the layout,
 * fills its text views, loads the place image and wires four taps. Share sends a plain-text
 * chooser, the web row opens the place URL, the image opens PlacesImageGridView with the place's
 * image list, and the map button opens MapView_Activity with latitude, longitude and title. The
 * two target Intents and the map Bundle are built once in the constructor and reused by every
 * page, so each tap overwrites the extras left by the previous one. A static listener fades each
 * image in only on its first completed load.
 */
package com.quavidex.travelmyanmar.places;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Pager adapter that turns each list item into one inflated detail page.
 */
public class Place_Details_PagerAdapter extends PagerAdapter {

    ArrayList<ItemPlacesLists> itemPlacesLists;
    /**
     * Reassigned on every instantiateItem call, so these always point at the most recently built
     * page; the click handlers use the captured item and container instead.
     */
    protected ImageView icon
            , place_details_share
            , map_pointer_btn;
    LinearLayout place_details_web;
    protected TextView place_details_name
            , place_details_location
            , place_details_price
            , place_details_description
            , place_details_opening_hours
            , place_details_address
            , place_details_phone
            , place_details_bus_stop;
    private LayoutInflater inflater;

    /**
     * Shared by all pages; each map tap writes the same three keys, replacing the values from the
     * previous tap.
     */
    Bundle b = new Bundle();
    /**
     * Created once and reused; each tap replaces the extra under the same key before starting the
     * activity.
     */
    private Intent intent, intentGridView;

    //Image Loader
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * The context is used only to get the inflater and to target the two Intents; the list must be
     * non-null because getCount calls size on it.
     */
    public Place_Details_PagerAdapter(ArrayList<ItemPlacesLists> itemPlacesLists, Context context) {
        this.itemPlacesLists = itemPlacesLists;
        inflater = LayoutInflater.from(context);

        //To get map data to map activity
        intent = new Intent(context, MapView_Activity.class);
        //To get uri list to next activity
        intentGridView = new Intent(context, PlacesImageGridView.class);

        imageLoader = ImageLoader.getInstance();
        // Same placeholder, caching and EXIF settings as the full-screen viewer, so images loaded
        // here can come from the shared cache.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.ic_connection_loading)
                .showImageOnFail(R.drawable.ic_connection_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the inflated page that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return itemPlacesLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison, since the key object is the inflated page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.item_place_details, container, false);

        // The pager asks only for positions from 0 to getCount() - 1, so this lookup stays in
        // range.
        final ItemPlacesLists items = itemPlacesLists.get(position);

        icon = (ImageView) viewLayout.findViewById(R.id.place_details_icon);
        place_details_web = (LinearLayout) viewLayout.findViewById(R.id.place_details_web);
        place_details_share = (ImageView) viewLayout.findViewById(R.id.place_details_share);
        map_pointer_btn = (ImageView) viewLayout.findViewById(R.id.map_pointer_btn);
        place_details_name = (TextView) viewLayout.findViewById(R.id.place_details_name);
        place_details_location = (TextView) viewLayout.findViewById(R.id.place_details_location);
        place_details_price = (TextView) viewLayout.findViewById(R.id.place_details_price);
        place_details_description = (TextView) viewLayout.findViewById(R.id.place_details_description);
        place_details_opening_hours = (TextView) viewLayout.findViewById(R.id.place_details_opening_hours);
        place_details_address = (TextView) viewLayout.findViewById(R.id.place_details_address);
        place_details_phone = (TextView) viewLayout.findViewById(R.id.place_details_phone);
        place_details_bus_stop = (TextView) viewLayout.findViewById(R.id.place_details_bus_stop);

        // Asynchronous load; animateFirstListener fades the image in when it completes the first
        // time.
        imageLoader.displayImage(items.getPlace_image(), icon, options, animateFirstListener);
        place_details_name.setText(items.getPlace_name());
        place_details_location.setText(items.getPlace_location());
        place_details_price.setText(items.getPlace_price());
        place_details_description.setText(items.getPlace_description());
        place_details_opening_hours.setText(items.getPlace_opening_hours());
        place_details_address.setText(items.getPlace_address());
        place_details_phone.setText(items.getPlace_phone());
        place_details_bus_stop.setText(items.getPlace_bus_stop());

        //Share
        place_details_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is built on every tap; the text joins the place name, its URL and a
                // fixed suffix, and the chooser lets the user pick the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, items.getPlace_name() + " " + items.getPlace_url() + "  GoMyanmar Application");
                sendIntent.setType("text/plain");
                container.getContext().startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        //Browse Web
        place_details_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the parsed URL opens whichever app handles that URI.
                localIntent.setData(Uri.parse(items.getPlace_url()));
                container.getContext().startActivity(localIntent);
            }
        });

        //Image List
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared grid Intent gets this page's image list, replacing whatever an
                // earlier tap put under the same key.
                intentGridView.putExtra("image_list", items.getPlace_image_list());

                container.getContext().startActivity(intentGridView);
            }
        });

        //Map Pointing
        map_pointer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Put value of place points data to map points
                b.putDouble("latitude", items.getPlace_latitude());
                b.putDouble("longitude", items.getPlace_longitude());

                b.putString("placeTitle", items.getPlace_name());

                //Pass mapdata to map activity
                intent.putExtras(b);
                // The Bundle's current latitude, longitude and title were copied into the shared
                // Intent by putExtras just above; MapView_Activity reads those three keys.
                container.getContext().startActivity(intent);

            }
        });

        //Adding into ViewPager
        container.addView(viewLayout);

        // The same view is added to the container and returned, so it serves as the page's key
        // object.
        return viewLayout;
    }

    /**
     * Static nested class, so it holds no reference to the adapter.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so one list is shared by every adapter in the process and image
         * loader callbacks can update it from any thread; a URI is added once and never removed.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // A URI already in the list skips the fade, so revisiting a page or showing the
                // same image on another page displays it at once.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Fades the image in over 500 ms, then records the URI so later loads of it
                    // skip the animation.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
