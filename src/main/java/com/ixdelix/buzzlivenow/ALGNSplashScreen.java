/*
 * Runs first. It records the screen density and version name in statics for later screens, then
 * loads AppConfig for the saved language with itself as the callback. Success and failure alike
 * open ALGNMainActivity and finish the splash screen, so the app never stays here.
 */
package com.ixdelix.buzzlivenow;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppConfig;
import app.util.PrefsHelper;
import app.util.ViewUtils;
import app.util.network.CommentaryCallback;

/**
 * Start screen: loads the settings of the saved language, then opens the main screen.
 */
public class ALGNSplashScreen extends AppCompatActivity implements CommentaryCallback {

    public static float screenDensity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenDensity = getResources().getDisplayMetrics().density;
        try {
            ViewUtils.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // "english" is used when no language has been saved yet. The second argument, this, is the
        // callback that receives the end of the load.
        AppConfig.load(this, this, PrefsHelper.getString(this, "language", "english"));
    }

    @Override
    public void onLoadSuccess(String url) {
        openMain();
    }

    /** Without settings the main screen still opens, with the entries that need none. */
    @Override
    public void onLoadError(String url) {
        openMain();
    }

    public void openMain() {
        startActivity(new Intent(this, ALGNMainActivity.class));
        finish();
    }
}
