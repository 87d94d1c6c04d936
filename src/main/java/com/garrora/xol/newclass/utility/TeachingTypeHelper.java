/*
 * Works out which teaching mode a live class should show (RTMP, XYZ, H5, whiteboard or stage game)
 * from two inputs: class-state recovery messages and live pomelo messages. Both inputs write each
 * role's priority, stream type and timestamp into the shared TeachingFrame held by AppGlobal, and
 * stale messages are dropped by timestamp. changeTeachingType then reads that frame, picks the
 * lecturer or tutor stream, and maps it to a TeachingType. The result goes through an inner
 * listener that drops modes the current liveType does not allow before the outer listener sees it.
 * When parsing fails or the mode is unknown, defaultType supplies a fallback per class kind.
 */
package com.garrora.xol.newclass.utility;

import android.text.TextUtils;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeachingFrame;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于切换不同的授课方式，包括恢复消息和pomelo的消息接收处理
 */
public class TeachingTypeHelper {

    /**
     * Lists the teaching modes each class kind may show, which isSupportType checks against. For
     * example, New_Large_Class allows only RTMP and XYZ, so an H5 refresh there is logged and
     * dropped.
     */
    private static final Map<liveType, TeachingType.Type[]> supportTeachingType = new HashMap<>();

    static {
        supportTeachingType.put(liveType.SMALL_CLASS,
                new TeachingType.Type[]{TeachingType.Type.H5, TeachingType.Type.WHITE_BOARD, TeachingType.Type.RTMP, TeachingType.Type.XYZ, TeachingType.Type.STAGE_GAME});
        supportTeachingType.put(liveType.COMBINE_SMALL_CLASS,
                new TeachingType.Type[]{TeachingType.Type.H5, TeachingType.Type.WHITE_BOARD, TeachingType.Type.RTMP, TeachingType.Type.XYZ, TeachingType.Type.STAGE_GAME});
        supportTeachingType.put(liveType.New_Large_Class,
                new TeachingType.Type[]{TeachingType.Type.RTMP, TeachingType.Type.XYZ});
        supportTeachingType.put(liveType.New_AttendLarge_Class,
                new TeachingType.Type[]{TeachingType.Type.RTMP, TeachingType.Type.H5, TeachingType.Type.XYZ});
        supportTeachingType.put(liveType.LOCAL_CLASS,
                new TeachingType.Type[]{TeachingType.Type.RTMP, TeachingType.Type.H5, TeachingType.Type.WHITE_BOARD, TeachingType.Type.XYZ});
    }

    /**
     * The recovery listener is registered when the helper is built, so recovery messages are
     * handled from then on.
     */
    public TeachingTypeHelper() {
        init();
    }

    public enum liveType {SMALL_CLASS, New_Large_Class, New_AttendLarge_Class, LOCAL_CLASS, COMBINE_SMALL_CLASS}

    /**
     * Stays null until setCurLiveType is called. Because the map has no null key, every refresh is
     * rejected until then.
     */
    private liveType curLiveType;

    /**
     * Scans the allowed array for the current class kind, comparing enum constants by identity.
     * Returns false when the class kind has no entry in the map.
     */
    private boolean isSupportType(TeachingType teachingType) {
        TeachingType.Type[] types = supportTeachingType.get(curLiveType);
        if (types == null) {
            return false;
        }
        for (TeachingType.Type type : types) {
            if (type == teachingType.getType()) {
                return true;
            }
        }
        return false;
    }

    public void setCurLiveType(liveType curLiveType) {
        this.curLiveType = curLiveType;
    }

