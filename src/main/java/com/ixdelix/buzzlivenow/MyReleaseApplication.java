package com.ixdelix.buzzlivenow;

import app.cricket.core.BaseApplication;
import app.cricket.core.ads.AdsInitializer;
import i.e.b.a.a.z.b;
import i.e.b.a.a.z.c;

public class MyReleaseApplication extends BaseApplication {
    public static AppOpenManager appOpenManager;
    public static MyReleaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned first, because the AppOpenManager below is built from this static field
        // and would otherwise get null.
        instance = this;

        AdsInitializer.instance.initialize(
                this,
                new c() {
                    @Override
                    public void a(b status) {
                    }
                });

        appOpenManager = new AppOpenManager(instance);

    }
}
