/*
 * Shows live ball-by-ball commentary for one match as a table, with a child miniscore fragment
 * and, outside the preview stage, a child scorecard fragment above it. The commentary URL is built
 * from AllCommentaryActivity.commentaryState and the "match_ID" argument, either in onAttach or on
 * the first visibility change. loadCommentary passes that URL to CommentaryLoader, and the outcome
 * returns through onLoadSuccess or onLoadError. On success the data is reread with
 * ElmeTecData.forUrl and rendered by populateScores, which fills the score map for the miniscore
 * and rebuilds the commentary rows. Pull-to-refresh is gated by the isAutoRefreshing lock, a
 * minimum interval and a one-second countdown timer, while delayed messages with what 2 go to a
 * CommentaryHandler; the static isLoading flag is shared by every instance.
 */
package app.elmetec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelix.buzzlivenow.ALGNSplashScreen;
import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.android.volley.Request;

import app.AdConfig;
import app.common.InningsList;
import app.common.InningsScore;
import app.common.OverEntry;
import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.ScorecardLabels;
import app.data.ElmeTecData;
import app.match.TeamInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.config.AppConfig;
import app.util.ViewUtils;
import app.util.network.CommentaryCallback;
import app.util.network.CommentaryLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing CommentaryCallback lets the ElmeTecData built in loadCommentary report the load
 * result back to this fragment, and the pull listener routes pull gestures to onRefresh.
 */
public class ElmeTecFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener<ScrollView>, CommentaryCallback {

    /**
     * Counts every commentary row rendered by any populateScores call and is not reset when the
     * table is cleared, so its parity, which picks the alternating row colours, carries over from
     * earlier renders.
     */
    public int rowCount;
    public View rootView = null;
    /**
     * Latest data for commentaryUrl, read through ElmeTecData.forUrl in onAttach and
     * onLoadSuccess; while it is null, onResume renders nothing and refreshCommentary loads
     * instead of messaging the handler.
     */
    public ElmeTecData elmeTecData;
    /**
     * Created in onCreateView only when matchStatus is non-empty and not "preview", so it can stay
     * null for the fragment's whole life; populateScores checks it before binding.
     */
    public CommScorecardFragment scorecardFragment;
    /**
     * Receives the scoreValues map after each render in onResume and onLoadSuccess.
     */
    public MiniscoreFragment miniscoreFragment;

    public LinearLayout mainLayout;
    public PullToRefreshScrollView mPullToRefreshView;
    /**
     * Static, so a load running in one instance makes onRefresh and refreshCommentary in every
     * other instance skip starting a new one.
     */
    public static Boolean isLoading = false;

    /**
     * Rebuilt from scratch in each populateScores call with keys such as "status", "team1_score",
     * "team1_overs", "crr", "rrr", "target" and the team2 equivalents; a key is absent when its
     * data was missing or its parse failed.
     */
    public HashMap<String, String> scoreValues;
    public Handler handler;
    // Minimum seconds between two pull-to-refresh loads
    public int refreshIntervalSeconds;
    /**
     * Starts at 0, so the first pull is always far past refreshIntervalSeconds and is allowed to
     * load.
     */
    public long lastRefreshMillis;
    /**
     * Formatted once in onCreateView, so later loads do not change it; it decides whether the
     * scorecard fragment is added and whether second innings are shown.
     */
    public String matchStatus;

    // Facebook ads
    public com.facebook.ads.NativeAd nativeAd;

    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public i.e.b.a.a.x.k_2 altNativeAd;
    /**
     * True until the first onResume; until then, becoming visible refreshes only when a
     * forceReload flag is set.
     */
    public boolean firstLoad = true;
    /**
     * Boxed mirror of the visibility hint; loadCommentary returns at once while it is false.
     */
    public Boolean isVisibleToUser = false;
    /**
     * Stays null until both the base URL and the commentary path are available, in onAttach or
     * setUserVisibleHint.
     */
    public String commentaryUrl = null;

    /**
     * At most one timer exists at a time; populateScores cancels any previous one before making a
     * new one, and onDestroy cancels the last.
     */
    public Timer refreshTimer;
    public Activity activity;
    public TextView commentaryHeader;
    /**
     * Set false in onCreate and true in onDestroyView.
     */
    public boolean viewDestroyed;
    /**
     * The pull lock; the comments in onRefresh and populateScores describe who sets and clears it.
     */
    public Boolean isAutoRefreshing = false;
    /**
     * Seconds counted by the lock timer; reset to 0 when the lock is released, so each countdown
     * starts fresh.
     */
    public int tickCount = 0;
    public final String TAG = ALGNSplashScreen.class.getSimpleName();

