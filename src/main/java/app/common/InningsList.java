/*
 * Builds one team's innings from its feed object, wrapping each element of the "innings" array in
 * an InningsScore in array order.
 */
package app.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The innings of one team, first innings first.
 */
public class InningsList {
    public String teamId;
    public ArrayList<InningsScore> innings = new ArrayList<>();

    public InningsList(JSONObject json) {
        teamId = ScoreFeed.text(json, "id");
        // Without an "innings" array the list stays empty and no error is raised.
        JSONArray list = json.optJSONArray("innings");
        for (int i = 0; list != null && i < list.length(); i++) {
            innings.add(new InningsScore(list.optJSONObject(i)));
        }
    }

    /**
     * Gives the id text as read, null when the feed had none.
     */
    public String getTeamId() {
        return teamId;
    }

    public ArrayList<InningsScore> getInnings() {
        return innings;
    }
}
