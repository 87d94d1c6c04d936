/*
 * Hosts the courseware fragment inside a FrameLayout of the activity and drives it through the
 * shared SmallClassCourseWareViewModel. Subclasses supply the container id and the fragment. load
 * puts the fragment in with a replace transaction, and unload removes the one held in
 * mSmallClassCourseWareFragment. Page changes and the silent state go to the fragment as values
 * set on the view model's loadPage, preLoadPage and sliceState. Visibility and isSlice move
 * together: hide turns silent on, while show and startPlay turn it off.
 */
package com.garrora.xol.peiqi.api.ypalyer;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsEventCallBack;
import com.garrora.xol.newclass.newclassroom.peiqi.IItsPlayer;
import com.garrora.xol.online.courseware.view.SmallClassCourseWareFragment;
import com.garrora.xol.online.courseware.viewmodel.SmallClassCourseWareViewModel;

/**
 * <p>
 * Description:
 * 配齐课件 相关的抽象类
 */

public abstract class AbYItsPlayerFrame implements IItsPlayer {
    private static final String TAG = "AbYItsPlayerFrame";
    protected FragmentActivity mActivity;
    protected FrameLayout mContainerFrameLayout;

    private boolean isLoaded;
    private boolean isSlice = false;// 是否静默

    protected SmallClassCourseWareFragment mSmallClassCourseWareFragment;
    protected SmallClassCourseWareViewModel mSmallClassCourseWareViewModel;

    /**
     * getContainerId runs inside this constructor, before subclass fields are set, so it must not
     * depend on subclass instance state. If findViewById returns null, the null checks below keep
     * updateRectF, show and hide from acting.
     */
    public AbYItsPlayerFrame(FragmentActivity activity, SmallClassCourseWareViewModel smallClassCourseWareViewModel) {
        mActivity = activity;
        this.mSmallClassCourseWareViewModel = smallClassCourseWareViewModel;
        mContainerFrameLayout = activity.findViewById(getContainerId());
    }

    /**
     * 本地课件 Fragment 容器id
     */
    protected abstract int getContainerId();

    /**
     * 创建本地课件 Fragment
     */
    protected abstract Fragment createOrGetFragment();

    @Override
    public void load() {
        isLoaded = true;
        loadInner();
    }

    @Override
    public void unload() {
        isLoaded = false;
        unloadInner();
    }

    private void loadInner() {
        // replace swaps out any fragment already in the container. commit is asynchronous, so the
        // fragment attaches after load returns. This method does not set
        // mSmallClassCourseWareFragment, and unloadInner removes only what that field holds.
        mActivity.getSupportFragmentManager().beginTransaction().replace(getContainerId(), createOrGetFragment()).commit();
        LogUtil.d(TAG, () -> "initCourseWareFragment: 创建 SmallClassCourseWareFragment 并添加");
    }

    public void unloadInner() {
        if (mSmallClassCourseWareFragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(mSmallClassCourseWareFragment).commit();
            mSmallClassCourseWareFragment = null;
            LogUtil.d(TAG, () -> "initCourseWareFragment: 移除 SmallClassCourseWareFragment");
        } else {
            LogUtil.d(TAG, () -> "initCourseWareFragment: 未添加 SmallClassCourseWareFragment 无需移除");
        }
    }

    /**
     * Float bounds are truncated toward zero. For example, left 10.7 and width 300.9 give
     * leftMargin 10 and width 300. The container's params must be FrameLayout.LayoutParams for the
     * cast to succeed.
     */
    public void updateRectF(RectF rectF) {
        if (mContainerFrameLayout != null && rectF != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContainerFrameLayout.getLayoutParams();
            lp.width = (int) rectF.width();
            lp.height = (int) rectF.height();
            lp.leftMargin = (int) rectF.left;
            lp.topMargin = (int) rectF.top;
            mContainerFrameLayout.setLayoutParams(lp);
        }
    }

    @Override
    public boolean isLoad() {
        return isLoaded;
    }

    @Override
    public void show() {
        if (mContainerFrameLayout != null) {
            mContainerFrameLayout.setVisibility(View.VISIBLE);
            LogUtil.d(TAG, () -> "显示 isSlice " + isSlice);
            // sliceState is set only when the state really changes from silent to active, so
            // repeated show calls don't post it again.
            if (isSlice) {
                setSliceState(false);
            }
            isSlice = false;
        }
    }

    @Override
    public void hide() {
        if (mContainerFrameLayout != null) {
            mContainerFrameLayout.setVisibility(View.GONE);
            LogUtil.d(TAG, () -> "hide隐藏 isSlice " + isSlice);
            // Mirrors show: hiding switches the silent state on once, and later hide calls post
            // nothing.
            if (!isSlice) {
                setSliceState(true);
            }
            isSlice = true;
        }
    }

    @Override
    public boolean isShow() {
        return mContainerFrameLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void release() {
        // Only drops the reference, and the fragment stays attached. Only unloadInner issues a
        // remove transaction.
        mSmallClassCourseWareFragment = null;
    }

    @Override
    public void loadPage(String pageId) {
        mSmallClassCourseWareViewModel.loadPage.setValue(pageId);
    }

    @Override
    public void preLoadPage(String pageId) {
        mSmallClassCourseWareViewModel.preLoadPage.setValue(pageId);
    }

    @Override
    public void startPlay(String pageId) {
        // Leaves the silent state the same way show does, but does not change the container's
        // visibility before loading the page.
        LogUtil.d(TAG, () -> "开始加载课件 isSlice " + isSlice + " pageId " + pageId);
        if (isSlice) {
            setSliceState(false);
        }
        isSlice = false;
        loadPage(pageId);
    }

    @Override
    public void setEventCallBack(IItsEventCallBack iItsEventCallBack) {
        // If no fragment is stored yet, the callback is dropped, so it has to be set again after
        // the fragment exists.
        if (mSmallClassCourseWareFragment != null) {
            mSmallClassCourseWareFragment.setItsEventCallBack(iItsEventCallBack);
        }
    }

    private void setSliceState(boolean state) {
        LogUtil.d(TAG, () -> "设置静默 " + state);
        // Observers of the view model see true while the container is hidden and false once it is
        // shown or playing.
        mSmallClassCourseWareViewModel.sliceState.setValue(state);
    }
}
