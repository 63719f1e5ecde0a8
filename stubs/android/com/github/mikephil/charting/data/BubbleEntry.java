/*
 * Stand-in for MPAndroidChart 2.x's BubbleEntry (not served by any registry): a value and a bubble size at
 * an x index.
 */
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {

    private final float mSize;

    public BubbleEntry(int xIndex, float val, float size) {
        super(val, xIndex);
        mSize = size;
    }
}
