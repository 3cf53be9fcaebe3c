/*
 * Shows a score map in a panel of text views; each value is formatted here and a missing one hides
 * its view. updateScores keeps the map and draws it at once when the view exists, and onCreateView
 * draws a kept map after finding its views, so either order of the two calls ends with the latest
 * scores shown.
 */
package app.elmetec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdelix.buzzlivenow.R;

import app.util.ScorecardLabels;

import java.util.HashMap;

/**
 * Small score panel above the commentary: both teams' scores, run rates, target and status.
 * updateScores may arrive before the view exists; the map is kept and shown in onCreateView.
 */
public class MiniscoreFragment extends Fragment {

    public View rootView;
    /**
     * The last map given, kept across view recreation; null until the first updateScores.
     */
    public HashMap<String, String> scores;

    public TextView team1Name, team1Score, team1Overs;
    public LinearLayout team2Layout;
    public TextView team2Name, team2Score, team2Overs;
    public TextView crrView, rrrView, targetView, statusView;

    public MiniscoreFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_miniscore, container, false);

        team1Name = rootView.findViewById(R.id.team1_name);
        team1Score = rootView.findViewById(R.id.team1_score);
        team1Overs = rootView.findViewById(R.id.team1_overs);
        team2Layout = rootView.findViewById(R.id.team2_layout);
        team2Name = rootView.findViewById(R.id.team2_name);
        team2Score = rootView.findViewById(R.id.team2_score);
        team2Overs = rootView.findViewById(R.id.team2_overs);
        crrView = rootView.findViewById(R.id.crr);
        rrrView = rootView.findViewById(R.id.rrr);
        targetView = rootView.findViewById(R.id.target);
        statusView = rootView.findViewById(R.id.status);

        // The views must be found first, because showScores writes to them.
        if (scores != null) {
            showScores();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The next onCreateView shows the kept map again
        rootView = null;
        super.onDestroyView();
    }

    /**
     * Shows the values of the given map; keys as put by ElmeTecFragment.populateScores and
     * OverByOverFragment.updateScoreViews.
     */
    public void updateScores(HashMap<String, String> map) {
        scores = map;
        if (rootView != null) {
            showScores();
        }
    }

    public final void showScores() {
        // Any exception while filling the views is printed, and the views not yet reached keep
        // their old text.
        try {
            setText(team1Name, scores.get("team1_teamName"));
            setText(team1Score, scores.get("team1_score"));
            setText(team1Overs, overs(scores.get("team1_overs")));

            // Only the exact text "true" shows the second team; a missing key or any other value
            // hides the whole block.
            if ("true".equals(scores.get("team2Available"))) {
                team2Layout.setVisibility(View.VISIBLE);
                setText(team2Name, scores.get("team2_teamName"));
                setText(team2Score, scores.get("team2_score"));
                setText(team2Overs, overs(scores.get("team2_overs")));
            } else {
                team2Layout.setVisibility(View.GONE);
            }

            // The labels go through ScorecardLabels, so they follow the loaded language.
            setText(crrView, labelled("CRR", scores.get("crr")));
            setText(rrrView, labelled("RRR", scores.get("rrr")));
            setText(targetView, labelled("Target", scores.get("target")));
            setText(statusView, scores.get("status"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** "45.3" gives "(45.3 Ov)"; null stays null. */
    public static String overs(String overs) {
        // An empty string counts as missing, so the view hides instead of showing empty brackets.
        if (overs == null || overs.length() == 0) {
            return null;
        }
        return "(" + overs + " " + ScorecardLabels.label("Ov") + ")";
    }

    /** "CRR", "6.50" gives "CRR: 6.50"; a missing value stays null. */
    public static String labelled(String key, String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        return ScorecardLabels.label(key) + ": " + value;
    }

    /** A null text hides the view. */
    public static void setText(TextView view, String text) {
        // Lets callers pass a view that was not found without failing.
        if (view == null) {
            return;
        }
        if (text == null) {
            // The text is cleared as well as hidden, so showing the view later never reveals an
            // old value.
            view.setText("");
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
