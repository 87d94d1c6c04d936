/*
 * Abstract playback toolbar with a mark button and a hand-up button. A subclass builds their views
 * in initView, and the constructor then wires them in initListener. Clicks go to a single
 * PlaybackToolsListener; mark clicks are throttled to one per five seconds and hand-up clicks go
 * through FilterClickListener. The mark button's visibility comes from the cloud config,
 * isCanShowMark and a bus event. Hand-up visibility comes from AppGlobal and the
 * "accompany_teacher_start_end" bus key. Both can be overridden by showView or showMarkView.
 */
package com.garrora.xol.online.playback.common.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.listener.FilterClickListener;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.utility.MarkAndStructureDataCloudConfigUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * @packageName: com.garrora.xol.online.playback.common.video.view
 * 描述：回放工具栏（书签、举手）
 */
public abstract class BasePlaybackToolsView extends ConstraintLayout {
    protected RelativeLayout rl_mark;
    protected RelativeLayout mRlhandUp;
    protected TextView mTvHandUpTip;
    protected TextView mTvMarkTip;
    private PlaybackToolsListener mListener;
    /**
     * Tracks the open/close state from the "accompany_teacher_start_end" bus key, so showView can
     * restore hand-up even when the AppGlobal flag is false.
     */
    private boolean isCompanylearnDuring = false;

    /**
     * Epoch millis of the last mark click that reached the listener; 0 lets the very first click
     * through.
     */
    private long lastMarkClickTime = 0;
    /**
     * Remembers the last showMarkView choice, so showView(false) can restore the mark button to
     * that state.
     */
    private boolean isCanShowMark = true;

    public BasePlaybackToolsView(Context context) {
        this(context, null);
    }

    public BasePlaybackToolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, which dereferences rl_mark and mRlhandUp. Subclass
     * field initializers have not run yet at this point, so initView cannot rely on them.
     */
    public BasePlaybackToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initListener();
    }

    /**
     * Must assign at least rl_mark and mRlhandUp; the tip TextViews may stay null, and the toast
     * methods then do nothing.
     */
    protected abstract void initView();

    protected void initListener() {
        mRlhandUp.setVisibility(AppGlobal.getInstance().getCompanylearnDuring() ? VISIBLE : GONE);

        boolean isShow = MarkAndStructureDataCloudConfigUtil.getMarkEntryShowCloudConfig();

        LogUtil.e("mark", () -> "initListener:isCanShowMark  " + isCanShowMark);
        // The mark button is shown only when the cloud flag and isCanShowMark are both true; a
        // false cloud flag hides it whatever isCanShowMark holds.
        rl_mark.setVisibility(!isShow ? GONE : isCanShowMark ? VISIBLE : GONE);
        //书签
        rl_mark.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            long nowMarkClickTime = System.currentTimeMillis();
            // The test is strictly greater than. With lastMarkClickTime at 10000, a click at 13000
            // or 15000 is rejected with a toast, while one at 15001 fires and becomes the new
            // baseline. Rejected clicks do not move the baseline.
            if (nowMarkClickTime > lastMarkClickTime + 5 * 1000) {//超过5s,才触发按钮事件
                if (null != mListener) mListener.onMark();
                lastMarkClickTime = nowMarkClickTime;
                TrackManager.clickTrackNew("click_Learningmarker", null, null, false);
            } else {
                markToast("不要频繁标记哦！");
            }
        });

        //举手
        mRlhandUp.setOnClickListener(new FilterClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null listener makes the click a no-op; throttling and the toast() callback are
                // decided inside FilterClickListener.
                if (null != mListener) mListener.onHandUp();
            }

            @Override
            public void toast() {
                handupToast("操作过于频繁，请稍后再试");
            }
        });

        //陪读状态
        LiveDataBus.get().with("accompany_teacher_start_end", String.class).observe((LifecycleOwner) getContext(), data -> {
            // Values other than "open" and "close" are ignored. The observer is tied to
            // getContext() cast to LifecycleOwner, so a context of any other type fails the cast.
            if (data.equals("open")) {
                isCompanylearnDuring = true;
                if (mRlhandUp != null) {
                    mRlhandUp.setVisibility(VISIBLE);
                }
            } else if (data.equals("close")) {
                isCompanylearnDuring = false;
                if (mRlhandUp != null) {
                    mRlhandUp.setVisibility(GONE);
                }
            }
        });

        // Only the value 2 hides the mark button. isCanShowMark is left unchanged, so a later
        // showView(false) or showMarkView(true) can make it visible again.
        LiveDataBus.get().with("test_record_course_first_finish", int.class).observe((LifecycleOwner) getContext(), data -> {
            if (data == 2) {
                if (rl_mark != null) {
                    LogUtil.e("mark", () -> "TEST_RECORD_COURSE_FIRST_FINISH ");
                    rl_mark.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * true hides both buttons. false restores mark from isCanShowMark alone, without the cloud
     * flag, and shows hand-up when either the AppGlobal flag or the bus-driven flag is set.
     */
    public void showView(boolean isShow) {
        if (isShow) {
            LogUtil.e("mark", () -> "showView");
            rl_mark.setVisibility(GONE);
            mRlhandUp.setVisibility(GONE);
        } else {
            LogUtil.e("mark", () -> "showView:isCanShowMark  " + isCanShowMark);
            rl_mark.setVisibility(isCanShowMark ? VISIBLE : GONE);
            mRlhandUp.setVisibility(AppGlobal.getInstance().getCompanylearnDuring() || isCompanylearnDuring ? VISIBLE : GONE);
        }
    }

    /**
     * Stores the choice for later showView calls and applies it at once.
     */
    public void showMarkView(boolean isShow) {
        isCanShowMark = isShow;
        LogUtil.e("mark", () -> "showMarkView:isCanShowMark  " + isCanShowMark);
        rl_mark.setVisibility(isCanShowMark ? VISIBLE : GONE);
    }

    public void setmListener(PlaybackToolsListener mListener) {
        this.mListener = mListener;
    }

    public interface PlaybackToolsListener {
        void onMark();

        void onHandUp();
    }

    /**
     * The tip appears 500 ms after the call and is hidden 3000 ms after the call, so it stays
     * visible for about 2.5 s.
     */
    public void markToast(String content) {
        if (mTvMarkTip != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvMarkTip.setVisibility(VISIBLE);
                    mTvMarkTip.setText(content);
                }
            }, 500);
            mTvMarkTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvMarkTip.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Unlike markToast, the tip shows immediately and hides 3 s later.
     */
    public void handupToast(String content) {
        if (mTvHandUpTip != null) {
            mTvHandUpTip.setVisibility(VISIBLE);
            mTvHandUpTip.setText(content);
            mTvHandUpTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvHandUpTip.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

}
