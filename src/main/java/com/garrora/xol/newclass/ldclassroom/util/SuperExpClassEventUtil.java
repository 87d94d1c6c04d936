/*
 * Replays scripted classroom events as playback progresses. Callers first cache the common
 * timeline events, keyed by second, and the task events through the two setters, then call
 * searchEventByOffset with the progress in milliseconds. A common event is sent when its key
 * matches the rounded second. A stage or microphone task sends a start event while the position is
 * inside its interval and an end event once the position passes it. Each event is built as a
 * TeacherPomeloManager.ChatMessage and posted on the LiveDataBus channel
 * "super_exp_class_actor_event". Some end events also send an excitation request. Static fields
 * hold the caches and a record of what was already sent, so the reset and clear methods decide
 * whether an event can fire again.
 */
package com.garrora.xol.newclass.ldclassroom.util;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.bean.TaskListItemBean;
import com.garrora.xol.newclass.ldclassroom.bean.TimeLineItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperExpClassEventUtil {
    private static final String TAG = "SuperExpClassEventUtil";

    /**
     * Keys are whole seconds as strings, for example "12", and are compared with String.valueOf of
     * the rounded progress.
     */
    private static Map<String, TimeLineItemBean> mTimeLineEventMap = new HashMap<>(); //全局变量，普通事件集合
    private static List<TaskListItemBean> mTaskList = new ArrayList<>(); //全局变量，任务事件集合
    /**
     * Works as a high-water mark. A common event is sent only if its getOffset() is greater than
     * this event's offset, so seeking backwards does not replay earlier events until this field is
     * cleared.
     */
    private static TimeLineItemBean mLastTimeLineCommonEvent = null; //上一次发送的普通事件
    /**
     * Holds the started stage task, matched by id, so that the same task is not started again on
     * later ticks. It is set to null once that task's off-stage event is sent.
     */
    private static TaskListItemBean mOnGoingTaskStageEvent = null; //正在执行中的任务事件——上台事件
    /**
     * Holds the started all-microphone task, with the same start and end rules as the stage task
     * above.
     */
    private static TaskListItemBean mOnGoingTaskMicrophoneEvent = null; //正在执行中的任务事件——全员开麦事件

    /**
     * 缓存后端返回的普通事件，key 与进度条秒数对应
     *
     * @param commonEventList 后端返回普通事件集合
     */
    public static void setTimeLineCommonEvent(Map<String, TimeLineItemBean> commonEventList) {
        // After clearData has nulled the map, it is created again here, so the setters can always
        // be called.
        if (mTimeLineEventMap != null) {
            mTimeLineEventMap.clear();
        } else {
            mTimeLineEventMap = new HashMap<>();
        }
        // The old cache is already empty at this point, so null or empty input leaves no timeline
        // events at all.
        if (commonEventList == null || commonEventList.isEmpty()) {
            return;
        }
        //把服务器返回的普通事件数据放入一个Map中，后期事件发送直接操作此变量
        for (String key : commonEventList.keySet()) {
            TimeLineItemBean value = commonEventList.get(key);
            // Stores references to the caller's beans, not copies.
            mTimeLineEventMap.put(key, value);
        }
    }

    /**
     * 缓存任务事件，并把上台事件中真人的 userId 设为当前学生的 id
     *
     * @param taskEventList 后端返回任务事件集合
     */
    public static void setTimeLineTaskEvent(List<TaskListItemBean> taskEventList) {
        if (mTaskList != null) {
            mTaskList.clear();
        } else {
            mTaskList = new ArrayList<>();
        }
        if (taskEventList == null || taskEventList.isEmpty()) {
            return;
        }
        // The list holds the caller's item objects, so the userId rewrite below also changes the
        // beans the caller passed in.
        mTaskList.addAll(taskEventList);

        //上台事件中需要赋值真人userId
        if (mTaskList != null && !mTaskList.isEmpty()) {
            for (TaskListItemBean item : mTaskList) {
                if (item == null) {
                    continue;
                }
                // Only stage tasks flagged includeRealUser have seats that need the current
                // student's id.
                if (!"stage".equals(item.getActionType())) {
                    continue;
                }
                //是否有真人参与
                if (!item.isIncludeRealUser()) {
                    continue;
                }
                //把我的id存入上台数组中
                List<TaskListItemBean.StageActionListItem> stageActionListItemList = item.getStageActionList();
                if (stageActionListItemList == null || stageActionListItemList.isEmpty()) {
                    continue;
                }
                for (TaskListItemBean.StageActionListItem stageActionListItem : item.getStageActionList()) {
                    if (stageActionListItem == null) {
                        continue;
                    }
                    if (!stageActionListItem.isRealUser()) {
                        continue;
                    }
                    //赋值自己的id
                    stageActionListItem.setUserId(AppGlobal.getInstance().getUserInfo().stuId + "");
                }
            }
        }
    }

    /**
     * 根据进度条信息，找到对应的事件，进行发送
     *
     * @param offSet 进度条时间（毫秒）
     */
    public static void searchEventByOffset(long offSet) {
        // Rounds milliseconds to the nearest second. For example, 12499 becomes 12.499 and rounds
        // to 12, while 12500 becomes 12.5 and rounds to 13.
        int offSetInt = Math.round(offSet / 1000f);
        LogUtil.e(TAG, () -> "offSet == " + offSet + ", offSetInt = " + offSetInt);

        if (mTimeLineEventMap != null && !mTimeLineEventMap.isEmpty()) {
            // The scan over the keys works the same as a lookup by key. It stops at the first
            // match, whether or not that match is sent.
            for (String timeStr : mTimeLineEventMap.keySet()) {
                if (!String.valueOf(offSetInt).equals(timeStr)) {
                    continue;
                }
                TimeLineItemBean timeLineItemBean = mTimeLineEventMap.get(timeStr);
                if (timeLineItemBean == null) {
                    continue;
                }

                //判断当前事件时间点是否大于上次发送普通事件时间点
                if (mLastTimeLineCommonEvent == null || timeLineItemBean.getOffset() > mLastTimeLineCommonEvent.getOffset()) {
                    dispatchTimeLineEvent(timeLineItemBean);
                    mLastTimeLineCommonEvent = timeLineItemBean;
                }
                break; //只有一个满足条件，找到break OK
            }
        }

        // The task pass runs on every call, whatever the common-event pass found.
        if (mTaskList != null && !mTaskList.isEmpty()) {
            for (TaskListItemBean taskListItemBean : mTaskList) {
                if (taskListItemBean == null) {
                    continue;
                }

                //在区间内
                if (offSetInt >= taskListItemBean.getStartOffset() && offSetInt < taskListItemBean.getFinishOffset()) {

                    if ("stage".equals(taskListItemBean.getActionType())) {
                        if (mOnGoingTaskStageEvent != null && mOnGoingTaskStageEvent.getId() == taskListItemBean.getId()) {
                            continue; //和之前在执行的是同一个任务则跳过
                        }
                        //上台事件
                        LogUtil.e(TAG, () -> "发送任务事件，事件类型 上台，startOffset = " + taskListItemBean.getStartOffset() + "，finishOffset = " + taskListItemBean.getFinishOffset());
                        // The start event is sent before the task is recorded. Only one stage task
                        // is tracked. If a different stage task starts while one is tracked, the
                        // new one replaces it, and the end branch below then matches only the
                        // newer id.
                        dispatchStageEvent(taskListItemBean, true);
                        mOnGoingTaskStageEvent = taskListItemBean; //把正在执行中的上台事件单独存一份
                    } else if ("microphone".equals(taskListItemBean.getActionType())) {
                        if (mOnGoingTaskMicrophoneEvent != null && mOnGoingTaskMicrophoneEvent.getId() == taskListItemBean.getId()) {
                            continue; //和之前发送相同
                        }
                        //全员开关麦事件
                        LogUtil.e(TAG, () -> "发送任务事件，事件类型 全员开麦，startOffset = " + taskListItemBean.getStartOffset() + "，finishOffset = " + taskListItemBean.getFinishOffset());
                        dispatchAllMicrophoneEvent(taskListItemBean, true);
                        mOnGoingTaskMicrophoneEvent = taskListItemBean;
                    }
                    // Action types other than stage and microphone are ignored. The continue also
                    // keeps an active task out of the end check below.
                    continue;
                }

                //超出区间，结束正在执行的同一任务
                if (offSetInt >= taskListItemBean.getFinishOffset()) {
                    if ("stage".equals(taskListItemBean.getActionType())) {
                        if (mOnGoingTaskStageEvent == null) {
                            continue;
                        }
                        if (mOnGoingTaskStageEvent.getId() != taskListItemBean.getId()) {
                            continue;
                        }
                        //下台事件
                        LogUtil.e(TAG, () -> "发送任务事件，事件类型 下台，startOffset = " + taskListItemBean.getStartOffset() + "，finishOffset = " + taskListItemBean.getFinishOffset());
                        // For tasks that include a real user, going off stage also sends the
                        // excitation request, through dispatchStageEvent.
                        dispatchStageEvent(taskListItemBean, false);
                        mOnGoingTaskStageEvent = null; //销毁任务缓存
                    } else if ("microphone".equals(taskListItemBean.getActionType())) {
                        if (mOnGoingTaskMicrophoneEvent == null) {
                            continue;
                        }
                        if (mOnGoingTaskMicrophoneEvent.getId() != taskListItemBean.getId()) {
                            continue;
                        }
                        //全员开关麦事件
                        LogUtil.e(TAG, () -> "发送任务事件，事件类型 全员关麦，startOffset = " + taskListItemBean.getStartOffset() + "，finishOffset = " + taskListItemBean.getFinishOffset());
                        dispatchAllMicrophoneEvent(taskListItemBean, false);
                        mOnGoingTaskMicrophoneEvent = null;
                    }
                }
            }
        }
    }

    /**
     * 分发普通时间线事件
     */
    private static void dispatchTimeLineEvent(TimeLineItemBean timeLineItemBean) {
        if (timeLineItemBean == null) {
            return;
        }
        // A single timeline entry can hold several actions, and each one is dispatched on its own
        // by actionType.
        List<TimeLineItemBean.EventListItem> eventListItemList = timeLineItemBean.getList();
        if (eventListItemList == null || eventListItemList.isEmpty()) {
            return;
        }
        for (TimeLineItemBean.EventListItem item : eventListItemList) {
            if (item == null) {
                continue;
            }
            // Only "total_win" and "point" produce messages. Microphone items and any other types
            // are dropped.
            if ("total_win".equals(item.getActionType())) {
                LogUtil.e(TAG, () -> "发送普通事件，事件类型 称号升级 ，offset = " + timeLineItemBean.getOffset());
                dispatchTitleEvent(item);
                continue;
            }
            if ("point".equals(item.getActionType())) {
                LogUtil.e(TAG, () -> "发送普通事件，事件类型 积分变化 ，offset = " + timeLineItemBean.getOffset());
                dispatchPointEvent(item);
                continue;
            }
            if ("microphone".equals(item.getActionType())) {
                //麦克风事件暂不处理
            }
        }
    }

    /**
     * 积分变化事件
     */
    public static void dispatchPointEvent(TimeLineItemBean.EventListItem eventListItem) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        // All dispatchers post to one bus channel, and receivers tell the messages apart by
        // message.type.
        message.type = "excitationSync";
        //    'body': {'online_client_tutor': 2, 'excitationChanges': excitationChanges, 'type': 'interaction', 'interactionId': '1', 'timestamp': timestamp},
        Map<String, Object> body = new HashMap<>();
        body.put("interactionId", 0);
        body.put("online_client_tutor", 2);
        body.put("type", "interaction");
        body.put("timestamp", 0);
        //      excitationChanges: [{'stuId': stuId, 'excitationType': 'point', 'excitationIncrement': 5, 'excitationTotal': 2437}]
        List<Map<String, Object>> excitationChanges = new ArrayList<>();
        Map<String, Object> excitationChange = new HashMap<>();
        // The numeric student fields are put in as Double values, as the microphone dispatchers
        // also do for stuId.
        excitationChange.put("stuId", (double) eventListItem.getStuId());
        excitationChange.put("excitationType", "point");
        // excitationTotal carries the item's points and excitationIncrement carries addPoints.
        excitationChange.put("excitationTotal", (double) eventListItem.getPoints());
        excitationChange.put("excitationIncrement", (double) eventListItem.getAddPoints());
        excitationChanges.add(excitationChange);
        body.put("excitationChanges", excitationChanges);

        message.body = body;
        message.onLineTraceId = "";
        message.channelType = "2";
        message.sendTime = 0;
        LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);
    }

    /**
     * 称号升级变化事件
     */
    public static void dispatchTitleEvent(TimeLineItemBean.EventListItem eventListItem) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "TOTAL_WINS";
        Map<String, Object> body = new HashMap<>();
        body.put("online_client_tutor", 2);
        body.put("online_client_choose", true);
        body.put("liveId", 0);
        body.put("timestamp", 0);
        //  info: [{"stuId": 12345678, "totalWinTitle": "海贼学徒第n赛区", "totalWinPinYin": "haidaidiernsaiqu"}]
        List<Map<String, Object>> info = new ArrayList<>();
        Map<String, Object> infoItem = new HashMap<>();
        // Unlike the point event, stuId is put in as the getter returns it, without a cast to
        // double.
        infoItem.put("stuId", eventListItem.getStuId());
        infoItem.put("totalWinTitle", eventListItem.getTotalWinTitle());
        infoItem.put("totalWinPinYin", eventListItem.getTotalWinPinYin());
        info.add(infoItem);
        body.put("info", info);

        message.body = body;
        message.onLineTraceId = "";
        message.channelType = "2";
        message.sendTime = 0;
        LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);
    }

    /**
     * 单个学生麦克风开关事件
     */
    private static void dispatchMicrophoneEvent(TimeLineItemBean.EventListItem eventListItem) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "microphone";
        // body: {'timestamp': timestamp, 'lecturerId': lecturerId, 'role': 'lecturer', 'actionRadius':actionRadius，'action':action, 'actionTarget':'stu','stuList': stuList, 'online_client_tutor': '1', 'liveId': liveId, 'chatType': 'normal'}
        Map<String, Object> body = new HashMap<>();
        body.put("lecturerId", "");
        body.put("online_client_tutor", "1");
        body.put("role", "lecturer");
        body.put("actionRadius", "multi");
        body.put("action", eventListItem.isMicrophone() ? "open" : "close");
        body.put("actionTarget", "stu");
        body.put("liveId", "");
        body.put("timestamp", 0);
        body.put("chatType", "normal");
        List<Map<String, Object>> stuList = new ArrayList<>();
        Map<String, Object> stuListItem = new HashMap<>();
        stuListItem.put("stuId", (double) eventListItem.getStuId());
        stuListItem.put("stuName", "");
        stuListItem.put("roomId", 0d);
        stuListItem.put("streamId", "");
        stuList.add(stuListItem);
        body.put("stuList", stuList);

        message.body = body;
        message.onLineTraceId = "";
        message.channelType = "2";
        message.sendTime = 0;
        LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);
    }

    /**
     * 上台/下台事件
     */
    private static void dispatchStageEvent(TaskListItemBean taskListItemBean, boolean isOnStage) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "stage";
        Map<String, Object> body = new HashMap<>();
        body.put("lecturerId", "");
        body.put("layout", "free");
        body.put("tutorId", "");
        Map<String, Object> courseWareInfo = new HashMap<>();
        // Requires getCourseWareInfo() and getStageActionList() to be non-null. Each seat entry
        // also needs getSeatInfo(), and on-stage entries need getStageWindow().
        courseWareInfo.put("width", taskListItemBean.getCourseWareInfo().getWidth());
        courseWareInfo.put("height", taskListItemBean.getCourseWareInfo().getHeight());
        body.put("courseWareInfo", courseWareInfo);
        body.put("online_client_tutor", "1");
        body.put("teacherId", "");
        body.put("role", "lecturer");
        body.put("action", isOnStage ? "onStage" : "offStage");
        body.put("liveId", "");
        body.put("timestamp", 0);
        List<Map<String, Object>> stageInfoList = new ArrayList<>();
        for (TaskListItemBean.StageActionListItem actionListItem : taskListItemBean.getStageActionList()) {
            Map<String, Object> stageInfoItem = new HashMap<>();
            stageInfoItem.put("userId", actionListItem.getUserId());
            stageInfoItem.put("role", "stu");
            // Compares against the stuId + "" string that setTimeLineTaskEvent wrote into
            // real-user seats.
            if ((AppGlobal.getInstance().getUserInfo().stuId + "").equals(actionListItem.getUserId())) {
                stageInfoItem.put("stuRole", "student");
            } else {
                stageInfoItem.put("stuRole", "actor");
            }
            stageInfoItem.put("action", isOnStage ? "onStage" : "offStage");
            stageInfoItem.put("onStageTime", 0);
            stageInfoItem.put("stageUpdateTime", 0);
            stageInfoItem.put("videoId", actionListItem.getSeatInfo().getVideoId());
            Map<String, Object> stageWindowItem = new HashMap<>(); //坐席个人舞台位置区域
            // An on-stage entry carries the window geometry and a seat map. An off-stage entry
            // sets every window field to -1 and the seat to null.
            if (isOnStage) {
                //在台上
                //    stageWindow: {'x': 0, 'y':0, 'width': 1500, 'height': 1200,'horizontalResolution':1500,'verticalResolution':1200,'bitRate':6000000},
                stageWindowItem.put("x", actionListItem.getStageWindow().getX());
                stageWindowItem.put("y", actionListItem.getStageWindow().getY());
                stageWindowItem.put("width", actionListItem.getStageWindow().getWidth());
                stageWindowItem.put("height", actionListItem.getStageWindow().getHeight());
                stageWindowItem.put("horizontalResolution", actionListItem.getStageWindow().getHorizontalResolution());
                stageWindowItem.put("verticalResolution", actionListItem.getStageWindow().getVerticalResolution());
                stageWindowItem.put("bitRate", actionListItem.getStageWindow().getBitRate());
                Map<String, Object> seatItem = new HashMap<>(); //个人坐席信息
                seatItem.put("stuId", actionListItem.getUserId());
                seatItem.put("points", actionListItem.getSeatInfo().getPoints());
                seatItem.put("totalWinTitle", actionListItem.getSeatInfo().getTotalWinTitle());
                seatItem.put("totalWinPinYin", actionListItem.getSeatInfo().getTotalWinPinYin());
                // The seat's microphone flag becomes "lecturerOpen" or "lecturerClose".
                seatItem.put("micStatus", actionListItem.getSeatInfo().getMicrophone() ? "lecturerOpen" : "lecturerClose");
                seatItem.put("likeNum", 0);
                seatItem.put("micLimit", "permission");
                seatItem.put("cameraLimit", "permission");
                seatItem.put("winNum", 0);
                seatItem.put("avatar", "");
                seatItem.put("avatarType", "default");
                seatItem.put("shieldStatus", "");
                seatItem.put("stuName", actionListItem.getUserName());
                seatItem.put("onlineStatus", "online");
                stageInfoItem.put("seat", seatItem);
            } else {
                //下台
                stageWindowItem.put("x", -1);
                stageWindowItem.put("y", -1);
                stageWindowItem.put("width", -1);
                stageWindowItem.put("height", -1);
                stageWindowItem.put("horizontalResolution", -1);
                stageWindowItem.put("verticalResolution", -1);
                stageWindowItem.put("bitRate", -1);
                stageInfoItem.put("seat", null);
            }
            stageInfoItem.put("stageWindow", stageWindowItem);
            stageInfoItem.put("roomId", 0);
            stageInfoItem.put("streamId", "");
            stageInfoItem.put("groupId", 1);
            stageInfoList.add(stageInfoItem);
        }
        body.put("stageInfoList", stageInfoList);

        message.body = body;
        message.onLineTraceId = "";
        message.channelType = "2";
        message.sendTime = 0;
        LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);

        //有真人参与的任务下台时请求激励接口
        if (taskListItemBean.isIncludeRealUser() && !isOnStage) {
            getSuperExpClassMyExcitation(taskListItemBean.getId(), "stage");
        }
    }

    /**
     * 全员开麦/关麦事件
     */
    private static void dispatchAllMicrophoneEvent(TaskListItemBean taskListItemBean, boolean isOpen) {
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "microphone";
        // body: {'timestamp': timestamp, 'lecturerId': lecturerId, 'role': 'lecturer', 'actionRadius':actionRadius，'action':action, 'actionTarget':'stu','stuList': stuList, 'online_client_tutor': '1', 'liveId': liveId, 'chatType': 'normal'}
        Map<String, Object> body = new HashMap<>();
        body.put("lecturerId", "");
        body.put("online_client_tutor", "1");
        body.put("role", "lecturer");
        //全员开麦/关麦
        body.put("actionRadius", "all");
        body.put("action", isOpen ? "open" : "close");
        body.put("actionTarget", "stu");
        body.put("liveId", "");
        body.put("timestamp", 0);
        body.put("chatType", "normal");
        // stuList: [{'stuId': stuId, 'stuName': stuName}]
        List<Map<String, Object>> stuList = new ArrayList<>();
        // Students from the task are added first. The current student is always appended after
        // them, so stuList has at least one entry even when the task lists none.
        if (taskListItemBean.getStuList() != null && taskListItemBean.getStuList().size() > 0) {
            for (Integer stuId : taskListItemBean.getStuList()) {
                Map<String, Object> stuListItem = new HashMap<>();
                stuListItem.put("stuId", (double) stuId);
                stuListItem.put("stuName", "");
                stuListItem.put("roomId", 0d);
                stuListItem.put("streamId", "");
                stuList.add(stuListItem);
            }
        }
        Map<String, Object> stuListItem = new HashMap<>();
        stuListItem.put("stuId", (double) AppGlobal.getInstance().getUserInfo().stuId);
        stuListItem.put("stuName", AppGlobal.getInstance().getUserInfo().userName);
        stuListItem.put("roomId", 0d);
        stuListItem.put("streamId", "");
        stuList.add(stuListItem);
        body.put("stuList", stuList);

        message.body = body;
        message.onLineTraceId = "";
        message.channelType = "2";
        message.sendTime = 0;
        LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);

        //关麦时请求激励接口
        if (!isOpen) {
            getSuperExpClassMyExcitation(taskListItemBean.getId(), "microphone");
        }
    }

    /**
     * 请求当前学生在任务中的激励
     */
    private static void getSuperExpClassMyExcitation(long taskId, String scene) {
        // The request body is {"taskId": id, "scene": "stage" or "microphone"}. The response is
        // only logged.
        JsonObject req = new JsonObject();
        req.addProperty("taskId", taskId);
        req.addProperty("scene", scene);
        //只发送请求，不做任何UI变化
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getSuperExpClassMyExcitation(req), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e(TAG, () -> "getSuperExpClassMyExcitation onResponse");
            }

            @Override
            public void onErr(Throwable t) {
                LogUtil.e(TAG, () -> "getSuperExpClassMyExcitation onErr");
            }
        });
    }

    /**
     * 刷新时重置正在执行中的任务事件
     */
    public static void resetDataByRefresh() {
        // Only task tracking is reset. The caches and the common-event high-water mark stay. The
        // next search then sends start events again for any task covering the position, and no end
        // event is sent for the tasks that were tracked.
        mOnGoingTaskStageEvent = null;
        mOnGoingTaskMicrophoneEvent = null;
    }

    /**
     * 清除全部数据
     */
    public static void clearData() {
        // The collections become null, so searchEventByOffset does nothing until the setters are
        // called again.
        if (mTimeLineEventMap != null) {
            mTimeLineEventMap.clear();
            mTimeLineEventMap = null;
        }
        if (mTaskList != null) {
            mTaskList.clear();
            mTaskList = null;
        }
        mLastTimeLineCommonEvent = null;
        mOnGoingTaskStageEvent = null;
        mOnGoingTaskMicrophoneEvent = null;
    }

    /**
     * 清除已发送事件的记录，使相同事件可以再次触发
     */
    public static void clearEventData() {
        // Resets all three sent-event records but keeps both caches, so both common and task
        // events can fire again at positions already passed.
        mLastTimeLineCommonEvent = null;
        mOnGoingTaskStageEvent = null;
        mOnGoingTaskMicrophoneEvent = null;
    }
}
