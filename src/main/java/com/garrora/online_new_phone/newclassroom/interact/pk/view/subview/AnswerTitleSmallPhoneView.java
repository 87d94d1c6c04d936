/*
 * Shows a phone-sized PK answer title that uses its own small layout and shrinks the player's and
 * the rival's correct-answer counts as they get longer, so wide numbers still fit.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview.AnswerViewTitleView;

public class AnswerTitleSmallPhoneView extends AnswerViewTitleView {
    public AnswerTitleSmallPhoneView(Context context) {
        super(context);
    }

    public AnswerTitleSmallPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerTitleSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_phone_small_view_question_game_pk_student_anwser_title;
    }

    @Override
    public void setMyRightNumTextSize(int rightNum) {
        if (rightNum < 100) {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else if (rightNum < 1000) {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else if (rightNum < 10000) {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            mMyRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mMyRightNum.setText("9999+");
            // Returning here stops the next line from replacing the capped "9999+" text with the
            // real number.
            return;
        }
        mMyRightNum.setText(String.valueOf(rightNum));

    }

    @Override
    public void setRivalRightNumTextSize(int rightNum) {
        if (rightNum < 100) {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else if (rightNum < 1000) {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else if (rightNum < 10000) {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            mRivalRightNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mRivalRightNum.setText("9999+");
            return;
        }
        mRivalRightNum.setText(String.valueOf(rightNum));

    }
}
