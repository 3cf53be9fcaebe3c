/*
 * Drives the over-by-over page of a match from start to finish under Robolectric. open starts the
 * feed, loads the english settings, builds the commentary activity for a match id, swipes to page
 * 1 and waits until the fragment holds commentary. The tests then read the fragment's public views
 * and fields. They steer its handler's message 2 by moving the main looper clock forward, and they
 * point commentaryUrl at other feed files to get an empty or failing answer. Static state shared
 * by every test (the CommentaryData lists and OverByOverFragment.isLoading) is reset first, so one
 * test's leftovers cannot skew the next load.
 */
package app.elmetec;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdelix.buzzlivenow.Feed;
import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import app.commentary.CommentaryData;
import app.config.AppConfig;
import app.util.network.CommentaryCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The over-by-over page (second tab of a match) on the feed replacement. */
@RunWith(RobolectricTestRunner.class)
public class OverByOverTest {

    /**
     * Runs before every test, because the fields it resets are static and would otherwise keep the
     * previous test's values.
     */
    @Before
    public void clearCaches() {
        CommentaryData.items.clear();
        CommentaryData.headers.clear();
        // If this flag were left true, every wait on !isLoading would pass at once, before any
        // load had run.
        OverByOverFragment.isLoading = false;
    }

    /** Loads the settings, opens the match, swipes to its second page and waits for the page's data. */
    public static OverByOverFragment open(int matchId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Feed.start(app);
        // The callback ignores both outcomes, so the end of the load is detected by polling the
        // loading flag on the next line.
        AppConfig.load(app, new CommentaryCallback() {
            public void onLoadSuccess(String url) { }
            public void onLoadError(String url) { }
        }, "english");
        Feed.idleUntil(() -> !AppConfig.getInstance().loading);
        // The extra key must be spelled exactly "match_ID"; it carries the id whose feed files the
        // page loads.
        Intent intent = new Intent(app, AllCommentaryActivity.class).putExtra("match_ID", matchId);
        AllCommentaryActivity screen = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup().get();
        // The pager gets its adapter only after startup work runs, so switching pages before this
        // point would have no page to show.
        Feed.idleUntil(() -> screen.viewPager.getAdapter() != null);
        screen.viewPager.setCurrentItem(1);
        // Both parts are needed: the fragment may exist before its first load has set commentary.
        // page(screen) is looked up again on each poll because the fragment list changes while the
        // pager builds pages.
        Feed.idleUntil(() -> page(screen) != null && page(screen).commentary != null);
        return page(screen);
    }

