/*
 * Keeps one Volley queue, created on first use, and sends string requests through it.
 */
package app.util.network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdelix.buzzlivenow.MyReleaseApplication;

/**
 * Loads feed texts through the app's one Volley queue.
 */
public class CommentaryLoader {

    public static RequestQueue queue;

    public static RequestQueue getQueue() {
        if (queue == null) {
            // The queue is built on first use, so MyReleaseApplication.instance must be set by
            // then.
            queue = Volley.newRequestQueue(MyReleaseApplication.instance);
        }
        return queue;
    }

    /** method is one of Volley's Request.Method values. */
    public static void load(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int method) {
        StringRequest request = new StringRequest(method, url, listener, errorListener);
        // Caching is off, so every refresh asks the server again instead of answering from
        // Volley's cache.
        request.setShouldCache(false);
        getQueue().add(request);
    }
}
