/*
 * Shows a Google Maps MapView for one place whose latitude, longitude and title arrive as Intent
 * extras. onCreate first checks for Google Play Services, then reads the extras and wires the back
 * button. It then starts the MapView's lifecycle, initialises the maps library and picks one of
 * two setups. When both coordinates are non-zero it shows a zoomed, tilted camera with a green
 * marker on the place; otherwise it shows a wide view with four shaded circles. The activity's
 * onResume, onPause and onDestroy forward to the MapView, and in either setup a checkbox switches
 * between satellite and normal map types.
 */
package com.quavidex.travelmyanmar.places;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quavidex.travelmyanmar.R;

/**
 * Activity that owns the MapView and forwards its lifecycle calls to it.
 */
public class MapView_Activity extends Activity {

    /**
     * Set by whichever setup method runs; the checkbox listeners switch the map type through this
     * field.
     */
    private GoogleMap googleMap;
    /**
     * Static, so these values are shared by every instance of this activity and stay in place
     * between launches within the same process.
     */
    private static double latitude, longitude;
    private static String placeTitle;
    ImageView back;
    CheckBox checkbox_map;
    MapView mMapView;
    /**
     * Built once in onCreate from the coordinates and used by normalMapView for both the marker
     * and the camera target.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_mapview);

        // The dialog from this check does not stop onCreate, so the rest of the setup still runs
        // while it is showing.
        checkGooglePlayServices();


        Intent i = getIntent();

        //Receive data using Intent
        if (i != null) {
            Bundle b = i.getExtras();
            if (i != null) {
                // Bundle.getDouble returns 0.0 for a missing key, which leads to the circle view
                // chosen below.
                latitude = b.getDouble("latitude");
                longitude = b.getDouble("longitude");
                placeTitle = b.getString("placeTitle");
            }
        }
        latLng = new LatLng(latitude, longitude);

        back = (ImageView) findViewById(R.id.map_view_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        checkbox_map = (CheckBox) findViewById(R.id.checkBox_Map);

        mMapView = (MapView) findViewById(R.id.map);
        // MapView must receive onCreate with the saved state before it can be used.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume(); // needed to get the map to display immediately

        try {
            // Initialising the maps library prepares the factories used below, such as
            // BitmapDescriptorFactory and CameraUpdateFactory; a failure is printed and setup
            // carries on.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both coordinates must be non-zero for the single-place view; for example, (16.8, 0) or a
        // missing pair (0, 0) goes to circleMapView.
        if((latitude != 0) & (longitude != 0)){
            normalMapView();
        }
        else{
            circleMapView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView resumes after the activity does, the reverse of the order used in onPause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity, mirroring onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the MapView before the activity is destroyed.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Sets up the single-place map: a green marker titled with placeTitle at latLng, the full set
     * of UI controls, and a camera animated onto the place.
     */
    private void normalMapView(){
        // getMap can return null when the map is not available, in which case nothing below is
        // configured.
        googleMap = mMapView.getMap();

        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            MarkerOptions marker = new MarkerOptions().position(latLng).title(placeTitle);
            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));

            // Turns on the device-location layer that the My Location button enabled below acts
            // on.
            googleMap.setMyLocationEnabled(true);

            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);

            // Zoom 15 gives a close view centred on the place, tilted 30 degrees from straight
            // down.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng) // Center Set
                    .zoom(15.0f) // Zoom
                    .tilt(30) // Set the camera tilt to 30 degrees
                    .build(); // Creates a CameraPosition from the builder


            // Animates from the current camera to the place instead of jumping there.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            googleMap.addMarker(marker);

            // The listener is attached only once googleMap is non-null, so toggling the checkbox
            // always reaches a live map.
            checkbox_map.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) { //if checkbox is on
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE); // Sets the map type to be "satellite"
                    } else { //if checkbox is off
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); // Sets the map type to be "normal"
                    }
                }
            });
        }
    }

    /**
     * Sets up the overview map used when no usable coordinates were passed: four fixed circles and
     * a wide camera centred on the first of them.
     */
    private void circleMapView(){
        // Four fixed centres, one for each circle drawn below.
        LatLng LatLngYgn = new LatLng(16.773113, 96.159552);
        LatLng LatLngMdy = new LatLng(22.0123172, 96.1085113);
        LatLng LatLngMyeik = new LatLng(13.030931, 98.626515);
        LatLng LatLngMyintKyiNa = new LatLng(25.064058, 96.759455);

        googleMap = mMapView.getMap();

        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            MarkerOptions marker = new MarkerOptions().position(LatLngYgn).title(placeTitle);
            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));

            googleMap.setMyLocationEnabled(true);

            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);

            // Zoom 4 is a wide view centred on LatLngYgn, with no tilt.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(LatLngYgn) // Center Set
                    .zoom(4.0f) // Zoom
                    .build(); // Creates a CameraPosition from the builder


            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // Circle radii are in metres, so 300000 draws a 300 km circle; all four circles share
            // the same fill colour, stroke colour and 5-pixel stroke.
            CircleOptions circleOptions = new CircleOptions()
                    .center(LatLngYgn).radius(300000).fillColor(Color.parseColor("#4000ABFF")).strokeColor(Color.parseColor("#4000FF80")).strokeWidth(5);
            CircleOptions circleOptionsMdy = new CircleOptions()
                    .center(LatLngMdy).radius(400000).fillColor(Color.parseColor("#4000ABFF")).strokeColor(Color.parseColor("#4000FF80")).strokeWidth(5);
            CircleOptions circleOptionsMyeik = new CircleOptions()
                    .center(LatLngMyeik).radius(380000).fillColor(Color.parseColor("#4000ABFF")).strokeColor(Color.parseColor("#4000FF80")).strokeWidth(5);
            CircleOptions circleOptionsMyintKyiNa = new CircleOptions()
                    .center(LatLngMyintKyiNa).radius(300000).fillColor(Color.parseColor("#4000ABFF")).strokeColor(Color.parseColor("#4000FF80")).strokeWidth(5);

            // The circles are drawn in this order, so later circles sit on top of earlier ones
            // where they overlap.
            googleMap.addCircle(circleOptions);
            googleMap.addCircle(circleOptionsMdy);
            googleMap.addCircle(circleOptionsMyeik);
            googleMap.addCircle(circleOptionsMyintKyiNa);

            checkbox_map.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) { //if checkbox is on
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE); // Sets the map type to be "satellite"
                    } else { //if checkbox is off
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); // Sets the map type to be "normal"
                    }
                }
            });

        }
    }

    /**
     * Asks Google Play Services for its status on this device; any result other than SUCCESS shows
     * a dialog that cannot be dismissed by tapping outside it, and its OK button closes the
     * activity.
     */
    protected void checkGooglePlayServices() {
        int checkGooglePlayServices = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());
        if (checkGooglePlayServices
                != ConnectionResult.SUCCESS) {
            // google play services is missing
            /*
             * Returns status code indicating whether there was an error. Can be
             * one of following in ConnectionResult: SUCCESS, SERVICE_MISSING,
             * SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED, SERVICE_INVALID.
             */

            // Showing status
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set title
            alertDialogBuilder.setTitle("Install Google Play Services");
            // set dialog message
            alertDialogBuilder
                    .setMessage("This function relies on Google Play Services, Please install and come back to test again.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        // Finishes the activity first, then dismisses the dialog.
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, close current activity
                            finish();
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }
}
