package com.ixdelix.buzzlivenow;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import h.b.c.w;

import app.cricket.core.config.AppConfig;
import app.cricket.core.menu.DrawerAdapter;
import app.cricket.core.menu.DrawerItem;
import app.cricket.core.text.ScorecardLabels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {

    public NavigationDrawerCallbacks callbacks;

    public h.b.c.b drawerToggle;

    public DrawerLayout drawerLayout;
    public ListView drawerListView;
    public View drawerView;

    /**
     * This is a position in the list as built, not a fixed entry. It shifts with which optional
     * entries are present: Rate Us is 5 with all four present and 1 with none.
     */
    public int selectedPosition = 0;
    public ArrayList<DrawerItem> menuItems;
    public static List<String> menuTitles;
    public DrawerAdapter drawerAdapter;

    public TypedArray menuIcons;



    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerListView = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Selection is delayed 300 ms. The runnable may run after detach, which selectItem
                // tolerates because callbacks may then be null.
                drawerLayout.b(drawerView, true);

                // select after the drawer has started closing
                drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectItem(position);
                    }
                }, 300);

            }
        });
        drawerAdapter = new DrawerAdapter(i(), "MainMenu");
        loadMenuItems();
        // Selects before the adapter is set, so the check is applied again once the adapter is in
        // place.
        selectItem(selectedPosition);
        drawerListView.setAdapter(drawerAdapter);
        drawerListView.setItemChecked(selectedPosition, true);
        return drawerListView;
    }


    /**
     * Appends to the adapter's items without clearing them, so each call adds every entry again.
     */
    public final void loadMenuItems() {
        try {
            menuTitles = new ArrayList<String>();
            menuTitles.clear();
            menuTitles.add(ScorecardLabels.get("Home"));
            // An optional entry appears only when its config value is non-null and non-empty.
            if (AppConfig.schedule != null && !AppConfig.schedule.equals("")) {
                menuTitles.add(ScorecardLabels.get("Schedule"));
            }
            if (AppConfig.recentResults != null && !AppConfig.recentResults.equals("")) {
                menuTitles.add(ScorecardLabels.get("Recent Results"));
            }
            if (AppConfig.rankings != null && !AppConfig.rankings.equals("")) {
                menuTitles.add(ScorecardLabels.get("Rankings"));
            }

            if (AppConfig.pointsTable != null && !AppConfig.pointsTable.equals("")) {
                menuTitles.add(ScorecardLabels.get("Points Table"));
            }
            menuTitles.add(ScorecardLabels.get("Rate Us"));
            menuTitles.add(ScorecardLabels.get("Settings"));

        } catch (Exception e) {
            // On failure, the titles added so far are still turned into items below.
            e.printStackTrace();
        }
        menuIcons = v()
                .obtainTypedArray(R.array.nd_home_icons);
        int index = 0;
        menuItems = new ArrayList<DrawerItem>();
        menuItems.clear();
        for (String menuTitle : menuTitles) {
            // Icons are matched by position, not by title. With Schedule missing, Recent Results
            // takes icon 1. An index past the end of the array gives -1.
            menuItems.add(new DrawerItem(menuIcons.getResourceId(index, -1),
                    menuTitle, String.valueOf(index)));
            index++;
        }
        // The typed array must not be read after this.
        menuIcons.recycle();

        Iterator<DrawerItem> iterator = menuItems.iterator();
        while (iterator.hasNext()) {
            ((ArrayList) drawerAdapter.items).add(iterator.next());
        }
        drawerAdapter.notifyDataSetChanged();
    }



    @Override
    public void F(Bundle savedInstanceState) {
        E = true;

        q0(true);
    }

    @Override
    public void O(Menu menu, MenuInflater inflater) {
        // Requires the host to be ALGNMainActivity with an action bar of type w. Otherwise the
        // casts throw.
        if (drawerLayout != null && isDrawerOpen()) {
            h.b.c.a actionBar = ((ALGNMainActivity) i())
                    .x();
            actionBar.c(true);
            w toolbarActionBar = (w) actionBar;
            toolbarActionBar.f.l(true);
            actionBar.d(0);
            String title = v().getString(R.string.app_name);
            toolbarActionBar.f.setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        E = true;
        // drawerToggle must be set before a configuration change reaches this point.
        drawerToggle.a_4.c();
        drawerToggle.f();
    }

    @Override
    public void I(Activity activity) {
        E = true;
        try {
            // Rethrows with a message naming the interface the host must implement.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void S() {
        E = true;
        // Cleared on detach so delayed selections do not reach an activity that is gone.
        callbacks = null;
    }

    @Override
    public void f0(Bundle outState) {
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public boolean X(MenuItem item) {
        // the home button toggles the drawer when the indicator is enabled
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.e) {
            drawerToggle.g();
            return true;
        }


        // Any other item returns false, leaving it to other handlers.
        return false;
    }

    public boolean isDrawerOpen() {
        // False whenever no layout has been set.
        return drawerLayout != null && drawerLayout.m(drawerView);
    }

    public void selectItem(int position) {
        selectedPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.b(drawerView, true);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void e0() {
        E = true;

    }

}
