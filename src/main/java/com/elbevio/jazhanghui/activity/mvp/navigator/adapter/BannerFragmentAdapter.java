/*
 * Pages banner fragments in a pager and repeats the banner list across many pages by taking each
 * page position modulo the list size. A null or empty list gives no pages, a single banner gives
 * one page, and more banners give 32767 pages.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.BannerBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.BannerFragment;

import java.util.List;

public class BannerFragmentAdapter extends FragmentStatePagerAdapter {
    List<BannerBean> bannerBeanList;
    private BannerListener bannerListener;

    public BannerFragmentAdapter(FragmentManager fm, List<BannerBean> bannerBeanList, BannerListener bannerListener) {
        super(fm);
        this.bannerBeanList = bannerBeanList;
        this.bannerListener = bannerListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Only one page receives bannerListener: page 16383 when there are several banners (32767
        // / 2 rounded down), or page 0 for a single banner.
        Fragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // For example, with 3 banners, position 16384 gives 16384 % 3 = 1, so the second banner is
        // shown and 1 is stored as its position.
        bundle.putSerializable("bannerBean", bannerBeanList.get(position % bannerBeanList.size()));
        bundle.putInt("position", position % bannerBeanList.size());
        fragment.setArguments(bundle);
        //监听第一页
        if (position == (bannerBeanList.size() > 1 ? 16383 : 0)) ((BannerFragment) fragment).setBannerListener(bannerListener);
        return fragment;
    }

    @Override
    public int getCount() {
        // Examples: a null or empty list gives 0 pages, one banner gives 1 page, and two or more
        // banners give 32767 pages.
        return (bannerBeanList != null && bannerBeanList.size() >= 1) ? (bannerBeanList.size() == 1 ? 1 : 32767) : 0;
    }

    public interface BannerListener {
        void reset(int which,int position);
    }
}
