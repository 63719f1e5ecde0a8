/*
 * Shows one history article picked by the "HOMposition" Intent extra, which indexes four parallel
 * arrays from Constants: titles, ages, image URIs and asset file base names. The image is loaded
 * with Universal Image Loader, and tapping it opens Hom_imageView with the same URI. The title and
 * age fill one row, and the article body, read from a UTF-8 asset text file, fills a second row. A
 * separate button opens the Wikipedia history page in an external viewer.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.currency.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DetailHistoryActivity extends AppCompatActivity {
	ImageView back;
    private ImageView buttom_wikipedia;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private LinearLayout mRowContainer;
    Intent inte;
    int position;
	private ImageView iv;
    /**
     * title, age, homImage and main_artic are parallel arrays, so one index selects the matching
     * entry in each. Every array must hold more than position entries.
     */
    private String[] title;
    private String[] age;
    private String[] homImage;
    private String[] main_artic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hom_activity_detail_history);

        imageLoader = ImageLoader.getInstance();
        // Shows blur_bg while loading, blur_bg_error on failure and ic_empty for a null or empty
        // URI. Images are cached in memory and on disk, and EXIF orientation is applied.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.blur_bg)
                .showImageOnFail(R.drawable.blur_bg_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

		back= (ImageView) findViewById(R.id.hom_details_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {onBackPressed();}
		});

        title = Constants.Title_main_article;
        age=  Constants.Title_main_article_age;
        homImage=Constants.homIVlist;
        main_artic=Constants.main_article_assets;

        buttom_wikipedia= (ImageView) findViewById(R.id.buttom_wikipedia);
        mRowContainer= (LinearLayout) findViewById(R.id.row_container);
        inte=getIntent();
        // Defaults to 0 when the extra is missing. SimpleAdapter sends its adapter position minus
        // one, so the first article arrives as 0.
        position= inte.getIntExtra("HOMposition",0);

        // Only title is checked for null. The other three arrays are indexed without a check.
        if (title!=null){


			// The thumbnail is found inside the row_imageView child of the container, not directly
			// in the activity layout.
			iv =(ImageView) (mRowContainer.findViewById(R.id.row_imageView)).findViewById(R.id.thumb_image_button);
            imageLoader.displayImage(homImage[position],iv,options);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i=new Intent(getApplicationContext(),Hom_imageView.class);
					// Passes the URI string under "image", which Hom_imageView reads back with
					// getStringExtra.
					i.putExtra("image",homImage[position]);
					startActivity(i);
				}
			});

			View row1 = mRowContainer.findViewById(R.id.row_package_name);
			fillRow(row1, title[position], age[position]);


			View row2=mRowContainer.findViewById(R.id.row_moments);
			// The body row gets an empty title. The asset name is the base name plus ".txt", so a
			// base name "abc" opens "abc.txt".
			fillRow(row2,"",readFileFromAssets(main_artic[position]+".txt"));

        }



        buttom_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Intent localIntent = new Intent(Intent.ACTION_VIEW);
				localIntent.setData(Uri.parse("https://en.wikipedia.org/wiki/History_of_Burma"));
				v.getContext().startActivity(localIntent);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Both the title and description views are looked up inside the given row, so each row layout
     * must contain R.id.title and R.id.description.
     */
    public void fillRow(View row, String titleName, String description) {
        TextView title = (TextView) row.findViewById(R.id.title);
        title.setText(titleName);
        TextView desc = (TextView) row.findViewById(R.id.description);
        desc.setText(description);
        row.setOnClickListener(fabClickListener);
    }

    View.OnClickListener fabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };


    @Override
    public void onBackPressed() {
        for (int i = mRowContainer.getChildCount() - 1; i > 0; i--) {
            mRowContainer.getChildAt(i);
            finish();
        }
    }

    /**
     * Reads the asset as UTF-8, line by line, and appends "\n" after every line, including the
     * last one. On an IOException it prints the stack trace and returns whatever was read so far,
     * which is an empty string if the open call failed. The finally block closes the reader
     * whenever it was opened.
     */
    public String readFileFromAssets(final String fileName) {
        final StringBuffer sb = new StringBuffer();
        BufferedReader br = null;

        try {
            br = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
            String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(temp + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }



}
