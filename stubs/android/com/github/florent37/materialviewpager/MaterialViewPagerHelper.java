/*
 * Stand-in for MaterialViewPager's MaterialViewPagerHelper (com.github.florent37:materialviewpager, not served
 * by any registry). The real one ties each tab's scrolling view to the pager's animated header; this app
 * shows a plain pager, so registering only attaches the listener or callbacks that the caller hands in.
 */
package com.github.florent37.materialviewpager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

public class MaterialViewPagerHelper {

    public static void registerRecyclerView(Activity activity, RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        if (onScrollListener != null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public static void registerScrollView(Activity activity, ObservableScrollView scrollView, ObservableScrollViewCallbacks callbacks) {
        if (callbacks != null) {
            scrollView.setScrollViewCallbacks(callbacks);
        }
    }
}
