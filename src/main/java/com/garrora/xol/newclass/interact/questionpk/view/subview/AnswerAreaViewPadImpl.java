/*
 * Pad layout of the PK answer area. initBinding inflates the view binding, and initView copies its
 * child views into the fields that AbstractAnswerAreaView works with. initView also calls
 * setSlide(false) on the question pager and adds spacing between the result list items.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding;

public class AnswerAreaViewPadImpl extends AbstractAnswerAreaView<OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding> {

    public AnswerAreaViewPadImpl(Context context) {
        super(context);
    }

    public AnswerAreaViewPadImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerAreaViewPadImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding initBinding() {
        // Inflated from mContext with no parent, so the root gets no layout params from a
        // container here.
        return OnlineXolscBusinessViewQuestionGamePkStudentAnwserAnswerAreaBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void initView() {
        // Every field below must point into this binding before the base class uses it, so the
        // order of initBinding and then initView matters.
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
        // The first spacing argument is 20dp converted to pixels for the screen's density, and the
        // second is 0.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 20), 0));
        mTvQuestionType = mBinding.tvQuestionType;
    }
}
