/*
 * Shows a cricket match's recent overs and score summary inside the commentary activity, with
 * pull-to-refresh and timed auto refresh. onAttach builds the commentary URL from the activity's
 * shared commentaryState and the match_ID argument. fetchOverByOver starts a GET through
 * CommentaryLoader, and onLoadSuccess or onLoadError receive the outcome. On success,
 * updateScoreViews turns the commentary into a detailsMap for the child MiniscoreFragment, fills
 * the over list and feeds the child scorecard fragment, then onLoadSuccess queues message 2 on the
 * handler for the next refresh. The flags isLoading and isAutoRefreshing, with lastFetchTime and a
 * one-second Timer, keep pulls and visibility changes from stacking requests.
 */
package app.elmetec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelix.buzzlivenow.ALGNSplashScreen;
import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.android.volley.Request;

import app.AdConfig;
import app.match.TeamInfo;
import app.config.AppConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.util.ViewUtils;
import app.util.network.CommentaryCallback;
import app.util.network.CommentaryLoader;
import app.commentary.CommentaryData;
import app.common.InningsScore;
import app.common.OverListAdapter;
import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.ScorecardLabels;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class OverByOverFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener<ScrollView>, CommentaryCallback {

	/**
	 * Views found in onCreateView: mainLayout is made visible on each update, overListContainer
	 * gets one row per over and is emptied before refilling, and progressView is handed to
	 * OverListAdapter.
	 */
	public LinearLayout mainLayout, 
				overListContainer, 
				progressView;

	/**
	 * Rebuilt on every update that has overs and null until the first one; onLoadSuccess reads its
	 * refreshSuspended flag to decide whether a live match gets another timed refresh.
	 */
	public OverListAdapter overAdapter;

	/**
	 * Set in onAttach and cleared in onDetach, so each use checks for null; the timer tasks also
	 * check isFinishing before posting to the UI thread.
	 */
	public Activity activity;

	public TextView headingView;

	/**
	 * Created only when the match status is non-empty and not preview, so it can stay null for the
	 * fragment's whole life.
	 */
	public CommScorecardFragment batBallFragment;

	public MiniscoreFragment miniScoreFragment;

	public PullToRefreshScrollView refreshLayout;

	public View rootView;
	// url for commentary data
	public String commentaryUrl = "";

	/**
	 * Created in onAttach as an OverByOverHandler; message 2 is the timed refresh queued by
	 * onLoadSuccess and removed in onPause, and message 1000 is sent after a failed load.
	 */
	public Handler handler;

	/**
	 * Formatted status from the activity state, read once in onCreateView; updateScoreViews
	 * compares it with "complete", while onLoadSuccess schedules from commentary.header.state
	 * instead.
	 */
	public String matchStatus;

	/**
	 * Rebuilt by each updateScoreViews call and passed to the mini score fragment; keys such as
	 * status, crr, rrr and target are written only when their source data is present.
	 */
	public HashMap<String, String> detailsMap;

	public NativeAd nativeAd;
	
	
	
/*******************************************Variables and classes for auto refresh on pull to refresh *************************************/	
	
	// minimum seconds between two pull to refresh fetches
	public int refreshIntervalSeconds;
	// timer counting the seconds the pull to refresh stays active
	public Timer ballTimer;
	// true while a commentary request is running
	public static Boolean isLoading = false;
	// time of the last update in milliseconds
	public long lastFetchTime;
	//tick count to stop the pull to refresh after seconds
	public int tickCount=0;
	// set while the fragment is paused
	public boolean paused;
	
	/**
	 * Mirrors the last setUserVisibleHint value; fetchOverByOver does nothing while it is false,
	 * and live auto refresh is only queued while it is true.
	 */
	public boolean isVisibleToUser = false;
	
	/**
	 * Pull lock: set in onRefresh, then cleared by a too-early pull, by onLoadError, by a failed
	 * timer start, or by the countdown once tickCount reaches commentary.refreshSeconds.
	 */
	public Boolean isAutoRefreshing = false;
	
	public static long refreshTimestamp;
	
	// match title, "team1 vs team2"
	public static String matchTitle;
	// data for commentary
	public CommentaryData commentary;
	
	public NativeAdLayout adLayout;
	public LinearLayout adContainer;
	public i.e.b.a.a.x.k_2 adRequest;
	    
		/** Tag for logging. */
		public final String logTag = ALGNSplashScreen.class.getSimpleName();

/*******************************************others functions, define outside auto referesh *************************************/

	/**
	 * Returns the team whose id matches the given team id, else the other team
	 * 
	 * @param teamId
	 * @return
	 */
	public final TeamInfo getTeamInfo(String teamId) {

		// The id is turned into text by concatenation before comparing, so a team1.id of 12
		// matches "12"; any other value, including an unknown id, falls through to team2.
		if (teamId.equals("" + AllCommentaryActivity.commentaryState.matchInfo.team1.id))
			return AllCommentaryActivity.commentaryState.matchInfo.team1;
		else
			return AllCommentaryActivity.commentaryState.matchInfo.team2;
	}

	/**
	 * Returns the team whose id does not match the given team id, else the other team
	 * 
	 * @param teamId
	 * @return
	 */
	public final TeamInfo getOpponentTeamInfo(String teamId) {

		// Opposite branches to getTeamInfo: for team1's id this gives team2, for any other id
		// team1, so for one id the two methods pick different match-info teams.
		if (!teamId.equals("" + AllCommentaryActivity.commentaryState.matchInfo.team1.id))
			return AllCommentaryActivity.commentaryState.matchInfo.team1;
		else
			return AllCommentaryActivity.commentaryState.matchInfo.team2;
	}

	/**
	 * Fetches the match commentary while the fragment is visible and the
	 * network is available
	 */
	public void  fetchOverByOver() {
		try {
			
			if (!isVisibleToUser) // fetch only while visible
	             return;
			
			if(AppUtils.isNetworkConnected(activity))
			{
				
				if (activity != null)
					activity.setProgressBarIndeterminateVisibility(true);
				// Cleared only in onLoadSuccess or onLoadError, which is what keeps onRefresh and setUserVisibleHint
				// from starting a second request.
				isLoading = true;
				
				if (commentaryUrl != null) {
					// The CommentaryData is a request holder carrying this fragment as callback,
					// the URL, a tag and the start time; its response and error listeners are what
					// the loader is given.
					CommentaryData request = new CommentaryData();
					request.callback = this;
					request.url = commentaryUrl;
					request.requestTag = "OverByOverCommentary";
					request.requestTime = System.currentTimeMillis();
					CommentaryLoader.load(commentaryUrl, request.responseListener, request.errorListener, Request.Method.GET);

				}
			}
			else
			{
				// When the check above fails, no request starts, so the spinner is dismissed and
				// the pull lock released here instead of waiting for a callback.
				isAutoRefreshing = false;
				if (refreshLayout.isRefreshing()) {
					refreshLayout.onRefreshComplete();
				}
				
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls method in activity
	 */
	public void notifyActivity() {
		// The cast expects the host to be AllCommentaryActivity; after onDetach the field is null
		// and nothing is called.
		if (activity != null) {

			((AllCommentaryActivity) activity).refreshMatch();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;

		// Created before the URL building so onPause and the load callbacks have a handler even if
		// the steps below throw.
		handler = new OverByOverHandler(this);
		
		try {
			// A match_ID of 0 skips URL building and leaves commentaryUrl at its initial value; a
			// missing arguments bundle throws into the catch below.
			if (getArguments().getInt("match_ID") != 0) {

				if (AllCommentaryActivity.commentaryState != null) {
					if (AllCommentaryActivity.commentaryState.urls != null) {
						String baseUrl = AllCommentaryActivity.commentaryState.matchInfo.baseUrl;
						if (baseUrl != null) {
							// A base URL B without a trailing slash becomes B plus "/", so match
							// 42 with the "mini" entry M gives B/42/M.
							if (!baseUrl.endsWith("/"))
								baseUrl = baseUrl + "/";

							commentaryUrl = baseUrl
									+ getArguments().getInt(
											"match_ID")
									+ "/"
									+ AllCommentaryActivity.commentaryState.urls
											.get("mini");
						}

					}

				}

			}
			// When this lookup returns null, setUserVisibleHint starts a fetch instead of sending
			// message 2, and onResume skips rendering.
			commentary = CommentaryData.forUrl(commentaryUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		paused = false;
		setHasOptionsMenu(true);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		  
		View view = inflater.inflate(R.layout.fragment_over_by_over,
				container, false);

		rootView = view;

		refreshLayout = (PullToRefreshScrollView) view
				.findViewById(R.id.pull_refresh_scrollview_over);
		refreshLayout.setOnRefreshListener(this);
		// minimum seconds between two pull to refresh fetches
		refreshIntervalSeconds =  AppConfig.refreshSettings.get("pull_to_refresh_disable");
	
		headingView = (TextView) view
				.findViewById(R.id.OvS_heading);

		mainLayout = (LinearLayout) view.findViewById(R.id.mainLayoutOver);

		progressView = (LinearLayout) view.findViewById(R.id.OvS_progress);

		overListContainer = (LinearLayout) view
				.findViewById(R.id.OvS_CommentaryList);

			// Children are added only when the activity already holds match state; the null checks
			// on the fields stop a re-created view from adding them a second time.
			if (AllCommentaryActivity.commentaryState != null) {
				try {

					matchStatus = AppUtils.formatStatus(AllCommentaryActivity.commentaryState.matchInfo.status);

					if (miniScoreFragment == null) {
						miniScoreFragment = new MiniscoreFragment();
						FragmentManager fm = getChildFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();
						ft.replace(R.id.score_fragment_over, miniScoreFragment,
								"Miniscore");
						ft.commit();
					}

					if (batBallFragment == null) {
						// No scorecard in preview or with an empty status; the heading is made
						// visible only together with the scorecard.
						if (matchStatus.length() > 0 && !matchStatus.equalsIgnoreCase("preview")) {
						
							batBallFragment = new CommScorecardFragment();

							FragmentManager fm = getChildFragmentManager();
							FragmentTransaction ft = fm.beginTransaction();
							ft.replace(R.id.scorecard_fragment_over,
									batBallFragment, "BATBALL");
							ft.commit();
							headingView.setVisibility(View.VISIBLE);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		    // Instantiate a NativeAd object.
	        nativeAd = new NativeAd(getActivity(), AdConfig.nativeAdId);

	        // Initiate a request to load an ad.
	        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new OverByOverAdListener(this)).build());

		return view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		   
		// Re-renders from the commentary already held, so returning to the screen shows data
		// without a request; the mini score gets the map only once it has been built.
		if (commentary != null) {
			updateScoreViews();
			if(detailsMap != null)
			if(miniScoreFragment != null)
				miniScoreFragment.updateScores(detailsMap);
		}

	}
	
	@Override
	public void onStart() {		
		super.onStart();
	}

	@Override
	public void onPause() {
		// Drops a pending timed refresh so none fires while paused; onResume does not queue a new
		// one, the next comes from a later load or a visibility change.
		handler.removeMessages(2);
		super.onPause();
		
	}
	
	@Override
	public void onDestroyView() {
		paused = true;
		// The pull-to-refresh view is looked up through the activity's view tree rather than
		// through rootView.
		if(activity != null)
			ViewUtils.cleanUp(activity.findViewById(R.id.pull_refresh_scrollview_over));
		System.gc();
		super.onDestroyView();
	}
	
	
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		// Stops the countdown so its task no longer runs once the fragment is destroyed.
		if (ballTimer != null)
			ballTimer.cancel();

		try {
			if (batBallFragment != null) {
				// Each child is removed only if the child manager still finds it by tag; any
				// exception, such as a commit after state was saved, is ignored.
				if (getChildFragmentManager().findFragmentByTag(
						"BATBALL") != null) {

					FragmentManager fm = getChildFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					ft.remove(batBallFragment);
					ft.commit();

				}
			}

			if (miniScoreFragment != null) {
				if (getChildFragmentManager().findFragmentByTag(
						"Miniscore") != null) {

					FragmentManager fm = getChildFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					ft.remove(miniScoreFragment);
					ft.commit();

				}
			}
		} catch (Exception e) {

		}

	}

	
	@Override
	public void onDetach() {
		
		super.onDetach();
		// From here the activity field is null, which notifyActivity and the timer tasks check
		// before use.
		activity=null; 

	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		
		
		// The activity is asked to refresh on every pull, including pulls the checks below turn
		// away.
		notifyActivity();
		
		if(!isAutoRefreshing)
		{
			isAutoRefreshing =true;
			
			// Example: with a 10 second interval and the last render 9.9 seconds ago, integer
			// division gives 9, so the fetch is skipped and the spinner closes at once; at 10.0
			// seconds the fetch goes ahead.
			long lastUpdateSeconds = (System.currentTimeMillis() - lastFetchTime) / 1000;
			if (lastUpdateSeconds >= refreshIntervalSeconds ) {//don't refresh from pull to refresh if updated in less than  seconds
				
				if(isLoading == false)//to avoid multiple attempts when network is slow and user previously initiated refresh on pull to refresh
				{
					fetchOverByOver();
					
				}
				// Returns with isAutoRefreshing still true. onLoadSuccess or onLoadError dismisses the
				// spinner; after a success the timer started in updateScoreViews clears the flag
				// later, so further pulls skip the fetch until then, and a failure clears it at once.
				return;
			}
			// Too early: release the lock now, since no load will follow to do it.
			isAutoRefreshing = false;
		}
		
		// Reached for a too-early pull and for any pull while the lock is held, closing the
		// spinner without fetching.
		refreshLayout.onRefreshComplete();
		
		
	}

	
/*******************************************Success and Failure after fetching data from Network*************************************/	

	@Override
	public void onLoadSuccess(String url) {
		// Cleared before rendering so later pulls and visibility changes can start requests again.
		isLoading = false;
		// The data is read back by the fragment's own URL, not by the url argument.
		commentary = CommentaryData.forUrl(commentaryUrl);
		updateScoreViews();
		if(detailsMap != null)
				if(miniScoreFragment != null)
					miniScoreFragment.updateScores(detailsMap);
		// Send postLoad using a timer based on autoRefresh setting
		handler.removeMessages(2);
		try {
			// The auto_refresh preference counts as on when unset.
			if (PrefsHelper.getBoolean(getActivity(), "auto_refresh", true)) {
			
			
				Integer refreshDelayMs = 0;
			
				// Example: a "commentary" setting of 15 gives 15000 ms; a missing key throws
				// NullPointerException while unboxing, which the catch absorbs, so nothing is
				// queued but the spinner still closes below.
				if (AppConfig.refreshSettings != null
						&& AppConfig.refreshSettings.get("commentary") > 0)
					refreshDelayMs = (AppConfig.refreshSettings.get("commentary")) * 1000;
				String matchStatus = commentary.header.state;
				String formattedStatus = AppUtils.formatStatus(matchStatus);
			
			
				
				Message m = new Message();
				m.what = 2;
				Bundle bundle = new Bundle();
				bundle.putBoolean("auto.refresh", true);
				bundle.putBoolean("send.analytics.on.auto.refresh", true);
				m.setData(bundle);
				
    			
				// Completed matches get no timed refresh; a preview waits twice the delay, 30000
				// ms in the example above; a live match uses the plain delay only while the
				// adapter has not suspended refresh and the page is visible.
				if (!formattedStatus.equals("complete")) {
					if (formattedStatus.equals("preview")) {
						handler.sendMessageDelayed(m, refreshDelayMs * 2);
						
					} 
					else {
						
						if(overAdapter != null)
							if (!overAdapter.refreshSuspended && isVisibleToUser)
								handler.sendMessageDelayed(m, refreshDelayMs);
						
					}
				}
			}
		} catch (NullPointerException e) {
			
		}
		
		// Runs after the try whether or not scheduling failed, so a successful load closes the
		// spinner.
		if (activity != null)
			activity.setProgressBarIndeterminateVisibility(false);
		if(refreshLayout !=null)
			refreshLayout.onRefreshComplete();
	}

	
	@Override
	public void onLoadError(String url) {
		try {
			isLoading = false;
			// A failed pull leaves nothing to count down: release the pull lock
			isAutoRefreshing = false;
			 
			
			
				// Removing before sending keeps at most one message 1000 queued when errors arrive
				// in quick succession.
				handler.removeMessages(1000);
				 
				handler.sendEmptyMessage(1000);
			
			// If the fragment is detached, getActivity returns null, the catch swallows the
			// exception and the spinner call below is not reached.
			getActivity().setProgressBarIndeterminateVisibility(false);
			
			if (refreshLayout !=null)
				refreshLayout.onRefreshComplete();
		} catch (Exception e) {
			//don't care
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			this.isVisibleToUser = true;
			try {
				
			
				// isLoading is static, so a request running in any instance of this fragment makes
				// this one wait; with data already present, message 2 is sent at once instead of a
				// fetch.
				if(!isLoading){
					if(commentary == null)
						fetchOverByOver();
					else
						handler.sendEmptyMessage(2);
				}
					
			} catch (Exception e) {
			}
		}
		else {
			// Hiding the page does not cancel a queued refresh; onLoadSuccess just stops queueing
			// live refreshes while hidden.
			this.isVisibleToUser = false;
		}
	}

/*******************************************Functions only *************************************/	
	
	public final void updateScoreViews() {

		// Renders the commentary into the score map, match title, over rows and scorecard summary,
		// then, while a pull holds the lock, starts the countdown that releases it; each path ends
		// by stamping lastFetchTime for the pull throttle in onRefresh.
		TeamInfo teamInfo;
		TeamInfo team2Info;

		// Two decimals, so a run rate of "7.5" shows as 7.50.
		DecimalFormat precision = new DecimalFormat("#0.00");
		try {
			mainLayout.setVisibility(View.VISIBLE);
			headingView.setText(ScorecardLabels.label("Recent Over"));
			detailsMap = new HashMap<String, String>();
			
			String status;
			
			// status takes customStatus when it is non-empty, else statusText; with customStatus
			// null no status key is written.
			if(commentary.header.customStatus != null)
			{
				if(commentary.header.customStatus.length()>0)
					status = commentary.header.customStatus;
				else
					status = commentary.header.statusText;
				detailsMap.put("status", status);
			}
			
			
			//TEAM1 OR 1st TEAM
			teamInfo = getTeamInfo(commentary.team1.teamId);
			// teamInfo is the match-info team whose id matches the commentary's first team; this
			// block is skipped only if that team object is null.
			if (teamInfo != null) {
				StringBuilder score = new StringBuilder();
				try {

					ArrayList<InningsScore> team1InningsList = commentary.team1.innings;// getting
														// team1
														// innings

					if (team1InningsList != null && team1InningsList.size() > 0) {

						InningsScore team1InningsData = team1InningsList.get(0);

						String team1Score = team1InningsData.runs,
								team1Wickets = team1InningsData.wickets,
								team1Overs = team1InningsData.overs;

			

						boolean declared = team1InningsData.isDeclared(), followOn = team1InningsData
								.isFollowOn();
						// Example: runs "245" with wickets "10" is stored as "245", with wickets
						// "7" as "245/7"; the same rule starts the combined text in score.
						if(team1Wickets != null && team1Wickets.equals("10"))// all out: runs only
							detailsMap.put("team1_score", team1Score);
						else
							detailsMap.put("team1_score", team1Score + "/"
								+ team1Wickets);
						detailsMap.put("team1_overs", team1Overs);
						
						if(team1Wickets != null && team1Wickets.equals("10"))
							score.append(team1Score);
						else
							score.append(team1Score + "/" + team1Wickets);

						

						// The declared and follow-on markers go only into the combined text, so
						// they reach the map only when a completed match replaces the entry below.
						if (declared)
							score.append(" " + ScorecardLabels.label("d"));

						if (followOn)
							score.append(" "
									+ ScorecardLabels.label("(f/o)"));

					}
					String matchStatus = this.matchStatus;
					boolean isMatchCompleted = matchStatus
							.equalsIgnoreCase("complete");

					// For a completed match with a second innings the entry becomes text such as
					// "245/7 d & 180", and the overs entry is set to null since one figure cannot
					// cover both innings.
					if (isMatchCompleted && team1InningsList != null) {

						if(team1InningsList.size() > 1)
						{
							// second innings
							InningsScore inningsScore = team1InningsList.get(1);

							String team1Score = inningsScore.runs;
							String team1Wickets = inningsScore.wickets;
							boolean declared = inningsScore.isDeclared();
							boolean followOn = inningsScore.isFollowOn();

							score.append(" & ");
							if(team1Wickets != null && team1Wickets.equals("10"))
								score.append(team1Score);
							else
								score.append(team1Score + "/" + team1Wickets);

							if (declared)
								score.append(" " + ScorecardLabels.label("d"));

							if (followOn)
								score.append(" "
										+ ScorecardLabels
												.label("(f/o)"));
							
							detailsMap.put("team1_score", score.toString());
							detailsMap.put("team1_overs", null);
						}
					}

					
					detailsMap.put("team1_teamName", teamInfo.name);

					// currentRunRate must parse as a number; if it does not, the exception also
					// skips rrr, while the team name above is already stored.
					String runRate = precision.format(Double.parseDouble(commentary.currentRunRate));
					detailsMap.put("crr", "" + runRate);

					if (commentary.requiredRunRate != null) {
						runRate = precision.format(Double.parseDouble(commentary.requiredRunRate));
						detailsMap.put("rrr", "" + runRate);
						
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// Stored only when it has non-blank text; the stored value keeps its original spacing.
			String target = commentary.target;
			if (target != null) {
				if (target.trim().length() > 0) {
					detailsMap.put("target", commentary.target);
					

				}
			}

			// Found from the same commentary team id, so it is the team opposite teamInfo.
			team2Info = getOpponentTeamInfo(commentary.team1.teamId);
			if (team2Info != null) {
				StringBuilder score = new StringBuilder();

				try {

					// team2Available and the second team's name are written only here, so both
					// keys are absent when commentary.team2 is null.
					if (commentary.team2 != null) {
						ArrayList<InningsScore> team2InningsList = commentary.team2.innings;

						if (team2InningsList != null && team2InningsList.size() > 0) {

							InningsScore team2InningsData = team2InningsList.get(0);

							String team2Score = team2InningsData.runs,
									team2Wickets = team2InningsData.wickets,
									team2Overs = team2InningsData.overs;
							boolean declared = team2InningsData.isDeclared(), followOn = team2InningsData
									.isFollowOn();
							if(team2Wickets != null && team2Wickets.equals("10"))// all out: runs only
								detailsMap.put("team2_score", team2Score);
							else
							detailsMap.put("team2_score", team2Score + "/"
									+ team2Wickets);
							detailsMap.put("team2_overs", team2Overs);
							
							if(team2Wickets != null && team2Wickets.equals("10"))
							score.append(team2Score);
							else
								score.append(team2Score + "/" + team2Wickets);
							if (declared)
								score.append(" " + ScorecardLabels.label("d"));

							if (followOn)
								score.append(" "
										+ ScorecardLabels.label("(f/o)"));

						}

						String matchStatus =this.matchStatus;
						boolean isMatchCompleted = matchStatus
								.equalsIgnoreCase("complete");

						if (isMatchCompleted) {

							if (team2InningsList != null) {

								if(team2InningsList.size() > 1)
								{
									// second innings
									InningsScore inningsScore = team2InningsList.get(1);

									String team2ScoreNext = inningsScore.runs;
									String team2Wickets2 = inningsScore.wickets;
									boolean declared2 = inningsScore.isDeclared();
									boolean	followOn2 = inningsScore.isFollowOn();

									score.append(" & ");
									if(team2Wickets2 != null && team2Wickets2.equals("10"))
										score.append(team2ScoreNext);
									else
										score.append(team2ScoreNext + "/" + team2Wickets2);

									if (declared2)
										score.append(" " + ScorecardLabels.label("d"));

									if (followOn2)
										score.append(" "
												+ ScorecardLabels
														.label("(f/o)"));
									
									detailsMap.put("team2_score", score.toString());
									detailsMap.put("team2_overs", null);
								}
							}

						}
						
						detailsMap.put("team2Available", "true");

						detailsMap.put("team2_teamName", team2Info.name);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// match title
			if (teamInfo != null  & team2Info != null) {
						try {
							
							matchTitle = teamInfo.name + " vs "+ team2Info.name ;
							
							((AllCommentaryActivity) activity).setMatchTitle(matchTitle);
						} catch (Exception e) {
							e.printStackTrace();
						}
			
			}
			
			
			// Only a non-empty over list takes this branch and returns early; otherwise the
			// heading is hidden and the scorecard gets a null view below.
			if (commentary.overs != null
					&& commentary.overs.size() != 0){
				overAdapter = new OverListAdapter(overListContainer,
						refreshLayout, activity, commentaryUrl, matchStatus,
						commentary.overs, progressView);
				 
				
				View autoRefreshView = null;
				if (overListContainer.getChildCount() > 0)
					overListContainer.removeAllViews();

				int over_count = overAdapter.getCount();
				// Completed: every over becomes a row. Otherwise the item at index 0 is kept out
				// of the list and handed to the scorecard, so with 5 overs, 4 rows are added.
				if (matchStatus.equalsIgnoreCase("complete")) {
					for (int i = 0; i < over_count; ++i) {

						overListContainer.addView(overAdapter.getView(i, null, null));

					}
				} 
				else {
					for (int i = 0; i < over_count; ++i) {
						
						if(i == 0)
							autoRefreshView = overAdapter.getView(i, null, null);
						else
							overListContainer.addView(overAdapter.getView(i, null, null));
						 
					}
				}
				                                             
				// autoRefreshView stays null for a completed match.
				if(batBallFragment != null )
					if(commentary!= null)
						batBallFragment.bindInningsOverSummary(commentary, autoRefreshView);

				
				// Only a pull that went on to fetch reaches here with the lock set; the spinner is
				// closed and a fresh countdown starts.
				if (isAutoRefreshing) {
					
					refreshLayout.onRefreshComplete();
					
					//start timer, stopping an earlier one
					if (ballTimer != null)
						ballTimer.cancel();
					// tickCount is not reset when an earlier timer is cancelled, so the new
					// countdown continues from the old count.
					ballTimer = new Timer();
					try {
						// Ticks every 1000 ms from now and counts on the UI thread. Example: with
						// refreshSeconds 5, the ticks at 0 to 4 s raise the count to 5 and the
						// tick at 5 s cancels and releases the lock, so the next pull can fetch
						// after about 5 seconds.
						ballTimer.scheduleAtFixedRate(new TimerTask() {
							@Override
							public void run() {
								if (activity != null) {
									if (!activity.isFinishing()) {
										activity.runOnUiThread(new Runnable(){
											@Override
											public void run() {
												try {
													if(tickCount >= commentary.refreshSeconds)
													{
														ballTimer.cancel();
														tickCount = 0;
														isAutoRefreshing = false;
													}
													else
													{
														++tickCount;
														
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										});
									}
								}
							}
						}, 0, 1000);
					} catch (Exception e) {
						// If scheduling fails, the lock is released at once so later pulls are not
						// blocked.
						isAutoRefreshing = false;
						ballTimer.cancel();
					}
				}
				
				// Stamped after rendering, so the throttle in onRefresh measures from the last
				// render with overs.
				lastFetchTime = System.currentTimeMillis();
				// Done: the tail below is for a page without overs (heading hidden, empty strip, one timer).
				return;
				
			}

			// No overs: the heading is hidden and the scorecard is given no over view.
			headingView.setVisibility(View.INVISIBLE);
			if(batBallFragment != null )

			batBallFragment.bindInningsOverSummary(commentary, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Same countdown as above, reached on the no-overs path and also when an exception ended
		// the block above early.
		if (isAutoRefreshing) {
			refreshLayout.onRefreshComplete();
			//start timer, stopping an earlier one
			if (ballTimer != null)
				ballTimer.cancel();
			ballTimer = new Timer();
			try {
				ballTimer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						if (activity != null) {
							if (!activity.isFinishing()) {
								activity.runOnUiThread(new Runnable(){
									@Override
									public void run() {
										try {
											if(tickCount >= commentary.refreshSeconds)
											{
												ballTimer.cancel();
												tickCount = 0;
												isAutoRefreshing = false;
											}
											else
											{
												++tickCount;
												
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
							}
						}
					}
				}, 0, 1000);
			} catch (Exception e) {
				isAutoRefreshing = false;
				ballTimer.cancel();
			}
		}
		
		// Stamped even when rendering threw, so a failed render still counts toward the pull
		// throttle.
		lastFetchTime = System.currentTimeMillis();
	}
	
}
