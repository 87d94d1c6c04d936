/*
 * Phone layout for one PK answer view: it inflates its binding and passes the title, answer area,
 * analysis and leave views to the abstract base class.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AbstractAnswerView;

public class AnswerViewPhoneImpl extends AbstractAnswerView<OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding> {

    public AnswerViewPhoneImpl(Context context) {
        super(context);
    }

    public AnswerViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only assigns the four bound views to the base-class fields; all behaviour stays in the base
     * class.
     */
    @Override
    protected void initView() {
        mTitleView = mBinding.titleView;
        mAnswerArea = mBinding.answerArea;
        mAnalysisView = mBinding.analysisView;
        mTxtLeave = mBinding.txtLeave;
    }

    /**
     * Inflated from mContext without a parent view group.
     */
    @Override
    protected OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding initBinding() {
        return OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserBinding.inflate(LayoutInflater.from(mContext));
    }
}
