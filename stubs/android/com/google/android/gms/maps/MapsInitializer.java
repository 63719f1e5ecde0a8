/* Stand-in for Google Maps v1's MapsInitializer: nothing to set up without the Maps service. */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
