/*
 * Builds the screen-share guide overlay from the same guide layout as the browse-history guide:
 * white description text with characters 2 to 7 highlighted, right padding only, and a pointer
 * pinned to the container's end edge. getFitPosition is fixed at 48 here and does not depend on
 * any stored preference.
 */
package com.garrora.xes.app.message.session.guidecomponent;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garrora.xes.app.resource.widget.guideview.Component;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.common.util.ScreenUtil;

public class ScreenShareGuideComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = View.inflate(inflater.getContext(), R.layout.nim_screen_share_user_guide_layout,null);
        TextView tv_desc = view.findViewById(R.id.tv_guide_desc);
        tv_desc.setPadding(0,0,ScreenUtil.dip2px(8),0);
        SpannableString ss = new SpannableString(view.getResources().getString(R.string.nim_user_guide_action_screen_share));
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Added after the white span, so its color applies on characters 2 to 7. The string
        // resource needs at least 8 characters or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA0A")), 2, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_desc.setText(ss);

        ConstraintLayout cslGuideLayout = view.findViewById(R.id.csl_guide_layout);
        ConstraintSet cs = new ConstraintSet();

        cs.clone(cslGuideLayout);

        ImageView ivPointer = view.findViewById(R.id.iv_guide_pointer);
        int width = ivPointer.getLayoutParams().width;

        // The end margin is one eighth of the screen width minus the pointer's own width, so the
        // pointer's start edge sits screenWidth / 8 from the container's end. For 1080 pixels and
        // a 40-pixel pointer this is 135 - 40 = 95.
        cs.connect(R.id.iv_guide_pointer,ConstraintSet.END,
                R.id.csl_guide_layout,ConstraintSet.END,
                ScreenUtil.screenWidth / 8 - width);

        cs.applyTo(cslGuideLayout);

        return view;
    }

    @Override
    public int getAnchor() {
        return 2;
        }

    @Override
    public int getFitPosition() {
        return 48;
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
