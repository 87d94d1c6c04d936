/*
 * Placeholder view for when no courseware is bound. It inflates a fixed layout into itself and, on
 * phones, swaps in a phone-specific background image.
 */
package com.tormetra.lele.courseware.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tormetra.lele.courseware.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class NoneBindCoursewareComponent extends FrameLayout {

    public NoneBindCoursewareComponent(Context context) {
        super(context);
        init();
    }

    public NoneBindCoursewareComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoneBindCoursewareComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Inflating without attaching returns the layout root itself, which is then added as this
        // view's only child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_none_bind_courseware, this, false);
        addView(rootView);
        ImageView mBgView = rootView.findViewById(R.id.iv_bg_view);
        // The null check lets the layout omit the background view. Non-phone devices keep whatever
        // image the layout defines.
        if (mBgView != null && AppGlobal.getInstance().isPhoneDevice()) {
            mBgView.setImageResource(R.drawable.lele_none_bind_courseware_phone);
        }
    }

}
