/*
 * Copies one batsman entry of the feed into text fields; through ScoreFeed.text each missing or
 * JSON-null value stays null.
 */
package app.common;

import org.json.JSONObject;

/**
 * A batsman at the crease.
 */
public class BatsmanStats {
    public String playerId;
    /**
     * Kept as the feed's text, not converted to a boolean.
     */
    public String onStrike;
    public String runs;
    public String balls;
    public String fours;
    public String sixes;

    public BatsmanStats(JSONObject json) {
        playerId = ScoreFeed.text(json, "id");
        onStrike = ScoreFeed.text(json, "strike");
        runs = ScoreFeed.text(json, "runs");
        balls = ScoreFeed.text(json, "balls");
        fours = ScoreFeed.text(json, "fours");
        sixes = ScoreFeed.text(json, "sixes");
    }
}
