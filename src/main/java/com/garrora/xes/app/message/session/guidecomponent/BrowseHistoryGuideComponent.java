/*
 * Builds the browse-history guide overlay from a guide layout: white description text with a
 * highlighted range, and a pointer image placed by a start margin derived from the screen width.
 * When the stored session-start source equals the home-page value, the text is centered, the
 * pointer moves to two eighths of the screen width instead of one, and getFitPosition returns 32
 * instead of 16. getView and getFitPosition each reread that preference on their own.
 */
package com.garrora.xes.app.message.session.guidecomponent;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.resource.widget.guideview.Component;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.common.util.ScreenUtil;

/**
 * 浏览历史引导
 */
public class BrowseHistoryGuideComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = View.inflate(inflater.getContext(), R.layout.nim_screen_share_user_guide_layout, null);

        TextView tv_desc = view.findViewById(R.id.tv_guide_desc);
        tv_desc.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
        tv_desc.setGravity(ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(PreferenceUtil.getStr("from_type_session_start")) ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
        SpannableString ss = new SpannableString(view.getResources().getString(R.string.nim_user_guide_action_browse_history));
        // The highlight span is added after the full-length white span, so its color applies on
        // characters 4 to 9 (the end index 10 is exclusive). The string resource needs at least 10
        // characters or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA0A")), 4, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_desc.setText(ss);

        ConstraintLayout cslGuideLayout = view.findViewById(R.id.csl_guide_layout);
        ConstraintSet cs = new ConstraintSet();

        cs.clone(cslGuideLayout);

        ImageView ivPointer = view.findViewById(R.id.iv_guide_pointer);
        int width = ivPointer.getLayoutParams().width;

        int distance = ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(PreferenceUtil.getStr("from_type_session_start")) ? ScreenUtil.screenWidth * 2 / 8 : ScreenUtil.screenWidth / 8;
        // Subtracting the pointer width makes the pointer's end edge land at distance from the
        // container start. For a 1080-pixel screen and a 40-pixel pointer, the home-page path
        // gives 270 - 40 = 230 and the other path gives 135 - 40 = 95.
        int pointerPos = distance - width;

        cs.connect(R.id.iv_guide_pointer, ConstraintSet.START,
                R.id.csl_guide_layout, ConstraintSet.START,
                pointerPos);

        cs.applyTo(cslGuideLayout);

        return view;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(PreferenceUtil.getStr("from_type_session_start")) ? 32 : 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
