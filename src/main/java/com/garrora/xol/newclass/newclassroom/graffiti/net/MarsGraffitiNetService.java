/*
 * Adapts ChannelViewModel to the graffiti module's IGraffitiNetService. Sends, room joins and
 * leaves, and history recovery requests go to the view model. Its LiveData streams are observed,
 * converted from RtmModel types into graffiti entity types, and passed to the single registered
 * listener. A history switch read from server config gates both recovery requests, and its inverse
 * is written to the static GraffitiCache.isEnableDiscard. The observers are bound to the activity
 * given to the constructor, and anything that arrives before addReceiveGraffitiData sets a
 * listener is dropped.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.net;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.channel.IGraffitiNetService;
import com.garrora.online.channel.IGraffitiReceiveListener;
import com.garrora.online.channel.model.GraffitiBatchBinaryMessage;
import com.garrora.online.channel.model.GraffitiChatBinaryEntity;
import com.garrora.online.channel.model.GraffitiHistoryBinaryEntity;
import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.newclass.online.mars.middle.GraffitiChannelCheckHolder;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;
import java.util.List;

public class MarsGraffitiNetService implements IGraffitiNetService {
    private static final String TAG = "MarsGraffitiNetService";
    private final ChannelViewModel channelViewModel;
    private IGraffitiReceiveListener listener;
    /**
     * Defaults to true, and stays true if the server config cannot be read. When it is false, both
     * recovery requests return 0 without calling the view model.
     */
    private boolean enableHistoryMessage = true;
    private GraffitiChannelCheckHolder graffitiChannelCheckHolder;

    public MarsGraffitiNetService(ChannelViewModel channelViewModel, FragmentActivity context) { // 定义绘画业务的构造函数
        this.channelViewModel = channelViewModel; // 初始化channelViewModel
        // Each instance registers its own set of observers, so two instances on one activity would
        // both receive every emission.
        initEvent(context); // 初始化事件监听
        initGraffitiConfig(); // 初始化绘画配置
    }

    private void initGraffitiConfig() { // 定义初始化绘画配置的函数
        try {
            enableHistoryMessage = AppGlobal.getInstance().getServerConfig().mClassConfig.graffitiConfig.enableHistoryMessage; // 获取服务器配置中的历史消息开关
            // GraffitiCache.isEnableDiscard is static and shared process-wide, so the last call
            // here or in setEnableHistoryMessage decides it for everyone.
            GraffitiCache.isEnableDiscard = !enableHistoryMessage;
            OnlineLog.logI(TAG, "config", "" + enableHistoryMessage); // 记录配置信息
        } catch (Exception e) { // 捕获异常
            // On any exception, such as a missing config object along the chain, the switch keeps
            // its default and the static discard flag is left unchanged.
            OnlineLog.logI(TAG, "config", Log.getStackTraceString(e)); // 记录异常信息
        }
    }


    public void setEnableHistoryMessage(boolean enableHistoryMessage) {
        this.enableHistoryMessage = enableHistoryMessage;
        // Keeps the static discard flag the inverse of this switch, the same way the config read
        // does.
        GraffitiCache.isEnableDiscard = !enableHistoryMessage;
        OnlineLog.logI(TAG, "setEnableHistoryMessage", "" + enableHistoryMessage);
    }


    private void initEvent(FragmentActivity context) { // 定义初始化事件的函数
        // LiveData delivers these callbacks on the main thread and only while the activity's
        // lifecycle is active.
        channelViewModel.getChatBatchBinaryHistoryEntity().observe(context, multiList -> { // 监听多人聊天记录的解析结果
            if (listener != null) { // 如果监听器不为空
                GraffitiBatchBinaryMessage graffitiBatchBinaryMessage = new GraffitiBatchBinaryMessage(); // 创建GraffitiBatchBinaryMessage对象
                graffitiBatchBinaryMessage.code = multiList.code; // 设置code
                graffitiBatchBinaryMessage.info = multiList.info; // 设置info
                graffitiBatchBinaryMessage.traceId = multiList.traceId; // 设置traceId
                // Each batch entry becomes a history entity with its messages converted one by
                // one; a null keyMsgs stays null.
                graffitiBatchBinaryMessage.keyMsgs = covertMultiList(multiList.keyMsgs); // 设置keyMsgs
                listener.onReceiveMultiHistory(graffitiBatchBinaryMessage); // 调用onReceiveMultiHistory方法
            }
        });
        channelViewModel.getChatBinaryEntity().observe(context, dataBinary -> { // 监听数据解析结果
            if (listener != null && dataBinary != null) { // 如果监听器和数据不为空
                listener.onReceiveData(covertRoomChat(dataBinary)); // 调用onReceiveData方法
            }
        });
        channelViewModel.getChatBinaryHistoryEntity().observe(context, historyBinary -> { // 监听历史记录解析结果
            if (listener != null && historyBinary != null) { // 如果监听器和数据不为空
                // Only the scalar fields are copied here; the content list is converted on the
                // next line.
                GraffitiHistoryBinaryEntity historyBinaryEntity = covertHistoryData(historyBinary); // 创建GraffitiHistoryBinaryEntity对象
                historyBinaryEntity.content = covertList(historyBinary.content); // 设置content
                listener.onReceiveHistoryData(historyBinaryEntity); // 调用onReceiveHistoryData方法
            }
        });
        channelViewModel.getJoinRoomLiveData().observe(context, isSuccess -> { // 监听加入房间结果
            if (listener != null) { // 如果监听器不为空
                listener.onJoinRoom(isSuccess); // 调用onJoinRoom方法
            }
        });
        // The bus value is cast to an Integer channel number and sent as its decimal string, so 2
        // becomes "2". The current student id and live id are read from AppGlobal when the event
        // arrives.
        LiveDataBus.get().with("navigation_change_graffiti_channel").observe(context, o -> { // 监听绘画通道更改事件
            int channel = (Integer) o; // 获取绘画通道
            channelViewModel.sendGraffitiChannel(context.getApplication(), String.valueOf(channel), String.valueOf(AppGlobal.getInstance().getUserInfo().stuId), AppGlobal.getInstance().getmLiveInfo().liveId); // 设置绘画通道
        });
    }


    /**
     * Converts messages in input order and keeps the same count; an empty input gives an empty
     * list.
     */
    private List<GraffitiChatBinaryEntity> covertList(List<RtmModel.RoomChatBinaryMessage> chatBinaryMessageList) {
        List<GraffitiChatBinaryEntity> chatBinaryMessages = null;  // 输入为空时返回null
        if (chatBinaryMessageList != null) {
            chatBinaryMessages = new ArrayList<>();
            for (RtmModel.RoomChatBinaryMessage message : chatBinaryMessageList) {
                chatBinaryMessages.add(covertRoomChat(message));
            }
        }
        return chatBinaryMessages;
    }

    /**
     * Two history groups, one with three messages and one with null content, give two entities:
     * the first has a three-element content list and the second has null content.
     */
    private ArrayList<GraffitiHistoryBinaryEntity> covertMultiList(List<RtmModel.RoomHistoryBinaryMessages> multiList) {
        ArrayList<GraffitiHistoryBinaryEntity> applyEntities = null;
        if (multiList != null) {
            applyEntities = new ArrayList<>();
            for (RtmModel.RoomHistoryBinaryMessages messages : multiList) {
                GraffitiHistoryBinaryEntity history = new GraffitiHistoryBinaryEntity();
                history.code = messages.code;
                history.info = messages.info;
                history.key = messages.key;
                history.order = messages.order;
                history.traceId = messages.traceId;
                history.content = covertList(messages.content);
                applyEntities.add(history);
            }
        }

        return applyEntities;
    }


    private GraffitiHistoryBinaryEntity covertHistoryData(RtmModel.RoomHistoryBinaryMessages roomChatBinaryHistoryEntity) {
        GraffitiHistoryBinaryEntity binaryEntity = new GraffitiHistoryBinaryEntity();
        binaryEntity.traceId = roomChatBinaryHistoryEntity.traceId;
        binaryEntity.order = roomChatBinaryHistoryEntity.order;
        binaryEntity.key = roomChatBinaryHistoryEntity.key;
        binaryEntity.info = roomChatBinaryHistoryEntity.info;
        binaryEntity.code = roomChatBinaryHistoryEntity.code;
        return binaryEntity;
    }


    /**
     * Copies each field; the content reference is assigned directly, so both objects share it.
     */
    private GraffitiChatBinaryEntity covertRoomChat(RtmModel.RoomChatBinaryMessage roomChatBinaryEntity) {
        GraffitiChatBinaryEntity graffitiChatBinaryEntity = new GraffitiChatBinaryEntity();
        graffitiChatBinaryEntity.content = roomChatBinaryEntity.content;
        graffitiChatBinaryEntity.key = roomChatBinaryEntity.key;
        graffitiChatBinaryEntity.keyMsgId = roomChatBinaryEntity.keyMsgId;
        graffitiChatBinaryEntity.msgId = roomChatBinaryEntity.msgId;
        graffitiChatBinaryEntity.roomId = roomChatBinaryEntity.roomId;
        graffitiChatBinaryEntity.timestamp = roomChatBinaryEntity.timestamp;
        return graffitiChatBinaryEntity;
    }


    @Override
    public int send(List<String> roomId, String key, long keyMsgId, byte[] body) {
        // Returns the view model's result unchanged; this class does not read it.
        return channelViewModel.sendBinaryData(roomId, key, keyMsgId, body);
    }

    @Override
    public int requestGraffitiPatchData(String graffitiRoomId, GraffitiCache.PatchData patchData) {
        if (enableHistoryMessage) {
            // Asks for getCount() messages starting at getPatchMsgId() in the graffiti room, with
            // the order flag set to true.
            return channelViewModel.recoverChatBinaryPatchEntity(graffitiRoomId, patchData.getPatchMsgId(), true, patchData.getCount());
        }
        return 0;
    }

    @Override
    public int requestGraffitiDataList(List<PageRecoverMode> pageRecoverModes) {
        if (enableHistoryMessage) {
            List<RtmModel.HistoryBinMsgReqParam> historyBinMsgReqParams = getRecoverParams(pageRecoverModes);
            return channelViewModel.recoverChatBinaryHistoryEntity(historyBinMsgReqParams);
        }
        return 0;

    }

    /**
     * Builds one request per page in input order, each with a fixed count of 400 and order true;
     * an empty input gives an empty request list.
     */
    private List<RtmModel.HistoryBinMsgReqParam> getRecoverParams(List<PageRecoverMode> recoverModes) {
        List<RtmModel.HistoryBinMsgReqParam> roomList = new ArrayList<>();
        for (PageRecoverMode recoverMode : recoverModes) {
            RtmModel.HistoryBinMsgReqParam param = new RtmModel.HistoryBinMsgReqParam();
            param.key = recoverMode.getDbKey();
            param.msgId = recoverMode.getMsgId();
            param.count = 400;
            param.order = true;
            roomList.add(param);
        }
        return roomList;
    }

    @Override
    public void addReceiveGraffitiData(IGraffitiReceiveListener listener) {
        // Only one listener is held. A later call replaces the earlier one, and passing null makes
        // all four observers skip delivery.
        this.listener = listener;
    }

    @Override
    public void joinRoom(String roomId) {
        channelViewModel.joinRoom(roomId);
    }


    @Override
    public void leaveRoom(String roomId) {
        channelViewModel.leaveRooms(roomId);
    }


    public void setGraffitiChannel(String res, long sendTime) {
        // Forwards the value and send time to the view model unchanged.
        channelViewModel.setGraffitiChannel(res, sendTime);
    }
}
