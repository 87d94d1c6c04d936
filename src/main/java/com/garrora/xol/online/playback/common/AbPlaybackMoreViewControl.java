/*
 * Provides the base controller for a slide-in settings panel: it inflates a subclass layout into
 * the given parent, lets the subclass bind its views, then wires up click handlers and two
 * LiveDataBus observers. The panel slides in from its own width to zero on translationX and slides
 * back out the same way, with a touch overlay shown behind it while open. moreSetState tracks the
 * logical open or closed state, while the overlay's visibility is what isShowMoreView reports. The
 * context must be a FragmentActivity, since both observers cast it to one for their lifecycle
 * owner.
 */
package com.garrora.xol.online.playback.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.issuereport.IssueReportBaseView;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.miracast.view.AbsMirrorPopView;
import com.garrora.xol.newclass.newclassroom.navigation.mode.NavigationTrackLogic;

import java.util.HashMap;

public abstract class AbPlaybackMoreViewControl implements View.OnClickListener {
    private static final String TAG = "AbPlaybackMoreViewControl";
    /**
     * Arbitrary but distinct values, only ever compared against moreSetState.
     */
    private static final int CLOSE_STATE = 1000;
    private static final int OPEN_STATE = 1001;
    /**
     * Milliseconds, shared by the open and close animations.
     */
    private static final int ANIM_DURATION = 300;

    protected IssueReportBaseView mPlayIssueReportView;
    public AbsMirrorPopView pbMirrorCastView;
    protected Context mContext;
    protected View viewTouchClose;
    public View moreSetView;
    protected View ivMenuClose;
    public int moreSetState = CLOSE_STATE;
    protected ImageView mPbProjectionArrow;
    public TextView mPbProjectionScreen;
    protected TextView mPbProjectionState;
    protected ConstraintLayout clRepot;
    protected View mPbProjectionViewLine;
    protected TextView mTvPlayIssueReport;
    private ObjectAnimator moreSetStartAnim;
    private ObjectAnimator moreSetCloseAnim;
    /**
     * Sent with every open-click tracking event; its single entry is fixed during initialization.
     */
    private HashMap<String, String> trackMap = new HashMap<>();

    public AbPlaybackMoreViewControl(Context context, ViewGroup superView) {
        this.mContext = context;
        initView(context, superView);
    }

    private void initView(Context context, ViewGroup superView) {
        this.mContext = context;
        // The layout is attached to superView, so intViews can look up the inflated views through
        // superView.
        View.inflate(context, getContentLayout(), superView);
        trackMap.put("more_list_state", "1");
        // Binding must come first, because initListener uses viewTouchClose and moreSetView
        // without null checks.
        intViews(superView);
        initListener();
    }

    protected void initListener() {
        LogUtil.e(TAG, () -> "initListener...");
        // The overlay is hidden here as well, so it still disappears when moreSetView is null and
        // closeMoreSetView does nothing.
        viewTouchClose.setOnClickListener(v -> {
            closeMoreSetView();
            viewTouchClose.setVisibility(View.GONE);
        });
        if (ivMenuClose != null) {
            ivMenuClose.setOnClickListener(v -> closeMoreSetView());
        }
        // Registering a listener makes the panel consume its own taps; onClick does nothing by
        // default.
        moreSetView.setOnClickListener(this);
        if (mPbProjectionScreen != null) {
            mPbProjectionScreen.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                initMiracastViewAndShow();
                if (moreSetView != null) {
                    closeMoreSetView();
                }
            });
        }

        // Being sticky, this receives the latest posted state on subscription; a non-numeric
        // string would throw NumberFormatException in parseInt.
        LiveDataBus.get().withSticky("navigation_miracast_icon_state", String.class).observe((FragmentActivity) mContext, state -> setTvState(Integer.parseInt(state)));

        // Only true triggers attention mode; false is ignored.
        LiveDataBus.get().with("handwriting_full_screen_enable_setting", Boolean.class).observe((FragmentActivity) mContext, aBoolean -> {
            LogUtil.e(TAG, () -> "收到课件最大化请求 ... " + aBoolean);
            if (aBoolean) {
                changeToAttentionMode();
            }
        });
    }

    public void initMiracastViewAndShow() {
    }

    /**
     * 聚焦模式调用
     */
    public void changeToAttentionMode() {
    }

    public abstract int getContentLayout();

    public abstract void intViews(ViewGroup superView);

    /**
     * Only stateId 3 shows the label, and every other value hides it.
     */
    public void setTvState(int stateId) {
        if (mPbProjectionState != null) {
            if (stateId == 3) {
                mPbProjectionState.setVisibility(View.VISIBLE);
            } else {
                mPbProjectionState.setVisibility(View.GONE);
            }
        }
    }

    public void showMoreSetView() {
        if (moreSetView != null) {
            // end() jumps a running open animation to its final values before a new one replaces
            // it.
            if (moreSetStartAnim != null && moreSetStartAnim.isStarted()) {
                moreSetStartAnim.end();
            }
            // INVISIBLE keeps the panel in layout so it can be measured; it becomes visible only
            // once the animation starts off to the side, which avoids a flash at its final
            // position.
            moreSetView.setVisibility(View.INVISIBLE);
            viewTouchClose.setVisibility(View.VISIBLE);
            // Set before the deferred animation runs, so an immediate close still sees OPEN_STATE
            // and animates out.
            moreSetState = OPEN_STATE;
            // Posting waits for layout so getWidth is real, e.g. a width of 400 px animates
            // translationX from 400 to 0 over 300 ms.
            moreSetView.post(() -> {
                // Cancelling fires the close listener's INVISIBLE, which the start listener below
                // overrides with VISIBLE.
                if (moreSetCloseAnim != null && moreSetCloseAnim.isStarted()) {
                    moreSetCloseAnim.cancel();
                }
                moreSetStartAnim = ObjectAnimator.ofFloat(moreSetView, "translationX", moreSetView.getWidth(), 0);
                moreSetStartAnim.setDuration(ANIM_DURATION);
                moreSetStartAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        moreSetView.setVisibility(View.VISIBLE);
                    }
                });
                moreSetStartAnim.start();
            });
            NavigationTrackLogic.trackClickMore(trackMap);
        }
    }

    /**
     * Reads the overlay, not moreSetState. closeMoreSetView hides the overlay as well.
     */
    public boolean isShowMoreView() {
        return viewTouchClose.getVisibility() == View.VISIBLE;
    }

    public void closeMoreSetView() {
        if (moreSetView != null) {
            // While a close animation runs, repeated calls return without touching the overlay or
            // the state.
            if (moreSetCloseAnim != null && moreSetCloseAnim.isStarted()) {
                return;
            }
            viewTouchClose.setVisibility(View.GONE);
            // When already closed, only the overlay is hidden and no animation runs.
            if (moreSetState == OPEN_STATE) {
                moreSetView.post(() -> {
                    // The reverse of the open slide, e.g. from 0 to 400 px, moving the panel past
                    // its right edge.
                    moreSetCloseAnim = ObjectAnimator.ofFloat(moreSetView, "translationX", 0, moreSetView.getWidth());
                    moreSetCloseAnim.setDuration(ANIM_DURATION);
                    moreSetCloseAnim.start();
                    moreSetCloseAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hiding the panel at the end means it no longer receives taps while
                            // it sits offset.
                            moreSetView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            moreSetView.setVisibility(View.INVISIBLE);
                        }
                    });
                });
            }
            // The state is updated at once, before the close animation finishes.
            moreSetState = CLOSE_STATE;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
