/*
 * Shows an over summary in a fragment. In most states it shows the two current batsmen and two
 * bowlers, with strike rate and economy worked out from the raw counts, plus partnership and
 * last-wicket lines. When the match status is "mom" it shows the man-of-the-match and
 * man-of-the-series panels instead. onCreateView must run first, because it inflates the layout
 * and caches every view and the shared image loader in fields that the two bind methods later
 * fill. Player ids become names and image paths through getPlayerName and getPlayerImage, which
 * read the static AllCommentaryActivity.scoreData, and every bound row gets a click listener that
 * opens ALGNPlayerInfoPage2 through the activity saved in onAttach.
 */
package app.elmetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdelix.buzzlivenow.R;
import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;
import com.ixdelix.buzzlivenow.playerinfo.ALGNPlayerInfoPage2;

import app.config.AppConfig;
import app.data.ElmeTecData;
import app.commentary.CommentaryData;
import app.net.images.ImageLoaderProvider;
import app.scorecard.BowlerStats;
import app.util.ScorecardLabels;
import app.match.TeamInfo;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.text.DecimalFormat;

/**
 * Every view field is public and stays null until onCreateView runs, so calling either bind method
 * before the view exists throws a NullPointerException from the first setVisibility call.
 */
public class CommScorecardFragment extends Fragment {


    /**
     * Column header cells that bindLabels fills, plus the captions for the partnership and
     * last-wicket lines; those two captions get text and become visible only when their values
     * exist.
     */
    public TextView batman1text, r_text, balls_text, strikerate_text, bowler_text, o_text, m_text, runs_text,
            wkt_text, eco_text, text_4s, text_6s, text_partnership, lastWkt_text;

    /**
     * Value cells beside the partnership and last-wicket captions; the bind methods always prefix
     * their text with ": ".
     */
    public TextView  OvS_Partnership,OvS_lastWkt;

    /**
     * Cells of the two batsman rows and the two bowler rows; the suffix 1 maps to position 0 and
     * the suffix 2 to position 1 of the batsmen and bowlers lists passed to the bind methods.
     */
    public TextView  OvS_batsman1_name, OvS_batsman1_run,
            OvS_batsman1_balls, OvS_batsman1_4s, OvS_batsman1_6s, OvS_batsman1_sr,

            OvS_batsman2_name, OvS_batsman2_run,
            OvS_batsman2_balls, OvS_batsman2_4s, OvS_batsman2_6s, OvS_batsman2_sr,

            OvS_bowler1_name, OvS_bowler1_overs,  OvS_bowler1_maiden, OvS_bowler1_runs,
            OvS_bowler1_wicket, OvS_bowler1_eco,

            OvS_bowler2_name, OvS_bowler2_overs, OvS_bowler2_maiden,OvS_bowler2_runs,
            OvS_bowler2_wicket, OvS_bowler2_eco;

    /**
     * Player photos for the four stat rows. They are requested only when AppConfig.imageBaseUrl is
     * set, and when a load is skipped the view keeps whatever it showed before.
     */
    public NetworkImageView  batsman1_image,
    batsman2_image, bowler1_image, bowler2_image;

    /**
     * The batsman rows are cached here, but the bind methods also look up the same rows by id
     * through rootView, and the bowler rows are only ever looked up by id.
     */
    public View batsman1Row, batsman2Row;

    /**
     * ovs_ballsLayout_overs receives the view passed to bindInningsOverSummary; batsmanLayout and
     * bowlerLayout are hidden for status "mom" or "complete" and shown for every other status.
     */
    public LinearLayout ovs_ballsLayout_overs,batsmanLayout,bowlerLayout;

    /**
     * Award panel views, filled only on the "mom" path; each panel becomes visible only when its
     * id list is non-null.
     */
    public NetworkImageView mom_image,mos_image;
    public RelativeLayout mom_layout,mos_layout;
    public TextView mom_textview,
    mom_playernametext,
    mom_teamname,
    mos_textview,
    mos_playernametext,
    mos_teamname;

    /**
     * Inflated layout kept after onCreateView so the bind methods can find row views by id on each
     * call.
     */
    public View rootView;

    /**
     * Volley loader taken from ImageLoaderProvider in onCreateView and handed to each
     * NetworkImageView.setImageUrl call.
     */
    public ImageLoader imageLoader;

    /**
     * Host activity saved in onAttach; every player click builds its Intent with it as the
     * context.
     */
    public Activity activity;

