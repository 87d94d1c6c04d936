/*
 * Supplies the concrete layout for the courseware loading overlay. It inflates a phone or pad
 * layout based on the device flag and binds the views that LoadingView drives.
 */
package com.tormetra.lele.courseware.components.teachingframe.its;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.courseware.R;
import com.tormetra.lele.courseware.components.view.LoadingView;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class LoadingViewPad extends LoadingView {

    public LoadingViewPad(Context context) {
        super(context,null);
    }

    public LoadingViewPad(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LoadingViewPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout() {
        // This runs from the base constructor, before this class's own constructor body. The
        // chosen layout is attached to this view because attachToRoot is true.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_course_loading, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_course_loading, this, true);
        }
        // LoadingView uses every field assigned here. reloadBtn gets its click listener right
        // after this method returns, so both layouts need these ids.
        lottieLoadingContainer = rootView.findViewById(R.id.im_slide);
        section_load_failure = rootView.findViewById(R.id.section_loading_error);
        section_load_loading = rootView.findViewById(R.id.section_loading);
        reloadBtn = rootView.findViewById(R.id.reloadBtn);
        tvProgress = rootView.findViewById(R.id.tv_progress);

    }

}
