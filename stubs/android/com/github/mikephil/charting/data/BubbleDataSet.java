/*
 * Stand-in for MPAndroidChart 2.x's BubbleDataSet (not served by any registry): keeps its entries, label,
 * colour and whether values are drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BubbleDataSet {

    private final List<BubbleEntry> mYVals;
    private final String mLabel;
    private int mColor;
    private boolean mDrawValues = true;

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public List<BubbleEntry> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color, int alpha) {
        mColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
