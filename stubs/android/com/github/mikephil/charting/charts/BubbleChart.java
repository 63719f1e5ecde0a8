/*
 * Stand-in for MPAndroidChart 2.x's BubbleChart (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): a plain View that keeps the data and settings it is given; it draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BubbleChart extends View {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private BubbleData mData;
    private String mDescription;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private int mMaxVisibleCount = 100;
    private int mAnimationMillisX;
    private int mAnimationMillisY;

    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    /**
     * The listener is only stored. MPAndroidChart calls it when a value is selected, and this stub
     * never calls it.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(BubbleData data) {
        mData = data;
    }

    public BubbleData getData() {
        return mData;
    }

    /**
     * Only stores the durations. MPAndroidChart's animateXY animates the chart and redraws it,
     * while this stub starts nothing.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimationMillisX = durationMillisX;
        mAnimationMillisY = durationMillisY;
    }
}
