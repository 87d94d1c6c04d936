/*
 * Fragments and titles are matched by index, so titles needs at least as many entries as
 * fragments; otherwise getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.elbevio.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elbevio.cloudlearning.bcmpt.base.BaseFragment;

import java.util.List;

/**
 * The radio list page's tabs: one fragment a title.
 */
public class PassiveListenListTabAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> mFragments;
    private final String[] mTitles;

    public PassiveListenListTabAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        // With this behavior only the tab on screen is resumed; the other tabs stay no further
        // than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance that was passed in; no fragment is created here.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
