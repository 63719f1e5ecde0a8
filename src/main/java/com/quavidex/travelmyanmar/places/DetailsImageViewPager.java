/*
 * Full-screen image viewer driven by the launching Intent, which supplies an array of image URLs
 * under "image_list" and a start index under "position". onCreate reads both, builds the shared
 * Universal Image Loader display options and then attaches the inner adapter. It must do this in
 * that order because the adapter reads imageUrls and options whenever it builds a page. Each page
 * is a FrameLayout holding a zoomable TouchImageView and a centred spinner. The loading listener
 * hides the spinner when the image arrives or fails, and the back icon leaves the screen.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.util.TouchImageView;

public class DetailsImageViewPager extends Activity {

    /**
     * One URL per page; getCount returns this array's length.
     */
    private String[] imageUrls;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    private ImageView places_details_image_view_back;
    private ViewPager details_image_view_pager;
    /**
     * Index of the page to open first; 0 when the Intent has no "position" extra.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.places_details_image_view);

        places_details_image_view_back = (ImageView) findViewById(R.id.places_details_image_view_back);
        details_image_view_pager = (ViewPager) findViewById(R.id.details_image_view_pager);

        Intent i = getIntent();
        imageUrls = i.getStringArrayExtra("image_list");
        position = i.getIntExtra("position", 0);

        places_details_image_view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Shared loader singleton kept alongside the options below.
        imageLoader = ImageLoader.getInstance();

        // Separate placeholders for an empty URI, a failed load and an in-progress load; images
        // are cached in memory and on disk, and EXIF orientation is taken into account.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_connection_error)
                .showImageOnLoading(R.drawable.ic_connection_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        details_image_view_pager.setAdapter(new FullScreenImageAdapter());
        // Called after setAdapter so the requested index refers to an existing page; for example,
        // position 2 with five URLs opens the third image.
        details_image_view_pager.setCurrentItem(position);
    }

    /**
     * Inner, non-static class, so each page reads the activity's imageUrls and options directly.
     */
    public class FullScreenImageAdapter extends PagerAdapter {

        FullScreenImageAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the FrameLayout returned by instantiateItem, so removing it detaches
            // the image and spinner together.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // A new image view and spinner are made per page; the listener below captures the
            // spinner to toggle it.
            final TouchImageView img = new TouchImageView(view.getContext());
            final ProgressBar spinner = new ProgressBar(view.getContext());

            // Loading is asynchronous: the listener changes only the spinner's visibility, while
            // the image view shows the placeholder drawables from options until the bitmap
            // arrives.
            ImageLoader.getInstance().displayImage(imageUrls[position], img, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            final FrameLayout page = new FrameLayout(view.getContext());
            page.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            page.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The page is added to the pager before it is returned, and that same object is what
            // isViewFromObject later compares against.
            view.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for a page is the page view itself, so equality identifies it.
            return view.equals(object);
        }

        /**
         * Nothing is saved or restored here; the starting page comes only from the Intent extra.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
