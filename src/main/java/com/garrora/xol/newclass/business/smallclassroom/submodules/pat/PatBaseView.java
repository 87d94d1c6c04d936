/*
 * Abstract bubble view that slides its content in from the right and slides the whole root out to
 * the right. Each constructor calls initView, which subclasses implement to inflate a layout and
 * assign rootView, contentView and the public widgets. The setters skip widgets that are still
 * null, but show and hide use rootView and contentView directly. The two ObjectAnimator fields are
 * shared between show and hide, so each can stop the other's running animation before starting its
 * own.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.pat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 拍一拍气泡抽象类
 */
public abstract class PatBaseView extends ConstraintLayout {
    protected View rootView;
    public ImageView ivTeacherAvatar;

    public ImageView ivVoiceBanner;

    public TextView tvPatMsg;

    public RelativeLayout rlReply;

    public TextView tvPostiveBtn;

    public TextView tvNegativeBtn;

    protected View contentView;
    protected ImageView ivRootBg;

    public ObjectAnimator startAnim;
    public ObjectAnimator closeAnim;

    public PatBaseView(Context context) {
        super(context);
        initView();
    }

    public PatBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PatBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PatBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Runs inside the superclass constructor, so it runs before any field initializers of the
     * subclass; a subclass field declared with an initializer would be reset after initView
     * assigns it.
     */
    protected abstract void initView();

    /**
     * Empty hook that subclasses override to apply a style for the given display type;
     * setFocusStyle passes 2.
     */
    public void setPatStyle(int type) {
    }

    public void setPatMsg(String msg) {
        if (tvPatMsg != null) {
            tvPatMsg.setText(msg);
        }
    }

    public void setReplyVisibility(boolean visibile) {
        if (rlReply != null) {
            rlReply.setVisibility(visibile ? VISIBLE : GONE);
        }
    }

    public void setTeacherAvatar(String avater) {
        if (ivTeacherAvatar != null) {
            Glide.with(getContext())
                    .load(avater)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivTeacherAvatar);
        }
    }

    public void setFocusStyle() {
        setPatStyle(2);
    }


    public void show() {
        if (startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }
        // Cancelling a running close animation also fires its cancel and end listeners, which set
        // this view to GONE before rootView is made visible below.
        if (closeAnim != null && closeAnim.isStarted()) {
            closeAnim.cancel();
        }
        rootView.setVisibility(VISIBLE);
        rootView.setTranslationX(0);
        contentView.setVisibility(View.INVISIBLE);
        // Posted so contentView has been laid out and getWidth returns its real width. For
        // example, a width of 300 px slides it from 300 to 0 over 500 ms. It stays INVISIBLE until
        // the animation starts so it never flashes at its final place.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                startAnim = ObjectAnimator.ofFloat(contentView, "translationX", new float[]{contentView.getWidth(), 0});
                startAnim.setDuration(500);
                startAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        contentView.setVisibility(VISIBLE);
                    }
                });
                startAnim.start();
            }
        });

    }

    public void hide() {
        // A close that is already running is left to finish rather than restarted. Otherwise
        // rootView slides from 0 to its own width, and this view becomes GONE whether the slide
        // ends or is cancelled by show.
        if (closeAnim != null && closeAnim.isStarted())
            return;
        contentView.post(new Runnable() {
            @Override
            public void run() {
                closeAnim = ObjectAnimator.ofFloat(rootView, "translationX", new float[]{0, rootView.getWidth()});
                closeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setVisibility(GONE);
                    }
                });
                closeAnim.setDuration(500);
                closeAnim.start();
            }
        });
    }

}
