/*
 * Abstract base for the pat message card. Each constructor calls initView, where a subclass
 * inflates its layout and fills the view fields, and the base adds null-checked setters plus
 * slide-in show() and slide-out hide(). startAnim and closeAnim are shared between show and hide,
 * so that each can end or cancel the other's animation.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.pat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

abstract public class PatBaseView extends ConstraintLayout {


    protected View rootView;

    protected View contentView;

    public TextView tvPatMsg;

    public RelativeLayout rlReply;

    public TextView tvNegativeBtn;

    public TextView tvPostiveBtn;

    protected TALLottieAnimationView ivMsgIcon;

    protected ImageView ivRootBg;

    public ImageView ivTeacherAvatar;

    public ObjectAnimator closeAnim;

    public ObjectAnimator startAnim;

    public PatBaseView(Context context) {
        super(context);
        initView();
    }

    public PatBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PatBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PatBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    /**
     * Runs during construction, before subclass field initializers. It must set rootView and
     * contentView, because show() and hide() use them without null checks.
     */
    protected abstract void initView();

    public void setPatMsg(String patMsg) {
        if (tvPatMsg != null) {
            tvPatMsg.setText(patMsg);
        }
    }

    /**
     * No-op here; subclasses override it to apply a style code.
     */
    public void setPatStyle(int patStyle) {

    }

    public void setReplyVisibility(boolean visibility) {
        if (rlReply != null) {
            rlReply.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setTeacherAvatar(String teacherAvatar) {
        if (ivTeacherAvatar != null) {
            ImageManager.getInstance(ivTeacherAvatar.getContext()).showTopCornerImage(ivTeacherAvatar, teacherAvatar, 90);
        }
    }

    /**
     * Focus style is style code 2.
     */
    public void setFocusStyle() {
        setPatStyle(2);
    }

    public void show() {
        // A running slide-in is jumped to its end, and a running slide-out is cancelled. Its
        // cancel listener sets this view GONE, which the next line undoes only when rootView is
        // this view.
        if (startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }
        if (closeAnim != null && closeAnim.isStarted()) {
            closeAnim.cancel();
        }
        rootView.setVisibility(VISIBLE);
        // Clears any offset left by an earlier slide-out.
        rootView.setTranslationX(0);
        contentView.setVisibility(INVISIBLE);
        // Deferred until after layout so contentView.getWidth is known. The content slides from
        // its own width to 0 over 500 ms and becomes visible when that starts.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                startAnim = new ObjectAnimator();
                startAnim = ObjectAnimator.ofFloat(contentView, "translationX", contentView.getWidth(), 0);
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

    /**
     * Only drops the background drawable; it does not stop animations.
     */
    public void releaseView() {
        if (ivRootBg != null) {
            ivRootBg.setBackground(null);
        }
    }


    public void hide() {
        // Ignored while a slide-out is already running. Otherwise it posts a 500 ms slide of
        // rootView from 0 to its own width.
        if (closeAnim != null && closeAnim.isStarted()) {
            return;
        }
        contentView.post(new Runnable() {
            @Override
            public void run() {
                closeAnim = new ObjectAnimator();
                closeAnim = ObjectAnimator.ofFloat(rootView, "translationX", 0, rootView.getWidth());
                closeAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides this whole view, whether the slide finishes or is cancelled by
                        // show().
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
