/*
 * Connects the singleton lecturer and tutor Pomelo channel managers to one
 * IChannelDispatchPomeloAction. registerPomelo creates the callbacks once, installs a shared
 * intercept filter on both managers, adds the observers and sets the class state recovery
 * listener. release removes the observers, clears the filter and dismisses all three managers.
 * Chat messages from both channels are tagged in their body and given channelType "2" before they
 * are forwarded. Connection events from the tutor channel become connection states posted to the
 * main thread.
 */
package com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.CourseMode;
import com.garrora.xol.base.business.pomelo.ILecturePomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.ITeacherPomeloInterceptMessage;
import com.garrora.xol.base.business.pomelo.ITutorPomeloManagerCallback;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.functionlist.WhiteListManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 直播（互动 授权）Pomelo 业务分发 ；
 * 此管理类 主要注册各个模块监听点，完成模块间通信
 */
public class ChannelPomeloDispatchManager implements IChannelPomeloDispatch<TeacherPomeloManager.ChatMessage> {

    private static final String TAG = "ChannelPomeloDispatchManager";

    /**
     * Receives every forwarded event; set once in the constructor.
     */
    private IChannelDispatchPomeloAction dispatchPomeloAction;
    //定义注册接口的包装类
    private BuildActionData<String, IActionMessage> buildActionData;

    private ILecturePomeloManagerCallback mLecturePomeloManagerCallback;

    private ITutorPomeloManagerCallback mTutorPomeloManagerCallback;

    private ITeacherPomeloInterceptMessage mTeacherPomeloInterceptMessage;

    /**
     * Bound to the main looper, so connection-state updates reach the action on the UI thread
     * whichever thread the manager calls from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ChannelPomeloDispatchManager(IChannelDispatchPomeloAction dispatchPomeloAction) {
        this.dispatchPomeloAction = dispatchPomeloAction;
        this.buildActionData = new BuildActionData<>();
    }

    /**
     * The constructor is private, so instances come only from this factory, typed as the
     * interface.
     */
    public static IChannelPomeloDispatch<TeacherPomeloManager.ChatMessage> createDispatchPomelo(IChannelDispatchPomeloAction dispatchPomeloAction) {
        return new ChannelPomeloDispatchManager(dispatchPomeloAction);
    }

