/*
 * Shows the teacher's lecture stream in a small class and reports its state to the rest of the
 * screen. Player configuration and player status arrive from LectureLiveViewModel. Each status is
 * mapped to a cover image, a title, optional detail text, a countdown or a spinner, and to a value
 * on the "live_stream_state" bus channel. Commands on the "course_rtmp_action" channel swap
 * between an RTC pull of one user into rtcView and the RTMP player in teacherLive. An RTC switch
 * only completes when that user's first frame renders, and the flags isRtc and isSwitchRtcCommand
 * track the handover. configLiveStatus uses lectureLiveViewModel without a null check, so
 * initViewModel must run before onViewCreated reaches initView.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model.PlayerConfig;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.ELectureLiveStatus;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveCallbackInfo;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.subview.CatonPromptsView;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.viewmodel.LectureLiveViewModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model.RtcAndRtmpSwitchAction;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model.SuperConnectMicrophoneTrackLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model.TeacherStreamBundle;
import com.garrora.xol.newclass.databinding.OnlineXolscBusinessFragmentSmallClassLectureliveBinding;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.live.LiveManager;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.cytato.livecore.model.WcrUser;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲课直播Fragment
 */

public class LectureLiveFragment extends BaseFragment<OnlineXolscBusinessFragmentSmallClassLectureliveBinding,
        LectureLiveViewModel> {

    /**
     * Upper bound of the pre-class countdown: 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
     */
    private static final int MAX_COUNTDOWN_TIME_DURATION = 30 * 60 * 1000;
    /**
     * Not assigned in this class. The "auto" branch of manualwitchLine dereferences it, so it must
     * be non-null before an automatic line-switch status arrives.
     */
    protected BaseClassVM vm;

    public static final String TAG = "LectureLiveFragment";

    /**
     * Render surface for the RTMP player, given to configPlayer and updatePlayerView. It is hidden
     * while RTC video is shown.
     */
    private SurfaceView teacherLive;
    //课程状态View
    private View mCoverView;
    /**
     * Title under the cover image. configLiveStatus resets it on every status update.
     */
    private TextView mTextView;
    /**
     * Network-advice text, shown only for the connect-failed status.
     */
    private TextView mDetailTextView;
    /**
     * Toast-style label shown on the first frame and hidden by LiveHandler 2 s later.
     */
    private TextView mToastTextView;
    /**
     * Spinner shown when buffering starts; every updateStatus call hides it again.
     */
    private ProgressBar refreshView;

    private ImageView mImageView;
    /**
     * Reload button, shown for connect errors. A tap re-requests the teacher info.
     */
    private Button mRefreshBtn;
    /**
     * Countdown label, visible only while the configured start time is in the future.
     */
    private TextView mCountDown;
    /**
     * Non-null once a countdown has been created. dealCountDown therefore builds at most one
     * timer, and onDestroy cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * Posted 500 ms after the countdown ends; onDestroy removes it if it is still pending.
     */
    private Runnable runnable;

    private LectureLiveViewModel lectureLiveViewModel;
    /**
     * Connecting indicator, shown only for the connecting status.
     */
    private View mRefreshView;
    /**
     * True only after an RTC first frame is accepted, and reset by an RTMP command. While it is
     * true, updateStatus ignores player statuses and getLines reports one fixed line.
     */
    private boolean isRtc = false;
    //是否是收到rtc的指令
    private boolean isSwitchRtcCommand = false;

    protected SystemHintManager mSystemHintManager;
    /**
     * Sync-clock time of the last serious-buffer popup; -1 means the popup has not been shown yet.
     * configLiveStatus declares a local variable of the same name and does not touch this field.
     */
    private long currentTime = -1;
    //严重缓冲提示弹窗
    private PopupViewImpl popupViewImplSeriousBuffer = null;

    /**
     * Line list cached by getLines. changeLine reads it only for the toast's line name, so it
     * holds whatever the last getLines call returned.
     */
    private List<LectureLiveViewBundle> lineList;
    private Handler handler;

    /**
     * Latest switch command. Both stream listeners compare its WcrUser id with the user in each
     * callback and report results through its callback.
     */
    private RtcAndRtmpSwitchAction mRtcAndRtmpSwitchAction;
    /**
     * Delayed RTMP stop scheduled after an RTC first frame. An RTMP command within the 500 ms
     * delay cancels it.
     */
    private Runnable stopRtmprunnable;
    private FrameLayout rtcView;
    /**
     * When true, suppresses the serious-buffer popup, its toast, and the line-switch toasts.
     */
    private boolean isInteract = false;

    @Override
    protected void initData() {
        // The handler must exist before any status arrives, because the first-frame status posts
        // its toast-hide message here.
        handler = new LiveHandler(this);
        //动态获取语音模式
        dealLiveVoiceMode();
        dealLiveChangeRtcStream();
        if(lectureLiveViewModel != null) {
            // LiveData hands its latest value to an observer once the owner is active, so a value
            // produced by this request before the observers below are attached is still delivered.
            lectureLiveViewModel.getTeatcherInfo();
            // Each non-null configuration sets up the shared player, drawing into teacherLive.
            lectureLiveViewModel.getPlayerConfigMutableLiveData().observe(this, new Observer<PlayerConfig>() {
                @Override
                public void onChanged(@Nullable PlayerConfig playerConfig) {
                    if (playerConfig != null) {
                        // 配置播放器
                        LiveManager.getInstance()
                                .configPlayer(
                                        playerConfig.getUserId(),
                                        playerConfig.getTeacherId(),
                                        "109",
                                        playerConfig.getRoomId(),
                                        teacherLive, playerConfig.getInstuId(),
                                        playerConfig.getLineInfos(), playerConfig.getLiveManagerCallBack());
                    }
                }
            });
            // Forwards every non-null status to updateStatus, which ignores it while RTC video is
            // active.
            lectureLiveViewModel.getLectureLiveCallbackInfoMutableLiveData().observe(this, new Observer<LectureLiveCallbackInfo>() {
                @Override
                public void onChanged(@Nullable LectureLiveCallbackInfo tsLiveCallbackInfo) {
                    if (tsLiveCallbackInfo != null) {
                        updateStatus(tsLiveCallbackInfo.liveStatus);
                    }
                }
            });
        }
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment. init is called every time this method runs,
        // even when the provider returns an existing instance.
        lectureLiveViewModel = ViewModelProviders.of(this).get(LectureLiveViewModel.class);
        lectureLiveViewModel.init();
    }

    @Override
    protected OnlineXolscBusinessFragmentSmallClassLectureliveBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the framework attaches the returned root to the container.
        return OnlineXolscBusinessFragmentSmallClassLectureliveBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first, so the view fields are already bound when super.onViewCreated runs.
        initView();
        super.onViewCreated(view, savedInstanceState);
    }


    private void initView() {
        // With no activity, nothing is bound and no hint manager is created.
        if (getActivity() == null) {
            return;
        }
        mToastTextView = binding.tvToast;
        mToastTextView.setVisibility(View.GONE);
        refreshView = binding.refreshLoadingView;
        teacherLive = binding.contentView;
        rtcView = binding.rtcView;
        mCoverView = binding.corverView;
        mImageView = binding.titleImage;
        mTextView = binding.contentText;
        mCountDown = binding.countDown;
        mDetailTextView = binding.detailContentText;
        mRefreshBtn = binding.reloadBtn;
        mRefreshView = binding.refreshLoading;
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                aliyunLog("mRefreshBtn.setOnClickListener", "点击刷新");
                lectureLiveViewModel.getTeatcherInfo();
            }
        });
        // Hint manager attached to the activity's content view, so toasts and popups overlay the
        // whole screen.
        mSystemHintManager =  new SystemHintManager(getActivity().getWindow().getDecorView().findViewById
                (android.R.id.content));
        // Sets the initial cover image, title and bus state before any player status arrives.
        configLiveStatus();
    }


    /**
     * Counts down to the configured start time, capped at 30 minutes, ticking every second. For
     * example, a start 45 minutes away gives a 1,800,000 ms timer, and one 10 minutes away gives
     * 600,000 ms. The only caller runs it when the live info is non-null and the start time is
     * later than now, so the duration is positive.
     */
    private void dealCountDown() {
        long countDownDuration = (AppGlobal.getInstance().getmLiveInfo()
                .liveStarttime - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        //只展示半个小时的倒计时
        if (countDownDuration > MAX_COUNTDOWN_TIME_DURATION) {
            countDownDuration = MAX_COUNTDOWN_TIME_DURATION;
        }

        // Later calls from configLiveStatus, which runs on every status update, neither restart
        // nor duplicate the timer.
        if (mTimer != null) return;
        // On completion, writes "start" into the global class status and hides the countdown.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (mCountDown != null) {
                    ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                    classStatusAndConf.classStatus.liveStatus = "start";
                    AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                    mCountDown.setVisibility(View.GONE);
                }
            }
        };
        mTimer = new CountDownTimer(countDownDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against ticks arriving after the fragment is detached, because getString
                // inside getCountDownText needs a context.
                if (mCountDown != null && isAdded()) {
                    mCountDown.setText(Html.fromHtml(getCountDownText(millisUntilFinished)));
                }

            }

            @Override
            public void onFinish() {
                if (runnable != null) {
                    // The end-of-countdown work is delayed by 500 ms and posted through the
                    // label's view queue; onDestroy removes it.
                    mCountDown.postDelayed(runnable, 500);
                }
            }
        };
        mTimer.start();

    }

    /**
     * Splits the remaining whole seconds into minutes and seconds. For example, 125,400 ms gives
     * 125 s, which becomes "2" minutes and "5" seconds; seconds are not zero-padded. The numbers
     * are wrapped in a font-color tag for Html.fromHtml.
     */
    private String getCountDownText(long millisUntilFinished) {
        int value = (int) (millisUntilFinished / 1000);
        String minuteStr = String.valueOf(value / 60);
        String secondStr = String.valueOf(value % 60);
        return getString(R.string.online_business_class_teacher_live_countdown_text) +
                "<font color='#0099EE'>" + minuteStr
                + getString(R.string.online_business_class_teacher_live_countdown_min) + secondStr +
                getString(R.string.online_business_class_teacher_live_countdown_second) + "</font>";
    }

    public void updateTeacherLive() {
        LiveManager.getInstance().updatePlayerView(teacherLive, 0);
    }

    /**
     * Picks the resting cover in this order: a future start time gives the before image, the
     * countdown and UNSTART. Otherwise push state 0 gives UNSTART, 2 gives the finished image and
     * END, and any other value gives the in-class text and LOADING. Example: start time already
     * passed and state 1 gives LOADING. When the live info is null, liveStartTime stays 0 and the
     * first branch is skipped.
     */
    private void configLiveStatus() {
        int teacherFlowState = lectureLiveViewModel.getTeacherPushflowState();
        long liveStartTime = 0;
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            liveStartTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
        }
        long currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        aliyunLog("configLiveStatus", "teacherFlowState " + teacherFlowState + " + teacherFlowState " +
                " liveStartTime " + liveStartTime + " currentTime " + currentTime);
        if (AppGlobal.getInstance().getmLiveInfo() != null && liveStartTime > currentTime) {
            mImageView.setImageResource(R.drawable.online_business_image_class_lecture_before);
            mTextView.setText(R.string.online_business_class_lecture_before1);
            mCountDown.setVisibility(View.VISIBLE);
            dealCountDown();
            LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class)
                    .setValue(LectureLiveStateBundle.UNSTART);
        } else if (teacherFlowState == 0) {
            mImageView.setImageResource(R.drawable.online_business_image_class_lecture_before);
            mTextView.setText(R.string.online_business_class_lecture_before1);
            LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class)
                    .setValue(LectureLiveStateBundle.UNSTART);
        } else if (teacherFlowState == 2) {
            mImageView.setImageResource(R.drawable.online_business_image_class_lecture_end);
            mTextView.setText(R.string.online_business_class_lecture_finish1);
            LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class)
                    .setValue(LectureLiveStateBundle.END);
        } else {
            mImageView.setImageResource(R.drawable.online_business_image_class_lecture_before);
            mTextView.setText(R.string.online_business_class_lecture_classing);
            LiveDataBus.get().with("live_stream_state", LectureLiveStateBundle.class)
                    .setValue(LectureLiveStateBundle.LOADING);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 切换线路
     *
     * @param index
     */
    public void changeLine(int index) {
        if (lectureLiveViewModel == null) {
            aliyunLog("changeLine", "lectureLiveViewModel==null return");
            return;
        }
        lectureLiveViewModel.changeLineIndex(index);
        if (mSystemHintManager != null&&lineList!=null&&lineList.size()>index&&lineList.get(index)!=null) {
            String lineName = lineList.get(index).lineName;
            mSystemHintManager.showToast("正在切换至"+lineName,2000);
        }
    }

    /**
     * 获取所有线路
     */
    public List<LectureLiveViewBundle> getLines() {
        // In RTC mode the player's lines do not apply. A single selected placeholder line is
        // returned, and the cached lineList is left unchanged.
        if (isRtc) {
            LectureLiveViewBundle bundle = new LectureLiveViewBundle();
            bundle.isSelected = true;
            bundle.lineName = "线路一";
            List<LectureLiveViewBundle> list = new ArrayList<>();
            list.add(bundle);
            return list;
        }
        if(lectureLiveViewModel != null) {
            lineList = lectureLiveViewModel.getLineCount();
        }
        LogUtil.e("获取线路信息"+TAG, ()->"获取线路信息"+(lineList==null?"":lineList.size()));
        return lineList;
    }

    /**
     * 刷新
     */
    public void refreshData() {
        // Re-requests the teacher info and clears the view model's change-line flag.
        aliyunLog("refreshData", "导航栏点击刷新");
        if(lectureLiveViewModel != null) {
            lectureLiveViewModel.getTeatcherInfo();
            lectureLiveViewModel.clearChangeLineFlag();
        }
    }

    /**
     * Hides every overlay, shows the cover unless the player is playing, then reruns
     * configLiveStatus to reset the image, title and a baseline bus state. The switch then
     * overrides these for the specific status. When a case sets "live_stream_state", that value is
     * set after the baseline one. The countdown can stay visible from configLiveStatus unless the
     * case hides it again.
     */
    public void updateStatus(ELectureLiveStatus liveStatus) {
        LogUtil.e(TAG, () -> "调用 updateStatus....... liveStatus == " + liveStatus);
        aliyunLog("updateStatus", liveStatus + " isRtc " + isRtc);
        // Skipped with no view, or while RTC video replaces the player, so RTMP statuses cannot
        // redraw over the RTC view.
        if (getView() == null || isRtc) {
            return;
        }
        mRefreshView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        mDetailTextView.setVisibility(View.GONE);
        mRefreshBtn.setVisibility(View.GONE);
        mCountDown.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
        // 播放器是否正在播放
        if (LiveManager.getInstance().isPlaying()) {
            aliyunLog("updateStatus", "当前正在播放");
            LogUtil.e(TAG, () -> "updateStatus....... 当前正在播放");
            mCoverView.setVisibility(View.GONE);
        } else {
            aliyunLog("updateStatus", "当前没有播放");
            LogUtil.e(TAG, () -> "updateStatus....... 当前没有播放");
            mCoverView.setVisibility(View.VISIBLE);
        }
        configLiveStatus();
        switch (liveStatus) {
            // 首个画面播放成功
            case ELCTURELIVESATUS_FIRST_SHOW_SUCCUSS:
                if (mToastTextView != null) {
                    // The wording depends on whether the view model reports a lecture teacher.
                    mToastTextView.setText(lectureLiveViewModel.isLecture()?
                            "当前为老师播放画面":"当前为辅导老师播放画面");
                    Message message = Message.obtain();
                    message.what = 1;
                    mToastTextView.setVisibility(View.VISIBLE);
                    // LiveHandler handles what == 1 by hiding this label 2 s later.
                    handler.sendMessageDelayed(message, 2000);
                }

                LogUtil.e(TAG, () -> "FIRST_SHOW_SUCCESS");
                mCoverView.setVisibility(View.GONE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.SUCCESS);
                break;
            //播放失败

            case ELCTURELIVESATUS_CONNEC_FAILD:
                // 显示错误图片
                mImageView.setImageResource(R.drawable.online_business_image_class_lecture_error);
                mDetailTextView.setVisibility(View.VISIBLE);
                mCountDown.setVisibility(View.GONE);
                mTextView.setText(R.string.online_business_class_lecture_networkerror_title);
                CharSequence detailText;
                // When customer service is available, the "技术支持" phrase in the advice becomes a
                // tappable link. Otherwise the text points the user to the service icon instead.
                if (CustomServiceManager.getInstance().isCustomServiceOpen) {
                    String hintText;
                    //平板
                    if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
                        hintText = "当前网络环境较差，建议尝试这样解决：\n" +
                                " 1.将平板电脑靠近路由器，确保Wi-Fi信号正常\n" +
                                "2.重新启动路由器，或更换路由器\n如需帮助，可联系技术支持";
                    }//手机
                    else {
                        hintText = "当前网络环境较差，建议尝试这样解决：\n1.检查手机网络连接，确保信号正常\n2.将手机网络连接方式切换为4G或Wi-Fi\n如需帮助，可联系技术支持";
                    }

                    SpannableString spannableString = new SpannableString(hintText);
                    detailText = spannableString;
                    // Both hint texts contain the four-character phrase, so the span from index to
                    // index + 4 covers exactly it.
                    int index = hintText.indexOf("技术支持");
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            MethodAgent.onViewClicked(widget);
                            MethodAgent.visualizedOnViewClicked(widget);
                            // When the tracking switch is on, the tap returns here and the
                            // customer-service screen is not opened.
                            if (MethodAgent.trackSwitch) {
                                return;
                            }
                            if (widget instanceof TextView) {
                                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                            }
                            CustomServiceManager.getInstance().showCustomer(CustomServiceManager.EntryType.VIDEO,
                                    getActivity());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link is drawn without an underline and in its own color.
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#FFA800"));
                        }
                    }, index, index + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    String holderString = null;
                    try {
                        holderString = AppGlobal.getInstance().getServerConfig().mClassConfig.support.content;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
                        detailText = "当前网络环境较差，建议尝试这样解决：\n" + "1.将平板电脑靠近路由器，确保Wi-Fi信号正常\n" + "2.重新启动路由器，或更换路由器\n" + "如需帮助，请点击界面右上角客服图标与我们联系。";
                    } else {
                        detailText = "当前网络环境较差，建议尝试这样解决：\n" + "1.检查手机网络连接，确保信号正常\n" + "2.将手机网络连接方式切换为4G或Wi-Fi\n" + "如需帮助，请点击界面右上角客服图标与我们联系。";
                    }
                }
                // Either a SpannableString or a plain String; both fit the CharSequence.
                mDetailTextView.setText(detailText);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                mDetailTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mRefreshBtn.setVisibility(View.VISIBLE);
                mCoverView.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.ERROR);
                break;
            // Shows the error cover and reload button, but sets no bus value beyond the baseline
            // from configLiveStatus.
            case ELCTURELIVESATUS_CONNEC_ERROR:
                mImageView.setImageResource(R.drawable.online_business_image_class_lecture_error);
                mTextView.setText(R.string.online_business_class_lecture_network_error);
                mRefreshBtn.setVisibility(View.VISIBLE);
                mCoverView.setVisibility(View.VISIBLE);
                mCountDown.setVisibility(View.GONE);
                break;
            case ELCTURELIVESATUS_CONNEC_LOGING:
                // The cover is hidden so the connecting indicator shows over the player area.
                mCoverView.setVisibility(View.GONE);
                mRefreshView.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.CONNECTLOADING);
                break;
            case ELCTURELIVESATUS_CONNEC_SUCCUSS:
                mCoverView.setVisibility(View.GONE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.SUCCESS);
                break;
            case ELCTURELIVESATUS_FINISH_LIVE:
                mRefreshView.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                aliyunLog("updateStatus", "ELCTURELIVESATUS_FINISH_LIVE状态，显示加载中");
                mCoverView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.drawable.online_business_image_class_lecture_end);
                mTextView.setText(R.string.online_business_class_lecture_finish1);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.END);
                break;
            case ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_START:
                refreshView.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.LOADING);
                break;
            case ELCTURELIVESATUS_FINISH_LIVE_BUFFERING_END:
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.SUCCESS);
                break;
            // Shows only the cover; the bus keeps the baseline value from configLiveStatus.
            case ELCTURELIVESATUS_NORMAL:
                aliyunLog("updateStatus", "ELCTURELIVESATUS_NORMAL状态，显示加载中");
                mCoverView.setVisibility(View.VISIBLE);
                break;
            case ELCTURELIVESATUS_AUTOCONNEC_TIMEOUT:
                mImageView.setImageResource(R.drawable.online_business_image_class_lecture_error);
                mTextView.setText(R.string.online_business_class_lecture_network_error);
                mCoverView.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.ERROR);
                break;
            // Nothing beyond the common reset done above the switch.
            case ELCTURELIVESATUS_TEACHER_LIKE_MSG:
                break;
            case ELCTURELIVESATUS_MANUAL_SWITCH_LINE_AUTO:
                manualwitchLine("auto");
                break;
            case ELCTURELIVESATUS_MANUAL_SWITCH_LINE_MANUAL:
                manualwitchLine("manual");
                break;
            case ELCTURELIVESATUS_SHOW_SERIOUS_BUFFER:
                showSeriousBuffer();
                break;
            default:
                // Any status not listed is treated as the end of the live stream on the bus.
                aliyunLog("updateStatus", "default没有匹配状态，显示加载中");
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.END);
                mCoverView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and view model before cancelling this fragment's own timers
        // and messages.
        LiveManager.getInstance().destroy();
        if(lectureLiveViewModel != null) {
            lectureLiveViewModel.destory();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mCountDown != null) {
            mCountDown.removeCallbacks(runnable);
        }
        if (mSystemHintManager != null) {
            mSystemHintManager.release();
        }
        if (handler != null) {
            // Drops the pending toast-hide message so LiveHandler does not run after teardown.
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters the RTC listeners, which may have been registered by an RTC command, and
        // clears any RTMP play listener set by an RTMP command.
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(iPullStreamStatusListener);
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(iLiveRoomStatusListener);
        LiveManager.getInstance().setLivePlayListener(null);
    }

    /**
     * Builds a new prompt view on every call, but shows it at most once per five minutes. The
     * first call shows it and records the time, and later calls show it only when more than
     * 300,000 ms have passed. Example: shown at minute 0, skipped at minute 4, shown at minute 6.
     * Each popup is requested with a 30,000 ms duration.
     */
    public void showSeriousBuffer() {
        if (getContext() == null) {
            return;
        }
        CatonPromptsView catonPromptsView = new CatonPromptsView(getContext());
        if (catonPromptsView.getmImageView() != null) {
            catonPromptsView.getmImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    dismissSeriousBufferHintView();
                }
            });
        }
        if (catonPromptsView.getButton() != null) {
            catonPromptsView.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    // The line switch happens before the isInteract check, so it still runs when
                    // the toast and dismissal are skipped.
                    lectureLiveViewModel.changeLineByCurrentIndex();
                    int currentchangeLineIndex = lectureLiveViewModel.getCurrentchangeLineIndex();
                    String changeLine =  getString(R.string.online_business_toast_change_line_tips)+"线路"+currentchangeLineIndex;
                    if(isInteract){
                        return;
                    }
                    showToast(changeLine);
                    dismissSeriousBufferHintView();
                }
            });
        }
        catonPromptsView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        long nowTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        if(isInteract){
            return;
        }
        // After the first show, currentTime equals the latest sync time, so the five-minute check
        // below cannot show the popup a second time in the same call.
        if (currentTime == -1) {
            popupViewImplSeriousBuffer = mSystemHintManager.showNavSingle(catonPromptsView, 30 * 1000, 500, 41);
            currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        }
        if (nowTime - currentTime > 5 * 60 * 1000) {
            popupViewImplSeriousBuffer = mSystemHintManager.showNavSingle(catonPromptsView, 30 * 1000, 500, 41);
            currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        }
    }

    /**
     * "manual" toasts the line index the view model reports, and -1 means there is nothing to
     * report. "auto" finds the selected line as a 1-based number, toasts it, and publishes the
     * current lines to vm.
     */
    public void manualwitchLine(String status) {
        if(isInteract){
            return;
        }
        if ("manual".equals(status)) {
            int currentchangeLineIndex = lectureLiveViewModel.getCurrentchangeLineIndex();
            if (currentchangeLineIndex == -1) {
                return;
            }
            showToast(getString(R.string.online_business_line_switch_success) + lectureLiveViewModel.getStringLineNum(currentchangeLineIndex));
        } else if ("auto".equals(status)) {
            // Keeps the last selected position plus one, or 0 if none is selected. For example,
            // selections [false, true, false] give 2.
            List<LectureLiveViewBundle> lineCount = lectureLiveViewModel.getLineCount();
            int currentchangeLineIndex = 0;
            for (int i = 0; i < lineCount.size(); i++) {
                if (lineCount.get(i).isSelected) {
                    currentchangeLineIndex = i + 1;
                }
            }
            showToast(getString(R.string.online_business_line_switch_success) + lectureLiveViewModel.getStringLineNum(currentchangeLineIndex));
            // Publishes the refreshed line list. In RTC mode getLines returns the single
            // placeholder line.
            vm.getLinesLiveData().setValue(getLines());
        }
    }

    private void aliyunLog(String operationID, String message) {
        // Prefixes every log operation with TAG so its entries can be told apart from the view
        // model's own.
        LectureLiveViewModel.aliyunLog(TAG + " : " + operationID, message);
    }


    private void showToast(String text) {
        mSystemHintManager.showToast(text, 2000);
    }

    private void dismissSeriousBufferHintView() {
        // Only a popup that is still showing is dismissed; the handle is cleared either way once
        // dismissed.
        if (popupViewImplSeriousBuffer != null && popupViewImplSeriousBuffer.isShow()) {
            mSystemHintManager.dismissView(popupViewImplSeriousBuffer);
            popupViewImplSeriousBuffer = null;
        }
    }

    private void dealLiveVoiceMode(){
        LiveDataBus.get()
                .with("class_stream_set_rtmp_bundle", TeacherStreamBundle.class)
                .observe(this, new Observer<TeacherStreamBundle>() {
                    @Override
                    public void onChanged(@Nullable TeacherStreamBundle teacherStreamBundle) {
                        if(teacherStreamBundle!=null){
                            // The teacher's stream is muted whenever the bundle says it is not
                            // being pulled.
                            LiveManager.getInstance().muteTeacherLive(!teacherStreamBundle.isPull());
                        }
                    }

                });
    }


    /**
     *  rtc和rtmp切换
     **/
    private void dealLiveChangeRtcStream() {
        LiveDataBus.get()
                .with("course_rtmp_action", RtcAndRtmpSwitchAction.class)
                .observe(this, new Observer<RtcAndRtmpSwitchAction>() {
                    @Override
                    public void onChanged(@Nullable RtcAndRtmpSwitchAction rtcAndRtmpSwitchAction) {
                        if (rtcAndRtmpSwitchAction == null) {
                            return;
                        }
                        mRtcAndRtmpSwitchAction = rtcAndRtmpSwitchAction;
                        // ext is cast unconditionally; the listeners below check its type again
                        // before using it.
                        WcrUser wcrUser = (WcrUser) rtcAndRtmpSwitchAction.ext;
                        if (rtcAndRtmpSwitchAction.actionType == RtcAndRtmpSwitchAction.ActionType.RTC) {
                            aliyunLog("dealLiveChangeRtcStream", "RTC ");
                            isSwitchRtcCommand = true;
                            boolean alreadyEnterRoom = GroupLiveManager.getInstance().liveManager().isEnterRoom();
                            LogUtil.e("BSLog",() -> "lectureLiveFragment ... register PullStreamStatusListener...");
                            GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(iPullStreamStatusListener);
                            if (alreadyEnterRoom) {
                                playWcrUser(wcrUser);
                            } else {
                                GroupLiveManager.getInstance().liveManager().
                                        registLiveRoomStatusListener(iLiveRoomStatusListener);
                            }
                            // Clears the play listener of any earlier RTMP command, so it does not
                            // report results for that old command.
                            LiveManager.getInstance().setLivePlayListener(null);
                        } else if (rtcAndRtmpSwitchAction.actionType == RtcAndRtmpSwitchAction.ActionType.RTMP) {
                            aliyunLog("dealLiveChangeRtcStream", "RTMP ");
                            // Captured before the flag is cleared, because the branch below needs
                            // to know whether an RTC pull was still starting.
                            boolean pendingRtc = isSwitchRtcCommand;
                            isSwitchRtcCommand = false;

                            if(stopRtmprunnable != null) {
                                // An RTC frame arrived less than 500 ms ago. Cancelling the
                                // scheduled stop keeps the RTMP player running after this switch
                                // back.
                                getView().removeCallbacks(stopRtmprunnable);
                                stopRtmprunnable = null;
                            }
                            // RTC never reached its first frame, so RTMP is still playing; only a
                            // pending RTC pull and its listeners need tearing down.
                            if (!isRtc) {
                                if (pendingRtc) {
                                    GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(iLiveRoomStatusListener);
                                    GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(iPullStreamStatusListener);
                                    GroupLiveManager.getInstance().liveManager().puller().doQueuePop(wcrUser.getUserId(), IStreamLiveManager.PlayViewKey.LectureRtcView);
                                    GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(wcrUser.getUserId());
                                    rtcAndRtmpSwitchAction.callback.result(true, 200);
                                }
                                // If no RTC pull was pending or active, this returns without
                                // calling the callback.
                                return;
                            }
                            GroupLiveManager.getInstance().liveManager().puller().doQueuePop(wcrUser.getUserId(), IStreamLiveManager.PlayViewKey.LectureRtcView);
                            GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(wcrUser.getUserId());
                            // Wall-clock start, used to measure how long RTMP takes to reconnect.
                            final long rtmpTime = System.currentTimeMillis();
                            isRtc = false;
                            LiveManager.getInstance().start();
                            updateLiveView(false);
                            GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(iLiveRoomStatusListener);
                            GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(iPullStreamStatusListener);

                            // An "error" report fails the command with 400. Any other report
                            // broadcasts that RTC is off, records the elapsed time, and succeeds
                            // with 200. Example: start at 10,000 ms and report at 10,850 ms
                            // records 850.
                            LiveManager.getInstance().setLivePlayListener((interact)->{
                                if("error".equals(interact)) {
                                    rtcAndRtmpSwitchAction.callback.result(false, 400);
                                } else {
                                    LiveDataBus.get().with("rtc_switch_info", boolean.class).setValue(false);
                                    SuperConnectMicrophoneTrackLogic.rtmpConnected("", System.currentTimeMillis() - rtmpTime);
                                    rtcAndRtmpSwitchAction.callback.result(true, 200);
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Queues the user's stream into rtcView under the lecture RTC key, starts playback and enables
     * its audio.
     */
    private void playWcrUser(WcrUser wcrUser) {
        GroupLiveManager.getInstance().liveManager().puller().doQueuePush(wcrUser.getUserId(), IStreamLiveManager.PlayViewKey.LectureRtcView, rtcView, 1);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(wcrUser.getUserId());
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(wcrUser, true);
    }

    /**
     * Posts to the view's queue so the visibility changes run on the UI thread. RTC mode shows
     * rtcView, reports SUCCESS, and hides the player, cover and loader. RTMP mode shows the player
     * and makes rtcView INVISIBLE, which keeps its layout space.
     */
    private void updateLiveView(boolean isSwitchRtc) {
        if (getView() == null) {
            return;
        }
        getView().post(()-> {
            if (isSwitchRtc) {
                if (rtcView != null) rtcView.setVisibility(View.VISIBLE);
                LiveDataBus.get().with("live_stream_state",
                        LectureLiveStateBundle.class)
                        .setValue(LectureLiveStateBundle.SUCCESS);
                if (teacherLive != null) teacherLive.setVisibility(View.GONE);
                if (mCoverView != null) mCoverView.setVisibility(View.GONE);
                if (mRefreshView != null) mRefreshView.setVisibility(View.GONE);

            } else {
                if(teacherLive != null) teacherLive.setVisibility(View.VISIBLE);
                if(rtcView != null) rtcView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Accepts a callback only for the user in the latest command. The first frame also requires an
     * RTC command still in effect. After that frame, RTC becomes the displayed stream and RTMP
     * keeps playing for another 500 ms before it is stopped.
     */
    private IPullStreamHelper.IPullStreamStatusListener iPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayRenderFirstFrame(String userId) {
            if (TextUtils.isEmpty(userId)) return;
            if (mRtcAndRtmpSwitchAction == null || mRtcAndRtmpSwitchAction.ext instanceof WcrUser == false) return;
            if (TextUtils.equals(((WcrUser)mRtcAndRtmpSwitchAction.ext).getUserId(), userId) == false) return;
            if (isSwitchRtcCommand == false) return;
            isRtc = true;
            LiveDataBus.get().with("rtc_switch_info", boolean.class).setValue(true);
            updateLiveView(true);
            stopRtmprunnable = new Runnable() {
                @Override
                public void run() {
                    LiveManager.getInstance().stop();
                }
            };
            getView().postDelayed(stopRtmprunnable, 500);
            mRtcAndRtmpSwitchAction.callback.result(true, 200);
        }

        @Override
        public void onUserPlayStop(String userId, int code) {
            if (TextUtils.isEmpty(userId)) return;
            if (mRtcAndRtmpSwitchAction == null || mRtcAndRtmpSwitchAction.ext instanceof WcrUser == false) return;
            if (TextUtils.equals(((WcrUser)mRtcAndRtmpSwitchAction.ext).getUserId(), userId) == false) return;
            // A stop for the commanded user fails the command with the player's code, whether or
            // not the switch had finished.
            mRtcAndRtmpSwitchAction.callback.result(false, code);
        }
    };

    /**
     * Registered only when an RTC command arrives before the room is entered. On entry, it starts
     * pulling the commanded user.
     */
    private IStreamLiveManager.ILiveRoomStatusListener iLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            if(mRtcAndRtmpSwitchAction == null || mRtcAndRtmpSwitchAction.ext instanceof WcrUser == false) return;
            playWcrUser((WcrUser) mRtcAndRtmpSwitchAction.ext);
        }
    };


    /**
     * A static class holding a WeakReference, so a delayed message does not keep the fragment
     * reachable. Message 1 hides the toast label.
     */
    private static class LiveHandler extends Handler {
        WeakReference<LectureLiveFragment> weakReference;

        public LiveHandler(LectureLiveFragment lectureLiveFragment) {
            weakReference = new WeakReference<>(lectureLiveFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }
            if (msg.what == 1) {
                weakReference.get().mToastTextView.setVisibility(View.GONE);
            }
        }
    }
}
