package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import androidx.annotation.NonNull;

import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.Map;

/**
 * 拆分每条消息逻辑
 */
interface ICourseLayerMessage {
    /**
     * 处理消息
     */
    void dealMessage(Map o, String type);

    /**
     * 处理恢复消息
     */
    void dealRecovernMessage(@NonNull ClassStateMessage classStateMessage);
}
