/*
 * Launches the app through the package's launcher intent under Robolectric with native graphics,
 * after TestSupport.server() has pointed the http proxy at the test web server, and waits until no
 * SwipeRefreshLayout in the window is refreshing. It then visits each ViewPager page in turn. For
 * each page it prints the title and the visible, non-empty texts of that page's fragment view, and
 * writes a PNG of the whole decor view into the target directory. refreshing and texts are both
 * depth-first walks of the view tree. Nothing here asserts on the output; it is printed and saved
 * for reading.
 */
package com.quavidex.travelmyanmar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as Android would (the manifest's launcher intent, inside ApplicationController) with the
 * stand-in web server as the http proxy, then prints what each tab shows and saves a PNG of it under target/.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        // Lets view animations run on the looper clock, as TestSupport.startMain does, so an
        // animation that restarts itself does not replay forever inside setup().
        ShadowView.setUseRealViewAnimations(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launcher intent's component, so whatever the manifest marks as
        // launcher is started; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // await idles the main looper, then sleeps 50 ms, for up to 400 rounds, so the first load
        // has about 20 seconds to stop every refresh spinner.
        TestSupport.await(() -> !refreshing(activity.getWindow().getDecorView()));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            // A condition that is already true makes await idle the main looper exactly once,
            // letting the page switch and any posted work settle before drawing.
            TestSupport.await(() -> true);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + pager.getAdapter().getPageTitle(i));
            StringBuilder shown = new StringBuilder();
            // Only the fragment view for position i is walked, not the whole window, so text from
            // neighbouring pages kept alive by the pager is left out.
            texts(((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView(), shown);
            System.out.println(shown);
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either side
            // is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The page title becomes part of the file name, and FileOutputStream fails if the
            // target directory does not exist.
            File png = new File("target", "tab-" + pager.getAdapter().getPageTitle(i) + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png);
        }
    }

    /**
     * Returns true as soon as any SwipeRefreshLayout in the subtree reports isRefreshing,
     * otherwise false after visiting every descendant.
     */
    private static boolean refreshing(View view) {
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (refreshing(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends each visible TextView's text plus " | " in depth-first order; a view that is not
     * VISIBLE is skipped together with all its children, and empty texts add nothing.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
