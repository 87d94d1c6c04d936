/*
 * Pad-sized raise-hand button: it inflates its own layout into itself, looks up the views the base
 * class needs, runs the base click setup and then scales the button and label to the screen ratio.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.handup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.CountDownTimerButton;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class PadHandUpView extends HandUpBaseView {
    public PadHandUpView(Context context) {
        super(context);
    }

    public PadHandUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PadHandUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_small_class_hand_up, this, true);
        handUpLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_hand_up);
        ivHandUp = (ImageView) rootView.findViewById(R.id.layer_graffiti_iv_hand_up_hand);
        ivHandUpTv = (TextView) rootView.findViewById(R.id.layer_graffiti_iv_hand_up_hand_text);
        tvTips = (CountDownTimerButton) rootView.findViewById(R.id.layer_graffiti_tv_hand_up_tips);

        // Must follow the lookups, since setClickOption dereferences tvTips and handUpLayout.
        setClickOption();
        adapterButtonSize();
    }

    private void adapterButtonSize() {
        // 44 is run through the layer ratio adapter, and the same pixel size is used for width and
        // height, giving a square button.
        int btnSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(44f);
        ViewGroup.LayoutParams params = handUpLayout.getLayoutParams();
        params.width = btnSize;
        params.height = btnSize;
        handUpLayout.setLayoutParams(params);
        // Label text is 18% of the button side: an 88 px button gives 15.84 px, converted to sp
        // before setting.
        ivHandUpTv.setTextSize(DensityUtil.px2sp(getContext(), btnSize * 0.18f));
    }
}
