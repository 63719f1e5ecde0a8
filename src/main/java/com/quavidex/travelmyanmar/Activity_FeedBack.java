/*
 * Shows a feedback screen with a text box and navigation drawer, and turns the typed text into an
 * email that the user confirms before sending. onCreate wires up the toolbar, drawer and send
 * button, then records a screen view with the analytics tracker held by the application object.
 * Pressing the button checks the text, DialogBoxEmail shows it for confirmation, and the dialog's
 * Send button hands it to an email app through a chooser. Back presses and drawer picks both
 * finish this activity and start another one, rather than returning through the back stack.
 */
package com.quavidex.travelmyanmar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quavidex.travelmyanmar.NavigationDrawer.FragmentDrawer;

public class Activity_FeedBack extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    private FragmentDrawer fragmentDrawer;
    private Toolbar toolbar;

    EditText edittext;
    Button btn_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default opening transition with the fade-in and fade-out animations.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_feedback);

        this.setTitle("Feedback");
        toolbar = (Toolbar) findViewById(R.id.toolbar_feedback);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setHomeButtonEnabled(true);
            }

            // navigation drawer fragment instance
            fragmentDrawer = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer_feedback);
            // setUp takes the drawer's own fragment id, the DrawerLayout and the toolbar; the
            // listener set on the next line sends item taps to onDrawerItemSelected.
            fragmentDrawer.setUp(R.id.fragment_navigation_drawer_feedback, (DrawerLayout) findViewById(R.id.drawer_layout_feedback), toolbar);
            fragmentDrawer.setDrawerListener(this);

            edittext = (EditText) findViewById(R.id.editText_feedback);
            btn_email = (Button) findViewById(R.id.button_email);
            btn_email.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final String feedback = edittext.getText().toString();
                    // Only a zero-length string is refused here; text made only of spaces still
                    // goes on to the confirmation dialog.
                    if (feedback.length() == 0) {
                        Toast.makeText(getApplicationContext(), "Empty Text , Please write to send Email !!", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogBoxEmail(feedback);

                    }
                }
            });
        }


        // Get tracker.
        Tracker t = ((ApplicationController) this.getApplication()).getTracker(
                ApplicationController.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("FeedBack Activity");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onBackPressed(){
        // Finishing first and then starting MainActivity sends Back to the main screen, whatever
        // screen came before this one.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    private void displayView(int position) {
        Intent i = null;
        switch (position) {
            case 0:
                i = new Intent(this, MainActivity.class);
                break;
            case 1:
                i = new Intent(this, Activity_FeedBack.class);
                break;
            case 2:
                i = new Intent(this, Activity_About.class);
                break;
        }
        // Positions 0, 1 and 2 map to the main, feedback and about screens; picking feedback
        // starts a fresh copy of this activity after the current one is finished.
        finish();
        startActivity(i);
    }


    private void DialogBoxEmail(String message){
        // Copied into a final local so the anonymous Send listener can read it.
        final String text = message;

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Pleace check below to send");
        dialog.setMessage(text);
        dialog.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // ACTION_SENDTO with a mailto Uri limits the choice to email apps; the subject
                    // is fixed and the body is the confirmed text.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@app.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Travel Myanmar App");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    // The box is cleared only after the chooser starts without throwing; if any
                    // exception is caught, the text stays in the box so the user can try again.
                    edittext.setText("");
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Email sent fail,please try again later!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Cancel passes a null listener, so it just dismisses the dialog and keeps the typed text.
        dialog.setNegativeButton("Cancel", null);
        AlertDialog alert = dialog.create();
        alert.show();

    }
}
