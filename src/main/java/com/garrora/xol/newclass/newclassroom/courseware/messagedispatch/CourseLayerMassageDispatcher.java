/*
 * Routes classroom messages to the handlers registered by CourseLayerMassageConfig. Live chat
 * messages go only to the handler whose key equals the message type. Recovery snapshots from the
 * ClassStateRecover singleton go to every registered handler, which each pick out their own data.
 * The recovery listener is registered in the constructor and taken off in destory, which also
 * releases the config.
 */
package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import android.text.TextUtils;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareLog;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.base.IClassRoomStateListener;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.Map;

/**
 * 消息分发
 */
public class CourseLayerMassageDispatcher {

    private CourseLayerMassageConfig mCourseLayerMassageConfig;
    /**
     * Holding the method reference in one field gives destory the same listener object that was
     * registered, so removeListener can match it.
     */
    private final IClassRoomStateListener mRecoverListener = this::onReceiveRecoverMessage;

    public CourseLayerMassageDispatcher(BaseLayerCourseVM layerCourseVM) {
        mCourseLayerMassageConfig = new CourseLayerMassageConfig(layerCourseVM);
        initRecoverMessage();
    }


    private void initRecoverMessage(){
        // The recovery listener is held by the ClassStateRecover singleton and points back at this
        // dispatcher until destory takes it off.
        ClassStateRecover.getInstance().setClassStateListener(mRecoverListener);
    }
    /**
     * 消息恢复回调
     */
    private void onReceiveRecoverMessage(ClassStateMessage finalClassStateMessage) {

        if (finalClassStateMessage==null){
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher","恢复消息内容为null");
            return;
        }
        Map<String, ICourseLayerMessage> tempSupportMessage = mCourseLayerMassageConfig.getSupportMessageMap();
        if (tempSupportMessage!=null){
            for (ICourseLayerMessage iCourseLayerMessage : tempSupportMessage.values()) {
                if (iCourseLayerMessage!=null) {
                    iCourseLayerMessage.dealRecovernMessage(finalClassStateMessage);
                }
            }

        }


    }


    /**
     * pomelo消息分发
     */
    public void onReceiveMessage(TeacherPomeloManager.ChatMessage chatMessage) {

        if (chatMessage==null){
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher","pomelo消息内容为null");
            return;
        }
        String type = chatMessage.type;
        Map<String, ICourseLayerMessage> tempSupportMessage = mCourseLayerMassageConfig.getSupportMessageMap();
        if (tempSupportMessage!=null){
            for (Map.Entry<String, ICourseLayerMessage> stringICourseLayerMessageEntry : tempSupportMessage.entrySet()) {
                if (TextUtils.equals(stringICourseLayerMessageEntry.getKey(),type)){
                    ICourseLayerMessage iCourseLayerMessage = stringICourseLayerMessageEntry.getValue();
                    if (iCourseLayerMessage!=null) {
                        // Only the message body is passed, together with the type, so one handler
                        // class can tell which of its keys it is serving.
                        iCourseLayerMessage.dealMessage(chatMessage.body, type);
                    }
                }
            }

        }
    }

    /**
     * Removes the listener before releasing the config, so no recovery snapshot is routed to the
     * released map.
     */
    public void destory(){
        ClassStateRecover.getInstance().removeListener(mRecoverListener);
        if (mCourseLayerMassageConfig!=null){
            mCourseLayerMassageConfig.release();
            mCourseLayerMassageConfig = null;
        }
    }
}
