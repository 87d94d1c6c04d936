/*
 * Adapts a list of live room detail beans into one LiveMainFragment page each for ViewPager2. Each
 * fragment is built from the shared parameters set in initParams and the latest short video entry
 * model. Created fragments are cached by position, so setShortVideoEnter and enableScrollPause can
 * reach pages that are already live. A lifecycle observer on each fragment drops its cache entry
 * when the fragment is destroyed. Every read and write of the cache is synchronized on the map
 * itself, because the lifecycle callback and the public methods all touch it.
 */
package com.elbevio.jazhanghui.activity.mvp.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elbevio.jazhanghui.activity.mvp.live.fragment.LiveMainFragment;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveVideoAdapter extends FragmentStateAdapter {

    /**
     * Position-to-fragment cache. createFragment adds the entry and the fragment's ON_DESTROY
     * removes it, so it only holds fragments that have not yet been destroyed.
     */
    private final Map<Integer, LiveMainFragment> mLiveFragments = new HashMap<>();

    private final List<LiveRoomDetailResponseBean> mLiveRoomDetailResponseBeans = new ArrayList<>();

    /**
     * Defaults to "1" until initParams replaces it.
     */
    private String mBusinessType = "1";

    private Runnable mOpenDrawerRunnable;

    private String mAreaId;
    private String mGradeId;

    private LiveAndShortVideoBean.VideoDescModel mVideoDescModel;

    private String mFrom = "";

    public LiveVideoAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Call this before pages are created, because createFragment reads these fields when it builds
     * each fragment. Fragments that already exist keep the values they were built with.
     */
    public void initParams(String businessType, String areaId, String gradeId, String from, Runnable openDrawerRunnable) {
        this.mBusinessType = businessType;
        this.mAreaId = areaId;
        this.mGradeId = gradeId;
        this.mFrom = from;
        this.mOpenDrawerRunnable = openDrawerRunnable;
    }

    /**
     * A null list is ignored and the current pages stay. An empty list clears every page, since
     * getItemCount then returns 0.
     */
    public void setItems(List<LiveRoomDetailResponseBean> responseBeans) {
        if (responseBeans == null) return;
        mLiveRoomDetailResponseBeans.clear();
        mLiveRoomDetailResponseBeans.addAll(responseBeans);
        notifyDataSetChanged();
    }

    /**
     * The model is stored for fragments created later and is also pushed to every cached fragment.
     * For example, with pages 0 and 1 cached, both receive the model now, and page 2 gets it when
     * it is built.
     */
    public void setShortVideoEnter(LiveAndShortVideoBean.VideoDescModel videoDescModel) {
        this.mVideoDescModel = videoDescModel;
        synchronized (mLiveFragments) {
            Iterator<LiveMainFragment> iterator = mLiveFragments.values().iterator();
            while (iterator.hasNext()) {
                LiveMainFragment fragment = iterator.next();
                if (fragment != null) {
                    fragment.setShortVideoEnter(videoDescModel);
                }
            }
        }
    }

    /**
     * Has no effect when no fragment for this position is cached, for example after it was
     * destroyed.
     */
    public void enableScrollPause(int position) {
        synchronized (mLiveFragments) {
            LiveMainFragment fragment = mLiveFragments.get(position);
            if (fragment != null) {
                fragment.enableScrollPause();
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        // The bean is read by position, so the position must be below getItemCount.
        LiveMainFragment fragment = LiveMainFragment.newInstance(mLiveRoomDetailResponseBeans.get(position),
                mVideoDescModel, mBusinessType, mFrom, mAreaId, mGradeId);

        // The same drawer callback is shared by all pages.
        fragment.setOpenDrawer(mOpenDrawerRunnable);

        // Drop the cached fragment once it is destroyed
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (mLiveFragments) {
                        // The captured position is boxed to an Integer key, so this removes the
                        // map entry rather than an index.
                        mLiveFragments.remove(position);
                    }
                }
            }
        });
        synchronized (mLiveFragments) {
            // Replaces any earlier fragment cached under the same position.
            mLiveFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the list that setItems replaced.
        return mLiveRoomDetailResponseBeans.size();
    }

    @Override
    public boolean containsItem(long itemId) {
        return super.containsItem(itemId);
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the default ids, so each item is identified by its position rather than by
        // its bean.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
