/*
 * Abstract card that shows a pat message: subclasses create the child views in initView, and every
 * constructor calls it. show slides contentView in from the right over 500 ms. hide fades, lowers
 * and shrinks rootView over 400 ms, then sets this view GONE and restores rootView's alpha,
 * translation and scale. The two animations are kept in startAnim and closeAnimSet so that each
 * call can end or cancel the other's run. Each setter checks its view for null, so a subclass may
 * leave those views unset.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.pat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 拍一拍基类view
 */
public abstract class PatChatAreaBaseView extends ConstraintLayout {

    /**
     * Both are moved by the animations: contentView slides in, and rootView fades and shrinks on
     * close.
     */
    protected View contentView;
    protected View rootView;
    public TextView tvPatMsg;
    public ImageView ivTeacherAvatar;
    public TextView tvPostiveBtn;
    public TextView tvNegativeBtn;
    public ImageView ivVoiceBanner;

    /**
     * Holds the most recent slide-in so that a repeated show can jump it to its end first.
     */
    public ObjectAnimator startAnim;
    /**
     * Holds the most recent close set; hide checks isStarted on it so that repeated hides start
     * only one close.
     */
    public AnimatorSet closeAnimSet;
    /**
     * Runs from the base constructor, before any field initializers a subclass declares, so such
     * initializers would overwrite values assigned here.
     */
    protected abstract void initView();

    public PatChatAreaBaseView(Context context) {
        super(context);
        initView();
    }

    public PatChatAreaBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PatChatAreaBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PatChatAreaBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     *  设置拍一拍样式
     */
    public void setPatStyle(int displayType) {

    }

    /**
     *  设置拍一拍消息
     */
    public void setPatMsg(String patMsg) {
        if (tvPatMsg != null) {
            tvPatMsg.setText(patMsg);
        }
    }

    /**
     *  设置回复按钮出现/消失
     */
    public void setReplyVisibility(boolean visibile) {
        if (tvPostiveBtn != null) {
            tvPostiveBtn.setVisibility(visibile ? VISIBLE : GONE);
        }
        if (tvNegativeBtn != null) {
            tvNegativeBtn.setVisibility(visibile ? VISIBLE : GONE);
        }
    }

    /**
     *  设置老师头像
     */
    public void setTeacherAvatar(String avatarUrl) {
        if (ivTeacherAvatar != null) {
            Glide.with(getContext()).load(avatarUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTeacherAvatar);
        }
    }

    /**
     *  设置专注样式
     */
    public void setFocusStyle() {
        setPatStyle(2);
    }

    /**
     * Ending the running slide jumps it to its final position before a new one is built.
     */
    public void show() {
        if (startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }
        // A close that is still running is cancelled, which resets rootView. The view was
        // visible until then, so it is made visible again.
        if (closeAnimSet != null && closeAnimSet.isStarted()) {
            closeAnimSet.cancel();
            setVisibility(VISIBLE);
        }
        rootView.setVisibility(VISIBLE);
        contentView.setVisibility(INVISIBLE);
        // Posted so that contentView has been measured; with a width of 600 px the slide starts
        // 600 px to the right and ends at 0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                startAnim = ObjectAnimator.ofFloat(contentView, "translationX", contentView.getWidth(), 0);
                startAnim.setDuration(500);
                startAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Shown only when the slide begins, so the card is not seen at its final
                        // place for a frame before moving.
                        contentView.setVisibility(VISIBLE);

                    }
                });
                startAnim.start();
            }
        });
    }

    public void hide() {
        if (closeAnimSet != null && closeAnimSet.isStarted()) {
            return;
        }
        // Queued on contentView like show's runnable, so a hide called right after show runs after
        // the slide-in has been created.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
                ObjectAnimator translation = ObjectAnimator.ofFloat(rootView, "translationY", 0, 200);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 1, 0.3f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 1, 0.3f);
                closeAnimSet = new AnimatorSet();
                closeAnimSet.setDuration(400);
                closeAnimSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The transforms are reset so that the next show starts at full size and
                        // opacity; only this view is set GONE.
                        setVisibility(GONE);
                        rootView.setTranslationY(0);
                        rootView.setScaleX(1);
                        rootView.setScaleY(1);
                        rootView.setAlpha(1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setVisibility(GONE);
                        rootView.setTranslationY(0);
                        rootView.setScaleX(1);
                        rootView.setScaleY(1);
                        rootView.setAlpha(1);
                    }
                });
                // All four run together; for example, rootView drops 200 px while shrinking to 30%
                // and fading out.
                closeAnimSet.play(alpha).with(translation).with(scaleX).with(scaleY);
                closeAnimSet.start();
            }
        });

    }
}
