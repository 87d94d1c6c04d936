/*
 * Tablet variant of the stepped title layout at the top of the upgrade page. initView inflates the
 * pad layout into this view and binds six line views and five title views into fields declared by
 * the parent.
 */
package com.tormetra.lele.incentive.titleupgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.titleupgrade.view.TitleUpgradeStepView;

/**
 * @Description:称号升级页面上方阶梯状布局 - 适配平板
 */
public class TitleUpgradeStepViewPad extends TitleUpgradeStepView {

    public TitleUpgradeStepViewPad(Context context) {
        super(context);
    }

    public TitleUpgradeStepViewPad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleUpgradeStepViewPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // With attachToRoot true, inflate returns the root passed in, so rootView is this view
        // itself and not the layout's top element.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lele_business_view_incentive_title_step_pad, this, true);

        // Each id must exist in the pad layout, or findViewById returns null for that field.
        ivLine1 = findViewById(R.id.iv_line1);
        ivLine2 = findViewById(R.id.iv_line2);
        ivLine3 = findViewById(R.id.iv_line3);
        ivLine4 = findViewById(R.id.iv_line4);
        ivLine5 = findViewById(R.id.iv_line5);
        ivLine6 = findViewById(R.id.iv_line6);
        ivTitle1 = findViewById(R.id.iv_title1);
        ivTitle2 = findViewById(R.id.iv_title2);
        ivTitle3 = findViewById(R.id.iv_title3);
        ivTitle4 = findViewById(R.id.iv_title4);
        ivTitle5 = findViewById(R.id.iv_title5);
    }

}
