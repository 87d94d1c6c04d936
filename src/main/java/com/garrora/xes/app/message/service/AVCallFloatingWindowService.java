/*
 * Shows a draggable overlay window during a consultation call, with up to three tappable sections:
 * a call timer, a return-to-consultation button and a screen-share toggle. onCreate builds the
 * window and its views, then registers an IM incoming-message observer and this service as an
 * EventBus subscriber, and onDestroy undoes all of these. EventBus events and calls through the
 * MyBinder returned by onBind update which sections show, the timer and its icon, and the share
 * button's selected state. Incoming messages from "online" sessions can stop the service or
 * refresh an unread badge capped at 99. Fields such as mIsEstablished, mIsShare,
 * mIsAppProcessForeground and mCurrentActivity carry state between these callbacks.
 */
package com.garrora.xes.app.message.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.model.AVChatEstablished;
import com.garrora.xes.app.message.model.AppProcessForeground;
import com.garrora.xes.app.message.model.CurrentActivityState;
import com.garrora.xes.app.message.model.FloatingShowBackConsultationEvent;
import com.garrora.xes.app.message.model.ScreenShareState;
import com.garrora.xes.app.message.model.StartScreenSuccess;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.app.message.utils.ConsultationTrack;
import com.garrora.xes.app.message.utils.TopWindowUtils;
import com.garrora.xes.app.message.utils.TrackUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.elbevio.basedatasupport.asm.MethodAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class AVCallFloatingWindowService extends Service {

    public final String TAG = getClass().getSimpleName();
    /**
     * One comma-joined string checked with contains(), so any simple class name that appears
     * inside it matches, e.g. "ClassDetailActivity" or "PkgDetailActivity".
     */
    private static final String PKG_DETAIL_SIMPLE_NAME = "PkgDetailActivity,ClassDetailActivity";
    private ImageView ivCall;
    private LayoutInflater inflater;

    /**
     * mTouchStartX/Y hold the raw screen position of the last handled pointer event and move
     * forward on every ACTION_MOVE, so each move applies only the change since the previous event.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * mStartX/Y and mStopX/Y are view-local coordinates at down and up, used only to decide
     * whether the gesture counts as a drag.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    /**
     * Set false on ACTION_DOWN and possibly true on ACTION_UP, then returned from onTouch;
     * returning true on the up event consumes it, so the section's click listener does not run
     * after a drag.
     */
    private boolean isMove;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;

    private View vBG;
    private View vCallTime;
    private View vBackConsultation;
    private View vScreenShare;
    private Chronometer tvCallTime;
    private TextView tvBackConsultation;
    private TextView tvScreenShare;
    private View vDividerLineConsultant;
    private TextView mUnReadCountMsgTv;

    private String mAdvisorTypeStr;
    private int mAdvisorType;
    private String mContactId;
    private CommonDialog promptDialog;
    private AVChatEstablished mAVChatEstablished;

    /**
     * Simple class names compared exactly in isPrivacyPage; starting a share is refused on these
     * pages, and an active share is asked to pause when one of them becomes current.
     */
    private String[] mPrivacyPages = new String[]{"CheckstandActivity", "AddStudentActivity", "LoginActivity", "PayWebviewActivity"};
    /**
     * Simple class names on which an active share is resumed by screenShareOperation.
     */
    private String[] mCanScreenSharePages = new String[]{"NavigatorActivity", "HomeActivity", "OrderPayActivity"};
    /**
     * Starts true so the share button can appear before the first AppProcessForeground event
     * arrives.
     */
    private boolean mIsAppProcessForeground = true;
    private boolean mIsEstablished;
    private boolean mIsShare;
    /**
     * SystemClock.elapsedRealtime() when sharing last started; the tracked share duration is now
     * minus this, e.g. 90000 ms later gives 90 seconds passed to TimeUtil.getSimpleSeconds.
     */
    private long mShareStartTimeMillis;

    private Activity mCurrentActivity;

    /**
     * Static flag; while true, isPrivacyPage reports true whatever page is current. The delayed
     * task in screenShareOperation sets it back to false.
     */
    public static boolean isNeedPauseScreenShare = false;

    /**
     * Shared by all three sections, so dragging any of them moves the whole overlay window.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    // Any local drift of at least 1 px counts as a drag, e.g. down at (10,20) and
                    // up at (10,21) sets isMove and suppresses the click.
                    if ((Math.abs(mStartX - mStopX) >= 1) || (Math.abs(mStartY - mStopY) >= 1)) {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Adds the raw delta to the window offset, e.g. a previous raw x of 300 and a
                    // current one of 310 moves the window 10 px right; the start is then reset so
                    // the next delta is incremental.
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
            }
            // During down and move this returns false, so the view still sees the gesture and can
            // detect a click; only an up event after drift returns true.
            return isMove;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // initWindow must run first, because initFloatingView looks up its views inside the
        // mFloatingLayout that initWindow inflates.
        initWindow();
        initFloatingView();
        this.registerObservers(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MyBinder, but all of them act on this same service instance and its
        // fields.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tvCallTime != null) {
            tvCallTime.stop();
        }
        // getParent() is non-null only when addView actually ran, which initWindow skips on 6.0+
        // without overlay permission, so removeView is called only for an attached view.
        if (mFloatingLayout != null && mFloatingLayout.getParent() != null) {
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
        }
        this.registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化View.
     */
    private void initWindow() {
        //获取WindowManager
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams(全局变量）相关参数
        wmParams = createWindowParams();
        // With top-left gravity, x and y are offsets from the screen's top-left corner, which lets
        // the touch deltas map directly. The window starts 72dp left of the right edge and 74dp
        // down, e.g. a 1080 px wide screen at density 3 gives x = 1080 - 216 = 864.
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;//让悬浮窗初始位置位于屏幕左上角
        //设置悬浮窗的X、Y轴的位置
        wmParams.x = ScreenUtil.getScreenWidth(AVCallFloatingWindowService.this) - ScreenUtil.dip2px(AVCallFloatingWindowService.this, 72);
        wmParams.y = ScreenUtil.dip2px(AVCallFloatingWindowService.this, 74);

        //通过getApplicationContext()获取LayoutInflater
        inflater = LayoutInflater.from(getApplicationContext());
        //获取图标view
        mFloatingLayout = inflater.inflate(R.layout.classgroup_av_call_floating_window_layout, null);
        // On API 23 and later the view is attached only when overlay permission is granted;
        // without it the layout is still inflated and its views are updated, but nothing appears
        // on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
            if (Settings.canDrawOverlays(this)) {
                mWindowManager.addView(mFloatingLayout, wmParams);
            }
        } else {
            mWindowManager.addView(mFloatingLayout, wmParams);
        }
    }

    /**
     * 获取WindowManager.LayoutParams（全局变量）相关参数.
     */
    private WindowManager.LayoutParams createWindowParams() {
        // Assigns the wmParams field itself as well as returning it, so initWindow's assignment
        // refers to the same object.
        wmParams = new WindowManager.LayoutParams();
        //设置类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0+系统设置类型为TYPE_APPLICATION_OVERLAY
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // TYPE_APPLICATION_OVERLAY is required for app overlays from API 26; older versions
            // use TYPE_SYSTEM_ALERT.
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设置flags
        wmParams.flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Fixed 84dp width; height wraps to whichever sections are visible.
        wmParams.width = ScreenUtil.dip2px(AVCallFloatingWindowService.this, 84);
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置透明度
        wmParams.format = PixelFormat.TRANSPARENT;
        return wmParams;
    }

    /**
     * Computes the initial section visibility first, then attaches listeners and compound
     * drawables.
     */
    private void initFloatingView() {
        vBG = mFloatingLayout.findViewById(R.id.ll_floating_view);
        vCallTime = mFloatingLayout.findViewById(R.id.ll_audio_calling);
        vBackConsultation = mFloatingLayout.findViewById(R.id.ll_back_consultation);
        vScreenShare = mFloatingLayout.findViewById(R.id.ll_screen_share);
        vDividerLineConsultant = (View) mFloatingLayout.findViewById(R.id.v_divider_line_consultation);
        tvCallTime = (Chronometer) mFloatingLayout.findViewById(R.id.tv_audio_calling);
        ivCall = (ImageView) mFloatingLayout.findViewById(R.id.iv_call);
        tvScreenShare = (TextView) mFloatingLayout.findViewById(R.id.tv_screen_share);
        tvBackConsultation = (TextView) mFloatingLayout.findViewById(R.id.tv_back_consultation);
        mUnReadCountMsgTv = (TextView) mFloatingLayout.findViewById(R.id.tv_back_consultation_unread);

        setBackConsultationViewShow();
        initListener();
        initDrawable();
    }

    private void initListener() {
        vCallTime.setOnTouchListener(mOnTouchListener);
        vBackConsultation.setOnTouchListener(mOnTouchListener);
        vScreenShare.setOnTouchListener(mOnTouchListener);
        vCallTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // Service context rather than an Activity.
                Intent intent = new Intent(AVCallFloatingWindowService.this, AVChatActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        vBackConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                ConsultInfoReq req = new ConsultInfoReq();
                req.type = ConsultInfoReq.FromType.FROM_TYPE_RETURN.value;
                CourseCard courseCard = null;
                // A course card is attached only when the current activity is one of the detail
                // pages.
                if (mCurrentActivity != null && PKG_DETAIL_SIMPLE_NAME.contains(mCurrentActivity.getClass().getSimpleName())) {
                    try {
                        // Reads a JSON string from preferences and parses its nested "CourseCard"
                        // value with Gson; any failure, including a missing or malformed string,
                        // leaves courseCard null and the chat opens without it.
                        String courseCardStr = PreferenceUtil.getStr("course_card_message_info_data");
                        JSONObject jsonObject = new JSONObject(courseCardStr);
                        String courseCardJson = jsonObject.optString("CourseCard");
                        courseCard = new Gson().fromJson(courseCardJson, new TypeToken<CourseCard>() {
                        }.getType());

                    } catch (Exception e) {
                    }
                }
                // Opens the consultation chat, then records a tracking event with the consult id,
                // the top-activity string and the advisor type string.
                P2POnLineMessageActivity.start(AVCallFloatingWindowService.this, req, courseCard);
                HashMap<String, Object> param = new HashMap<>();
                param.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
                param.put("title", getTopActivity());
                param.put("type", mAdvisorTypeStr);
                TrackAgent.getInstance().track("129-1250", param);
            }
        });

        vScreenShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                // CommonDialog needs an Activity, so without a current one nothing is shown.
                if (mCurrentActivity == null) return;
                // The selected state of tvScreenShare decides the branch: selected means a share
                // is running and the tap asks to stop it; unselected asks to start it. The privacy
                // check gates only starting.
                if (!tvScreenShare.isSelected() && isPrivacyPage()) {//点击开启共享的时候，判断是否在隐私页面
                    ConsultationTrack.trackScreenSharingError("隐私页面");
                    ToastUtil.show(AVCallFloatingWindowService.this, getString(R.string.nim_screen_share_cannot_start_for_privacy));
                    return;
                }
                // Dismisses any earlier prompt so that only one prompt is on screen at a time.
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                // The dialog is created on the current activity, so it shows on whatever page the
                // user is on.
                promptDialog = new CommonDialog(mCurrentActivity);
                if (tvScreenShare.isSelected()) {
                    promptDialog.setTitle(getString(R.string.classgroup_im_avchat_audio_call_screen_share_end));
                    promptDialog.setContent(getString(R.string.nim_prompt_desc_action_screen_share_stop));
                    promptDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setPositiveButton(getString(R.string.nim_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            // Posts the stop request, then switches the button to not-sharing
                            // right away without waiting for a reply; the tracked duration uses
                            // mShareStartTimeMillis from the last sharing StartScreenSuccess.
                            EventBus.getDefault().post(new ScreenShareState(1));
                            screenShareState(false);
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", mAdvisorTypeStr);
                            params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
                            params.put("time", TimeUtil.getSimpleSeconds(SystemClock.elapsedRealtime() - mShareStartTimeMillis));
                            TrackUtil.track("129-1464", params);
                            LogUtil.i("tag_track", "悬浮窗结束共享：" + params.toString());
                        }
                    });
                } else {
                    promptDialog.setTitle(getString(R.string.classgroup_im_avchat_audio_call_screen_share_start));
                    promptDialog.setContent(getString(R.string.nim_prompt_desc_action_screen_share));

                    promptDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodAgent.onViewClicked(v);
                            promptDialog.dismiss();
                        }
                    });
                    Map<String, String> params = new HashMap<>();
                    params.put("from", "call");
                    // Confirming posts the start request and changes only the label; the selected
                    // state and start time are set later by onSwitchCallSuccess when a
                    // StartScreenSuccess arrives.
                    promptDialog.setPositiveButton(getString(R.string.nim_start_action_screen_share), v1 -> {
                        ConsultationTrack.track("129-1466", params);
                        EventBus.getDefault().post(new ScreenShareState(0));
                        tvScreenShare.setText(getString(R.string.classgroup_im_avchat_audio_call_screen_sharing));
                    });
                    // One tracking event fires when the start prompt is shown, and another fires
                    // only on confirmation.
                    ConsultationTrack.track("129-1467", params);
                }
                // Not cancelable, so only the dialog buttons close it.
                promptDialog.setCancelable(false);
                promptDialog.show();
            }
        });
    }

    private void setBackConsultationViewShow() {
        // Hidden while the task's top activity is the chat or call screen; otherwise shown for an
        // online advisor type or while a call is active. The label and background are refreshed
        // afterwards in both cases.
        if (getTopActivity().contains("P2POnLineMessageActivity")
                || getTopActivity().contains("AVChatActivity")) {//展示在在线咨询页则隐藏该布局
            vBackConsultation.setVisibility(View.GONE);
        } else {

            if (mAdvisorType == ConsultantInfo.VALUE_ADVISER_ONLINE || AVChatProfile.getInstance().isAVChatting()) {
                vBackConsultation.setVisibility(View.VISIBLE);
            } else {
                vBackConsultation.setVisibility(View.GONE);
            }
        }
        setBackConsultationState();
        setVBG();
    }

    private void setVBG() {
        // The background shows if any of the three sections is visible. The divider depends only
        // on whether the call section is visible.
        if (vCallTime.getVisibility() == View.VISIBLE
                || vBackConsultation.getVisibility() == View.VISIBLE
                || vScreenShare.getVisibility() == View.VISIBLE) {
            if (vCallTime.getVisibility() == View.VISIBLE) {
                vDividerLineConsultant.setVisibility(View.VISIBLE);
            } else {
                vDividerLineConsultant.setVisibility(View.GONE);
            }
            vBG.setVisibility(View.VISIBLE);
        } else {
            vBG.setVisibility(View.GONE);
        }
    }

    /**
     * 设置“返回咨询/1v1 咨询”
     */
    private void setBackConsultationState() {
        if (tvBackConsultation != null) {
            // The label depends only on whether AVChatProfile reports an active call.
            tvBackConsultation.setText(AVChatProfile.getInstance().isAVChatting() ? getString(R.string.classgroup_im_avchat_audio_call_back_consultation) : getString(R.string.classgroup_im_avchat_audio_call_1v1_consult));
        }
    }

    /**
     * Returns ComponentName.toShortString() of the top activity, or "" when the task list, task
     * info or top activity is missing; callers only test contains(), so "" matches nothing. On API
     * 23+ it reads the first of this app's own tasks, and before that the first running task.
     */
    private String getTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
            if (ListUtils.isEmpty(appTasks)) {
                return "";
            }
            if (appTasks.get(0).getTaskInfo() == null) {
                return "";
            }
            if (appTasks.get(0).getTaskInfo().topActivity == null) {
                return "";
            }
            return appTasks.get(0).getTaskInfo().topActivity.toShortString();
        } else {
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            if (ListUtils.isEmpty(runningTasks)) {
                return "";
            }
            if (runningTasks.get(0).topActivity == null) {
                return "";
            }
            return runningTasks.get(0).topActivity.toShortString();
        }
    }

    /**
     * 此事件需要外部唤起.
     */
    @Subscribe
    public void onBackConsultationEvent(FloatingShowBackConsultationEvent event) {
        LogUtil.d(TAG + " onBackConsultationEvent  = " + event.toString());
        // Any such event triggers a full recompute of the back-consultation section; the event's
        // contents are only logged.
        if (vBackConsultation != null) {
            setBackConsultationViewShow();
        }
    }

    @Subscribe
    public void onSwitchCallSuccess(StartScreenSuccess success) {
        LogUtil.d(success.toString());
        // Applies the reported state to the button first. mIsShare is updated last, so the check
        // below still sees the previous value, e.g. mIsShare true and an event reporting false
        // records the end of a share with its duration.
        screenShareState(success.isSharing());
        if (!success.isSharing() && mIsShare) {//结束共享
            Map<String, Object> params = new HashMap<>();
            params.put("type", mAdvisorTypeStr);
            params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
            params.put("time", TimeUtil.getSimpleSeconds(SystemClock.elapsedRealtime() - mShareStartTimeMillis));
            TrackUtil.track("129-1464", params);
            LogUtil.i("tag_track", "挂断同时结束共享：" + params.toString());
        }
        if (success.isSharing()) {//开始共享
            this.mShareStartTimeMillis = SystemClock.elapsedRealtime();
        }
        this.mIsShare = success.isSharing();
    }

    @Subscribe
    public void onCurrentActivity(CurrentActivityState state) {
        // Stored even when null; a null current activity then makes isPrivacyPage return true,
        // which blocks starting a share until a non-null activity arrives.
        mCurrentActivity = state.getActivity();
        if (mCurrentActivity == null) {
            return;
        }
        LogUtil.d(TAG + " onCurrentActivity " + mCurrentActivity.getClass().getSimpleName());
        // Resumes or pauses sharing for the new page before refreshing section visibility.
        screenShareOperation();
        setBackConsultationViewShow();
        screenShareBtnShowState();
    }

    @Subscribe
    public void onCallEstablished(AVChatEstablished chatEstablished) {
        LogUtil.d(TAG + " onCallEstablished " + chatEstablished.toString());
        // Kept so avCallState can read the chronometer base for the timer.
        mAVChatEstablished = chatEstablished;
        mIsEstablished = mAVChatEstablished.isEstablished();
        avCallState();
        setBackConsultationViewShow();
        screenShareBtnShowState();
    }

    /**
     * 应用进出前台时刷新共享按钮的显示状态.
     */
    @Subscribe
    public void onAppProcessForeground(AppProcessForeground event) {
        LogUtil.d("onAppProcessForeground " + event.toString());
        this.mIsAppProcessForeground = event.isForeground();
        screenShareBtnShowState();
    }

    public void screenShareBtnShowState() {
        LogUtil.d("screenShareBtnShowState " + mIsEstablished);
        // The share button is visible only when the call is established, the app is in the
        // foreground and the top activity is not the call screen. The label and selected state are
        // then reapplied from mIsShare.
        if (mIsEstablished && mIsAppProcessForeground) {
            if (getTopActivity().contains("AVChatActivity")) {
                vScreenShare.setVisibility(View.GONE);
            } else {
                vScreenShare.setVisibility(View.VISIBLE);
            }
        } else {
            vScreenShare.setVisibility(View.GONE);
        }
        screenShareState(mIsShare);
        setVBG();
    }

    private void screenShareState(boolean isShare) {
        if (isShare) {
            tvScreenShare.setText(getString(R.string.classgroup_im_avchat_audio_call_screen_share_end));
        } else {
            tvScreenShare.setText(getString(R.string.classgroup_im_avchat_audio_call_screen_share_start));
        }
        // The selected state drives the selector drawable set in initDrawable and the branch taken
        // by the share click listener.
        tvScreenShare.setSelected(isShare);
    }

    /**
     * 设置通话状态显示.
     */
    private void avCallState() {
        if (tvCallTime == null) {
            return;
        }
        // When established, the chronometer base from the event lets the timer continue from the
        // call's start instead of zero. Otherwise the timer stops and shows a calling or waiting
        // text, chosen by AVChatActivity.isOutGoingCall, next to the ring GIF.
        if (mIsEstablished && mAVChatEstablished != null) {
            tvCallTime.setBase(mAVChatEstablished.getChronometerBase());
            tvCallTime.start();

            Glide.with(this).load(R.drawable.nim_floating_window_audio_calling).into(ivCall);
        } else {
            tvCallTime.stop();
            tvCallTime.setText(AVChatActivity.isOutGoingCall ? getString(R.string.classgroup_im_avchat_av_calling) : getString(R.string.classgroup_im_avchat_av_call_wait));
            Glide.with(this).asGif().load(R.drawable.nim_floating_window_ring).into(ivCall);
        }
    }

    /**
     * 根据当前页面恢复或暂停屏幕共享.
     */
    private void screenShareOperation() {
        // Acts only while sharing and in the foreground. Shareable pages post a resume request;
        // privacy pages post a pause request and, after one second on the main thread, clear
        // isNeedPauseScreenShare and show a notice on whichever activity is current when the timer
        // fires. Pages in neither list post nothing.
        if (mIsShare && mIsAppProcessForeground) {
            if (isCanScreenSharePage()) {
                EventBus.getDefault().post(new ScreenShareState(2));
            } else if (isPrivacyPage()) {
                EventBus.getDefault().post(new ScreenShareState(3));
                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            isNeedPauseScreenShare = false;
                            TopWindowUtils.show(mCurrentActivity, getString(R.string.nim_screen_share_pause_for_privacy));
                        });
            }
        }
    }

    private boolean isPrivacyPage() {
        // The static flag and a missing activity both count as a privacy page, so in either case
        // starting a share is refused.
        if (isNeedPauseScreenShare) {
            return true;
        }
        if (mCurrentActivity == null) {
            return true;
        }
        for (int i = 0; i < mPrivacyPages.length; i++) {
            if (mPrivacyPages[i].equals(mCurrentActivity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isCanScreenSharePage() {
        // A missing activity counts as shareable, but onCurrentActivity returns early on null, so
        // this path runs only with a non-null activity.
        if (mCurrentActivity == null) {
            return true;
        }
        for (int i = 0; i < mCanScreenSharePages.length; i++) {
            if (mCanScreenSharePages[i].equals(mCurrentActivity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets bound callers feed contact, advisor and call state into the service and toggle its
     * sections; every method works on the enclosing service's fields and views.
     */
    public class MyBinder extends Binder {

        public AVCallFloatingWindowService getService() {
            return AVCallFloatingWindowService.this;
        }

        public void bindContactId(String contactId) {
            mContactId = contactId;
        }

        public void setContractViewShow(int visibility) {
            LogUtil.d(TAG + " setContractViewShow visible = " + visibility);
            if (vBackConsultation != null) {
                // VISIBLE is not applied directly: the visibility is recomputed, so the section
                // can stay hidden on the chat or call screens. Any other value is applied as
                // given, and in both cases the badge is reset to visible but empty.
                if (visibility == View.VISIBLE) {
                    getService().setBackConsultationViewShow();
                } else {
                    vBackConsultation.setVisibility(visibility);
                }
                mUnReadCountMsgTv.setVisibility(View.VISIBLE);
                mUnReadCountMsgTv.setBackground(null);
                mUnReadCountMsgTv.setText(null);
            }
        }

        public void setAdviserType(int adviserType) {
            // Types other than home or online leave mAdvisorTypeStr unchanged, so it keeps its
            // earlier value, which starts as null.
            mAdvisorType = adviserType;
            if (mAdvisorType == ConsultantInfo.VALUE_ADVISER_HOME) {
                mAdvisorTypeStr = "home";
            } else if (mAdvisorType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
                mAdvisorTypeStr = "online";
            }
        }

        public int getAdvisorType() {
            return mAdvisorType;
        }

        public void setCallViewShow(int visibility) {
            if (vCallTime != null) {
                // Refreshes the timer and icon and recomputes the background after changing the
                // call section's visibility.
                vCallTime.setVisibility(visibility);
                getService().avCallState();
                setVBG();
            }
        }

        public void minimizeEvent(AVChatEstablished event) {
            // A null event is stored, clearing the previous one, and nothing else changes. A
            // non-null event refreshes the timer, advisor type and back-consultation section, and
            // forces the call section visible.
            mAVChatEstablished = event;
            LogUtil.d(TAG + " minimizeEvent mAVChatEstablished " + mAVChatEstablished);
            if (mAVChatEstablished != null) {
                mIsEstablished = mAVChatEstablished.isEstablished();
                getService().avCallState();
                setAdviserType(AVChatProfile.getInstance().getAdviser());
                setBackConsultationViewShow();
                vCallTime.setVisibility(View.VISIBLE);
                setVBG();
            }
        }

        public boolean isConnectTel() {
            // True when the call section is currently visible.
            return vCallTime != null && vCallTime.getVisibility() == View.VISIBLE;
        }

        public void setScreenShareBtnShowState(boolean isCanShare) {
            if (vScreenShare != null) {
                // true defers to screenShareBtnShowState's own conditions rather than forcing the
                // button visible; false hides it at once.
                if (isCanShare) {
                    getService().screenShareBtnShowState();
                } else {
                    vScreenShare.setVisibility(View.GONE);
                }
                setVBG();
            }
        }

        public void resetAVChatEstablished() {
            // After this, avCallState cannot start the timer until a new established event is
            // stored.
            getService().mAVChatEstablished = null;
        }
    }

    /**
     * The same observer is registered with true in onCreate and removed with false in onDestroy;
     * MsgService is also fetched here for the unread-count queries.
     */
    protected void registerObservers(boolean register) {
        mMsgServiceObserve = NIMClient.getService(MsgServiceObserve.class);
        mMsgServiceObserve.observeReceiveMessage(incomingMessageObserver, register);

        mMsgService = NIMClient.getService(MsgService.class);
    }

    MsgService mMsgService;
    MsgServiceObserve mMsgServiceObserve;
    private boolean isConnect = false;
    private String messageType;
    private String foreignId;

    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Null or empty batches are ignored; otherwise isConnect records whether the batch
            // ended the online consultation.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            if (isOnlineConsultEnd(messages)) {
                isConnect = false;
            } else {
                isConnect = true;
            }
        }
    };

    /**
     * 判断在线咨询是否结束，并刷新悬浮窗未读消息数.
     *
     * @return true=结束，false=没有结束
     */
    private boolean isOnlineConsultEnd(List<IMMessage> list) {
        // Only the first message of each batch is examined, and only when its session id starts
        // with "online". Extension values are cast to String; a non-string value throws, and the
        // exception is caught and printed.
        if (list.get(0) != null && list.get(0).getSessionId() != null &&
                list.get(0).getSessionId().startsWith("online")) {
            Map<String, Object> map = list.get(0).getRemoteExtension();
            if (map != null) {
                try {
                    messageType = (String) map.get("messageType");
                    String functionType = (String) map.get("functionType");
                    foreignId = (String) map.get("foreignId");
                    // This functionType and messageType pair stops the service and returns true
                    // without touching the badge.
                    if ("3".equals(functionType) && "12".equals(messageType)) {//接收到挂断消息时，停止当前悬浮窗服务
                        this.stopSelf();
                        return true;
                    } else if ("11".equals(messageType)) {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(list.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        /*
         1.因为该方法直接或者IM地消息监听，并不能保证悬浮窗界面处于显示状态所以需要添加判空逻辑
         2.如果在线咨询被限制，非在线咨询状态下，需要在悬浮球中添加小标记，以提示有新的消息
         */
        if (mMsgService != null && !TextUtils.isEmpty(mContactId) && mAdvisorType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
            // The badge is updated only when a contact id is bound and the advisor type is online;
            // if no recent P2P contact is found, nothing changes.
            RecentContact recentContact = mMsgService.queryRecentContact(mContactId, SessionTypeEnum.P2P);
            if (recentContact == null) {
                return false;
            }
            int unReadMsg = recentContact.getUnreadCount();
            if (mUnReadCountMsgTv != null) {
                if (unReadMsg != 0) {
                    // The count is capped for display, e.g. 150 unread shows "99"; zero hides the
                    // badge and clears its text and background.
                    if (unReadMsg > 99) {
                        unReadMsg = 99;
                    }
                    mUnReadCountMsgTv.setVisibility(View.VISIBLE);
                    mUnReadCountMsgTv.setText(String.valueOf(unReadMsg));
                    mUnReadCountMsgTv.setBackground(getDrawable(R.drawable.nim_floatwindow_unreadnum_bg));
                } else {
                    mUnReadCountMsgTv.setBackground(null);
                    mUnReadCountMsgTv.setText(null);
                    mUnReadCountMsgTv.setVisibility(View.GONE);
                }
            }
        }
        return false;
    }

    private void initDrawable() {
        if (tvBackConsultation != null) {
            // Both icons are 32dp squares placed above the text with 1dp padding; the share icon
            // uses a selector, so it follows tvScreenShare's selected state.
            Drawable backDrawable = getResources().getDrawable(R.drawable.nim_floating_window_back_consultation);
            backDrawable.setBounds(0, 0, ScreenUtil.dip2px(this, 32), ScreenUtil.dip2px(this, 32));
            tvBackConsultation.setCompoundDrawablePadding(ScreenUtil.dip2px(this, 1));
            tvBackConsultation.setCompoundDrawables(null, backDrawable, null, null);
        }

        if (tvScreenShare != null) {
            Drawable backDrawable = getResources().getDrawable(R.drawable.nim_floating_window_screen_share_btn_selector);
            backDrawable.setBounds(0, 0, ScreenUtil.dip2px(this, 32), ScreenUtil.dip2px(this, 32));
            tvScreenShare.setCompoundDrawablePadding(ScreenUtil.dip2px(this, 1));
            tvScreenShare.setCompoundDrawables(null, backDrawable, null, null);
        }
    }
}
