/*
 * Phone variant of the report card view: it inflates the small phone binding and copies its child
 * views into the fields the abstract base class works with. Unlike the pad variant, it has no
 * Lottie parent views and does not override destroy. It does register a click listener on itself,
 * which only reports the click to MethodAgent.
 */
package com.garrora.xol.newclass.interact.ui.question.view.reportcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garrora.xol.newclass.interact.databinding.OnlineXolscViewReportCardPhoneSmallBinding;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ReportCardViewPhoneImpl extends AbstractReportCardView<OnlineXolscViewReportCardPhoneSmallBinding> {
    /**
     * Each constructor calls the matching base constructor directly rather than chaining through
     * this class.
     */
    public ReportCardViewPhoneImpl(Context context) {
        super(context);
    }

    public ReportCardViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportCardViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OnlineXolscViewReportCardPhoneSmallBinding initBinding() {
        // Uses the inherited mContext, which must be set before the base calls initBinding.
        return OnlineXolscViewReportCardPhoneSmallBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void initView() {
        // Field wiring is the same as the pad variant's except for the two Lottie parent views,
        // which this layout does not provide.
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
        mTxtLeave = mBinding.txtLeave;
        // Swallows clicks so they don't reach views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to MethodAgent, and nothing else happens whether or not
                // trackSwitch is set.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
            }
        });
    }

    @Override
    protected int getColumn() {
        // Returns a fixed 7, matching the pad variant.
        return 7;
    }
}