    private void init() {
        // The live stream part is applied before the teaching frame part, and both write into the
        // same TeachingFrame. Because of the timestamp check, the later step only takes effect if
        // its timestamp is newer than the one the first step stored.
        ClassStateRecover.getInstance().setClassStateListener(finalClassStateMessage -> {
            // 连麦流开始处理
            boolean liveStreamRecovered = dealLiveStreamRecover(finalClassStateMessage);
            boolean teachingFrameRecovered = dealTeachingFrameRecover(finalClassStateMessage);
            boolean graffitiShowHideRecover = dealGraffitiShowHideRecover(finalClassStateMessage);
            // The graffiti flag is stored globally and also posted as the string "show" or "hide".
            // The flag is true whenever the recovery message gives no usable value.
            AppGlobal.getInstance().setShowGraffiti(graffitiShowHideRecover);
            LogUtil.d("TeachingTypeHelper", () -> "获取恢复消息里面的涂鸦隐藏显示，涂鸦显示 = " + graffitiShowHideRecover);
            LiveDataBus.get().with("teacher_hide_or_show_graffiti").postValue(graffitiShowHideRecover ? "show" : "hide");
            // A mode is chosen from the frame only when both parts parsed. If either returned
            // false, the frame may be partly updated, but the fallback mode is used instead.
            if (liveStreamRecovered && teachingFrameRecovered) {
                changeTeachingType();
            } else {
                // 恢复消息解析失败，使用默认授课方式
                defaultType();
            }
        });
    }

    /**
     * Returns false only when a part of type "teachingFrame" is present but its body is not valid
     * JSON or has no timestamp, since getLong throws in that case. If there is nothing to restore,
     * it returns true. The role, streamType and priority fields are optional and default to an
     * empty string, an empty string and 0.
     */
    private boolean dealTeachingFrameRecover(ClassStateMessage finalClassStateMessage) {
        if (finalClassStateMessage != null && finalClassStateMessage.getTeachingFrame() != null && TextUtils.equals(finalClassStateMessage.getTeachingFrame().getType(), "teachingFrame")) {
            ClassStateMessage.TeachingFrame teachingFrame = finalClassStateMessage.getTeachingFrame();
            String body = teachingFrame.getBody();
            try {
                JSONObject object = new JSONObject(body);
                String role = object.optString("role");
                String streamType = object.optString("streamType");
                int priority = object.optInt("priority");
                long timePoint = object.getLong("timestamp");
                TeachingTypeLog.logI("TeachingTypeHelper", "onReceiveNewState: 收到授课方式恢复消息" + teachingFrame);
                // Still returns true when dealTeachingFrame drops the message as stale; only a
                // parse failure counts as failure.
                dealTeachingFrame(body, priority, streamType, role, timePoint);
                return true;
            } catch (Exception e) {
                TeachingTypeLog.logE("TeachingTypeHelper", "dealTeachingFrameRecover: " + e);
                return false;
            }
        } else {
            TeachingTypeLog.logI("TeachingTypeHelper", "onReceiveNewState: 收到恢复消息，但是没有课件切换信息");
        }
        return true;
    }

