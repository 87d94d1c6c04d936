/*
 * Adapts the chat SDK singletons (ChatClient with its room and peer managers, plus TMSdkManager)
 * to the channel-service interface. RtmModel types are converted to PMDefs types on the way in,
 * and SDK callbacks are converted back on the way out. init must run first: it configures
 * TMSdkManager, initializes ChatClient and registers three long-lived listeners. Those listeners
 * forward login, network, room-message, join/leave and history events to whichever
 * IRtmChannelListener is set when each callback fires. loginAndJoinRooms chains login and join
 * through one-shot listeners that remove themselves, and release unregisters the init listeners,
 * logs out and uninitializes the client.
 */
package com.elbevio.mars_channel;

import android.content.Context;
import android.util.Log;

import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.ixlatra.chatsdk.ChatClient;
import com.ixlatra.chatsdk.IChatClientListener;
import com.ixlatra.chatsdk.IPeerChatListener;
import com.ixlatra.chatsdk.IRoomChatListener;
import com.ixlatra.chatsdk.PMDefs;
import com.ixlatra.chatsdk.TMSdkManager;
import com.elbevio.base_channel.interfaces.IChannelLogger;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmModel;
import com.elbevio.mars_channel.convert.ChatSdkPropertyEntityConverter;
import com.elbevio.mars_channel.convert.HistoryBinMsgReqParamConverter;
import com.elbevio.mars_channel.convert.LiveInfoConverter;
import com.elbevio.mars_channel.convert.RoomBatchHistoryBinaryMessagesConverter;
import com.elbevio.mars_channel.convert.RoomChatBinaryMessageConverter;
import com.elbevio.mars_channel.convert.RoomChatMessageConverter;
import com.elbevio.mars_channel.convert.RoomHistoryBinaryMessagesConverter;
import com.elbevio.mars_channel.convert.SendRoomBinaryMessageRespConverter;
import com.elbevio.mars_channel.utils.MarsLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MarsChannelService implements IRtmChannelService {
    /**
     * Optional; every log call checks it for null, so leaving it unset only silences status
     * logging.
     */
    private IChannelLogger logger ;
    /**
     * Read at callback time by the listeners built in init, so it may be set before or after init;
     * events arriving while it is null are dropped.
     */
    private IRtmChannelListener mRtmChannelListener ;
    /**
     * These three are kept as fields so release can remove the same instances init registered;
     * release only removes whatever instances these fields hold at that moment.
     */
    private IChatClientListener iChatClientListener;
    private IRoomChatListener iRoomChatListener;
    private IPeerChatListener iPeerChatListener;

    @Override
    public int init(Context appCtx, String appKey, String appId, String token, int debugMode, String location,String mainAddress, RtmModel.ChatSdkPropertyEntity main, RtmModel.ChatSdkPropertyEntity backup) {
        //转换为TM的类型
        PMDefs.SdkPropertyEntity  backupSdkPropertyEntity = ChatSdkPropertyEntityConverter.transform(backup);
        // Both entities are converted first because TMSdkManager.init takes the SDK's PMDefs type,
        // not RtmModel.
        PMDefs.SdkPropertyEntity mainSdkPropertyEntity =  ChatSdkPropertyEntityConverter.transform(main);

        // TMSdkManager is configured before ChatClient.init; the second region argument is a fixed
        // literal rather than a parameter.
        TMSdkManager.getInstance().init(appCtx, appKey, appId, location, "China", mainSdkPropertyEntity,  backupSdkPropertyEntity);
        // This result is returned unchanged, but the listeners below are registered whether or not
        // it signals success.
        int result = com.ixlatra.chatsdk.ChatClient.getInstance().init(appCtx, debugMode);
        if(logger!=null){
            logger.logClientStatus(MarsLogUtils.getInitContent(appKey,appId,result));
        }
        //服务注册监听
         iChatClientListener = new IChatClientListener() {
            @Override
            public void onLoginResponse(PMDefs.LoginResp loginResp) {
                super.onLoginResponse(loginResp);
                // Nothing is logged or forwarded without a channel listener; a response lacking
                // userInfo is reported as -1 regardless of its own code, and only the userInfo
                // case is logged.
                if (mRtmChannelListener!=null){
                    if (loginResp!=null&&loginResp.userInfo!=null){
                        if(logger!=null){
                            logger.logServiceToClientStatus(MarsLogUtils.getOnLoginResponse(loginResp.code,loginResp.userInfo.nickname,loginResp.userInfo.psid,loginResp.info));
                        }
                        mRtmChannelListener.onLoginResponse(loginResp.code);
                    }else{
                        mRtmChannelListener.onLoginResponse(-1);
                    }
                }
            }

             @Override
             public void onLogoutNotice(PMDefs.LogoutNotice logoutNotice) {
                  super.onLogoutNotice(logoutNotice);
                  // Logout notices are only logged; the channel listener is not told.
                  if(logoutNotice!=null&&logoutNotice.userInfo!=null){
                      if(logger!=null){
                          logger.logServiceToClientStatus(MarsLogUtils.getOnLoginOutResponse(logoutNotice.code,logoutNotice.userInfo.nickname,logoutNotice.userInfo.psid,logoutNotice.info));
                      }
                  }
             }

             @Override
             public void onKickoutNotice(PMDefs.KickoutNotice kickoutNotice) {
                  // Kick-out notices get only the base handling and are not forwarded.
                  super.onKickoutNotice(kickoutNotice);
             }

             @Override
             public void onNetStatusChanged(PMDefs.NetStatusResp netStatusResp) {
                 super.onNetStatusChanged(netStatusResp);
                 // The raw netStatus value is both logged and forwarded, and netStatusResp is
                 // dereferenced without a null check.
                 if(logger!=null){
                     logger.logClientStatus(MarsLogUtils.getNetStatus(netStatusResp.netStatus));
                 }

                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onNetStatusChanged(netStatusResp.netStatus);
                 }
             }
         };

         iRoomChatListener = new IRoomChatListener() {

             @Override
             public void onRecvRoomMessage(PMDefs.RoomChatMessage roomChatMessage) {
                 super.onRecvRoomMessage(roomChatMessage);
                 if (mRtmChannelListener!=null){
                     // Text room messages are converted to the app model before forwarding, just
                     // like the binary ones below.
                     mRtmChannelListener.onRecvRoomMessage(RoomChatMessageConverter.transform(roomChatMessage));
                 }
             }

             /**
              * 房间二进制消息通知
              */
             @Override
             public void onRecvRoomBinaryMessage(PMDefs.RoomChatBinaryMessage roomChatBinaryMessage) {
                 super.onRecvRoomBinaryMessage(roomChatBinaryMessage);
                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onRecvRoomBinaryMessage(RoomChatBinaryMessageConverter.transform(roomChatBinaryMessage));
                 }
             }

             @Override
             public void onJoinRoomResponse(PMDefs.JoinRoomResp joinRoomResp) {
                 super.onJoinRoomResponse(joinRoomResp);
                 // The join result is forwarded before logging, and logging additionally requires
                 // userInfo to be present.
                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onJoinRoomResponse(joinRoomResp.code,joinRoomResp.roomId);
                 }
                 if(joinRoomResp!=null&&joinRoomResp.userInfo!=null&&logger!=null){
                     logger.logServiceToClientStatus(MarsLogUtils.getOnJoinResponse(joinRoomResp.code,joinRoomResp.info,joinRoomResp.roomId,joinRoomResp.userInfo.nickname,joinRoomResp.userInfo.psid));
                 }
             }

             @Override
             public void onLeaveRoomResponse(PMDefs.LeaveRoomResp leaveRoomResp) {
                 super.onLeaveRoomResponse(leaveRoomResp);
                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onLeaveRoomResponse(leaveRoomResp.code,leaveRoomResp.roomId);
                 }
             }

             @Override
             public void onSendRoomBinaryMessageResp(PMDefs.SendRoomBinaryMessageResp sendRoomBinaryMessageResp) {
                 super.onSendRoomBinaryMessageResp(sendRoomBinaryMessageResp);
                 if (mRtmChannelListener!=null) {
                     mRtmChannelListener.onSendRoomBinaryMessageResp(SendRoomBinaryMessageRespConverter.transform(sendRoomBinaryMessageResp));
                 }

             }

             @Override
             public void onGetRoomHistoryMessagesResponse(PMDefs.RoomHistoryMessages roomHistoryMessages) {
                 // Text history responses stop here; only binary history, single and batch,
                 // reaches the channel listener.
                 super.onGetRoomHistoryMessagesResponse(roomHistoryMessages);
             }

             @Override
             public void onGetRoomHistoryBinaryMessagesResponse(PMDefs.RoomHistoryBinaryMessages roomHistoryBinaryMessages) {
                 super.onGetRoomHistoryBinaryMessagesResponse(roomHistoryBinaryMessages);
                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onGetRoomHistoryBinaryMessagesResponse(RoomHistoryBinaryMessagesConverter.transform(roomHistoryBinaryMessages));
                 }
             }

             @Override
             public void onGetRoomBatchHistoryBinaryMessagesResponse(PMDefs.RoomBatchHistoryBinaryMessages roomBatchHistoryBinaryMessages) {
                 super.onGetRoomBatchHistoryBinaryMessagesResponse(roomBatchHistoryBinaryMessages);
                 if (mRtmChannelListener!=null){
                     mRtmChannelListener.onGetRoomBatchHistoryBinaryMessagesResponse(RoomBatchHistoryBinaryMessagesConverter.transform(roomBatchHistoryBinaryMessages));
                 }
             }
         };

        iPeerChatListener = new IPeerChatListener() {

            @Override
            public void onRecvPeerMessage(PMDefs.PeerChatMessage peerChatMessage) {
                // Peer messages and peer send responses get only the base handling; nothing is
                // forwarded.
                super.onRecvPeerMessage(peerChatMessage);
            }

            @Override
            public void onSendPeerMessageResponse(PMDefs.SendPeerMessageResp sendPeerMessageResp) {
                super.onSendPeerMessageResponse(sendPeerMessageResp);
            }
        };

        // The client, its room manager and its peer manager each take their own listener, so each
        // of the three must be added here and removed in release.
        com.ixlatra.chatsdk.ChatClient.getInstance().addListener(iChatClientListener);
        com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().addListener(iRoomChatListener);
        com.ixlatra.chatsdk.ChatClient.getInstance().getPeerManager().addListener(iPeerChatListener);
        return result;
    }

    @Override
    public void setRtmChannelListener(IRtmChannelListener iRtmChannelListener) {
        // May be called before or after init, since the init listeners read the field on each
        // callback.
        this.mRtmChannelListener = iRtmChannelListener;
    }

    @Override
    public int setInfo(RtmModel.LiveInfo info) {
        // The caller's info is logged together with the SDK result, not the converted object.
        PMDefs.LiveInfo liveInfo = LiveInfoConverter.transform(info);
        int result = com.ixlatra.chatsdk.ChatClient.getInstance().setLiveInfo(liveInfo);
        if(logger!=null){
            logger.logClientStatus(MarsLogUtils.getMarsLiveInfo(info,result));
        }
        return result;
    }

    @Override
    public int login(String password, String userId, String token, boolean autoFailClean, int roomOption) {
        // Returns the SDK's immediate result; login responses are handled by onLoginResponse in
        // the listener registered in init.
        int result = com.ixlatra.chatsdk.ChatClient.getInstance().login(token,userId,autoFailClean,roomOption);
        if(logger!=null){
            logger.logClientStatus(MarsLogUtils.getMarsLoginInfo(token,userId,result));
        }
        return result;
    }

    @Override
    public int joinRoom(String userId, List<String> roomId, int mode) {
        // All room ids go to the SDK in one joinChatRooms call; join responses arrive through
        // onJoinRoomResponse of the init listener.
        int result = com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().joinChatRooms(roomId,mode);
        if(logger!=null){
            logger.logClientStatus(MarsLogUtils.getJoinRoomsInfo(roomId,result));
        }
        return result;
    }

    /**
     * 登录并加入房间
     */
    @Override
    public void loginAndJoinRooms(RtmModel.LoginJoinModel model,OnChangeChannelListener listener){

        // This local listener shadows the field, so release does not remove it; it removes itself
        // after the first login response, success or failure.
        IChatClientListener iChatClientListener  = new IChatClientListener() {

            @Override
            public void onLoginResponse(PMDefs.LoginResp loginResp) {
                super.onLoginResponse(loginResp);
                // Success here means userInfo is present, not a zero code; for example a response
                // with code 5 and non-null userInfo still proceeds to joinRoom.
                if(loginResp!=null&& loginResp.userInfo!=null){
                    joinRoom(model,listener);
                }else{
                    listener.onFailed("信道切换登录失败");
                }
                com.ixlatra.chatsdk.ChatClient.getInstance().removeListener(this);
            }
        };
        // Registered before login is called so a response delivered during or right after the call
        // is observed.
        com.ixlatra.chatsdk.ChatClient.getInstance().addListener(iChatClientListener);
        com.ixlatra.chatsdk.ChatClient.getInstance().login(model.password,model.userId,model.kickOut,model.roomUserMode);
    }

    /**
     * 加入多个房间
     */
    private void joinRoom(RtmModel.LoginJoinModel model, OnChangeChannelListener listener){
        // One-shot listener: the first join response received decides the outcome whatever room it
        // names, with code 0 meaning success and any other code failure.
        IRoomChatListener roomChatListener = new IRoomChatListener() {
            @Override
            public void onJoinRoomResponse(PMDefs.JoinRoomResp joinRoomResp) {
                super.onJoinRoomResponse(joinRoomResp);
                if (joinRoomResp.code==0){
                    listener.onSuccess();
                }else {
                    listener.onFailed("信道切换加入房间失败");
                }
                // Removing itself here keeps later join responses from calling the
                // OnChangeChannelListener again.
                com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().removeListener(this);
            }
        };
        com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().addListener(roomChatListener);
        // The int returned by joinChatRooms is not inspected; the outcome is reported only from
        // the callback above.
        com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().joinChatRooms(model.roomIds,model.mode);

    }

    @Override
    public int leaveRoom(List<String> roomIds) {
        // Same SDK call as leaveChatRooms below, so the two interface methods behave identically.
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().leaveChatRooms(roomIds);
    }

    @Override
    public int setProperties(RtmModel.ChatSdkPropertyEntity chatSdkPropertyEntity, RtmModel.ChatSdkPropertyEntity chatSdkPropertyEntity1) {
        return -1;
    }

    @Override
    public int sendRoomBinaryMessage(String roomId, long keyMsgId, byte[] data, long[] tempMsgIds) {
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().sendRoomBinaryMessage(roomId,keyMsgId,data,tempMsgIds);
    }

    @Override
    public int sendRoomBinaryMessage(List<String> roomIds, String key, long keyMsgId, byte[] data, long[] tempMsgIds) {
        // Multi-room variant: the extra key argument is passed through to the SDK untouched.
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().sendRoomBinaryMessage(roomIds,key,keyMsgId,data,tempMsgIds);
    }

    @Override
    public int sendRoomMessage(List<String> roomIds, String msgStr, int timeout, long[] tempMsgIds) {
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().sendRoomMessage(roomIds,msgStr,timeout,tempMsgIds);
    }

    @Override
    public int getRoomHistoryBinaryMessages(String roomId, long keyMsgId, boolean isNew){
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().getRoomHistoryBinaryMessages(roomId,keyMsgId,isNew);
    }

    @Override
    public int getRoomHistoryBinaryMessages(String roomId, long keyMsgId, boolean isNew, int count) {
        // Same as the overload above but with an explicit count passed to the SDK.
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().getRoomHistoryBinaryMessages(roomId,keyMsgId,isNew,count);
    }

    @Override
    public int getRoomHistoryBinaryMessages(List<RtmModel.HistoryBinMsgReqParam> reqParamList){
        // The list is cast to a raw ArrayList for the converter, so the caller must pass an
        // ArrayList or a ClassCastException is thrown; results arrive via
        // onGetRoomBatchHistoryBinaryMessagesResponse.
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().getRoomBatchHistoryBinaryMessages(HistoryBinMsgReqParamConverter.transformList((ArrayList) reqParamList));
    }

    @Override
    public int leaveChatRooms(List<String> roomIds) {
        return com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().leaveChatRooms(roomIds);
    }

    @Override
    public int logOut(String reason) {
        // Logout runs on the IO task service, so this method returns 0 before the SDK logout has
        // run and the SDK's own result never reaches the caller.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("mars-channel") {
            @Override
            public void runTask() {
                com.ixlatra.chatsdk.ChatClient.getInstance().logout(reason);
            }
        });

        // The 0 is fixed and says nothing about whether logout succeeded.
        return 0;
    }

    @Override
    public void release() {
        // Unlike logOut, release runs logout and unInit synchronously on the calling thread; the
        // start time feeds the duration log at the end.
        long time = System.currentTimeMillis();
        // Listeners are removed first so callbacks the SDK fires during logout and unInit no
        // longer reach the channel listener.
        com.ixlatra.chatsdk.ChatClient.getInstance().removeListener(iChatClientListener);
        com.ixlatra.chatsdk.ChatClient.getInstance().getRoomManager().removeListener(iRoomChatListener);
        com.ixlatra.chatsdk.ChatClient.getInstance().getPeerManager().removeListener(iPeerChatListener);

        // The reason is a fixed string, and both SDK results are only logged, never returned.
        int logout = com.ixlatra.chatsdk.ChatClient.getInstance().logout("  release or kick ");
        int unInit = com.ixlatra.chatsdk.ChatClient.getInstance().unInit();

        if(logger!=null){
            logger.logClientStatus(MarsLogUtils.getMarsLoginOut(logout));
            logger.logClientStatus(MarsLogUtils.getUnInitContent(unInit));
        }
        // The logged duration covers listener removal, logout and unInit, tagged with this
        // service's channel type.
        Log.i("IRtmChannelService",  "release  time: " + (System.currentTimeMillis() - time)+"  type" + getChannelType());
    }

    @Override
    public void setLogger(IChannelLogger logger) {
        this.logger = logger;
    }

    @Override
    public ChannelType getChannelType() {
        // The same value also tags the release timing log above.
        return ChannelType.mars;
    }
}
