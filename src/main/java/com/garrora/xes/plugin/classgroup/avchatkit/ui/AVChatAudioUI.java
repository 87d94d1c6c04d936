package com.garrora.xes.plugin.classgroup.avchatkit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturer;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.model.AVChatAdviserBusyEvent;
import com.garrora.xes.app.message.model.AVChatEstablished;
import com.garrora.xes.app.message.model.StartScreenSuccess;
import com.garrora.xes.app.message.session.helper.CallDispatchHelper;
import com.garrora.xes.app.message.utils.ConsultationTrack;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.garrora.xes.plugin.classgroup.avchatkit.constant.CallStateEnum;
import com.garrora.xes.plugin.classgroup.avchatkit.controll.AVChatController;
import com.garrora.xes.plugin.classgroup.avchatkit.module.AVChatControllerCallback;
import com.garrora.xes.plugin.classgroup.avchatkit.module.AVSwitchListener;
import com.garrora.xes.plugin.classgroup.utils.EasemobIdsUtil;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.internal.FastBlur;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives the audio-call screen for incoming, outgoing and connected states, and sends the call
 * actions to the AVChatController. The context must be an AVChatActivity, because closeSession and
 * minimize cast it to that type.
 */
public class AVChatAudioUI implements View.OnClickListener, Serializable {
    private Context context;
    // view
    private View mute_speaker_hangup;
    private View refuse_receive;
    private View rootView;
    private TextView nickNameTV;
    private TextView notifyTV;
    private TextView mAvatarTv;
    private CircleImageView headImg;
    private Chronometer time;

    // 接通前状态
    private TextView tvCancel;
    private View hangup;
    private ImageView blurBackGround;
    private ImageView ivMinimize;

    // 接通后状态
    private LinearLayout ll_speaker;
    private LinearLayout ll_mute;
    private ImageView avchatAudioSpeakerImg;
    private ImageView avchatAudioMuteImg;

    private ImageView refuseImageView;
    private ImageView receiveImageView;

    // state
    private boolean init = false;
    private boolean isEnabled = false;
    private String account; // 对方的acc
    int flag = 0;
    int muteFlag = 0;
    private CallStateEnum callingState;
    private boolean isCallEstablished = false;
    private boolean isOutGoingCall;

    // data
    private AVChatData avChatData;
    private String displayName;
    private AVChatController avChatController;
    private AVSwitchListener avSwitchListener;

    public AVChatAudioUI(Context context, View rootView, AVChatData avChatData, String displayName,
                         AVChatController avChatController, AVSwitchListener avSwitchListener, boolean isOutGoingCall) {
        this.isOutGoingCall = isOutGoingCall;
        this.context = context;
        this.rootView = rootView;
        this.avChatData = avChatData;
        this.displayName = displayName;
        this.avChatController = avChatController;
        this.avSwitchListener = avSwitchListener;
    }

    /**
     * Marks the call as connected. Until this runs, speaker and mute taps are ignored and doHangUp
     * sends hang-up reason 20 instead of 2.
     */
    public void isCall() {
        isCallEstablished = true;
    }

