/*
 * Concrete loading view that inflates a phone or pad layout and binds the base class's views by
 * id.
 */
package com.tormetra.lele.enlighten.courseware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class EnlightenCourseLoadingView extends EnlightenBaseLoadingView {
    /**
     * Passes null attributes, which reaches the base three-argument constructor with a zero style.
     */
    public EnlightenCourseLoadingView(Context context) {
        super(context, null);
    }

    public EnlightenCourseLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EnlightenCourseLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initLayout() {
        if (AppGlobal.getInstance().isPhoneDevice()){
            // With attachToRoot true, inflate returns this view itself, so rootView is this and
            // findViewById searches the inflated children.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_enlighten_phone_course_loading, this,true);
        }else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_enlighten_pad_course_loading, this,true);
        }
        // Both layouts must contain all five ids; a missing reloadBtn stays null, and the base
        // constructor's click setup then fails.
        lottieLoadingContainer = rootView.findViewById(R.id.im_slide);
        section_load_failure = rootView.findViewById(R.id.section_loading_error);
        section_load_loading = rootView.findViewById(R.id.section_loading);
        reloadBtn = rootView.findViewById(R.id.reloadBtn);
        tvProgress = rootView.findViewById(R.id.tv_progress);
    }
}
