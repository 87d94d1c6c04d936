/*
 * Feeds a ViewPager with one banner fragment per page, each built fresh with its SubModuleBean
 * passed as the serializable "bannerBean" argument. With two or more banners, the page count is
 * set to 32767, and getItem maps each position back into the list by modulo, so swiping seems to
 * loop. A single banner gives one page, and null or empty gives none.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.MineBannerFragment;

import java.util.List;

public class MineBannerAdapter extends FragmentStatePagerAdapter {

    List<UserCardFlowBean.SubModuleBean> bannerBeanList;

    public MineBannerAdapter(FragmentManager fm , List<UserCardFlowBean.SubModuleBean> infoLists) {
        super(fm);
        this.bannerBeanList = infoLists;
    }


    @Override
    public Fragment getItem(int position) {
        MineBannerFragment fragment =  new MineBannerFragment();
        Bundle bundle = new Bundle();
        // Example with three banners: position 7 gives 7 % 3 = 1, the second banner.
        bundle.putSerializable("bannerBean",bannerBeanList.get(position%bannerBeanList.size()));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        if(bannerBeanList != null && bannerBeanList.size() >= 1){
            // One banner gives one page, so it cannot be swiped past; two or more give 32767
            // pages.
            return bannerBeanList.size() == 1 ? 1 : 32767;
        }else{
            return 0;
        }
    }
}
