/*
 * Copies the state and the several status texts of a match from the feed's header object; each
 * absent or JSON-null key is left null and none is derived from another.
 */
package app.common;

import org.json.JSONObject;

/**
 * The state and status texts of a match as a feed gives them.
 */
public class MatchHeader {
    public String state;
    public String status;
    public String defaultStatus;
    public String customStatus;
    public String statusText;

    public MatchHeader(JSONObject json) {
        state = ScoreFeed.text(json, "state");
        status = ScoreFeed.text(json, "status");
        defaultStatus = ScoreFeed.text(json, "defaultStatus");
        customStatus = ScoreFeed.text(json, "customStatus");
        statusText = ScoreFeed.text(json, "statusText");
    }
}
