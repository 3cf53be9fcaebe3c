/*
 * Reads the match status object: the status text, the team id and the player id lists for man of
 * the match and man of the series.
 */
package app.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The status that decides between the player tables and the man of the match/series panels.
 */
public class MatchStatus {
    public String status;
    public ArrayList<Integer> manOfMatchIds;
    public ArrayList<Integer> manOfSeriesIds;
    public int teamId;

    public MatchStatus(JSONObject json) {
        // optString gives an empty string, not null, when "status" is missing, unlike
        // ScoreFeed.text.
        status = json.optString("status");
        manOfMatchIds = ids(json.optJSONArray("mom"));
        manOfSeriesIds = ids(json.optJSONArray("mos"));
        // optInt gives 0 when "teamId" is missing.
        teamId = json.optInt("teamId");
    }

    /**
     * Gives null, not an empty list, when the array is absent, so callers can tell no list from an
     * empty one; an element that is not a number becomes 0.
     */
    public static ArrayList<Integer> ids(JSONArray list) {
        if (list == null) {
            return null;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            ids.add(list.optInt(i));
        }
        return ids;
    }
}
