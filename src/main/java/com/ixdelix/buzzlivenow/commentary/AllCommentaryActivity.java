/*
 * Opens one match by the id in its intent. onCreate takes the pager's adapter away. refreshMatch
 * then fetches the details, stores them in the static state the pages read, titles the bar, and
 * only then gives the adapter back.
 */
package com.ixdelix.buzzlivenow.commentary;

import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixdelix.buzzlivenow.StartActivity;

import org.json.JSONObject;

import app.config.AppConfig;
import app.match.MatchState;
import app.util.network.CommentaryLoader;

/**
 * One match: its commentary and over-by-over pages under the tabs. The pages read the match's
 * details as soon as the pager makes them, so the pager gets its pages only once they are loaded.
 */
public class AllCommentaryActivity extends StartActivity {

    /** The open match; commentaryState and scoreData are the same object. */
    public static MatchState commentaryState;
    public static MatchState scoreData;
    public static boolean forceReload;
    public static int matchId;

    public PagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set while the base activity builds its
        // screen.
        matchId = getIntent().getIntExtra("match_ID", 0);
        super.onCreate(savedInstanceState);
        pagerAdapter = viewPager.getAdapter();
        // Kept aside while detached; refreshMatch later puts this same adapter back.
        viewPager.setAdapter(null);
        refreshMatch();
    }

    /** Loads the match's details again, then gives the pager its pages if it has none yet. */
    public void refreshMatch() {
        // The details url is matchUrl with the id appended, so match 1001 requests matchUrl +
        // "1001".
        CommentaryLoader.load(AppConfig.matchUrl + matchId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // On a parse failure the previous state stays and the pager is not attached,
                    // so a failed first load leaves no pages.
                    commentaryState = scoreData = new MatchState(new JSONObject(response));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                setMatchTitle(commentaryState.matchInfo.team1.name + " vs " + commentaryState.matchInfo.team2.name);
                // Only the first success attaches the adapter. Later refreshes just replace the
                // state and the title.
                if (viewPager.getAdapter() == null) {
                    viewPager.setAdapter(pagerAdapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load is only logged, and the pager stays as it was until a later
                // refreshMatch succeeds.
                error.printStackTrace();
            }
        }, Request.Method.GET);
    }

    public void setMatchTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
