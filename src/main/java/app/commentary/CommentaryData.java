/*
 * Parses the over-by-over feed on top of the shared ScoreFeed fields and caches each loaded object
 * under its url in two index-aligned static lists. The response listener inherited from ScoreFeed
 * calls parse and then store, so forUrl returns the latest successfully parsed object for a url.
 */
package app.commentary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.common.OverSummary;
import app.common.ScoreFeed;

/**
 * The over-by-over ("mini") feed of a match: scores, the overs and the over summary.
 */
public class CommentaryData extends ScoreFeed {
    /** Loaded objects and, at the same index, their urls. */
    public static ArrayList<CommentaryData> items = new ArrayList<>();
    public static ArrayList<String> headers = new ArrayList<>();

    public String requestTag;
    /** Newest over first. */
    public ArrayList<OverSummary> overs = new ArrayList<>();

    public static CommentaryData forUrl(String url) {
        // Searches headers linearly; gives null until a load of this exact url has been stored.
        return find(items, headers, url);
    }

    @Override
    public void store() {
        keep(items, headers, url, this);
    }

    @Override
    public void parse(JSONObject json) throws Exception {
        super.parse(json);
        // A missing or non-array "overs" key leaves the list empty, while a non-object element
        // makes getJSONObject throw and fails the whole load.
        JSONArray list = json.optJSONArray("overs");
        for (int i = 0; list != null && i < list.length(); i++) {
            overs.add(new OverSummary(list.getJSONObject(i)));
        }
    }
}