    /**
     * The framework re-creates fragments through this public no-argument constructor, so per-match
     * input arrives through getArguments under "match_ID" instead.
     */
    public ElmeTecFragment() {

    }


   
    /**
     * The numeric team1 id is turned into a string by concatenation and compared with the given
     * id; any other value, including one matching neither team, yields team2. A null team throws a
     * NullPointerException.
     */
    public final TeamInfo getTeamInfo(String team) {
        if (team.equals("" + AllCommentaryActivity.commentaryState.matchInfo.team1.id)) {
            return AllCommentaryActivity.commentaryState.matchInfo.team1;
        } else {
            return AllCommentaryActivity.commentaryState.matchInfo.team2;
        }
    }

    /**
     * This mirrors getTeamInfo: it returns team1 unless the team matches team1's id.
     */
    public final TeamInfo getOpponentTeamInfo(String team) {
        // With team1 id 5, an argument of "5" returns team2 and "7" returns team1; populateScores
        // passes team1Innings' team id here to find the side batting second.
        if (!team.equals("" + AllCommentaryActivity.commentaryState.matchInfo.team1.id)) {
            return AllCommentaryActivity.commentaryState.matchInfo.team1;
        } else {
            return AllCommentaryActivity.commentaryState.matchInfo.team2;
        }
    }

