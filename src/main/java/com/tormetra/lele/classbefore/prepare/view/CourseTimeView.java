/*
 * Shows the time text and tip produced by CourseReadyDateHelper, which calls back into
 * onShowTimeResult. Each callback updates both labels and pushes the time difference into the
 * bound PrepareViewModel, plus "00:00" when the text reaches that value. dealResumeClassDate and
 * dealPauseClassDate start and stop the helper's subscription, both driven by
 * CourseTimeLifecycleObserver. The subscription is also stopped when the view is detached. On pads
 * the text size is scaled to the view's width after layout.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.model.logic.CourseReadyDateHelper;
import com.tormetra.lele.classbefore.prepare.viewModel.PrepareViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class CourseTimeView extends ConstraintLayout implements LifecycleObserver {

    private Activity mActivity;

    private Context mContext;

    private boolean isAllPass = false;
    private TextView mTvShowTime;
    private TextView mTvShowTip;

    /**
     * Optional: callbacks that arrive before bindViewModel only update the labels.
     */
    private PrepareViewModel mCourseReadyTaskViewModel;

    /**
     * 6 * 60 * 1000 = 360,000 ms, which is six minutes.
     */
    private long TIME_LIMIT = 6 * 60 * 1000;
    private long mDiffTime;
    private boolean isThreeLIMIT = false;

    private CourseReadyDateHelper courseReadyDateHelper;


    public CourseTimeView(Context context) {
        super(context);
        initView(context);
    }

    public CourseTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void bindViewModel(PrepareViewModel courseReadyTaskViewModel) {
        mCourseReadyTaskViewModel = courseReadyTaskViewModel;
    }

    private void initView(Context context) {
        mContext = context;
        View view;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            // The layout is inflated without attaching and then added, so findViewById on this
            // view finds the labels inside the added child.
            view = LayoutInflater.from(getContext()).inflate(R.layout.lele_phone_view_course_time, this, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.lele_pad_view_course_time, this, false);
        }
        addView(view);

        mTvShowTime = (TextView) findViewById(R.id.tv_csready_time);
        mTvShowTip = (TextView) findViewById(R.id.tv_csready_tip);


        // The helper reports through a method reference, so each of its results lands in
        // onShowTimeResult.
        courseReadyDateHelper = new CourseReadyDateHelper(this::onShowTimeResult);

        if (!AppGlobal.getInstance().isPhoneDevice()) {
            // Posted because the width is zero until layout. The scale is the width divided by 88
            // dp, so a view 176 dp wide gives 2 and sets the labels to 40 sp and 24 sp.
            post(() -> {
                float scale = getWidth() * 1.0f / DensityUtil.dip2px(getContext(), 88f);
                setTextSize(scale);
            });
        }

    }

    /**
     * Starts the helper's subscription; dealPauseClassDate clears it again.
     */
    public void dealResumeClassDate() {
        if (null != courseReadyDateHelper) {
            courseReadyDateHelper.addDisposable();
        }
    }

    public void dealPauseClassDate() {
        if (null != courseReadyDateHelper) {
            courseReadyDateHelper.clearDisposable();
        }
    }


    private void onShowTimeResult(String timeTest, String tip, boolean goToEnable, long diffTime, boolean isThreeMinute) {
        this.mDiffTime = diffTime;
        this.isThreeLIMIT = isThreeMinute;
        setEnterNoCloudControl(timeTest, tip, goToEnable);
        LogUtil.d("CourseReadyDateHelper", "timeTest: " + timeTest);

        // diffTime is pushed on every callback, but classTime only when the text equals "00:00".
        // Nothing is written while no view model is bound.
        if (null != mCourseReadyTaskViewModel) {
            mCourseReadyTaskViewModel.getDiffTime().setValue(mDiffTime);
        }

        if (null != mCourseReadyTaskViewModel) {
            if ("00:00".equals(timeTest)) {
                mCourseReadyTaskViewModel.getClassTime().setValue("00:00");
            }
        }
    }

    private void setEnterNoCloudControl(String timeTest, String tip, boolean isNoCloudControl) {
        mTvShowTime.setText(timeTest);
        mTvShowTip.setText(tip);
    }


    /**
     * The base sizes of 20 sp and 12 sp are multiplied by the same factor, which keeps the two
     * labels in proportion.
     */
    public void setTextSize(float scale) {
        mTvShowTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20 * scale);
        mTvShowTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the helper when the view leaves the window; a later resume can subscribe again.
        if (null != courseReadyDateHelper) {
            courseReadyDateHelper.clearDisposable();
        }
    }
}
