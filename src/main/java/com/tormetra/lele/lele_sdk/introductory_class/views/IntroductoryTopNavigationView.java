/*
 * A top toolbar with a title section that reports exit and a refresh button that spins and reports
 * refresh. Both go through TopNavigationListener behind debounced clicks. Optional auto-hide logic
 * shows or hides the bar through OperateViewTransAnimHolder and schedules a hide 3000 ms later on
 * a main-thread handler; it runs only while autoHideEnable is true. On detach, pending handler
 * work is dropped and the handler and listener are released.
 */
package com.tormetra.lele.lele_sdk.introductory_class.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.anim.OperateViewTransAnimHolder;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class IntroductoryTopNavigationView extends FrameLayout {
    private View rootView;
    /**
     * Bound to the main looper, so posted show and hide animations and the delayed hide task run
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private View mViewRefresh;
    private TextView tvLiveName;
    private OperateViewTransAnimHolder mOperateViewAnim;
    private Animator mRotateAnim;
    private HideOperationTask mHideTask;
    private TopNavigationListener mListener;
    private View mSectionTitle;
    /**
     * 自定义配置 工具栏行为
     */
    private boolean autoHideEnable = false;

    public IntroductoryTopNavigationView(Context context) {
        super(context);
        initView();
    }

    public IntroductoryTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IntroductoryTopNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (AppGlobal.getInstance().isPhoneDevice()){
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_introductory_scaffold_navigation_view_top_layout_phone, this, true);
        }else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_introductory_scaffold_navigation_view_top_layout_pad, this, true);
        }
        mViewRefresh = rootView.findViewById(R.id.iv_refresh);
        tvLiveName = rootView.findViewById(R.id.tv_live_title);
        mSectionTitle = rootView.findViewById(R.id.section_title);
        rootView.findViewById(R.id.iv_exit);

        // Tapping the title reports exit; if no listener is set, the tap does nothing beyond the
        // click agent call.
        mSectionTitle.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onExit();
            }

        }));
        mViewRefresh.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dealRefresh();
        }));
        // When auto-hide is on, this first toggle finds the bar hidden, shows it and starts the
        // hide countdown.
        setAutoNavigationBar();
    }

    public void visibilityRefreshButton(boolean visibility){
        mViewRefresh.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Toggles the bar. If it is hidden, the bar is shown on the next loop pass and the 3000 ms
     * hide countdown restarts. If it is shown, the pending hide is cancelled and the bar is hidden
     * immediately.
     */
    public void setAutoNavigationBar() {
        //自动隐藏开关
        if (!autoHideEnable) {
            return;
        }

        if (mOperateViewAnim == null) {
            mOperateViewAnim = new OperateViewTransAnimHolder(this);
        }

        if (!mOperateViewAnim.isShow()) {
            if (mHideTask == null) {
                mHideTask = new HideOperationTask();
            }
            // The show is posted but the countdown starts now, so the hide fires 3000 ms after
            // this call, not after the show runs.
            mHandler.post(() -> mOperateViewAnim.showAnim());

            addHideOperateViewTask();
        } else {
            if (mHandler != null) {
                mHandler.removeCallbacks(mHideTask);
            }
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    /**
     * Sets visibility explicitly instead of toggling. Clearing every handler message first drops
     * any pending hide task and earlier posted animation, so the latest call wins. No new hide
     * countdown is scheduled here.
     */
    public void setAutoNavigationBar(boolean visibility) {
        //自动隐藏开关
        if (!autoHideEnable) {
            return;
        }

        if (mOperateViewAnim == null) {
            mOperateViewAnim = new OperateViewTransAnimHolder(this);
        }

        mHandler.removeCallbacksAndMessages(null);
        if (visibility) {
            if (!mOperateViewAnim.isShow()) {
                mHandler.post(() -> mOperateViewAnim.showAnim());
            }
        } else {
            if (mOperateViewAnim.isShow()) {
                mHandler.post(() -> mOperateViewAnim.hideAnim());
            }
        }
    }

    /**
     * 刷新
     */
    private void dealRefresh() {
        // Created lazily and reused as a one-second rotation of the refresh icon.
        if (mRotateAnim == null) {
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 360f);
            mRotateAnim.setDuration(1000);
        }
        // While the spin runs, further taps are ignored and onRefresh is not called again, on top
        // of the click debounce.
        if (mRotateAnim.isRunning()) {
            return;
        }
        mRotateAnim.start();

        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void addHideOperateViewTask() {
        if (mHandler != null) {
            // Removing first keeps at most one pending hide, so each call restarts the 3000 ms
            // countdown.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3000);
        }
    }

    public void setListener(TopNavigationListener listener) {
        mListener = listener;
    }

    /**
     * 隐藏布局
     */
    private class HideOperationTask implements Runnable {

        @Override
        public void run() {
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }

    /**
     * Both callbacks default to no-ops, so implementers override only what they need.
     */
    public interface TopNavigationListener {
        default void onExit() {

        }

        default void onRefresh() {
        }

    }

    /**
     * 生命周期 View销毁时
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the posted animations and the hide task so none of them runs after detach.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        this.clearAnimation();

        mListener = null;
    }
}
