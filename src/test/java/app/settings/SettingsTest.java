/*
 * Exercises the Settings screen inside the main activity: changing the language through the
 * spinner, the no-connection dialog, what happens after the screen is removed, the auto-refresh
 * checkbox and the native ad slot. openSettings starts the feed, stores a language preference,
 * runs the splash screen until it finishes, builds the main activity from the intent the splash
 * started, and then selects Settings in the drawer. openSettingsAgain repeats only that last step
 * and returns the new fragment. Language loads go through AppConfig, whose loading flag and
 * requestStartTime the tests watch. Results are read back from preferences, the screen's labels,
 * the action bar and the drawer titles.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.NativeAdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixdelix.buzzlivenow.ALGNMainActivity;
import com.ixdelix.buzzlivenow.ALGNSplashScreen;
import com.ixdelix.buzzlivenow.Feed;
import com.ixdelix.buzzlivenow.NavigationDrawerFragment;
import com.ixdelix.buzzlivenow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import app.core.HomeListCache;
import app.data.ElmeTecData;
import app.util.PrefsHelper;
import app.util.ScorecardLabels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application context, used both for preferences and for the connectivity service that
     * setConnected changes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Set by openSettings and reused by openSettingsAgain, so openSettings must run first in each
     * test.
     */
    private ALGNMainActivity main;

    /** Starts from the splash screen (as StartTest does) and opens Settings the way the drawer does. */
    private SettingsFragment openSettings(String language) throws Exception {
        Feed.start(context);
        // Written before the splash screen starts, so the app starts up in that language.
        PrefsHelper.putString(context, "language", language);
        ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        // The splash finishing is the sign it has started the next activity, whose intent is then
        // taken from its shadow.
        Feed.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(ALGNMainActivity.class, next).setup().get();
        return openSettingsAgain();
    }

    /** An ad as the ad service hands one in: plain asset values, null for a missing one. */
    private static UnifiedNativeAd ad(final String headline, final String body, final String callToAction,
            final Drawable icon, final String price, final Double starRating, final String store, final String advertiser) {
        // Only these getters are overridden. getIcon returns null for a null drawable, so a
        // missing icon looks the same as one the service left out.
        return new UnifiedNativeAd() {
            @Override public void destroy() { }
            @Override public String getAdvertiser() { return advertiser; }
            @Override public String getBody() { return body; }
            @Override public String getCallToAction() { return callToAction; }
            @Override public String getHeadline() { return headline; }
            @Override public NativeAd.Image getIcon() {
                return icon == null ? null : new NativeAd.Image() {
                    @Override public Drawable getDrawable() { return icon; }
                };
            }
            @Override public String getPrice() { return price; }
            @Override public Double getStarRating() { return starRating; }
            @Override public String getStore() { return store; }
        };
    }

    private SettingsFragment openSettingsAgain() {
        // Looks up the drawer item by its label in the current language, so this still finds
        // Settings after a switch to hindi.
        main.drawerFragment.selectItem(NavigationDrawerFragment.menuTitles.indexOf(ScorecardLabels.label("Settings")));
        // Idling runs the fragment transaction that the drawer selection posted, so the container
        // holds the new SettingsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) main.getFragmentManager().findFragmentById(R.id.container);
    }

    private void pick(SettingsFragment settings, int position) {
        settings.languageSpinner.setSelection(position);
        // The spinner's selection callback is posted, so the looper must run before the pick takes
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(SettingsFragment settings, int id) {
        return ((TextView) settings.rootView.findViewById(id)).getText().toString();
    }

    private List<String> drawerTitles() {
        List<String> titles = new ArrayList<>();
        // Reads each title from the adapter's items, up to getCount, as the drawer currently lists
        // them.
        for (int i = 0; i < main.drawerFragment.drawerAdapter.getCount(); i++) {
            titles.add(main.drawerFragment.drawerAdapter.items.get(i).title);
        }
        return titles;
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports no connection. Otherwise a connected Wi-Fi network is
        // installed.
        shadowOf(cm).setActiveNetworkInfo(connected ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void changingTheLanguageLoadsItsSettingsAndRedrawsTheScreen() throws Exception {
        SettingsFragment settings = openSettings("english");
        Spinner spinner = settings.languageSpinner;
        // Only two languages are offered, with English at position 0, matching the stored
        // "english".
        assertEquals(2, spinner.getCount());
        assertEquals("English", spinner.getItemAtPosition(0));
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("Settings", main.getSupportActionBar().getTitle());
        // Seeds both caches so the test can check that a language switch empties them.
        HomeListCache.items.add(new Object());
        ElmeTecData.items.add(null);

        pick(settings, 1);
        // savedLanguage turns to "hindi" only once the hindi settings have loaded and been
        // applied.
        Feed.idleUntil(() -> "hindi".equals(settings.savedLanguage));

        assertEquals(Feed.server.address + "/settings/", AppConfig.settingsUrl);
        assertEquals("hindi", PrefsHelper.getString(context, "language", ""));
        assertEquals("भाषा", text(settings, R.id.languagetxt));
        assertEquals("स्वतः ताज़ा", text(settings, R.id.autorefeshtxt));
        assertEquals("सेटिंग्स", main.getSupportActionBar().getTitle());
        assertEquals("सेटिंग्स", main.sectionTitle);
        assertTrue(HomeListCache.items.isEmpty());
        assertTrue(ElmeTecData.items.isEmpty());
        // The drawer is rebuilt from the hindi settings and lists three items, against seven in
        // english.
        assertEquals(Arrays.asList("होम", "रेटिंग दें", "सेटिंग्स"), drawerTitles());
        // The pending code is cleared once the switch is done.
        assertEquals("", settings.pendingLanguage);
    }

    @Test
    public void noConnectionAndFeedErrorShowTheDialogWhoseNoRollsBackAndYesTriesAgain() throws Exception {
        SettingsFragment settings = openSettings("english");
        // With no network the pick shows the dialog right away and starts no load.
        setConnected(false);
        pick(settings, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Connection", shadowOf(dialog).getTitle().toString());
        assertFalse(AppConfig.getInstance().loading);

        // Pressing No rolls the spinner back to English, clears the pending code, starts no load
        // and opens no further dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.languageSpinner.getSelectedItemPosition());
        assertEquals("", settings.pendingLanguage);
        assertFalse(AppConfig.getInstance().loading);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // The feed answers 404 for a missing settings file: the same dialog; Yes asks again.
        setConnected(true);
        // Sends the next settings request to a path the feed does not serve.
        PrefsHelper.putString(context, "settings_url", Feed.server.address + "/missing/");
        pick(settings, 1);
        // Waits for a dialog other than the first one, which is the failed load's dialog.
        Feed.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        // Robolectric's spinner reports a pick twice, the second time at its next layout: let a
        // second try settle too before answering the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Feed.idleUntil(() -> !AppConfig.getInstance().loading);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, failed);
        assertEquals("No Connection", shadowOf(failed).getTitle().toString());
        // A failed load leaves the stored language unchanged.
        assertEquals("english", PrefsHelper.getString(context, "language", ""));

        // The feed is started again before Yes is pressed. The retried load then succeeds, saves
        // hindi and keeps the spinner on it.
        Feed.start(context);
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Feed.idleUntil(() -> "hindi".equals(settings.savedLanguage));
        assertEquals("hindi", PrefsHelper.getString(context, "language", ""));
        assertEquals(1, settings.languageSpinner.getSelectedItemPosition());
    }

    @Test
    public void reselectingTheSavedCodeStartsNoLoadAndAResponseAfterDetachIsDropped() throws Exception {
        SettingsFragment settings = openSettings("english");
        long started = AppConfig.getInstance().requestStartTime;
        // Calls the listener directly for position 0, the language already saved. It must start no
        // load, so loading stays false and requestStartTime is unchanged.
        settings.languageSpinner.getOnItemSelectedListener().onItemSelected(settings.languageSpinner, null, 0, 0);
        assertFalse(AppConfig.getInstance().loading);
        assertEquals(started, AppConfig.getInstance().requestStartTime);

        // Hindi is asked for, then the screen is left before the answer is delivered.
        settings.languageSpinner.getOnItemSelectedListener().onItemSelected(settings.languageSpinner, null, 1, 1);
        assertTrue(AppConfig.getInstance().loading);
        // Removing the fragment while the request is in flight clears isAttached before the answer
        // arrives.
        main.getFragmentManager().beginTransaction().remove(settings).commitNow();
        assertFalse(settings.isAttached);
        Feed.idleUntil(() -> !AppConfig.getInstance().loading);

        // The answer that arrived after removal changed nothing: the preference, savedLanguage,
        // the labels and the seven english drawer titles all stay as they were.
        assertEquals("english", PrefsHelper.getString(context, "language", ""));
        assertEquals("english", settings.savedLanguage);
        assertEquals("Settings", ScorecardLabels.label("Settings"));
        assertEquals(Arrays.asList("Home", "Schedule", "Recent Results", "Rankings", "Points Table", "Rate Us", "Settings"),
                drawerTitles());

        // An error answer after detach is dropped too: no dialog over the next screen.
        SettingsFragment other = openSettingsAgain();
        // The next request fails, and the fragment is removed before the error is delivered.
        PrefsHelper.putString(context, "settings_url", Feed.server.address + "/missing/");
        other.languageSpinner.getOnItemSelectedListener().onItemSelected(other.languageSpinner, null, 1, 1);
        main.getFragmentManager().beginTransaction().remove(other).commitNow();
        Feed.idleUntil(() -> !AppConfig.getInstance().loading);
        // A null here means no dialog was shown at any point in this test.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void autoRefreshStartsOnAndWritesThePreferenceBack() throws Exception {
        SettingsFragment settings = openSettings("english");
        CheckBox box = settings.rootView.findViewById(R.id.settings_autorefresh);
        // The box starts checked while no auto_refresh preference is stored at all.
        assertTrue(box.isChecked());
        assertFalse(PrefsHelper.prefs(context).contains("auto_refresh"));

        box.performClick();
        // Reading with a default of true shows that the click really stored false.
        assertFalse(PrefsHelper.getBoolean(context, "auto_refresh", true));

        // The screen opened again starts from the stored value.
        SettingsFragment again = openSettingsAgain();
        assertNotSame(settings, again);
        CheckBox box2 = again.rootView.findViewById(R.id.settings_autorefresh);
        // The new screen reads the stored false instead of using the checked default.
        assertFalse(box2.isChecked());
        box2.performClick();
        // The default of false here shows that the second click stored true.
        assertTrue(PrefsHelper.getBoolean(context, "auto_refresh", false));
    }

    @Test
    public void noFillShowsTheFallbackAndAHandedAdIsBoundWithMissingAssetsHidden() throws Exception {
        SettingsFragment settings = openSettings("english");
        LinearLayout fallback = settings.rootView.findViewById(R.id.startappnative);
        LinearLayout container = settings.rootView.findViewById(R.id.native_main_container_setc);
        // With no ad handed in, the fallback layout shows and the ad container stays empty.
        assertEquals(View.VISIBLE, fallback.getVisibility());
        assertEquals(0, container.getChildCount());

        // No body, price, advertiser or icon.
        UnifiedNativeAd ad = ad("Head", null, "Install", null, null, 4.5, "Store", null);
        // Queued before the screen is built, because the screen asks for its ad while it is being
        // created.
        NativeAdLoader.setNextAd(ad);
        settings = openSettingsAgain();
        container = settings.rootView.findViewById(R.id.native_main_container_setc);
        // Once an ad binds, the fallback is hidden and the fragment keeps the very ad object in
        // nativeAd.
        assertEquals(View.GONE, settings.rootView.findViewById(R.id.startappnative).getVisibility());
        assertSame(ad, settings.nativeAd);
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Head", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals("Store", ((TextView) adView.getStoreView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getStoreView().getVisibility());
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
        // Missing text assets become INVISIBLE and keep their space, while a missing icon becomes
        // GONE.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());

        // A full ad: every asset shown, the icon's drawable set.
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        NativeAdLoader.setNextAd(ad("H2", "Body", "Go", icon, "Free", 3.0, "Play", "Maker"));
        settings = openSettingsAgain();
        adView = (UnifiedNativeAdView) ((LinearLayout) settings.rootView.findViewById(R.id.native_main_container_setc)).getChildAt(0);
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Free", ((TextView) adView.getPriceView()).getText().toString());
        assertEquals("Maker", ((TextView) adView.getAdvertiserView()).getText().toString());
        // The icon view shows the ad's own drawable object, not a copy.
        assertSame(icon, ((ImageView) adView.getIconView()).getDrawable());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
    }
}
