/*
 * Sets up the drawer screen and acts on its choices. onCreate gives the drawer fragment its
 * layout, view and toggle. The toggle redraws the options menu on every open and close, and
 * onCreateOptionsMenu then puts sectionTitle back on the bar. A chosen entry is matched by title
 * against the loaded language's labels. Settings replaces the container with SettingsFragment,
 * link entries open outside the app, and any other entry empties the container and only retitles.
 * When a new language is applied the drawer items are rebuilt, and Back closes an open drawer
 * before it leaves.
 */
package com.ixdelix.buzzlivenow;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.config.AppConfig;
import app.settings.SettingsFragment;
import app.util.ScorecardLabels;

/**
 * Main screen: the drawer with the menu and the content of the chosen entry.
 */
public class ALGNMainActivity extends AppCompatActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks, SettingsFragment.SettingsCallback {

    public NavigationDrawerFragment drawerFragment;
    public String sectionTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The drawer fragment works on these fields, so they are filled here before the toggle is
        // built and synced.
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerFragment.drawerLayout = drawerLayout;
        drawerFragment.drawerView = findViewById(R.id.navigation_drawer);
        // Redrawing the menu on open and close lets the drawer fragment title the bar while it is open.
        drawerFragment.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };
        drawerLayout.addDrawerListener(drawerFragment.drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Synced after registration, so the bar's indicator matches the drawer's current state.
        drawerFragment.drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs on every invalidateOptionsMenu, so closing the drawer brings the section title
        // back.
        getSupportActionBar().setTitle(sectionTitle);
        return super.onCreateOptionsMenu(menu);
    }

    /** Titles the screen with the menu entry at this position. */
    public void onSectionAttached(int number) {
        sectionTitle = NavigationDrawerFragment.menuTitles.get(number);
        getSupportActionBar().setTitle(sectionTitle);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Titles are compared with label() of the English names. label returns the name itself
        // when no text is loaded, so with no labels a title "Settings" still matches.
        String title = NavigationDrawerFragment.menuTitles.get(position);
        if (title.equals(ScorecardLabels.label("Settings"))) {
            Fragment fragment = new SettingsFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", position);
            fragment.setArguments(args);
            // This goes through the framework fragment manager, not the support manager that holds
            // the drawer.
            getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else if (title.equals(ScorecardLabels.label("Rate Us"))) {
            // The store entry opens this app's own page through a market uri.
            openUri("market://details?id=" + getPackageName());
        } else if (title.equals(ScorecardLabels.label("Schedule"))) {
            openUri(AppConfig.schedule);
        } else if (title.equals(ScorecardLabels.label("Recent Results"))) {
            openUri(AppConfig.recentResults);
        } else if (title.equals(ScorecardLabels.label("Rankings"))) {
            openUri(AppConfig.rankings);
        } else if (title.equals(ScorecardLabels.label("Points Table"))) {
            openUri(AppConfig.pointsTable);
        } else {
            // Entries without a screen of their own empty the container and only change the title.
            Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
            onSectionAttached(position);
        }
    }

    public void openUri(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLanguageApplied() {
        // Cleared first, so loadMenuItems fills the list from empty in the new language.
        drawerFragment.drawerAdapter.items.clear();
        drawerFragment.loadMenuItems();
    }

    @Override
    public void onBackPressed() {
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.drawerView);
        } else {
            // With the drawer closed, Back leaves through CloseActivity and finishes this screen,
            // so it is not returned to.
            startActivity(new Intent(this, CloseActivity.class));
            finish();
        }
    }
}
