/*
 * Turns a player profile object into plain fields. Every text is read with optString, so a missing
 * key gives "". The rankings object is split into six maps, one for each rank kind and one for
 * each career best, and ranks fills every map with the same three format keys.
 */
package app.player;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A player's profile as the feed gives it. Each rank map holds "test", "odi" and "t20".
 */
public class PlayerDetails {
    public String id;
    public String name;
    public String imageName;
    public String dateOfBirth;
    public String birthplace;
    public String battingStyle;
    public String bowlingStyle;
    public String teamsPlayedFor;
    public HashMap<String, String> battingRanks;
    public HashMap<String, String> battingCareerBest;
    public HashMap<String, String> bowlingRanks;
    public HashMap<String, String> bowlingCareerBest;
    public HashMap<String, String> allRounderRanks;
    public HashMap<String, String> allRounderCareerBest;

    public PlayerDetails(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        imageName = json.optString("image");
        dateOfBirth = json.optString("born");
        birthplace = json.optString("birthPlace");
        battingStyle = json.optString("battingStyle");
        bowlingStyle = json.optString("bowlingStyle");
        teamsPlayedFor = json.optString("teams");
        JSONObject rankings = json.optJSONObject("rankings");
        // A profile without rankings still gets six maps, each holding "" for all three formats,
        // so readers never meet a null map.
        if (rankings == null) {
            rankings = new JSONObject();
        }
        battingRanks = ranks(rankings, "bat");
        battingCareerBest = ranks(rankings, "batBest");
        bowlingRanks = ranks(rankings, "bowl");
        bowlingCareerBest = ranks(rankings, "bowlBest");
        allRounderRanks = ranks(rankings, "all");
        allRounderCareerBest = ranks(rankings, "allBest");
    }

    /** The ranks under key for "test", "odi" and "t20", "" where none is given. */
    public static HashMap<String, String> ranks(JSONObject rankings, String key) {
        // A missing key gives a null object, which turns every format into "". Example: rankings
        // {"bat": {"odi": "3"}} gives battingRanks test "", odi "3", t20 "", while every
        // bowlingRanks value is "".
        JSONObject json = rankings.optJSONObject(key);
        HashMap<String, String> ranks = new HashMap<>();
        for (String format : new String[]{"test", "odi", "t20"}) {
            ranks.put(format, json == null ? "" : json.optString(format));
        }
        return ranks;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getBattingStyle() {
        return battingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public String getTeamsPlayedFor() {
        return teamsPlayedFor;
    }
}
