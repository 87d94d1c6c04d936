/*
 * Pad layout of the PK answer view. It inflates its binding and, in initView, assigns the title,
 * answer area, analysis and leave-text views to the fields that AbstractAnswerView works with.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.xol.newclass.interact.databinding.OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding;

public class AnswerViewPadImpl extends AbstractAnswerView<OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding> {
    public AnswerViewPadImpl(Context context) {
        super(context);
    }

    public AnswerViewPadImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerViewPadImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding initBinding() {
        // Inflated from mContext with no parent view.
        return OnlineXolscBusinessViewQuestionGamePkStudentAnwserBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void initView() {
        // These base-class fields are only valid after initView has run on the binding inflated
        // above.
        mTitleView = mBinding.titleView;
        mAnswerArea = mBinding.answerArea;
        mAnalysisView = mBinding.analysisView;
        mTxtLeave = mBinding.txtLeave;
    }
}
