/*
 * Loads the app's settings for one language and publishes them as static fields the rest of the
 * app reads. load fills the shared instance with the caller's callback and tag, picks the base URL
 * and appends the language code before handing the request to CommentaryLoader; the listeners then
 * clear loading, drop the answer if the settings screen has gone, and otherwise parse and report
 * to the callback. parse builds the labels, languages and refresh maps first and assigns the
 * static fields only after all three were read, so a malformed answer leaves the earlier values in
 * place.
 */
package app.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.settings.SettingsFragment;
import app.util.PrefsHelper;
import app.util.ScorecardLabels;
import app.util.network.CommentaryCallback;
import app.util.network.CommentaryLoader;

/**
 * The settings loaded from the feed for one language: labels, languages, refresh intervals, the
 * optional menu links and the feed's URLs. One request runs at a time.
 */
public class AppConfig {

    /**
     * getInstance creates it on first use; each load then overwrites its callback and tag, so only
     * the last caller's callback receives an answer.
     */
    public static AppConfig instance;

    public static boolean settingsActive;
    /**
     * Holds the base URL of the last load, without the language code; both listeners report this
     * value to the callback.
     */
    public static String settingsUrl = "";
    public static String customSettingsUrl;
    public static boolean refreshNeeded;
    /** Language code -> name, in the order the settings give them. */
    public static LinkedHashMap<String, String> languages;
    /** Name -> seconds ("commentary", "pull_to_refresh_disable"). */
    public static HashMap<String, Integer> refreshSettings;
    public static String schedule;
    public static String recentResults;
    public static String rankings;
    public static String pointsTable;
    public static String imageBaseUrl;
    public static String COVER_IMAGE_BASE;
    public static String PHOTO_IMAGE_BASE;
    /** The match details are at matchUrl + match id, a player's profile at playerUrl + player id. */
    public static String matchUrl;
    public static String playerUrl;

    /**
     * Set by load and cleared by either listener before anything else, even when the answer is
     * then dropped.
     */
    public boolean loading;
    public CommentaryCallback callback;
    public String requestTag;
    public Context context;
    public boolean usingCustomUrl;
    /**
     * Milliseconds since the epoch at which the last load started.
     */
    public long requestStartTime;

    public final Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            loading = false;
            // The settings screen's answer after that screen is gone is dropped: the labels stay
            // those of the saved language.
            if (dropped()) {
                return;
            }
            try {
                parse(new JSONObject(response));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onLoadError(settingsUrl);
                return;
            }
            callback.onLoadSuccess(settingsUrl);
        }
    };

    public final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            loading = false;
            if (dropped()) {
                return;
            }
            callback.onLoadError(settingsUrl);
        }
    };

    /**
     * True for the settings screen's request once that screen is detached (settingsActive cleared):
     * neither its answer nor its error reaches the screen.
     */
    public boolean dropped() {
        return "language_settings".equals(requestTag) && !settingsActive;
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Loads the settings of a language for the start screen, by the settings screen's URL rule: a
     * non-blank custom URL, else the stored "settings_url", else the built-in one.
     */
    public static void load(Context context, CommentaryCallback callback, String language) {
        AppConfig appc = getInstance();
        appc.loading = true;
        appc.callback = callback;
        appc.requestTag = "start_settings";
        appc.context = context;
        // A URL of only spaces counts as blank, so it falls back just like null.
        appc.usingCustomUrl = customSettingsUrl != null && customSettingsUrl.trim().length() > 0;
        settingsUrl = appc.usingCustomUrl ? customSettingsUrl
                : PrefsHelper.getString(context, "settings_url", "");
        // Reached when no custom URL is set and the stored preference is empty or absent; with
        // neither, language "en" is requested from DEFAULT_SETTINGS_URL followed by "en".
        if (settingsUrl.equalsIgnoreCase("")) {
            settingsUrl = SettingsFragment.DEFAULT_SETTINGS_URL;
        }
        appc.requestStartTime = System.currentTimeMillis();
        // The language is appended to the base URL with no separator.
        CommentaryLoader.load(settingsUrl + language, appc.responseListener, appc.errorListener, Request.Method.GET);
    }

    public static void parse(JSONObject json) throws Exception {
        // getJSONObject throws when labels, languages or refresh is absent, and getString or
        // getInt throw on an unusable value, aborting the parse before any field changes.
        HashMap<String, String> labels = texts(json.getJSONObject("labels"));
        LinkedHashMap<String, String> languageMap = texts(json.getJSONObject("languages"));
        HashMap<String, Integer> refresh = new HashMap<>();
        JSONObject refreshJson = json.getJSONObject("refresh");
        for (Iterator<String> keys = refreshJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            refresh.put(key, refreshJson.getInt(key));
        }
        ScorecardLabels.labels = labels;
        languages = languageMap;
        refreshSettings = refresh;
        // These use optString, so a missing key sets the field to an empty string rather than
        // keeping the earlier value.
        schedule = json.optString("schedule");
        recentResults = json.optString("recentResults");
        rankings = json.optString("rankings");
        pointsTable = json.optString("pointsTable");
        imageBaseUrl = json.optString("imageBaseUrl");
        COVER_IMAGE_BASE = json.optString("coverImageBase");
        PHOTO_IMAGE_BASE = json.optString("photoImageBase");
        matchUrl = json.optString("matchUrl");
        playerUrl = json.optString("playerUrl");
    }

    /** The object's texts by key, in the object's order. */
    public static LinkedHashMap<String, String> texts(JSONObject json) throws Exception {
        LinkedHashMap<String, String> texts = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            texts.put(key, json.getString(key));
        }
        return texts;
    }
}
