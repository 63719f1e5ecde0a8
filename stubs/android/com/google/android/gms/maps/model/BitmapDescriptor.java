/* Stand-in for Google Maps v1's BitmapDescriptor: the marker hue it stands for. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
