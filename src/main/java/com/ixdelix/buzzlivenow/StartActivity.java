package com.ixdelix.buzzlivenow;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import h.b.c.j_2;

import app.cricket.core.TabPagerAdapter;

import java.util.ArrayList;

public class StartActivity extends j_2 {

    public ViewPager viewPager;

    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        tabLayout = (TabLayout) findViewById(R.id.tablyout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        TabLayout.g_2 tab = tabLayout.h();
        // Both tabs share the title "XYZ". The second argument is true only for the first tab
        // added.
        tab.b("XYZ");
        tabLayout.a(tab, tabLayout.a_4.isEmpty());

        TabLayout.g_2 tab2 = tabLayout.h();
        tab2.b("XYZ");
        tabLayout.a(tab2, tabLayout.a_4.isEmpty());

        // Built after the tabs are added, so the page count is 2.
        TabPagerAdapter adapter = new TabPagerAdapter(s(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        TabLayout.d tabListener = new TabLayout.d() {
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                // The pager page follows the tab's index d.
                viewPager.setCurrentItem(tab.d);
            }
        };
        // register the tab listener only once
        if (!tabLayout.H.contains(tabListener)) {
            tabLayout.H.add(tabListener);
        }

        TabLayout.h_2 pageListener = new TabLayout.h_2(tabLayout);
        if (viewPager.S == null) {
            // The listener list is created lazily, so it may still be null here.
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(pageListener);
        tabLayout.g(0).a();

    }
}
