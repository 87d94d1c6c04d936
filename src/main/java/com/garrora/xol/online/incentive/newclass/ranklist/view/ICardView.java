/*
 * Base for cards shown one at a time by RankListManagerView. Each constructor calls initView to
 * build the content; the manager then calls animatedIn and onAnimateIn, and the card reports the
 * end of its display through AnimatedListener, which leads to animatedOut.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;

public abstract class ICardView<T> extends FrameLayout {
    protected T entity;
    /**
     * The manager adds its listener in addTask and removes it when it interrupts the card.
     */
    protected ArrayList<AnimatedListener<T>> listeners = new ArrayList<>();

    public ICardView(Context context) {
        super(context);
        initView();
    }

    public ICardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ICardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor here, before a subclass constructor body and its field
     * initializers run.
     */
    protected abstract void initView();

    /**
     * 动效结束的监听
     */
    public void addAnimatedListener(AnimatedListener<T> listener) {
        this.listeners.add(listener);
    }

    public void removeAnimatedListener(AnimatedListener<T> listener) {
        this.listeners.remove(listener);
    }

    /**
     * Ignores its argument and removes every listener.
     */
    public void clearAnimatedListener(AnimatedListener<T> listener) {
        this.listeners.clear();
    }

    /**
     * 数据
     */
    public void setEntity(T entity) {
        // Stored for subclasses; LikeCardView passes it to onAnimatedEnd.
        this.entity = entity;
    }

    /**
     * 入场动效
     *
     * @param parent 管理者
     * @return 是否有动效
     */
    public abstract boolean animatedIn(RankListManagerView parent);

    /**
     * 退场动效
     *
     * @param parent            管理者
     * @param animationListener 动效结束的Listener
     * @return 是否有退场动效
     */
    public abstract boolean animatedOut(RankListManagerView parent, Animation.AnimationListener animationListener);

    /**
     * 动画开始播放
     */
    public abstract void onAnimateIn();

    /**
     * 动画被打断，强制销毁
     */
    public abstract void onAnimateInterrupt();

    /**
     * RankListManagerView's implementation ignores the entity and starts the exit of its current
     * card.
     */
    public interface AnimatedListener<T> {
        void onAnimatedEnd(T entity);
    }

}
