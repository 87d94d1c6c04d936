package com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetPhoneView;

/**
 * The small-class phone's answer sheet: AnswerSheetPhoneView on the phone's small layout
 * (online_xolsc_view_answer_sheet_phone_small, the same commit, close and grid ids).
 */
public class AnswerSheetSmallPhoneView extends AnswerSheetPhoneView {

    public AnswerSheetSmallPhoneView(Context context) {
        super(context);
    }

    public AnswerSheetSmallPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerSheetSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_view_answer_sheet_phone_small;
    }
}
