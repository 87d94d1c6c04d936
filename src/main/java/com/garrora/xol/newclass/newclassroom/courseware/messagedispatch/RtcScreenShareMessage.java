/*
 * Turns classroom signaling about RTC screen sharing and teacher-comment sharing into one
 * RtcScreenShareAction, which is published to the course view model's screen-sharing LiveData.
 * Live messages arrive in dealMessage as maps. Recovery state arrives in dealRecovernMessage,
 * which picks the RTC-screen list or the comment list by the messageType fixed at construction.
 * Every path updates the same mRtcScreenShareAction, whose time acts as a high-water mark for
 * dropping stale messages, and most accepted messages end in sendAction. sendAction waits for room
 * entry through a listener before publishing. Comment sharing also posts a self/other start/stop
 * state on the "note_seal_teacher_comment_state" bus channel.
 */
package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareAction;
import com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare.RtcScreenShareLog;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * rtc 屏幕共享
 */
class RtcScreenShareMessage extends CourseLayerMessage {

    public static final String TAG = "RtcScreenShareMessage";

    /**
     * Created lazily and reused by the live and recovery paths, and this same instance is what
     * gets published. Later messages therefore overwrite the fields of an object the view model
     * already holds. Its time field keeps the newest accepted timestamp.
     */
    RtcScreenShareAction mRtcScreenShareAction;

    /**
     * Fixed at construction, it selects which recovery list dealRecovernMessage reads ("rtcScreen"
     * or "comment"). dealMessage has a parameter of the same name that shadows this field.
     */
    private String messageType;

    public RtcScreenShareMessage(BaseLayerCourseVM layerCourseVM, String messageType) {
        super(layerCourseVM);
        this.messageType = messageType;
    }

