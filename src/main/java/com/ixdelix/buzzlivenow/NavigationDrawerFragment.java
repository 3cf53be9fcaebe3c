/*
 * Builds the drawer's ListView and reports each selection to the host activity, which onAttach
 * requires to implement NavigationDrawerCallbacks. onCreateView inflates the list and fills a new
 * DrawerAdapter through loadMenuItems, from AppConfig values. It then calls selectItem with the
 * saved or default position, so the host is notified each time the view is created. A tap closes
 * the drawer and selects the row 300 ms later. drawerLayout, drawerView and drawerToggle are not
 * set in this class. Whatever sets them must do so before onConfigurationChanged or
 * onOptionsItemSelected, which use drawerToggle without a null check.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;

import app.config.AppConfig;
import app.cricket.core.menu.DrawerAdapter;
import app.cricket.core.menu.DrawerItem;
import app.util.ScorecardLabels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {

    public NavigationDrawerCallbacks callbacks;

    public ActionBarDrawerToggle drawerToggle;

    public DrawerLayout drawerLayout;
    public ListView drawerListView;
    public View drawerView;

    /**
     * A list position, not a fixed entry: which entry it means depends on which optional entries
     * loadMenuItems included.
     */
    public int selectedPosition = 0;
    public ArrayList<DrawerItem> menuItems;
    /**
     * Static, so it is shared by every instance and replaced on each loadMenuItems call.
     */
    public static List<String> menuTitles;
    public DrawerAdapter drawerAdapter;

    /**
     * Obtained and recycled inside loadMenuItems, so it must not be read afterwards.
     */
    public TypedArray menuIcons;



    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated drawer selects the entry that onSaveInstanceState kept
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerListView = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row's position is final so the delayed Runnable can still use it.
                drawerLayout.closeDrawer(drawerView, true);

                // select after the drawer has started closing
                drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectItem(position);
                    }
                }, 300);

            }
        });
        // Created before loadMenuItems, which appends to this adapter's items.
        drawerAdapter = new DrawerAdapter(getActivity(), "MainMenu");
        loadMenuItems();
        // Runs before the adapter is set, so the host receives the saved position, or 0 on a first
        // start, on every view creation.
        selectItem(selectedPosition);
        drawerListView.setAdapter(drawerAdapter);
        // Checked again now that the adapter exists, since the check in selectItem came before it.
        drawerListView.setItemChecked(selectedPosition, true);
        return drawerListView;
    }


    /**
     * Builds 3 to 7 entries: Home first, Rate Us and Settings last, with each optional entry
     * present only when its AppConfig value is non-null and non-empty. For example, if only
     * schedule is empty, the titles are Home, Recent Results, Rankings, Points Table, Rate Us and
     * Settings. Their icon indexes are 0, 2, 3, 4, 5 and 6, and their ids are "0" to "5".
     */
    public final void loadMenuItems() {
        // Each title's place in nd_home_icons, which lists every entry, the optional ones too
        List<Integer> iconIndexes = new ArrayList<Integer>();
        // If a label lookup throws, the entries added before it are kept, and iconIndexes stays
        // the same length because each index is added right after its title.
        try {
            menuTitles = new ArrayList<String>();
            menuTitles.clear();
            menuTitles.add(ScorecardLabels.label("Home"));
            iconIndexes.add(0);
            if (AppConfig.schedule != null && !AppConfig.schedule.equals("")) {
                menuTitles.add(ScorecardLabels.label("Schedule"));
                iconIndexes.add(1);
            }
            if (AppConfig.recentResults != null && !AppConfig.recentResults.equals("")) {
                menuTitles.add(ScorecardLabels.label("Recent Results"));
                iconIndexes.add(2);
            }
            if (AppConfig.rankings != null && !AppConfig.rankings.equals("")) {
                menuTitles.add(ScorecardLabels.label("Rankings"));
                iconIndexes.add(3);
            }

            if (AppConfig.pointsTable != null && !AppConfig.pointsTable.equals("")) {
                menuTitles.add(ScorecardLabels.label("Points Table"));
                iconIndexes.add(4);
            }
            menuTitles.add(ScorecardLabels.label("Rate Us"));
            iconIndexes.add(5);
            menuTitles.add(ScorecardLabels.label("Settings"));
            iconIndexes.add(6);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // getResourceId yields -1 for an array slot that holds no resource.
        menuIcons = getResources()
                .obtainTypedArray(R.array.nd_home_icons);
        int index = 0;
        menuItems = new ArrayList<DrawerItem>();
        menuItems.clear();
        for (String menuTitle : menuTitles) {
            // Icons follow the entry, not its position: with Schedule missing, Recent Results
            // still takes icon 2.
            menuItems.add(new DrawerItem(menuIcons.getResourceId(iconIndexes.get(index), -1),
                    menuTitle, String.valueOf(index)));
            index++;
        }
        menuIcons.recycle();

        // Items are appended, not replacing earlier ones; each onCreateView starts from a new
        // adapter.
        Iterator<DrawerItem> iterator = menuItems.iterator();
        while (iterator.hasNext()) {
            drawerAdapter.items.add(iterator.next());
        }
        drawerAdapter.notifyDataSetChanged();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets onCreateOptionsMenu set the action bar title while the drawer is open.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Requires the host to be ALGNMainActivity with a support action bar. Otherwise the
        // cast or the title calls throw.
        if (drawerLayout != null && isDrawerOpen()) {
            ActionBar actionBar = ((ALGNMainActivity) getActivity())
                    .getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            String title = getResources().getString(R.string.app_name);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle must already be set, or this throws.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // Fails attachment at once, rather than at the first selection.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A delayed selectItem that runs after detach then skips the host callback.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button toggles the drawer when the indicator is enabled
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled()) {
            // Returning true marks the click as handled; false leaves it to the host.
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }


        return false;
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * Records the position, checks the row, closes the drawer and then notifies the host. Each
     * step is skipped if its object is null.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView, true);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
