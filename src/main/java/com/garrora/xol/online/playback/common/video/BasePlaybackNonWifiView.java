/*
 * Shows a prompt when playback is not on Wi-Fi. A subclass builds the prompt in initView and must
 * assign rootWifiView, tvGoBack and tvContinue there. Callers then attach one click listener to
 * all three views and show or hide the prompt's root view.
 */
package com.garrora.xol.online.playback.common.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BasePlaybackNonWifiView {
    /**
     * 无Wifi时候给出的界面
     **/
    protected View         rootWifiView;
    /**
     * 返回按钮
     */
    protected TextView     tvGoBack;
    /**
     * 继续播放按钮
     */
    protected TextView     tvContinue;
    protected Context      mContext;

    public BasePlaybackNonWifiView(Context context, ViewGroup root) {
        mContext = context;
        // initView runs inside the base constructor, before any subclass field initializers. A
        // subclass therefore cannot rely on its own initialized fields inside initView.
        initView(context, root);
    }

    /**
     * 初始化非Wifi界面
     *
     * @param context
     * @param root
     */
    public abstract void initView(Context context, ViewGroup root);

    /**
     * 设置View 点击事件
     *
     * @param onClickListener
     */
    public void setNoWifiViewClick(View.OnClickListener onClickListener) {
        // All three views get the same listener, so the listener has to tell them apart by the
        // View it receives; initView must have set each one first.
        rootWifiView.setOnClickListener(onClickListener);
        tvGoBack.setOnClickListener(onClickListener);
        tvContinue.setOnClickListener(onClickListener);
    }

    /**
     * 显示非wifi 状态的view
     */
    public void showNonWifiView() {
        rootWifiView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏非wifi view
     */
    public void hidNonWifiView() {
        rootWifiView.setVisibility(View.GONE);
    }
}
