/*
 * Shows a grid of remote images whose URLs arrive in the launching intent. Each cell is loaded
 * through the shared ImageLoader with placeholder, error and empty images and with memory and disk
 * caching. Tapping a cell opens DetailsImageViewPager with the same URL list and the tapped index.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavidex.travelmyanmar.R;

public class PlacesImageGridView extends Activity {

    private String[] imageUrls;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    private ImageView places_image_grid_back;
    private GridView places_image_grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_image_grid_view);

        // The caller must put a String array under image_list. The adapter reads its length and
        // elements directly.
        imageUrls = getIntent().getStringArrayExtra("image_list");

        places_image_grid_back = (ImageView) findViewById(R.id.places_image_grid_back);
        places_image_grid_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow does the same as the system back button.
                onBackPressed();
            }
        });

        imageLoader = ImageLoader.getInstance();
        // Shows one drawable while loading, another on failure, and ic_empty for an empty URI.
        // Caching in memory and on disk keeps scrolling the grid from fetching each image again.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.blur_bg)
                .showImageOnFail(R.drawable.blur_bg_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        places_image_grid = (GridView) findViewById(R.id.places_image_grid);
        places_image_grid.setAdapter(new ImageAdapter());
        places_image_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PlacesImageGridView.this, DetailsImageViewPager.class);
                // Sends the whole list plus the tapped index, so the pager can start at that image
                // and still page through the rest.
                intent.putExtra("image_list", imageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    public class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object getItem(int position) {
            return imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the array has no other identifier.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse convertView. Only new cells get the fixed 300-pixel height and
            // center-crop scaling.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Runs on every call, recycled cell or not, so the cell is asked to show the image for
            // its current position.
            imageLoader.displayImage(imageUrls[position], imageView, options);
            return imageView;
        }
    }
}
