/*
 * Both outcomes carry the loaded url, so one receiver can tell several loads apart.
 */
package app.util.network;

/**
 * Receives the end of a feed load.
 */
public interface CommentaryCallback {
    void onLoadSuccess(String url);

    void onLoadError(String url);
}
