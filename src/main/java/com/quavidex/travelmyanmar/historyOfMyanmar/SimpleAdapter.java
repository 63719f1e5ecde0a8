/*
 * A RecyclerView adapter whose position 0 is a prebuilt header view, followed by one row per
 * article. Each row shows a circular image, a title and an age taken from three parallel lists
 * copied from the input arrays. Item position p maps to list index p - 1. Tapping a row starts
 * DetailHistoryActivity with that index under "HOMposition", through a single Intent reused for
 * every click.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavidex.travelmyanmar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder>{

    /**
     * getItemViewType picks between these two types by position alone: 0 for the header, 1 for
     * everything else.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;
    private final Context mContext;
    private final View header;
    private List<String> mData;
    private List<String> mAge;
    private List<String> mhomIV;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    Intent i;

    /**
     * header must not be null. age and homIV are read with the same index as data, so they need at
     * least as many entries as data.
     */
    public SimpleAdapter(Context context,View header, String data[],String age[],String homIV[]) {
        mContext = context;
        if (header == null) {
            throw new IllegalArgumentException("header may not be null");
        }
        this.header = header;
        if (data!=null){
            mData=new ArrayList<>(Arrays.asList(data));
            mAge=new ArrayList<>(Arrays.asList(age));
            mhomIV= new ArrayList<>(Arrays.asList(homIV));
        }else{
            mData=new ArrayList<>();
            mData=new ArrayList<>();
        }

         // Built once and reused, with each click overwriting "HOMposition" before starting.
         // FLAG_ACTIVITY_NEW_TASK is set because the fragment passes an application context, and
         // starting an activity from a non-Activity context needs that flag.
         i=new Intent(context, DetailHistoryActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // set image view loader
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.icon_category_tours)
                .showImageOnFail(R.drawable.icon_category_attractions)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder;
        // The header type always gets a holder around the one header instance instead of a freshly
        // inflated view.
        if (viewType == ITEM_VIEW_TYPE_HEADER){
            // the header view is passed in already inflated,
            // so we can just create the holder from this view
            holder = new SimpleViewHolder(header);

        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.hom_simple_item, parent, false);

            holder = new SimpleViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder,final int position) {
        if (!isHeader(position)){
            // Shifts by one for the header: adapter position 3 reads list index 2.
            imageLoader.displayImage(mhomIV.get(position-1),holder.homIV,options);
            holder.title.setText(mData.get(position-1));
            holder.age_textView.setText(mAge.get(position-1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the click sends the same p -
                    // 1 index that the row displays.
                    i.putExtra("HOMposition", position - 1);
                    mContext.startActivity(i);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row. With no data, the list shows only the header.
        return mData.size() +1 ;
    }

    /**
     * findViewById returns null for ids missing from the header layout. Those fields are never
     * read for position 0, because onBindViewHolder skips the header.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView age_textView;
        public final CircularImageView homIV;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.simple_text);
            age_textView= (TextView) itemView.findViewById(R.id.age_textView);
            homIV= (CircularImageView)itemView.findViewById(R.id.homIV);
        }
    }



}
