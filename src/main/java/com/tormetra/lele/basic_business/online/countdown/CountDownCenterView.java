/*
 * Shows the countdown as large centered text only. Each tick and each external time change
 * rewrites the text from the remaining milliseconds via DateUtil.timeFormat4, and release shows
 * the zero value. The warning threshold is passed in but ignored, so the text never changes color,
 * and pause/resume needs no handling here.
 */
package com.tormetra.lele.basic_business.online.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

/**
 * Description:居中显示的倒计时
 */
public class CountDownCenterView extends AbsCountDownView {

    private TextView mTimer;

    public CountDownCenterView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * The background image is set only when AppGlobal reports isEnlightenmentMiddle. Text size is
     * 78 on phones and 126 otherwise, scaled through LayerSizeAdapterUtil.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lele_count_down_timer_center_layout, this, true);
        mTimer = view.findViewById(R.id.tv_timer);
        if (AppGlobal.getInstance().isEnlightenmentMiddle()) {
            ImageManager.getInstance(getContext()).setCompressBackground(view, R.drawable.lele_count_down_timer_center_background, 1);
        }
        int textSizeDp = AppGlobal.getInstance().isPhoneDevice() ? 78 : 126;
        mTimer.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(textSizeDp));
    }

    @Override
    protected void handleRelease() {
        if (mTimer != null) {
            mTimer.setText(DateUtil.timeFormat4(0));
        }
    }

    @Override
    protected void handlePauseAndStart(boolean isStart) {

    }

    @Override
    protected void handleStart(boolean isRevert) {
        // Only makes the text visible; its content is first filled by the first tick.
        mTimer.setVisibility(VISIBLE);
    }

    @Override
    protected void handleUpdate(long msTime, long waringTime) {
        mTimer.setText(DateUtil.timeFormat4(msTime));
    }

    @Override
    protected void handleCountDownTime(long msTime, long waringTime) {
        mTimer.setText(DateUtil.timeFormat4(msTime));
    }


}
