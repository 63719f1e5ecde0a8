/*
 * Shows a single image full screen in a zoomable TouchImageView. The image URI string comes from
 * the "image" extra sent by DetailHistoryActivity and is loaded with Universal Image Loader, using
 * the same placeholders and caching as the detail screen. The back icon simply calls
 * onBackPressed.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.util.TouchImageView;

public class Hom_imageView extends Activity {
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hom_image_view);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.blur_bg)
                .showImageOnFail(R.drawable.blur_bg_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        Intent i= getIntent();
        TouchImageView tiv= (TouchImageView) findViewById(R.id.hom_details_image_viewr);
		ImageView hom_details_image_view_back= (ImageView) findViewById(R.id.hom_details_image_view_back);
		hom_details_image_view_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
        tiv.setImageResource(i.getIntExtra("image", 0));
        // If the extra is missing, getStringExtra returns null, and the options then show
        // ic_empty.
        imageLoader.displayImage(i.getStringExtra("image"),tiv,options);




    }
}
