/*
 * Turns incoming IM messages, audio/video call invitations and custom notifications into system
 * notifications, and routes some IM messages to in-app events instead. The static
 * pushMessageHandler overloads decide whether a notification is wanted, based on user preferences,
 * session id, session type and which activity is on top. When one is wanted they construct a
 * NotificationUitls, whose constructor posts the work to a single shared background handler
 * thread. Each constructor builds a launch intent, picks a title and content, ensures the
 * high-importance channel exists, and posts a notification with a fresh id from a shared counter.
 * Scene messages and custom push-notice cards are handled separately after the preference gate,
 * through EventBus, RxBus or a dialog activity.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.im.business.helper.UserInfoHelper;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.session.CustomPushNoticeAttachment;
import com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder.TeamNotificationHelper;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.resource.utils.RxBus;
import com.elbevio.business.model.OttoModuleKick;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.activity.BusinessNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.NoticeDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.message.activity.ReplyMeActivity;
import com.elbevio.jazhanghui.activity.mvp.message.event.DynamicMessage;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUitls {

    public static final String TEACHER_APPRAISEVC = "talxessaas://Business/XesAppAppraiseTeacherVC";
    public static final String VENUE_APPRAISEVC = "talxessaas://Business/XesAppAppraiseVenueVC";
    public static final String TEACHER_VENUE_APPRAISEVC = "talxessaas://Business/XesAppCourseAppraiseVC";
    public static final String CHANGE_TEACHER_APPRAISEVC = "talxessaas://Business/XesAppChangeTeacherAppraiseVC";
    /**
     * Per-instance switch that lets the final step replace the chosen title with the payload's
     * "title" entry; only branches that set their own title turn it off.
     */
    private boolean isNeedGetTitleFromIMMessagePayLoad = true;
    /**
     * Created lazily by getCreateHandler under sLock, then shared by every instance so all
     * notification building runs in order on one thread.
     */
    private static Handler notificationCreateHandler;
    private static final Object sLock = new Object();

    /**
     * Shared across instances and incremented on each notify, so every notification gets its own
     * id and none replaces an earlier one.
     */
    private static AtomicInteger notifacationId = new AtomicInteger(1);
    /**
     * Assigned inside each posted task before createNotificationChannel runs, because that method
     * reads this field.
     */
    private NotificationManager notificationManager;

    /**
     * The work runs later on the handler thread, so the caller returns at once and a message whose
     * session matches no rule may still end up with an empty title.
     */
    public NotificationUitls(final Context context, IMMessage message) {
        getCreateHandler().post(() -> {
            Intent mainIntent = IntentUtil.toNavigatorActivity(context);
            // 防止重复调用该activity
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.setAction(Intent.ACTION_VIEW);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole message goes along as an extra so the launched activity can act on the
            // tapped notification.
            mainIntent.putExtra("push_message", message);
            mainIntent.putExtra("key", "valueValue");
            String title = "";
            String content = "";

            // Scene notifications are shown only when the payload carries "action_url"; the title
            // comes from "title", falling back to "pushTitle".
            if (message.getSessionId().equals("admin_scene_notification")) {
                Map<String, Object> map = message.getPushPayload();
                if (map != null && map.containsKey("action_url")) {
                    title = (String) map.get("title");
                    if (TextUtils.isEmpty(title)) {
                        title = (String) map.get("pushTitle");
                    }
                    content = message.getContent();
                } else {
                    // Leaving the lambda here means no notification is posted for a scene message
                    // without an action URL.
                    return;
                }

            } else if (message.getSessionId().equals("admin_reply_to_me")) {
                // Uses the push content rather than the message body; title is "" when there is no
                // payload.
                title = message.getPushPayload() != null ? (String) message.getPushPayload().get("title") : "";
                content = message.getPushContent();
            } else {
                // Advisor messages: if the cast fails, the exception is printed and advisorType
                // stays 0, so the fallback title below is skipped and only the payload title can
                // fill it.
                if (message.getPushPayload() != null && message.getPushPayload().containsKey("advisorType")) {
                    int advisorType = 0;
                    try {
                        advisorType = (Integer) message.getPushPayload().get("advisorType");
                        title = (String) message.getPushPayload().get("pushTitle");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (StringUtil.isEmpty(title)) {
                        // Fallback titles apply only for types 5 and 8; any other type with no
                        // "pushTitle" keeps an empty or null title.
                        if (advisorType == 5) {
                            title = context.getString(R.string.family_cons);
                        } else if (advisorType == 8) {
                            title = context.getString(R.string.online_cons);
                        }
                    }
                    content = getContentStr(message);
                } else if (message.getSessionId().startsWith("admin") && !message.getSessionId().equals("admin_trend")) {
                    isNeedGetTitleFromIMMessagePayLoad = false;
                    title = context.getResources().getString(R.string.unknown_message);
                    content = context.getResources().getString(R.string.unknown_msg_tip);
                } else if (message.getSessionId().startsWith("top")) {
                    content = message.getPushContent();
                } else {
                    isNeedGetTitleFromIMMessagePayLoad = false;
                    // Ordinary chats take the title from the user or team display name and keep
                    // it, whatever the payload says.
                    title = UserInfoHelper.getUserTitleName(message.getSessionId(), message.getSessionType());
                    if (message.getSessionType().equals(SessionTypeEnum.P2P)) {
                        content = getContentStr(message);
                        if (TextUtils.isEmpty(content)) {
                            content = message.getPushContent();
                        }
                    } else {
                        // Group messages are prefixed with the sender's nickname, for example
                        // "Alice:[图片]" for an image.
                        content = message.getFromNick() + ":" + getContentStr(message);
                    }

                    //如果是解答老师发的消息,改为“学习答疑”
                    Team team = TeamDataCache.getInstance().getTeamById(message.getSessionId());
                    // A team whose server extension starts with this prefix always gets a fixed
                    // title, replacing the team name chosen above.
                    if (team != null) {
                        String extServer = team.getExtServer();
                        if (extServer != null && extServer.startsWith("tal_hide_td_ssdy_")) {
                            title = "学习答疑";
                        }
                    }
                }
            }

            // A non-empty payload "title" wins over the title chosen above, but only in branches
            // that left the flag true.
            if (isNeedGetTitleFromIMMessagePayLoad && (message.getPushPayload() != null)) {
                String title1 = (String) message.getPushPayload().get("title");
                if (!TextUtils.isEmpty(title1)) {
                    title = title1;
                }
            }
            // A random request code gives each PendingIntent its own identity, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier, still-visible
            // notification.
            PendingIntent notifyIntent = PendingIntent.getActivity(
                    // 设置通知主界面为第一主界面
                    context, UUID.randomUUID().hashCode(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 获取系统的通知管理器 构建一个通知 Notification 通知管理器 notification

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The manager must be fetched first, because createNotificationChannel uses the field;
            // the channel is only needed from Android O on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }


            Notification notification = getNotification(context, title, content, notifyIntent).build();

            // getAndIncrement hands out 1, 2, 3 and so on in call order.
            notificationManager.notify(notifacationId.getAndIncrement(), notification);
        });
    }

    /**
     * Double creation is avoided by checking and assigning inside the lock; the thread is started
     * once and never quit.
     */
    private static Handler getCreateHandler() {
        synchronized (sLock) {
            if (notificationCreateHandler == null) {
                // The looper is read only after start(), because getLooper waits for a started
                // thread.
                HandlerThread handlerThread = new HandlerThread("notification-create-thread", Process.THREAD_PRIORITY_FOREGROUND);
                handlerThread.start();
                notificationCreateHandler = new Handler(handlerThread.getLooper());
            }
            return notificationCreateHandler;
        }
    }


    /**
     * 音视频消息弹出推送消息
     */
    public NotificationUitls(final Context context, final AVChatData mAvDatas) {
        // Null checks run on the caller's thread, so nothing is posted for a null context or call
        // data.
        if (context == null) {
            return;
        }
        if (mAvDatas == null) {
            return;
        }
        getCreateHandler().post(() -> {
            Intent mainIntent = IntentUtil.toNavigatorActivity(context);
            // 防止重复调用该activity
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.setAction(Intent.ACTION_VIEW);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("push_message", mAvDatas);
            String content = "";
            String title = "";
            PendingIntent notifyIntent = PendingIntent.getActivity(
                    // 设置通知主界面为第一主界面
                    context, UUID.randomUUID().hashCode(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 获取系统的通知管理器 构建一个通知 Notification 通知管理器 notification
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            // Title and content come from the call's extra JSON when present; getString throws on
            // a missing key, so with "pushTitle" present but no "pushContent" the title is set and
            // content stays "" until the default below fills it.
            if (!StringUtil.isEmpty(mAvDatas.getExtra())) {
                try {
                    JSONObject jsonObject = new JSONObject(mAvDatas.getExtra());
                    title = jsonObject.getString("pushTitle");
                    content = jsonObject.getString("pushContent");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Default texts fill whichever of title and content is still empty; audio calls and
            // all other call types get different content.
            if (StringUtil.isEmpty(title)) {
                title = "收到老师来电快来接听";
            }
            if (StringUtil.isEmpty(content)) {
                if (mAvDatas.getChatType() == AVChatType.AUDIO) {
                    content = "乐读在线老师邀请您语音通话，快来点击接听~";
                } else {
                    content = "乐读在线老师邀请您视频通话，快来点击接听~";
                }
            }
            Notification notification = getNotification(context, title, content, notifyIntent).build();
            notificationManager.notify(notifacationId.getAndIncrement(), notification);
        });
    }

    /**
     * 自定义消息推送
     */
    public NotificationUitls(final Context context, final CustomNotification customNotification) {
        if (context == null) {
            return;
        }
        // This preference defaults to true; when it has been turned off, custom notifications are
        // dropped before anything is posted.
        if (!PreferenceUtil.getBoolTrue("push_notifation")) {
            return;
        }
        if (customNotification == null) {
            return;
        }
        getCreateHandler().post(() -> {
            Intent mainIntent = IntentUtil.toNavigatorActivity(context);
            // 防止重复调用该activity
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mainIntent.setAction(Intent.ACTION_VIEW);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("push_message", customNotification);

            PendingIntent notifyIntent = PendingIntent.getActivity(
                    // 设置通知主界面为第一主界面
                    context, UUID.randomUUID().hashCode(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 获取系统的通知管理器 构建一个通知 Notification 通知管理器 notification
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            // Without a push payload no notification is shown; with one, the title is the payload
            // "title" entry and the body is the APNs text.
            Map<String, Object> map = customNotification.getPushPayload();
            if (map != null) {
                Notification notification = getNotification(context, (String) map.get("title"), customNotification.getApnsText(), notifyIntent).build();
                notificationManager.notify(notifacationId.getAndIncrement(), notification);
            }
        });
    }

    /**
     * Both the id and the importance are fixed; the id must match the one used in getNotification
     * or the notification has no channel on Android O and later.
     */
    public void createNotificationChannel() {
        NotificationChannel notificationChannel;
        String id = "channel_1";
        String description = "channel_name_1";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // IMPORTANCE_HIGH lets the notification make sound and appear as a heads-up.
        notificationChannel = new NotificationChannel(id, description, importance);

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Returns the unbuilt builder so callers call build(); the launcher icon is used as both the
     * small and the large icon, and auto-cancel removes the notification once tapped.
     */
    public NotificationCompat.Builder getNotification(Context context, String title, String content, PendingIntent notifyIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_1");
        builder.setSmallIcon(R.mipmap.xesapp_ic_xes_launcher) // 设置状态栏中的小图片，尺寸一般建议在24×24，这个图片同样也是在下拉状态栏中所显示，如果在那里需要更换更大的图片，可以使用setLargeIcon(Bitmap
                // icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.xesapp_ic_xes_launcher))
                .setContentTitle(title) // 设置下拉列表中的标题
                .setTicker(title)
                .setContentText(content)// 设置上下文内容
                .setContentIntent(notifyIntent)// 需要添加的意图
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE) // 设置声音和震动

                .setAutoCancel(true);// 打开通知后远程通知栏取消，即在下拉菜单点击后自动删除图标

        return builder;
    }

    /**
     * 取消所有通知栏通知
     */
    public static void cancleAllNotifacation(Context context) {
        // A null context is ignored; otherwise every notification this app has posted is removed,
        // including ones not posted through this class.
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Text returns the body. Tips go to getDefaultDigest with no attachment and end up in its
     * default case. Other types need an attachment, and without one the result is "".
     */
    protected String getContentStr(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return message.getContent();
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            // getDefaultDigest has no tip case, so tips always yield the default placeholder.
            return getDefaultDigest(null, message);
        } else if (message.getAttachment() != null) {
            MsgAttachment attachment = message.getAttachment();
            return getDefaultDigest(attachment, message);
        } else {
            return "";
        }
    }

    /**
     * Time of the last NoticeDialogActivity launch, shared by all callers so repeated cards within
     * 800 ms open only one dialog.
     */
    private static long lastClickTime = 0;

    /**
     * Maps the message type to a bracketed placeholder such as "[图片]" for images. Call,
     * notification and custom types read their attachment for the text.
     */
    private String getDefaultDigest(MsgAttachment attachment, IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();

            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                // Video calls and every other call type are labeled differently; this relies on
                // the caller having passed a non-null attachment.
                return ((AVChatAttachment) attachment).getType() == AVChatType.VIDEO ? "[视频通话]" : "[语音通话]";
            case notification:
                return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(), (NotificationAttachment) message.getAttachment());
            case custom:
                // Custom attachments of the app's own type supply their push content; any other
                // attachment gets the unknown-message label in brackets.
                try {
                    if (attachment instanceof CustomAttachment) {
                        return ((CustomAttachment) attachment).getPushContent();
                    } else {
                        return "[" + XesApplicationUtil.application.getString(R.string.unknown_message) + "]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "[自定义消息]";
                }
            default:
                return "[自定义消息] ";
        }
    }

    /**
     * Notification decisions run only while the "push_notifation" preference is on; the
     * scene-message and push-card handling further down runs whatever that preference says.
     */
    public static void pushMessageHandler(Context context, IMMessage imMessage) {
        MsgAttachment msgAttachment = imMessage.getAttachment();

        // Defaults to true, so notifications are on until the user turns them off.
        if (PreferenceUtil.getBoolTrue("push_notifation")) {
            SessionTypeEnum sessionTypeEnum = imMessage.getSessionType();
            if (sessionTypeEnum.equals(SessionTypeEnum.P2P)) {
                if (imMessage.getSessionId().equals("admin_notice")
                        || imMessage.getSessionId().equals("admin_reminder")) {
                    // When the notice screen is not on top, a notification is always shown for
                    // these two sessions.
                    if (!isActivityTop(BusinessNoticeActivity.class, context)) {
                        new NotificationUitls(context, imMessage);
                    } else {
                        // With the notice screen on top, a notification is shown only when its
                        // mNoticeType matches the session: 1 for admin_notice, 2 for
                        // admin_reminder.
                        if (imMessage.getSessionId().equals("admin_notice") && BusinessNoticeActivity.mNoticeType == 1) {
                            new NotificationUitls(context, imMessage);
                        }
                        if (imMessage.getSessionId().equals("admin_reminder") && BusinessNoticeActivity.mNoticeType == 2) {
                            new NotificationUitls(context, imMessage);
                        }
                    }
                } else if (imMessage.getSessionId().equals("admin_reply_to_me")) {
                    // No notification for replies while the reply screen is already in front.
                    if (!isActivityTop(ReplyMeActivity.class, context)) {
                        new NotificationUitls(context, imMessage);
                    }
                } else if (imMessage.getSessionId().equals("admin_trend")) {
                    // Trend messages are notified only after "dynamic_push" has been set, because
                    // this preference defaults to false.
                    if (PreferenceUtil.getBoolFalse("dynamic_push")) {
                        new NotificationUitls(context, imMessage);
                    }
                } else if (imMessage.getSessionId().equals("admin_system_notice")) {
                    new NotificationUitls(context, imMessage);
                } else if (PreferenceUtil.getBoolTrue("chat_page")
                        //是否需要消息提醒
                        && NIMClient.getService(FriendService.class).isNeedMessageNotify(imMessage.getSessionId())
                        && imMessage.getDirect() == MsgDirectionEnum.In) {
                    // Reached only for incoming messages in sessions the IM service marks as
                    // needing notification, and only while "chat_page" is on.
                    MsgTypeEnum msgTypeEnum = imMessage.getMsgType();
                    if (imMessage.getPushPayload() != null) {
                        if (imMessage.getPushPayload().containsKey("advisorType")) {
                            // This cast is not guarded, so a non-integer advisorType throws out of
                            // the handler.
                            int advisorType = (int) imMessage.getPushPayload().get("advisorType");
                            if (advisorType == 8 || advisorType == 5) {

                                // For advisor types 5 and 8, only the stored consult session is
                                // notified.
                                if (imMessage.getSessionId().equals(PreferenceUtil.getStr("online_consult_session_id"))) {
                                    if (imMessage.getRemoteExtension() == null) {
                                        new NotificationUitls(context, imMessage);
                                    } else if ("1".equals(String.valueOf(imMessage.getRemoteExtension().get("evaluateStatus")))) {
                                        new NotificationUitls(context, imMessage);
                                    }
                                }

                            } else {
                                if (!msgTypeEnum.equals(MsgTypeEnum.tip)) {
                                    new NotificationUitls(context, imMessage);
                                }
                            }

                        } else {
                            // A display name equal to the raw session id means no name is known,
                            // and such messages are not notified; tips are skipped too.
                            String title = UserInfoHelper.getUserTitleName(imMessage.getSessionId(), imMessage.getSessionType());
                            if (!title.equals(imMessage.getSessionId()) && !msgTypeEnum.equals(MsgTypeEnum.tip)) {
                                new NotificationUitls(context, imMessage);
                            }
                        }

                    } else {
                        String title = UserInfoHelper.getUserTitleName(imMessage.getSessionId(), imMessage.getSessionType());
                        if (!title.equals(imMessage.getSessionId()) && !msgTypeEnum.equals(MsgTypeEnum.tip)) {
                            new NotificationUitls(context, imMessage);
                        }
                    }
                }
            } else if (sessionTypeEnum.equals(SessionTypeEnum.Team)) {
                // Team messages need "chat_page" on, a cached team and an unmuted team.
                if (PreferenceUtil.getBoolTrue("chat_page")) {
                    Team team = TeamDataCache.getInstance().getTeamById(imMessage.getSessionId());
                    if (team != null) {
                        if (!team.mute()) {
                            String extServer = team.getExtServer();
                            if (extServer != null) {
                                // Teams whose server extension starts with this prefix are never
                                // notified, and this returns from the whole handler, so the scene
                                // and card handling below is skipped as well.
                                if (extServer.startsWith("tal_hide_")) {//如果是隐藏班级不提示
                                    return;
                                }
                            }
                            if (!imMessage.getMsgType().equals(MsgTypeEnum.tip)) {
                                new NotificationUitls(context, imMessage);
                            }
                        }
                    }
                }
            } else {
                // Session types other than P2P and Team are always notified when notifications are
                // on.
                new NotificationUitls(context, imMessage);
            }
        }

        //处理客户端消息推送
        if (imMessage.getSessionId().equals("admin_scene_notification")) {
            // Scene messages are processed even when push notifications are off.
            Map<String, Object> payloadMap = imMessage.getPushPayload();
            Map<String, Object> map = imMessage.getRemoteExtension();
            // No remote extension plus an action URL means a plain notification; every other case
            // is read as a scene event.
            if (map == null && payloadMap != null && payloadMap.containsKey("action_url")) {
                new NotificationUitls(context, imMessage);
            } else {
                try {
                    // Any null map, missing key or wrong cast in this block throws and is caught
                    // at the end, so no event is sent.
                    String strType = (String) map.get("scene_type");
                    int type = -1;
                    //转switch case所需的int值
                    switch (strType) {
                        case "1":
                            type = 0;
                            break;

                        case "2":
                            type = 1;
                            break;

                        case "3":
                            type = 2;
                            break;
                    }
                    // Scene types "1" to "3" become 0 to 2; any other value stays -1 and does
                    // nothing.
                    switch (type) {
                        case 0:
                            String devId = (String) map.get("dev_id");
                            String msg = (String) payloadMap.get("msg");

                            // Type "1" posts a kick event on EventBus carrying the device id and
                            // message.
                            OttoModuleKick kickEvent = new OttoModuleKick();
                            kickEvent.type = strType;
                            kickEvent.devId = devId;
                            kickEvent.msg = msg;
                            EventBus.getDefault().post(kickEvent);
                            break;
                        case 1:
                            break;
                        case 2:
                            //需要判断时间是否过期
                            String devId2 = (String) map.get("dev_id");
                            String msg2 = (String) payloadMap.get("msg");

                            // These unboxing casts need the payload to hold a Long and an Integer;
                            // other number types throw and are caught below.
                            long timestamp = (long) payloadMap.get("timestamp");

                            int curMin = (int) payloadMap.get("time_interval");

                            //当前时间
                            long gapTime = PreferenceUtil.getLong("server_local_time_gap");
                            // The saved server-local gap is added, so curTime approximates server
                            // time.
                            long curTime = System.currentTimeMillis() + gapTime;//本地时间 + 本地的偏移时间

                            if (devId2.equals(AppCacheUtil.getCacheDeviceId())) {
                                // Fires only for this device and only if the message is not older
                                // than the interval: timestamp 100000, interval 60, curTime 150000
                                // gives 50000 ≤ 60000, so the sticky login event is posted.
                                if (curTime - timestamp <= curMin * 1000) {
                                    RxBus.getInstance().postSticky("toLogin-" + msg2);

                                }
                            }
                            break;
                        default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Push-notice cards are handled on every call, even when notifications are disabled.
        if (msgAttachment instanceof CustomPushNoticeAttachment) {
            CustomPushNoticeAttachment mPushNoticeAttachment = ((CustomPushNoticeAttachment) msgAttachment);
            CardNotices cardNotices = mPushNoticeAttachment.getCardNotices();
            // A missing card gives "", which falls to the default case and does nothing.
            String card_type = cardNotices != null ? cardNotices.getCard_type() : "";
            switch (card_type) {
                case "1"://互动会话
                case "2"://作业报告
                case "3"://成绩报告
                case "5"://续费提醒
                case "14":// 学习提醒
                    // These card types go to EventBus as a DynamicMessage wrapping the card.
                    DynamicMessage dynamicMessage = new DynamicMessage();
                    dynamicMessage.card = cardNotices;
                    EventBus.getDefault().post(dynamicMessage);
                    break;
                case "8"://推送类型,直播异常
                    // Type 8 opens the notice dialog only while "push_dialog" is on, and then only
                    // if the notice screen is not on top or its mNoticeType is 1.
                    if (PreferenceUtil.getBoolTrue("push_dialog")) {
                        if (!isActivityTop(BusinessNoticeActivity.class, context)) {
                            gotoNoticeDialogActivity(context, cardNotices);
                        } else {
                            if (BusinessNoticeActivity.mNoticeType == 1) {
                                gotoNoticeDialogActivity(context, cardNotices);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }


    }

    /***
     *  跳转到本地活框的方法
     */
    private static void gotoNoticeDialogActivity(Context context, CardNotices cardNotices) {
        // Debounces launches: with lastClickTime 0, a call at 1000 launches; a call at 1500 is
        // skipped (gap 500); a call at 1900 launches (gap 900 > 800).
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > 800) {
            lastClickTime = time;
            Intent intent = new Intent(context, NoticeDialogActivity.class);
            intent.putExtra("card_notice", cardNotices);
            context.startActivity(intent);
        }
    }

    /**
     * 判断Activity是否位于栈顶
     */

    private static boolean isActivityTop(Class c, Context context) {
        // Reads the top activity of the most recent task and compares its full class name with
        // that of the given class.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo cinfo = manager.getRunningTasks(1).get(0);
        String name = cinfo.topActivity.getClassName();
        return name.equals(c.getName());
    }

    /**
     * 处理自定义通知推送
     */
    public static void pushMessageHandler(Context context, CustomNotification customNotification) {
        // The constructor performs every check and does the posting itself, so a null context or
        // notification is handled there.
        new NotificationUitls(context, customNotification);
    }

    /**
     * 处理 音视频消息推送
     */
    public static void pushMessageHandler(Context context, AVChatData mAvDatas) {
        // The constructor ignores a null context or call data; the extra is logged only when the
        // call data is present.
        new NotificationUitls(context, mAvDatas);
        if (mAvDatas != null) {
            LogUtil.d("语音来电扩展信息：" + mAvDatas.getExtra());
        }

    }


}
