/*
 * Looks up the child views of an item_place row once, so that PlacesListAdapter can bind text, the
 * image and the progress wheel without searching the view tree each time.
 */
package com.quavidex.travelmyanmar.places.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.util.ProgressWheel;

public class PlacesViewHolder extends RecyclerView.ViewHolder{

    protected CardView placesCardView;
    protected ImageView icon;
    protected TextView place_name;
    protected TextView place_location;
    protected ProgressWheel place_list_progresswheel;

    public PlacesViewHolder(View view) {
        super(view);
        icon = (ImageView)view.findViewById(R.id.place_icon);
        place_name = (TextView)view.findViewById(R.id.place_name) ;
        place_location = (TextView)view.findViewById(R.id.place_location) ;
        // The view with this id must be a ProgressWheel, or the cast throws ClassCastException.
        place_list_progresswheel = (ProgressWheel) view.findViewById(R.id.place_list_progresswheel);
    }
}
