/*
 * Safety-area container sized from a rectangle the caller supplies and pushed down from the top by
 * a margin that depends on device type. Its parent must be a ConstraintLayout for the
 * layout-params cast to succeed.
 */
package com.garrora.saas.base.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

public class SafetyAreaView extends ConstraintLayout {

    public SafetyAreaView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SafetyAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SafetyAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    public void updateSafetyAreaRectF(RectF safetyAreaRectF) {
        if (safetyAreaRectF != null) {
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            // For example, a rectangle 0..1000 wide and 0..560 tall gives 1000 by 560 pixels; a
            // null rectangle changes nothing.
            layoutParams.width = (int) (safetyAreaRectF.right - safetyAreaRectF.left);
            layoutParams.height = (int) (safetyAreaRectF.bottom - safetyAreaRectF.top);
            boolean land = (AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE));
            // The margin is 36 dp on phones and 48 dp otherwise, converted to pixels for the
            // current density. ConstraintLayout applies it only if the view has a top constraint,
            // which this method does not set.
            layoutParams.topMargin = ScreenUtil.dip2px(getContext(), land ? 36.0F : 48.0F);//手机顶部距离36dp，平板顶部距离48dp
            setLayoutParams(layoutParams);
        }
    }
}
