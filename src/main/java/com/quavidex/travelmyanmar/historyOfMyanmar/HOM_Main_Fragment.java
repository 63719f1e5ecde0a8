/*
 * Builds the history list screen. It inflates the layout and gives the RecyclerView a vertical
 * LinearLayoutManager. A SimpleAdapter, made from a header view and the Constants title, age and
 * image arrays, is wrapped in a SimpleSectionedRecyclerViewAdapter that adds era headings. That is
 * wrapped again in a RecyclerViewMaterialAdapter. The adapter is set before the view is registered
 * with MaterialViewPagerHelper so that the pager can follow this list's scrolling.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.currency.Constants;

import java.util.ArrayList;
import java.util.List;

public class HOM_Main_Fragment extends Fragment {
    RecyclerView mRecyclerView;
    private RecyclerView.Adapter mHomAdapter;
    SimpleAdapter mAdapter;
    View homHeader;

	/**
	 * Takes no arguments. All of the data comes from the static Constants arrays.
	 */
	public static HOM_Main_Fragment newInstance() {
		return new HOM_Main_Fragment();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.hom_activity_main, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        String title[]= Constants.Title_main_article;
        String age[]= Constants.Title_main_article_age;
        String homIV[]= Constants.homIVlist;


        mRecyclerView = (RecyclerView)view.findViewById(R.id.list);
        // Tells RecyclerView that changes to the items do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Inflated with the RecyclerView as parent only for layout params, and not attached
        // (false), because SimpleAdapter hands it out as the row at position 0. SimpleAdapter
        // rejects a null header.
        homHeader = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.hom_header, mRecyclerView, false);
        mAdapter = new SimpleAdapter(getActivity().getApplicationContext(),homHeader,title,age,homIV);


        // Headings are listed in ascending position order. Position 0 of SimpleAdapter is the
        // header, so position 1 holds article index 0, and the heading at 4 comes before article
        // index 3.
        List<SimpleSectionedRecyclerViewAdapter.Section> sections = new ArrayList<>();
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(1,"Early history (to 9th century)"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(4,"Pagan Dynasty (849–1297)"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(6,"Small kingdoms"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(10,"Toungoo Dynasty (1510–1752)"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(12,"Konbaung Dynasty (1752–1885)"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(16,"British rule"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(18,"Independent Burma"));
        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(21,"Burma to Myanmar"));

        //Add your adapter to the sectionAdapter
        SimpleSectionedRecyclerViewAdapter.Section[] dummy = new SimpleSectionedRecyclerViewAdapter.Section[sections.size()];
        SimpleSectionedRecyclerViewAdapter mSectionedAdapter = new
                SimpleSectionedRecyclerViewAdapter(getActivity(),R.layout.hom_section,R.id.section_text,mAdapter);
        mSectionedAdapter.setSections(sections.toArray(dummy));


        // wrap the sectioned adapter for the material view pager
        mHomAdapter = new RecyclerViewMaterialAdapter(mSectionedAdapter);
        // The doubly wrapped adapter is the one the RecyclerView sees, so its positions differ
        // from SimpleAdapter's.
        mRecyclerView.setAdapter(mHomAdapter);
        // register the recycler view with the material view pager
        MaterialViewPagerHelper.registerRecyclerView(getActivity(), mRecyclerView, null);



	}
}
