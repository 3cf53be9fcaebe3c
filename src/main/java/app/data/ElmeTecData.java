/*
 * Parses the commentary feed: after the shared ScoreFeed parse it copies the header, innings and
 * refresh lock into the names the commentary page reads and adds each commentary line. Each loaded
 * object is cached under its url in two index-aligned static lists, replacing the previous one for
 * that url on the next successful load.
 */
package app.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.common.InningsList;
import app.common.MatchHeader;
import app.common.OverEntry;
import app.common.ScoreFeed;

/**
 * The commentary feed of a match: scores, ball-by-ball commentary and the over summary.
 */
public class ElmeTecData extends ScoreFeed {
    /** Loaded objects and, at the same index, their urls. */
    public static ArrayList<ElmeTecData> items = new ArrayList<>();
    public static ArrayList<String> headers = new ArrayList<>();

    public String updateKey;
    public MatchHeader matchInfo;
    public InningsList team1Innings;
    public InningsList team2Innings;
    /** Commentary lines keyed by their position in the feed, newest first as the feed gives them. */
    public LinkedHashMap<String, OverEntry> commentary = new LinkedHashMap<>();
    /** Seconds that pull to refresh stays locked after a pull load. */
    public int refreshLockSeconds;

    public static ElmeTecData forUrl(String url) {
        return find(items, headers, url);
    }

    @Override
    public void store() {
        // Called by the inherited response listener only after parse succeeded.
        keep(items, headers, url, this);
    }

    @Override
    public void parse(JSONObject json) throws Exception {
        super.parse(json);
        // The commentary page reads the shared parts under these names.
        matchInfo = header;
        team1Innings = team1;
        team2Innings = team2;
        refreshLockSeconds = refreshSeconds;
        JSONArray list = json.optJSONArray("commentary");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Keys are the array indexes as text, "0", "1" and so on, and the LinkedHashMap keeps
            // them in feed order.
            commentary.put(String.valueOf(i), new OverEntry(list.getJSONObject(i)));
        }
    }
}
