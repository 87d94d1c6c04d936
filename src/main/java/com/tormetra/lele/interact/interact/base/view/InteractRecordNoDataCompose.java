/*
 * Empty-state panel that inflates its layout into itself and sets the tip text size. The size is
 * 16 by default and 10 on phones, passed through LayerSizeAdapterUtil before reaching setTextSize.
 * All three constructors call init, so each instance gets the content once.
 */
package com.tormetra.lele.interact.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class InteractRecordNoDataCompose extends ConstraintLayout {

    public InteractRecordNoDataCompose(Context context) {
        super(context);
        init();
    }

    public InteractRecordNoDataCompose(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InteractRecordNoDataCompose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the parent lets the layout's root attributes become layout params, which
        // addView then keeps even though attachToRoot is false.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_record_no_data_view,this,false);
        addView(rootView);
        TextView textView = rootView.findViewById(R.id.tv_no_data_tip);
        // Default size for non-phone devices; phones replace it just below.
        int sp12 = 16;
        if (AppGlobal.getInstance().isPhoneDevice()){
            sp12 = 10;
        }
        textView.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(sp12));
    }
}
