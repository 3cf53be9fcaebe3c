/*
 * Reads one over from the feed: its number and runs as text and each element of "balls" as a
 * string in feed order, with a missing array giving no balls.
 */
package app.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One over of the over-by-over page: its number, its balls and its runs.
 */
public class OverSummary {
    public String number;
    public String runs;
    public ArrayList<String> balls = new ArrayList<>();

    public OverSummary(JSONObject json) {
        number = ScoreFeed.text(json, "over");
        runs = ScoreFeed.text(json, "runs");
        JSONArray list = json.optJSONArray("balls");
        for (int i = 0; list != null && i < list.length(); i++) {
            balls.add(list.optString(i));
        }
    }
}
