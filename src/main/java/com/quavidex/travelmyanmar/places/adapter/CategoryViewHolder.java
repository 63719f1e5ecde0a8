/*
 * Holds the card, title and icon views for one category row. They are looked up by id once when
 * the holder is created, so binding can reuse them. The fields are protected, so code in this
 * package and subclasses can reach them.
 */
package com.quavidex.travelmyanmar.places.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    protected CardView placesCardView;
    protected TextView title;
    protected ImageView icon;

    public CategoryViewHolder(View view) {
        super(view);
        placesCardView = (CardView) view.findViewById(R.id.places_card_view);
        title = (TextView) view.findViewById(R.id.places_category_title);
        icon = (ImageView) view.findViewById(R.id.places_category_icon);
    }
}
