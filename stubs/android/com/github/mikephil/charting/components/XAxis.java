/*
 * Stand-in for MPAndroidChart 2.x's XAxis (not served by any registry): keeps its position.
 */
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        /**
         * Only BOTTOM here; MPAndroidChart offers more positions.
         */
        BOTTOM
    }

    private XAxisPosition mPosition;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
