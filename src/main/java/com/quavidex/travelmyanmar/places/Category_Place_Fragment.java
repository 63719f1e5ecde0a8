/*
 * Shows the place categories as a two-column grid inside a material view pager tab. onCreateView
 * creates the database helper and inflates the layout. onViewCreated then finds the RecyclerView,
 * fills it through updateList, and installs a grid manager whose span lookup gives some rows one
 * full-width cell and others two half-width cells. updateList wraps the category adapter in the
 * pager library's material adapter and registers the list with the pager helper, and onResume asks
 * that adapter to redraw.
 */
package com.quavidex.travelmyanmar.places;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.adapter.CategoryAdapter;
import com.quavidex.travelmyanmar.places.dataSource.PlacesDataBaseHelper;
import com.quavidex.travelmyanmar.places.model.ItemPlacesCategory;

import java.util.List;

/**
 * Fragment that owns the category list view, its adapter and the grid manager; all three are set
 * up in onViewCreated and reused afterwards.
 */
public class Category_Place_Fragment extends Fragment {

    //Recycler Items Variables
    List<ItemPlacesCategory> categoryLists = null;
    RecyclerView recyclerView;
    /**
     * Holds the RecyclerViewMaterialAdapter wrapper, not the inner CategoryAdapter; onResume
     * notifies this wrapper.
     */
    private RecyclerView.Adapter mAdapter;

    //Retrieve data from database
    PlacesDataBaseHelper dataBase;

    //Fixing grid layout weight
    GridLayoutManager manager;

    public static Category_Place_Fragment newInstance() {
        Category_Place_Fragment fragment = new Category_Place_Fragment();
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        dataBase = new PlacesDataBaseHelper(getActivity().getApplicationContext());
        return inflater.inflate(R.layout.fragment_places_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.places_recycler_view);

        // Must run after recyclerView is assigned, because updateList calls setAdapter on it.
        updateList();

        recyclerView.setHasFixedSize(true);

        // Two spans per row, so the span lookup below returns either 2 for a full-width cell or 1
        // for half a row.
        manager = new GridLayoutManager(getActivity().getApplicationContext(), 2);

        // Positions 0, 1, 4 and 7 take the whole row, while 2-3, 5-6 and 8-9 pair up, giving rows:
        // full, full, half+half, full, half+half, full, half+half.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 2;
                    case 1:
                        return 2;
                    case 2:
                        return 1;
                    case 3:
                        return 1;
                    case 4:
                        return 2;
                    case 5:
                        return 1;
                    case 6:
                        return 1;
                    case 7:
                        return 2;
                    case 8:
                        return 1;
                    case 9:
                        return 1;
                    default:
                        break;
                }
                return 0;
            }
        });

        recyclerView.setLayoutManager(manager);
    }

    public void updateList() {

        // When the helper returns null, no adapter is created and the grid is left without rows.
        categoryLists = PlacesDataBaseHelper.getCategories(getActivity().getApplicationContext(), true);

        if (categoryLists != null) {

            // The category adapter is wrapped so the material pager library can manage the list's
            // scrolling together with the pager header.
            mAdapter = new RecyclerViewMaterialAdapter(new CategoryAdapter(getActivity(), categoryLists));

            recyclerView.setAdapter(mAdapter);
            // Ties the list's scroll to the pager helper for this activity; the null argument
            // passes no extra scroll listener.
            MaterialViewPagerHelper.registerRecyclerView(getActivity(), recyclerView, null);
        }
    }

    @Override
    public void onResume() {
        // Redraws the rows each time the fragment returns to the foreground, relying on updateList
        // having set mAdapter.
        mAdapter.notifyDataSetChanged();
        super.onResume();
    }
}
