/*
 * Stand-in for MPAndroidChart 2.x's YAxis (not served by any registry): keeps its settings.
 */
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean mEnabled = true;
    private boolean mStartAtZero = true;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }
}
