package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.newclass.R;

/**
 * The hint shown when the teacher's stream stutters badly (卡顿): its close button and the button that switches line.
 */
public class CatonPromptsView extends FrameLayout {
    private ImageView mImageView;
    private Button mButton;

    public CatonPromptsView(Context context) {
        this(context, null);
    }

    public CatonPromptsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.online_xolsc_business_view_caton_prompts, this);
        mImageView = findViewById(R.id.iv_close);
        mButton = findViewById(R.id.bt_confirm);
    }

    public ImageView getmImageView() {
        return mImageView;
    }

    public Button getButton() {
        return mButton;
    }
}
