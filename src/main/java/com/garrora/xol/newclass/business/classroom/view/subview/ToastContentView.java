/*
 * Inflates the recovery-interaction toast layout into itself and keeps its close image and confirm
 * button. Callers fetch these through the getters to attach their own click handling, since the
 * view sets no listeners itself.
 */
package com.garrora.xol.newclass.business.classroom.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.newclass.R;

public class ToastContentView extends FrameLayout {
    private Button mButton;
    private ImageView mImageView;

    public ImageView getmImageView() {
        return mImageView;
    }

    public ToastContentView(Context context) {
        this(context, null);
    }

    public ToastContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Button getButton() {
        return mButton;
    }

    /**
     * View.inflate with this as root adds the layout's views as children, so findViewById on this
     * view finds them directly.
     */
    private void initView(Context context) {
        inflate(context, R.layout.online_xolsc_business_view_toast_recovery_interact, this);
        mImageView = (ImageView) findViewById(R.id.iv_close);
        mButton = (Button) findViewById(R.id.bt_confirm);
    }
}