    private void findViews() {
        // Runs only once, and later calls reuse the views already found. The order matters:
        // ll_speaker and ll_mute must be looked up before setMuteSpeakerViewVisible hides them.
        if (init || rootView == null) {

            return;
        }

        headImg = rootView.findViewById(R.id.avchat_audio_head);
        nickNameTV = rootView.findViewById(R.id.avchat_audio_nickname);
        time = rootView.findViewById(R.id.avchat_audio_time);
        notifyTV = rootView.findViewById(R.id.avchat_audio_notify);
        mAvatarTv = rootView.findViewById(R.id.avatarTv);

        mute_speaker_hangup = rootView.findViewById(R.id.avchat_audio_mute_speaker_huangup);
        tvCancel = mute_speaker_hangup.findViewById(R.id.tv_cancel);
        hangup = mute_speaker_hangup.findViewById(R.id.avchat_audio_hangup);

        blurBackGround = rootView.findViewById(R.id.iv_blur);
        ivMinimize = rootView.findViewById(R.id.iv_minimize);
        // The minimize button starts in the layout's own visibility and is shown here only for
        // adviser calls.
        if (AVChatProfile.getInstance().isAdviser()) {
            ivMinimize.setVisibility(View.VISIBLE);
        }
        ivMinimize.setOnClickListener(this);

        ll_speaker = rootView.findViewById(R.id.ll_speaker);
        ll_mute = rootView.findViewById(R.id.ll_mute);
        setMuteSpeakerViewVisible(View.GONE);

        avchatAudioSpeakerImg = rootView.findViewById(R.id.avchat_audio_speaker);
        avchatAudioMuteImg = rootView.findViewById(R.id.avchat_audio_mute);

        avchatAudioSpeakerImg.setOnClickListener(this);
        avchatAudioMuteImg.setOnClickListener(this);

        refuse_receive = rootView.findViewById(R.id.avchat_audio_refuse_receive);
        refuseImageView = refuse_receive.findViewById(R.id.refuse);
        refuseImageView.setOnClickListener(this);
        receiveImageView = refuse_receive.findViewById(R.id.receive);

        initButtonClick();

        init = true;
    }

    /**
     * Hang-up and receive are handled only by these subscriptions. Their ids reach the empty
     * branches in onClick, so no action is taken there. throttleFirst keeps the first tap in each
     * 2-second window and drops the rest, so a double tap cannot hang up or answer twice.
     */
    private void initButtonClick() {
        RxView.clicks(hangup)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> doHangUp());

