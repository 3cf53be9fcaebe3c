/*
 * Two static lists shared by the whole app, kept for the life of the process unless cleared.
 */
package app.matches;

import java.util.ArrayList;

/**
 * Cached match list and its states; reset by SettingsFragment when the language changes.
 */
public class MatchListCache {

    public static ArrayList<Object> items = new ArrayList<>();
    public static ArrayList<Object> states = new ArrayList<>();
}
