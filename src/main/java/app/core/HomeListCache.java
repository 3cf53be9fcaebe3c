/*
 * Shares the home list's items as one static list across screens.
 */
package app.core;

import java.util.ArrayList;

/**
 * Cached home list; reset by SettingsFragment when the language changes.
 */
public class HomeListCache {

    public static ArrayList<Object> items = new ArrayList<>();
}
