/*
 * Builds the table that maps a message type key to the handler for it, filled by class type. The
 * constructor creates a ClassTypeUtil subclass, and whichever of its callbacks runs decides the
 * entries: local class gets graffiti only, small and combined small classes get all four keys, and
 * the two large-class types get none, which leaves the map empty. The dispatcher reads this map
 * for every message. After release the map is null, so readers must check for null.
 */
package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息分发配置类
 */
public class CourseLayerMassageConfig {
    /**
     * 目前对支持的消息key进行管理
     */
   @StringDef({
                       // Keys match the type field of incoming chat messages exactly; the same
                       // strings are used as map keys below.
                       CourseLayerMassageConfig.MessageType.MESSAGE_TYPE_RTC_SCREENSHARE,
                       CourseLayerMassageConfig.MessageType.MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE,
                       CourseLayerMassageConfig.MessageType.MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE,
                       CourseLayerMassageConfig.MessageType.MESSAGE_TYPE_RTC_GRAFFITIDATA})
    public @interface MessageType {
        String MESSAGE_TYPE_RTC_SCREENSHARE = "rtcScreen";
        String MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE = "privateChatScreen";
        String MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE = "comment";
        String MESSAGE_TYPE_RTC_GRAFFITIDATA = "graffitiData";
    }

    private Map<String, ICourseLayerMessage> supportMessageMap = new HashMap<>();

    /**
     * 根据班型注册支持的消息
     */
    public CourseLayerMassageConfig(BaseLayerCourseVM layerCourseVM) {
        // The anonymous subclass is created for its callbacks only; no reference to it is kept.
        new ClassTypeUtil(){
            @Override
            public void onLocalClass(@NonNull LiveInfo liveInfo) {
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_GRAFFITIDATA, new GraffitiMessage(layerCourseVM));
            }
            @Override
            public void onSmallClass(@NonNull LiveInfo liveInfo) {
                // Each screen-share key gets its own handler instance, constructed with that key
                // so one class can serve all three message types.
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_GRAFFITIDATA, new GraffitiMessage(layerCourseVM));
            }
            @Override
            public void onCombineSmallClass(@NonNull LiveInfo liveInfo) {
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_PRIVATE_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE, new RtcScreenShareMessage(layerCourseVM, MessageType.MESSAGE_TYPE_RTC_NOTESEAL_COMMENT_SCREENSHARE));
                supportMessageMap.put(MessageType.MESSAGE_TYPE_RTC_GRAFFITIDATA, new GraffitiMessage(layerCourseVM));
            }
            @Override
            public void onNewLargeClass(@NonNull LiveInfo liveInfo) {
            }
            @Override
            public void onNewAttendLargeClass(@NonNull LiveInfo liveInfo) {
            }
        };
    }

    public Map<String, ICourseLayerMessage> getSupportMessageMap() {
        return supportMessageMap;
    }

    /**
     * Clears and nulls the map; later getSupportMessageMap calls return null, and a second release
     * does nothing.
     */
    public void release() {
        if (supportMessageMap != null) {
            supportMessageMap.clear();
            supportMessageMap = null;
        }
    }
}
