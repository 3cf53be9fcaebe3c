/*
 * Base of the two per-match feeds: parse fills the fields both share, subclasses extend parse and
 * decide in store where a loaded object is cached. Volley hands the body to responseListener,
 * which parses it, stores it and reports success through callback; a parse exception or a network
 * error reports onLoadError with the same url instead, and then nothing is stored. The static
 * text, keep and find helpers let the other feed classes read values and keep a cache as two
 * index-aligned lists.
 */
package app.common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.scorecard.BowlerStats;
import app.util.network.CommentaryCallback;

/**
 * What the commentary feed and the over-by-over feed share: the request, the run rates, the
 * status and the players at the crease. The listener parses the feed's JSON, keeps the result for
 * forUrl and tells the callback.
 */
public abstract class ScoreFeed {
    public CommentaryCallback callback;
    public String url;
    public long requestTime;

    public MatchHeader header;
    public InningsList team1;
    public InningsList team2;
    /** Seconds that pull to refresh stays locked after a pull load. */
    public int refreshSeconds;
    public String currentRunRate;
    public String requiredRunRate;
    public String target;
    public MatchStatus matchStatus;
    public ArrayList<BatsmanStats> batsmen = new ArrayList<>();
    public ArrayList<BowlerStats> bowlers = new ArrayList<>();
    public String partnership;
    public String lastWicketPlayerId;
    public String lastWicketScore;

    public final Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // Returning here skips store, so a feed that fails to parse never replaces an earlier
            // good object for this url.
            try {
                parse(new JSONObject(response));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onLoadError(url);
                return;
            }
            // Stored before the callback, so a listener that calls forUrl in onLoadSuccess already
            // finds this object.
            store();
            callback.onLoadSuccess(url);
        }
    };

    public final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            callback.onLoadError(url);
        }
    };

    /** Keeps this loaded object as the one for its url. */
    public abstract void store();

    public void parse(JSONObject json) throws Exception {
        // header, team1 and matchStatus are read with getJSONObject, so a feed without any of them
        // throws and the load fails; team2 is optional and left null when absent.
        header = new MatchHeader(json.getJSONObject("header"));
        team1 = new InningsList(json.getJSONObject("team1"));
        JSONObject second = json.optJSONObject("team2");
        team2 = second == null ? null : new InningsList(second);
        // optInt gives 0 when "refreshLock" is missing.
        refreshSeconds = json.optInt("refreshLock");
        currentRunRate = text(json, "crr");
        requiredRunRate = text(json, "rrr");
        target = text(json, "target");
        partnership = text(json, "partnership");
        matchStatus = new MatchStatus(json.getJSONObject("matchStatus"));
        JSONArray list = json.optJSONArray("batsmen");
        for (int i = 0; list != null && i < list.length(); i++) {
            batsmen.add(new BatsmanStats(list.getJSONObject(i)));
        }
        list = json.optJSONArray("bowlers");
        for (int i = 0; list != null && i < list.length(); i++) {
            bowlers.add(new BowlerStats(list.getJSONObject(i)));
        }
        JSONObject lastWicket = json.optJSONObject("lastWicket");
        if (lastWicket != null) {
            lastWicketPlayerId = text(lastWicket, "id");
            lastWicketScore = text(lastWicket, "score");
        }
    }

    /** The value under key as text, or null when it is missing or null. */
    public static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /** Puts value into the cache lists under url, replacing an earlier one. */
    public static <T> void keep(ArrayList<T> items, ArrayList<String> headers, String url, T value) {
        // indexOf compares with equals, so only an identical url string replaces an earlier entry;
        // items and headers must always grow together to stay aligned.
        int index = headers.indexOf(url);
        if (index >= 0) {
            items.set(index, value);
        } else {
            headers.add(url);
            items.add(value);
        }
    }

    /** The value kept under url, or null. */
    public static <T> T find(ArrayList<T> items, ArrayList<String> headers, String url) {
        int index = headers.indexOf(url);
        return index >= 0 ? items.get(index) : null;
    }
}