    @Override
    public void registerPomelo() {

        AliyunLogManager.logger().addMainModule("ClassPresenter").addSubModule("registerPomelo").log();

        LogUtil.e(TAG, () -> "registerPomelo");
        // The null checks make each callback exactly once per instance, so repeated registerPomelo
        // calls pass the same objects and release can remove the instances that were added.
        if (mLecturePomeloManagerCallback == null) {
            mLecturePomeloManagerCallback = new ILecturePomeloManagerCallback() {
                @Override
                public void getPomeloMessage(JSONObject message) {

                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                    // Messages without a type are dropped on this channel.
                    if (message != null && message.type != null) {
                        if (message.body != null) {
                            //将老师讲台消息放针对老师标示，做业务区分处理
                            message.body.put("online_client_tutor", "1");
                        }
                        if (dispatchPomeloAction != null) {
                            // Both channels set the same channelType, so downstream code tells
                            // them apart by the online_client_tutor value, "1" or "2".
                            message.channelType = "2";
                            dispatchPomeloAction.actionPomeloMessage(message);
                        }
                    }
                }

                // Connection events on the lecturer channel are ignored; only the tutor channel
                // reports connection state.
                @Override
                public void closeGatePomelo() {

                }

                @Override
                public void connectClosePomelo() {

                }

                @Override
                public void connectErrorPomelo() {

                }

                @Override
                public void gateErrorPomelo() {

                }

                @Override
                public void kickPomelo() {
                    //顶号
                    TutorPomeloManager.getInstance().dismissPomelo();
                    // A kick on the lecturer channel shuts down all three channel managers before
                    // it notifies the action.
                    LecturerPomeloManager.getInstance().dismissPomelo();
                    TutorSoloPomeloManager.getInstance().dismissPomelo();
                    if (dispatchPomeloAction != null) {
                        dispatchPomeloAction.actionKickMessage();
                    }
                }
            };
        }
        if (mTutorPomeloManagerCallback == null) {
            mTutorPomeloManagerCallback = new ITutorPomeloManagerCallback() {
                @Override
                public void connectClosePomelo() {
                    // Each of the four failure callbacks reports the disconnected state the same
                    // way.
                    setPomeloStateInMain(false);
                }

                @Override
                public void closeGatePomelo() {
                    setPomeloStateInMain(false);
                }

                @Override
                public void connectErrorPomelo() {
                    setPomeloStateInMain(false);
                }

                @Override
                public void gateErrorPomelo() {
                    setPomeloStateInMain(false);
                }

                @Override
                public void getPomeloMessage(JSONObject message) {
                    // 连接成功，通知连接状态和重连
                    setPomeloStateInMain(true);
                    // A received message counts as a working connection, so the connected state is
                    // posted first and the reconnect action follows.
                    if (dispatchPomeloAction != null) {
                        dispatchPomeloAction.actionReconnectMessage();
                    }
                }

                @Override
                public void haveChatMessage(TeacherPomeloManager.ChatMessage message) {
                    // Unlike the lecturer callback, this one forwards messages that have a null
                    // type.
                    if (message == null) {
                        return;
                    }
                    if (message.body != null) {
                        // online_client_choose is added only to messages from the tutor channel.
                        message.body.put("online_client_choose", true);
                        // 将答老师讲台消息放针对答老师标示，做业务区分处理
                        message.body.put("online_client_tutor", "2");
                    }
                    if (dispatchPomeloAction != null) {
                        message.channelType = "2";
                        dispatchPomeloAction.actionPomeloMessage(message);
                    }
                }

                @Override
                public void kickPomelo() {
                    // A kick on the tutor channel only reports disconnected; it does not dismiss
                    // the managers or call actionKickMessage.
                    setPomeloStateInMain(false);
                }
            };
        }
        if (mTeacherPomeloInterceptMessage == null) {
            // One filter instance is shared by both managers, and its boolean result is what they
            // receive. "basic" messages are decided by the basic whitelist for their type.
            // "ability" messages are checked against the ability whitelist only when the command
            // is START. Every other message returns false.
            mTeacherPomeloInterceptMessage = message -> {
                if (TextUtils.equals("basic", message.parentType)) {
                    boolean interceptBool = WhiteListManager.getInstance().dealBasicWhiteList(message.type);
                    if (interceptBool){
                        AliyunLogManager.logger().addMainModule("ClassPresenter")
                                .addSubModule("interaction:" + message.parentType).log();
                    }
                    return interceptBool;
                }
                else if (TextUtils.equals("ability", message.parentType) &&
                        TextUtils.equals("START", message.command)) {

                    Log.e(TAG, "commend===" + message.command);
                    boolean interceptBool = WhiteListManager.getInstance().dealAbilityWhiteList(message.type);
                    if (interceptBool){
                        AliyunLogManager.logger().addMainModule("ClassPresenter")
                                .addSubModule("stageGame:" + message.parentType)
                                .addContent("上台模版拦截START").log();
                    }
                    return interceptBool;
                }
                return false;
            };
        }

        // The filter is installed on both managers before their observers are added.
        LecturerPomeloManager.getInstance().setTeacherPomeloInterceptMessage(mTeacherPomeloInterceptMessage);
        TutorPomeloManager.getInstance().setTeacherPomeloInterceptMessage(mTeacherPomeloInterceptMessage);

        LecturerPomeloManager.getInstance().addObserver(mLecturePomeloManagerCallback);
        TutorPomeloManager.getInstance().addObserver(mTutorPomeloManagerCallback);

        // Replaces any earlier class state listener on the shared ClassStateRecover instance.
        registerClassStateRecoverListener();
    }

