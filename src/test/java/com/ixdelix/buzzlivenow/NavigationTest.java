/*
 * Drives the main screen's navigation drawer under Robolectric's paused main looper. mainScreen
 * boots the app through the splash screen on the local feed; pick opens the drawer, taps a row,
 * advances the looper clock past the pick's delay and lets settle replay the closing slide. The
 * tests then check which view intent, settings fragment or title each row leads to, for the
 * seven-entry English menu and the three-entry Hindi one. They also check that a recreated screen
 * keeps its pick, how the home button and back key toggle the drawer and close the app, that the
 * close screen hides its unfilled ad places, and that tabs and pager follow each other.
 */
package com.ixdelix.buzzlivenow;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.settings.SettingsFragment;
import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Starts the app from the splash screen in a language, as StartTest does, and returns the main screen. */
    static ALGNMainActivity mainScreen(String language) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Feed.start(context);
        PrefsHelper.putString(context, "language", language);
        ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        // The splash finishes itself once the feed has answered; the intent it started then
        // becomes the main screen's launch intent.
        Feed.idleUntil(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(ALGNMainActivity.class, next).setup().get();
    }

    static void idle(long ms) {
        // Advances the paused looper's clock by ms and runs whatever falls due, so idle(0) runs
        // only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Plays the drawer's slide: frames that step its scroller, 1 s in all. */
    static void settle(DrawerLayout layout) {
        // 60 frames of 16 ms add up to 960 ms of looper time, and each computeScroll call moves
        // the drawer's settling animation one step.
        for (int i = 0; i < 60; i++) {
            layout.computeScroll();
            idle(16);
        }
    }

    /** Opens the drawer without sliding, picks the row at this position, and checks nothing acts before the 300 ms delay. */
    static void pick(ALGNMainActivity main, int position) {
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.navigation_drawer);
        // Passing false opens the drawer at once with no animation, so a single idle(0) is enough
        // before the open check.
        layout.openDrawer(drawer, false);
        idle(0);
        assertTrue(layout.isDrawerOpen(drawer));
        ListView list = (ListView) drawer;
        // getView with a null convertView inflates a fresh row, and the position is also passed as
        // the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // At 299 ms nothing may have started and the selection must not have moved; the next
        // idle(1) reaches 300 ms and lets the pick act. A caller must therefore never pick the row
        // that is already selected, or the assertNotEquals below fails.
        idle(299);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertNotEquals(position, main.drawerFragment.selectedPosition);
        idle(1);
        // The pick closes the drawer with a slide, so settle plays it out before the closed check.
        settle(layout);
        assertFalse(layout.isDrawerOpen(drawer));
    }

    static Intent viewOf(String uri) {
        // The tests compare with filterEquals, which checks action, data, type, class and
        // categories but ignores extras.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void appStartsAndDrawerPicksReachTheirActions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The running Application is expected to be both MyReleaseApplication.instance and the
        // application held by its appOpenManager.
        assertSame(app, MyReleaseApplication.instance);
        assertSame(app, MyReleaseApplication.appOpenManager.application);

        ALGNMainActivity main = mainScreen("english");
        ListView list = main.findViewById(R.id.navigation_drawer);
        // The icons are matched by position to the seven English entries, Home through Settings.
        int[] icons = {R.drawable.ic_home, R.drawable.ic_schedule, R.drawable.ic_results, R.drawable.ic_rankings,
                R.drawable.ic_points, R.drawable.ic_rate, R.drawable.ic_settings};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.drawer_icon);
            // getCreatedFromResId reports the drawable resource that the icon was loaded from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        String[] pages = {"schedule", "results", "rankings", "points"};
        for (int i = 0; i < pages.length; i++) {
            // Rows 1 to 4 (row 0 is Home) must each start a view intent for a feed page; the URL
            // is built from server.address, so it follows whatever port the server took.
            pick(main, i + 1);
            assertTrue(viewOf(Feed.server.address + "/pages/" + pages[i]).filterEquals(shadowOf(main).getNextStartedActivity()));
        }
        // Row 5 opens the store page of the app's own package.
        pick(main, 5);
        assertTrue(viewOf("market://details?id=com.ixdelix.buzzlivenow").filterEquals(shadowOf(main).getNextStartedActivity()));

        pick(main, 6);
        // Row 6 places a SettingsFragment in the container, with a section_number argument equal
        // to the row, here 6.
        android.app.Fragment settings = main.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(settings instanceof SettingsFragment);
        assertEquals(6, settings.getArguments().getInt("section_number"));

        // Going back to Home empties the container, restores the "Home" title and starts nothing.
        pick(main, 0);
        assertNull(main.getFragmentManager().findFragmentById(R.id.container));
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutOptionalEntriesPicksAndIconsFollowTitles() throws Exception {
        // The Hindi menu has only three entries, so row 1 must carry the rate icon: icons follow
        // titles, not positions.
        ALGNMainActivity main = mainScreen("hindi");
        ListView list = main.findViewById(R.id.navigation_drawer);
        ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.drawer_icon);
        assertEquals(R.drawable.ic_rate, shadowOf(icon.getDrawable()).getCreatedFromResId());
        pick(main, 1);
        assertTrue(viewOf("market://details?id=com.ixdelix.buzzlivenow").filterEquals(shadowOf(main).getNextStartedActivity()));
        pick(main, 2);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
    }

    @Test
    public void aRecreatedMainScreenKeepsThePickedEntry() throws Exception {
        ALGNMainActivity first = mainScreen("english");
        // mainScreen returns only the activity, so a second screen is built from the first one's
        // intent to get a controller that can recreate it.
        ActivityController<ALGNMainActivity> screen = Robolectric.buildActivity(ALGNMainActivity.class, first.getIntent()).setup();
        pick(screen.get(), 6);
        // recreate destroys the activity and rebuilds it from saved state; idle(0) runs the
        // restore work it posts.
        screen.recreate();
        idle(0);
        ALGNMainActivity main = screen.get();
        // The pick of 6 must survive in three places: the fragment's field, the ListView's checked
        // row and the container's fragment.
        assertEquals(6, main.drawerFragment.selectedPosition);
        assertEquals(6, main.drawerFragment.drawerListView.getCheckedItemPosition());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
    }

    @Test
    public void homeButtonTogglesDrawerTitledWithAppNameAndBackClosesItThenOpensCloseScreen() throws Exception {
        ALGNMainActivity main = mainScreen("english");
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        View drawer = main.findViewById(R.id.navigation_drawer);
        // A click on android.R.id.home acts like tapping the action bar's home button, which
        // toggles the drawer with a slide.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(layout);
        assertTrue(layout.isDrawerOpen(drawer));
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(layout);
        assertFalse(layout.isDrawerOpen(drawer));
        assertEquals("Home", main.getSupportActionBar().getTitle());

        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(layout);
        // The first back press only closes the open drawer: the activity does not finish and
        // nothing starts.
        main.onBackPressed();
        settle(layout);
        assertFalse(layout.isDrawerOpen(drawer));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // With the drawer closed, back starts CloseActivity and finishes the main screen.
        main.onBackPressed();
        assertEquals(CloseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void closeScreenButtonsAndEmptyAdPlaces() {
        CloseActivity close = Robolectric.buildActivity(CloseActivity.class).setup().get();
        // idle(0) delivers the no-fill errors that the stubbed ads post to the looper, after which
        // both ad places must be hidden and the native one empty.
        idle(0);
        ViewGroup nativePlace = close.findViewById(R.id.native_ad_container);
        assertEquals(0, nativePlace.getChildCount());
        assertEquals(View.GONE, nativePlace.getVisibility());
        assertEquals(View.GONE, close.findViewById(R.id.banner_container).getVisibility());
        close.findViewById(R.id.yes).performClick();
        assertTrue(close.isFinishing());
        assertNull(shadowOf(close).getNextStartedActivity());

        // A fresh instance is needed because the first one is already finishing.
        close = Robolectric.buildActivity(CloseActivity.class).setup().get();
        close.findViewById(R.id.no).performClick();
        // "No" goes back to the splash screen and finishes the close screen.
        assertEquals(ALGNSplashScreen.class.getName(), shadowOf(close).getNextStartedActivity().getComponent().getClassName());
        assertTrue(close.isFinishing());
    }

    /** StartActivity alone cannot be launched (its pages read the open match), so its tabs are tried on a match screen. */
    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        // Called only for its side effects: it starts the feed and takes the app through its start
        // before the match screen opens.
        mainScreen("english");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentaryActivity.class).putExtra("match_ID", 1001);
        // The assignment compiles because AllCommentaryActivity is a StartActivity.
        StartActivity start = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup().get();
        // The pager gets its adapter only once the feed has answered.
        Feed.idleUntil(() -> start.viewPager.getAdapter() != null);
        assertEquals(2, start.tabLayout.getTabCount());
        // A tab selection moves the pager before the next line runs, with no idling.
        start.tabLayout.getTabAt(1).select();
        assertEquals(1, start.viewPager.getCurrentItem());
        start.viewPager.setCurrentItem(0);
        // The reverse direction is checked only after a second of looper time, which leaves room
        // for the pager's change to reach the tabs.
        idle(1000);
        assertEquals(0, start.tabLayout.getSelectedTabPosition());
    }
}
