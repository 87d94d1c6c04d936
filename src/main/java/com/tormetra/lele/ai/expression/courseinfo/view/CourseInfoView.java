/*
 * Shows the header of an AI expression question: the subject and course title, the curriculum
 * number and name, and an optional coin reward. Below it sit record and submit buttons and a
 * looping hand-guide animation. The host fills the view through setData and switches between the
 * answering and settlement layouts with setBtnVisible. Taps reach the host through an
 * onActionListener: the curriculum number reports onStop, the record text onRecord and the submit
 * text onSubmit. setSubmitTvAlpha locks submit while an upload runs, and the listener is dropped
 * when the view detaches.
 */
package com.tormetra.lele.ai.expression.courseinfo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;

public class CourseInfoView extends ConstraintLayout {

    private TextView courseTitleTv;
    //编号
    private TextView courseTitleSubNumberTv;

    //课程内容名称
    private TextView courseTitleContentTv;

    //金币金额
    private CourseRewordPopView courseRewordView;

    private InteractLottieAnimationView courseHandAnima;

    //录音按钮
    private ConstraintLayout courseBtnCl;

    private ConstraintLayout logoSlogan;

    private TextView recordTv;
    private TextView submitTv;

    private onActionListener actionListener;

    public CourseInfoView(Context context) {
        super(context);
        initView(context);
    }

    public CourseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the phone or tablet layout, as AppGlobal decides, into this view and caches the
     * child views that the other methods use.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_answer_course_info_layout_phone
                : R.layout.lele_ai_expression_answer_course_info_layout, this, true);

        courseTitleTv = findViewById(R.id.course_title_tv);
        courseTitleSubNumberTv = findViewById(R.id.course_title_sub_number_tv);
        // Each click handler reads actionListener at click time, so a listener set after
        // inflation, or cleared on detach, takes effect at once.
        courseTitleSubNumberTv.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (actionListener != null) {
                    actionListener.onStop();
                }
            }
        });
        courseTitleContentTv = findViewById(R.id.course_title_content_tv);
        courseRewordView = findViewById(R.id.course_reword_view);
        courseHandAnima = findViewById(R.id.course_hand_anima);
        courseBtnCl = findViewById(R.id.course_btn_cl);
        recordTv = findViewById(R.id.record_tv);
        recordTv.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (actionListener != null) {
                    actionListener.onRecord();
                }
            }
        });
        submitTv = findViewById(R.id.submit_tv);
        submitTv.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // While the network is unavailable, submit taps are ignored silently before the
                // listener is even checked.
                if (!NetworkUtil.isNetAvailable()) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onSubmit();
                }
            }
        });
        logoSlogan = findViewById(R.id.lele_logo_slogan);
        // The view starts with submit fully opaque and enabled.
        setSubmitTvAlpha(false);
    }

    /**
     * entity and its course info are dereferenced unchecked, so both must be non-null. The title
     * reads 【subject】course; for example, subject "Math" and course "Unit 1" give "【Math】Unit 1".
     */
    public void setData(AIExpressQuesDetailEntity entity) {
        AIExpressQuesDetailEntity.CourseInfoDTO courseInfo = entity.getCourseInfo();
        String gradeNumName = "【" + courseInfo.getSubjectName() + "】" + courseInfo.getCourseName();
        if (courseTitleTv != null) {
            courseTitleTv.setText(gradeNumName);
        }
        if (courseTitleSubNumberTv != null) {
            courseTitleSubNumberTv.setText(courseInfo.getCurriculumNo());
        }
        if (courseTitleContentTv != null) {
            courseTitleContentTv.setText(courseInfo.getCurriculumName());
        }
        if (courseRewordView != null) {
            // The reward shows only for a positive coin count. Null, 0 or a negative count hides
            // it, and 5 shows the text "5".
            if (entity.getAnswerCoinNum() == null) {
                courseRewordView.setVisibility(GONE);
            } else if (entity.getAnswerCoinNum() > 0) {
                courseRewordView.setVisibility(VISIBLE);
                courseRewordView.setCoins(String.valueOf(entity.getAnswerCoinNum()));
            } else {
                courseRewordView.setVisibility(GONE);
            }
        }
    }

    /**
     * 切换按钮、引导动画与 logo 的显示
     *
     * @param isFromSettlement 是否来自结算
     */
    public void setBtnVisible(boolean isFromSettlement) {
        // A reward that setData hid stays hidden; only a shown reward toggles with the settlement
        // flag, so setData should run before this.
        if (courseRewordView.getVisibility() != GONE) {
            courseRewordView.setVisibility(isFromSettlement ? GONE : VISIBLE);
        }
        courseHandAnima.setVisibility(isFromSettlement ? GONE : VISIBLE);
        courseBtnCl.setVisibility(isFromSettlement ? GONE : VISIBLE);
        if (logoSlogan != null) {
            logoSlogan.setVisibility(isFromSettlement ? VISIBLE : GONE);
        }
        // The guide shows only outside settlement. It is cancelled and its listeners removed
        // before reloading, so repeated calls restart it cleanly and never stack listeners.
        if (courseHandAnima.getVisibility() == VISIBLE) {
            courseHandAnima.cancelAnimation();
            courseHandAnima.removeAllAnimatorListeners();
            courseHandAnima.setImageAssetsFolder("lele_ai_express_preview_guide/images");
            courseHandAnima.setAnimation("lele_ai_express_preview_guide/data.json");
            // A repeat count of Integer.MAX_VALUE makes the guide loop in practice without end.
            courseHandAnima.setRepeatCount(Integer.MAX_VALUE);
            courseHandAnima.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            courseHandAnima.playAnimation();
        }
    }

    public void setActionListener(onActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener stops clicks from reaching the host after detach, and nothing
        // restores it on reattach, so the host must call setActionListener again.
        this.actionListener = null;
    }

    /**
     * Passing true dims submit to 60% opacity and disables it; passing false restores full opacity
     * and clicks.
     */
    public void setSubmitTvAlpha(boolean isUploading) {
        if (submitTv != null) {
            submitTv.setAlpha(isUploading ? 0.6f : 1f);
            submitTv.setEnabled(!isUploading);
        }
    }

    public interface onActionListener {
        void onRecord();

        void onStop();

        void onSubmit();
    }
}