    /**
     * The framework recreates fragments through a public no-argument constructor, so any data this
     * fragment shows must arrive through the bind methods rather than constructor arguments.
     */
    public CommScorecardFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before any bind call can happen, so the click listeners set up later always have
        // a context for their Intents.
        this.activity = activity;
    }

    /**
     * Nothing is restored from the bundle; what is on screen is rebuilt only when a bind method is
     * called again.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_comm_scorecard, container, false);

        // Each lookup assumes the id exists in fragment_comm_scorecard; a missing id leaves that
        // field null, and the first bind that touches it throws.
        batman1text = (TextView) rootView.findViewById(R.id.batman1_text);
        r_text = (TextView) rootView.findViewById(R.id.r_text);
        balls_text = (TextView) rootView.findViewById(R.id.balls_text);
        text_4s = (TextView) rootView.findViewById(R.id.text_4s);
        text_6s = (TextView) rootView.findViewById(R.id.text_6s);
        strikerate_text = (TextView) rootView.findViewById(R.id.strikerate_text);
        bowler_text = (TextView) rootView.findViewById(R.id.bowler_text);
        o_text = (TextView) rootView.findViewById(R.id.o_text);
        m_text = (TextView) rootView.findViewById(R.id.m_text);
        runs_text = (TextView) rootView.findViewById(R.id.runs_text);
        wkt_text = (TextView) rootView.findViewById(R.id.wkt_text);
        eco_text = (TextView) rootView.findViewById(R.id.eco_text);

        // Stat cells and photo for batsman row 1; row 2 and both bowler rows below follow the same
        // pattern with their own ids.
        OvS_batsman1_name = (TextView) rootView.findViewById(R.id.OvS_batsman1_name);
        OvS_batsman1_run = (TextView) rootView.findViewById(R.id.OvS_batsman1_run);
        OvS_batsman1_balls = (TextView) rootView.findViewById(R.id.OvS_batsman1_balls);
        OvS_batsman1_4s = (TextView) rootView.findViewById(R.id.OvS_batsman1_4s);
        OvS_batsman1_6s = (TextView) rootView.findViewById(R.id.OvS_batsman1_6s);
        OvS_batsman1_sr = (TextView) rootView.findViewById(R.id.OvS_batsman1_sr);
        batsman1_image=(NetworkImageView)rootView.findViewById(R.id.batsman1_image);

        OvS_batsman2_name = (TextView) rootView.findViewById(R.id.OvS_batsman2_name);
        OvS_batsman2_run = (TextView) rootView.findViewById(R.id.OvS_batsman2_run);
        OvS_batsman2_balls = (TextView) rootView.findViewById(R.id.OvS_batsman2_balls);
        OvS_batsman2_4s = (TextView) rootView.findViewById(R.id.OvS_batsman2_4s);
        OvS_batsman2_6s = (TextView) rootView.findViewById(R.id.OvS_batsman2_6s);
        OvS_batsman2_sr = (TextView) rootView.findViewById(R.id.OvS_batsman2_sr);
        batsman2_image=(NetworkImageView)rootView.findViewById(R.id.batsman2_image);


        OvS_bowler1_name = (TextView) rootView.findViewById(R.id.OvS_bowler1_name);
        OvS_bowler1_overs = (TextView) rootView.findViewById(R.id.OvS_bowler1_overs);
        OvS_bowler1_maiden = (TextView) rootView.findViewById(R.id.OvS_bowler1_maiden);
        OvS_bowler1_runs = (TextView) rootView.findViewById(R.id.OvS_bowler1_runs);
        OvS_bowler1_wicket = (TextView) rootView.findViewById(R.id.OvS_bowler1_wicket);
        OvS_bowler1_eco = (TextView) rootView.findViewById(R.id.OvS_bowler1_eco);
        bowler1_image=(NetworkImageView)rootView.findViewById(R.id.bowler1_image);

        OvS_bowler2_name = (TextView) rootView.findViewById(R.id.OvS_bowler2_name);
        OvS_bowler2_overs = (TextView) rootView.findViewById(R.id.OvS_bowler2_overs);
        OvS_bowler2_maiden = (TextView) rootView.findViewById(R.id.OvS_bowler2_maiden);
        OvS_bowler2_runs = (TextView) rootView.findViewById(R.id.OvS_bowler2_runs);
        OvS_bowler2_wicket = (TextView) rootView.findViewById(R.id.OvS_bowler2_wicket);
        OvS_bowler2_eco = (TextView) rootView.findViewById(R.id.OvS_bowler2_eco);
        bowler2_image=(NetworkImageView)rootView.findViewById(R.id.bowler2_image);

        OvS_Partnership = (TextView) rootView.findViewById(R.id.OvS_Partnership);
        OvS_lastWkt = (TextView) rootView.findViewById(R.id.OvS_lastWkt);

        text_partnership = (TextView) rootView.findViewById(R.id.partnership_text);
        lastWkt_text = (TextView) rootView.findViewById(R.id.lastWkt_text);

        // Whole rows, hidden or shown as a unit and used as click targets for the player page.
        batsman1Row = rootView.findViewById(R.id.OvS_batsman1_row);
        batsman2Row = rootView.findViewById(R.id.OvS_batsman2_row);

        // Award panel views; they are written only when the status is "mom".
        mom_image=(NetworkImageView)rootView.findViewById(R.id.mom_batsman_image);
        mom_textview=(TextView)rootView.findViewById(R.id.mom_textview);
        mom_playernametext=(TextView)rootView.findViewById(R.id.mom_playernametext);
        mom_teamname=(TextView)rootView.findViewById(R.id.mom_teamname);

        mos_image=(NetworkImageView)rootView.findViewById(R.id.mos_batsman_image);
        mos_textview=(TextView)rootView.findViewById(R.id.mos_textview);
        mos_playernametext=(TextView)rootView.findViewById(R.id.mos_playernametext);
        mos_teamname=(TextView)rootView.findViewById(R.id.mos_teamname);

        ovs_ballsLayout_overs=(LinearLayout)rootView.findViewById(R.id.ovs_ballsLayout_overs);
        batsmanLayout=(LinearLayout)rootView.findViewById(R.id.batsmanLayout);
        bowlerLayout=(LinearLayout)rootView.findViewById(R.id.bowlerLayout);
        mom_layout=(RelativeLayout)rootView.findViewById(R.id.mom_layout);
        mos_layout=(RelativeLayout)rootView.findViewById(R.id.mos_layout);


        // The loader comes from the provider's single instance rather than being created per
        // fragment, and it must be set before any image URL is bound.
        imageLoader = ImageLoaderProvider.getInstance().imageLoader;

        return rootView;
    }
    /**
     * Parses the id as an int and reads that player's image path from the static scoreData. A
     * non-numeric id such as "12a", a player missing from the lookup, or unset scoreData throws
     * inside the try; the exception is printed and "" is returned. A player that is found but has
     * no image returns that field's value as it is, which can be null.
     */
    public final String getPlayerImage(String playerid) {
        String image="";
        try {
            int s_Id = Integer.parseInt(playerid);
            image= AllCommentaryActivity.scoreData.players.get(s_Id).image;
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return image;}

    /**
     * Same lookup as getPlayerImage but for the name; the last-wicket code depends on a blank
     * result to keep that line hidden.
     */
    public final String getPlayerName(String playerid) {
        String name="";
        try {
            int s_Id = Integer.parseInt(playerid);
            name= AllCommentaryActivity.scoreData.players.get(s_Id).name;
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return name;}

    /**
     * Compares teamid with team1's id as text and returns team1 on a match, otherwise team2
     * without checking that it matches. For example, with team1.id 12, "12" gives team1 and "99"
     * gives team2. A null teamid throws.
     */
    public final TeamInfo findTeam(String teamid ) {
        if(teamid.equals(AllCommentaryActivity.scoreData.matchInfo.team1.id+""))
            return AllCommentaryActivity.scoreData.matchInfo.team1;
        else
            return  AllCommentaryActivity.scoreData.matchInfo.team2;
    }

    /**
     * Fills the panel from one ElmeTecData update and chooses the award view or the stats view by
     * matchStatus.status, ignoring case. Each call sets the visibility of every section it handles
     * again, so calling it with newer data replaces the earlier display. The listeners capture
     * this ball object, so a click uses the data from the most recent bind.
     */
    public void bindOverSummary(final ElmeTecData ball) {

        // check whether to show bottom data [player stats and ovs view] or MOM-MOS view
        if(ball.matchStatus.status.equalsIgnoreCase("mom") || ball.matchStatus.status.equalsIgnoreCase("complete")){

            // The stat sections are hidden for both award statuses; only "mom" goes on to fill the
            // award panels.
            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);

            if(ball.matchStatus.status.equalsIgnoreCase("mom")) {
                // One try covers both panels. An exception in the man-of-the-match block, for
                // example get(0) on an empty id list, also skips the man-of-the-series block.
                try{
                    // Only the first id in the list is shown. A null list leaves this panel as it
                    // was, including its earlier visibility.
                    if (ball.matchStatus.manOfMatchIds!=null)
                    {  String playerurl=getPlayerImage(ball.matchStatus.manOfMatchIds.get(0).toString());
                        // The photo is requested only when a base URL is configured and the
                        // returned path does not contain the text "null"; otherwise the image view
                        // is left unchanged.
                        if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                            // The default and error drawables are set before the URL, so the
                            // placeholder appears while loading and after a failed load.
                            mom_image.setDefaultImageResId(R.drawable.de_faceinage);
                            mom_image.setErrorImageResId(R.drawable.de_faceinage);
                            mom_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                        }

                        mom_textview.setText(ScorecardLabels.label("MoM"));
                        mom_playernametext.setText(getPlayerName(ball.matchStatus.manOfMatchIds.get(0).toString()));
                        // The team shown comes from matchStatus.teamId through findTeam, not from
                        // the player record, so an id that matches neither team falls to team2.
                        TeamInfo teamInfo = findTeam(String.valueOf(ball.matchStatus.teamId));
                        mom_teamname.setText(teamInfo.name);
                        mom_layout.setVisibility(View.VISIBLE);

                        // The listener reads the id list again from the captured ball when
                        // clicked. Any failure while building or starting the Intent is printed
                        // and swallowed, so a bad click never crashes the screen.
                        mom_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id", ball.matchStatus.manOfMatchIds.get(0).toString() );
                                    // seriesId is concatenated with "" so the extra is put as a
                                    // String whatever the field's type.
                                    intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId+"" );
                                    intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName );
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    // The series award uses the same teamId lookup as the match award, so both
                    // panels show the same team.
                    if (ball.matchStatus.manOfSeriesIds!=null)
                    {
                        String playerurl=getPlayerImage(ball.matchStatus.manOfSeriesIds.get(0).toString());
                        if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                            mos_image.setDefaultImageResId(R.drawable.de_faceinage);
                            mos_image.setErrorImageResId(R.drawable.de_faceinage);
                            mos_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                        }
                        mos_textview.setText(ScorecardLabels.label("MoS"));
                        mos_playernametext.setText(getPlayerName(ball.matchStatus.manOfSeriesIds.get(0).toString()));
                        TeamInfo teamInfo = findTeam(String.valueOf(ball.matchStatus.teamId));
                        mos_teamname.setText(teamInfo.name);
                        mos_layout.setVisibility(View.VISIBLE);

                        mos_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id", ball.matchStatus.manOfSeriesIds.get(0).toString() );
                                    intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId+"" );
                                    intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName );
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }else{
                // For "complete" only the match panel is hidden; mos_layout keeps the visibility
                // it had from earlier binds.
                mom_layout.setVisibility(View.GONE);
            }

        }else {

        // In stats mode both stat sections are shown and both award panels hidden, so a switch
        // back from "mom" clears the awards.
        batsmanLayout.setVisibility(View.VISIBLE);
        bowlerLayout.setVisibility(View.VISIBLE);
        mom_layout.setVisibility(View.GONE);
        mos_layout.setVisibility(View.GONE);
        // One decimal place with at least one integer digit: 0.5 becomes "0.5" and 150 becomes
        // "150.0". DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#0.0");

        // Headers are set only on the stats path, each time stats are bound.
        bindLabels();

        // Row 1 needs at least one batsman; a null or empty list hides it.
        if (ball.batsmen != null && ball.batsmen.size() > 0) {

            String name = getPlayerName(ball.batsmen.get(0).playerId);

            // Only an onStrike value of exactly "1" marks the striker with a trailing asterisk;
            // null or any other value shows the plain name.
            if (ball.batsmen.get(0).onStrike != null && ball.batsmen.get(0).onStrike.equals("1"))
                OvS_batsman1_name.setText(name + "*");
            else
                OvS_batsman1_name.setText(name);

            String playerurl=getPlayerImage(ball.batsmen.get(0).playerId);
            // Image failures are caught here, so they cannot stop the stat cells below from being
            // filled.
            try{
                if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                    batsman1_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                }}catch (Exception ex){ex.printStackTrace();}

            // runs and balls are parsed outside any try. A non-numeric or null value throws out of
            // this method and leaves every later row, the partnership and the last wicket unbound.
            int runs_int = Integer.parseInt(ball.batsmen.get(0).runs);
            int balls_int = Integer.parseInt(ball.batsmen.get(0).balls);
            OvS_batsman1_run.setText(String.valueOf(runs_int));
            OvS_batsman1_balls.setText(String.valueOf(balls_int));
            OvS_batsman1_4s.setText(ball.batsmen.get(0).fours);
            OvS_batsman1_6s.setText(ball.batsmen.get(0).sixes);
            // Strike rate is runs per 100 balls in float. For example, 45 runs from 30 balls gives
            // 4500 / 30 = 150, shown as "150.0". Zero balls shows fixed text instead of dividing.
            if (balls_int > 0)
                OvS_batsman1_sr.setText(df.format(runs_int * 100.0f / balls_int));
            else
                OvS_batsman1_sr.setText("0.00");

            // Made visible again in case an earlier bind with fewer batsmen hid it.
            batsman1Row.setVisibility(View.VISIBLE);

            // Each bind replaces the previous listener; this one reads batsmen.get(0) when
            // clicked, not when bound.
            batsman1Row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                        intent.putExtra("player_id", ball.batsmen.get(0).playerId);
                        intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                        intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {

            // Looked up by id, but this is the same view as batsman1Row.
            rootView.findViewById(R.id.OvS_batsman1_row).setVisibility(View.GONE);
        }
        // Row 2 needs a second batsman in the list and is filled exactly like row 1 from position
        // 1.
        if (ball.batsmen != null && ball.batsmen.size() > 1) {
            String name = getPlayerName(ball.batsmen.get(1).playerId);

            if (ball.batsmen.get(1).onStrike != null && ball.batsmen.get(1).onStrike.equals("1"))
                OvS_batsman2_name.setText(name + "*");
            else
                OvS_batsman2_name.setText(name);

            String playerurl=getPlayerImage(ball.batsmen.get(1).playerId);
            try{
                if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                    batsman2_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                }}catch (Exception ex){ex.printStackTrace();}

            int runs_int = Integer.parseInt(ball.batsmen.get(1).runs);
            int balls_int = Integer.parseInt(ball.batsmen.get(1).balls);
            OvS_batsman2_run.setText(String.valueOf(runs_int));
            OvS_batsman2_balls.setText(String.valueOf(balls_int));
            OvS_batsman2_4s.setText(ball.batsmen.get(1).fours);
            OvS_batsman2_6s.setText(ball.batsmen.get(1).sixes);
            if (balls_int > 0)
                OvS_batsman2_sr.setText(df.format(runs_int * 100.0f / balls_int));
            else
                OvS_batsman2_sr.setText("0.00");

            batsman2Row.setVisibility(View.VISIBLE);

            batsman2Row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                        intent.putExtra("player_id", ball.batsmen.get(1).playerId);
                        intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                        intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {

            rootView.findViewById(R.id.OvS_batsman2_row).setVisibility(View.GONE);
        }
        // Bowler row 1 shows the first bowler in the list; a null or empty list hides it.
        if (ball.bowlers != null && ball.bowlers.size() > 0) {
            BowlerStats bw = ball.bowlers.get(0);
            OvS_bowler1_name.setText(getPlayerName(bw.playerId));

            String playerurl=getPlayerImage(ball.bowlers.get(0).playerId);
            try{
                if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                    bowler1_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                }}catch (Exception ex){ex.printStackTrace();}


            // overs is parsed as a float and shown through String.valueOf, so "4" displays as
            // "4.0" and "3.4" as "3.4". As with the batsmen, a parse failure throws out of the
            // method.
            float overs_float = Float.parseFloat(bw.overs);
            OvS_bowler1_overs.setText(String.valueOf(overs_float));
            OvS_bowler1_maiden.setText(bw.maidens);
            int runs_int = Integer.parseInt(bw.runs);
            OvS_bowler1_runs.setText(String.valueOf(runs_int));
            OvS_bowler1_wicket.setText(bw.wickets);
            // Economy is runs per over, worked out through balls. The overs value counts balls
            // after the point, so 3.4 means 3 overs and 4 balls. With overs 3.4 and 30 runs,
            // overs_int is 3 and balls_float is about 4 (float rounding adds a tiny fraction).
            // That gives 22 balls, and 6 * 30 / 22 = 8.18, shown as "8.2". totalBalls_int holds
            // six times the runs, not a ball count.
            int totalBalls_int = (6 * runs_int);
            int overs_int = (int) overs_float;
            float balls_float = (overs_float - overs_int) * 10;
            float totalOversInBalls = (overs_int * 6 + balls_float);

            // When no balls have been bowled (overs 0 or 0.0), fixed text is shown instead of
            // dividing by zero.
            if (totalOversInBalls > 0)
                OvS_bowler1_eco.setText(df.format(totalBalls_int / totalOversInBalls));
            else
                OvS_bowler1_eco.setText("0.00");

            // Found by id on every bind instead of cached, then made visible in case an earlier
            // bind hid it.
            View row = rootView.findViewById(R.id.OvS_bowler1_row);
            row.setVisibility(View.VISIBLE);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                        intent.putExtra("player_id", ball.bowlers.get(0).playerId);
                        intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                        intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {
            rootView.findViewById(R.id.OvS_bowler1_row).setVisibility(View.GONE);
        }
        // The second bowler uses the same parsing and economy steps on position 1.
        if (ball.bowlers != null && ball.bowlers.size() > 1) {
            BowlerStats bw = ball.bowlers.get(1);
            OvS_bowler2_name.setText(getPlayerName(bw.playerId));

            String playerurl=getPlayerImage(ball.bowlers.get(1).playerId);
            try{
                if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                    bowler2_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                }}catch (Exception ex){ex.printStackTrace();}

            float overs_float = Float.parseFloat(bw.overs);
            OvS_bowler2_overs.setText(String.valueOf(overs_float));
            OvS_bowler2_maiden.setText(bw.maidens);
            int runs_int = Integer.parseInt(bw.runs);
            OvS_bowler2_runs.setText(String.valueOf(runs_int));
            OvS_bowler2_wicket.setText(bw.wickets);
            int totalBalls_int = (6 * runs_int);
            int overs_int = (int) overs_float;
            float balls_float = (overs_float - overs_int) * 10;
            float totalOversInBalls = (overs_int * 6 + balls_float);
            if (totalOversInBalls > 0)
                OvS_bowler2_eco.setText(df.format(totalBalls_int / totalOversInBalls));
            else
                OvS_bowler2_eco.setText("0.00");


            View row = rootView.findViewById(R.id.OvS_bowler2_row);
            row.setVisibility(View.VISIBLE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                        intent.putExtra("player_id", ball.bowlers.get(1).playerId);
                        intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                        intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {

            rootView.findViewById(R.id.OvS_bowler2_row).setVisibility(View.GONE);
        }


        // The partnership is shown only for non-blank text, after the caption with a ": " prefix;
        // blank or null hides both views.
        if (ball.partnership != null && ball.partnership.trim().length() > 0) {
            text_partnership.setText(ScorecardLabels.label("Partnership"));
            OvS_Partnership.setText(": " + ball.partnership);
            OvS_Partnership.setVisibility(View.VISIBLE);
            text_partnership.setVisibility(View.VISIBLE);
        } else {
            OvS_Partnership.setVisibility(View.GONE);
            text_partnership.setVisibility(View.GONE);
        }
        // last wicket
        OvS_lastWkt.setVisibility(View.GONE);
        lastWkt_text.setVisibility(View.GONE);
        // Both last-wicket views are hidden first, so they stay hidden unless the id is non-blank
        // and resolves to a non-blank name.
        String last_wkt = ball.lastWicketPlayerId;
        if (last_wkt != null && last_wkt.trim().length() > 0) {
            String nameAndScore;
            String name = getPlayerName(ball.lastWicketPlayerId);
            // A non-numeric or unknown id makes getPlayerName return "", which fails this check
            // and keeps the line hidden.
            if (name != null &&
                    name.trim().length() > 0) {
                // The score is appended after one space only when it is non-blank; otherwise the
                // line shows just the name.
                if (ball.lastWicketScore != null && ball.lastWicketScore.trim().length() > 0) {
                    nameAndScore = name + " " + ball.lastWicketScore;
                } else {
                    nameAndScore = name;
                }
                lastWkt_text.setText(ScorecardLabels.label("Last wkt"));
                OvS_lastWkt.setText(": " + (nameAndScore));
                OvS_lastWkt.setVisibility(View.VISIBLE);
                lastWkt_text.setVisibility(View.VISIBLE);
            }
        }
        // end last wicket
    }
    }


    /**
     * Same branching, formatting and click handling as bindOverSummary, but reading a
     * CommentaryData. After either branch it also puts ballsview into ovs_ballsLayout_overs, so
     * that strip is refreshed even while the award panels are shown.
     */
    public void bindInningsOverSummary(final CommentaryData ball, View ballsview) {

        // check whether to show bottom data [player stats and ovs view] or MOM-MOS view
        if(ball.matchStatus.status.equalsIgnoreCase("mom") || ball.matchStatus.status.equalsIgnoreCase("complete")){

            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);

            if(ball.matchStatus.status.equalsIgnoreCase("mom")) {
                // As in the other bind method, a failure while filling the first award panel skips
                // the second one as well.
                try{
                    if (ball.matchStatus.manOfMatchIds!=null)
                    {  String playerurl=getPlayerImage(ball.matchStatus.manOfMatchIds.get(0).toString());
                        if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                            mom_image.setDefaultImageResId(R.drawable.de_faceinage);
                            mom_image.setErrorImageResId(R.drawable.de_faceinage);
                            mom_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                        }

                        mom_textview.setText(ScorecardLabels.label("MoM"));
                        mom_playernametext.setText(getPlayerName(ball.matchStatus.manOfMatchIds.get(0).toString()));
                        // The team comes from matchStatus.teamId; any id other than team1's gives
                        // team2.
                        TeamInfo teamInfo = findTeam(String.valueOf(ball.matchStatus.teamId));
                        mom_teamname.setText(teamInfo.name);
                        mom_layout.setVisibility(View.VISIBLE);

                        // The click reads the captured ball again and prints, instead of
                        // rethrowing, any Intent failure.
                        mom_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id", ball.matchStatus.manOfMatchIds.get(0).toString() );
                                    intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId+"" );
                                    intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName );
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    // The series panel is filled independently of the match panel but inside the
                    // same try.
                    if (ball.matchStatus.manOfSeriesIds!=null)
                    {
                        String playerurl=getPlayerImage(ball.matchStatus.manOfSeriesIds.get(0).toString());
                        if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                            mos_image.setDefaultImageResId(R.drawable.de_faceinage);
                            mos_image.setErrorImageResId(R.drawable.de_faceinage);
                            mos_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                        }
                        mos_textview.setText(ScorecardLabels.label("MoS"));
                        mos_playernametext.setText(getPlayerName(ball.matchStatus.manOfSeriesIds.get(0).toString()));
                        TeamInfo teamInfo = findTeam(String.valueOf(ball.matchStatus.teamId));
                        mos_teamname.setText(teamInfo.name);
                        mos_layout.setVisibility(View.VISIBLE);

                        mos_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                                    intent.putExtra("player_id", ball.matchStatus.manOfSeriesIds.get(0).toString() );
                                    intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId+"" );
                                    intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName );
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }else{
                // For "complete", mos_layout is not touched here and keeps its earlier visibility.
                mom_layout.setVisibility(View.GONE);
            }

        }else {

            // Switching to stats mode hides both award panels, so awards from an earlier "mom"
            // bind disappear.
            batsmanLayout.setVisibility(View.VISIBLE);
            bowlerLayout.setVisibility(View.VISIBLE);
            mom_layout.setVisibility(View.GONE);
            mos_layout.setVisibility(View.GONE);
            // Same one-decimal format as bindOverSummary: 7.6 shows as "7.6" and 150 as "150.0".
            DecimalFormat df = new DecimalFormat("#0.0");

            bindLabels();

            // Each row is filled only when the list has an entry at its position; otherwise that
            // row is hidden.
            if (ball.batsmen != null && ball.batsmen.size() > 0) {

                String name = getPlayerName(ball.batsmen.get(0).playerId);

                // Only "1" marks the striker with an asterisk.
                if (ball.batsmen.get(0).onStrike != null && ball.batsmen.get(0).onStrike.equals("1"))
                    OvS_batsman1_name.setText(name + "*");
                else
                    OvS_batsman1_name.setText(name);

                String playerurl=getPlayerImage(ball.batsmen.get(0).playerId);
                try{
                    if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                        batsman1_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                    }}catch (Exception ex){ex.printStackTrace();}

                // Unparseable runs or balls throw out of this method before the balls strip below
                // is refreshed.
                int runs_int = Integer.parseInt(ball.batsmen.get(0).runs);
                int balls_int = Integer.parseInt(ball.batsmen.get(0).balls);
                OvS_batsman1_run.setText(String.valueOf(runs_int));
                OvS_batsman1_balls.setText(String.valueOf(balls_int));
                OvS_batsman1_4s.setText(ball.batsmen.get(0).fours);
                OvS_batsman1_6s.setText(ball.batsmen.get(0).sixes);
                // Zero balls skips the division; otherwise runs * 100 / balls, e.g. 12 runs from 8
                // balls gives 150.0.
                if (balls_int > 0)
                    OvS_batsman1_sr.setText(df.format(runs_int * 100.0f / balls_int));
                else
                    OvS_batsman1_sr.setText("0.00");

                // This path finds the row by id on every call; it is the same view as batsman1Row.
                View row = rootView.findViewById(R.id.OvS_batsman1_row);
                row.setVisibility(View.VISIBLE);

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id", ball.batsmen.get(0).playerId);
                            intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } else {

                rootView.findViewById(R.id.OvS_batsman1_row).setVisibility(View.GONE);
            }
            // Batsman row 2 mirrors row 1 using position 1 of the list.
            if (ball.batsmen != null && ball.batsmen.size() > 1) {
                String name = getPlayerName(ball.batsmen.get(1).playerId);

                if (ball.batsmen.get(1).onStrike != null && ball.batsmen.get(1).onStrike.equals("1"))
                    OvS_batsman2_name.setText(name + "*");
                else
                    OvS_batsman2_name.setText(name);

                String playerurl=getPlayerImage(ball.batsmen.get(1).playerId);
                try{
                    if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                        batsman2_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                    }}catch (Exception ex){ex.printStackTrace();}

                int runs_int = Integer.parseInt(ball.batsmen.get(1).runs);
                int balls_int = Integer.parseInt(ball.batsmen.get(1).balls);
                OvS_batsman2_run.setText(String.valueOf(runs_int));
                OvS_batsman2_balls.setText(String.valueOf(balls_int));
                OvS_batsman2_4s.setText(ball.batsmen.get(1).fours);
                OvS_batsman2_6s.setText(ball.batsmen.get(1).sixes);
                if (balls_int > 0)
                    OvS_batsman2_sr.setText(df.format(runs_int * 100.0f / balls_int));
                else
                    OvS_batsman2_sr.setText("0.00");

                View row = rootView.findViewById(R.id.OvS_batsman2_row);
                row.setVisibility(View.VISIBLE);

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id", ball.batsmen.get(1).playerId);
                            intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } else {

                rootView.findViewById(R.id.OvS_batsman2_row).setVisibility(View.GONE);
            }
            // Bowler row 1 takes the first bowler, with the same overs and economy conversion as
            // in bindOverSummary.
            if (ball.bowlers != null && ball.bowlers.size() > 0) {
                BowlerStats bw = ball.bowlers.get(0);
                OvS_bowler1_name.setText(getPlayerName(bw.playerId));

                String playerurl=getPlayerImage(ball.bowlers.get(0).playerId);
                try{
                    if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                        bowler1_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                    }}catch (Exception ex){ex.printStackTrace();}


                // For example, overs 2.3 with 19 runs gives 2 * 6 + 3 = 15 balls and 114 / 15 =
                // 7.6. balls_float comes out just under 3 because of float rounding, which does
                // not change the shown decimal.
                float overs_float = Float.parseFloat(bw.overs);
                OvS_bowler1_overs.setText(String.valueOf(overs_float));
                OvS_bowler1_maiden.setText(bw.maidens);
                int runs_int = Integer.parseInt(bw.runs);
                OvS_bowler1_runs.setText(String.valueOf(runs_int));
                OvS_bowler1_wicket.setText(bw.wickets);
                int totalBalls_int = (6 * runs_int);
                int overs_int = (int) overs_float;
                float balls_float = (overs_float - overs_int) * 10;
                float totalOversInBalls = (overs_int * 6 + balls_float);
                // A zero ball count shows fixed text rather than dividing by zero.
                if (totalOversInBalls > 0)
                    OvS_bowler1_eco.setText(df.format(totalBalls_int / totalOversInBalls));
                else
                    OvS_bowler1_eco.setText("0.00");

                View row = rootView.findViewById(R.id.OvS_bowler1_row);
                row.setVisibility(View.VISIBLE);

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id", ball.bowlers.get(0).playerId);
                            intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } else {
                rootView.findViewById(R.id.OvS_bowler1_row).setVisibility(View.GONE);
            }
            // Bowler row 2 repeats the same steps for position 1.
            if (ball.bowlers != null && ball.bowlers.size() > 1) {
                BowlerStats bw = ball.bowlers.get(1);
                OvS_bowler2_name.setText(getPlayerName(bw.playerId));

                String playerurl=getPlayerImage(ball.bowlers.get(1).playerId);
                try{
                    if(AppConfig.imageBaseUrl != null && !playerurl.contains("null")) {
                        bowler2_image.setImageUrl(AppConfig.imageBaseUrl + playerurl, imageLoader);
                    }}catch (Exception ex){ex.printStackTrace();}

                float overs_float = Float.parseFloat(bw.overs);
                OvS_bowler2_overs.setText(String.valueOf(overs_float));
                OvS_bowler2_maiden.setText(bw.maidens);
                int runs_int = Integer.parseInt(bw.runs);
                OvS_bowler2_runs.setText(String.valueOf(runs_int));
                OvS_bowler2_wicket.setText(bw.wickets);
                int totalBalls_int = (6 * runs_int);
                int overs_int = (int) overs_float;
                float balls_float = (overs_float - overs_int) * 10;
                float totalOversInBalls = (overs_int * 6 + balls_float);
                if (totalOversInBalls > 0)
                    OvS_bowler2_eco.setText(df.format(totalBalls_int / totalOversInBalls));
                else
                    OvS_bowler2_eco.setText("0.00");


                View row = rootView.findViewById(R.id.OvS_bowler2_row);
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            final Intent intent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            intent.putExtra("player_id", ball.bowlers.get(1).playerId);
                            intent.putExtra("SeriesID", AllCommentaryActivity.scoreData.matchInfo.seriesId + "");
                            intent.putExtra("SeriesName", AllCommentaryActivity.scoreData.matchInfo.seriesName);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } else {

                rootView.findViewById(R.id.OvS_bowler2_row).setVisibility(View.GONE);
            }


            // A blank or null partnership hides both the caption and the value.
            if (ball.partnership != null && ball.partnership.trim().length() > 0) {
                text_partnership.setText(ScorecardLabels.label("Partnership"));
                OvS_Partnership.setText(": " + ball.partnership);
                OvS_Partnership.setVisibility(View.VISIBLE);
                text_partnership.setVisibility(View.VISIBLE);
            } else {
                OvS_Partnership.setVisibility(View.GONE);
                text_partnership.setVisibility(View.GONE);
            }
            // last wicket
            OvS_lastWkt.setVisibility(View.GONE);
            lastWkt_text.setVisibility(View.GONE);
            // Both last-wicket views were just hidden, and they reappear only for a non-blank id
            // that resolves to a non-blank name.
            String last_wkt = ball.lastWicketPlayerId;
            if (last_wkt != null && last_wkt.trim().length() > 0) {
                String nameAndScore;
                String name = getPlayerName(ball.lastWicketPlayerId);
                if (name != null &&
                        name.trim().length() > 0) {
                    // A non-blank score is joined to the name with one space.
                    if (ball.lastWicketScore != null && ball.lastWicketScore.trim().length() > 0) {
                        nameAndScore = name + " " + ball.lastWicketScore;
                    } else {
                        nameAndScore = name;
                    }
                    lastWkt_text.setText(ScorecardLabels.label("Last wkt"));
                    OvS_lastWkt.setText(": " + (nameAndScore));
                    OvS_lastWkt.setVisibility(View.VISIBLE);
                    lastWkt_text.setVisibility(View.VISIBLE);
                }
            }
            // end last wicket
        }

        // The strip is emptied before the new view is added, so views do not pile up across calls;
        // a null ballsview leaves it empty but visible. addView throws if ballsview still belongs
        // to another parent, and the catch prints that and leaves the strip empty.
        try{
            ovs_ballsLayout_overs.setVisibility(View.VISIBLE);

            if(ovs_ballsLayout_overs.getChildCount()>0)
                ovs_ballsLayout_overs.removeAllViews();

            if(ballsview!=null)
                ovs_ballsLayout_overs.addView(ballsview);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Sets the column headers through ScorecardLabels.label. "R" is used for both the batsman
     * runs column and the bowler runs column.
     */
    public void bindLabels() {
        // Called only from the stats branch of both bind methods, so the headers get text once
        // stats are first bound and are never set on the award path.
        batman1text.setText(ScorecardLabels.label("Batsman"));
        r_text.setText(ScorecardLabels.label("R"));
        balls_text.setText(ScorecardLabels.label("B"));
        text_4s.setText(ScorecardLabels.label("4s"));
        text_6s.setText(ScorecardLabels.label("6s"));
        strikerate_text.setText(ScorecardLabels.label("SR"));
        bowler_text.setText(ScorecardLabels.label("Bowler"));
        o_text.setText(ScorecardLabels.label("Ov"));
        m_text.setText(ScorecardLabels.label("M"));
        runs_text.setText(ScorecardLabels.label("R"));
        wkt_text.setText(ScorecardLabels.label("W"));
        eco_text.setText(ScorecardLabels.label("Eco"));

    }
}
