/*
 * Builds and reads read-receipt custom notifications through the NIM MsgService, using a JSON body
 * whose type is READNOTIFICATION. creatReadedNotification sends a P2P notification to the given
 * account carrying the message, team, student and teacher ids. parserReadedNotification reads the
 * same keys back when the type matches. One instance comes from the nested holder class, and the
 * constructor is private.
 */
package com.garrora.xes.plugin.classgroup.imbuild.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送已读消息
 */
public class CustomNotificationHelp {
    /**
     * Value of the JSON type key that marks a read receipt. Sender and parser must agree on it.
     */
    public static final int READNOTIFICATION = 2;

    /**
     * The holder class loads on the first call, so the instance is created once, under the JVM's
     * class initialization, only when first needed.
     */
    public static CustomNotificationHelp getInstance() {
        return SingletonHolder.S_INSTANCE;
    }

    private CustomNotificationHelp() {
    }

    /**
     * 发送自定义消息 学生已读回执
     * @param account
     * @param fromAccount
     * @param messageId
     * @param teamId
     */
    public void creatReadedNotification(String account,String fromAccount,String messageId,String teamId){
        // 构建自定义通知消息
        CustomNotification notification = new CustomNotification();
        // The account is both the session target and the teacherId written into the body.
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject json = new JSONObject();
        try {
            json.put("type", READNOTIFICATION);
            json.put("messageId", messageId);
            json.put("teamId", teamId);
            json.put("studentId", fromAccount);
            json.put("teacherId", account);
            // If any put throws, content is never set and the notification is still sent below
            // without a body.
            notification.setContent(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // False lets the notification reach users who are offline when it is sent. The config
        // below turns off push and unread counting.
        notification.setSendToOnlineUserOnly(false);

        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false; // 不推送
        config.enableUnreadCount = false; // 不计入未读数
        notification.setConfig(config);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }


    /**
     * 解析已读回执自定义通知
     * @param customNotification
     */
    public void parserReadedNotification(CustomNotification customNotification){
        String json = customNotification.getContent();
        try {
            JSONObject object = new JSONObject(json);
            // Notifications without a type key, or with another type, are ignored. A missing id
            // key throws JSONException, which is caught and printed.
            if(object.has("type") && object.getInt("type") == READNOTIFICATION){
                String messageId = object.getString("messageId");
                String teamId = object.getString("teamId");
                String studentId = object.getString("studentId");
                String teacherId = object.getString("teacherId");
                messageId = messageId.substring(messageId.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private static class SingletonHolder {
        private static final CustomNotificationHelp S_INSTANCE = new CustomNotificationHelp();
    }
}
