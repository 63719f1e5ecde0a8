/*
 * Stand-in for MPAndroidChart 2.x's BubbleData (not served by any registry): keeps the x labels, the data
 * sets and the value styling.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BubbleData {

    private final List<String> mXVals;
    private final List<BubbleDataSet> mDataSets;
    private float mValueTextSize;
    private int mValueTextColor;
    private float mHighlightCircleWidth;

    public BubbleData(List<String> xVals, List<BubbleDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<BubbleDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setHighlightCircleWidth(float width) {
        mHighlightCircleWidth = width;
    }
}
