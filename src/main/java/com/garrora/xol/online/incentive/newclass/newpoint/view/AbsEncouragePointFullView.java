/*
 * Base for a full-screen overlay that plays a correct-answer or wrong-answer Lottie animation with
 * a sound, a random encouragement line and a "+N" point label, then takes itself off screen.
 * Subclasses supply the layout and bind the protected views in setUpView. show fills the text and
 * registers the animator listener; run, called as a Task, stores the completion callback and
 * starts playback. At animation start the listener makes the view visible and fills the point text
 * and images; at animation end it hides the view, removes it from its parent unless it was
 * detached, and invokes the callback.
 */
package com.garrora.xol.online.incentive.newclass.newpoint.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.RandomUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.notice.task.Task;
import com.garrora.xol.online.incentive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AbsEncouragePointFullView extends FrameLayout implements Task {

    /**
     * Nothing in this class assigns these, so setUpView must bind them; show and the start
     * listener use the language and point views without null checks.
     */
    protected TextView mEncourageLanguageView;
    protected ImageView mImgBgTop;
    protected ImageView mImgBgBottom;
    protected TextView mPointView;

    /**
     * Bound by subclasses; set to null on detach, after which show and run skip all animation
     * work.
     */
    protected TALLottieAnimationView mLottieAnimationView;


    /**
     * Handed in by run and invoked from onAnimationEnd.
     */
    private Function0<Unit> completed;
    /**
     * Set on detach so the end listener only hides the view instead of also removing it from its
     * parent.
     */
    private boolean isDetached = false;


    public AbsEncouragePointFullView(Context context) {
        super(context);
        initView();
    }

    public AbsEncouragePointFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AbsEncouragePointFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so a subclass's setUpView and getLayout execute before that
     * subclass's own field initializers and must not depend on them.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(getLayout(), this);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts hidden; the animation start listener makes it visible, so nothing shows before
        // playback begins.
        setVisibility(INVISIBLE);
        setUpView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.clearAnimation();
            mLottieAnimationView = null;
            // Media is stopped only when an animation view was still present, so a second detach
            // does nothing here.
            MediaPlayUtil.getInstance().stopMediaPlayer();
        }
    }

    /**
     * Called from initView after the layout has been inflated.
     */
    protected abstract void setUpView();


    /**
     * defined view layout id;
     *
     * @return Res Layout Id . sample @Layout res Int
     */
    protected abstract int getLayout();

    protected abstract void setImageSource(boolean isCorrect);

    /**
     * Prepares one playback and must precede run, since run only starts the animation and the
     * listener added here is what shows the view and invokes the callback.
     */
    public void show(final int point, final boolean isCorrect) {
        String words = getIncentiveText(isCorrect);
        mEncourageLanguageView.setText(words);
        if (mLottieAnimationView != null) {
            // Folder and JSON file are both chosen from isCorrect so the animation resolves its
            // images from the matching folder.
            mLottieAnimationView.setImageAssetsFolder(isCorrect ? "dk/correct/images" : "dk/error/images");
            mLottieAnimationView.setAnimation(isCorrect ? "dk/correct/correct.json" : "dk/error/error.json");
            mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                    // After a detach the view is only hidden and left in place; otherwise it
                    // removes itself from its parent container.
                    if (getParent() != null &&
                            getParent() instanceof ViewGroup &&
                            !AbsEncouragePointFullView.this.isDetached) {
                        Log.e("BaseNoticeView", "onAnimationEnd" + AbsEncouragePointFullView.this);
                        ((ViewGroup) getParent()).removeView(AbsEncouragePointFullView.this);
                    }
                    // The callback runs whether or not the view was removed.
                    completed.invoke();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibility(VISIBLE);
                    // The point is shown with a plus sign, e.g. 5 becomes "+5".
                    mPointView.setText("+" + point);
                    setImageSource(isCorrect);
                    MediaPlayUtil.getInstance().playMedia(getContext(), isCorrect ? R.raw.dkcorrect : R.raw.dkerror);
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
    }

    /**
     * 获取当前应该显示的文案
     */
    private String getIncentiveText(boolean isAnswerCorrectly) {
        // Picks one script line from the server config's correct or error list, using
        // RandomUtil.randomInt with the list size as the index; a null anywhere in the config
        // chain gives an empty string, so the label stays blank.
        String content = "";
        try {
            if (isAnswerCorrectly) {

                int randomContentIndex = RandomUtil.randomInt(AppGlobal.getInstance().getServerConfig().mClassConfig.answerEncourageConfig
                        .getAnswerCorrectly()
                        .getScriptContent().size());
                content = AppGlobal.getInstance().getServerConfig().mClassConfig.answerEncourageConfig
                        .getAnswerCorrectly()
                        .getScriptContent().get(randomContentIndex);
            } else {

                int randomContentIndex = RandomUtil.randomInt(AppGlobal.getInstance().getServerConfig().mClassConfig.answerEncourageConfig
                        .getAnswerError()
                        .getScriptContent()
                        .size());
                content = AppGlobal.getInstance().getServerConfig().mClassConfig.answerEncourageConfig
                        .getAnswerError()
                        .getScriptContent()
                        .get(randomContentIndex);
            }
        } catch (NullPointerException exception) {
            exception.toString();
            content = "";
        }
        return content;
    }
}
