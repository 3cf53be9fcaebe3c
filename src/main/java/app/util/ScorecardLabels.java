/*
 * Static lookup of translated texts. label falls back to its English key, so label("Settings")
 * returns "Settings" before any language is loaded.
 */
package app.util;

import java.util.HashMap;

/**
 * Texts of the loaded language, keyed by their English label.
 */
public class ScorecardLabels {

    public static HashMap<String, String> labels = new HashMap<>();

    /** Returns the loaded language's text for the key, else the key itself. */
    public static String label(String key) {
        String text = labels.get(key);
        return text == null ? key : text;
    }
}
