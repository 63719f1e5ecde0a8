package com.quavidex.travelmyanmar.weather.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user
 */
public class CustomToast {

    /**
     * The duration is always LENGTH_SHORT, and the message is shown exactly as given.
     */
    public void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
