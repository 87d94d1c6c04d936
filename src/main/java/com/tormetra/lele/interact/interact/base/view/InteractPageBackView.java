/*
 * Builds a back control by setting a background drawable and inflating its layout straight into
 * this ConstraintLayout. It then sizes the text by device type: phones get a 4 dp left margin and
 * a scaled size of 12, and other devices a scaled size of 14. Every constructor ends in the
 * three-argument one, so initView runs once for each instance.
 */
package com.tormetra.lele.interact.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

/**
 * @description: 通用的互动页面 返回View
 **/
public class InteractPageBackView extends ConstraintLayout {
    private TextView backText;

    public InteractPageBackView(Context context) {
        this(context, null);
    }

    public InteractPageBackView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InteractPageBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.lele_shape_interact_back_bg);
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // below can find the text.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_page_back, this, true);
        backText = findViewById(R.id.note_seal_detail_back_text);

        if (AppGlobal.getInstance().isPhoneDevice()){
            // The cast needs the text's params to be ConstraintLayout params; setLayoutParams
            // afterwards is what applies the new margin.
            LayoutParams layoutParams = (LayoutParams) backText.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 4);
            backText.setLayoutParams(layoutParams);
            // The one-argument setTextSize reads the number as sp.
            backText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(12f));
        }else {
            backText.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14f));
        }
    }
}
