/*
 * Drives a popup of three selectable tabs placed just above an anchor view. Position 0 means key
 * points, 1 means marks and 2 means interaction. showUI marks only the row and label that match
 * the given position as selected. show makes the container visible, selects a tab and, when an
 * anchor is given, notifies the callback and positions the popup on a later message-loop turn. A
 * tab click hides the popup, updates the selection and reports the position to ClickCallBack.
 */
package com.garrora.xol.online.playback.common.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.online.playback.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChangeTipViewHolder {

    private TextView mMarkTv;
    private TextView mKeyPointTv;
    private TextView mInteractTv;
    private RelativeLayout mKeyPointll;
    private RelativeLayout mInteractll;
    private RelativeLayout mMarkll;
    private FrameLayout mRootView;
    /**
     * The callback is optional; every call through it checks for null first.
     */
    private ClickCallBack mClickCallBack;

    public ClickCallBack getmClickCallBack() {
        return mClickCallBack;
    }

    public void setmClickCallBack(ClickCallBack mClickCallBack) {
        this.mClickCallBack = mClickCallBack;
    }
    /**
     * onclick receives 0, 1 or 2. show fires when the popup is placed at an anchor, and hide fires
     * only when hideTip hides a visible popup.
     */
    public interface ClickCallBack {
        void onclick(int position);

        void show();

        void hide();
    }

    public ChangeTipViewHolder(FrameLayout rootView) {
        this.mRootView = rootView;
        initView();
    }

    private void initView() {
        // A null root skips inflation and listener setup completely.
        if(mRootView == null){
            return;
        }
        mRootView.removeAllViews();
        View view = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.online_xolsc_change_btn, null);
        mKeyPointll = view.findViewById(R.id.point_learning_ll);
        mMarkll = view.findViewById(R.id.my_mark_ll);
        mInteractll = view.findViewById(R.id.interact_ll);
        mKeyPointTv = view.findViewById(R.id.keypoint_tv);
        mInteractTv = view.findViewById(R.id.interact_tv);
        mMarkTv = view.findViewById(R.id.my_mark_tv);
        mRootView.addView(view);
        // The popup stays GONE until show is called.
        mRootView.setVisibility(View.GONE);
        mKeyPointll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click stops here: the selection does
                // not change and the callback is not told. The same check guards all three tabs.
                if (MethodAgent.trackSwitch) return;
                handleClick(0);
            }
        });
        mInteractll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                // Interaction maps to 2 even though it is registered second; marks map to 1 below.
                handleClick(2);
            }
        });
        mMarkll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                handleClick(1);
            }
        });
    }

    private void handleClick(int position) {
        // Hiding comes first, so the callback's hide runs before its onclick.
        hideTip();
        showUI(position);
        if (mClickCallBack != null) {
            mClickCallBack.onclick(position);
        }
    }

    /**
     * 展示
     * @param position
     * @param focusView
     */
    public void show(int position,View focusView) {
        if(mRootView == null){
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        showUI(position);
        // Selection is applied before positioning. Positioning needs a non-null anchor, so with a
        // null anchor the popup becomes visible wherever it was last placed.
        showLocal(focusView);
    }
    /**
     * 设置控件弹出的位置
     * @param focusView
     */
    private void showLocal(final View focusView) {
        if(focusView == null){
            return;
        }
        // show on the callback is sent before the delayed placement runs, not after it.
        if(mClickCallBack != null){
            mClickCallBack.show();
        }

        //设置容器位置 0毫秒  确保宽高数据准备完成
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int[] location = new int[2];
                //获取该View在屏幕上的坐标
                focusView.getLocationOnScreen(location);
                //控件在屏幕X的坐标
                int x = location[0] + focusView.getWidth() / 2 ;
                //控件在屏幕Y的坐标
                int y = location[1];
                // Worked example: anchor at screen x=500 with width 100 gives x=550. With a popup
                // width of 300, showX=400. An anchor top at y=800 with popup height 120 gives
                // showY=680, and then 10dp more is taken off to lift the popup.
                final int focusWidth = mRootView.getWidth();
                final int focusHeight = mRootView.getHeight();
                //展示的x 坐标
                int showX = x - focusWidth / 2;
                //展示的Y坐标
                int showY = y - focusHeight;
                // On phones the x position is also shifted left by the platform status bar height.
                if(AppGlobal.getInstance().isPhoneDevice()){
                    //手机上x坐标向左偏移状态栏的高度
                    showX = showX - getStatusBarHeight(mRootView.getContext());
                }
                // Subtracting getLeft and getTop makes the popup's final left and top equal showX
                // and showY in its parent's coordinates.
                mRootView.setTranslationX(showX - mRootView.getLeft());
                mRootView.setTranslationY(showY - mRootView.getTop() - DensityUtil.dip2px(mRootView.getContext(), 10));
            }
        },0);
    }

    /**
     * 获取状态栏高度的方法
     *
     * @param context
     * @return
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        // The platform status bar dimension is looked up by name; if it does not exist the result
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void showUI(int position) {
        mKeyPointll.setSelected(position == 0);
        mKeyPointTv.setSelected(position == 0);

        mMarkll.setSelected(position == 1);
        mMarkTv.setSelected(position == 1);

        mInteractTv.setSelected(position == 2);
        mInteractll.setSelected(position == 2);
    }

    public void hideTip(){
        // hideTip acts only on a visible popup and uses INVISIBLE, so the container keeps its
        // size. hide uses GONE and does not notify the callback.
        if(mRootView != null && mRootView.getVisibility() == View.VISIBLE){
            if(mClickCallBack != null){
                mClickCallBack.hide();
            }
            mRootView.setVisibility(View.INVISIBLE);
        }
    }

    public void hide() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }
}
