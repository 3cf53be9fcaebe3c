/*
 * Reads the match object of the details feed. team1, team2 and baseUrl are required, so a missing
 * one makes the constructor throw. A missing status or seriesName becomes "", and a missing
 * seriesId becomes 0.
 */
package app.match;

import org.json.JSONObject;

/**
 * The details of the open match: its teams, series, status and the base of its feeds.
 */
public class MatchInfo {
    public TeamInfo team1;
    public TeamInfo team2;
    public String baseUrl;
    public String status;
    public int seriesId;
    public String seriesName;

    public MatchInfo(JSONObject json) throws Exception {
        team1 = new TeamInfo(json.getJSONObject("team1"));
        team2 = new TeamInfo(json.getJSONObject("team2"));
        baseUrl = json.getString("baseUrl");
        status = json.optString("status");
        seriesId = json.optInt("seriesId");
        seriesName = json.optString("seriesName");
    }
}
