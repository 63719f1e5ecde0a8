/*
 * Stand-in for Google Maps Android API v1's MapView (play-services-maps; its renderer is a Google service that
 * is not rebuilt here): a plain View that holds one GoogleMap keeping what the app tells it.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Never null here; Google's can return null.
     */
    public GoogleMap getMap() {
        return map;
    }
}
