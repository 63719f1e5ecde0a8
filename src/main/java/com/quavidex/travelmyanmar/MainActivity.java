/*
 * Main screen. It wires a navigation drawer to the toolbar and fills a ViewPager with four tabs:
 * places, history, currency and weather. The drawer reports clicks back through
 * FragmentDrawerListener, and displayView turns a drawer position into another screen. When it
 * switches screens it finishes itself, so the feedback and about screens have to start a new main
 * screen to come back.
 */
package com.quavidex.travelmyanmar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quavidex.travelmyanmar.NavigationDrawer.FragmentDrawer;
import com.quavidex.travelmyanmar.currency.CurrencyFragment;
import com.quavidex.travelmyanmar.historyOfMyanmar.HOM_Main_Fragment;
import com.quavidex.travelmyanmar.places.Category_Place_Fragment;
import com.quavidex.travelmyanmar.weather.model.WeatherFragment;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    private static final String[] TAB_TITLES = {"Places", "History", "Currency", "Weather"};
    private FragmentDrawer fragmentDrawer;
    private Toolbar toolbar;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The drawer fragment is declared in the layout, so it already exists after
        // setContentView. setUp finds its container by the same id.
        fragmentDrawer = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        fragmentDrawer.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        // Must be set before the user can tap a drawer item, because the drawer calls this
        // listener without checking it.
        fragmentDrawer.setDrawerListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With a limit of three, all four pages stay alive once they are created. Switching tabs
        // then never destroys and rebuilds a fragment.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions follow TAB_TITLES order. Position 3, and anything past it, falls to
                // default. A fifth title added without its own case would therefore show another
                // WeatherFragment.
                switch (position) {
                    case 0:
                        return Category_Place_Fragment.newInstance();
                    case 1:
                        return HOM_Main_Fragment.newInstance();
                    case 2:
                        return CurrencyFragment.newInstance();
                    default:
                        return WeatherFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                // The page count comes from the titles array, so getPageTitle never indexes past
                // its end.
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * Drawer position 1 opens feedback and position 2 opens about. Any other position, such as 0,
     * leaves i null and does nothing.
     */
    private void displayView(int position) {
        Intent i = null;
        switch (position) {
            case 1:
                i = new Intent(this, Activity_FeedBack.class);
                break;
            case 2:
                i = new Intent(this, Activity_About.class);
                break;
        }
        if (i != null) {
            // Finishing before starting removes the main screen from the back stack. The target
            // screen's back handling then has to start MainActivity again.
            finish();
            startActivity(i);
        }
    }
}
