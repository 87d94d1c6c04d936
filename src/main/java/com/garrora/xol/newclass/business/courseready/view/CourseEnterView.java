/*
 * Shows the time left before class, an optional countdown and the enter-classroom button for the
 * course-readiness screen. initView inflates the phone or pad layout, reads the courseware time
 * limit from server config and then starts CourseReadyDateHelper. The helper calls
 * onShowTimeResult with the time text, an enabled flag, the milliseconds left and a countdown
 * text. When a CourseReadyTaskViewModel has been bound, that callback mixes in the courseware and
 * video check results before updating the text, enabled state and button style.
 * setGotoClassPassAllStatus stores the flag the styling reads, and the helper is released on
 * detach.
 */
package com.garrora.xol.newclass.business.courseready.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.CourseReadyDateHelper;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.garrora.xol.newclass.business.courseready.viewmodel.CourseReadyTaskViewModel;

/**
 * 课件检测view
 */
public class CourseEnterView extends RelativeLayout {
    /**
     * Written only by setGotoClassPassAllStatus and read by setEnterClassUI, so a later tick can
     * restore the yellow style after a pass is reported.
     */
    private boolean isAllPass = false;//课件检测是否是全部通过
    private TextView mTvShowTime;//时间
    private TextView mTvEnterClass;//进教室button
    private ProgressBar mPbLoading;//进行中pg
    private ImageView mTvDown;
    private TextView mTvCount;
    private CourseReadyDateHelper courseReadyDateHelper;//上课时间暂停辅助类
    private CourseReadyTaskViewModel mCourseReadyTaskViewModel;
    private String btnName;// button 上的文字
    /**
     * Milliseconds before class within which a failed check switches the button to the download
     * prompt; initView may replace it with the server value, or set it to 0 when that value cannot
     * be read.
     */
    private long TIME_LIMIT = 5 * 60 * 1000;//ppt分享进教室时间限制  300000
    /**
     * Upper edge of the window (30 min = 1800000 ms) in which the button can be enabled early when
     * checks pass or nothing is downloaded.
     */
    private long TIME_LIMIT_30 = 30 * 60 * 1000;//不下载 可以进教室的临界时间 1800000
    /**
     * Last time value passed to onShowTimeResult; it stays 0 until the first tick, so
     * isPassTimeLimit returns true before then.
     */
    private long mDiffTime;//倒计时距离开课的时间


    public CourseEnterView(Context context) {
        super(context);
        initView(context);
    }

    public CourseEnterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseEnterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void bindViewModel(CourseReadyTaskViewModel courseReadyTaskViewModel) {
        this.mCourseReadyTaskViewModel = courseReadyTaskViewModel;
    }

    private void initView(Context context) {

        View inflate;

        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            inflate = View.inflate(getContext(), R.layout.online_xolsc_phone_view_course_enter, null);
        } else {
            inflate = View.inflate(getContext(), R.layout.online_xolsc_pad_view_course_enter, null);
        }

