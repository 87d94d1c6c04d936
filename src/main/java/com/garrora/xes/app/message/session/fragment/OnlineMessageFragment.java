/*
 * Drives an online-consultation chat screen. It asks the server for consultation info built from
 * the fragment arguments. On a usable answer it points the shared sessionId at the returned
 * account, builds the message list and input panels, and starts watching incoming messages. A tip
 * bar with a retry row shows the connection state, and the audio-call entry is enabled only after
 * an answer arrives. Incoming messages carrying consult-end, new-consult, dispatch or revert
 * markers close the session, delete the marker message, or tear down and reload the panels.
 * EventBus events cover call start and stop, a busy adviser that leads to a transfer dialog,
 * evaluation prompts and course-card guides, while a bound floating-window service is kept
 * informed of the adviser type and contact id.
 */
package com.garrora.xes.app.message.session.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.ait.AitManager;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.model.AVChatAdviserBusyEvent;
import com.garrora.xes.app.message.model.AVChatStartEvent;
import com.garrora.xes.app.message.model.FirstShowCourseCardMsgEvent;
import com.garrora.xes.app.message.service.AVCallFloatingWindowService;
import com.garrora.xes.app.message.session.CourseCardAttachment;
import com.garrora.xes.app.message.session.CustomCardType;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.message.session.constant.Constants;
import com.garrora.xes.app.message.session.helper.CallDispatchHelper;
import com.garrora.xes.app.message.session.helper.ConsultInfoHelper;
import com.garrora.xes.app.message.session.helper.ConsultantInfoCallback;
import com.garrora.xes.app.message.session.helper.EvaluationCallback;
import com.garrora.xes.app.message.session.helper.EvaluationHelper;
import com.garrora.xes.app.message.session.model.CallDispatchRes;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.app.message.session.model.MsgExt;
import com.garrora.xes.app.message.session.model.OnlineMsgEvent;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.session.module.input.InputPanel;
import com.garrora.xes.app.message.session.module.list.MessageListPanelEx;
import com.garrora.xes.app.message.utils.ConsultationTrack;
import com.garrora.xes.app.message.utils.NimToastDialog;
import com.garrora.xes.app.message.utils.TrackUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.LoadingDialogBlack;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.AVObserverKit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlineMessageFragment extends MessageFragment {

    /**
     * Rebuilt in connectConsult for each session id and shared by the message list and input
     * panels built there.
     */
    private Container container;
    private TextView tvLoginTip;
    /**
     * Shows the server's toast text for positive error codes, in place of the retry row.
     */
    private TextView tvToast;
    private ConstraintLayout clAudioCall;
    private TextView tvAudioCall;
    /**
     * Kept between calls of requestFloatingWindowPermission, so only one overlay-permission prompt
     * instance exists.
     */
    private CommonDialog requestFloatingWindowPermissionDialog;
    /**
     * Read from the fragment arguments on every initData call; getConsultInfo writes is_call and
     * initData rewrites diagnosis_content on it before each request.
     */
    public ConsultInfoReq consultInfoReq;
    /**
     * Set from the consultation answer or from a dispatch result, and added to every tracking map
     * in this class.
     */
    public String mConsultId;
    /**
     * 语音通话是否可用
     */
    public static boolean mAVChatEnable;
    public static boolean isNeedQueryConsultFromMessage;
    /**
     * 1:调度 2:委托 其他:绑定
     */
    private int mAdviserBelongIdentityType;

    /**
     * Set when a dispatch or revert message forces a reload; the next track call reports op_source
     * "auto" and clears it again, so only one event is marked.
     */
    private boolean isRevert = false;

    /**
     * Only one instance is kept: each busy event or failed transfer dismisses any showing dialog
     * before building a new one.
     */
    private CommonDialog dispatchDialog;
    private LoadingDialogBlack dispatchLoadingDialog;
    private EvaluationHelper evaluationHelper;

    /**
     * Taken from the arguments in connectConsult and passed to the list panel as the message to
     * load around.
     */
    private IMMessage anchor;
    /**
     * Holds both the retry row and the toast text; it is hidden once any consultation answer
     * arrives and shown again by the error paths.
     */
    private ConstraintLayout tipsLy;
    /**
     * Retry row; tapping it reloads the consultation info.
     */
    private RelativeLayout rlRelogin;

    /**
     * True only while bindService reported success; it blocks a second bind and decides whether
     * onDestroy unbinds.
     */
    private boolean mServiceBound;
    /**
     * Null until onServiceConnected runs, so every use checks it first.
     */
    private AVCallFloatingWindowService.MyBinder mBinder;
    /**
     * Keeps the first, unencoded diagnosis text so every retry encodes from the original rather
     * than encoding an already-encoded string a second time.
     */
    private String rawDiagnosisContent;

    /**
     * Puts the tip views into a loading state with the call entry hidden and disabled, then starts
     * the first consultation request. The retry row and the call button are wired after that, and
     * the overlay permission check runs last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tipsLy = rootView.findViewById(R.id.message_activity_tips);
        rlRelogin = rootView.findViewById(R.id.rl_relogin);
        tvLoginTip = rootView.findViewById(R.id.tv_login_tip);
        tvToast = rootView.findViewById(R.id.tv_toast);
        clAudioCall = rootView.findViewById(R.id.cl_audio_call);
        tvAudioCall = rootView.findViewById(R.id.tv_audio_call);
        // The left icon is sized to a 14dp square and spaced 4dp from the text;
        // setCompoundDrawables draws nothing without explicit bounds, which setBounds supplies.
        Drawable drawable = getActivity().getResources()
                .getDrawable(R.drawable.nim_message_counselor_audio_drawable_left_icon);
        drawable.setBounds(0 , 0 , ScreenUtil.dip2px(getActivity() , 14.0F) , ScreenUtil.dip2px(getActivity() , 14.0F));
        tvAudioCall.setCompoundDrawablePadding(ScreenUtil.dip2px(getActivity() , 4.0F));
        tvAudioCall.setCompoundDrawables(drawable , null , null , null);
        // 初始化和显示login
        tipsLy.setVisibility(View.VISIBLE);
        rlRelogin.setVisibility(View.VISIBLE);
        tvLoginTip.setVisibility(View.VISIBLE);
        tvLoginTip.setText(R.string.classgroup_im_relogin_loading);
        tvToast.setVisibility(View.GONE);
        clAudioCall.setVisibility(View.GONE);
        // Keeps mAVChatEnable false until updateLoginStatus(false, ...) enables the call.
        audioCallViewEnable(false);
        // 显示数据
        initData();
        // Tapping the retry row always reloads the consultation info; a tracking event fires only
        // when the row currently shows the reconnect or network-error text, not the loading text.
        rlRelogin.setOnClickListener(v -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (tvLoginTip != null
                    && (getResources().getString(R.string.nim_reconnect_hint)
                    .equals(tvLoginTip.getText().toString().trim()) || getString(
                    R.string.nim_relogin_neterror).equals(tvLoginTip.getText().toString().trim()))) {
                Map<String, String> track1 = new HashMap<>();
                track1.put("consult_id", mConsultId);
                if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
                    TrackUtil.track("129-1463", track1);
                } else if (mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
                    TrackUtil.track("129-1462", track1);
                }
            }
            // Shows the loading text again before the new request so a repeated tap gives feedback
            // while the request runs.
            updateLoginStatus(true, true, R.string.nim_relogin_loading);
            initData();
        });
        // throttleFirst drops taps within one second of the last accepted one, so a double tap
        // starts the call flow once.
        RxView.clicks(tvAudioCall).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            goingCall();

        });

        // On API 23 and above this either prompts for overlay permission or binds the
        // floating-window service right away; below it, nothing happens.
        requestFloatingWindowPermission();
    }

    /**
     * Requests microphone, camera and phone-state permissions from getPermissions and starts an
     * outgoing audio call through requestPermissionsSuccess only when all are granted; a denial is
     * ignored. The tracking event is sent whatever the permission outcome, with an event id chosen
     * by adviser type and nothing sent for other types.
     */
    private void goingCall() {
        XesPermission.requestPermission(getActivity(), getPermissions(),
                new XesPermissionListGrantedCallback(){

                    @Override
                    public void call() {
                        requestPermissionsSuccess();
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> deniedList, boolean isNeverask) {

                    }
                }, true, true , getPermissionsRequestCode());

        Map<String, String> track = new HashMap<>();
        track.put("consult_id", mConsultId);
        if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
            TrackAgent.getInstance().track("129-1475", track);
        } else if (mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
            TrackAgent.getInstance().track("129-1257", track);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * isConnect becomes true only after a usable consultation answer or a successful transfer, so
     * returning to the screen retries the course-card hand-off only for a live session.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isConnect) {
            readyToSendCourseCard();
        }
    }

    /**
     * When connected on API 23 and above with overlay permission, the floating-window service is
     * started: always for an online adviser, and for any other adviser type only while the bound
     * binder reports isConnectTel. The binding is released afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (getActivity() != null) {
            if (isConnect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getActivity())) {
                    //start service
                    if(mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
                        Intent intent = new Intent(getActivity(), AVCallFloatingWindowService.class);
                        getActivity().startService(intent);
                    } else {
                        if(mBinder != null && mBinder.isConnectTel()) {
                            Intent intent = new Intent(getActivity(), AVCallFloatingWindowService.class);
                            getActivity().startService(intent);
                        }
                    }
                }
            }
            if(mServiceBound) {
                // The flag is cleared before unbinding. Passing View.VISIBLE undoes the
                // View.GONE set in onServiceConnected.
                mServiceBound = false;
                if(mBinder != null) {
                    mBinder.setContractViewShow(View.VISIBLE);
                }
                getActivity().unbindService(mAVCallServiceConnection);
            }
        }
    }

    /**
     * Hides the call entry while a call runs and shows it again when it stops, except for sessions
     * opened from the home page, where the entry stays hidden.
     */
    @Subscribe
    public void onAVChattingEvent(AVChatStartEvent event) {
        if (event.isStart()) {
            clAudioCall.setVisibility(View.GONE);
        } else {
            if(!ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(fromType)){
                clAudioCall.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A busy adviser triggers a server dispatch check; when it succeeds the user is asked whether
     * to switch teachers, and confirming runs dispatchConfirm. The reason is stored on
     * ConsultationTrack before the first tracking call of this flow.
     */
    @Subscribe
    public void onAdviserBusy(AVChatAdviserBusyEvent event) {
        ConsultationTrack.dispatchReason = event.getReason();
        ConsultationTrack.trackDispatch("129-2116");
        CallDispatchHelper.getInstance().dispatchDetection(new CallDispatchHelper.DispatchDetectionCallback() {
            @Override
            public void success(CallDispatchRes res) {
                LogUtil.i("CallDispatchHelper", "\u8c03\u5ea6\u68c0\u6d4b\u6210\u529f\uff1a" + res.toString());
                // The callback can arrive after the screen is closing, in which case no dialog is
                // shown.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (getActivity() != null && !getActivity().isFinishing() && dispatchDialog != null && dispatchDialog.isShowing()) {
                    dispatchDialog.dismiss();
                }

                dispatchDialog = new CommonDialog(getActivity());
                dispatchDialog.setTitle(getString(R.string.nim_exchange_teacher));
                dispatchDialog.setContent(getString(R.string.nim_exchange_teacher_prompt));
                dispatchDialog.setNegativeButton(getString(R.string.cancel), v -> dispatchDialog.dismiss());
                dispatchDialog.setPositiveButton(getString(R.string.nim_ok), v -> {
                    dispatchDialog.dismiss();
                    dispatchConfirm();
                    ConsultationTrack.trackDispatch("129-1541");
                });
                dispatchDialog.show();
                ConsultationTrack.trackDispatch("view", "129-1542");
            }

            @Override
            public void failed(String msg) {
                LogUtil.i("CallDispatchHelper", "\u8c03\u5ea6\u68c0\u6d4b\u5931\u8d25\uff1a" + msg);
            }
        });
    }

    /**
     * Shows a non-cancelable loading dialog and asks the server to transfer the consultation. On
     * success the screen moves to the new adviser: panels are rebuilt, the new ids are stored and
     * pushed to the floating-window service, a pending course card is sent to the new adviser, and
     * a call is started. On failure the user sees a notice whose button posts a busy tip into the
     * chat.
     */
    private void dispatchConfirm() {
        showDispatchLoadingDialog();
        CallDispatchHelper.getInstance().dispatchConfirm(new CallDispatchHelper.DispatchConfirmCallback() {
            @Override
            public void success(CallDispatchRes res) {
                LogUtil.i("CallDispatchHelper", "\u8c03\u5ea6\u6210\u529f\uff1a" + res.toString());
                dismissDispatchLoadingDialog();
                // A response without a consult id or IM account leaves the current session
                // untouched, although the loading dialog is already closed.
                if (res == null || StringUtil.isEmpty(res.consultId) || StringUtil.isEmpty(res.nimAccid)) {
                    return;
                }
                // The order matters: sessionId must be replaced before connectConsult, because the
                // Container and AitManager are built from it. The adviser type is forced to home
                // after any dispatch, whatever it was before.
                destroyPanel();
                sessionId = res.nimAccid;
                mConsultId = res.consultId;
                mAdviserType = ConsultantInfo.VALUE_ADVISER_HOME;
                // belongIdentityType arrives as text; a missing or non-numeric value falls back to
                // 0, which track reports under its last, catch-all branch.
                int belongIdentityType = 0;
                try {
                    belongIdentityType = Integer.parseInt(res.belongIdentityType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdviserBelongIdentityType = belongIdentityType;
                AVChatProfile.getInstance().setAdviserBelongIdentityType(belongIdentityType);
                connectConsult();

                // The same three preference keys are written by getConsultInfo, so they always
                // hold the latest session whichever path opened it.
                PreferenceUtil.put("online_consult_id", mConsultId);
                PreferenceUtil.put("online_consult_session_id", sessionId);
                PreferenceUtil.put("adviser_type", Integer.valueOf(mAdviserType));
                if(mBinder != null) {
                    mBinder.setAdviserType(mAdviserType);
                    mBinder.bindContactId(sessionId);
                }
                // Built locally from the dispatch result, so the activity and the adviser tips
                // switch to the home-adviser style.
                switchMessageType(new ConsultantInfo(mConsultId, sessionId, res.userName, mAdviserType));
                // Marks the session live, which onResume and onDestroy read.
                isConnect = true;
                // Clears the unread badge for the new P2P conversation.
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);

                // 有课程卡片将课程卡片自动发送给新顾问
                CourseCard card = AVChatProfile.getInstance().getCourseCard();
                // A card kept on AVChatProfile is sent as a real message with setSend(true) and
                // added to the list only after the server accepts it; failures are silent.
                if (card != null) {
                    LogUtil.d("\u8c03\u5ea6\u6210\u529f\u540e\u81ea\u52a8\u7ed9\u65b0\u987e\u95ee\u53d1\u5361\u7247\u6d88\u606f " + new Gson().toJson(card));
                    // CourseCardAttachment takes the card type code parsed from the string held by
                    // CustomCardType.
                    CourseCardAttachment attachment = new CourseCardAttachment(
                            Integer.parseInt(CustomCardType.TYPE_COURSE_CARD.type));
                    attachment.setCourseCard(card);
                    attachment.setSend(true);
                    IMMessage message = MessageBuilder
                            .createCustomMessage(sessionId, sessionType, attachment);
                    NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            message.setStatus(MsgStatusEnum.success);
                            messageListPanel.onMsgSend(message);
                            showCourseCardMessageGuide(new FirstShowCourseCardMsgEvent());
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
                // Starts the permission and audio-call flow toward the new adviser straight after
                // the switch.
                goingCall();

                Map<String, String> opResult = new HashMap<>();
                opResult.put("value", "success");
                ConsultationTrack.trackDispatch("129-1540", opResult);
            }

            @Override
            public void failed(String msg) {
                LogUtil.i("CallDispatchHelper", "\u8c03\u5ea6\u5931\u8d25\uff1a" + msg);
                dismissDispatchLoadingDialog();
                // Extra call parameters held by AVChatProfile are dropped once the transfer fails.
                AVChatProfile.getInstance().clearAdditionalParams();
                if (getActivity() != null && !getActivity().isFinishing() && dispatchDialog != null && dispatchDialog.isShowing()) {
                    dispatchDialog.dismiss();
                }

                dispatchDialog = new CommonDialog(getActivity());
                dispatchDialog.setTitle(getString(R.string.nim_transfer_failed));
                dispatchDialog.setContent(getString(R.string.nim_transfer_failed_prompt));
                dispatchDialog.setNegativeButton(null, null);
                dispatchDialog.setPositiveButton(getString(R.string.classgroup_im_i_see), v -> {
                    dispatchDialog.dismiss();
                    // Acknowledging the failure posts a busy tip into the chat through sendTips.
                    sendTips(getString(R.string.nim_teacher_is_busy_reply_soon));
                });
                dispatchDialog.show();
                ConsultationTrack.trackDispatch("view", "129-1539");

                Map<String, String> opResult = new HashMap<>();
                opResult.put("value", "fail");
                ConsultationTrack.trackDispatch("129-1540", opResult);
            }
        });
    }

    private void dispatchRevert() {
        CallDispatchHelper.getInstance().dispatchRevert(new CallDispatchHelper.DispatchConfirmCallback() {
            @Override
            public void success(CallDispatchRes res) {
                destroyPanel();
                initData(1);
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * Creates a fresh dialog on every call; any exception while building or showing it is printed
     * and the transfer request still goes out.
     */
    private void showDispatchLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            dispatchLoadingDialog = new LoadingDialogBlack(getActivity(), R.style.dialogStyle);
            dispatchLoadingDialog.setMessage(getString(R.string.nim_transferring));
            dispatchLoadingDialog.setCancelable(false);
            dispatchLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips dismissal when the activity is null or finishing.
     */
    private void dismissDispatchLoadingDialog() {
        if (dispatchLoadingDialog != null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            dispatchLoadingDialog.dismiss();
        }
    }

    /**
     * 获取咨询连接信息
     *
     * @param is_call -1 时按来源类型设置，否则直接使用该值
     */
    private void getConsultInfo(int is_call) {
        // With is_call -1, only a request from the push or return source is forced to is_call 0;
        // any other source keeps the value it had from the arguments. Any other is_call overrides
        // the field. Example: the first load passes -1, while the reconnect callback and dispatch
        // reloads pass 1.
        ConsultInfoHelper consultInfoHelper = new ConsultInfoHelper();
        if (is_call == -1) {
            if (ConsultInfoReq.FromType.FROM_TYPE_PUSH.value.equals(consultInfoReq.type)
                    || ConsultInfoReq.FromType.FROM_TYPE_RETURN.value.equals(consultInfoReq.type)) {
                consultInfoReq.is_call = 0;
            }
        } else {
            consultInfoReq.is_call = is_call;
        }
        // The helper method shares its class name; it sends the request and answers through the
        // callback.
        consultInfoHelper.ConsultInfoHelper(consultInfoReq, new ConsultantInfoCallback() {
            @Override
            public void consultantInfoSucc(ConsultantInfo mConsultantInfo) {
                OnlineMessageFragment.this.mConsultantInfo = mConsultantInfo;
                // Any answer, even one with an error code, first hides the retry row and enables
                // the call button; the error branches below disable or re-show them.
                updateLoginStatus(false, false, -1);
                // A usable answer needs code 0 and a non-empty IM account; code 0 with an empty
                // account falls through to the catch-all failure branch.
                if (mConsultantInfo.code == 0 && !TextUtils.isEmpty(mConsultantInfo.nim_accid)) {

                    // sessionId must be set before connectConsult, because the Container, the
                    // AitManager and the observers built there use it.
                    sessionId = mConsultantInfo.nim_accid;
                    fromType = mConsultantInfo.type;
                    PreferenceUtil.put("from_type_session_start", mConsultantInfo.type);

                    connectConsult();
                    mAdviserBelongIdentityType = mConsultantInfo.belong_identity_type;
                    AVChatProfile.getInstance().setAdviserBelongIdentityType(mConsultantInfo.belong_identity_type);
                    mConsultId = mConsultantInfo.consult_id;
                    mAdviserType = mConsultantInfo.advisor_type;
                    PreferenceUtil.put("online_consult_id", mConsultantInfo.consult_id);
                    PreferenceUtil.put("online_consult_session_id", sessionId);
                    PreferenceUtil.put("adviser_type", Integer.valueOf(mConsultantInfo.advisor_type));
                    if(mBinder != null) {
                        mBinder.setAdviserType(mAdviserType);
                        mBinder.bindContactId(sessionId);
                    }
                    // switchMessageType reads advisor_type from the info object, not from
                    // mAdviserType.
                    switchMessageType(mConsultantInfo);
                    isConnect = true;
                    NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);

                    // Status "0" and "1" both enable contact and call automatically when the
                    // request asked for it; "2" disables contact; any other status leaves the
                    // contact state as it was.
                    if ("0".equals(mConsultantInfo.status)) {//新
                        contactEnable(true);
                        track("new", mConsultantInfo.type);
                        if (consultInfoReq.isAutoCall) {
                            goingCall();
                        }
                    } else if ("1".equals(mConsultantInfo.status)) {//续
                        contactEnable(true);
                        track("continue", mConsultantInfo.type);
                        if (consultInfoReq.isAutoCall) {
                            goingCall();
                        }

                    } else if ("2".equals(mConsultantInfo.status)) {//失联
                        contactEnable(false);
                        track("disconnect", mConsultantInfo.type);
                    }
                } else {
                    // The failure path unregisters the message observers, so messages from a stale
                    // session are no longer handled.
                    isConnect = false;
                    registerObservers(false);
                    // Positive codes show the server's toast text and hide the retry row, so the
                    // tip bar offers no retry in that case.
                    if (mConsultantInfo.code > 0) {
                        tipsLy.setVisibility(View.VISIBLE);
                        tvToast.setVisibility(View.VISIBLE);
                        rlRelogin.setVisibility(View.GONE);
                        tvToast.setText(mConsultantInfo.toast);
                        audioCallViewEnable(false);
                    }
                    // Codes 1, 2 and 3 only gap the input panel and track the values nonworking,
                    // busy and not_opened.
                    if (mConsultantInfo.code == 1) {
                        trackErrorToast(R.string.nim_teacher_left, "nonworking");
                    } else if (mConsultantInfo.code == 2) {
                        trackErrorToast(R.string.nim_disconnect, "busy");
                    } else if (mConsultantInfo.code == 3) {
                        trackErrorToast(R.string.nim_disconnect, "not_opened");
                    } else {
                        updateLoginStatus(true, false, R.string.nim_relogin_hint);
                        if (inputPanel != null) {
                            inputPanel.collapse(true);
                            inputPanel.setGapStatus(true, null);
                        }
                        track("fail", consultInfoReq.type);
                    }

                    // Clears the course card held by the activity, so it is not shown in a session
                    // that never opened.
                    if(getActivity() != null) {
                        ((P2POnLineMessageActivity) getActivity()).setCourseCard(null);
                    }
                }
            }

            // A failed request gets the same handling as the catch-all error code, with the retry
            // hint shown.
            @Override
            public void consultantInfoFail() {
                isConnect = false;
                track("fail", consultInfoReq.type);
                registerObservers(false);
                updateLoginStatus(true, false, R.string.nim_relogin_hint);
                if (inputPanel != null && getActivity() != null) {
                    inputPanel.collapse(true);
                    inputPanel.setGapStatus(true, null);
                }
                if(getActivity() != null) {
                    ((P2POnLineMessageActivity) getActivity()).setCourseCard(null);
                }
            }
        });
    }

    /**
     * Collapses and gaps the input panel, then tracks the error value under the request's source
     * type.
     */
    private void trackErrorToast(int resId, String value) {
        if (inputPanel != null) {
            inputPanel.collapse(true);
            inputPanel.setGapStatus(true, null);
        }
        track(value, consultInfoReq.type);
    }

    /**
     * Builds one consultation-status tracking event. op_source is the request type, or "auto"
     * right after a forced reload; start_time is filled only for new sessions; type picks a label
     * from the identity type. The event id depends on adviser type, other types send nothing, and
     * any exception is printed.
     */
    private void track(String value, String type) {
        try {
            Map<String, String> track = new HashMap<>();
            track.put("value", value);
            track.put("consult_id", mConsultId);
            if (isRevert) {
                track.put("op_source", "auto");
                isRevert = false;
            } else {
                track.put("op_source", type);
            }
            if ("new".equals(value)) {
                // The stored offset is added to the local clock. Example: with 60000 stored, a
                // local time of 10:00 is reported as 10:01 in the HH:mm part.
                long time = PreferenceUtil.getLong("server_local_time_gap");
                track.put("start_time", TimeUtil.getDateTimeString(System.currentTimeMillis() + time, "yyyy/MM/dd HH:mm"));
            } else {
                track.put("start_time", "");
            }
            // Identity type 1, 2 and anything else select three different label strings.
            if (mAdviserBelongIdentityType == 1) {
                track.put("type", "\u8c03\u5ea6\u987e\u95ee");
            } else if (mAdviserBelongIdentityType == 2) {
                track.put("type", "\u59d4\u6258\u987e\u95ee");
            } else {
                track.put("type", "\u7ed1\u5b9a\u987e\u95ee");
            }
            if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
                TrackUtil.track("129-1476", track);
            } else if (mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
                TrackUtil.track("129-1299", track);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 lets getConsultInfo decide is_call from the request's source type.
     */
    private void initData() {
        initData(-1);
    }

    /**
     * Without a network it only shows the network-error hint and gaps the input panel; no request
     * is made.
     */
    private void initData(int is_call) {
        if (!NetworkUtil.isNetAvailable(getContext())) {
            updateLoginStatus(true, false, R.string.nim_relogin_neterror);
            if (inputPanel != null) {
                inputPanel.collapse(true);
                inputPanel.setGapStatus(true, null);
            }
        } else {
            // Re-read from the arguments on every call, and diagnosis_content on it is overwritten
            // below.
            consultInfoReq = (ConsultInfoReq) getArguments()
                    .getSerializable("onlineConsult");
            if (this.consultInfoReq != null) {
                try {
                    // The unencoded text is captured once; every later call encodes from that
                    // copy, so retries send the same single-encoded value rather than encoding the
                    // previous result again.
                    if (rawDiagnosisContent == null) {
                        rawDiagnosisContent = consultInfoReq.diagnosis_content;
                    }
                    // URLEncoder.encode throws on null text; the catch leaves diagnosis_content as
                    // it was and the request still goes out.
                    consultInfoReq.diagnosis_content = URLEncoder
                            .encode(rawDiagnosisContent, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the arguments hold no request, nothing is sent and the loading tip stays
                // up.
                getConsultInfo(is_call);
            }
        }
    }

    /**
     * 顾问 离线或者 断开连接，给出提示及重连按键
     *
     * @param visible 是否显示提示及重连按键
     */
    private void updateLoginStatus(boolean visible, boolean isrelogin, int resId) {
        // Visible mode shows the tip bar and retry row and disables the call button; hidden mode
        // hides both and enables it. A resId of -1 leaves the current text in place. Nothing
        // happens once the activity is gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (visible) { // 显示提示＋重连
            if (tipsLy != null) {
                tipsLy.setVisibility(View.VISIBLE);
            }
            if (rlRelogin != null) {
                rlRelogin.setVisibility(View.VISIBLE);
            }
            if (resId != -1 && tvLoginTip != null) {
                tvLoginTip.setText(getResources().getString(resId));
            }
            audioCallViewEnable(false);
        } else {
            // 隐藏login+button
            if (tipsLy != null) {
                tipsLy.setVisibility(View.GONE);
            }
            if (rlRelogin != null) {
                rlRelogin.setVisibility(View.GONE);
            }
            audioCallViewEnable(true);
        }
    }

    /**
     * Grays the button to 40% opacity when disabled; mAVChatEnable is static, so the last call
     * from any instance sets it.
     */
    private void audioCallViewEnable(boolean enable) {
        mAVChatEnable = enable;
        tvAudioCall.setEnabled(enable);
        tvAudioCall.setAlpha(enable ? 1f : 0.4f);
    }

    /**
     * Builds the conversation UI for the current sessionId: container, message list, input panel
     * and mention manager. It then registers the observers and schedules the course-card hand-off.
     * Callers set sessionId first.
     */
    private void connectConsult() {
        // 初始化参数
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        anchor = (IMMessage) getArguments().getSerializable("anchor");
        customization = (SessionCustomization) getArguments()
                .getSerializable("customization");
        container = new Container(getActivity(), sessionId, sessionType, this);

        // The list panel survives reconnects and is pointed at the new container; the input panel
        // and AitManager are recreated on every call.
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(container, anchor);
        }

        // input bar
        inputPanel = new InputPanel(container, rootView, getActionList());
        inputPanel.setCustomization(customization);

        // aitManager
        String accid = (sessionType == SessionTypeEnum.Team) ? sessionId : null;
        aitManager = new AitManager(getContext(), accid, true);
        inputPanel.addAitTextWatcher(aitManager);
        aitManager.setTextChangeListener(inputPanel);

        if (inputPanel != null) {
            // The reconnect control on the input bar tracks the tap and reloads with is_call 1.
            inputPanel.setReConnnectCallBack(() -> {
                TrackAgent.getInstance().track("129-1179");
                initData(1);
            });
        }

        // Registered after the panels are built; the failure paths unregister through the same
        // override.
        registerObservers(true);
        if (customization != null) {
            messageListPanel
                    .setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
        // Runs on every connect, including the reconnect after a transfer.
        readyToSendCourseCard();
    }

    /**
     * Adds the consultation-status observer to the base class observers, so registering and
     * unregistering always cover both together.
     */
    @Override
    protected void registerObservers(boolean register) {
        super.registerObservers(register);
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(statusMessageObserver, register);
    }

    /**
     * ************************ 顾问消息监听 ****************************
     */
    Observer<List<IMMessage>> statusMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null && !imMessages.isEmpty()) {
                LogUtil.d("\u6536\u5230\u987e\u95ee\u6d88\u606f\uff1a" + new Gson().toJson(imMessages.get(0)));
                Map<String, Object> extMap = imMessages.get(0).getRemoteExtension();
                if(extMap != null && !extMap.isEmpty()) {
                    LogUtil.d("\u6d88\u606f\u6269\u5c55\uff1a" + extMap.toString());
                }
                // isOnlineConsultEnd sets messageType and foreignId as a side effect and may
                // reload for dispatch messages while returning false; foreignId is compared only
                // after it returned true, so it has been set by then.
                if (isOnlineConsultEnd(imMessages) && foreignId.equals(mConsultId)) {
                    if (MsgExt.MessageType.MESSAGE_TYPE_CONSULT_END.value.equals(messageType)) { // 咨询结束消息
                        // On consult end this stops observing, resets the last-send time to 0,
                        // which turns off the long-wait tip in switchMessageType, and clears
                        // pending work in compositeDisposable.
                        registerObservers(false);
                        PreferenceUtil.put("key_last_send_msg", Long.valueOf(0L));
                        compositeDisposable.clear();
                        // The evaluation dialog appears only when the extension's evaluateStatus
                        // is 1.
                        if (imMessages.get(0) != null && imMessages.get(0).getRemoteExtension() != null
                                && (int) imMessages.get(0).getRemoteExtension().get("evaluateStatus")
                                == 1) {
                            showEvaluationDialog();
                        }
                        if (inputPanel != null) {
                            inputPanel.collapse(true);
                            // Hides the call entry and shows the bottom reconnect status.
                            contactEnable(false, false);
                        }
                    } else if (MsgExt.MessageType.MESSAGE_TYPE_NEW_CONSULT.value.equals(messageType)) { // 新咨询消息从本地删除
                        // A new-consult marker message is removed from local history so it does
                        // not stay in the chat.
                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessages.get(0));
                    }

                    // Tracks the end with the message's own timestamp; advisorType 5 and 8 select
                    // the two event ids, matching the only types isOnlineConsultEnd accepts.
                    Map<String, String> track = new HashMap<>();
                    track.put("consult_id", mConsultId);
                    track.put("end_time", TimeUtil.getDateTimeString(imMessages.get(0).getTime(), "yyyy/MM/dd HH:mm"));
                    if ((int) extMap.get("advisorType") == 5) {
                        TrackUtil.track("129-1593", track);
                    } else if ((int) extMap.get("advisorType") == 8) {
                        TrackUtil.track("129-1253", track);
                    }
                } else {
                    // Not an end message: an incoming course card from the other side triggers the
                    // card guide.
                    IMMessage message = imMessages.get(0);
                    if(message != null && message.getAttachment() instanceof CourseCardAttachment && message.getDirect() == MsgDirectionEnum.In) {
                        showCourseCardMessageGuide(new FirstShowCourseCardMsgEvent());
                    }
                }
            }
        }
    };

    /**
     * Returns true only for a new-consult or consult-end marker in the current session from
     * advisorType 5 or 8, and clears isConnect in that case. Dispatch-from-old and revert-from-new
     * markers tear down the panels and reload consultation info with is_call 1, then return false.
     * Any other message that reaches the try block overwrites messageType and foreignId and sets
     * isConnect to true.
     */
    protected boolean isOnlineConsultEnd(List<IMMessage> imMessages) {
        if (!ListUtils.isEmpty(imMessages)) {
            Map<String, Object> extMap = imMessages.get(0).getRemoteExtension();
            // A message with no extension is treated as an ordinary chat message.
            if (extMap == null) {
                return false;
            }
            if (imMessages.get(0) != null
                    && extMap.containsKey("advisorType")
                    && ((int) extMap.get("advisorType") == 5 || (int) extMap.get("advisorType") == 8)
                    && imMessages.get(0).getSessionId().equals(sessionId)) {
                try {
                    // Missing keys become empty strings, which match no marker.
                    messageType = extMap.containsKey("messageType") ? (String) extMap.get("messageType") : "";
                    foreignId = extMap.containsKey("foreignId") ? (String) extMap.get("foreignId") : "";
                    if (MsgExt.MessageType.MESSAGE_TYPE_NEW_CONSULT.value.equals(messageType)
                            ||
                            MsgExt.MessageType.MESSAGE_TYPE_CONSULT_END.value
                                    .equals(messageType)) {
                        isConnect = false;
                        return true;
                    } else if (MsgExt.MessageType.MESSAGE_TYPE_CONSULT_DISPATCH_FROM_OLD.value.equals(messageType)
                            ||
                            MsgExt.MessageType.MESSAGE_TYPE_CONSULT_DISPATCH_REVERT_FROM_NEW.value
                                    .equals(messageType)) {
                        if (MsgExt.MessageType.MESSAGE_TYPE_CONSULT_DISPATCH_FROM_OLD.value.equals(messageType)) {
                            LogUtil.d("\u6536\u5230\u987e\u95ee\u8c03\u5ea6\u6d88\u606f\uff0c\u5237\u65b0\u9875\u9762");
                        } else if (MsgExt.MessageType.MESSAGE_TYPE_CONSULT_DISPATCH_REVERT_FROM_NEW.value
                                .equals(messageType)) {
                            LogUtil.d("\u6536\u5230\u987e\u95ee\u56de\u8f6c\u6d88\u606f\uff0c\u5237\u65b0\u9875\u9762");
                        }

                        // A transfer dialog still showing is dismissed before the reload.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (dispatchDialog != null && dispatchDialog.isShowing()) {
                                dispatchDialog.dismiss();
                            }
                        }
                        destroyPanel();
                        // Marks the reload so the next track call reports op_source "auto".
                        isRevert = true;
                        initData(1);
                    }
                    // Reached for dispatch markers and ordinary messages alike; a reload that
                    // fails later sets isConnect back to false.
                    isConnect = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    /**
     * 设置联系状态：控制底部重连提示和语音通话入口的显示
     */
    private void contactEnable(boolean enable, boolean isshowDialog) {
        // Also sets the static call flag, apart from the button state that audioCallViewEnable
        // controls.
        mAVChatEnable = enable;
        if (inputPanel != null) {
            // The bottom reconnect status is the inverse of enable.
            inputPanel.setBottomReConnectStatus(enable ? View.GONE : View.VISIBLE);
        }
        // 语音通话入口
        if (clAudioCall != null) {
            // The entry stays hidden while the is_ad_calling preference is true or the session
            // came from the home page; otherwise it follows enable.
            if(PreferenceUtil.getBoolFalse("is_ad_calling") || ConsultInfoReq.FromType.FROM_TYPE_HOME_PAGE.value.equals(fromType)) {
                clAudioCall.setVisibility(View.GONE);
            } else {
                clAudioCall.setVisibility(enable ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Defaults isshowDialog to true.
     */
    private void contactEnable(boolean enable) {
        contactEnable(enable, true);
    }

    /**
     * Replaces any showing evaluation dialog with a new one for the current session, using
     * foreignId as the consult id, placed at the bottom without a title and not closable by an
     * outside touch. A view event is tracked by adviser type.
     */
    private void showEvaluationDialog() {
        if (getActivity() == null ) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new EvalutionDialog(getActivity(), R.style.TransparentDialog, mAdviserType);
        dialog.setEvaluationCallback(new MessageEvaluationCallback(dialog));
        dialog.setConsultantId(sessionId);
        dialog.setConsultId(foreignId);
        // requestWindowFeature has to run before show, so it is set here ahead of dialog.show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.headDlgStyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        Map<String, String> track = new HashMap<>();
        track.put("consult_id", foreignId);
        if (mAdviserType == ConsultantInfo.VALUE_ADVISER_HOME) {
            TrackUtil.track("view", "129-1471", track);
        } else if (mAdviserType == ConsultantInfo.VALUE_ADVISER_ONLINE) {
            TrackUtil.track("view", "129-1174", track);
        }
    }

    @Subscribe
    public void onLineMsgEvent(OnlineMsgEvent event) {
        // Records the consult id, then asks whether an evaluation exists; the dialog opens on both
        // success and failure, so the query only delays it.
        if (event.isShowEvaluationDialog) {
            foreignId = event.foreignId;
            if (evaluationHelper == null) {
                evaluationHelper = new EvaluationHelper();
            }
            evaluationHelper.hasEvalution(getActivity(), foreignId, new EvaluationCallback() {
                @Override
                public void success() {
                    showEvaluationDialog();
                }

                @Override
                public void failure(Exception e) {
                    showEvaluationDialog();
                }
            });
        }
    }

    /**
     * The three permissions the audio call needs, each with a title, a formatted request text and
     * a reason; list order is the order handed to XesPermission.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        list.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
                getActivity().getString(R.string.nim_permission_record_audio), String.format(
                getActivity().getString(R.string.nim_permission_to_apply_for),
                getActivity().getString(R.string.nim_permission_record_audio)),
                getActivity().getString(R.string.nim_permission_audio_call_record)));
        list.add(new PermissionBean(Manifest.permission.CAMERA,
                getActivity().getString(R.string.nim_permission_permission_camera),
                String.format(getActivity().getString(R.string.nim_permission_to_apply_for),
                        getActivity()
                                .getString(R.string.nim_permission_permission_camera)),
                getActivity().getString(R.string.nim_permission_audio_call_camera)));
        list.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE,
                getActivity().getString(R.string.nim_permission_read_phone_state), String.format(
                getActivity().getString(R.string.nim_permission_to_apply_for),
                getActivity().getString(R.string.nim_permission_read_phone_state)),
                getActivity().getString(R.string.nim_permission_audio_call_state)));
        return list;
    }


    /**
     * Records the adviser type on AVChatProfile, then starts an outgoing audio call to sessionId
     * using the consultant name looked up for it.
     */
    public void requestPermissionsSuccess() {
        AVChatProfile.getInstance().setAdviser(mAdviserType);
        AVObserverKit.outgoingCall(
                getContext(), sessionId,
                AVChatProfile.getInstance()
                        .getConsultantName(NimHelper.getmContext(), sessionId),
                AVChatType.AUDIO.getValue(), 1);
    }


    /**
     * Attached to each evaluation dialog. On success it writes a local tip message into the chat
     * without raising the unread count, then shows a toast and closes its own dialog if it is
     * still visible; failures do nothing.
     */
    private class MessageEvaluationCallback implements EvaluationCallback {

        private EvalutionDialog mDialog;

        public MessageEvaluationCallback(EvalutionDialog dialog) {
            mDialog = dialog;
        }

        @Override
        public void success() {
            IMMessage message = MessageBuilder
                    .createTipMessage(
                            sessionId,
                            sessionType);
            message.setContent(getString(R.string.nim_evalution_already_tips));
            message.setStatus(MsgStatusEnum.success);

            // enableUnreadCount false keeps this local tip from counting as unread.
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            message.setConfig(config);
            // The tip is stored locally only, stamped with the current time, and not sent through
            // sendMessage.
            NIMClient.getService(MsgService.class)
                    .saveMessageToLocalEx(message, true, System.currentTimeMillis());
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (mDialog != null && mDialog.isShowing()) {
                    NimToastDialog.getInstance().showSimpleTextToast(getActivity(),
                            getActivity().getString(R.string.nim_service_evaluate_success));
                    mDialog.dismiss();
                }
            }
        }

        @Override
        public void failure(Exception e) {

        }
    }

    /**
     * 切换消息样式
     *
     * @param mC 顾问信息
     */
    private void switchMessageType(ConsultantInfo mC) {
        // Hands the adviser info to the hosting activity, then for home advisers shows the
        // work-hours tip and may post a long-wait reply; other adviser types stop after the
        // hand-off.
        if(getActivity() != null && getActivity() instanceof P2POnLineMessageActivity) {
            ((P2POnLineMessageActivity)getActivity()).consultantInfoSucc(mC);
        }
        if (mC.advisor_type == ConsultantInfo.VALUE_ADVISER_HOME) {
            // 顾问提示
            if(Constants.flagShowAdviserTips.getAndSet(false)) {
                rlAdviserTips.setVisibility(View.VISIBLE);
                tvAdviserTips.setText(mC.worktime_hint);

                // Hides the tip again after three seconds on the main thread.
                Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        rlAdviserTips.setVisibility(View.GONE);
                    }
                });
            }
            // 发送长时间未回复消息
            try {
                // Work times may be a bare time or a full date-time; a bare time is prefixed with
                // today's date, and a value already containing today's date is used as is.
                // Example: "09:00:00" becomes today's date plus " 09:00:00".
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                String start = date + " " + mC.work_start_time;
                String end = date + " " + mC.work_end_time;
                if (mC.work_start_time.contains(date)) {
                    start = mC.work_start_time;
                }
                if (mC.work_end_time.contains(date)) {
                    end = mC.work_end_time;
                }
                Date workStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start);
                Date workEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end);
                long lastTime = PreferenceUtil
                        .getLong("key_last_send_msg");
                // key_last_send_msg is compared with elapsedRealtime, so it has to be stored on
                // that clock; a 0 value means no send is recorded.
                long time = SystemClock.elapsedRealtime() - lastTime;
                Date now = new Date();
                // Example: inside working hours, 600000 ms since the last send lies between 5 and
                // 30 minutes, so the tip is sent; at 4 or 40 minutes it is not. Any parse failure
                // skips the tip.
                if (now.after(workStart) && now.before(workEnd) && lastTime != 0
                        && time > 300000
                        && time < 1800000) {//5分钟-30分钟-时间范围内才发
                    sendTips(mC.long_time_no_response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 23 it neither prompts nor binds. With overlay permission the service is bound at
     * once; without it a non-cancelable dialog offers the system overlay settings, and binding
     * waits for onActivityResult with request code 1001.
     */
    private void requestFloatingWindowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                // Reused across calls; a visible one is dismissed before its texts and buttons are
                // set again.
                if(requestFloatingWindowPermissionDialog == null) {
                    requestFloatingWindowPermissionDialog = new CommonDialog(getActivity());
                }
                if (requestFloatingWindowPermissionDialog.isShowing()) {
                    requestFloatingWindowPermissionDialog.dismiss();
                }
                requestFloatingWindowPermissionDialog.setTitle(
                        getString(R.string.nim_permission_float_window));
                requestFloatingWindowPermissionDialog.setContent(
                        getString(R.string.classgroup_im_avchat_request_floating_window_permission));
                requestFloatingWindowPermissionDialog.setNegativeButton(getString(R.string.classgroup_cards_function_daily_practice_cancle), v -> {
                    requestFloatingWindowPermissionDialog.dismiss();
                });
                requestFloatingWindowPermissionDialog
                        .setPositiveButton(getString(R.string.hk_to_open_setting),
                                v -> {
                        if(getActivity() != null) {
                            Intent intent = new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getActivity().getApplicationContext()
                                            .getPackageName()));
                            // The result arrives in onActivityResult under request code 1001.
                            startActivityForResult(intent, 1001);
                        }

                });
                requestFloatingWindowPermissionDialog.setCancelable(false);
                requestFloatingWindowPermissionDialog.show();
            } else {
                bindFloatService();
            }
        }
    }

    /**
     * On connect the binder is kept and told to hide its contact view with View.GONE; onDestroy
     * sets it back to View.VISIBLE before unbinding.
     */
    private ServiceConnection mAVCallServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = (AVCallFloatingWindowService.MyBinder)service;
            mBinder.setContractViewShow(View.GONE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Handles two kinds of result: the return from overlay settings under code 1001, which binds
     * the service if permission is now granted, and any RESULT_OK carrying a CourseCard extra,
     * whatever its request code, which is sent as a real course-card message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getActivity())) {
                bindFloatService();
            }
        }
        // 返回的课程卡片
        if(resultCode == Activity.RESULT_OK){
            // Missing data or a missing card returns before anything is sent or tracked.
            if(data == null) return;
            CourseCard courseCard = (CourseCard)data.getSerializableExtra("CourseCard");
            LogUtil.d("\u81ea\u5b9a\u4e49\u5361\u7247\u6d88\u606f " + new Gson().toJson(courseCard));
            if(courseCard == null) return;
            CourseCardAttachment attachment = new CourseCardAttachment(Integer.parseInt(CustomCardType.TYPE_COURSE_CARD.type));
            attachment.setCourseCard(courseCard);
            attachment.setSend(true);
            IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType, attachment);
            // The message joins the list only after the server accepts it; on failure it is
            // neither shown nor sent again.
            NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    message.setStatus(MsgStatusEnum.success);
                    messageListPanel.onMsgSend(message);
                    showCourseCardMessageGuide(new FirstShowCourseCardMsgEvent());
                    ConsultationTrack.track("view", "129-1544");
                    LogUtil.d("\u81ea\u5b9a\u4e49\u5361\u7247\u6d88\u606f \u6d4f\u89c8\u8bb0\u5f55\u81ea\u52a8\u53d1\u9001\u6210\u529f");
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
            // Tracked as soon as the send starts, before its result is known.
            ConsultationTrack.track("129-1547");
        }
    }

    /**
     * Half a second after each connect or resume, a course card carried by the activity is shown
     * in the list for sessions from the return source. It is marked setSend(false) with success
     * status and handed to the list rather than sent through MsgService, and the activity's card
     * is then reset so it appears once.
     */
    private void readyToSendCourseCard() {
        // 延时后处理带入的课程卡片
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if(getActivity() == null) return;
                ConsultInfoReq consultInfoReq = ((P2POnLineMessageActivity)getActivity()).getConsultInfoReq();
                // Only sessions opened from the return source show a carried card.
                if(!ConsultInfoReq.FromType.FROM_TYPE_RETURN.value.equals(consultInfoReq.type)) {
                    return;
                }
                CourseCard courseCard = ((P2POnLineMessageActivity)getActivity()).getCourseCard();
                LogUtil.d("\u8bfe\u7a0b\u5361\u7247\u5e26\u5165 " + new Gson().toJson(courseCard));
                if(courseCard != null && consultInfoReq != null) {
                    CourseCardAttachment attachment = new CourseCardAttachment(Integer.parseInt(CustomCardType.TYPE_COURSE_CARD.type));
                    attachment.setCourseCard(courseCard);
                    attachment.setSend(false);
                    IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType, attachment);
                    message.setStatus(MsgStatusEnum.success);
                    // Gives the card to the list's onCoverLastMessage; no server send happens
                    // here.
                    messageListPanel.onCoverLastMessage(message);
                    // 回传重置
                    ((P2POnLineMessageActivity)getActivity()).setCourseCard(null);
                    ConsultationTrack.track("view", "129-1546");
                }
            }
        });
    }

    /**
     * bindService's return value becomes mServiceBound, so a failed bind leaves it false and a
     * later call may try again.
     */
    private void bindFloatService() {
        if (mServiceBound) {
            return;
        }
        Intent intent = new Intent(getActivity(), AVCallFloatingWindowService.class);
        if(getActivity() != null) {
            mServiceBound = getActivity().bindService(intent, mAVCallServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Called directly and as an EventBus handler. While the guide preference is true it lays a
     * tap-to-dismiss overlay over the activity content; an earlier overlay with the same tag is
     * removed first, so repeated triggers show one. Tapping removes it and stores false, so it is
     * not shown again.
     */
    @Subscribe
    public void showCourseCardMessageGuide(FirstShowCourseCardMsgEvent event) {
        if(PreferenceUtil.getBoolTrue("user_guide_message_card_commentary")) {
            if(getActivity() == null) return;
            ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            if(parent == null) return;

            View rootView = View.inflate(getActivity(), R.layout.classgroup_im_course_card_guide_layout, null);
            TextView tvGuideDesc = rootView.findViewById(R.id.tv_guide_desc);

            SpannableString spanText = new SpannableString(getActivity().getString(R.string.nim_user_guide_message_card_commentary));
            // White covers the whole text, then orange covers characters 0 to 5 and 13 to 18;
            // these indices need the string to be at least 19 characters long.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, spanText.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA0A")), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA0A")), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvGuideDesc.setText(spanText);

            View oldGuide = parent.findViewWithTag("course_card_guide");
            if (oldGuide != null) {
                parent.removeView(oldGuide);
            }
            rootView.setTag("course_card_guide");
            parent.addView(rootView);

            rootView.setOnClickListener(v -> {
                if(parent == null) return;
                parent.removeView(rootView);
                PreferenceUtil.put("user_guide_message_card_commentary", Boolean.valueOf(false));
            });
        }
    }

    /**
     * Returns the identity type set from consultation info or a dispatch result; it is 0 before
     * either arrives or when the dispatch value fails to parse.
     */
    @Override
    public int getAdviserIdentityType() {
        return mAdviserBelongIdentityType;
    }

    /**
     * Request code handed to XesPermission in goingCall.
     */
    public int getPermissionsRequestCode() {
        return 100;
    }
}