    /**
     * Loads the commentary if the fragment is visible and the network is available
     */
    public void loadCommentary() {
        // Any exception in the load setup is printed and swallowed, so a failed setup neither
        // reaches the callbacks nor releases the pull lock.
        try {
            // Loads run only while setUserVisibleHint has marked the fragment visible.
            if (!isVisibleToUser) {
                return;
            }
            // Without a network no load is made, so the pull lock and the spinner are released
            // here, since neither callback will run.
            if (!AppUtils.isNetworkConnected(activity)) {
                // Not able to connect to network, stop spinner and release the pull lock
                isAutoRefreshing = false;
                if (mPullToRefreshView != null) {
                    if (mPullToRefreshView.isRefreshing()) {
                        mPullToRefreshView.onRefreshComplete();
                    }
                }
                return;
            }
            if (activity != null)
                activity.setProgressBarIndeterminateVisibility(true);
            // Set before the load starts so that overlapping pulls and refreshCommentary calls
            // return early until a callback clears it.
            isLoading = true;

            if (commentaryUrl == null) {
                // Cancel loading if a valid commentary url could not be
                // constructed
                return;
            }

            // Start commentary loader
            ElmeTecData commMatchData = new ElmeTecData();

            // Commentary fragment will receive call at onLoadSuccess() or
            // onLoadError()
            commMatchData.callback = this;
            // The URL is kept on the data object so the result can be matched with this request.
            commMatchData.url = commentaryUrl;
            commMatchData.updateKey = "ElmeTecCommentary";
            commMatchData.requestTime = System.currentTimeMillis();

            // Only the two listeners of commMatchData go to the loader; that object then calls
            // onLoadSuccess or onLoadError through its callback field.
            CommentaryLoader.load(commentaryUrl, commMatchData.responseListener,
                    commMatchData.errorListener, Request.Method.GET);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The cast assumes the host is AllCommentaryActivity; any other host throws ClassCastException
     * here.
     */
    public void updateActivityHeader() {
        if(activity != null)
            ((AllCommentaryActivity)activity).refreshMatch();
    }

   
    
    /**
     * Only delegates; the setup happens in onAttach and onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs before onCreateView, so the handler and, when possible, the URL and cached data exist
     * before any view or visibility callback uses them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        // The handler is created here rather than in onCreateView because onPause, onLoadError and
        // refreshCommentary all post to it or remove its messages.
        this.handler = new CommentaryHandler(this);

        try {
            // A missing arguments bundle throws here and is caught below, leaving commentaryUrl
            // null.
            int matchID = getArguments().getInt("match_ID");
            // A match id of 0 or an incomplete commentaryState skips building the URL, which
            // setUserVisibleHint then retries.
            if (matchID != 0 && AllCommentaryActivity.commentaryState != null && AllCommentaryActivity.commentaryState.urls != null && AllCommentaryActivity.commentaryState.matchInfo.baseUrl != null) {
                String baseUrl = AllCommentaryActivity.commentaryState.matchInfo.baseUrl;
                if (!baseUrl.endsWith("/")) {
                    baseUrl += "/";
                }
                // With baseUrl "feed", the slash is added, so match 1234 and commentary path
                // "c.json" give "feed/1234/c.json". When matchID is 0 or the state is incomplete,
                // commentaryUrl stays null and setUserVisibleHint builds it once the fragment becomes visible.
                commentaryUrl = baseUrl + getArguments().getInt("match_ID") + "/"
                        + AllCommentaryActivity.commentaryState.urls
                        .get("commentary");
                // Looks up any data already held for this URL, so onResume can render it before a
                // fresh load finishes.
                elmeTecData = ElmeTecData.forUrl(commentaryUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks this fragment as taking part in the options menu of its host.
        setHasOptionsMenu(true);

        // Reset on each creation so a new instance starts with the view treated as live.
        viewDestroyed = false;


    }

    /*
     * Create view, assign local references for views and set up event
     * listeners
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // An inflation failure is printed and rootView stays null, so no view lookups are made
            // below.
            rootView = inflater.inflate(
                    R.layout.fragment_ball_by_ball, container,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rootView != null) {

            mPullToRefreshView = rootView.findViewById(R.id.pulltorefresh_ball);

            commentaryHeader = rootView.findViewById(R.id.commentary_header);

            // Commentary table layout
            mainLayout = rootView.findViewById(R.id.mainLayoutBall);

        }
        // Pulls on this view go to onRefresh.
        mPullToRefreshView.setOnRefreshListener(this);
        try {
            // The setting is in seconds and is unboxed to int; a missing key or map throws and is
            // caught, leaving 0, which lets every pull pass the interval check.
            refreshIntervalSeconds = AppConfig.refreshSettings
                    .get("pull_to_refresh_disable");
        } catch (Exception e) {
            // Keep the default value
        }

        if (AllCommentaryActivity.commentaryState != null) {
            try {
                // This formatted status is stored for later; populateScores reads it to decide
                // whether to show second innings.
                matchStatus = AppUtils.formatStatus(AllCommentaryActivity.commentaryState.matchInfo.status);
                // Add miniscore fragment initially
                if (miniscoreFragment == null) {
                    miniscoreFragment = new MiniscoreFragment();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The "Miniscore" tag is what onDestroy looks up before removing this child.
                    fragmentTransaction.replace(R.id.score_fragment,
                            miniscoreFragment, "Miniscore");
                    fragmentTransaction.commit();
                }
                // Add scorecard fragment initially
                if (scorecardFragment == null && matchStatus.length() > 0 && !matchStatus.equalsIgnoreCase("preview")) {
                    scorecardFragment = new CommScorecardFragment();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The "BATBALL" tag is what onDestroy looks up before removing this child.
                    fragmentTransaction.replace(R.id.scorecard_fragment,
                            scorecardFragment, "BATBALL");
                    fragmentTransaction.commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // for ads

        nativeAd = new com.facebook.ads.NativeAd(getActivity(), AdConfig.nativeAdId);

        // Loading starts right away with a listener whose callbacks have empty bodies, so the load
        // result does not change this fragment's views.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad error callback

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {


                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }
                        })
                        .build());

        // May be null if inflation failed.
        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Flagged before the cleanup so the rest of the class can tell that the view hierarchy is
        // being torn down.
        viewDestroyed = true;
        try {
            // Check if activity is still attached before accessing any GUI
            // components
            if(activity != null) {
                // The pull view is found through the activity's hierarchy rather than rootView,
                // and only while the fragment is still attached.
                ViewUtils.cleanUp(activity.findViewById(R.id.pulltorefresh_ball));
            }
            // Only asks the runtime for a garbage collection; it does not force one.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();

    }

    /*
     * Stops the pull lock's timer and removes the child fragments
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown ticks, which would otherwise keep posting to the UI
        // thread after destruction.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        try {
            // Each child is removed only when the child manager still holds it under its tag, and
            // any exception from the transactions is ignored.
            if (scorecardFragment != null
                    && getChildFragmentManager().findFragmentByTag("BATBALL") != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(scorecardFragment);
                fragmentTransaction.commit();
            }
            if (miniscoreFragment != null
                    && getChildFragmentManager().findFragmentByTag("Miniscore") != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(miniscoreFragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes onLoadSuccess, the lock timer ticks and loadCommentary's
        // spinner call skip work once detached.
        activity = null;
    }

    @Override
    public void onPause() {
        // Queued messages with what 2 are dropped before super.onPause(), so none of them is handled
        // after this point.
        handler.removeMessages(2);
        super.onPause();
    }

    

    /**
     * Called when the user pulls to refresh
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The activity header is refreshed on every pull, even one rejected by the lock or the
        // interval.
        updateActivityHeader();
        if(!isAutoRefreshing) {
            // isAutoRefreshing is the pull lock. It stays true through the load and through the
            // countdown started in populateScores. It is cleared in this method when the pull
            // comes too soon, and by loadCommentary and onLoadError when no load can be made or
            // the load fails.
            isAutoRefreshing = true;
            // Lock further refreshes until this one has finished
            long now = System.currentTimeMillis();
            // Whole seconds since the last locked render; with refreshIntervalSeconds 30, a pull
            // 12 s after it fails the check, releases the lock and stops the spinner at the end of
            // the method.
            long secondsLast = (now - lastRefreshMillis) / 1000;
            if (secondsLast >= refreshIntervalSeconds) {
                // If a load is already running, the method still returns with the lock held and
                // the spinner turning; that load's callback ends both.
                if (!isLoading) {
                    // Start refresh
                    loadCommentary();
                }
                // The spinner is left running here; onLoadSuccess, onLoadError or populateScores
                // complete it.
                return;
            } else {
                isAutoRefreshing = false;
            }
        }
        // Reached when the lock was already held or the pull came too soon, so the gesture ends
        // without a load.
        mPullToRefreshView.onRefreshComplete();
    }

    @Override
    public void onLoadError(String url) {
        try {
            // Cleared first so the next pull or refreshCommentary can start a load.
            isLoading = false;
            // A failed pull leaves nothing to count down: release the pull lock
            isAutoRefreshing = false;

            if (mPullToRefreshView != null) {
                if (mPullToRefreshView.isRefreshing()) {
                    mPullToRefreshView.onRefreshComplete();
                }
            }

            // Removing then sending leaves exactly one message with what 2 in the queue, handled
            // right away rather than after a delay.
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);

            // getActivity may return null after detaching; the resulting exception is caught
            // below.
            getActivity().setProgressBarIndeterminateVisibility(false);

            // Stop refresh animation if not already loaded
            if (mPullToRefreshView != null) {
                // Completes the pull even when the earlier isRefreshing check skipped it.
                mPullToRefreshView.onRefreshComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After this, any later visibility change refreshes the commentary.
        firstLoad = false;

        // Populate fragment UI
        // Render commentary below scores placeholder
        if (elmeTecData != null) {
            // Renders the data found in onAttach or by an earlier load, then passes the score map
            // on to the miniscore.
            populateScores();
            if (scoreValues != null && miniscoreFragment != null) {
                miniscoreFragment.updateScores(scoreValues);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onLoadSuccess(String url) {
        // Cleared before the activity check so that a response arriving after detach does not
        // leave loads blocked for every instance.
        isLoading = false;
        // A load that ends after the fragment left its activity has nothing to show
        if (activity == null) {
            return;
        }

        // The data is reread for the current URL, replacing whatever populateScores rendered
        // before.
        elmeTecData = ElmeTecData.forUrl(commentaryUrl);
        // Populate fragment UI
        // Render commentary below scores placeholder

        populateScores();

        if (scoreValues != null && miniscoreFragment != null) {
            miniscoreFragment.updateScores(scoreValues);
        }

        // Stop spinner animation
        getActivity().setProgressBarIndeterminateVisibility(false);

        // Cancel pending auto refresh
        handler.removeMessages(2);
        try {
            // Automatic refresh is on unless the "auto_refresh" preference is explicitly false.
            if (PrefsHelper.getBoolean(getActivity(),
                    "auto_refresh", true)) {
                // Schedule the next auto refresh
                int interval = 0;
                // The setting is in seconds; for example 15 gives 15000 ms, or 30000 ms in
                // preview. A missing key throws a NullPointerException, which is caught below, so
                // nothing is scheduled; 0 or less leaves the delay at 0.
                if (AppConfig.refreshSettings != null
                        && AppConfig.refreshSettings
                        .get("commentary") > 0) {
                    interval = AppConfig.refreshSettings
                            .get("commentary") * 1000;
                }

                // The schedule follows matchInfo.state from the fresh data, while populateScores
                // shows matchInfo.status.
                String status = AppUtils.formatStatus(elmeTecData.matchInfo.state);
                // The bundle flags travel with the message to the handler.
                Message msg = new Message();
                msg.what = 2;
                Bundle data = new Bundle();
                data.putBoolean("auto.refresh", true);
                data.putBoolean("send.analytics.on.auto.refresh", true);
                msg.setData(data);

                // A completed match gets no message at all, so only a pull or a visibility change
                // loads again.
                if (status.equals("complete")) {
                    // Match completed, no automatic refresh
                } else if (status.equals("preview")) {
                    // Double interval for match preview
                    handler.sendMessageDelayed(msg, interval * 2);
                } else {
                    handler.sendMessageDelayed(msg, interval);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Ends a pull that started this load; the pull lock itself is released later by the
        // countdown in populateScores.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onRefreshComplete();
        }
    }

    /* Called when the fragment's visibility to the user changes. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored in the isVisibleToUser field because loadCommentary refuses to run
        // while it is false.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            // As in onAttach, nothing can be built before the match details are there
            if (AllCommentaryActivity.commentaryState == null) {
                return;
            }
            String sUrl = getArguments().getInt("match_ID") + "/"
                    + AllCommentaryActivity.commentaryState.urls
                    .get("commentary");
            // Built here, in the same "base/matchId/path" form as in onAttach, only when onAttach
            // could not build it.
            if (commentaryUrl == null) {
                String freshUrl = AllCommentaryActivity.commentaryState.matchInfo.baseUrl;
                if (!freshUrl.endsWith("/")) {
                    freshUrl += "/";
                }
                commentaryUrl = freshUrl
                        + getArguments().getInt("match_ID")
                        + "/"
                        + AllCommentaryActivity.commentaryState.urls
                        .get("commentary");
                // firstLoad is cleared by onResume. Before that, becoming visible triggers a refresh
                // only when one of the forceReload flags is set.
                if (!firstLoad || AllCommentaryActivity.forceReload || Session.forceReload) {
                    refreshCommentary();
                }
            } else if (!firstLoad || AllCommentaryActivity.forceReload || Session.forceReload) {
                refreshCommentary();
            }
        } else {
            this.isVisibleToUser = false;
        }
    }

    /**
     * Helper function to update user interface components with ball by ball
     * commentary data.
     */
    public final void populateScores() {
        // Two fixed decimals, so a run rate of "6.5" is shown as "6.50" and "0.5" as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        TeamInfo team1 = null, team2 = null;

        TableLayout commentaryTableLayout;

        try {
            // Shows the table container, which the layout may start hidden.
            mainLayout.setVisibility(View.VISIBLE);
            // A new map per render, so keys from an earlier render never linger.
            scoreValues = new HashMap<>();

            // An empty status falls back to defaultStatus, while a null status leaves the "status"
            // key out entirely.
            String mStatus = elmeTecData.matchInfo.status;
            if (mStatus != null) {
                if (mStatus.toString().length() > 0) {
                    scoreValues.put("status",
                            elmeTecData.matchInfo.status);
                } else {
                    scoreValues.put("status",
                            elmeTecData.matchInfo.defaultStatus);
                }
            }

            commentaryHeader.setText(ScorecardLabels.label("Commentary"));

            // Team 1 is whichever team batted in team1Innings, not necessarily the match's team1.
            team1 = getTeamInfo(elmeTecData.team1Innings.teamId);
            if (team1 != null) {

                StringBuilder scoreInnings1 = new StringBuilder();
                try {
                    ArrayList<InningsScore> scoreInfosList = elmeTecData.team1Innings.innings;
                    if (scoreInfosList != null && scoreInfosList.size() > 0) {
                        // Show details of the first innings
                        InningsScore scoreInfos = null;
                        // Index 0 is the first innings; "team1_score" and "team1_overs" describe
                        // it unless the second-innings block below overwrites them.
                        scoreInfos = scoreInfosList.get(0);
                        String score = scoreInfos.getScore();
                        String wickets = scoreInfos.getWickets();
                        String overs = scoreInfos.getOvers();
                        Boolean declared = scoreInfos.isDeclared();
                        Boolean forfeited = scoreInfos.isFollowOn();
                        // All ten wickets show the runs alone: score "245" with wickets "10" gives
                        // "245", while "120" with "3" gives "120/3".
                        if (wickets != null && wickets.equals("10")) {
                            scoreValues.put(
                                    "team1_score",
                                    score);
                        } else {
                            scoreValues.put(
                                    "team1_score",
                                    score + "/" + wickets);
                        }

                        scoreValues.put("team1_overs",
                                overs);
                        if (wickets != null && wickets.equals("10")) {
                            scoreInnings1.append(score);
                        } else {
                            scoreInnings1
                                    .append(score + "/" + wickets);
                        }

                        // Declared and follow-on are unboxed, so a null flag throws and ends this
                        // team's block through the catch below.
                        if (declared) {
                            scoreInnings1.append(" "+ ScorecardLabels.label("d"));
                        }
                        if (forfeited) {
                            scoreInnings1.append(" "+ScorecardLabels.label("(f/o)"));
                        }

                    }

                    // Show details of the second innings
                    if (matchStatus.equalsIgnoreCase("complete")
                            && scoreInfosList != null
                            && scoreInfosList.size() > 1) {

                        InningsScore scoreInfos = null;
                        scoreInfos = scoreInfosList.get(1);

                        String score = scoreInfos.getScore();
                        String wickets = scoreInfos.getWickets();
                        Boolean declared = scoreInfos.isDeclared();
                        Boolean forfeited = scoreInfos.isFollowOn();

                        if (scoreInfosList != null && !scoreInfosList.isEmpty()
                                && scoreInfosList.size() > 1
                                && scoreInfos != null) {

                            scoreInnings1.append(" & ");
                            if (wickets != null && wickets.equals("10")) {
                                scoreInnings1.append(score);
                            } else {
                                scoreInnings1
                                        .append(score + "/" + wickets);
                            }

                            if (declared) {
                                scoreInnings1.append(" "+ScorecardLabels.label("d"));
                            }
                            if (forfeited) {
                                scoreInnings1.append(" "+ScorecardLabels.label("(f/o)"));
                            }
                            // The combined text replaces the first-innings score, for example
                            // "245/7 d & 180/4", and the overs are set to null since they would
                            // only describe one innings.
                            scoreValues.put(
                                    "team1_score",
                                    scoreInnings1.toString());
                            scoreValues.put("team1_overs",
                                    null);
                        }
                    }
                    // Put before the run-rate parse, so the team name survives a missing or
                    // malformed run rate.
                    scoreValues.put("team1_teamName",
                            team1.getName());
                    // A null or non-numeric currentRunRate throws here; the catch skips "crr" and
                    // "rrr" but keeps the keys already put.
                    scoreValues.put("crr",
                            decimalFormat.format(Double
                                    .parseDouble(elmeTecData.currentRunRate)));
                    if (elmeTecData.requiredRunRate != null)
                        scoreValues.put("rrr", decimalFormat
                                .format(Double
                                        .parseDouble(elmeTecData.requiredRunRate)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Update the scorecard with the new data
            if (scorecardFragment != null && elmeTecData != null) {
                // The scorecard is bound with the same data on each render, whenever it exists.
                scorecardFragment.bindOverSummary(elmeTecData);
            }
            // Blank or whitespace-only targets are left out of the map.
            if (elmeTecData.target != null && elmeTecData.target.trim().length() > 0) {
                scoreValues.put("target", elmeTecData.target);
            }
            // The second team is derived as the opponent of team1Innings' team, not read from
            // team2Innings.
            team2 = getOpponentTeamInfo(elmeTecData.team1Innings.getTeamId());
            if (team2 != null) {
                StringBuilder scoreInnings2 = new StringBuilder();
                try {
                    InningsList inningsList = elmeTecData.team2Innings;
                    // Without team2Innings no team2 keys are put, including "team2Available" and
                    // the team name.
                    if (inningsList != null) {

                        ArrayList<InningsScore> scoreInfosList = inningsList
                                .getInnings();
                        if (scoreInfosList != null && scoreInfosList.size() > 0) {
                            // Show details of the first innings
                            InningsScore scoreInfos = null;
                            // Builds the team2 score strings by the same rules as team1 above.
                            scoreInfos = scoreInfosList.get(0);
                            String score = scoreInfos.getScore();
                            String wickets = scoreInfos.getWickets();
                            String overs = scoreInfos.getOvers();
                            Boolean declared = scoreInfos.isDeclared();
                            Boolean forfeited = scoreInfos.isFollowOn();
                            if (wickets != null && wickets.equals("10")) {
                                scoreValues.put(
                                        "team2_score",
                                        score);
                            } else {
                                scoreValues.put(
                                        "team2_score",
                                        score + "/" + wickets);
                            }

                            scoreValues.put("team2_overs",
                                    overs);
                            if (wickets != null && wickets.equals("10")) {
                                scoreInnings2.append(score);
                            } else {
                                scoreInnings2
                                        .append(score + "/" + wickets);
                            }

                            if (declared) {
                                scoreInnings2.append(" "+ScorecardLabels.label("d"));
                            }
                            if (forfeited) {
                                scoreInnings2.append(" "+ScorecardLabels.label("(f/o)"));
                            }

                        }

                        // Show details of the second innings
                        if (matchStatus.equalsIgnoreCase("complete")
                                && scoreInfosList != null
                                && scoreInfosList.size() > 1) {

                            InningsScore scoreInfos = null;
                            scoreInfos = scoreInfosList.get(1);

                            String score = scoreInfos.getScore();
                            String wickets = scoreInfos.getWickets();
                            Boolean declared = scoreInfos.isDeclared();
                            Boolean forfeited = scoreInfos.isFollowOn();

                            if (scoreInfosList != null
                                    && !scoreInfosList.isEmpty()
                                    && scoreInfosList.size() > 1
                                    && scoreInfos != null) {

                                scoreInnings2.append(" & ");
                                if (wickets != null && wickets.equals("10")) {
                                    scoreInnings2.append(score);
                                } else {
                                    scoreInnings2
                                            .append(score + "/" + wickets);
                                }

                                if (declared) {
                                    scoreInnings2.append(" "+ScorecardLabels.label("d"));
                                }
                                if (forfeited) {
                                    scoreInnings2.append(" "+ScorecardLabels.label("(f/o)"));
                                }
                                scoreValues.put(
                                        "team2_score",
                                        scoreInnings2.toString());
                                scoreValues.put("team2_overs",
                                        null);
                            }
                        }

                        // Mark the other team as available
                        scoreValues.put("team2Available",
                                "true");
                        // Put only after both innings were processed without an exception.
                        scoreValues.put("team2_teamName",
                                team2.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Set activity title
            if (team1 != null && team2 != null) {
                // The title is set only when both teams resolved, as "Team A vs Team B".
                try {
                    ((AllCommentaryActivity) activity).setMatchTitle(team1
                            .getName() + " vs " + team2.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // populate commentary views
        try {
            if (elmeTecData.commentary != null
                    && elmeTecData.commentary.size() > 0) {

                // Copied into a list so entries can be reached by index in the loop below.
                ArrayList<OverEntry> commentaryData = new ArrayList<OverEntry>(
                        elmeTecData.commentary.values());
                commentaryTableLayout = rootView
                        .findViewById(R.id.commentary_commdata);
                // First, clean up the layout
                while (commentaryTableLayout.getChildCount() > 0) {
                    commentaryTableLayout.removeViewAt(0);
                }
                int commentarySize = elmeTecData.commentary.size();

                // The loop bound is the map's size, which matches the list copied from it above.
                for (int io = 0; io < commentarySize; io++) {

                    // Render over summary commentary below scores placeholder
                    String event = commentaryData.get(io).getEvent();
                    String overNumber = commentaryData.get(io).getOverNumber();
                    String commText = commentaryData.get(io).getText();

                    // Entries with empty text, such as over breaks, produce no row.
                    if (commText != null && commText.length() > 0) {
                        rowCount++;

                        TableRow commRow = new TableRow(activity);
                        // Even counts get white and odd counts the view background colour.
                        if (rowCount % 2 == 0) {
                            commRow.setBackgroundColor(getResources()
                                    .getColor(R.color.white));
                        } else {
                            commRow.setBackgroundColor(getResources().getColor(
                                    R.color.view_backgroud));
                        }
                        commRow.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        // These paddings are overwritten at once by the density-based ones below,
                        // and rows with an over number get yet another padding when they are
                        // added.
                        commRow.setPadding(5, 5, 5, 5);
                        if (ALGNSplashScreen.screenDensity >= 1.5) {
                            commRow.setPadding(6, 0, 0, 0);
                        } else {
                            commRow.setPadding(4, 0, 0, 0);
                        }

                        // Generate cell for over number
                        TextView overLabel = new TextView(activity);
                        overLabel.setTextColor(getResources().getColor(
                                R.color.black));

                        // The over column appears only when the entry has an over number.
                        if (overNumber != null && overNumber.length() > 0) {

                            overLabel.setText(overNumber + " ");

                            overLabel.setPadding(4, 2, 4, 2);

                            // With an event the over number and an icon are stacked vertically;
                            // without one the over label is added to the row alone.
                            if (event != null && event.length() > 0) {

                                LinearLayout lL = new LinearLayout(activity);
                                lL.setLayoutParams(new LinearLayout.LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT));
                                lL.setGravity(Gravity.CENTER_HORIZONTAL);
                                lL.setOrientation(LinearLayout.VERTICAL);
                                // indicate events

                                lL.addView(overLabel);
                                ImageView img = new ImageView(activity);
                                img.setPadding(0, 0, 0, 3);
                                // The four, six, wicket and wide names must match exactly, while
                                // "noball" matches in any case; any other event leaves the image
                                // view empty.
                                if ("four".equals(event)) {

                                    img.setImageResource(R.drawable.four);
                                } else if ("six".equals(event)) {
                                    img.setImageResource(R.drawable.six);
                                } else if ("wicket".equals(event)) {
                                    img.setImageResource(R.drawable.out);
                                } else if ("wide".equals(event)) {
                                    img.setImageResource(R.drawable.wide);
                                } else if ("noball".equalsIgnoreCase(event)) {
                                    img.setImageResource(R.drawable.noball);
                                }

                                img.setLayoutParams(new LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT));
                                lL.addView(img);

                                commRow.addView(lL,
                                        new TableRow.LayoutParams(
                                                LayoutParams.WRAP_CONTENT,
                                                LayoutParams.WRAP_CONTENT));
                            } else {

                                commRow.addView(
                                        overLabel,
                                        new TableRow.LayoutParams(
                                                LayoutParams.WRAP_CONTENT,
                                                LayoutParams.WRAP_CONTENT));
                            }
                        }
						/* Commentary text */
                        TextView commentaryLabel = new TextView(activity);
                        commentaryLabel.setPadding(4, 4, 0, 4);
                        commentaryLabel.setLineSpacing(3.0f, 1.0f);
                        commentaryLabel.setTextSize(17);
                        commentaryLabel.setTextColor(getResources().getColor(R.color.black));
                        // The text is parsed as HTML, so markup in the commentary is rendered
                        // rather than shown as raw tags.
                        commentaryLabel.setText(Html.fromHtml(commText));

                        // Rows with an over number are added as a two-cell table row.
                        if (overNumber != null && overNumber.length() > 0) {
                            commRow.setPadding(0, 10, 0, 10);
                            commRow.addView(commentaryLabel, new TableRow.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT));
                            commentaryTableLayout.addView(commRow,
                                    new TableLayout.LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            LayoutParams.WRAP_CONTENT));

                        } else {
                            // Without an over number, the label alone spans the table width and
                            // takes the alternating background itself, since commRow is not added.
                            commentaryLabel.setLayoutParams(new LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                            if (rowCount % 2 == 0) {
                                commentaryLabel.setBackgroundColor(getResources()
                                        .getColor(R.color.white));
                            } else {
                                commentaryLabel.setBackgroundColor(getResources().getColor(
                                        R.color.view_backgroud));
                            }

                            commentaryTableLayout.addView(commentaryLabel,
                                    new TableLayout.LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            LayoutParams.WRAP_CONTENT));
                        }
                    } else if (event != null
                            && event.equals("over-break")) {
                        // Over breaks are not rendered
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // After a pull-to-refresh load, keep refreshing locked for a while
        if (isAutoRefreshing) {
            // Stop page refresh animation
            mPullToRefreshView.onRefreshComplete();


            // Count the seconds until refreshing is allowed again, with one timer at a time
            if (refreshTimer != null) {
                // Cancelling the previous timer keeps a second countdown from running at the same
                // time.
                refreshTimer.cancel();
            }
            // A Timer cannot be reused after cancel, so a new one is made for each locked render.
            refreshTimer = new Timer();
            try {

                TimerTask tickTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Only touch the UI while the activity is alive
                        if(activity != null) {
                            // Ticks after the activity has begun finishing do nothing, though the
                            // timer keeps firing until it is cancelled.
                            if (!activity.isFinishing()) {


                                // Posting to the UI thread keeps every change to tickCount and
                                // isAutoRefreshing on a single thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        try {
                                            // Each tick runs on the UI thread, so tickCount and
                                            // isAutoRefreshing only change there. With
                                            // refreshLockSeconds 10, the ticks at 0 to 9 s raise
                                            // tickCount to 10, and the tick at about 10 s cancels
                                            // the timer, so the lock lasts about 10 seconds.
                                            if (tickCount >= elmeTecData.refreshLockSeconds) {
                                                // Cancelling from inside the tick stops the
                                                // countdown; onDestroy also cancels it if the
                                                // fragment goes away first.
                                                refreshTimer.cancel();
                                                tickCount = 0;

                                                isAutoRefreshing = false;
                                            } else {
                                                tickCount++;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });
                            }
                        }
                    }

                };
                // The first tick runs immediately and then every second, which is what makes the
                // counter equal elapsed seconds.
                refreshTimer.scheduleAtFixedRate(tickTask, 0, 1000);
            } catch (Exception e) {
                // If scheduling fails, the lock is released at once so pulls are not blocked
                // forever.
                isAutoRefreshing = false;
                refreshTimer.cancel();
            }

            // This time is stamped only while isAutoRefreshing is set, so renders outside a pull do
            // not move the pull interval.
            lastRefreshMillis = System.currentTimeMillis();
        }
    }
    /**
     * No state is stored, and onCreate ignores savedInstanceState, so a re-created fragment
     * rebuilds everything from its arguments and commentaryState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved
    }


    /**
     * Called from setUserVisibleHint when the fragment becomes visible.
     */
    public final void refreshCommentary() {
        // Update scores & elements above ball by ball
        try {
            // The static flag means a load in any instance makes this call return without doing
            // anything.
            if (isLoading) {
                // Operation is running
                return;
            }
            if (elmeTecData != null) {
                // Render from the loaded data, otherwise load it
                handler.sendEmptyMessage(2);
            } else {
                loadCommentary();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