        //初始化进教室相关时间参数
        try {
            // The server value is in minutes: for example "10" gives 10 * 60 * 1000 = 600000 ms,
            // while 0 or a negative value keeps the default 300000.
            int limitMin = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mClassConfig.courseReady.coursewareLimitTime);
            if (limitMin > 0) {
                TIME_LIMIT = limitMin * 60 * 1000;
            }
        } catch (Exception e) {
            // A missing config object or a non-numeric string ends up here.
            e.printStackTrace();
            //如果服务器配置解析错误，无限制
            TIME_LIMIT = 0;
        }
        addView(inflate);

        mTvShowTime = this.findViewById(R.id.tv_csready_enter_text);
        mTvEnterClass = this.findViewById(R.id.tv_csready_enter);
        mPbLoading = findViewById(R.id.pb_csready_loading);
        mTvCount = findViewById(R.id.tv_count);
        mTvDown = findViewById(R.id.tv_down);
        // Must come after TIME_LIMIT is final for this instance, because the helper receives the
        // value once at construction.
        courseReadyDateHelper = new CourseReadyDateHelper(TIME_LIMIT, this::onShowTimeResult);
        courseReadyDateHelper.dealClassDate();

    }

    public TextView getEnterClassView() {
        return mTvEnterClass;
    }

    /**
     * 定时器返回的结果
     *
     * @param formatShowTime
     * @param needCloudControl
     * @param time
     */
    private void onShowTimeResult(String formatShowTime, boolean needCloudControl, long time, String formatCountTime) {
        // Reset on every tick, so the download label from an earlier tick does not stick once the
        // checks pass again.
        btnName = getContext().getString(R.string.online_course_ready_goclass_name);
        // Stored before the view model check, so isPassTimeLimit stays current even when no view
        // model is bound.
        mDiffTime = time;
        if (null != mCourseReadyTaskViewModel) {
            CheckResult courseWareCheckResult = mCourseReadyTaskViewModel.getCourseWareLiveData().getValue();
            CheckResult videoCheckResult = mCourseReadyTaskViewModel.getVideoLiveData().getValue();

            // With a bound view model but no courseware result yet, this tick changes nothing on
            // screen and the previous text and state remain.
            if (null != courseWareCheckResult) {
                try {
                    //1.获取云控配置
                    boolean isForce = AppGlobal.getInstance().getServerConfig().mClassConfig.courseReady.coursewareDownloadConfig.forceLives
                            .contains(AppGlobal.getInstance().getmLiveInfo().liveId);
                    //2.ppt是否下载
                    boolean isPPTExist = courseWareCheckResult.courseWareResult.exist;
                    //3.ppt是否通过
                    boolean isPPTPass = !(false == courseWareCheckResult.courseWareResult.isPass());


                    boolean isVideoExist = false;
                    boolean isVideoPass = false;
                    // Video results only count in a study room and when a result exists; otherwise
                    // video is treated as absent and passing.
                    if (AppGlobal.getInstance().isStudyRoom() && null != videoCheckResult && null != videoCheckResult.videoWareResult) {
                        isVideoExist = videoCheckResult.videoWareResult.exist;
                        isVideoPass = videoCheckResult.videoWareResult.isPass();//音视频是否通过
                    } else {
                        //没有检测音视频，则视为音视频不存在
                        isVideoExist = false;
                        isVideoPass = true;
                    }
                    //课件或者音视频没有下载的，则不用判断检测失败就不让进教室
                    if (!isPPTExist) {
                        isPPTPass = true;
                    }

                    if (!isVideoExist) {
                        isVideoPass = true;
                    }

                    //可以点击的时间限制
                    if (time < TIME_LIMIT_30 && time > TIME_LIMIT) {
                        if (!isVideoExist && !isPPTExist) {
                            formatShowTime = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_four_String);
                            needCloudControl = true;
                            formatCountTime = "";
                        } else {
                            if (isPPTPass && isVideoPass) {
                                formatShowTime = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_three_String);
                                needCloudControl = true;
                                formatCountTime = "";
                            }
                        }

                    } else if (time <= TIME_LIMIT && (isPPTPass == false || isVideoPass == false)) { //临近上课且检测未通过

                        formatShowTime = AppGlobal.application.getResources().getString(R.string.online_course_ready_goclass_eight_string);
                        needCloudControl = true;
                        formatCountTime = "";
                        btnName = getContext().getString(R.string.online_course_ready_goclass_download_name);

                    }
                    //设置button ui和音视频ui
                    setEnterNoCloudControl(formatShowTime, needCloudControl, formatCountTime);
                    // Under forced download, only downloaded courseware that failed its check
                    // leads to the false call.
                    if (isForce) {
                        if (isPPTExist && isPPTPass == false) {

                            setEnterClassUI(false);
                        } else {
                            setEnterClassUI(true);

                        }

                    } else {
                        setEnterClassUI(true);

                    }


                } catch (Exception e) {
                    //设置button ui和音视频ui
                    setEnterNoCloudControl(formatShowTime, needCloudControl, formatCountTime);
                    setEnterClassUI(true);
                }

            }

        } else {
            // Without a view model the helper's values are shown unchanged.
            setEnterNoCloudControl(formatShowTime, needCloudControl, formatCountTime);
        }

    }

    /**
     * 设置进教室button的颜色
     *
     * @param canEnterClass
     */
    private void setEnterClassUI(boolean canEnterClass) {
        // The style is chosen from isAllPass and whether the button is enabled; yellow is applied
        // only when both hold, and otherwise the default selectors are restored.
        if (isAllPass) {
            //button可点击时设置黄色样式
            if (mTvEnterClass.isEnabled()) {
                setGotoClassYellowUI();

            }
        } else {
            //恢复默认button样式
            mTvEnterClass.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.online_xolsc_selector_ready_btn));
            mTvEnterClass.setTextColor(ContextCompat.getColorStateList(getContext(), R.drawable.online_xolsc_selector_ready_btn_color));

        }
    }

    /**
     * 设置时间、button文字和可点击状态
     *
     * @param formatShowTime   时间
     * @param needCloudControl button是否可点击
     */
    private void setEnterNoCloudControl(String formatShowTime, boolean needCloudControl ,String formatCountTime) {
        // needCloudControl controls both clickable and enabled, and the label comes from btnName
        // as set in the current tick.
        mTvShowTime.setText(formatShowTime);
        mTvEnterClass.setClickable(needCloudControl);
        mTvEnterClass.setEnabled(needCloudControl);
        mTvEnterClass.setText(btnName);
        // An empty or null countdown text hides both the count and the down icon together.
        if (TextUtils.isEmpty(formatCountTime)) {
            mTvCount.setVisibility(GONE);
            mTvDown.setVisibility(GONE);
        } else {
            mTvCount.setVisibility(VISIBLE);
            mTvDown.setVisibility(VISIBLE);
            mTvCount.setText(formatCountTime);
        }
    }

    /**
     * 进教室是否需要显示加载中，根据传进来的参数，显示loading
     *
     * @param showLoading
     */
    public void showLoading(boolean showLoading) {
        // Loading clears the label and blocks clicks without touching enabled; hiding it restores
        // the btnName from the last tick.
        mPbLoading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        mTvEnterClass.setText(showLoading ? "" : btnName);
        mTvEnterClass.setClickable(showLoading ? false : true);

    }

    /**
     * 设置检测是否通过
     *
     * @param passAll
     */
    public void setGotoClassPassAllStatus(boolean passAll) {
        // Stored so that later ticks, through setEnterClassUI, keep the same style choice.
        isAllPass = passAll;
        if (passAll) {
            //button可点击时设置黄色样式
            if (mTvEnterClass.isEnabled()) {
                setGotoClassYellowUI();

            }

        } else {
            //恢复默认button样式
            mTvEnterClass.setTextColor(ContextCompat.getColorStateList(getContext(), R.drawable.online_xolsc_selector_ready_btn_color));
            mTvEnterClass.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.online_xolsc_selector_ready_btn));
        }

    }

    /**
     * 设置黄色按钮样式
     */
    private void setGotoClassYellowUI() {
        mTvEnterClass.setTextColor(ContextCompat.getColor(getContext(), R.color.online_xolsc_513822));
        mTvEnterClass.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.online_xolsc_shape_radius_26_ffd237));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the helper built in initView when the view leaves the window.
        courseReadyDateHelper.release();
    }

    /**
     * True once the last reported time is at or below the limit. For example, 240000 against
     * 300000 gives true. The two values are logged before comparing.
     */
    public boolean isPassTimeLimit() {
        aliyunLog("距离上课时间：" +  mDiffTime + "--TIME_LIMIT：" + TIME_LIMIT );
        return mDiffTime <= TIME_LIMIT ;
    }


    public void aliyunLog(String msg){
        // Logged under module CourseEnterView and submodule isPassTimeLimit.
        AliyunLogManager.logger().addMainModule("CourseEnterView").addSubModule("isPassTimeLimit").addObjContent(msg).log();
    }
}