    @Override
    public void dealRecovernMessage(ClassStateMessage msg) {
        final List<ClassStateMessage.RtcScreen> rtcScreens = msg.getRtcScreen();
        final List<ClassStateMessage.Comment> comments = msg.getComments();
        if(messageType.equals("rtcScreen")) {
            if (rtcScreens != null && rtcScreens.size() > 0) {
                RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "收到rtc恢复屏幕共享消息 " + rtcScreens);
                dealRecoverMessage(rtcScreens);
            }
        }else if(messageType.equals("comment")){
            if(comments!=null&&comments.size()>0){
                RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "收到点评同屏恢复消息 " + comments);
                //延迟处理点评恢复消息
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dealCommentRecoverMessage(comments);
                    }
                },1500);
            }
        }
    }

    @Override
    public void dealMessage(Map message, String messageType) {
        RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "收到rtc屏幕共享消息 " + message);
        // Stream ids come from the RTC screen room, so without it the message is dropped, not
        // queued for later.
        if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom() == null) {
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "还未拿到屏幕共享信息 ");
            return;
        }

        if (mRtcScreenShareAction == null) {
            mRtcScreenShareAction = new RtcScreenShareAction();
        }
        // Marks the shared action as coming from a live message; the recovery paths set this flag
        // to true.
        mRtcScreenShareAction.setRecover(false);

        try {
            // The cast expects a Double. A missing or differently typed timestamp throws, and the
            // catch at the end drops the message.
            long timestamp = ((Double) message.get("timestamp")).longValue();
            // Uses >=, so a repeated timestamp is ignored: with 1000 stored, 1000 is dropped and
            // 1001 passes. The recovery paths use >, so an equal timestamp passes there.
            if (mRtcScreenShareAction.getTime() >= timestamp) {
                RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "时间戳小于等于已收到消息不做处理 " + mRtcScreenShareAction);
                return;
            }
            //过滤掉帮讲老师发送的同屏消息
            String role = (String) message.get("role");
            // Tutor messages stop here, so a live message that reaches the stream-id step further
            // down is never from a tutor.
            if (TextUtils.equals(role, "tutor")) {
                RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理下行消息 ， 当前角色【 " + role + " 】不支持，仅支持主讲");
                return;
            }

            // 判断 是否有私聊，若有且带学生列表，需要根据学生id过滤当前学生
            if (hasPrivateChat() && message.containsKey("stuList")) {
                // 根据私聊学生列表的第一个stuid是否是当前学生判断，不是当前学生过滤掉，不处理
                List stuList = (List) message.get("stuList");
                // While a private chat is active and stuList is present, only the first id counts,
                // and a null or empty list drops the message. For example, with stuList [123, 456]
                // and the current stuId 456, "123" is compared with "456" and the message is
                // dropped.
                if (stuList != null && stuList.size() != 0) {
                    // intValue turns a numeric entry such as 123.0 into "123" so it can be
                    // compared with the string form of stuId.
                    String stuId = "" + ((Number) stuList.get(0)).intValue();//取第一项
                    if (!TextUtils.equals(stuId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                        return;
                    }
                } else {
                    return;
                }
            }
            // The timestamp is recorded only after the role and private-chat filters pass, so
            // filtered messages do not advance the high-water mark.
            mRtcScreenShareAction.setTime(timestamp);


            long liveId = ((Double) message.get("liveId")).longValue();
            mRtcScreenShareAction.setLiveId(liveId);

            String teacherId = (String) message.get("teacherId");
            mRtcScreenShareAction.setTeacherId(teacherId);

            mRtcScreenShareAction.setRole(role);

            // This checks the method parameter, not the field: comment messages always get the
            // commentScreen type.
            if (TextUtils.equals("comment", messageType)) {
                mRtcScreenShareAction.setScreenType("commentScreen");
            } else {
                String screenType = (String) message.get("screenType");
                mRtcScreenShareAction.setScreenType(screenType);
            }

            String action = (String) message.get("action");
            // Maps server actions onto two internal values. Any other action leaves the previously
            // stored action unchanged on the shared object.
            if (TextUtils.equals(action, "start") || TextUtils.equals(action, "continue")) {
                mRtcScreenShareAction.setAction("action_start");
            } else if (TextUtils.equals(action, "end") || TextUtils.equals(action, "stop") || TextUtils.equals(action, "pause")) {
                mRtcScreenShareAction.setAction("action_stop");
            }

            if (TextUtils.equals(role, "lecturer")) {
                mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getLecturerStreamId());
            } else if (TextUtils.equals(role, "tutor")) {
                mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getTutorStreamId());
            }


            // Comment messages without stuList skip this block and go straight to sendAction.
            if ("comment".equals(messageType) && message.containsKey("stuList")) {
                List stuList = (List) message.get("stuList");
                if (stuList == null || stuList.size() == 0) {
                    return;
                }
                //发送点评同屏状态消息至UI层
                String type = "";
                // If the first listed student is not the current user, only the "other" state is
                // posted. The method then returns before sendAction, so the shared action's fields
                // change but are not published. An action other than start or stop, such as "end",
                // leaves type as "" and still posts it.
                if (!TextUtils.equals("" + ((Number) stuList.get(0)).intValue(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                    //点评的是其他学生，不发送 action
                    if (TextUtils.equals("start", action)) {
                        type = "start_other";
                    } else if (TextUtils.equals("stop", action)) {
                        type = "stop_other";
                    }
                    LiveDataBus.get().with("note_seal_teacher_comment_state", String.class).setValue(type);
                    return;
                }
                //屏幕共享到我自己
                if (TextUtils.equals("start", action)) {
                    type = "start_self";
                } else if (TextUtils.equals("stop", action)) {
                    type = "stop_self";
                }
                // After posting the self state, control falls through to sendAction so the view
                // model also gets the action.
                LiveDataBus.get().with("note_seal_teacher_comment_state", String.class).setValue(type);
            }
            sendAction();
        } catch (Exception ex) {
            // Fields set before the failure stay on the shared action.
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理rtc屏幕共享消息异常 " + Log.getStackTraceString(ex));
        }
    }

    /**
     * 处理恢复消息  这里我们只支持 Lecturer 恢复
     *
     * @param rtcScreens
     */
    public void dealRecoverMessage(List<ClassStateMessage.RtcScreen> rtcScreens) {
        // Same precondition as the live path: without the screen room, recovery is skipped
        // entirely.
        if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom() == null) {
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息 ，还未拿到屏幕共享信息 ");
            return;
        }
        if (mRtcScreenShareAction == null) {
            mRtcScreenShareAction = new RtcScreenShareAction();
        }
        // Marks the shared action as recovered; a later live message resets this flag.
        mRtcScreenShareAction.setRecover(true);
        boolean isRecover = false;
        try {
            // Entries are applied in list order onto the one shared action, so the last entry that
            // passes the filters wins. sendAction runs only once, after the loop.
            for (ClassStateMessage.RtcScreen rtcScreen : rtcScreens) {
                String body = rtcScreen.getBody();
                // A malformed body throws JSONException, which ends the whole loop. Nothing is
                // sent, even for entries accepted earlier.
                JSONObject jsonObject = new JSONObject(body);
                // optLong returns 0 when the key is missing, so such an entry passes only while
                // the stored time is still 0 or less.
                long timestamp = jsonObject.optLong("timestamp");
                // Strict comparison: an entry equal to the last live timestamp is applied again.
                if (mRtcScreenShareAction.getTime() > timestamp) {
                    RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理回复消息 但是时间戳比 已收到的小不处理 " + body);
                    continue;
                }

                //过滤掉非主讲老师发送的同屏消息
                String role = jsonObject.optString("role");
                if (!TextUtils.equals(role, "lecturer")) {
                    RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息 ， 当前角色【 " + role + " 】不支持，仅支持主讲");
                    continue;
                }

                mRtcScreenShareAction.setTime(timestamp);


                long liveId = jsonObject.optLong("liveId");
                mRtcScreenShareAction.setLiveId(liveId);

                mRtcScreenShareAction.setRole(role);

                String teacherId = jsonObject.optString("teacherId");
                mRtcScreenShareAction.setTeacherId(teacherId);

                String screenType = jsonObject.optString("screenType");
                mRtcScreenShareAction.setScreenType(screenType);


                String action = jsonObject.optString("action");
                // Recovery recognises only "start" and "end"; other values keep the earlier
                // action.
                if (TextUtils.equals(action, "start")) {
                    mRtcScreenShareAction.setAction("action_start");
                } else if (TextUtils.equals(action, "end")) {
                    mRtcScreenShareAction.setAction("action_stop");
                }

                if (TextUtils.equals(role, "lecturer")) {
                    mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getLecturerStreamId());
                } else if (TextUtils.equals(role, "tutor")) {
                    mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getTutorStreamId());
                }
                // Set only by entries that passed both filters, so a list with only stale or tutor
                // entries publishes nothing.
                isRecover = true;
            }

            if (isRecover) {
                sendAction();
            }
        } catch (Exception ex) {
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息异常 " + Log.getStackTraceString(ex));
        }
    }

    /**
     * 处理点评恢复数据
     * */

    public void dealCommentRecoverMessage(List<ClassStateMessage.Comment> comments) {
        if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom() == null) {
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息 ，还未拿到屏幕共享信息 ");
            return;
        }
        if (mRtcScreenShareAction == null) {
            mRtcScreenShareAction = new RtcScreenShareAction();
        }
        mRtcScreenShareAction.setRecover(true);
        boolean isRecover = false;
        try {
            for (ClassStateMessage.Comment sealRecovery : comments) {
                String body = sealRecovery.getBody();
                    // Each body is parsed with Gson into CommentBody. A parse failure or a null
                    // result throws into the catch below and ends processing of the remaining
                    // entries.
                    ClassStateMessage.CommentBody commentBody = GsonUtil.gson().fromJson(body, ClassStateMessage.CommentBody.class);
                    long timestamp = commentBody.getTimestamp();
                    if (mRtcScreenShareAction.getTime() > timestamp) {
                        RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理回复消息 但是时间戳比 已收到的小不处理 " + commentBody);
                        continue;
                    }

                    //过滤掉非主讲老师发送的同屏消息
                    String role = commentBody.getRole();
                    if (!TextUtils.equals(role, "lecturer")) {
                        RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息 ， 当前角色【 " + role + " 】不支持，仅支持主讲");
                        continue;
                    }

                    mRtcScreenShareAction.setTime(timestamp);

                    long liveId = commentBody.getLiveId();
                    mRtcScreenShareAction.setLiveId(liveId);

                    mRtcScreenShareAction.setRole(role);

                    String teacherId = commentBody.getTeacherId();
                    mRtcScreenShareAction.setTeacherId(teacherId);

                    // The screen type is fixed here rather than read from the body, matching the
                    // live comment path.
                    mRtcScreenShareAction.setScreenType("commentScreen");

                    String action = commentBody.getAction();
                    if (TextUtils.equals(action, "start")) {
                        mRtcScreenShareAction.setAction("action_start");
                    } else if (TextUtils.equals(action, "end") || TextUtils.equals(action, "stop")) {
                        mRtcScreenShareAction.setAction("action_stop");
                    }

                    if (TextUtils.equals(role, "lecturer")) {
                        mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getLecturerStreamId());
                    } else if (TextUtils.equals(role, "tutor")) {
                        mRtcScreenShareAction.setStreamId(AppGlobal.getInstance().getRtcInfo().getRtcScreenRoom().getTutorStreamId());
                    }

                    // A null or empty stuList returns from the whole method, not just this entry,
                    // so later entries and sendAction are skipped.
                    List stuList = commentBody.getStuList();
                    if (stuList == null || stuList.size() == 0) {
                        return;
                    }

                    String type = "";
                    // Same self/other split as the live comment path. The "other" branch returns,
                    // ending the loop without publishing; only a "self" entry sets isRecover.
                    if (!TextUtils.equals("" + ((Number) stuList.get(0)).intValue(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                        //点评的是其他学生，不发送 action
                        if (TextUtils.equals("start", action)) {
                            type = "start_other";
                        } else if (TextUtils.equals("stop", action)) {
                            type = "stop_other";
                        }
                        LiveDataBus.get().with("note_seal_teacher_comment_state", String.class).setValue(type);
                        return;
                    }
                    //屏幕共享到我自己
                    if (TextUtils.equals("start", action)) {
                        type = "start_self";
                    } else if (TextUtils.equals("stop", action)) {
                        type = "stop_self";
                    }
                    LiveDataBus.get().with("note_seal_teacher_comment_state", String.class).setValue(type);
                    isRecover = true;

                }
            if (isRecover) {
                sendAction();
            }
        } catch (Exception ex) {
            RtcScreenShareLog.logI("CourseLayerMassageDispatcher", "处理恢复消息异常 " + Log.getStackTraceString(ex));
        }
    }

    /**
     * 发送 Action 消息  没有进房时添加 listener, 在进房成功的回调中再发送
     */
    private void sendAction() {
        // If the room is not entered yet, the listener is registered and nothing is published now.
        // On entry, whatever state the shared action holds at that moment is sent, including
        // changes made by messages that arrived while waiting.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(roomStatusListener);
            RtcScreenShareLog.logI("ShareMessage", "处理开始共享，但未进房，等待进房");
            return;
        }
        // The view model is held weakly; if it is gone, the action is simply not published.
        if (mLayerCourseVMWeakReference.get() != null) {
            mLayerCourseVMWeakReference.get().getRtcScreenSharingAction().setValue(mRtcScreenShareAction);
        }
    }

    /**
     * Publishes the pending action once the room is entered, then unregisters itself so it fires
     * once per registration.
     */
    IStreamLiveManager.SimpleLiveRoomStatusListener roomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            RtcScreenShareLog.logI("ShareMessage", "进房成功，发送action " + mRtcScreenShareAction);
            sendAction();
            GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(roomStatusListener);
        }
    };

    /**
     * Reads the current private-chat state from the view model's LiveData. It returns false if the
     * view model is gone, the LiveData is null or its value is null. The cast assumes the LiveData
     * holds a PrivateChat.
     */
    private boolean hasPrivateChat() {//是否有私聊
        if (mLayerCourseVMWeakReference.get() != null && mLayerCourseVMWeakReference.get().getPrivateChatLiveData() != null) {
            ClassStateMessage.PrivateChat privateChat = (ClassStateMessage.PrivateChat) mLayerCourseVMWeakReference.get().getPrivateChatLiveData().getValue();
            return privateChat != null && privateChat.isHasPrivateChat();
        }
        return false;
    }

}
