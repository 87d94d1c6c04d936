/*
 * Phone binding for the question label bar with question number, count, type and previous/next
 * controls. adjustNextPosition drops the top constraints of the previous and next buttons, but
 * only when the view's context is the PlaybackPhoneActivity; elsewhere it leaves the layout
 * untouched.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractLabelView;

public class QuestionLabelViewPhoneImpl extends AbstractLabelView {

    public QuestionLabelViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionLabelViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionLabelViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_label;
    }


    @Override
    protected void adjustNextPosition() {
        // The instanceof test is on the context object itself, so a wrapper around the activity
        // does not match.
        if (getContext() instanceof PlaybackPhoneActivity){
            // Cloning copies mRootLayout's current constraints, so mRootLayout must be set by
            // initView first; applyTo writes the edited set back.
            ConstraintSet set=new ConstraintSet();
            set.clone(mRootLayout);
            set.clear(R.id.txt_pre,ConstraintSet.TOP);
            set.clear(R.id.txt_next,ConstraintSet.TOP);
            set.applyTo(mRootLayout);
        }
    }

    @Override
    protected void initView() {
        mRootLayout = (ConstraintLayout) mRootView.findViewById(R.id.label);
        txt_num = (TextView) mRootView.findViewById(R.id.txt_num);
        txt_count = (TextView) mRootView.findViewById(R.id.txt_count);
        txt_next = (TextView) mRootView.findViewById(R.id.txt_next);
        txt_pre = (TextView) mRootView.findViewById(R.id.txt_pre);
        txt_type = (TextView) mRootView.findViewById(R.id.txt_type);
    }
}
