/*
 * Stand-in for MPAndroidChart 2.x's Legend (not served by any registry): keeps its position.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        /**
         * Only one position, unlike MPAndroidChart's full set.
         */
        RIGHT_OF_CHART
    }

    private LegendPosition mPosition = LegendPosition.RIGHT_OF_CHART;

    public void setPosition(LegendPosition pos) {
        mPosition = pos;
    }
}
