/*
 * Shows ICardView cards one at a time. Depending on its flag, addTask shows a card at once, queues
 * it behind the current one, or interrupts the current one. A shown card ends its display by
 * firing its AnimatedListener, which starts the exit animation; when that ends, the view is
 * removed, currentTask is cleared and the next queued card goes through addTask. currentTask and
 * mQueue carry this state between calls, and a card may replace the default entry and exit
 * animations with its own.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.Queue;

public class RankListManagerView extends FrameLayout {
    /**
     * Cards waiting to be shown; filled by addTask with the queue flag set, emptied one card per
     * finished exit.
     */
    public Queue<ICardView> mQueue = new LinkedList<>();
    /**
     * Card on screen, or null when none; while it is set, addTask queues or replaces instead of
     * showing directly.
     */
    public ICardView currentTask;
    /**
     * Ignores the entity and animates out whatever currentTask is when it fires, not necessarily
     * the card that called it.
     */
    private ICardView.AnimatedListener animatedListener = o -> doAnimationOut(currentTask);

    public RankListManagerView(Context context) {
        super(context);
        initView(context);
    }

    public RankListManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankListManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Lets cards draw outside this view's bounds while they scale in or slide out.
        setClipChildren(false);
    }

    public void clearTask() {
        // The listener is removed first, so a later end notification from this card cannot start
        // an exit.
        if (currentTask != null) {
            currentTask.removeAnimatedListener(animatedListener);
            currentTask.onAnimateInterrupt();
            removeView(currentTask);
            currentTask = null;
        }
        mQueue.clear();
    }

    /**
     * 添加展示任务
     *
     * @param detailView    对应View
     * @param ifFromMachine 当前有任务展示时是否排队等待
     */
    public <T> void addTask(ICardView<T> detailView, boolean ifFromMachine) {

        if (currentTask != null) {//如果当前正在展示
            if (ifFromMachine) {
                // Queued at the tail; shown once the current card and every card queued before it
                // have finished their exits.
                mQueue.offer(detailView);
            } else {
                // The replaced card gets no exit animation; it is told to stop and removed at
                // once.
                currentTask.removeAnimatedListener(animatedListener);
                currentTask.onAnimateInterrupt();
                removeView(currentTask);
                currentTask = detailView;
                doAnimationIn(detailView);
                detailView.onAnimateIn();
                detailView.addAnimatedListener(animatedListener);
            }
        } else {
            // doAnimationIn adds the view before onAnimateIn starts the card's content, and the
            // listener is registered after both.
            currentTask = detailView;
            doAnimationIn(detailView);
            detailView.onAnimateIn();
            detailView.addAnimatedListener(animatedListener);
        }
    }

    /**
     * 打断动画
     */
    private void doAnimationInterrupt(ICardView cardView) {
    }


    /**
     * 去掉动画
     */
    private void doAnimationOut(ICardView cardView) {
        if (cardView == null) {
            return;
        }
        Animation.AnimationListener lis = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeView(cardView);
                // currentTask may already be a different card that replaced this one, and that one
                // must not be cleared.
                if (cardView == currentTask) {
                    currentTask = null;
                }
                // One card is pulled per exit: if currentTask is null it shows at once, otherwise
                // addTask puts it back at the tail of the queue.
                if (mQueue.peek() != null) {
                    ICardView detailView = mQueue.poll();
                    addTask(detailView, true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        // A card that runs its own exit must call lis, or its view stays and the queue never
        // advances.
        if (!cardView.animatedOut(this, lis)) {
            // Slides the card right by this view's width over 500 ms with a fixed 1-pixel vertical
            // offset; fillAfter holds it there until onAnimationEnd removes it.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, getWidth(), 1f, 1f);
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(500);
            translateAnimation.setAnimationListener(lis);
            cardView.clearAnimation();
            cardView.setAnimation(translateAnimation);
            translateAnimation.start();
        }
    }

    /**
     * 添加动画
     */
    private void doAnimationIn(ICardView cardView) {
        // Only the default path adds the view; a card returning true must add itself.
        if (!cardView.animatedIn(this)) {
            // The card fills this view, anchored top-end, then fades in while scaling up from zero
            // around this view's bottom-right corner, since getWidth() and getHeight() are
            // absolute pivot coordinates; both run for 500 ms in one set.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP | Gravity.END;
            addView(cardView, params);
            cardView.setClipChildren(false);
            //do animation
            ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, getWidth(), getHeight());
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            AnimationSet setAni = new AnimationSet(true);
            setAni.addAnimation(alpha);
            setAni.addAnimation(scale);
            setAni.setDuration(500);
            setAni.setFillAfter(true);
            cardView.setAnimation(setAni);
            setAni.start();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the queue is cleared; currentTask and its view stay as they are.
        mQueue.clear();
    }
}
