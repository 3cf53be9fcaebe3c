/*
 * Two static helpers: a connectivity check and a status normaliser.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network and status text helpers.
 */
public class AppUtils {

    /** Returns true when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        return info != null && info.isConnected();
    }

    /** Returns the status text trimmed and lower-cased, or "" for null. */
    public static String formatStatus(String status) {
        // Example: " Complete " becomes "complete", so callers can compare it with lower-case
        // states.
        return status == null ? "" : status.trim().toLowerCase();
    }
}
