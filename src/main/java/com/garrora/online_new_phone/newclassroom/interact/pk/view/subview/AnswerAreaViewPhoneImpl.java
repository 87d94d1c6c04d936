/*
 * Phone layout for the PK answer area. It inflates its own binding and hands each bound view to
 * the fields that the abstract base class works with, so the shared answer-area logic runs
 * unchanged on this layout. The three constructors only delegate to the base class.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AbstractAnswerAreaView;

public class AnswerAreaViewPhoneImpl extends AbstractAnswerAreaView<OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding> {

    public AnswerAreaViewPhoneImpl(Context context) {
        super(context);
    }

    public AnswerAreaViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerAreaViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every field assigned here must be set before the base class uses it. Sliding is switched off
     * on the question pager as soon as it is bound. The recycler's item decoration gets 20dp
     * converted to pixels for this screen's density as its first argument and 0 as its second.
     */
    @Override
    protected void initView() {
       mRootView = mBinding.getRoot();
        mQuestionViewPager = mBinding.questionView;
        mAnswerResultParent = mBinding.clAnswerResultParent;
        mRecyclerView = mBinding.recyclerview;
        mBottomResultStatus = mBinding.tvAnswerResultStatusPrompt;
        mPromptNoVoice = mBinding.rvPromptNoVoice;
        mPromptVoice = mBinding.rvPromptVoice;
        mMyTotalCostTime = mBinding.tvPromptTotalTimeNum;
        mAnswerViewParent = mBinding.answerViewParent;
        mPageNumParent = mBinding.pageNumParent;
        mCurPageNum = mBinding.tvCurPageNum;
        mTotalPageNum = mBinding.tvTotalPageNum;
        mQuestionViewPager.setSlide(false);
        mRecyclerView.addItemDecoration(new AbstractAnswerAreaView.SpaceItemDecoration(DensityUtil.dip2px(mContext,20),0));

        mTvQuestionType = mBinding.tvQuestionType;
    }

    /**
     * Inflated from mContext with no parent, so the root carries no parent layout params.
     */
    @Override
    protected OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding initBinding() {
        return OnlineXolscPhoneSmallViewQuestionGamePkStudentAnwserAnswerAreaBinding.inflate(LayoutInflater.from(mContext));
    }
}