        RxView.clicks(receiveImageView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Answering waits for runtime permissions. doReceiveCall runs only from the
                    // granted callback. If permission is denied, or the context is not an
                    // Activity, nothing happens and the incoming-call controls stay on screen.
                    if (context != null && context instanceof Activity) {
                        XesPermission.requestPermission(((Activity) context), getPermissions(), new XesPermissionListGrantedCallback() {
                            @Override
                            public void call() {
                                requestPermissionsSuccess();
                            }
                        }, new XesPermissionListDeniedCallback() {
                            @Override
                            public void call(List<PermissionBean> neverAskNames, boolean isIntercept) {

                            }
                        }, true, true, getPermissionsRequestCode());
                    }
                });
    }

    public void onDestroy() {
        if (time != null) {
            time.stop();
        }
    }

    // call state
    public void showIncomingCall(AVChatData data) {
        this.avChatData = data;
        this.account = avChatData.getAccount();
        // doRefuseCall and doReceiveCall act only on this state or on INCOMING_AUDIO_TO_VIDEO.
        // Outgoing calls never set it.
        this.callingState = CallStateEnum.INCOMING_AUDIO_CALLING;
        findViews();
        showProfile();
        showNotify(R.string.classgroup_im_avchat_audio_call_request);
        setMuteSpeakerHangupControl(false); // mute_speaker_hangup
        setRefuseReceive(true); // receive_refuse
    }

    public void showAudioInitLayout() {
        findViews();
        showProfile();
        setTime(true); // 开启计时器
        hideNotify();
        setMuteSpeakerHangupControl(true);
        setRefuseReceive(false);
        setMuteSpeakerViewVisible(View.VISIBLE); // 显示麦克风和扬声器
        enableToggle();
        chanceText();
    }

    public void chanceText() {
        tvCancel.setText(R.string.classgroup_im_avchat_logout);
    }

    public void doOutGoingCall(String account, int callTypeAVCHAT) {
        doOutGoingCall(account, callTypeAVCHAT, null);
    }

    public void doOutGoingCall(String account, int callTypeAVCHAT, AVChatVideoCapturer capturer) {
        this.account = account;

        findViews();
        showProfile();
        showNotify(R.string.classgroup_im_avchat_wait_recieve);
        setMuteSpeakerHangupControl(true);
        setRefuseReceive(false);

        // call
        String content = callTypeAVCHAT == 1 ? "邀请你语音通话" : "邀请你视频通话";
        avChatController.doCalling(account, AVChatType.AUDIO, capturer, content, new AVChatControllerCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                avChatController.setAvChatData(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Error codes are translated and tracked only for adviser calls. Any code other
                // than 9102, 9103 and 11001 keeps the message passed in. Whoever made the call,
                // the screen closes afterwards.
                if (AVChatProfile.getInstance().isAdviser()) {
                    switch (code) {
                        case 9102:
                            errorMsg = "通道失败";
                            break;
                        case 9103:
                            errorMsg = "已经在他端对这个呼叫响应过了";
                            break;
                        case 11001:   // 对方处于离线状态
                            EventBus.getDefault().post(new AVChatAdviserBusyEvent(AVChatAdviserBusyEvent.Reason.LEAVE.value));
                            Map<String, String> params = new HashMap<>();
                            params.put("value", "leave");
                            ConsultationTrack.track("129-1586", params);
                            LogUtil.i("tag_track", "顾问不在线：" + params.toString());
                            errorMsg = "通话不可达，对方处于离线状态";
                            break;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "user");
                    params.put("value", "fail");
                    params.put("error_msg", errorMsg);
                    ConsultationTrack.trackAVConnectResult(params);
                }
                closeSession();
            }
        });
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    /**
     * 获取通话时间
     */
    public String getCallTime() {
        // Elapsed time since the chronometer base, formatted by TimeUtil. If the views were never
        // found, the result is an empty string.
        return time != null ? TimeUtil.getSimpleSeconds(SystemClock.elapsedRealtime() - time.getBase()) : "";
    }

    // 显示提示文字
    private void showNotify(int resId) {
        notifyTV.setText(resId);
        notifyTV.setVisibility(View.VISIBLE);
    }

    private void showProfile() {

        // The nickname must be set first, because the initials fallback below reads it back from
        // this TextView.
        nickNameTV.setText(displayName);
        if (AVChatProfile.getInstance().isAdviser()){
            ImageLoaderManager.getInstance().loadCircleImage(getAvatar(account), R.drawable.nim_online_teacher_default_avator, headImg);// 显示聊天头像
            try {
                // The default adviser avatar is drawn into an RGB_565 bitmap, which has no alpha,
                // and blurred with radius 45 to make the backdrop. Any exception is only logged,
                // so the screen still opens without a blurred background.
                Drawable drawable = context.getDrawable(R.drawable.nim_online_teacher_default_avator);
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                Bitmap blur = FastBlur.blur(bitmap, 45, true);
                blurBackGround.setBackground(new BitmapDrawable(blur));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(TextUtils.isEmpty(getAvatar(account))){
            mAvatarTv.setVisibility(View.VISIBLE);
            headImg.setVisibility(View.GONE);
            // With no avatar, the last two characters of the name are shown instead. For example,
            // "张小明" shows "小明", and names of two characters or fewer are shown whole.
            String str = nickNameTV.getText().toString();
            int length = str.length();
            if (length > 2) {
                str = str.substring(length - 2);
            }
            mAvatarTv.setText(str);
        }else {
            ImageLoaderManager.getInstance().loadCircleImage(getAvatar(account), headImg);// 显示聊天头像
        }
    }

    private void setMuteSpeakerHangupControl(boolean show) {
        mute_speaker_hangup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setRefuseReceive(boolean show) {
        refuse_receive.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setMuteSpeakerViewVisible(int visible) {
        ll_mute.setVisibility(visible);
        ll_speaker.setVisibility(visible);
    }

    private void setTime(boolean show) {
        time.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The base comes from the controller, so reopening the screen after minimizing shows
            // the time elapsed since that base instead of starting again from zero.
            time.setBase(avChatController.getTimeBase());
            time.start();
        }
    }

    private void hideNotify() {
        notifyTV.setVisibility(View.GONE);
    }

    private void enableToggle() {
        isEnabled = true;
    }

    /**
     * 拒接接听
     */
    private void doRefuseCall() {
        if (callingState == CallStateEnum.INCOMING_AUDIO_CALLING) {
            // A rejected incoming call is hung up with reason 2, and the activity is finished
            // before the reject is tracked.
            avChatController.hangUp(2);
            closeSession();
            final Map<String, String> params = new HashMap<>();
            params.put("type", "consult");
            params.put("value", "reject");
            if (AVChatProfile.getInstance().isAdviser()) {
                ConsultationTrack.trackAVConnectResult(params);
            }
        } else if (callingState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            rejectAudioToVideo();
        }
    }

    /**
     * 拒绝语音转视频
     */
    private void rejectAudioToVideo() {
        // This declines the peer's request to switch to video. Only success returns to the
        // connected audio layout. Failures and exceptions leave the screen as it is.
        AVChatManager.getInstance().sendControlCommand(avChatController.getAvChatData().getChatId(),
                (byte) 7,
                new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        showAudioInitLayout();
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    private void doReceiveCall() {
        // The cancel label switches to the logout text before the call is confirmed. It changes
        // even when the state matches neither branch below.
        chanceText();
        if (callingState == CallStateEnum.INCOMING_AUDIO_CALLING) {
            showNotify(R.string.classgroup_im_avchat_connecting);
            avChatController.receive(AVChatType.AUDIO, new AVChatControllerCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    if (AVChatProfile.getInstance().isAdviser()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "consult");
                        params.put("value", "success");
                        ConsultationTrack.trackAVConnectResult(params);
                        LogUtil.i("tag_track", "receive 接通来电：" + params.toString());
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // On failure the activity is finished first, and the adviser result is tracked
                    // after that.
                    closeSession();
                    if (AVChatProfile.getInstance().isAdviser()) {
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "consult");
                        params.put("value", "fail");
                        params.put("error_msg", errorMsg);
                        ConsultationTrack.trackAVConnectResult(params);
                    }
                }
            });
        } else if (callingState == CallStateEnum.INCOMING_AUDIO_TO_VIDEO) {
            avChatController.receiveAudioToVideo(avSwitchListener);
        }
    }

    // 挂断
    public void doHangUp() {
        Map<String, String> properties = new HashMap<>();
        String teaId = "";
        try {
            // If the account cannot be converted, teaId stays an empty string and the hang-up
            // continues.
            teaId = EasemobIdsUtil.convertBusinessId(account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        if (isOutGoingCall) {
            properties.put("To_voicecall_teaId", teaId);
            properties.put("From_voicecall_stuId", PreferenceUtil.getStr("student_id"));
            // An empty chronometer text, meaning the timer never showed, is recorded as "0".
            if (TextUtils.isEmpty(time.getText())) {
                properties.put("The_time_Connect", "0");
            } else {
                properties.put("The_time_Connect", time.getText() + "");
            }
            params.put("type", "user");
        } else {
            params.put("type", "consult");
            properties.put("From_voicecall_teaId", PreferenceUtil.getStr("student_id"));
            if (TextUtils.isEmpty(time.getText())) {
                properties.put("The_time_Connect", "0");
            } else {
                properties.put("The_time_Connect", time.getText() + "");
            }
        }

        AVChatProfile.getInstance().clearAdditionalParams();
        // Before connection, hanging up sends reason 20 and is tracked as a cancel. After
        // connection it sends reason 2 and records the consult id and call duration.
        if (!isCallEstablished) { // 还没接通电话，点击取消
            avChatController.hangUp(20);
            params.put("value", "cancel");
            if (AVChatProfile.getInstance().isAdviser()) {
                ConsultationTrack.trackAVConnectResult(params);
                EventBus.getDefault().post(new AVChatAdviserBusyEvent(AVChatAdviserBusyEvent.Reason.CANCEL.value));
            }

            if (AVChatProfile.getInstance().isStartWithScreenShare()) {
                if (AVChatProfile.getInstance().getCourseCard() != null) {
                    params.put("from", "explain");
                } else {
                    params.put("from", "more");
                }

                ConsultationTrack.track("129-1465", params); // 投屏取消通知
            }
        } else { // 接通后点击挂断
            avChatController.hangUp(2);
            params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
            params.put("call_time", getCallTime());
            if (AVChatProfile.getInstance().isAdviser()) {
                // Adviser type 8 and type 5 each use their own track event. Any other type skips
                // the track but still posts the screen-share stop and syncs the call state.
                if (AVChatProfile.getInstance().getAdviser() == 8) {
                    TrackAgent.getInstance().track("129-1254", params);
                } else if (AVChatProfile.getInstance().getAdviser() == 5) {
                    TrackAgent.getInstance().track("129-1472", params);
                }

                EventBus.getDefault().post(new StartScreenSuccess(false));
                CallDispatchHelper.getInstance().syncAVCallState(avChatData, 2);
            }

            LogUtil.i("tag_track", "主动挂断：" + params.toString());
        }
        // The activity is always finished, whichever branch ran.
        closeSession();
    }

    private void closeSession() {
        ((AVChatActivity) context).finish();
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is set, the click is only recorded and no call action runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.refuse) {
            doRefuseCall();
        } else if (id == R.id.receive) {
        } else if (id == R.id.avchat_audio_hangup) {
        } else if (id == R.id.avchat_audio_speaker) {
            // Before connection, speaker taps are ignored and neither the image nor the SDK state
            // changes.
            if (!isCallEstablished)
                return;

            // flag only mirrors the speaker image and alternates between 0 and 1. It flips before
            // toggleSpeaker, so the image follows taps and not the SDK result.
            switch (flag) {
                case 0:
                    avchatAudioSpeakerImg.setActivated(true);
                    flag = 1;
                    break;
                case 1:
                    avchatAudioSpeakerImg.setActivated(false);
                    flag = 0;
                    break;
            }
            avChatController.toggleSpeaker();
        } else if (id == R.id.avchat_audio_mute) {
            if (!isCallEstablished)
                return;

            // muteFlag works like flag, alternating between 0 and 1 to keep the mute image in step
            // with toggleMute.
            switch (muteFlag) {
                case 0:
                    avchatAudioMuteImg.setActivated(true);
                    muteFlag = 1;
                    break;
                case 1:
                    avchatAudioMuteImg.setActivated(false);
                    muteFlag = 0;
                    break;
            }

            avChatController.toggleMute();
        } else if (id == R.id.iv_minimize) {
            ((AVChatActivity) context).toMinimize(new AVChatEstablished(avChatController.getTimeBase(),
                    isCallEstablished));
            Map<String, String> params = new HashMap<>();
            String type = null;
            // type stays null for any adviser value other than 8 or 5, and is tracked as null.
            if (AVChatProfile.getInstance().getAdviser() == 8) {
                type = "online";
            } else if (AVChatProfile.getInstance().getAdviser() == 5) {
                type = "home";
            }
            params.put("consult_id", PreferenceUtil.getStr("online_consult_id"));
            params.put("type", type);
            TrackAgent.getInstance().track("129-1249", params);
        }
    }

    private String getAvatar(String account) {
        // With no cached user info, the result is an empty string, and showProfile then shows name
        // initials for non-adviser calls.
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (user != null) {
            return user.getAvatar();
        }
        return "";
    }

    // 点击最小化
    public void performMinimizeClick() {
        // Works only after findViews has run. It triggers the same listener as a real tap.
        ivMinimize.performClick();
    }

    // 点击挂断
    public void performHangupClick() {
        // The view's listener is the Rx subscription, so this goes through the 2-second throttle
        // and then doHangUp.
        hangup.performClick();
    }

    public List<PermissionBean> getPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        // Microphone, camera and phone-state permissions are always requested together, even for
        // an audio answer.
        list.add(new PermissionBean(Manifest.permission.RECORD_AUDIO,
                context.getString(R.string.nim_permission_record_audio),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_record_audio)),
                context.getString(R.string.nim_permission_record_audio_intro)));
        list.add(new PermissionBean(Manifest.permission.CAMERA,
                context.getString(R.string.nim_permission_permission_camera),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_permission_camera)),
                context.getString(R.string.nim_permission_camera_intro)));
        list.add(new PermissionBean(Manifest.permission.READ_PHONE_STATE,
                context.getString(R.string.nim_permission_read_phone_state),
                String.format(context.getString(R.string.nim_permission_to_apply_for), context.getString(R.string.nim_permission_read_phone_state)),
                context.getString(R.string.nim_permission_phone_status_intro)));
        return list;
    }

    public void requestPermissionsSuccess() {
        doReceiveCall();
    }

    public int getPermissionsRequestCode() {
        // This request code is passed to every XesPermission request made by this screen.
        return 100;
    }
}
