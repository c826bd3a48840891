/*
 * Builds a scrollable tab strip as this fragment's whole view. Once it gets a pager that has a
 * SmartNewsViewPagerAdapter, it gives each tab a white, centred TextView on that page's colour.
 * onCreateView must run before setViewPager, because setViewPager uses the tabLayout field that
 * onCreateView creates.
 */
package com.teltezo.alltamilnewspapers.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.AdapterClass.SmartNewsViewPagerAdapter;

/**
 * The tab strip above SmartNewsTabActivity's pager: one coloured tab per page of its adapter.
 */
public class TabsFragment extends Fragment {

    TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tabLayout = new TabLayout(getActivity());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return tabLayout;
    }

    /**
     * Links the tabs to a pager whose SmartNewsViewPagerAdapter is already set, and opens the
     * page at position.
     */
    public void setViewPager(ViewPager viewPager, int position) {
        SmartNewsViewPagerAdapter adapter = (SmartNewsViewPagerAdapter) viewPager.getAdapter();
        // Creates one tab per adapter page, so the getTabAt(i) calls below find a tab at every
        // position.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabText = new TextView(getActivity());
            tabText.setText(adapter.getTabAt(i));
            tabText.setTextColor(Color.WHITE);
            tabText.setBackgroundColor(adapter.getTabAtColor(i));
            tabText.setGravity(Gravity.CENTER);
            tabText.setPadding(24, 24, 24, 24);
            tabLayout.getTabAt(i).setCustomView(tabText);
        }
        // Selecting the page also selects its tab, because setupWithViewPager tied the two
        // together.
        viewPager.setCurrentItem(position);
    }
}
