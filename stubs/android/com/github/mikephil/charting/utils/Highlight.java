/*
 * Stand-in for MPAndroidChart 2.x's Highlight (not served by any registry): the selected value's place,
 * handed to OnChartValueSelectedListener; the app reads nothing from it.
 */
package com.github.mikephil.charting.utils;

public class Highlight {
}
