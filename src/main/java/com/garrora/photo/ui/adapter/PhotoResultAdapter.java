/*
 * Serves a fixed list of fragments to a ViewPager by position. The count follows the list's size,
 * and is zero when the list is null.
 */
package com.garrora.photo.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The result pages of one photo, one fragment per question found.
 */
public class PhotoResultAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PhotoResultAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
