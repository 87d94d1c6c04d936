/*
 * Navigation bar view for the AI expression screen, with a title and level label, a separate
 * preview title block, exit buttons and a refresh button. The layout depends on whether the device
 * is a phone. On phones the bar is shown and hidden through an animation holder, and each show is
 * followed by an automatic hide three seconds later on the main thread handler. Clicks go to a
 * single NavigationListener that the owner sets and clearListener drops. Detaching from the window
 * cancels any pending handler work.
 */
package com.tormetra.lele.ai.expression.nav.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.enlighten.nav.anim.ViewTransAnimHolder;
import com.tormetra.lele.common_ui.listener.DebouncedClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class AiExpressionNavBarView extends ConstraintLayout {

    private TextView titleTV;
    private TextView leveTag;
    private ImageView previewExit;
    private TextView previewTitleTV;
    private TextView previewTitleTag;
    private ConstraintLayout previewTitleContain;
    private LinearLayout sectionTitle;
    private LinearLayout retentionNav;
    private ImageView retentionExit;
    private Animator mRotateAnim;
    private View mViewRefresh;
    /**
     * Main-looper handler that runs the show animation and the delayed hide task; its queue is
     * emptied on detach.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private NavigationListener mListener;
    private HideOperationTask mHideTask;
    private ViewTransAnimHolder mOperateViewAnim;
    int pro = 0;

    public AiExpressionNavBarView(Context context) {
        super(context);
        init();
    }

    public AiExpressionNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AiExpressionNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Phones and other devices use different layouts; both need iv_exit, iv_refresh and
        // iv_exit_preview, because those views are used below without null checks.
        int layoutId = AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_nav_bar_phone_layout : R.layout.lele_ai_expression_nav_bar_layout;
        View rootView = LayoutInflater.from(getContext())
                                      .inflate(layoutId, this, true);

        ImageView ivExit = rootView.findViewById(R.id.iv_exit);
        ivExit.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onExit();
            }
        }));
        mViewRefresh = rootView.findViewById(R.id.iv_refresh);
        // The refresh button starts hidden; its click handler is still attached for when it
        // becomes visible.
        mViewRefresh.setVisibility(View.GONE);
        mViewRefresh.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dealRefresh();
        }));
        titleTV = rootView.findViewById(R.id.tv_live_title);
        leveTag = rootView.findViewById(R.id.iv_leve_tag);
        sectionTitle = rootView.findViewById(R.id.section_title);
        // Runs the first show and auto-hide cycle as soon as the view is built; on non-phone
        // devices this returns at once.
        setAutoNavigationBar();

        previewTitleContain = rootView.findViewById(R.id.section_title_preview);
        previewExit = rootView.findViewById(R.id.iv_exit_preview);
        // The preview block has its own exit button, which forwards to the same onExit as the main
        // one.
        previewExit.setOnClickListener(new DebouncedClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mListener != null) {
                mListener.onExit();
            }
        }));
        previewTitleTV = rootView.findViewById(R.id.tv_title_preview);
        previewTitleTag = rootView.findViewById(R.id.iv_leve_tag_preview);

    }
    public void setTitleTV(String title) {
        if(null!= titleTV) {
            titleTV.setText(title);
        }
    }
    public void setTitleTV(String title,int color) {
        if(null!= titleTV) {
            titleTV.setText(title);
            // color is a color resource id, resolved against this view's context.
            titleTV.setTextColor(ContextCompat.getColor(getContext(),color));

        }
    }

    public void setLabTitle(String leveName, String title, boolean formSettlement) {
        if (sectionTitle != null) {
            // formSettlement picks the visible block: true shows the preview block and fills its
            // title and label, false shows the section block and fills those. For example,
            // setLabTitle("L2", "Unit", true) leaves titleTV and leveTag unchanged.
            sectionTitle.setVisibility(formSettlement ? GONE : VISIBLE);
        }
        if (previewTitleContain != null) {
            previewTitleContain.setVisibility(formSettlement ? VISIBLE : GONE);
        }

        if (formSettlement) {
            if(previewTitleTV != null){
                previewTitleTV.setText(title);
            }
            if(previewTitleTag != null){
                previewTitleTag.setText(leveName);
            }
        } else {
            if(null!=titleTV) {
                titleTV.setText(title);
            }
            if(leveTag != null){
                leveTag.setText(leveName);
            }
        }

    }

    /**
     * Toggles the bar on phones. If the bar is hidden, this posts the show animation and schedules
     * a hide 3000 ms later. If it is shown, this cancels the pending hide and hides the bar at
     * once, so two quick calls show the bar and then hide it.
     */
    public void setAutoNavigationBar() {
        if (!AppGlobal.getInstance().isPhoneDevice()) {
            return;
        }
        if (mOperateViewAnim == null) {
            mOperateViewAnim = new ViewTransAnimHolder(this);
        }
        if (!mOperateViewAnim.isShow()) {
            if (mHideTask == null) {
                mHideTask = new HideOperationTask();
            }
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

    private void addHideOperateViewTask() {
        if (mHandler != null) {
            // Removing first keeps only one pending hide, so repeated shows restart the
            // three-second countdown instead of stacking hides.
            mHandler.removeCallbacks(mHideTask);
            mHandler.postDelayed(mHideTask, 3000);
        }

    }

    private void dealRefresh() {
        if (mRotateAnim == null) {
            mRotateAnim = ObjectAnimator.ofFloat(mViewRefresh, "rotation", 0, 360);
            mRotateAnim.setDuration(1000);
        }
        // Clicks during the one-second spin are ignored and do not reach the listener.
        if (mRotateAnim.isRunning()) {
            return;
        }
        mRotateAnim.start();
        if (mListener != null) {
            mListener.onRefresh();
        }

    }

    public void setListener(NavigationListener listener) {
        mListener = listener;
    }

    public void clearListener() {
        mListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback, including the posted show and the delayed
        // hide, so neither can animate a detached view.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Both callbacks default to empty bodies, so implementers override only the ones they need.
     */
    public interface NavigationListener {

        default void onRefresh() {

        }


        default void onExit() {

        }

    }

    private class HideOperationTask implements Runnable {

        @Override
        public void run() {
            if (mOperateViewAnim != null) {
                mOperateViewAnim.hideAnim();
            }
        }
    }
}
