/*
 * Wraps another RecyclerView adapter and slips header rows in between its items. Headers are given
 * as base-item positions. setSections sorts them and works out where each header lands in the
 * combined list, and each position lookup either finds a header or maps back to the base adapter's
 * own position. Any change in the wrapped adapter triggers a full refresh of this one, since every
 * position after a change may shift.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MAX_VALUE is picked so that it cannot clash with the small view types a base adapter
     * usually returns. onCreateViewHolder uses it to tell headers from items.
     */
    private static final int SECTION_TYPE = Integer.MAX_VALUE;
    private final int mSectionResourceId;
    private final int mTextResourceId;
    private final LayoutInflater mLayoutInflater;
    private final RecyclerView.Adapter mBaseAdapter;
    /**
     * Empty until setSections, so by default this adapter shows the base items unchanged.
     */
    private Section[] mSections = new Section[0];

    public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView.Adapter baseAdapter) {
        mLayoutInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mTextResourceId = textResourceId;
        mBaseAdapter = baseAdapter;
        // A change of any kind in the base adapter becomes notifyDataSetChanged. Range notices
        // cannot be passed through, because their positions exclude headers.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * firstPosition is the base-item position the header comes before. sectionedPosition is its
     * row in the combined list, filled in by setSections.
     */
    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = (TextView) view.findViewById(textResourceId);
        }
    }

    public void setSections(Section[] sections) {
        // Sorts the caller's array in place and keeps it, so later changes to that array affect
        // this adapter. The subtraction compare works for the non-negative positions used here.
        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return a.firstPosition - b.firstPosition;
            }
        });
        for (int i = 0; i < sections.length; i++) {
            // Each header moves down by the number of headers before it. For example, headers at
            // base positions 0 and 3 land at rows 0 and 4. Two headers with the same firstPosition
            // land on consecutive rows.
            sections[i].sectionedPosition = sections[i].firstPosition + i;
        }
        mSections = sections;
        notifyDataSetChanged();
    }

    /**
     * Linear scan. It returns null when the row is a base item.
     */
    private Section sectionAt(int position) {
        for (Section section : mSections) {
            if (section.sectionedPosition == position) {
                return section;
            }
        }
        return null;
    }

    /**
     * Subtracts the number of headers at or above the row. With headers at rows 0 and 4, row 5
     * gives offset 2 and base position 3, and row 2 gives offset 1 and base position 1. The loop
     * stops early because the sections are sorted.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        int offset = 0;
        for (Section section : mSections) {
            if (section.sectionedPosition > sectionedPosition) {
                break;
            }
            offset++;
        }
        return sectionedPosition - offset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            return new SectionViewHolder(mLayoutInflater.inflate(mSectionResourceId, parent, false), mTextResourceId);
        }
        return mBaseAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        if (section != null) {
            ((SectionViewHolder) holder).title.setText(section.title);
        } else {
            // The base adapter is bound at its own position. Its holders never see header rows.
            mBaseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return sectionAt(position) != null ? SECTION_TYPE : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        // Total rows are the base items plus one per header, so a header placed past the last item
        // still counts and is shown.
        return mBaseAdapter.getItemCount() + mSections.length;
    }
}
