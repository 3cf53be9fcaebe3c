package app.elmetec;

/**
 * State shared by the commentary pages.
 */
public class Session {

    // When set, a page becoming visible reloads even before its first onResume
    public static boolean forceReload;
}
