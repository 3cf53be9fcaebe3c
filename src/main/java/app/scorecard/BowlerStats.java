/*
 * Copies one bowler entry of the feed into string fields, each read through ScoreFeed.text by its
 * key. No figure is converted to a number here.
 */
package app.scorecard;

import org.json.JSONObject;

import app.common.ScoreFeed;

/**
 * A bowler of the current spell.
 */
public class BowlerStats {
    public String playerId;
    public String overs;
    public String maidens;
    public String runs;
    public String wickets;

    public BowlerStats(JSONObject json) {
        playerId = ScoreFeed.text(json, "id");
        overs = ScoreFeed.text(json, "overs");
        maidens = ScoreFeed.text(json, "maidens");
        runs = ScoreFeed.text(json, "runs");
        wickets = ScoreFeed.text(json, "wickets");
    }
}
