/*
 * Phone loading overlay for courseware. initLayout inflates the phone layout into this view and
 * binds the inherited slide, unload text, error, loading, reload button and progress fields, and
 * getLoadingBgResource supplies the background drawable.
 */
package com.garrora.online_new_phone.newclassroom.teachingframe.its;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.courseware.view.LoadingView;

public class LoadingViewPhone extends LoadingView {

    /**
     * Passes a null attribute set to the parent's two-argument constructor.
     */
    public LoadingViewPhone(Context context) {
        super(context, null);
    }

    public LoadingViewPhone(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LoadingViewPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initLayout() {
        // Inflating with attachToRoot true returns this view itself, so each findViewById below
        // searches the newly inflated children; a field stays null if the layout lacks its id.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_course_loading, this, true);
        im_slide = rootView.findViewById(R.id.im_slide);
        tvUnLoad = rootView.findViewById(R.id.tv_unload);
        cl_loading_error = rootView.findViewById(R.id.cl_loading_error);
        cl_loading = rootView.findViewById(R.id.cl_loading);
        button = rootView.findViewById(R.id.reloadBtn);
        tvProgress = rootView.findViewById(R.id.tv_progress);
    }

    @Override
    protected int getLoadingBgResource() {
        return R.drawable.online_xolsc_course_loading_bg;
    }
}
