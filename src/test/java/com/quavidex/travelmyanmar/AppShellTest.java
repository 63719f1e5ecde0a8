/*
 * Robolectric tests of the app shell. They check the main screen's four tabs and their fragments,
 * drawer navigation to the about screen and back from feedback, the feedback screen's empty-text
 * check and email intent, and the about text. drawerList finds each screen's drawer list, because
 * the two screens use different fragment ids.
 */
package com.quavidex.travelmyanmar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavidex.travelmyanmar.currency.CurrencyFragment;
import com.quavidex.travelmyanmar.historyOfMyanmar.HOM_Main_Fragment;
import com.quavidex.travelmyanmar.places.Category_Place_Fragment;
import com.quavidex.travelmyanmar.weather.model.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Test
    public void mainActivityStartsWithItsFourTabs() throws Exception {
        MainActivity activity = TestSupport.startMain();
        // Confirms that the manifest's application class ran, since ImageLoader is only
        // initialised in its onCreate.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationController);
        assertTrue(ImageLoader.getInstance().isInited());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        Class<?>[] fragments = {Category_Place_Fragment.class, HOM_Main_Fragment.class, CurrencyFragment.class, WeatherFragment.class};
        String[] titles = {"Places", "History", "Currency", "Weather"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            // instantiateItem goes through the adapter's getItem, so this checks which fragment
            // type is created for each position.
            assertTrue(fragments[i].isInstance(pager.getAdapter().instantiateItem(pager, i)));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = TestSupport.startMain();
        // Row 2 should open the about screen, and displayView finishes main before starting it.
        shadowOf(drawerList(main)).performItemClick(2);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_About.class.getName(), about.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Activity_FeedBack feedback = Robolectric.buildActivity(Activity_FeedBack.class).setup().get();
        // On the feedback screen's own drawer, row 0 leads back to MainActivity.
        shadowOf(drawerList(feedback)).performItemClick(0);
        assertEquals(MainActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackChecksForTextThenSendsAnEmailIntent() {
        Activity_FeedBack activity = Robolectric.buildActivity(Activity_FeedBack.class).setup().get();
        activity.findViewById(R.id.button_email).performClick();
        // With no text, only a toast is shown and no confirm dialog opens.
        assertEquals("Empty Text , Please write to send Email !!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.editText_feedback)).setText("Great app");
        activity.findViewById(R.id.button_email).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the dialog's button click posted, so the chooser intent
        // has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual mailto intent as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("feedback@app.example", email.getData().getSchemeSpecificPart());
        assertEquals("Great app", email.getStringExtra(Intent.EXTRA_TEXT));
        // The feedback field is cleared after sending.
        assertEquals("", ((EditText) activity.findViewById(R.id.editText_feedback)).getText().toString());
    }

    @Test
    public void aboutShowsWhatTheAppIs() {
        Activity_About activity = Robolectric.buildActivity(Activity_About.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.about_text)).getText().toString();
        assertTrue(text.startsWith("Travel Myanmar is a pocket guide"));
    }

    /**
     * The drawer fragment id differs between the main and feedback layouts. The cast relies on the
     * fragment's root view being the list, as FragmentDrawer.onCreateView returns.
     */
    private static ListView drawerList(android.support.v4.app.FragmentActivity activity) {
        return (ListView) activity.getSupportFragmentManager().findFragmentById(
                activity instanceof MainActivity ? R.id.fragment_navigation_drawer : R.id.fragment_navigation_drawer_feedback).getView();
    }
}
