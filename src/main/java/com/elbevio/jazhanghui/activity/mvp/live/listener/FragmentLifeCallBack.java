/*
 * Resume and pause hooks. LiveControlBaseFragment implements them by toggling isPause.
 */
package com.elbevio.jazhanghui.activity.mvp.live.listener;

public interface FragmentLifeCallBack {

    void onResumeFragment();

    void onPauseFragment();
}