    /**
     * Uses only the first entry of the live stream list. Its body must contain streamType, role,
     * status and timestamp, or the method returns false; priority is optional and defaults to 0. A
     * null or empty list returns true.
     */
    private boolean dealLiveStreamRecover(ClassStateMessage finalClassStateMessage) {
        if (finalClassStateMessage != null && finalClassStateMessage.getLiveStream() != null) {
            TeachingTypeLog.logI("TeachingTypeHelper", "onReceiveNewState: 收到LiveStream恢复消息" + " -> " + finalClassStateMessage.getLiveStream().toString());
            if (finalClassStateMessage.getLiveStream().size() > 0) {
                ClassStateMessage.LiveStream liveStream = finalClassStateMessage.getLiveStream().get(0);
                try {
                    String body = liveStream.getBody();
                    JSONObject object = new JSONObject(body);
                    int priority = object.optInt("priority");
                    String streamType = object.getString("streamType");
                    String role = object.getString("role");
                    String status = object.getString("status");
                    long timePoint = object.getLong("timestamp");
                    // "push" always applies the stream. "stream" applies it or ends it depending
                    // on status. Any other type or status changes nothing but still counts as
                    // success.
                    if (TextUtils.equals(liveStream.getType(), "push")) {
                        dealPush(body, priority, streamType, role, timePoint);
                    } else if (TextUtils.equals(liveStream.getType(), "stream")) {
                        if (TextUtils.equals(status, "streaming")) {
                            dealPush(body, priority, streamType, role, timePoint);
                        } else if (TextUtils.equals(status, "ended")) {
                            dealEndPush(body, priority, streamType, role, timePoint);
                        }
                    } else if (TextUtils.equals(liveStream.getType(), "teachingFrame")) {
                        dealTeachingFrame(body, priority, streamType, role, timePoint);
                    }
                    return true;
                } catch (Exception e) {
                    TeachingTypeLog.logE("TeachingTypeHelper", "dealLiveStream: " + e);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the graffitiDisplay boolean of the first entry. It returns true when the list is
     * missing or empty, or when the body cannot be parsed or lacks the key, because getBoolean
     * throws and falls through to the final return.
     */
    private boolean dealGraffitiShowHideRecover(ClassStateMessage finalClassStateMessage) {
        if (finalClassStateMessage != null && finalClassStateMessage.getGraffitiDisplay() != null) {
            if (!finalClassStateMessage.getGraffitiDisplay().isEmpty()) {
                ClassStateMessage.BoardGraffitiData boardGraffitiData = finalClassStateMessage.getGraffitiDisplay().get(0);
                try {
                    String body = boardGraffitiData.getBody();
                    JSONObject object = new JSONObject(body);
                    return object.getBoolean("graffitiDisplay");
                } catch (Exception e) {
                    LogUtil.e("TeachingTypeHelper", () -> "Exception = " + e.getMessage());
                }
            }
        } else {
            LogUtil.e("TeachingTypeHelper", () -> "没有GraffitiDisplay字段");
        }
        return true;
    }

    /**
     * The body is a Map whose numbers arrive as Double. Each (int)(double) cast unboxes a Double
     * first. A missing key throws NullPointerException, and a non-Double value throws
     * ClassCastException. Both are caught below and lead to the fallback mode. For example, a
     * priority of 2.0 becomes 2.
     */
    public void actionPomeloMessage(TeacherPomeloManager.ChatMessage msg) {
        if (msg == null) {
            return;
        }
        try {
            if (TextUtils.equals(msg.type, "push")) {
                TeachingTypeLog.logI("TeachingTypeHelper", "收到 pomelo push 消息");
                Map body = msg.body;
                int priority = (int) (double) body.get("priority");
                String streamType = (String) body.get("streamType");
                String role = (String) body.get("role");
                long timePoint = (long) (double) body.get("timestamp");
                dealPush(body, priority, streamType, role, timePoint);
                // The mode is recomputed after every stream-related message, even when dealPush
                // dropped the message as stale or lower-priority. In that case the previous frame
                // simply yields the same mode again.
                changeTeachingType();
            } else if (TextUtils.equals(msg.type, "stream")) {
                Map body = msg.body;
                int priority = (int) (double) body.get("priority");
                String streamType = (String) body.get("streamType");
                String role = (String) body.get("role");
                String status = (String) body.get("status");
                long timePoint = (long) (double) body.get("timestamp");
                if (TextUtils.equals(status, "streaming")) {
                    TeachingTypeLog.logI("TeachingTypeHelper", "收到 pomelo streaming 消息");
                    dealPush(body, priority, streamType, role, timePoint);
                    changeTeachingType();
                } else if (TextUtils.equals(status, "ended")) {
                    TeachingTypeLog.logI("TeachingTypeHelper", "收到 pomelo ended 消息");
                    dealEndPush(body, priority, streamType, role, timePoint);
                    changeTeachingType();
                } else {
                    // Statuses other than streaming or ended leave the frame untouched and trigger
                    // no refresh.
                    TeachingTypeLog.logI("TeachingTypeHelper", "收到 pomelo stream 其他 消息 ： " + status);
                }
            } else if (TextUtils.equals(msg.type, "teachingFrame")) {
                TeachingTypeLog.logI("TeachingTypeHelper", "收到 pomelo teachingFrame 消息");
                Map body = msg.body;
                int priority = (int) (double) body.get("priority");
                String streamType = (String) body.get("streamType");
                String role = (String) body.get("role");
                long timePoint = (long) (double) body.get("timestamp");
                dealTeachingFrame(body, priority, streamType, role, timePoint);
                changeTeachingType();
            } else if (TextUtils.equals(msg.type, "pat")) {
                LogUtil.e("PomeloMessage", () -> "收到拍一拍消息，msg = " + msg);
                LiveDataBus.get().with("pomelo_message_pat").postValue(msg.body);
            } else if (TextUtils.equals(msg.type, "focus")) {
                LogUtil.e("PomeloMessage", () -> "收到敲重点消息，msg = " + msg);
                LiveDataBus.get().with("pomelo_message_focus").postValue(msg.body);
            } else if (TextUtils.equals(msg.type, "warmUpBubbleMerge")) {
                LogUtil.e("PomeloMessage", () -> "入场气泡消息，msg = " + msg);
                // The entry bubble is not posted in a super class or a group class.
                if (!(AppGlobal.getInstance().isSuperClass() || (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS))) {
                    LiveDataBus.get().with("class_enter_bubble_msg").postValue(msg.body);
                }
            }
        } catch (Exception e) {
            TeachingTypeLog.logE("TeachingTypeHelper", "actionPomeloMessage: " + e);
            // Any failure while handling a message falls back to the default mode, not to the last
            // computed one.
            defaultType();
        }
    }

    /**
     * After the staleness check, this overwrites the role's priority and stream type without
     * comparing priorities, unlike dealPush. An end message can therefore lower a role's priority.
     * An unknown role leaves the frame as it was, but the frame is still stored.
     */
    private void dealEndPush(Object body, int priority, String streamType, String role, long timePoint) {
        TeachingFrame teachingFrame = AppGlobal.getInstance().getmTeachingFrame();
        // A new frame is made when none is stored yet, and the final set call makes it the shared
        // frame for later messages.
        if (teachingFrame == null) {
            teachingFrame = new TeachingFrame();
        }
        TeachingTypeLog.logI("TeachingTypeHelper", "actionPomeloMessage: 收到结束推流消息" + body + "---" + teachingFrame);
        long currentTime = teachingFrame.getCurrentTime();
        if (isNotAvailableMesg(currentTime, timePoint)) {
            TeachingTypeLog.logI("TeachingTypeHelper",
                    "actionPomeloMessage: 收到结束推流消息 但是时间无效，不处理 , oldTime [ %s ] , newTime [ %s ]", currentTime, timePoint);
            return;
        }
        if (TextUtils.equals(role, "lecturer")) {
            teachingFrame.getStreamPriority().setLecturerPriority(priority);
            teachingFrame.getStreamType().setLecturerStreamType(streamType);
            teachingFrame.setCurrentTime(timePoint);
        } else if (TextUtils.equals(role, "tutor")) {
            teachingFrame.getStreamPriority().setTutorPriority(priority);
            teachingFrame.getStreamType().setTutorStreamType(streamType);
            teachingFrame.setCurrentTime(timePoint);
        }
        AppGlobal.getInstance().setmTeachingFrame(teachingFrame);
    }

    /**
     * Accepts a push only if its priority is at least the role's stored priority. For example,
     * with the lecturer stored at 3, a lecturer push with 2 is ignored, while 3 or 5 replaces it.
     * The timestamp advances only when the push is accepted. The frame is written back to
     * AppGlobal in every case that passes the staleness check.
     */
    private void dealPush(Object body, int priority, String streamType, String role, long timePoint) {
        TeachingFrame teachingFrame = AppGlobal.getInstance().getmTeachingFrame();
        if (teachingFrame == null) {
            teachingFrame = new TeachingFrame();
        }
        TeachingTypeLog.logI("TeachingTypeHelper", "actionPomeloMessage: 收到强制推流或开始推流消息" + body + "  --- " + teachingFrame);
        long currentTime = teachingFrame.getCurrentTime();
        if (isNotAvailableMesg(currentTime, timePoint)) {
            TeachingTypeLog.logI("TeachingTypeHelper",
                    "actionPomeloMessage: 收到强制推流或开始推流消息 但是时间无效，不处理 , oldTime [ %s ] , newTime [ %s ]", currentTime, timePoint);
            return;
        }
        if (TextUtils.equals(role, "lecturer")) {
            if (priority >= teachingFrame.getStreamPriority().getLecturerPriority()) {
                teachingFrame.getStreamPriority().setLecturerPriority(priority);
                teachingFrame.getStreamType().setLecturerStreamType(streamType);
                teachingFrame.setCurrentTime(timePoint);
            } else {
                TeachingTypeLog.logI("TeachingTypeHelper", "dealPush: 收到强制推流或开始推流消息 主讲优先级 比工具类中的低，不处理 ");
            }
        } else if (TextUtils.equals(role, "tutor")) {
            if (priority >= teachingFrame.getStreamPriority().getTutorPriority()) {
                teachingFrame.getStreamPriority().setTutorPriority(priority);
                teachingFrame.getStreamType().setTutorStreamType(streamType);
                teachingFrame.setCurrentTime(timePoint);
            } else {
                TeachingTypeLog.logI("TeachingTypeHelper", "dealPush: 收到强制推流或开始推流消息 辅导优先级 比工具类中的低，不处理 ");
            }
        }
        AppGlobal.getInstance().setmTeachingFrame(teachingFrame);
    }

    /**
     * Behaves like dealEndPush: a newer message overwrites the role's priority and stream type
     * whatever the stored priority is.
     */
    private void dealTeachingFrame(Object body, int priority, String streamType, String role, long timePoint) {
        TeachingFrame teachingFrame = AppGlobal.getInstance().getmTeachingFrame();
        if (teachingFrame == null) {
            teachingFrame = new TeachingFrame();
        }
        TeachingTypeLog.logI("TeachingTypeHelper", "处理切换授课方式消息" + body + " ---> " + teachingFrame);
        long currentTime = teachingFrame.getCurrentTime();
        if (isNotAvailableMesg(currentTime, timePoint)) {
            TeachingTypeLog.logI("TeachingTypeHelper",
                    "actionPomeloMessage: 收到切换授课方式消息 但是时间无效，不处理 , oldTime [ %s ] , newTime [ %s ]", currentTime, timePoint);
            return;
        }
        if (TextUtils.equals(role, "lecturer")) {
            teachingFrame.getStreamPriority().setLecturerPriority(priority);
            teachingFrame.getStreamType().setLecturerStreamType(streamType);
            teachingFrame.setCurrentTime(timePoint);
        } else if (TextUtils.equals(role, "tutor")) {
            teachingFrame.getStreamPriority().setTutorPriority(priority);
            teachingFrame.getStreamType().setTutorStreamType(streamType);
            teachingFrame.setCurrentTime(timePoint);
        }
        AppGlobal.getInstance().setmTeachingFrame(teachingFrame);
    }

    /**
     * roleIsLecturer starts as true, so when no frame is available and the fallback runs,
     * onRoleChanged still reports the lecturer. On equal priorities the lecturer wins; for
     * example, lecturer 2 and tutor 2 select the lecturer's stream type.
     */
    public void changeTeachingType() {
        TeachingFrame teachingFrame = AppGlobal.getInstance().getmTeachingFrame();
        String tarType;
        boolean roleIsLecturer = true;
        if (teachingFrame == null || teachingFrame.getStreamPriority() == null || teachingFrame.getStreamType() == null) {
            TeachingTypeLog.logI("TeachingTypeHelper", "过度页未拿到授课方式");
            defaultType();
        } else {
            // 主讲还是辅导方式高
            if (teachingFrame.getStreamPriority().getLecturerPriority() >= teachingFrame.getStreamPriority().getTutorPriority()) {
                tarType = teachingFrame.getStreamType().getLecturerStreamType();
                roleIsLecturer = true;
                TeachingTypeLog.logI("TeachingTypeHelper", "changeTeachingType: 主讲优先级高");
            } else {
                tarType = teachingFrame.getStreamType().getTutorStreamType();
                roleIsLecturer = false;
                TeachingTypeLog.logI("TeachingTypeHelper", "changeTeachingType: 辅导优先级高");
            }
            TeachingType teachingType = new TeachingType();
            String start = tarType;
            TeachingTypeLog.logI("TeachingTypeHelper", "start: 授课方式 -> " + start);
            // Switching on a String throws NullPointerException when tarType is null, which
            // happens if the chosen role never received a stream type.
            switch (start) {
                case "rtmp":
                    teachingType.setType(TeachingType.Type.RTMP);
                    innerListener.onRefresh(teachingType);
                    break;

                // The "peiQi" value maps to the XYZ type.
                case "peiQi":
                    teachingType.setType(TeachingType.Type.XYZ);
                    innerListener.onRefresh(teachingType);
                    break;

                case "h5":
                    teachingType.setType(TeachingType.Type.H5);
                    innerListener.onRefresh(teachingType);
                    break;

                case "whiteBoard":
                    teachingType.setType(TeachingType.Type.WHITE_BOARD);
                    innerListener.onRefresh(teachingType);
                    break;
                case "stageGame":
                    teachingType.setType(TeachingType.Type.STAGE_GAME);
                    innerListener.onRefresh(teachingType);
                    break;
                // An unknown value falls back to the default mode. The teachingType created above
                // still has no type set when it is posted below.
                default:
                    TeachingTypeLog.logI("TeachingTypeHelper", "start: 未知的授课方式");
                    defaultType();
            }
            // Posted after every branch, including the default one, and whether or not the inner
            // listener let the mode through.
            LiveDataBus.get().with("ppt_graffiti_change_notify").postValue(teachingType);
        }
        // The outer listener is null-checked here but not in the inner listener's onRefresh.
        if (outListener != null) {
            outListener.onRoleChanged(roleIsLecturer);
        }
    }

    /**
     * Only constructs the ClassTypeUtil subclass, so choosing among the callbacks happens inside
     * ClassTypeUtil. Small and combined small classes fall back to H5, while large, attend-large
     * and local classes fall back to RTMP. Each fallback still passes through the inner filter.
     */
    private void defaultType() {
        new ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                if (innerListener != null) {
                    TeachingType teachingType = new TeachingType();
                    teachingType.setType(TeachingType.Type.H5);
                    innerListener.onRefresh(teachingType);
                }
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                if (innerListener != null) {
                    TeachingType teachingType = new TeachingType();
                    teachingType.setType(TeachingType.Type.RTMP);
                    innerListener.onRefresh(teachingType);
                }
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                if (innerListener != null) {
                    TeachingType teachingType = new TeachingType();
                    teachingType.setType(TeachingType.Type.RTMP);
                    innerListener.onRefresh(teachingType);
                }
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                if (innerListener != null) {
                    TeachingType teachingType = new TeachingType();
                    teachingType.setType(TeachingType.Type.RTMP);
                    innerListener.onRefresh(teachingType);
                }
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                if (innerListener != null) {
                    TeachingType teachingType = new TeachingType();
                    teachingType.setType(TeachingType.Type.H5);
                    innerListener.onRefresh(teachingType);
                }
            }
        };
    }


    /**
     * Every mode, computed or fallback, goes through this gate. A mode not listed for curLiveType
     * is logged and dropped. onRoleChanged is inherited empty, so role changes reach the outer
     * listener only through changeTeachingType.
     */
    private final OnTeachingTypeRefreshListener innerListener = new SimpleTeachingTypeRefreshListener() {
        @Override
        public void onRefresh(TeachingType type) {
            if (!isSupportType(type)) {
                TeachingTypeLog.logI("TeachingTypeHelper", "onRefresh 当前课堂类型（" + curLiveType + "）不支持 该授课方式" + type.getType());
                return;
            }
            // Calls the outer listener without a null check, so setOutListener must be called
            // before any supported mode is refreshed.
            outListener.onRefresh(type);
        }
    };

    private OnTeachingTypeRefreshListener outListener;

    /**
     * Sets the outer listener that receives the filtered refreshes and role changes.
     */
    public void setOutListener(OnTeachingTypeRefreshListener listener) {
        outListener = listener;
    }

    /**
     * Both callbacks do nothing, so a subclass overrides only the one it needs. It is an inner
     * class, so creating one needs an enclosing helper instance.
     */
    public class SimpleTeachingTypeRefreshListener implements OnTeachingTypeRefreshListener {

        @Override
        public void onRefresh(TeachingType teachingType) {

        }

        @Override
        public void onRoleChanged(boolean roleIsLecturer) {

        }
    }

    /**
     * onRefresh receives a mode that is already filtered. onRoleChanged is true when the
     * lecturer's stream was chosen, or when no frame was available.
     */
    public interface OnTeachingTypeRefreshListener {
        void onRefresh(TeachingType teachingType);

        void onRoleChanged(boolean roleIsLecturer);
    }

    /**
     * 是否为无效消息
     * 时间戳无效，或不晚于当前记录的时间点
     */
    private boolean isNotAvailableMesg(long currentTime, long otherTime) {

        // A timestamp of 0 or less is always rejected. Otherwise the new timestamp must be
        // strictly later: with 1000 stored, 1000 is rejected as old and 1001 is accepted.
        if (otherTime <= 0) {
            return true;
        }

        // 新时间戳是否晚于旧时间戳
        if (otherTime > currentTime) {
            // 新消息
            return false;
        } else {
            // 老消息
            return true;
        }

    }

}
