/*
 * Phone version of the "submit done" view: it names the layout to use and binds the answer-count,
 * minutes and seconds text fields from it, so the base view can fill them in.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractSubmitDoneView;

/**
 * <p>
 * 交卷成功View
 **/
public class SubmitDoneViewPhoneImpl extends AbstractSubmitDoneView {

    public SubmitDoneViewPhoneImpl(Context context) {
        super(context);
    }

    public SubmitDoneViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitDoneViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.online_xolsc_phone_view_submit_done;
    }

    @Override
    protected void initView() {
        // mRootView must already hold the inflated layout from getLayout; otherwise these lookups
        // return null.
        mTvAnswerCount = mRootView.findViewById(R.id.tv_answer_count);
        mTvAnswerTimeMin = mRootView.findViewById(R.id.tv_answer_time_min);
        mTvAnswerTimeSecond = mRootView.findViewById(R.id.tv_answer_time_second);
    }
}
