package com.garrora.xes.plugin.classgroup.avchatkit;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.AVChatNotifyEvent;
import com.garrora.xes.app.message.session.model.CourseCard;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.garrora.xes.plugin.classgroup.avchatkit.receiver.PhoneCallStateObserver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音视频通话事件监听封装
 *
 */
public class AVObserverKit {

    /**
     * 注册网络音视频聊天（来电接听）
     *
     */
    private static Observer<AVChatData> inComingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData avChatData) {

            Log.e("Extra","Extra Message->"+avChatData.getExtra());

            // Rejects the call with the busy command (see comment below) when the phone is in a
            // call, a chat is already flagged, or the SDK still holds a chat id; profile state is
            // left untouched.
            if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE || AVChatProfile.getInstance().isAVChatting()
                    || AVChatManager.getInstance().getCurrentChatId() != 0) {
                //占线
                AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 9, null);
                return;
            }

            // In the background no screen is launched; only a caller whose account equals the
            // stored session id is forwarded as an event, others are dropped.
            if (AppUtils.isAppInBackground(NimHelper.getmContext())) {
                //判断唯一标识
                String sessionId = PreferenceUtil.getStr("online_consult_session_id");
                if (avChatData.getAccount().equals(sessionId)) {
                    EventBus.getDefault().post(new AVChatNotifyEvent(avChatData));
                }
                return;
            }
            //解析来电附加信息
            String extra = avChatData.getExtra();
            // These defaults are kept when extra is empty or parsing fails; a failing key leaves
            // fields parsed before it set and the rest at default.
            int contactType = 0;
            int belongIdentityType = 0;
            String contactId = "";
            if (!StringUtil.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    contactType = jsonObject.getInt("advisorType");
                    contactId = jsonObject.getString("consultId");
                    belongIdentityType = jsonObject.getInt("belongIdentityType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            AVChatProfile.getInstance().setAdviser(contactType);
            AVChatProfile.getInstance().setContactId(contactId);
            // Once set, any later incoming call takes the busy branch above until the flag is
            // cleared elsewhere.
            AVChatProfile.getInstance().setAVChatting(true);//设置通话中
            AVChatProfile.getInstance().setAdviserBelongIdentityTypeComing(belongIdentityType);

            AVChatProfile.getInstance().launchActivity(avChatData, AVChatProfile.getInstance().getConsultantName(NimHelper.getmContext(), avChatData.getAccount()), 0);
        }
    };

    private static boolean mainTaskLaunching;

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        AVObserverKit.mainTaskLaunching = mainTaskLaunching;
    }

    /**
     * 初始化
     */
    public static void init() {
        // Unregisters before registering so this same observer is not added twice when init runs
        // again.
        PreferenceUtil.clearKey("is_ad_calling");
        registerAVChatIncomingCallObserver(false);
        registerAVChatIncomingCallObserver(true);
    }

    public static void outgoingCall(Context context, String receiverAccount, String accid, int adviserType, int advisorIdentityType) {
        // Not from a card and no course card, so screen sharing is off.
        outgoingCall(context, receiverAccount, accid, adviserType, advisorIdentityType, false, null);
    }

    public static void outgoingCall(Context context, String receiverAccount, String senderId, int adviserType, int advisorIdentityType, boolean isFromCard) {
        outgoingCall(context, receiverAccount, senderId, adviserType, advisorIdentityType, isFromCard, null);
    }

    /**
     * 拨打音视频通话
     *
     * @param context 上下文对象
     * @param receiverAccount 接听通话人账号
     * @param senderId 发送人Id
     */
    public static void outgoingCall(Context context, String receiverAccount, String senderId, int adviserType, int advisorIdentityType, boolean isFromCard, CourseCard courseCard) {
        AVChatActivity.outgoingCall(context, receiverAccount, senderId, adviserType, advisorIdentityType);

        // These params are stored after the call screen has been asked to start.
        AVChatProfile.getInstance().setAdditionalParams(
                new AVChatProfile.AdditionalParams.Builder()
                        .setIsScreenShare(isFromCard)
                        .setCourseCard(courseCard)
                        .build()
        );
    }

    /**
     * 注册监听
     *
     * @param register true or false
     */
    private static void registerAVChatIncomingCallObserver(boolean register) {
        AVChatManager.getInstance().observeIncomingCall(inComingCallObserver, register);
    }

}
