/*
 * A ConstraintLayout that inflates a phone or pad layout, debounces its refresh and exit buttons,
 * and reports taps through NavigationListener. On phones, setAutoNavigationBar toggles the bar. If
 * the bar is hidden, it is shown on the main-thread Handler and a hide task is scheduled 3000 ms
 * later. If it is shown, the pending hide is cancelled and the bar hides at once. On pads that
 * method returns immediately. Pending tasks are dropped when the view leaves the window.
 */
package com.tormetra.lele.preview.nav.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.enlighten.nav.anim.ViewTransAnimHolder;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.preview.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 说明：预习课导航栏
 */
public class PreviewClassNavBarView extends ConstraintLayout {

    private View mViewRefresh;
    private ImageView previewExit;
    private Animator mRotateAnim;
    private ViewTransAnimHolder mOperateViewAnim;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HideOperationTask mHideTask;
    private NavigationListener mListener;

    public PreviewClassNavBarView(Context context) {
        super(context);
        init();
    }

    public PreviewClassNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public PreviewClassNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice()?R.layout.lele_preview_class_nav_bar_phone_layout: R.layout.lele_preview_class_nav_bar_layout,this,true);
        mViewRefresh = view.findViewById(R.id.iv_refresh);
        mViewRefresh.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dealRefresh();
        }));
        // Run during init, so the phone show/hide state is set up together with the view.
        setAutoNavigationBar();
        previewExit = view.findViewById(R.id.iv_exit_preview);
        previewExit.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if(null != mListener){
                mListener.onExit();
            }
        }));
    }

    public void setAutoNavigationBar() {
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            return;
        }
        // Created lazily and then reused, so isShow reflects the last show or hide across calls.
        if(null == mOperateViewAnim){
            mOperateViewAnim = new ViewTransAnimHolder(this);
        }
        if(!mOperateViewAnim.isShow()){
            if(mHideTask == null){
                mHideTask = new HideOperationTask();
            }
            // The show animation is posted rather than run inline, so it starts on a later pass of
            // the main looper, after this call returns.
            mHandler.post(() -> mOperateViewAnim.showAnim());
            addHideOperateViewTask();
        }else{
            if(null != mHandler){
                mHandler.removeCallbacks(mHideTask);
            }
            if(null != mOperateViewAnim){
                mOperateViewAnim.hideAnim();
            }
        }
    }

    private void addHideOperateViewTask() {
        if(null != mHandler){
            // Removing any earlier hide before reposting restarts the 3000 ms countdown instead of
            // queuing a second hide.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask,3000);
        }
    }

    private class HideOperationTask implements Runnable{
        @Override
        public void run() {
            if(null != mOperateViewAnim){
                mOperateViewAnim.hideAnim();
            }
        }
    }

    private void dealRefresh(){
        // Built once and reused: it rotates the refresh icon to 360 degrees over 1000 ms.
        if(null == mRotateAnim){
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 360.0f);
            mRotateAnim.setDuration(1000);
        }

        // While the spin is running, taps are ignored completely, so onRefresh cannot fire again
        // until the previous 1000 ms run ends. This adds to the click debounce.
        if(mRotateAnim.isRunning()){
            return;
        }
        mRotateAnim.start();
        if (null != mListener) {
            mListener.onRefresh();
        }
    }

    public void setListener(NavigationListener listener){
        mListener = listener;
    }

    public void clearListener(){
        mListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback and message, including a delayed hide task
        // and a queued show.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 点击刷新是否显示
     */
    public void setViewRefreshVisibility(boolean isVisibility){
        mViewRefresh.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the events it needs.
     */
    public interface NavigationListener{
        default void onRefresh(){}

        default void onExit(){}
    }
}
