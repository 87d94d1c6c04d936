/*
 * Summary panel showing how many questions were answered out of the total, and the answer time
 * split into minutes and seconds. The subclass supplies the layout and must assign all three
 * TextViews in initView.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public abstract class AbstractSubmitDoneView extends FrameLayout {

    protected View mRootView;

    protected Context mContext;

    protected TextView mTvAnswerCount;

    protected TextView mTvAnswerTimeMin;

    protected TextView mTvAnswerTimeSecond;

    public AbstractSubmitDoneView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AbstractSubmitDoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractSubmitDoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mRootView = LayoutInflater.from(context).inflate(getLayout(), this, false);
        addView(mRootView);
        initView();
    }

    protected abstract int getLayout();
    protected abstract void initView();

    /**
     * Example: 5 bundles with 3 answered show "3/5". An answerTime of 125400 ms becomes 125 s,
     * shown as minutes "2" and seconds "5". Integer division drops the leftover milliseconds. An
     * empty list shows "0/0".
     */
    public void setData(List<BaseQuestionBundle> list, long answerTime) {
        int answerCount = 0;
        int totalCount = list.size();
        for(BaseQuestionBundle bundle : list) {
            if(bundle.isAnswer()) {
                answerCount++;
            }
        }
        mTvAnswerCount.setText(answerCount + "/" + totalCount);

        answerTime /= 1000;
        long answerTimeMin = answerTime / 60;
        long answerTimeSecond = answerTime % 60;
        mTvAnswerTimeMin.setText(String.valueOf(answerTimeMin));
        mTvAnswerTimeSecond.setText(String.valueOf(answerTimeSecond));
    }
}
