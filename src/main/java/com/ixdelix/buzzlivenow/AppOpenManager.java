/*
 * Holds the application it was given and has no other state or behaviour.
 */
package com.ixdelix.buzzlivenow;

/**
 * Keeps the application for app-open ads. The ad services are stand-ins here, so it shows none.
 */
public class AppOpenManager {
    public final MyReleaseApplication application;

    public AppOpenManager(MyReleaseApplication application) {
        this.application = application;
    }
}
