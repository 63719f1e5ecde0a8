/*
 * Binds place rows, showing the name and location and loading each row's image through Universal
 * Image Loader with memory and disk caching. While an image downloads, a ProgressWheel in the row
 * shows the progress and is hidden when loading ends. The first time a given image URI finishes
 * loading in the process, the image fades in; later displays of the same URI appear without the
 * animation.
 */
package com.quavidex.travelmyanmar.places.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlacesListAdapter extends RecyclerView.Adapter<PlacesViewHolder> {

    /**
     * Static, so it is shared by every adapter instance for the life of the process. It gains one
     * entry per distinct URI that finishes loading. The synchronized wrapper makes each contains
     * and add call atomic.
     */
    final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
    private final List<ItemPlacesLists> placesList;
    private ImageLoader imageLoader ;
    private DisplayImageOptions options;

    public PlacesListAdapter(Activity activity, List<ItemPlacesLists> placesList) {
        this.placesList = placesList;
        // Uses the library's global singleton, which must already be initialised with a
        // configuration before displayImage is called.
        imageLoader = ImageLoader.getInstance();
        // A null or empty URI shows ic_empty, blur_bg shows while loading, and blur_bg_error shows
        // on failure. Results are cached in memory and on disk, and EXIF orientation is applied.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.blur_bg)
                .showImageOnFail(R.drawable.blur_bg_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public PlacesViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_place, viewGroup, false);
        return new PlacesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlacesViewHolder holder, final int position) {
        final ItemPlacesLists item = placesList.get(position);
        holder.place_name.setText(item.getPlace_name());
        holder.place_location.setText(item.getPlace_location());

        imageLoader.displayImage(item.getPlace_image(), holder.icon, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                // Resets the wheel so a recycled holder does not show progress left over from its
                // previous image.
                holder.place_list_progresswheel.setProgress(0);
                holder.place_list_progresswheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                holder.place_list_progresswheel.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.place_list_progresswheel.setVisibility(View.GONE);
                if (loadedImage != null) {
                    ImageView imageView = (ImageView) view;
                    // Checks and then adds, so the 1000 ms fade runs only for a URI not yet in
                    // displayedImages.
                    boolean firstDisplay = !displayedImages.contains(imageUri);
                    if (firstDisplay) {
                        FadeInBitmapDisplayer.animate(imageView, 1000);
                        displayedImages.add(imageUri);
                    }
                }
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Converts bytes loaded into degrees of the wheel. For example, 512 of 2048 bytes
                // gives 360 × 512 / 2048 = 90. The float constant keeps the division from
                // truncating to an integer.
                holder.place_list_progresswheel.setProgress(Math.round(360.0f * current / total));
            }
        });
    }

    @Override
    public int getItemCount() {
        return placesList.size();
    }
}
