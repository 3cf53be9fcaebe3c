/*
 * Keeps one FeedServer over the stubs/feed folder, created on the first start call and reused
 * afterwards, and stores its address plus "/settings/" as the app's "settings_url" so the app's
 * settings requests reach it; idleUntil then drains the Robolectric main looper every 10 ms until
 * the feed's answers arrive.
 */
package com.ixdelix.buzzlivenow;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import stubs.FeedServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the feed replacement on 127.0.0.1 and waiting for its answers on the main looper. */
public class Feed {
    public static FeedServer server;

    /** Starts the feed server once and points the stored "settings_url" at it. */
    public static FeedServer start(Context context) throws Exception {
        if (server == null) {
            server = new FeedServer(new File("stubs/feed"));
        }
        PrefsHelper.putString(context, "settings_url", server.address + "/settings/");
        return server;
    }

    /** Runs the main looper until done, for at most 10 seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // A timeout does not throw: the loop simply ends and leaves the failure to the caller's
        // asserts.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last drain runs even after a timeout, so work posted during the final sleep still
        // runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
