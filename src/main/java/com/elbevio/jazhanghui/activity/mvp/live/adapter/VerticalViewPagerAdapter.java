/*
 * Feeds a ViewPager with one fragment per multimedia item. Items whose type isn't 1 become
 * ShortVideoFragment pages, and each one queues a PreloadManager task for its video URL when it is
 * built. A single XesVideoView is created once the first items arrive and is handed to whichever
 * short video page becomes primary, so the pages share one player. setPrimaryItem pauses the page
 * being left and resumes the new one through FragmentLifeCallBack. destroyItem drops the preload
 * task of a destroyed page unless it sits at position 0.
 */
package com.elbevio.jazhanghui.activity.mvp.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.fragment.ShortVideoFragment;
import com.elbevio.jazhanghui.activity.mvp.live.listener.FragmentLifeCallBack;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {
    private String mBusinessType;
    private String mFrom;
    private String mAreaId;
    private String mGradeId;
    /**
     * The page that was last made primary. It is compared by reference to detect when the user
     * moves to another page.
     */
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Only ever appended to by setMultimediaListBeans, so the page count grows with each batch.
     */
    private List<LiveAndShortVideoBean.MultiMediaListBean> mMultimediaListBeans = new ArrayList<>();
    /**
     * One player shared across pages. It is created lazily and moved to the current primary page.
     */
    private XesVideoView mXesVideoView;
    private Context mContext;

    /**
     * The businessId argument is stored as the business type that is passed to each
     * ShortVideoFragment.
     */
    public VerticalViewPagerAdapter(Context context, FragmentManager fm, String businessId, String from, String areaId, String gradeId) {
        super(fm);
        mContext = context;
        mBusinessType = businessId;
        mFrom = from;
        mAreaId = areaId;
        mGradeId = gradeId;
    }

    /**
     * Appends rather than replaces. For example, batches of 3 and then 2 items give 5 pages. A
     * null or empty batch adds nothing but still triggers a refresh.
     */
    public void setMultimediaListBeans(List<LiveAndShortVideoBean.MultiMediaListBean> multimediaListBeans) {
        if (mMultimediaListBeans != null && multimediaListBeans != null && multimediaListBeans.size() > 0) {
            mMultimediaListBeans.addAll(multimediaListBeans);
        }
        // Builds the shared player only once, on the first non-empty data, with looping and
        // caching enabled.
        if (mXesVideoView == null && mMultimediaListBeans != null && mMultimediaListBeans.size() > 0) {
            mXesVideoView = new XesVideoView(mContext);
            mXesVideoView.setBackground(R.mipmap.xesapp_icon_short_video_play_bg);
            mXesVideoView.setPlayerConfig(new PlayerConfig.Builder().setLooping().enableCache().build());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMultimediaListBeans == null ? 0 : mMultimediaListBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (mMultimediaListBeans != null && mMultimediaListBeans.size() > 0) {
            // Only items whose type isn't 1 get a fragment. For type 1 this method returns null.
            if (mMultimediaListBeans.get(position).getMultimediaType() != 1) {
                fragment = ShortVideoFragment.newInstance(mBusinessType, mMultimediaListBeans.get(position));
                // Preloading starts as soon as the page's fragment is built, keyed by the item's
                // URL and position.
                PreloadManager.getInstance(mContext).addPreloadTask(mMultimediaListBeans.get(position).getVideoUrl(), position);
            }
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Works only when the primary page actually changes, so repeated calls for the same page
        // do nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                // The page being left loses its menu and visibility hint, and it is paused if it
                // implements the callback.
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
                if (mCurrentPrimaryItem instanceof FragmentLifeCallBack) {
                    ((FragmentLifeCallBack) mCurrentPrimaryItem).onPauseFragment();
                }
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
            if (mCurrentPrimaryItem instanceof FragmentLifeCallBack) {
                // The shared player is attached before onResumeFragment, so the page resumes with
                // the player in place.
                if (fragment instanceof ShortVideoFragment) {
                    ((ShortVideoFragment) fragment).setXesVideo(mXesVideoView);
                }
                ((FragmentLifeCallBack) mCurrentPrimaryItem).onResumeFragment();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The preload task for position 0 is kept. For other positions it is removed, but only
        // while the position is still inside the list.
        if (position > 0) {
            if (mMultimediaListBeans != null && mMultimediaListBeans.size() > position) {
                PreloadManager.getInstance(container.getContext()).removePreloadTask(mMultimediaListBeans.get(position).getVideoUrl());
            }
        }
    }
}
