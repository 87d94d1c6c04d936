/*
 * Seat tile view that inflates its own layout into itself and exposes two frame containers, one
 * for the live RTC picture and one for recorded video, along with a student name label and a
 * streaming badge. Margins and text size are scaled once at construction through
 * LayerSizeAdapterUtil, with smaller values on phones than on other devices.
 */
package com.tormetra.lele.ai.expression.seats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

public class AISeatItemView extends ConstraintLayout {

    /**
     * RTC 视频画面
     */
    private FrameLayout mRtcVideo;

    /**
     * 录像视频画面
     */
    private FrameLayout mRecordVideo;

    /**
     * 学生昵称
     */
    private TextView mStuName;

    /**
     * 学生推流视频角标
     */
    private ImageView mRtcRecoding;

    /**
     * Every constructor chains to the three-argument one, so initView runs exactly once whichever
     * constructor is used.
     */
    public AISeatItemView(@NonNull Context context) {
        this(context, null);
    }

    public AISeatItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AISeatItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children are added to this view and groupView is
        // this view itself.
        View groupView = LayoutInflater.from(getContext()).inflate(R.layout.lele_ai_express_seat_item_view, this, true);
        mRtcVideo = groupView.findViewById(R.id.ai_express_rtc_video);
        mRtcRecoding = groupView.findViewById(R.id.ai_express_rtc_recoding);
        // The badge starts hidden and only shows after setRtcRecodingViewVisible(true).
        mRtcRecoding.setVisibility(GONE);
        mRecordVideo = groupView.findViewById(R.id.ai_express_record_video);
        // The badge inset is 4 scaled units on phones and 6 otherwise; the cast to int truncates
        // the scaled pixel value.
        int padding = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 4 : 6);
        // The cast needs the badge's params to be ConstraintLayout.LayoutParams, or it throws
        // ClassCastException.
        LayoutParams params = (LayoutParams) mRtcRecoding.getLayoutParams();
        params.topMargin = padding;
        params.rightMargin = padding;
        mRtcRecoding.setLayoutParams(params);

        mStuName = groupView.findViewById(R.id.ai_express_tv_stu_name);
        int textSize = (int) LayerSizeAdapterUtil.getInstance().getRatioTextPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 14);
        // The scaled value goes to setTextSize(float), which reads it in scaled-pixel units.
        mStuName.setTextSize(textSize);
        LayoutParams textParams = (LayoutParams) mStuName.getLayoutParams();
        // One scaled value of 6 serves as both the left and the bottom margin of the name.
        int bottomMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(6);
        textParams.leftMargin = bottomMargin;
        textParams.bottomMargin = bottomMargin;
        mStuName.setLayoutParams(textParams);
    }


    public FrameLayout getRtcVideo() {
        return mRtcVideo;
    }

    public FrameLayout getRecordVideo() {
        return mRecordVideo;
    }

    public void setStuName(String stuName) {
        AiExpressionLog.logD("AISeatItemView", "userName ===== " + stuName);
        mStuName.setText(stuName);
    }

    public void setRtcRecodingViewVisible(boolean visible) {
        mRtcRecoding.setVisibility(visible ? VISIBLE : GONE);
    }
}
