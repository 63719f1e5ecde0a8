/*
 * Process-wide application object. Its onCreate stores the single instance and sets up the shared
 * image loader before any activity runs. It also lends out one lazily built Volley request queue
 * and a cache of analytics trackers. Other code reaches all of this through getInstance, which
 * returns null until onCreate has run.
 */
package com.quavidex.travelmyanmar;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

public class ApplicationController extends Application {

    public static final String TAG = ApplicationController.class.getSimpleName();
    private static ApplicationController sInstance;
    private RequestQueue mRequestQueue;

    public enum TrackerName {
        APP_TRACKER
    }

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once when the process starts. Static callers depend on this assignment happening
        // before they use getInstance.
        sInstance = this;
        // The image loader must be initialised before use. PlacesImageGridView calls
        // ImageLoader.getInstance() and relies on this one default setup.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }

    public static synchronized ApplicationController getInstance() {
        return sInstance;
    }

    /**
     * Builds the queue on the first call and returns that same queue on every later call.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so Volley can find all of the app's queued requests by
        // TAG as one group.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Creates at most one tracker per name: the first call builds it from the ga_trackingId
     * string, and later calls return the cached one. Synchronized so that two threads cannot both
     * create and store a tracker for the same name.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTrackers.put(trackerId, analytics.newTracker(getString(R.string.ga_trackingId)));
        }
        return mTrackers.get(trackerId);
    }
}
