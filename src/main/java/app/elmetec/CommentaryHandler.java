/*
 * Runs ElmeTecFragment's redraw and reload requests on the main thread, so code on any thread can
 * post message 2 while the fragment's views are only touched here. A redraw takes the fragment's
 * data or, if it has none yet, the cached object for its commentary url, fills the score views and
 * passes the score map to the mini score panel.
 */
package app.elmetec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.data.ElmeTecData;

/**
 * Message 2 of ElmeTecFragment: with "auto.refresh" in its data the commentary is loaded again,
 * otherwise the page is redrawn from the loaded data.
 */
public class CommentaryHandler extends Handler {

    public ElmeTecFragment fragment;

    public CommentaryHandler(ElmeTecFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nothing to draw on once the fragment lost its activity or view
        if (fragment.activity == null || fragment.rootView == null) {
            return;
        }
        if (msg.what != 2) {
            return;
        }
        try {
            // getData gives an empty bundle for a message sent without data, so such a message
            // redraws.
            if (msg.getData().getBoolean("auto.refresh", false)) {
                fragment.loadCommentary();
            } else {
                if (fragment.elmeTecData == null) {
                    // Stays null until a load of this url has been stored, and then nothing is
                    // drawn.
                    fragment.elmeTecData = ElmeTecData.forUrl(fragment.commentaryUrl);
                }
                if (fragment.elmeTecData != null) {
                    fragment.populateScores();
                    if (fragment.scoreValues != null && fragment.miniscoreFragment != null) {
                        fragment.miniscoreFragment.updateScores(fragment.scoreValues);
                    }
                }
            }
        } catch (Exception e) {
            // A failure while drawing is only printed, so one bad message does not stop later
            // ones.
            e.printStackTrace();
        }
    }
}
