/*
 * Routes courseware messages from the JS side to either the Mars room channel or the Pomelo
 * lecturer channel. A single shared instance is configured by setChannelViewModel, which reads the
 * courseware room id, decides the default channel from the cloud Mars config and parses a priority
 * table. sendItsMessageToServer then picks a channel for each message from its priority field. It
 * sends the raw message text over Mars or wraps it in a Pomelo envelope. release drops the view
 * model, room id and room list, but the default channel and priority table stay as last set.
 */
package com.garrora.xol.newclass.business.courseware;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.IDGeneratorUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.mars.middle.RoomChatMessageEntity;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWareTransportManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CourseWareTransportManager INSTANCE;
    private static final String TAG = "CourseWareTransportManager";
    private ChannelViewModel mChannelViewModel;
    private String roomId = "";
    /**
     * Starts true and changes only when a Mars config is present, so without one the default stays
     * Mars.
     */
    private boolean isMars = true;
    private static final String MARS = "mars";
    private static final String POMELO = "pomelo";
    private JSONObject jsonObject;
    /**
     * Room ids for Mars sends; created on the first Mars send and kept without duplicates.
     */
    private List<String> list;

    private CourseWareTransportManager() {
    }

    public void setChannelViewModel(ChannelViewModel mChannelViewModel) {
        this.mChannelViewModel = mChannelViewModel;
        initRoomIdAndMarsConfig();
    }

    public static CourseWareTransportManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CourseWareTransportManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CourseWareTransportManager();
                }
            }
        }
        return INSTANCE;
    }

    private void initRoomIdAndMarsConfig() {
        if (mChannelViewModel == null) {
            aliyunLog("初始化课件Mars信道云控", "初始化信道失败 mChannelViewModel is null return");
            LogUtil.d(TAG, () -> "初始化课件Mars信道云控 ：初始化信道失败 mChannelViewModel is null return");
            return;
        }
        roomId = mChannelViewModel.getCourseWareRoomId();
        if (AppGlobal.getInstance().getClassStatus() != null) {
            String channelPriority = null;
            ClassStatusAndConf.MarsConfig marsConfig = AppGlobal.getInstance().getClassStatus().getMarsConfig();
            if (marsConfig != null) {
                // Mars is the default only when the config names mars as the courseware channel
                // and a room id exists; an empty room id forces Pomelo.
                isMars = Objects.equals(MARS, marsConfig.coursewareChannel) && !TextUtils.isEmpty(roomId);
                channelPriority = marsConfig.getChannelPriority();
                initChannelPriority(channelPriority);
            }
            aliyunLog("初始化课件Mars信道云控", "当前云控 isMars " + isMars + " 信道优先级channelPriority " + channelPriority);
            // Copied into a final local because the logging lambda can only capture effectively
            // final variables.
            String finalChannelPriority = channelPriority;
            LogUtil.d(TAG, () -> "初始化课件Mars信道云控 ：当前云控 isMars " + isMars + " 信道优先级channelPriority " + finalChannelPriority);
        }
    }


    /**
     * Parses the channel priority config: a JSON object mapping priority keys to channel names.
     *
     * @param channelPriority
     */
    private void initChannelPriority(String channelPriority) {
        try {
            jsonObject = new JSONObject(channelPriority);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure leaves no table, so getChannelPriorityByKey falls back to its
            // built-in default for every priority.
            jsonObject = null;
        }
        aliyunLog("初始化信道优先级", "jsonObject " + (jsonObject == null ? "" : jsonObject.toString()));
    }

    /**
     * JS回调，发送数据
     */
    public void sendItsMessageToServer(JSONObject mJSONObject) {
        if (mJSONObject == null) {
            return;
        }
        String itsMessage;
        String channel;
        String priority;
        try {
            // If param, itsMessage or priority is missing, the call ends here after logging and
            // nothing is sent.
            itsMessage = mJSONObject.getJSONObject("param").getString("itsMessage");//消息
            priority = mJSONObject.getJSONObject("param").getString("priority");//信道优先级
        } catch (JSONException e) {
            e.printStackTrace();
            aliyunLog("sendItsMessageToServer", "JSONException " + Log.getStackTraceString(e));
            return;
        }
        // An empty priority skips the table and goes to Mars when isMars is set, otherwise to Pomelo.
        if (!TextUtils.isEmpty(priority)) {
            channel = getChannelPriorityByKey(priority);
        } else {
            //优先级priority为空 = > isMars ? mars : pomelo
            channel = isMars ? MARS : POMELO;
        }
        aliyunLog("sendItsMessageToServer", "jsonObject " + mJSONObject + " channel " + channel);
        // Any channel name other than mars, including an unknown one from the table, goes to
        // Pomelo.
        if (MARS.equals(channel)) {//走mars信道
            // With no view model, before setChannelViewModel or after release, a Mars-bound
            // message is dropped rather than sent over Pomelo.
            if (mChannelViewModel != null) {
                RoomChatMessageEntity message = new RoomChatMessageEntity();
                message.content = itsMessage;
                LogUtil.d(TAG, () -> "JS回调发送给Mars服务器");
                //多房间
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Each distinct room id is added once, so if setChannelViewModel switches rooms
                // without a release, later sends go to both the old and the new room.
                if (!list.contains(roomId)) {
                    list.add(roomId);
                }
                mChannelViewModel.sendMessageData(list, itsMessage, 0);
            }
        } else {//走pomelo信道
            sendMessageToPomelo(itsMessage);
        }
    }

    /**
     * 获取优先级信道
     */
    private String getChannelPriorityByKey(String priority) {
        String channelPriority;
        // Default before the table lookup: priority "0" maps to pomelo and any other key to mars.
        if (priority.equals("0")) {
            channelPriority = POMELO;
        } else {
            channelPriority = MARS;
        }
        if (jsonObject == null) {
            aliyunLog("获取信道优先级", "jsonObject == null");
            return channelPriority;
        }
        try {
            // A key found in the table overrides the default; e.g. priority "1" with table
            // {"1":"pomelo"} gives pomelo, while a table lacking "1" throws here and keeps mars.
            channelPriority = jsonObject.getString(priority);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelPriority;
    }

    /**
     * 发送Pomelo信道
     *
     * @param data
     */
    private void sendMessageToPomelo(String data) {
        JsonObject sendMessage = new JsonObject();
        sendMessage.addProperty("type", "itsMessage");
        String online_trace_id = IDGeneratorUtil.getUniqueId();
        JSONObject mJSONObject = null;
        // The data is reparsed so the body is sent as normalised JSON text; data that isn't valid
        // JSON is sent as an empty body.
        try {
            mJSONObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage.addProperty("online_trace_id", online_trace_id);//课件数据唯一id
        sendMessage.addProperty("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
        sendMessage.addProperty("stuId", AppGlobal.getInstance().getUserInfo().stuId);
        sendMessage.addProperty("lecturerId", AppGlobal.getInstance().getmTeacherInfo().lecturerId);
        sendMessage.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        sendMessage.addProperty("sendTime", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        sendMessage.addProperty("body", mJSONObject == null ? "" : mJSONObject.toString());

        final JsonObject postMessage = new JsonObject();
        // The inner message is serialised and carried as the content string of this outer
        // envelope.
        postMessage.addProperty("target", "*");
        postMessage.addProperty("route", "onServer");
        postMessage.addProperty("content", sendMessage.toString());
        postMessage.addProperty("from", AppGlobal.getInstance().getUserInfo() == null ? 0 : AppGlobal.getInstance().getUserInfo().stuId);
        LogUtil.d(TAG, () -> "JS回调发送给Pomelo服务器");
        // Only connection errors are logged; server responses are ignored.
        LecturerPomeloManager.getInstance().postMessage(postMessage, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message msg) {

            }

            @Override
            public void connectError(EPomeloConnectError err) {
                LogUtil.e(TAG, () -> "上报课件数据操作数据error  " + err);
                aliyunLog("postMessage", "上报课件数据操作数据error " + err);
            }
        });

    }

    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        // All entries share this class's tag as main module, with the caller's label as sub
        // module.
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }


    public void release() {
        LogUtil.d(TAG, () -> "release ");
        mChannelViewModel = null;
        roomId = "";
        if (list != null) {
            list.clear();
        }
    }
}
