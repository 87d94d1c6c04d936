/*
 * Serves a fixed array of fragments to a ViewPager. Tab titles come from an explicit title array
 * when its size matches the fragment count; otherwise each fragment may supply its own title
 * through PageTitle.
 */
package com.garrora.photo.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment Pager Adapter
 */
public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments = null;

    private String[] mTitles = null;

    public FixedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(Fragment... list) {
        mFragments = list;
        // Replacing the array notifies the pager, but setTitles does not, so set titles first or
        // before the pager reads them.
        notifyDataSetChanged();
    }

    public void setTitles(String... list){
        mTitles = list;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments[i];
    }

    @Override
    public int getCount() {
        // Returns 0 until setFragmentList is called, so the pager shows no pages.
        return mFragments == null ? 0 : mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only on an exact count match. For example, 3 fragments with 2 titles
        // fall back to asking each fragment, and a fragment without PageTitle gets "".
        if(mTitles != null && mTitles.length == getCount()){
            return mTitles[position];
        }else{
            Fragment fragment = mFragments[position];
            if (fragment instanceof PageTitle) {
                return ((PageTitle) fragment).getPageTitle();
            } else {
                return "";
            }
        }
    }




    public interface PageTitle {
        CharSequence getPageTitle();
    }
}
