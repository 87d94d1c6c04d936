/*
 * Single shared store holding a short-video list that addShortVideoList grows, a current page
 * number and an isAllLoad flag. clearData empties the list but leaves the page number and
 * isAllLoad unchanged.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoManager {

    private int mCurrPage;
    public boolean isAllLoad = false;

    public static ShortVideoManager getInstance() {
        // Double-checked locking. Because mInstance is volatile, another thread never sees a
        // partly built instance.
        if (mInstance == null) {
            synchronized (ShortVideoManager.class) {
                if (mInstance == null) {
                    mInstance = new ShortVideoManager();
                }
            }
        }
        return mInstance;
    }

    public List<LiveAndShortVideoBean.MultiMediaListBean> getShortVideoList() {
        return mShortVideoList;
    }

    public void setShortVideoList(List<LiveAndShortVideoBean.MultiMediaListBean> list) {
        // Stores the caller's list itself, so later appends and clears change that list too.
        mShortVideoList = list;
    }

    public void addShortVideoList(List<LiveAndShortVideoBean.MultiMediaListBean> list) {
        // The list is created before the null check, so even a null argument leaves an empty,
        // non-null list.
        if (mShortVideoList == null) {
            mShortVideoList = new ArrayList<>();
        }
        if (list == null) {
            return;
        }
        mShortVideoList.addAll(list);
    }

    public int getCurrPage() {
        return mCurrPage;
    }

    public void setCurrPage(int currPage) {
        mCurrPage = currPage;
    }

    private List<LiveAndShortVideoBean.MultiMediaListBean> mShortVideoList;
    private static volatile ShortVideoManager mInstance;

    public void clearData() {
        if (!ListUtils.isEmpty(mShortVideoList)) {
            mShortVideoList.clear();
        }
    }
}
