/*
 * Right-side panel that, on request, sets its right margin and a width-to-height ratio chosen by
 * device type. initView and the initStructure callback are empty.
 */
package com.garrora.saas.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.xes.app.common.utils.AppConfigManager;

public class RightAreaView extends ConstraintLayout implements SmallTeacherViewInitStructureListener {
    public RightAreaView(Context context) {
        super(context);
        initView();
    }

    public RightAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RightAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }


    /**
     * 动态重新设置右侧区域
     *
     * @param rightRight 右边安全边框,不大于0不设置
     */
    public void updateRightView(int rightRight) {
        // land is true when the device type is PHONE.
        boolean land = AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);
        // A value of zero or less leaves the layout untouched. The ratio uses ConstraintLayout's
        // width:height form, 158:330 on phones and 212:591 otherwise, and takes effect only on a
        // side sized as match-constraint.
        if (rightRight > 0) {//手机:158:330 平板:212:591
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
            layoutParams.rightMargin = rightRight;
            layoutParams.dimensionRatio = land ? "158:330" : "212:591";
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void initStructure() {

    }
}
