package com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.ChallengeAnalysisView;

/**
 * The small-class phone's analysis pager on the report card: ChallengeAnalysisView on the phone's
 * small layout (online_xolsc_view_anlysis_phone_small, the same close, prev/next and pager ids).
 */
public class AnalysisSmallPhoneView extends ChallengeAnalysisView {

    public AnalysisSmallPhoneView(Context context) {
        super(context);
    }

    public AnalysisSmallPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.online_xolsc_view_anlysis_phone_small;
    }
}
