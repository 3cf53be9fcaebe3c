/*
 * Shares the results list's items as one static list across screens.
 */
package app.core;

import java.util.ArrayList;

/**
 * Cached results list; reset by SettingsFragment when the language changes.
 */
public class ResultListCache {

    public static ArrayList<Object> items = new ArrayList<>();
}
