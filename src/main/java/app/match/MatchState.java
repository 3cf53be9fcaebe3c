/*
 * Builds the match state in one pass over the details feed. The match and urls objects are
 * required, and the players array is optional. Each player is indexed by its int id, so pages can
 * look up a name and image from an id in a later feed.
 */
package app.match;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.config.AppConfig;

/**
 * The open match as its details feed gives it: the match, the paths of its feeds under the base
 * url ("commentary", "mini") and its players by id.
 */
public class MatchState {
    public MatchInfo matchInfo;
    public HashMap<String, String> urls;
    public HashMap<Integer, PlayerEntry> players = new HashMap<>();

    public MatchState(JSONObject json) throws Exception {
        matchInfo = new MatchInfo(json.getJSONObject("match"));
        urls = AppConfig.texts(json.getJSONObject("urls"));
        JSONArray list = json.optJSONArray("players");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject player = list.getJSONObject(i);
            // A player without an int id makes getInt throw and fails the whole state. A repeated
            // id keeps the later entry.
            players.put(player.getInt("id"), new PlayerEntry(player.optString("name"), player.optString("image")));
        }
    }
}
