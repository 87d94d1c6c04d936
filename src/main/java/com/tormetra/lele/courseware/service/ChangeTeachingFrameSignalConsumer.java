/*
 * Handles teachingFrame signals. The body's priority, stream type, role and timestamp update the
 * shared TeachingFrame held by AppGlobal. The stream type of whichever role has the higher
 * priority is then mapped to a TeachingType and passed to
 * CoursewareServiceImpl.changeTeachingFrameMode. A message with a stale or non-positive timestamp
 * leaves the frame unchanged, but the teaching type is still worked out again from the stored
 * frame. If there is no usable frame, the type is unknown, or recovery data arrives,
 * ClassTypeChangeUtil.changeClassType gets a callback that sends whatever TeachingType it reports
 * to the same service call.
 */
package com.tormetra.lele.courseware.service;

import android.text.TextUtils;

import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.utils.ClassTypeChangeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.TeachingFrame;
import com.tormetra.lele.lib_base.business.http.GsonManager;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 授课方式信令：收到切换授课方式消息，切换授课方式
 */
public class ChangeTeachingFrameSignalConsumer extends AbsSignalMessageConsumer {

    /**
     * Owning service; every resolved TeachingType ends up in its changeTeachingFrameMode.
     */
    private CoursewareServiceImpl service;

    public ChangeTeachingFrameSignalConsumer(CoursewareServiceImpl impl) {
        service = impl;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void consumeMessage(JSONObject jsonObject, String type, String roomId) {
        JSONObject body = jsonObject.optJSONObject("body");
        if (body == null) {
            CourseWareLog.serverLogE("TeachingTypeHelper","授课方式数据异常");
            return;
        }

        // The casts below expect numeric values as Double, so a missing priority or timestamp
        // makes requireNonNull throw NullPointerException rather than falling back to a default.
        Map<String, Object> bodyMap = GsonManager.getModel(Map.class, body.toString());
        int priority = ((Double) Objects.requireNonNull(bodyMap.get("priority"))).intValue();
        String streamType = (String) bodyMap.get("streamType");
        String role = (String) bodyMap.get("role");
        long timeStamp = ((Double) Objects.requireNonNull(bodyMap.get("timestamp"))).longValue();
        dealTeachingFrame(bodyMap, priority, streamType, role, timeStamp);
        // Runs after dealTeachingFrame because it reads the frame back from AppGlobal rather than
        // taking it as an argument.
        changeTeachingType();//切换授课方式
    }

    private void dealTeachingFrame(Object body, int priority, String streamType, String role, long timeStamp) {
        // A fresh TeachingFrame replaces a null global one, but it is stored only if the timestamp
        // check below passes.
        TeachingFrame frame = AppGlobal.getInstance().getmTeachingFrame();
        if (frame == null) {
            frame = new TeachingFrame();
        }
        CourseWareLog.serverLog("TeachingTypeHelper","处理切换授课方式消息" + body + " ---> " + frame);
        // Example: with a stored time of 1000, a message stamped 1000 or 900 is dropped and one
        // stamped 1001 is applied.
        if(isNotAvailableMesg(frame.getCurrentTime(),timeStamp)){
            CourseWareLog.serverLogE("TeachingTypeHelper", "actionPomeloMessage: 收到切换授课方式消息 但是时间无效，不处理 ");
            return;
        }
        // Any role other than lecturer or tutor passes the time check but changes nothing, and the
        // frame is still written back without advancing its time.
        if (TextUtils.equals(role, "lecturer")) {
            frame.getStreamPriority().setLecturerPriority(priority);
            frame.getStreamType().setLecturerStreamType(streamType);
            frame.setCurrentTime(timeStamp);
        } else if (TextUtils.equals(role, "tutor")) {
            frame.getStreamPriority().setTutorPriority(priority);
            frame.getStreamType().setTutorStreamType(streamType);
            frame.setCurrentTime(timeStamp);
        }

        AppGlobal.getInstance().setmTeachingFrame(frame);
    }

    /**
     * True means reject: the new timestamp is zero or negative, or it is not strictly later than
     * the stored one.
     */
    private boolean isNotAvailableMesg(long currentTimeStamp, long newTimeStamp) {
        if(newTimeStamp<=0){
            return true;
        }
        return newTimeStamp > currentTimeStamp ? false : true;
    }


    private void changeTeachingType() {
        //判断授课方式
        TeachingFrame frame = AppGlobal.getInstance().getmTeachingFrame();
        String type;
        // Needs both the priority and the stream-type sub-objects; otherwise it falls back to the
        // default type path.
        if (frame != null && frame.getStreamPriority() != null && frame.getStreamType() != null) {
            // Ties go to the lecturer. Lecturer 2 and tutor 2 picks the lecturer's stream type;
            // lecturer 1 and tutor 3 picks the tutor's.
            if (frame.getStreamPriority().getLecturerPriority() >= frame.getStreamPriority().getTutorPriority()) {
                CourseWareLog.serverLog("TeachingTypeHelper", "changeTeachingType: 主讲优先级高");

                type = frame.getStreamType().getLecturerStreamType();
            } else {
                CourseWareLog.serverLog("TeachingTypeHelper", "changeTeachingType: 辅导优先级高");

                type = frame.getStreamType().getTutorStreamType();
            }

            TeachingType teachingType = new TeachingType();
            switchTeachType(teachingType, type);
            return;
        }
        CourseWareLog.serverLog("TeachingTypeHelper", "过度页未拿到授课方式");
        defaultType();
    }

    private void switchTeachType(TeachingType teachingType, String type) {

        CourseWareLog.serverLog("TeachingTypeHelper", "start: 授课方式 -> "+type);

        // Keys are matched exactly and are case-sensitive, so a null type or any unlisted string
        // such as "H5" takes the default path.
        Map<String, TeachingType.Type> teachTypeMap = new HashMap<>();
        teachTypeMap.put("h5", TeachingType.Type.H5);
        teachTypeMap.put("rtmp", TeachingType.Type.RTMP);
        teachTypeMap.put("whiteBoard", TeachingType.Type.WHITE_BOARD);
        teachTypeMap.put("peiQi", TeachingType.Type.XYZ);
        teachTypeMap.put("stageGame", TeachingType.Type.STAGE_GAME);

        //校验数据字典是否存在type,如果存在,则设置授课方式为type
        if (teachTypeMap.containsKey(type)) {
            teachingType.setType(teachTypeMap.get(type));
            onTeachingFrameChanged(teachingType);
        } else {
            CourseWareLog.serverLogE("TeachingTypeHelper", "start: 未知的授课方式");
            defaultType();
        }
    }

    //默认授课方式
    private void defaultType() {
        // The anonymous subclass overrides only onTeachingFrameChanged, so the type chosen by
        // changeClassType reaches the service just as a mapped type does.
        ClassTypeChangeUtil.changeClassType(new ClassTypeChangeUtil() {
            @Override
            public void onTeachingFrameChanged(TeachingType teachingType) {
                ChangeTeachingFrameSignalConsumer.this.onTeachingFrameChanged(teachingType);
            }
        });
    }

    //当前授课方式变更
    private void onTeachingFrameChanged(TeachingType toTeachingType) {
        service.changeTeachingFrameMode(toTeachingType);
    }

    /**
     * Only reapplies the default type; stateFunctionInfo is not read.
     */
    public void handleRecoverData(ClassStateFunctionInfo stateFunctionInfo) {
        defaultType();
    }

    @Override
    public String[] configConsumedSignalType() {
        // Declares the single signal type this consumer subscribes to.
        return new String[]{"teachingFrame"};
    }
}
