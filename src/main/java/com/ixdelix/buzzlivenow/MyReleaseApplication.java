/*
 * At process start, after the base class's own setup, the application stores itself in the static
 * instance. It then starts Google Mobile Ads initialization with a completion listener that does
 * nothing. Last, it builds the shared AppOpenManager from that instance.
 */
package com.ixdelix.buzzlivenow;

import app.cricket.core.BaseApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyReleaseApplication extends BaseApplication {
    public static AppOpenManager appOpenManager;
    public static MyReleaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the AppOpenManager is built, because that manager is handed this same
        // instance.
        instance = this;

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });

        appOpenManager = new AppOpenManager(instance);

    }
}
