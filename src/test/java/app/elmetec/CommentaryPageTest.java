/*
 * Robolectric tests that start the app the way it normally starts, open a match, and check what
 * its commentary page shows and how it reloads. Each test reaches a match through the real
 * activities and finds the page through the support fragment manager. It then drives the page
 * directly: bindOverSummary with changed feeds, onLoadSuccess, onRefresh and the handler. Feed
 * serves match feeds locally, and Feed.idleUntil runs the main looper until a condition holds, so
 * every check after it sees a finished load.
 */
package app.elmetec;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixdelix.buzzlivenow.ALGNSplashScreen;
import com.ixdelix.buzzlivenow.Feed;
import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;
import com.ixdelix.buzzlivenow.playerinfo.ALGNPlayerInfoPage2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Timer;

import androidx.fragment.app.Fragment;
import app.data.ElmeTecData;
import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentaryPageTest {

    /**
     * Kept so a test can pause, stop and destroy the activity it opened.
     */
    ActivityController<AllCommentaryActivity> controller;
    AllCommentaryActivity activity;

    /**
     * Static state outlives a test, so the load lock, the stored feeds and the open match are
     * cleared first. The splash screen then runs with English saved. Waiting until it finishes
     * means the settings load has ended and the main screen is opening.
     */
    @Before
    public void startApp() throws Exception {
        ElmeTecFragment.isLoading = false;
        ElmeTecData.items.clear();
        ElmeTecData.headers.clear();
        AllCommentaryActivity.commentaryState = AllCommentaryActivity.scoreData = null;
        Feed.start(RuntimeEnvironment.getApplication());
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "language", "english");
        ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        Feed.idleUntil(splash::isFinishing);
    }

    /** Opens a match as the app does and returns its commentary page once the page has shown its data. */
    ElmeTecFragment open(int matchId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentaryActivity.class).putExtra("match_ID", matchId);
        controller = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup();
        activity = controller.get();
        ElmeTecFragment[] page = new ElmeTecFragment[1];
        // Polls on each idle step, because the pager gets its pages only after the match details
        // arrive, and the page then loads its own feed. elmeTecData and scoreValues both being set
        // marks that second load as done.
        Feed.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ElmeTecFragment) page[0] = (ElmeTecFragment) f;
            }
            return page[0] != null && page[0].elmeTecData != null && page[0].scoreValues != null;
        });
        return page[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The served commentary of 1001 with changes for one case. */
    static ElmeTecData feed(String url, String changes) throws Exception {
        // Reads the file the local server serves for match 1001, so each case differs from the
        // opened page only in the keys it names.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/live/1001/commentary.json")), "UTF-8"));
        JSONObject extra = new JSONObject(changes);
        // Each top-level key replaces the whole value, so {batsmen: []} drops every batsman rather
        // than editing one. org.json accepts the unquoted keys and single quotes the callers use.
        for (java.util.Iterator<String> k = extra.keys(); k.hasNext(); ) {
            String key = k.next();
            json.put(key, extra.get(key));
        }
        ElmeTecData data = new ElmeTecData();
        data.url = url;
        data.parse(json);
        // store makes this the data ElmeTecData.forUrl returns for url, which the scheduling test
        // compares against.
        data.store();
        return data;
    }

    /**
     * A live match as first drawn: title, mini score, commentary rows and over summary.
     */
    @Test
    public void openingAMatchShowsItsScoresCommentaryAndOverSummary() throws Exception {
        ElmeTecFragment page = open(1001);
        // The title joins the two team names with " vs ".
        assertEquals("India vs Australia", activity.getSupportActionBar().getTitle().toString());

        View mini = page.miniscoreFragment.getView();
        assertEquals("India", text(mini, R.id.team1_name));
        assertEquals("235/7", text(mini, R.id.team1_score));
        assertEquals("(48.2 Ov)", text(mini, R.id.team1_overs));
        assertEquals("Australia", text(mini, R.id.team2_name));
        assertEquals("246", text(mini, R.id.team2_score));
        // 4.86 matches 235 runs over 48.2 overs read as 290 balls: 235 × 6 / 290 ≈ 4.862.
        assertEquals("CRR: 4.86", text(mini, R.id.crr));
        assertEquals("RRR: 7.20", text(mini, R.id.rrr));
        // The target is one more than the other side's 246, and 247 − 235 gives the 12 runs in the
        // status.
        assertEquals("Target: 247", text(mini, R.id.target));
        assertEquals("India need 12 runs", text(mini, R.id.status));

        // Rows follow the feed: two balls with the newest first, then a plain text row with no
        // over cell.
        TableLayout table = page.rootView.findViewById(R.id.commentary_commdata);
        assertEquals(3, table.getChildCount());
        TableRow four = (TableRow) table.getChildAt(0);
        LinearLayout cell = (LinearLayout) four.getChildAt(0);
        // The over cell holds the over number with a trailing space, followed by a boundary icon
        // for a four.
        assertEquals("48.2 ", ((TextView) cell.getChildAt(0)).getText().toString());
        assertEquals(R.drawable.four, shadowOf(((ImageView) cell.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals("Cummins to Sharma, FOUR, driven through covers", ((TextView) four.getChildAt(1)).getText().toString());
        assertEquals("48.1 ", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("Drinks break", ((TextView) table.getChildAt(2)).getText().toString());

        // A star marks the batsman on strike, and no award panel shows while the match is in play.
        View card = page.scorecardFragment.getView();
        assertEquals("R Sharma*", text(card, R.id.OvS_batsman1_name));
        assertEquals("150.0", text(card, R.id.OvS_batsman1_sr));
        assertEquals("V Kohli", text(card, R.id.OvS_batsman2_name));
        assertEquals("0.00", text(card, R.id.OvS_batsman2_sr));
        assertEquals("P Cummins", text(card, R.id.OvS_bowler1_name));
        assertEquals("3.2", text(card, R.id.OvS_bowler1_overs));
        assertEquals("9.0", text(card, R.id.OvS_bowler1_eco));
        assertEquals("4.1", text(card, R.id.OvS_bowler2_eco));
        assertEquals(": 35(22)", text(card, R.id.OvS_Partnership));
        assertEquals(": S Gill 23(19)", text(card, R.id.OvS_lastWkt));
        assertFalse(shown(card, R.id.mom_layout));
    }

    /**
     * Clicks the row and checks that the next started activity is the player page, with the player
     * id and the match's series id and name as extras.
     */
    static void assertOpensPlayer(View row, String playerId, String seriesId, String seriesName) {
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ALGNPlayerInfoPage2.class.getName(), next.getComponent().getClassName());
        assertEquals(playerId, next.getStringExtra("player_id"));
        assertEquals(seriesId, next.getStringExtra("SeriesID"));
        assertEquals(seriesName, next.getStringExtra("SeriesName"));
    }

    /**
     * A finished match, then the same card rebound with changed status and awards.
     */
    @Test
    public void completeMatchShowsBothInningsAndTheAwardPanels() throws Exception {
        ElmeTecFragment page = open(1002);
        View mini = page.miniscoreFragment.getView();
        // Both innings of a side are joined with " & ", a declared innings carries " d", and no
        // overs show once the match is complete.
        assertEquals("245/7 d & 180", text(mini, R.id.team1_score));
        assertFalse(shown(mini, R.id.team1_overs));
        assertEquals("300 & 115", text(mini, R.id.team2_score));

        View card = page.scorecardFragment.getView();
        assertFalse(shown(card, R.id.batsmanLayout));
        assertFalse(shown(card, R.id.bowlerLayout));
        // Complete with awards hides the live batsman and bowler tables and shows the award
        // panels, which open the player page just as the rows do.
        assertTrue(shown(card, R.id.mom_layout));
        assertEquals("MoM", text(card, R.id.mom_textview));
        assertEquals("R Sharma", text(card, R.id.mom_playernametext));
        assertEquals("India", text(card, R.id.mom_teamname));
        assertTrue(shown(card, R.id.mos_layout));
        assertEquals("P Cummins", text(card, R.id.mos_playernametext));
        assertOpensPlayer(card.findViewById(R.id.mom_layout), "11", "78", "Test Series");
        assertOpensPlayer(card.findViewById(R.id.mos_layout), "21", "78", "Test Series");

        // "complete" without the awards: tables and the man-of-the-match panel stay hidden
        page.scorecardFragment.bindOverSummary(feed("x", "{matchStatus: {status: 'Complete'}}"));
        assertFalse(shown(card, R.id.batsmanLayout));
        assertFalse(shown(card, R.id.mom_layout));

        // in play again: the tables come back and the man-of-the-series panel goes
        page.scorecardFragment.bindOverSummary(feed("x", "{matchStatus: {status: 'inprogress'}}"));
        assertTrue(shown(card, R.id.batsmanLayout));
        assertFalse(shown(card, R.id.mos_layout));
    }

    /**
     * Row visibility follows the feed's lists, and rates stay finite when nothing has been faced
     * or bowled.
     */
    @Test
    public void overSummaryHidesMissingRowsAndGuardsZeroBalls() throws Exception {
        ElmeTecFragment page = open(1001);
        CommScorecardFragment scorecard = page.scorecardFragment;
        View card = scorecard.getView();
        assertOpensPlayer(card.findViewById(R.id.OvS_batsman1_row), "11", "77", "Border Trophy");
        assertOpensPlayer(card.findViewById(R.id.OvS_bowler2_row), "22", "77", "Border Trophy");

        // One batsman and one bowler, all zeros: the second rows hide, and the rates show "0.00"
        // instead of dividing by zero balls or overs.
        scorecard.bindOverSummary(feed("x", "{batsmen: [{id: '12', strike: '0', runs: '0', balls: '0', fours: '0', sixes: '0'}],"
                + " bowlers: [{id: '21', overs: '0', maidens: '0', runs: '0', wickets: '0'}]}"));
        // The lone entry takes the first row, and because its strike is '0' its name carries no
        // star.
        assertEquals("V Kohli", text(card, R.id.OvS_batsman1_name));
        assertEquals("0.00", text(card, R.id.OvS_batsman1_sr));
        assertEquals("0.00", text(card, R.id.OvS_bowler1_eco));
        assertTrue(shown(card, R.id.OvS_batsman1_row));
        assertFalse(shown(card, R.id.OvS_batsman2_row));
        assertTrue(shown(card, R.id.OvS_bowler1_row));
        assertFalse(shown(card, R.id.OvS_bowler2_row));

        // Empty lists hide every row, and a partnership of only a space counts as missing.
        scorecard.bindOverSummary(feed("x", "{batsmen: [], bowlers: [], partnership: ' '}"));
        assertFalse(shown(card, R.id.OvS_batsman1_row));
        assertFalse(shown(card, R.id.OvS_bowler1_row));
        assertFalse(shown(card, R.id.OvS_Partnership));

        // No changes restores the served feed, so the hidden rows come back and open their players
        // again.
        scorecard.bindOverSummary(feed("x", "{}"));
        assertTrue(shown(card, R.id.OvS_batsman2_row));
        assertTrue(shown(card, R.id.OvS_bowler2_row));
        assertOpensPlayer(card.findViewById(R.id.OvS_batsman2_row), "12", "77", "Border Trophy");
    }

    /**
     * After each load, the page queues message 2 after a wait that depends on the match state.
     */
    @Test
    public void aLoadSchedulesTheNextByStatus() throws Exception {
        ElmeTecFragment page = open(1001);
        android.os.Handler handler = page.handler;
        String[] states = {"inprogress", "preview", "complete"};
        // Seconds until the next message 2 for each state; 0 means none is queued.
        long[] waits = {30, 60, 0};
        for (int i = 0; i < states.length; i++) {
            // Stores a feed under the page's own url with only header.state changed, then reports
            // it as loaded, just as a finished load would.
            ElmeTecData fed = feed(page.commentaryUrl, "{header: {state: '" + states[i] + "'}}");
            page.onLoadSuccess(page.commentaryUrl);
            if (waits[i] == 0) {
                assertFalse(states[i], handler.hasMessages(2));
                continue;
            }
            // One second short of the wait, the message is still queued and no load has started.
            shadowOf(handler.getLooper()).idleFor(java.time.Duration.ofSeconds(waits[i] - 1));
            assertTrue(states[i], handler.hasMessages(2));
            assertFalse(ElmeTecFragment.isLoading);
            shadowOf(handler.getLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The due message started a load; the local feed may already have answered it, which
            // replaces the fed data and schedules the next message.
            boolean answered = ElmeTecData.forUrl(page.commentaryUrl) != fed;
            assertEquals(states[i], answered, handler.hasMessages(2));
            assertTrue(states[i], ElmeTecFragment.isLoading || answered);
            Feed.idleUntil(() -> !ElmeTecFragment.isLoading);
            // Cleared so the next state starts from an empty queue.
            handler.removeMessages(2);
        }
    }

    /**
     * Pulls are refused while the lock or the interval holds, and a failed or offline pull leaves
     * the page and the lock as they were.
     */
    @Test
    public void aPullInsideTheLockIsRefusedAndAFailedLoadKeepsThePage() throws Exception {
        ElmeTecFragment page = open(1001);
        // The first pull starts a load at once.
        page.onRefresh(page.mPullToRefreshView);
        assertTrue(ElmeTecFragment.isLoading);
        Feed.idleUntil(() -> !ElmeTecFragment.isLoading);
        // Right after that load the refresh timer still holds the lock, so this pull starts
        // nothing.
        page.onRefresh(page.mPullToRefreshView);
        assertFalse("pull inside the lock", ElmeTecFragment.isLoading);

        // lock over, but the "pull_to_refresh_disable" interval (5 s) not yet
        page.refreshTimer.cancel();
        page.isAutoRefreshing = false;
        page.lastRefreshMillis = System.currentTimeMillis() - 4000;
        page.onRefresh(page.mPullToRefreshView);
        assertFalse("pull inside the interval", ElmeTecFragment.isLoading);
        assertFalse(page.isAutoRefreshing);

        // The local server has no feed at this url, so the load fails. The checks after it show
        // the page, title, commentary rows and card unchanged.
        page.commentaryUrl = Feed.server.address + "/live/404/commentary.json";
        page.lastRefreshMillis = System.currentTimeMillis() - 5000;
        page.onRefresh(page.mPullToRefreshView);
        assertTrue(ElmeTecFragment.isLoading);
        Feed.idleUntil(() -> !ElmeTecFragment.isLoading);
        View mini = page.miniscoreFragment.getView();
        assertEquals("235/7", text(mini, R.id.team1_score));
        assertEquals("India vs Australia", activity.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((TableLayout) page.rootView.findViewById(R.id.commentary_commdata)).getChildCount());
        assertEquals("R Sharma*", text(page.scorecardFragment.getView(), R.id.OvS_batsman1_name));
        assertFalse("a failed pull leaves no lock", page.isAutoRefreshing);

        // With no active network info the device reads as offline, and the pull must then leave no
        // lock.
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        page.onRefresh(page.mPullToRefreshView);
        assertFalse("an offline pull leaves no lock", page.isAutoRefreshing);
        // Cancelled so no timer outlives the test.
        page.refreshTimer.cancel();
    }

    /**
     * Redraws and the activity's end both cancel the refresh timer, and a load that ends late
     * still clears the loading flag.
     */
    @Test
    public void aRedrawInsideTheLockKeepsOneTimerAndLeavingTheScreenStopsIt() throws Exception {
        ElmeTecFragment page = open(1001);
        page.onRefresh(page.mPullToRefreshView);
        Feed.idleUntil(() -> !ElmeTecFragment.isLoading);
        Timer first = page.refreshTimer;
        // Message 2 without auto.refresh redraws. The redraw replaces the timer rather than adding
        // a second one, so the first one ends up cancelled.
        page.handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OverByOverTest.cancelled(first));

        // becoming visible before the match details are there does nothing
        AllCommentaryActivity.commentaryState = null;
        page.setUserVisibleHint(true);

        // a load that ends after the screen is gone is dropped
        page.loadCommentary();
        assertTrue(ElmeTecFragment.isLoading);
        // Destroying the activity while the load is pending must cancel the current timer. The
        // wait after it checks that the late answer still clears the loading flag.
        controller.pause().stop().destroy();
        assertTrue(OverByOverTest.cancelled(page.refreshTimer));
        Feed.idleUntil(() -> !ElmeTecFragment.isLoading);
        assertFalse(ElmeTecFragment.isLoading);
    }
}
