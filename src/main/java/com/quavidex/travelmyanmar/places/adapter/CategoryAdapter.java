/*
 * Binds category cards in a RecyclerView. Each card shows the category name, an icon taken from
 * Constants.categoryIcons by position, and a background colour picked from the category's theme
 * name. Clicking a card starts Places_List_Activity with the category id and name as extras.
 */
package com.quavidex.travelmyanmar.places.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.currency.Constants;
import com.quavidex.travelmyanmar.places.Places_List_Activity;
import com.quavidex.travelmyanmar.places.model.ItemPlacesCategory;

import java.util.List;

public class CategoryAdapter  extends RecyclerView.Adapter<CategoryViewHolder> {
    public static final String DRAWABLE = "drawable";
    private static final String ICON_CATEGORY = "icon_category_";
    private final Resources mResources;
    private final Activity mActivity;
    private final List<ItemPlacesCategory> labels;
    Intent it;
    Integer[] categoryIcons;

    public CategoryAdapter(final Activity activity, final List<ItemPlacesCategory> labels) {
        mResources = activity.getResources();
        mActivity = activity;
        this.labels = labels;
        // A single Intent is shared by every card. Each click overwrites the two extras before
        // starting the activity, so the values of the clicked item are the ones sent.
        it=new Intent(activity.getApplicationContext(), Places_List_Activity.class);
        // Icons are indexed by adapter position, so this array needs at least as many entries as
        // labels.
        categoryIcons= Constants.categoryIcons;
    }
    @Override
    public CategoryViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_place_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder viewHolder, final int position) {
        final ItemPlacesCategory item = labels.get(position);
        // The listener is set again on every bind because holders are recycled; it captures the
        // item for the current position.
        viewHolder.placesCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                it.putExtra("CategoryId", item.get_id());
                it.putExtra("CategoryTitle", item.getName());
                mActivity.startActivity(it);
            }
        });
        viewHolder.title.setText(item.getName());
        viewHolder.icon.setImageResource(categoryIcons[position]);
        // Only these five theme names set a colour; any other value leaves the card background
        // unchanged.
        switch (item.getTheme()) {
            case "green":
                viewHolder.placesCardView.setCardBackgroundColor(mResources.getColor(R.color.green));
                break;
            case "yellow":
                viewHolder.placesCardView.setCardBackgroundColor(mResources.getColor(R.color.yellow));
                break;
            case "red":
                viewHolder.placesCardView.setCardBackgroundColor(mResources.getColor(R.color.red));
                break;
            case "purple":
                viewHolder.placesCardView.setCardBackgroundColor(mResources.getColor(R.color.purple));
                break;
            case "blue":
                viewHolder.placesCardView.setCardBackgroundColor(mResources.getColor(R.color.blue));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return labels.size();
    }

}
