/*
 * Shows a small popup just below an anchor view, centred on it, with a close button that dismisses
 * it and then notifies an optional listener. The constructor inflates and measures the layout
 * once, and that measured size is used both for the window size and for the offset in show. show
 * does nothing unless the anchor belongs to a live Activity and is attached to a window.
 */
package com.garrora.xol.newclass.newclassroom.navigation.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class WebGLDetectPopup extends PopupWindow {
    private View view;
    /**
     * Stays null unless set, and the close handler checks it before calling.
     */
    private onCloseListeren mOnCloseListener;

    public WebGLDetectPopup(Context context) {
        this(context, null);
    }

    public WebGLDetectPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebGLDetectPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_popup_webgl_detect, null);
        // Measures the content at its natural size so the window can be sized before it is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        setWidth(view.getMeasuredWidth());
        setHeight(view.getMeasuredHeight());
        ImageView close = getContentView().findViewById(R.id.img_close);
        setFocusable(true);
        setOutsideTouchable(true);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                dismiss();
                if (mOnCloseListener != null) {
                    mOnCloseListener.onClose();
                }
            }
        });
    }

    public void show(View anchorView) {
        if (anchorView == null) {
            return;
        }
        Context context = anchorView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing() || !anchorView.isAttachedToWindow()) {
            return;
        }
        // For example, a 200px anchor and 120px content at density 2 give 100 - 60 = 40, plus 4
        // for the 2dp nudge, so 44px right and 10px down.
        int xOff = anchorView.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
        int yOff = DensityUtil.dip2px(context, 5);
        xOff += DensityUtil.dip2px(context, 2);
        showAsDropDown(anchorView, xOff, yOff);
        //设置护眼颜色
        EyeProtection.trySetEyeProtectionColor(view);
    }

    private void setOnCloseListener(onCloseListeren onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    public interface onCloseListeren {
        void onClose();
    }
}
