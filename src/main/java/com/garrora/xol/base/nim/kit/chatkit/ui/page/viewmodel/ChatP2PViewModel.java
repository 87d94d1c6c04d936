/*
 * Chat view model for one-to-one sessions: init fixes the session type to P2P, and
 * registerObservers adds a custom-notification observer on top of the base class observers. Each
 * incoming notification for this P2P session is parsed as JSON, routed by its type field to
 * LiveDataBus channels and logged. Its raw content is then posted to customNotificationLiveData.
 */
package com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.nim.kit.chatkit.repo.ChatServiceObserverRepo;

import org.json.JSONObject;

public class ChatP2PViewModel extends ChatBaseViewModel {

    private static final String TAG = "ChatP2PViewModel";

    public void init(String accid){
        super.init(accid, SessionTypeEnum.P2P);
    }

    private final MutableLiveData<String> customNotificationLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getCustomNotificationLiveData() {
        return customNotificationLiveData;
    }

    /**
     * Notifications are handled only when the view model has a non-empty session id and the
     * notification carries the same id with type P2P; anything else, including null, is ignored.
     */
    private final Observer<CustomNotification> customNotificationObserver = customNotification -> {
        if (!TextUtils.isEmpty(getSessionId())
                && customNotification != null
                && !TextUtils.isEmpty(customNotification.getSessionId())
                && customNotification.getSessionType() != null
                && getSessionId().equals(customNotification.getSessionId())
                && customNotification.getSessionType() == SessionTypeEnum.P2P){
            String content = customNotification.getContent();
            LogUtil.e("BSLog","收到系统消息：=="+content);
            try {
                // content 按 JSON 解析
                JSONObject obj = new JSONObject(content);
                String type = obj.optString("type");
                switch (type){
                    case "facetime":
                        LogUtil.e("BSLog","customNotificationObserver... content == " + content);
                        LiveDataBus.get().with("nim_teacher_to_student_audio_video_start_end").postValue(content);
                        String accompanyStatus = obj.optString("action");
                        // Only a facetime notification whose action is start also posts false to
                        // show_im_fragment; other actions just forward the content.
                        if ("start".equals(accompanyStatus)) {
                            LiveDataBus.get().with("show_im_fragment").postValue(false);
                        }
                        break;
                    case "deviceChange":
                        LiveDataBus.get().with("nim_teacher_to_student_microphone_change_and_background").postValue(content);
                        break;
                    case "screenSharing":
                        LiveDataBus.get().with("nim_teacher_to_student_screen_sharing").postValue(content);
                        break;
                    default:
                        break;
                }
                // Every type other than accompanyStatus, including unknown ones and an empty type,
                // is sent to the Aliyun log.
                if (!TextUtils.equals("accompanyStatus", type)) {
                    AliyunLogManager.logger().addMainModule("ChatP2PViewModel").addSubModule("customNotificationObserver")
                            .addObjContent(content).log();
                }
            }catch (Exception ignored){}

            // This runs after the try block, so content is posted even when JSON parsing fails and
            // the bus routing is skipped.
            customNotificationLiveData.postValue(content);
        }
    };

    @Override
    public void registerObservers(boolean register){
        // The base observers are registered or removed first, then the custom-notification
        // observer with the same flag.
        super.registerObservers(register);
        ChatServiceObserverRepo.observeCustomNotification(customNotificationObserver, register);
    }
}
