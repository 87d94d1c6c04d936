/*
 * Displays a coin reward amount in the phone or tablet layout variant. The caller passes the
 * amount already formatted as text through setCoins.
 */
package com.tormetra.lele.ai.expression.courseinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class CourseRewordPopView extends ConstraintLayout {

    private TextView coinsTv;

    public CourseRewordPopView(Context context) {
        super(context);
        init();
    }

    public CourseRewordPopView(Context context, @Nullable AttributeSet dattrs) {
        super(context, dattrs);
        init();
    }

    public CourseRewordPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot returns this view itself, so the clickable and focusable flags
     * cover the whole reward view, which then consumes taps rather than passing them to views
     * behind it.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_ai_expression_reward_pop_layout_phone
                : R.layout.lele_ai_expression_reward_pop_layout, this, true);
        view.setClickable(true);
        view.setFocusable(true);
        coinsTv = view.findViewById(R.id.bean_tv);
    }

    /**
     * The text is shown exactly as given, for example "5". The call does nothing if bean_tv was
     * not found.
     */
    public void setCoins(String coin) {
        if (coinsTv != null) {
            coinsTv.setText(coin);
        }
    }
}