    /**
     * Returns the first OverByOverFragment the activity's fragment manager holds, or null while
     * the pager has not created it yet.
     */
    public static OverByOverFragment page(AllCommentaryActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OverByOverFragment) return (OverByOverFragment) f;
        }
        return null;
    }

    /**
     * Reads the over_number text of one inflated over row; it fails with a NullPointerException if
     * the row lacks that view.
     */
    public static String overNumber(View row) {
        return ((TextView) row.findViewById(R.id.over_number)).getText().toString();
    }

    /** Drags the page down by hand, past its header, and lets go. */
    public static void pullDown(View view) {
        long start = SystemClock.uptimeMillis();
        // Sends 61 events for y = 0, 10, ..., 600: DOWN at 0, UP at 600 and 59 MOVEs in between.
        // Each event is timed start + y, so the finger moves 10 px every 10 ms at x = 10, which
        // carries it well past the header.
        for (int y = 0; y <= 600; y += 10) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + y, action, 10, y, 0));
        }
    }

    /** True once the timer is cancelled: it then takes no task. */
    public static boolean cancelled(Timer timer) {
        try {
            // Timer.schedule throws IllegalStateException once the timer is cancelled. On a live
            // timer this leaves a no-op task queued 60 s ahead.
            timer.schedule(new TimerTask() { public void run() { } }, 60000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /** Lets the page's scheduled message 2 come due, then waits for the load it starts. */
    public static void passRefreshInterval() throws Exception {
        // Moves the main looper clock forward 31 s, so any message posted with a delay of up to 31
        // s, including message 2, runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Feed.idleUntil(() -> !OverByOverFragment.isLoading);
    }

    @Test
    public void liveMatchShowsHeadingMiniScoreOversAndTheCurrentOverInTheStrip() throws Exception {
        // Match 1001 is served as a live match with overs 49, 48 and 47.
        OverByOverFragment page = open(1001);

        assertEquals("Recent Over", page.headingView.getText().toString());
        assertEquals(View.VISIBLE, page.headingView.getVisibility());
        // the newest over (49) goes into the summary's strip, the others into the list
        assertEquals(1, page.batBallFragment.ovs_ballsLayout_overs.getChildCount());
        assertEquals("Over 49", overNumber(page.batBallFragment.ovs_ballsLayout_overs.getChildAt(0)));
        assertEquals(2, page.overListContainer.getChildCount());
        assertEquals("Over 48", overNumber(page.overListContainer.getChildAt(0)));
        assertEquals("Over 47", overNumber(page.overListContainer.getChildAt(1)));
        // mini score; an empty customStatus falls back to statusText
        assertEquals("235/7", page.miniScoreFragment.team1Score.getText().toString());
        assertEquals("CRR: 4.86", page.miniScoreFragment.crrView.getText().toString());
        assertEquals("India need 12 runs", page.miniScoreFragment.statusView.getText().toString());
        assertEquals("R Sharma*", page.batBallFragment.OvS_batsman1_name.getText().toString());

        // the award panels of a finished match go when an in-play summary is bound after them
        CommentaryData awards = new CommentaryData();
        awards.parse(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/live/1002/commentary.json")), "UTF-8")));
        page.batBallFragment.bindInningsOverSummary(awards, null);
        assertEquals(View.VISIBLE, page.batBallFragment.mos_layout.getVisibility());
        page.batBallFragment.bindInningsOverSummary(page.commentary, null);
        assertEquals(View.GONE, page.batBallFragment.mos_layout.getVisibility());
        assertEquals(View.VISIBLE, page.batBallFragment.batsmanLayout.getVisibility());
    }

    @Test
    public void completeMatchListsEveryOverShowsCustomStatusAndIsNotRescheduled() throws Exception {
        // Match 2001 is served as a complete match.
        OverByOverFragment page = open(2001);

        assertEquals(2, page.overListContainer.getChildCount());
        assertEquals("Over 50", overNumber(page.overListContainer.getChildAt(0)));
        assertEquals(0, page.batBallFragment.ovs_ballsLayout_overs.getChildCount());
        assertEquals("India won by 5 runs", page.miniScoreFragment.statusView.getText().toString());
        assertEquals(View.GONE, page.batBallFragment.batsmanLayout.getVisibility());
        // With no pending message 2, a finished match is never reloaded on a timer.
        assertFalse(page.handler.hasMessages(2));
    }

    @Test
    public void liveRefreshReloadsWhenDueUntilTheAdapterIsSuspended() throws Exception {
        OverByOverFragment page = open(1001);
        // Kept so the test can check that the reload replaced the commentary object rather than
        // editing it in place.
        CommentaryData first = page.commentary;
        assertTrue(page.handler.hasMessages(2));

        passRefreshInterval();
        assertNotSame(first, page.commentary);
        // A successful live reload queues message 2 again, which keeps the cycle going.
        assertTrue(page.handler.hasMessages(2));

        // the next answer has no overs, so the suspended adapter stays and stops the schedule
        page.overAdapter.refreshSuspended = true;
        page.commentaryUrl = Feed.server.address + "/live/2002/mini.json";
        passRefreshInterval();
        assertTrue(page.commentary.overs.isEmpty());
        assertFalse(page.handler.hasMessages(2));
    }

    @Test
    public void failedLoadKeepsWhatIsShown() throws Exception {
        OverByOverFragment page = open(1001);
        // This file does not exist on the feed, so the next reload fails.
        page.commentaryUrl = Feed.server.address + "/live/1001/absent.json";

        passRefreshInterval();
        // After the failed load no message 1000 is left pending and no refresh spinner is left
        // running.
        assertFalse(page.handler.hasMessages(1000));
        assertFalse(page.refreshLayout.isRefreshing());
        assertEquals("Over 49", overNumber(page.batBallFragment.ovs_ballsLayout_overs.getChildAt(0)));
        assertEquals(2, page.overListContainer.getChildCount());
        assertEquals("India need 12 runs", page.miniScoreFragment.statusView.getText().toString());

        // a failed pull does not lock later pulls
        page.lastFetchTime -= 6000;
        // Calls the refresh listener directly, as a pull would. After the earlier failure it still
        // loads, and isAutoRefreshing ends up false.
        page.onRefresh(page.refreshLayout);
        Feed.idleUntil(() -> !OverByOverFragment.isLoading);
        assertFalse(page.isAutoRefreshing);
    }

    @Test
    public void pullLoadLocksFurtherPullsForTheFeedsRefreshLock() throws Exception {
        OverByOverFragment page = open(2001); // refreshLock 3 s
        // Without this the page was just loaded and a pull inside the 5 s interval would start no
        // load.
        page.lastFetchTime -= 6000; // past the 5 s pull interval

        // The hand-made drag triggers the layout's refresh, which must set isLoading at once.
        pullDown(page.refreshLayout);
        assertTrue(OverByOverFragment.isLoading);
        Feed.idleUntil(() -> !OverByOverFragment.isLoading);
        // Wall-clock time, because the lock is checked with Thread.sleep below rather than with
        // the looper clock.
        long loaded = System.currentTimeMillis();

        // A second pull right after the load, inside the 3 s refresh lock, must not start a load.
        page.onRefresh(page.refreshLayout);
        assertFalse(OverByOverFragment.isLoading);
        // a redraw inside the lock keeps one timer counting
        Timer first = page.ballTimer;
        page.handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled(first));
        // one tick a second: after 1.5 s the 3 s lock still holds, then it opens
        Thread.sleep(Math.max(0, loaded + 1500 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isAutoRefreshing);
        Feed.idleUntil(() -> !page.isAutoRefreshing);
        assertFalse(page.isAutoRefreshing);
    }
}
