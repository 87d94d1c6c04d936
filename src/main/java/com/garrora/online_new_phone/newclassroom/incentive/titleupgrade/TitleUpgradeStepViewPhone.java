/*
 * Phone version of the title upgrade step strip. initView inflates the phone layout into this
 * view. It then binds six line images and five title images into fields inherited from the base
 * view.
 */
package com.garrora.online_new_phone.newclassroom.incentive.titleupgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.online.incentive.newclass.titleupgrade.view.TitleUpgradeStepView;

public class TitleUpgradeStepViewPhone extends TitleUpgradeStepView {
    public TitleUpgradeStepViewPhone(@NonNull Context context) {
        super(context);
    }

    public TitleUpgradeStepViewPhone(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleUpgradeStepViewPhone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Because attachToRoot is true, the layout is added as children of this view, and inflate
        // returns this view itself, not the layout's top element.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_view_incentive_title_step_phone, this, true);
        // These lookups only find their ids after the inflation above. If that call were moved
        // below them, every field would be null.
        ivLine1 = (ImageView) findViewById(R.id.iv_line1);
        ivLine2 = (ImageView) findViewById(R.id.iv_line2);
        ivLine3 = (ImageView) findViewById(R.id.iv_line3);
        ivLine4 = (ImageView) findViewById(R.id.iv_line4);
        ivLine5 = (ImageView) findViewById(R.id.iv_line5);
        ivLine6 = (ImageView) findViewById(R.id.iv_line6);
        ivTitle1 = (ImageView) findViewById(R.id.iv_title1);
        ivTitle2 = (ImageView) findViewById(R.id.iv_title2);
        ivTitle3 = (ImageView) findViewById(R.id.iv_title3);
        ivTitle4 = (ImageView) findViewById(R.id.iv_title4);
        // Five titles and six lines are bound. Every id must exist in the phone layout, or its
        // field stays null.
        ivTitle5 = (ImageView) findViewById(R.id.iv_title5);
    }
}
