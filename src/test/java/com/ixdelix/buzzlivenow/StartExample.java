/*
 * Boots the app as StartTest does and prints each screen's visible texts instead of asserting, so
 * it only fails on errors. System properties choose the start language and the extra screens to
 * visit: a settings language chosen in the spinner, a match's commentary screen with its second
 * page loaded, or a player's profile. Each step waits a fixed 1.5 s of wall-clock time through
 * settle, and print walks the view tree depth first, skipping hidden subtrees.
 */
package com.ixdelix.buzzlivenow;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdelix.buzzlivenow.commentary.AllCommentaryActivity;
import com.ixdelix.buzzlivenow.playerinfo.ALGNPlayerInfoPage2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.SettingsFragment;
import app.util.PrefsHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: does the host's part (starts the app from ALGNSplashScreen under Robolectric,
 * on the feed replacement) and prints what each screen shows. Run with
 * mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false [-Dexample.language=hindi]
 * [-Dexample.settings=hindi] [-Dexample.match=1001] [-Dexample.player=11]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Feed.start(app);
        // With no property set, the language is english.
        PrefsHelper.putString(app, "language", System.getProperty("example.language", "english"));
        ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
        Feed.idleUntil(splash::isFinishing);
        ALGNMainActivity main = Robolectric.buildActivity(ALGNMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        showDrawer(main);

        String language = System.getProperty("example.settings");
        if (language != null) {
            // menuTitles.size() - 1 is the last entry, Settings in both served menus: 6 in
            // English, 2 in Hindi.
            main.drawerFragment.selectItem(NavigationDrawerFragment.menuTitles.size() - 1);
            settle();
            SettingsFragment settings = (SettingsFragment) main.getFragmentManager().findFragmentById(R.id.container);
            // The value must be one of languageCodes; an unknown code gives index -1.
            settings.languageSpinner.setSelection(settings.languageCodes.indexOf(language));
            settle();
            show("Settings after choosing " + language, main, settings.rootView);
            // The drawer is printed again to show the menu after the language change.
            showDrawer(main);
        }
        String match = System.getProperty("example.match");
        if (match != null) {
            // A non-numeric example.match throws NumberFormatException here.
            Intent intent = new Intent(app, AllCommentaryActivity.class).putExtra("match_ID", Integer.parseInt(match));
            AllCommentaryActivity screen = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup().get();
            settle();
            // Moving to page 1 makes the pager build that page too, so the loop below prints both
            // pages.
            screen.viewPager.setCurrentItem(1);
            settle();
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                show(page.getClass().getSimpleName(), screen, page.getView());
            }
        }
        String player = System.getProperty("example.player");
        if (player != null) {
            // The player id goes in as a String, alongside a fixed series id and name.
            Intent intent = new Intent(app, ALGNPlayerInfoPage2.class).putExtra("player_id", player)
                    .putExtra("SeriesID", "77").putExtra("SeriesName", "Series");
            ALGNPlayerInfoPage2 screen = Robolectric.buildActivity(ALGNPlayerInfoPage2.class, intent).setup().get();
            settle();
            show("Player profile", screen, screen.findViewById(R.id.player_container));
        }
    }

    /** Lets the feed's answers arrive for a second and a half. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        // The condition ignores the app, so the looper is drained for the full 1.5 s, which stays
        // under idleUntil's 10 s cap.
        Feed.idleUntil(() -> System.currentTimeMillis() > end);
    }

    public static void showDrawer(ALGNMainActivity main) {
        System.out.println("== Main screen [title: " + main.getSupportActionBar().getTitle() + "]");
        for (app.cricket.core.menu.DrawerItem item : main.drawerFragment.drawerAdapter.items) {
            System.out.println("  drawer: " + item.title);
        }
    }

    public static void show(String heading, AppCompatActivity activity, View view) {
        System.out.println("== " + heading + " [title: " + activity.getSupportActionBar().getTitle() + "]");
        print(view);
    }

    /** Prints the text of every shown TextView under view, in layout order. */
    public static void print(View view) {
        // A GONE or INVISIBLE view ends the walk for its whole subtree, so hidden ad places print
        // nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped to keep blank labels out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
