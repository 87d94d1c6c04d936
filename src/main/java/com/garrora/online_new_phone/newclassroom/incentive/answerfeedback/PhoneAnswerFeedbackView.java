/*
 * Phone variant of the answer feedback view: getLayout names the phone layout and setUpView binds
 * six of its child views, three of them Lottie animation views, into fields inherited from
 * BaseAnswerFeedbackView.
 */
package com.garrora.online_new_phone.newclassroom.incentive.answerfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.answerfeedback.BaseAnswerFeedbackView;

public class PhoneAnswerFeedbackView extends BaseAnswerFeedbackView {

    /**
     * The three constructors match the usual View constructors for creation from code and from
     * XML, and all pass straight to the base class.
     */
    public PhoneAnswerFeedbackView(Context context) {
        super(context);
    }

    public PhoneAnswerFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneAnswerFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_business_answer_feedback_phone;
    }

    @Override
    protected void setUpView() {
        // findViewById searches this view's own hierarchy, so these lookups return null unless the
        // layout from getLayout is already inflated into it; each cast throws if the view under
        // that ID has a different type.
        mDakuanLottieView = (TALLottieAnimationView) findViewById(R.id.tal_dakuan_lottie_animation_view);
        mDakuanLottieViewBreath = (TALLottieAnimationView) findViewById(R.id.tal_dakuan_lottie_animation_view_breath);
        mBackView = (ImageView) findViewById(R.id.iv_back_panel);
        mTvTopDesc = (TextView) findViewById(R.id.tv_top_desc);
        mTvBottomDesc = (TextView) findViewById(R.id.tv_bottom_desc);
        mEnergyStoneLottieView = (TALLottieAnimationView) findViewById(R.id.tal_engery_lottie_animation_view);
    }
}