    private void setPomeloStateInMain(boolean bool) {
        // Runs on the main thread through handler; the state value is captured when the post is
        // made.
        handler.post(() -> dispatchPomeloAction.actionPomeloConnectState(bool));
    }

    private void registerClassStateRecoverListener() {
        ClassStateRecover.getInstance().setClassStateListener(classStateMessage -> {
            //更新模板数据
            String onlineTraceId = "";
            // If the update chain is null, the NullPointerException is caught and onlineTraceId
            // stays empty.
            try {
                onlineTraceId = classStateMessage.getCommonUpdate().getOnline_trace_id();
                AliyunLogManager.logger()
                        .addMainModule("ClassPresenter")
                        .addSubModule("ClassStateRecoverListener")
                        .addObjContent(onlineTraceId).log();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Runs even when no trace id was found, in which case it passes the empty string.
            TemplateDataManager.getInstance().recoverUpdateTemplateData(onlineTraceId);

            //更新 直播讲述模式
            List<ClassStateMessage.GroupDiscuss> group_discuss = classStateMessage.getGroupDiscuss();
            if (group_discuss != null
                    && !group_discuss.isEmpty()) {

                // Only the first group-discuss entry is read; later entries are ignored.
                String body = group_discuss.get(0).getBody();
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // getString throws when "action" is missing, and the catch below then
                        // leaves the course mode unchanged.
                        String action = jsonObject.getString("action");
                        if (dispatchPomeloAction != null) {
                            dispatchPomeloAction.actionCourseModeMessage(CourseMode.convertFromGroupDiscuss(action));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "GroupDiscuss json 解析失败");
                    }

                }
            }
        });
    }

    @Override
    public void release() {
        //销毁需要先移除 Observe
        if (mLecturePomeloManagerCallback != null) {
            // Observers are removed first, then the filters are cleared, then the connections are
            // dismissed.
            LecturerPomeloManager.getInstance().removeObserve(mLecturePomeloManagerCallback);
        }
        if (mTutorPomeloManagerCallback != null) {
            TutorPomeloManager.getInstance().removeObserve(mTutorPomeloManagerCallback);
        }

        TutorPomeloManager.getInstance().setTeacherPomeloInterceptMessage(null);
        LecturerPomeloManager.getInstance().setTeacherPomeloInterceptMessage(null);

        TutorPomeloManager.getInstance().dismissPomelo();
        LecturerPomeloManager.getInstance().dismissPomelo();
        // The solo tutor manager is dismissed here too, although this class never observes it.
        TutorSoloPomeloManager.getInstance().dismissPomelo();
    }


    /**
     * Fills buildActionData with handlers keyed by message name, each with an empty body. register
     * returns the same builder, so the calls chain, and a repeated key replaces the earlier
     * handler.
     */
    private void registerDispatchPomeloAction() {
        buildActionData
                //授课模版
                .register("teachMode", message -> {
                })
                // 直播状态
                .register("liveStatus", message -> {
                })
                //随堂面批
                .register("directPoint", message -> {
                })

                //随堂结算
                .register("classSettlement", message -> {
                })

                //互动
                .register("interaction", message -> {

                })
                .register("xx!@&=&@!xx", message -> {

                });
    }


    interface IActionMessage {
        void actionMessage(TeacherPomeloManager.ChatMessage message);
    }


    /**
     * A small registry that maps keys to handlers. register returns the builder for chaining, a
     * later register with the same key overwrites the earlier one, and getAction returns null for
     * a key that was never registered.
     */
    static class BuildActionData<K, V> {

        private Map<K, V> actionMap;

        public BuildActionData() {
            // ArrayMap is Android's compact array-backed map, suited to a handful of entries like
            // these.
            actionMap = new ArrayMap<>();
        }

        BuildActionData<K, V> register(K k, V v) {

            if (actionMap != null) {
                actionMap.put(k, v);
            }
            return this;
        }

        V getAction(K k) {
            V v = null;
            if (actionMap != null) v = actionMap.get(k);
            return v;
        }

    }

}
