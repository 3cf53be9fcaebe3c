/*
 * Runs OverByOverFragment's messages on the main looper. A timed message starts a new fetch. A
 * plain redraw, or a failed load, repaints the score views and the mini score from data the
 * fragment already holds. Each message first checks that the fragment still has an activity and a
 * view.
 */
package app.elmetec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Messages of OverByOverFragment: 2 with "auto.refresh" in its data fetches again, 2 without it
 * redraws from the loaded data; 1000 (a failed load) keeps what is shown, redrawn from the
 * loaded data if there is any.
 */
public class OverByOverHandler extends Handler {

    public OverByOverFragment fragment;

    public OverByOverHandler(OverByOverFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nothing to draw on once the fragment lost its activity or view
        if (fragment.activity == null || fragment.rootView == null) {
            return;
        }
        try {
            // This test must come before the branch below, because a what of 2 also matches there.
            // A missing key reads as false.
            if (msg.what == 2 && msg.getData().getBoolean("auto.refresh", false)) {
                fragment.fetchOverByOver();
            } else if (msg.what == 2 || msg.what == 1000) {
                if (fragment.commentary != null) {
                    fragment.updateScoreViews();
                    if (fragment.detailsMap != null && fragment.miniScoreFragment != null) {
                        fragment.miniScoreFragment.updateScores(fragment.detailsMap);
                    }
                }
            }
        } catch (Exception e) {
            // A failure while drawing is only logged, so the main looper keeps running.
            e.printStackTrace();
        }
    }
}
