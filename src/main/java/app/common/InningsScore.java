/*
 * Reads one innings from the feed; runs, wickets and overs stay strings exactly as sent, so
 * callers format them without parsing.
 */
package app.common;

import org.json.JSONObject;

/**
 * One innings of a team: runs, wickets and overs as the feed gives them.
 */
public class InningsScore {
    public String runs;
    public String wickets;
    public String overs;
    public boolean declared;
    public boolean followOn;

    public InningsScore(JSONObject json) {
        runs = ScoreFeed.text(json, "runs");
        wickets = ScoreFeed.text(json, "wickets");
        overs = ScoreFeed.text(json, "overs");
        // optBoolean gives false when the key is absent or not a boolean, so an innings is neither
        // declared nor a follow-on unless the feed says so.
        declared = json.optBoolean("declared");
        followOn = json.optBoolean("followOn");
    }

    /**
     * Returns only the runs text, not runs with wickets.
     */
    public String getScore() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public boolean isDeclared() {
        return declared;
    }

    public boolean isFollowOn() {
        return followOn;
    }
}
