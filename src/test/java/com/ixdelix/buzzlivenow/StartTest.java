/*
 * Checks that starting from the splash screen on the local feed reaches ALGNMainActivity, and that
 * the drawer lists the entries the served settings give for each language: seven in English and
 * three in Hindi. drawerEntries reads each row's title by inflating the row from the drawer's
 * adapter.
 */
package com.ixdelix.buzzlivenow;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app from the splash screen in a language and returns the drawer's entries of the main screen. */
    public static List<String> drawerEntries(String language) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Feed.start(context);
        PrefsHelper.putString(context, "language", language);
        ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        final ShadowActivity shadow = shadowOf(splash);
        Feed.idleUntil(() -> splash.isFinishing());
        Intent next = shadow.getNextStartedActivity();
        // If the splash never started anything, next is null and getComponent throws instead of
        // failing the assertion.
        assertEquals(ALGNMainActivity.class.getName(), next.getComponent().getClassName());
        ALGNMainActivity main = Robolectric.buildActivity(ALGNMainActivity.class, next).setup().get();
        ListView list = main.findViewById(R.id.navigation_drawer);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with a null convertView, so every title is read from its
            // own view.
            View row = list.getAdapter().getView(i, null, list);
            entries.add(((TextView) row.findViewById(R.id.drawer_title)).getText().toString());
        }
        return entries;
    }

    @Test
    public void startReachesMainScreenWithTheServedEntries() throws Exception {
        assertEquals(Arrays.asList("Home", "Schedule", "Recent Results", "Rankings", "Points Table", "Rate Us", "Settings"),
                drawerEntries("english"));
    }

    @Test
    public void settingsWithoutOptionalLinksGiveTheShortMenu() throws Exception {
        assertEquals(Arrays.asList("होम", "रेटिंग दें", "सेटिंग्स"), drawerEntries("hindi"));
    }
}
