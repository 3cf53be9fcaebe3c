/*
 * Shares the fixture items and a parallel list of their states as static lists across screens.
 */
package app.core;

import java.util.ArrayList;

/**
 * Cached fixture list and its states; reset by SettingsFragment when the language changes.
 */
public class FixtureListCache {

    public static ArrayList<Object> items = new ArrayList<>();
    public static ArrayList<Object> states = new ArrayList<>();
}
