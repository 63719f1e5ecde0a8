package com.quavidex.travelmyanmar;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared test plumbing: the stand-in web server as the JVM's proxy, and waiting for background work. */
public final class TestSupport {

    /**
     * One server for the whole JVM, shared by every test class.
     */
    private static StandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in web server once for the JVM and points the http proxy settings at it. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick any free port.
            server = StandInServer.start(0);
        }
        // Runs on every call, not only the first, so the proxy is pointed back at the server after
        // a test has pointed it elsewhere.
        return server.useAsProxy();
    }

    /**
     * Starts MainActivity, its tabs' web requests going to the stand-in server, with view animations running on the clock, as on a device: CurrencyFragment's blip
     * restarts itself when it ends, which Robolectric's default animation runner replays forever in setup().
     */
    public static MainActivity startMain() throws IOException {
        server();
        ShadowView.setUseRealViewAnimations(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until {@code done} holds (background threads post their results to it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds with a 50 ms sleep each gives up after roughly 20 s.
        for (int i = 0; i < 400; i++) {
            // The looper idles before the check, so pending main-thread work runs at least once
            // even when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for background work");
    }
}
