/*
 * Shows a screen with a native ad, a banner ad and two buttons. The "no" button opens
 * ALGNSplashScreen and closes this screen, while the "yes" button only closes it. The native ad is
 * requested here but never added to a view; its listener is given this activity, so whatever
 * happens once it loads is left to that listener. The banner is placed in banner_container and
 * then loaded. onDestroy destroys both ads.
 */
package com.ixdelix.buzzlivenow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.AdConfig;
import app.cricket.core.CloseBannerAdListener;
import app.cricket.core.CloseNativeAdListener;
import i.e.b.a.a.i_2;
import i.e.b.a.a.x.k_2;

public class CloseActivity extends AppCompatActivity {

    public final String tag = CloseActivity.class.getSimpleName();

    public FrameLayout adFrame;
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public static final int DEFAULT_INDEX = 0;
    public k_2 adWrapper;
    public i_2 adHelper;
    public AdView bannerAdView;

    public LinearLayout adLayout;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);

        // Both ad ids come from AdConfig, and each listener gets this activity.
        nativeAd = new NativeAd(this, AdConfig.nativeAdId);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new CloseNativeAdListener(this))
                        .build());

        bannerAdView = new AdView(this, AdConfig.bannerAdId, AdSize.BANNER_HEIGHT_50);
        bannerContainer = findViewById(R.id.banner_container);
        // The banner joins the layout before its load request, so a filled ad appears in place.
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(new CloseBannerAdListener(this)).build());

        Button button = (Button) findViewById(R.id.no);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CloseActivity.this, ALGNSplashScreen.class);
                startActivity(intent);
                // Finishing after starting the splash screen keeps this screen off the back stack.
                finish();
            }
        });
        Button button1 = (Button) findViewById(R.id.yes);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ads and their listeners hold this screen: release them with it.
        nativeAd.destroy();
        bannerAdView.destroy();
        super.onDestroy();
    }
}
