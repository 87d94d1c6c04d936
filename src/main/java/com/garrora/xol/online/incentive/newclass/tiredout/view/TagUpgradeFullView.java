/*
 * Shows a full-screen overlay that plays a Lottie animation with a sound as one step in a task
 * sequence, then removes itself and reports completion. Subclasses supply the layout and bind
 * mLottieAnimationView in setUpView. show must come before run: show loads the assets and
 * registers the end listener, and run starts playback and stores the callback that listener calls.
 */
package com.garrora.xol.online.incentive.newclass.tiredout.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TagUpgradeFullView extends FrameLayout implements Task {


    /**
     * Set by run; the end listener invokes it so the next task starts only after this overlay is
     * gone.
     */
    private Function0<Unit> completed;

    //动画view
    protected TALLottieAnimationView mLottieAnimationView;

    public TagUpgradeFullView(Context context) {
        super(context);
        initView();
    }

    public TagUpgradeFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagUpgradeFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs inside the superclass constructor, so setUpView executes before any subclass field
     * initializers.
     */
    protected void initView() {
        inflate(getContext(), getLayout(), this);
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Kept invisible until show, so the overlay covers the screen only while it animates.
        setVisibility(INVISIBLE);
        setUpView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the view leaves the window early, playback and the shared player stop; nulling the
        // field makes later show or run calls skip the animation.
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
            MediaPlayUtil.getInstance().stopMediaPlayer();
        }
    }

    /**
     * 加载动画资源，播放结束后移除自身
     */
    public void show(int imageIndex, WinStuBean data) {
        setVisibility(VISIBLE);
        String courseClassIDSubjectPinYin = data.getTotalWinPinYin();
        if (mLottieAnimationView != null) {
            // For pinyin "abc" and index 2, images come from "tiredout/full/abc/images2" and the
            // JSON from "tiredout/full/abc/abc.json".
            mLottieAnimationView.setImageAssetsFolder(String.format("tiredout/full/%s/images%s", courseClassIDSubjectPinYin, imageIndex));
            mLottieAnimationView.setAnimation(String.format("tiredout/full/%s/%s.json", courseClassIDSubjectPinYin, courseClassIDSubjectPinYin));
            // A new listener is added on every show call.
            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(TagUpgradeFullView.this);
                    completed.invoke();
                }
            });
        }
    }

    @Override
    public void run(Function0<Unit> completed) {
        this.completed = completed;
        if (mLottieAnimationView != null) {
            mLottieAnimationView.playAnimation();
        }
        // The sound plays even when no animation view is bound.
        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.tiredoutfull);
    }

    /**
     * 获取Layout
     */
    abstract protected int getLayout();

    /**
     * 初始化View
     */
    abstract protected void setUpView();
}
