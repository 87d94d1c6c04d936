/*
 * Pad variant of the report card view: it inflates its own generated binding and copies that
 * layout's child views into the fields the abstract base class works with. It also keeps two
 * Lottie parent views of its own. On destroy it runs the base teardown first and then clears the
 * main parent view's sub views. The column count it reports matches the phone variant.
 */
package com.garrora.xol.newclass.interact.ui.question.view.reportcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garrora.xol.newclass.interact.databinding.OnlineXolscViewReportCardBinding;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

import java.util.List;

public class ReportCardViewPadImpl extends AbstractReportCardView<OnlineXolscViewReportCardBinding> {
    /**
     * The one- and two-argument constructors chain down to the three-argument one, passing null
     * attributes and a zero default style.
     */
    public ReportCardViewPadImpl(Context context) {
        this(context, null);
    }

    public ReportCardViewPadImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportCardViewPadImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OnlineXolscViewReportCardBinding initBinding() {
        // The inflater is built from the inherited mContext, so that field must already hold a
        // context when the base class calls this.
        return OnlineXolscViewReportCardBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void initView() {
        // Each assignment wires a view from the pad layout into a field inherited from the base,
        // so the pad layout must contain every one of these ids.
        mRecyclerView = mBinding.recyclerViewReportCard;
        mTxtAccuracy = mBinding.txtAccuracy;
        mTxtScore = mBinding.txtScore;
        mTxtTime = mBinding.txtTime;
        mLayoutScore = mBinding.layoutScore;
        mDiv = mBinding.vDiv;
        mLlSeekBar = mBinding.llSeekBar;
        mSeekBar = mBinding.seekBarTimer;
        mSeekBarTime = mBinding.txtTimer;
        mAnalysisView = mBinding.analysisView;
        mParentView = mBinding.parentView;
        mParentViewBook = mBinding.animationBook;
        mTxtLeave = mBinding.txtLeave;
    }

    @Override
    public void setDate(List<BaseQuestionBundle> mQuestions, long times, boolean accuracyNecessary, Type type) {
        super.setDate(mQuestions, times, accuracyNecessary, type);
    }

    private LottieParentView mParentView;
    private LottieParentView mParentViewBook;

    @Override
    public void destroy() {
        super.destroy();
        // The sub views are removed after the base teardown; mParentView is only non-null once
        // initView has run.
        mParentView.removeAllSubViews();
    }

    @Override
    protected int getColumn() {
        // Returns a fixed 7, the same value the phone variant reports.
        return 7;
    }
}
