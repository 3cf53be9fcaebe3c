/*
 * Builds two tabs, both labelled "XYZ", over a ViewPager whose TabPagerAdapter is sized by the tab
 * count. Two listeners link them: picking a tab moves the pager, and swiping the pager moves the
 * tab selection. The first tab is then selected explicitly.
 */
package com.ixdelix.buzzlivenow;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.core.TabPagerAdapter;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    public ViewPager viewPager;

    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        tabLayout = (TabLayout) findViewById(R.id.tablyout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("XYZ");
        // The second argument is true only while no tab exists yet, so the first tab is selected
        // and the second is not.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("XYZ");
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);

        // Built after both tabs are added, so the adapter gets a count of 2.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager page follows the tab's position.
                viewPager.setCurrentItem(tab.getPosition());
            }
        };
        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

        // Keeps the tab selection and indicator in step with page swipes.
        TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // The listener list is created lazily, by addOnPageChangeListener itself.
        viewPager.addOnPageChangeListener(pageListener);
        // Tab 0 is already selected from addTab, so this reaches onTabReselected, which does
        // nothing, and the pager stays on page 0.
        tabLayout.getTabAt(0).select();

    }
}
