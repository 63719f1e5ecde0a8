/*
 * Shows the about screen with a fade transition and its own toolbar as the action bar. Back does
 * not return through the back stack: it closes this screen and starts a new main screen.
 */
package com.quavidex.travelmyanmar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class Activity_About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_about);
        this.setTitle("About");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_about));
    }

    @Override
    public void onBackPressed() {
        // Finishing first keeps a second about screen from staying under the new main screen,
        // because MainActivity finishes itself before it opens this one.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
