/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry in list order.
 */
package com.dalvidor.cn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages. HomeFragment relies on setUserVisibleHint, hence that behaviour.
 */
public class HomeAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public HomeAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // This mode calls setUserVisibleHint on page changes and resumes every loaded fragment,
        // not only the one on screen.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is kept, not copied, so changes made to it later are seen by getItem and
        // getCount.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
