/*
 * Abstract bubble view that announces students entering class. It fills in the name, title badge
 * and arrival text from an EnterClassBubbleInfoBean and animates itself in and out. Subclasses
 * inflate the layout in initView, which every constructor calls, and must assign rootView and
 * contentView there, since show and hide use them without checks. The helper setters skip tvNames,
 * ivTitle or tvArriveTip when they are null. show ends a running entry animation and cancels a
 * running exit animation before starting again; hide fades the bubble out.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.enterclassbubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;

import java.util.Iterator;
import java.util.List;

public abstract class EnterClassBubbleBaseView extends ConstraintLayout {

    private static final String TAG = "EnterClassBubbleBaseView";

    protected View rootView;
    protected TextView tvNames;
    protected ImageView ivTitle;
    protected TextView tvArriveTip;
    protected View contentView;

    public EnterClassBubbleBaseView(Context context) {
        super(context);
        initView();
    }

    public EnterClassBubbleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EnterClassBubbleBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EnterClassBubbleBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called from the superclass constructor chain before subclass field initializers run, so
     * subclass fields assigned at their declaration are not yet set inside it.
     */
    protected abstract void initView();

    /**
     * Null data or an empty list leaves the current content unchanged. With one student, the name
     * is coloured #FFE86F for the signed-in user and white otherwise, and the title image shows
     * only for "shenwang". With several, the title image is hidden and the name shown is the
     * signed-in user's own if present, otherwise the first student's; for three students the tip
     * reads "等3位同学登场".
     */
    public void setEnterClassBubbleData(EnterClassBubbleInfoBean enterClassBubbleInfoBean) {
        if (enterClassBubbleInfoBean == null || enterClassBubbleInfoBean.getStuList() == null || enterClassBubbleInfoBean.getStuList().isEmpty()) {
            return;
        }
        if (enterClassBubbleInfoBean.getStuList().size() == 1) {
            if (isSelf(enterClassBubbleInfoBean.getStuList().get(0).getStuId())) {
                tvNames.setTextColor(Color.parseColor("#FFE86F"));
            } else {
                tvNames.setTextColor(Color.parseColor("#FFFFFF"));
            }
            setNames(enterClassBubbleInfoBean.getStuList().get(0).getStuName());
            // a student holding the "shenwang" title gets the title image
            if ("shenwang".equals(enterClassBubbleInfoBean.getStuList().get(0).getTotalWinPinYin())) {
                showTitleImage();
                setArriveTips("闪亮登场");
            } else {
                hideTitleImage();
                setArriveTips("登场");
            }
        } else {
            hideTitleImage();
            if (containsSelf(enterClassBubbleInfoBean.getStuList())) {
                tvNames.setTextColor(Color.parseColor("#FFE86F"));
                setNames(AppGlobal.getInstance().getUserInfo().userName);
            } else {
                tvNames.setTextColor(Color.parseColor("#FFFFFF"));
                setNames(enterClassBubbleInfoBean.getStuList().get(0).getStuName());
            }
            setArriveTips("等" + enterClassBubbleInfoBean.getStuList().size() + "位同学登场");
        }
    }

    private boolean isSelf(int stuId) {
        // Compares the numeric id with the signed-in user's stuId from AppGlobal.
        return stuId == AppGlobal.getInstance().getUserInfo().stuId;
    }

    private boolean containsSelf(List<EnterClassBubbleInfoBean.StuBean> stuList) {
        if (stuList != null) {
            Iterator<EnterClassBubbleInfoBean.StuBean> it = stuList.iterator();
            while (it.hasNext()) {
                if (isSelf(it.next().getStuId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Also forces the name view visible, in case a subclass layout starts it hidden.
     */
    protected void setNames(String names) {
        if (tvNames != null) {
            tvNames.setVisibility(View.VISIBLE);
            tvNames.setText(names);
        }
    }

    protected void showTitleImage() {
        if (ivTitle != null) {
            ivTitle.setVisibility(View.VISIBLE);
        }
    }

    protected void hideTitleImage() {
        if (ivTitle != null) {
            ivTitle.setVisibility(View.GONE);
        }
    }

    protected void setArriveTips(String tips) {
        if (tvArriveTip != null) {
            tvArriveTip.setVisibility(View.VISIBLE);
            tvArriveTip.setText(tips);
        }
    }

    public ObjectAnimator startAnim;

    public void show() {
        if (startAnim != null && startAnim.isStarted()) {
            startAnim.end();
        }
        if (closeAnimSet != null && closeAnimSet.isStarted()) {
            closeAnimSet.cancel();
        }
        // rootView is shown here, but this view's own visibility is not changed.
        rootView.setVisibility(View.VISIBLE);
        // contentView stays invisible until the slide actually starts, so it is not drawn in its
        // resting spot first.
        contentView.setVisibility(INVISIBLE);
        // Posting defers the animator to a later message-loop pass, after pending layout, so
        // getWidth returns the measured width. With a width of 300, the bubble slides from
        // translationX 300 to 0 over 300 ms, entering from the right.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                startAnim = ObjectAnimator.ofFloat(rootView, "translationX", rootView.getWidth(), 0);
                startAnim.setDuration(300);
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

    public AnimatorSet closeAnimSet;

    public void hide() {
        // Returns early while an exit animation runs, so repeated calls do not restart the fade.
        if (closeAnimSet != null && closeAnimSet.isStarted()) {
            return;
        }
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // Alpha 1→0 and an upward 50 px shift run together for 300 ms.
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
                ObjectAnimator downAnim = ObjectAnimator.ofFloat(rootView, "translationY", 0, -50);
                closeAnimSet = new AnimatorSet();
                closeAnimSet.setDuration(300);
                // Both end and cancel hide the whole view and restore rootView's translation and
                // alpha, so the next show starts from an unfaded, unshifted rootView.
                closeAnimSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);
                        rootView.setTranslationY(0);
                        rootView.setAlpha(1f);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        setVisibility(GONE);
                        rootView.setTranslationY(0);
                        rootView.setAlpha(1f);
                    }
                });
                closeAnimSet.play(alphaAnim).with(downAnim);
                closeAnimSet.start();
            }
        });
    }
}
