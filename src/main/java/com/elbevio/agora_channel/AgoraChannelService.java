/*
 * Adapts an RtmPeiYouClient from the io.agora.rtm library to the IRtmChannelService interface.
 * init creates the client with a listener that forwards incoming room messages and network state
 * to the registered IRtmChannelListener. Login, joining, leaving and history fetches run
 * asynchronously and report back only through that listener, while every int-returning method
 * returns 0. The joinChannel and liveId fields, written from callbacks, record whether the channel
 * for the current live id is joined, so joinRoom joins that channel once and afterwards only joins
 * rooms. Sending needs init, setInfo, login and a successful channel join first, as checked by
 * checkChannelSend.
 */
package com.elbevio.agora_channel;

import android.content.Context;
import android.text.TextUtils;

import com.elbevio.agora_channel.convers.HistoryBinMsgReqParamConverter;
import com.elbevio.agora_channel.convers.RoomBinMessageConverter;
import com.elbevio.agora_channel.convers.RoomChatMessageConverter;
import com.elbevio.agora_channel.convers.RoomHistoryBinaryMessageConverter;
import com.elbevio.base_channel.interfaces.IChannelLogger;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmModel;
import com.elbevio.base_channel.utils.ChannelLogUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.FetchMessageRequest;
import io.agora.rtm.FetchMessageResponse;
import io.agora.rtm.FetchMessageResponseCollection;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RoomBinMessage;
import io.agora.rtm.RtmPeiYouClient;
import io.agora.rtm.RtmPeiYouListener;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.SendRoomBinMessageResp;

import java.util.ArrayList;
import java.util.List;

public class AgoraChannelService implements IRtmChannelService {

    /**
     * Passed as the history flag on binary sends; sendRoomMessage passes 0 instead.
     */
    public static final int SAVE_HISTORY = 1;
    /**
     * Key given to every text message built by sendRoomMessage.
     */
    public final static String DB_KEY = "mars_room_message";
    private String TAG = "AgoraChannelService";
    private RtmPeiYouClient rtmPeiYouClient;
    private IRtmChannelListener mRtmChannelListener;
    /**
     * Becomes true only after a joinChannel success callback and is reset by a channel join
     * failure, a leave success, a logout success or release; it gates sending and whether joinRoom
     * joins the channel again.
     */
    private boolean joinChannel;
    /**
     * Rooms from the last joinRoom or successful loginAndJoinRooms; the four-argument
     * sendRoomBinaryMessage targets these.
     */
    private List<String> roomIds;
    private RtmModel.LiveInfo rtmLiveInfo;
    private String userId;
    /**
     * Channel id of the last successful channel join, "" when none; joinRoom compares its roomId
     * against it.
     */
    private String liveId = "";

    @Override
    public int init(Context context, String appId,
                    String userId, String agoraAppid, int appFlag, String secret, String appVersion,
                    RtmModel.ChatSdkPropertyEntity globalConfig, RtmModel.ChatSdkPropertyEntity channelConfig) {
        try {
            ChannelLogUtils.i(TAG, "init: " + this + "    agoraAppid:" + agoraAppid);
            // The callbacks read mRtmChannelListener when an event arrives, so a listener set
            // after init still gets events, and once release clears it they are dropped.
            rtmPeiYouClient = RtmPeiYouClient.createInstance(context, agoraAppid, new RtmPeiYouListener() {
                @Override
                public void onRecvRoomBinMessage(RoomBinMessage roomBinMessage) {
                    if (mRtmChannelListener != null) {
                        // Empty content marks a binary message; anything else is a chat message.
                        // For example a sendRoomMessage call with "hi" arrives through
                        // onRecvRoomMessage, while a binary send, which uses "" as content,
                        // arrives through onRecvRoomBinaryMessage.
                        if (TextUtils.isEmpty(roomBinMessage.content)) {
                            mRtmChannelListener.onRecvRoomBinaryMessage(RoomBinMessageConverter.transform(roomBinMessage));
                        } else {
                            mRtmChannelListener.onRecvRoomMessage(RoomChatMessageConverter.transform(roomBinMessage));
                        }
                    }
                }

                @Override
                public void onNetStatusChange(int state, int reason) {
                    if (mRtmChannelListener != null) {
                        // Only the state is forwarded; the reason code is not passed on.
                        mRtmChannelListener.onNetStatusChanged(state);
                    }
                }
            });
        } catch (Throwable e) {
            // A failure here is caught and printed, so the field keeps its previous value (null on
            // a first call) and later calls that check for null do nothing.
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setRtmChannelListener(IRtmChannelListener listener) {
        this.mRtmChannelListener = listener;
    }

    @Override
    public int setInfo(RtmModel.LiveInfo info) {
        rtmLiveInfo = info;
        return 0;
    }

    @Override
    public int login(String token, String account, String appUserId, boolean needReConnect, int rtmVersionGrey) {
        ChannelLogUtils.i(getChannelType() + "     login: " + this + "    userid" + appUserId);
        // Stored before the login result arrives, so checkChannelSend sees a user id even if this
        // login later fails.
        userId = appUserId;
        if (rtmPeiYouClient != null) {
            rtmPeiYouClient.login(token, appUserId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ChannelLogUtils.i(getChannelType() + "    login onSuccess: ");
                    if (mRtmChannelListener != null) {
                        // 0 reports success; a failure passes the client's error code instead.
                        mRtmChannelListener.onLoginResponse(0);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ChannelLogUtils.i(getChannelType() + "    onFailure: " + errorInfo);
                    if (mRtmChannelListener != null) {
                        mRtmChannelListener.onLoginResponse(errorInfo.getErrorCode());
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public int joinRoom(String roomId, List<String> ids, int rtmVersionGrey) {
        // Replaced straight away, even if the join that follows fails.
        roomIds = ids;
        ChannelLogUtils.i(getChannelType() + "    joinRoom  liveID: " + roomId + "    roomId" + ids);
        if (rtmPeiYouClient != null) {
            // A different live id clears the flag so the new channel gets joined; for example with
            // liveId "A" and roomId "B" the flag becomes false and joinChannel("B") is called.
            if (!liveId.equals(roomId)) {
                joinChannel = false;
            }
            // Already in this live id's channel, so go straight to the rooms.
            if (joinChannel) {
                joinRooms(ids);
            } else {
                rtmPeiYouClient.joinChannel(roomId, new ResultCallback<String>() {

                    @Override
                    public void onSuccess(String unused) {
                        // liveId and the flag are only set once the channel join succeeds.
                        liveId = roomId;
                        joinChannel = true;
                        ChannelLogUtils.i(getChannelType() + "    joinChannel onSuccess: ");
                        joinRooms(ids);
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        ChannelLogUtils.i(getChannelType() + "    joinChannel faild: ");
                        joinChannel = false;
                        if (mRtmChannelListener != null) {
                            // A failed channel join is reported once for each requested room id,
                            // all with the same error code.
                            for (String id : ids) {
                                mRtmChannelListener.onJoinRoomResponse(errorInfo.getErrorCode(), id);
                            }
                        }
                    }
                });
            }
        }
        return 0;
    }

    /**
     * Sends one join request per id without waiting on the others, and reports each room's result
     * separately (0 on success). Callers only reach it after checking that the client is non-null.
     */
    private void joinRooms(List<String> ids) {
        for (String roomId : ids) {
            rtmPeiYouClient.joinRoom(roomId, new ResultCallback<String>() {
                @Override
                public void onSuccess(String ret) {
                    ChannelLogUtils.i(getChannelType() + "    joinRoom onSuccess: ");
                    if (mRtmChannelListener != null) {
                        mRtmChannelListener.onJoinRoomResponse(0, roomId);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    ChannelLogUtils.i(getChannelType() + "    joinRoom faild: " + errorInfo);
                    if (mRtmChannelListener != null) {
                        mRtmChannelListener.onJoinRoomResponse(errorInfo.getErrorCode(), roomId);
                    }
                }

            });
        }
    }

    @Override
    public void loginAndJoinRooms(RtmModel.LoginJoinModel loginJoinModel, OnChangeChannelListener listener) {
        if (rtmPeiYouClient != null) {
            // Logs in with a null token under the model's user id, then joins the channel named by
            // the first room id, so loginAndJoinRooms needs a non-empty room list.
            rtmPeiYouClient.login(null, loginJoinModel.userId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    List<String> roomIds = loginJoinModel.roomIds;
                    rtmPeiYouClient.joinChannel(roomIds.get(0), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String ret) {
                            // State is only updated after both login and channel join succeed, so
                            // a failure at either step leaves the previous user, rooms and channel
                            // in place.
                            userId = loginJoinModel.userId;
                            // The qualifier is needed because the local roomIds hides the field.
                            AgoraChannelService.this.roomIds = roomIds;
                            liveId = roomIds.get(0);
                            joinChannel = true;
                            joinRooms(roomIds);
                            // Fires once the room join requests are issued, before their results
                            // arrive.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            if (listener != null) {
                                // The two failure texts differ, which tells the caller whether the
                                // channel join or the login failed.
                                listener.onFailed("切换频道进入房间失败");
                            }
                        }
                    });
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (listener != null) {
                        listener.onFailed("切换频道登录失败");
                    }
                }
            });
        }
    }

    @Override
    public int leaveRoom(List<String> roomIds) {
        if (rtmPeiYouClient != null) {
            // Only the channel named by the first id is left, so the list must be non-empty; every
            // id in the list then gets the same result code.
            rtmPeiYouClient.leaveChannel(roomIds.get(0), new ResultCallback<String>() {
                @Override
                public void onSuccess(String ret) {
                    joinChannel = false;
                    // Clearing liveId makes the next joinRoom join a channel again, even for the
                    // same id.
                    liveId = "";
                    if (mRtmChannelListener != null) {
                        for (String roomId : roomIds) {
                            mRtmChannelListener.onLeaveRoomResponse(0, roomId);
                        }
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (mRtmChannelListener != null) {
                        for (String roomId : roomIds) {
                            mRtmChannelListener.onLeaveRoomResponse(errorInfo.getErrorCode(), roomId);
                        }
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public int leaveChatRooms(List<String> roomIds) {
        return 0;
    }

    @Override
    public int sendRoomBinaryMessage(String key, long keyMsgId, byte[] data, long[] tempMsgIds) {
        if (checkChannelSend()) {
            // Targets the stored roomIds with empty content, which receivers treat as binary.
            // keyMsgId is narrowed to int, so values outside int range wrap around, for example
            // 4294967301 becomes 5.
            RoomBinMessage roomBinMessage = new RoomBinMessage(roomIds.toArray(new String[0]), "", rtmLiveInfo.nickname,
                    userId, (int) keyMsgId, System.currentTimeMillis(), key, data);
            rtmPeiYouClient.sendRoomBinMessage(roomBinMessage, SAVE_HISTORY, new MessageResultCallback(roomBinMessage) {
                @Override
                void onFailed(RoomBinMessage roomBinMessage, ErrorInfo errorInfo) {
                }

                @Override
                public void onSuccess(SendRoomBinMessageResp sendRoomBinMessageResp) {

                }
            });
        }
        return 0;
    }

    @Override
    public int sendRoomBinaryMessage(List<String> roomIds, String key, long keyMsgId, byte[] data, long[] tempMsgIds) {
        if (checkChannelSend()) {
            // Same as the four-argument overload except that the target rooms come from the
            // caller, not from the stored list.
            RoomBinMessage roomBinMessage = new RoomBinMessage(roomIds.toArray(new String[0]), "", rtmLiveInfo.nickname,
                    userId, (int) keyMsgId, System.currentTimeMillis(), key, data);
            rtmPeiYouClient.sendRoomBinMessage(roomBinMessage, SAVE_HISTORY, new MessageResultCallback(roomBinMessage) {
                @Override
                void onFailed(RoomBinMessage roomBinMessage, ErrorInfo errorInfo) {
                }

                @Override
                public void onSuccess(SendRoomBinMessageResp sendRoomBinMessageResp) {

                }
            });
        }
        return 0;
    }

    private boolean checkChannelSend() {
        // All four conditions must hold; for example before setInfo is called rtmLiveInfo is null,
        // so a send is skipped and still returns 0.
        return rtmPeiYouClient != null && joinChannel && rtmLiveInfo != null && !TextUtils.isEmpty(userId);
    }

    @Override
    public int sendRoomMessage(List<String> roomIds, String msg, int type, long[] extras) {
        if (checkChannelSend()) {
            // The text travels as content with message id 0, key DB_KEY and no payload, and the 0
            // flag below replaces SAVE_HISTORY.
            RoomBinMessage roomBinMessage = new RoomBinMessage(roomIds.toArray(new String[0]), msg, rtmLiveInfo.nickname,
                    userId, 0, System.currentTimeMillis(), DB_KEY, null);
            rtmPeiYouClient.sendRoomBinMessage(roomBinMessage, 0, new MessageResultCallback(roomBinMessage) {
                @Override
                void onFailed(RoomBinMessage roomBinMessage, ErrorInfo errorInfo) {
                }

                @Override
                public void onSuccess(SendRoomBinMessageResp sendRoomBinMessageResp) {

                }
            });
        }
        return 0;
    }

    @Override
    public int getRoomHistoryBinaryMessages(String roomId, long messageId, boolean reverse, int count) {
        if (rtmPeiYouClient != null) {
            List<FetchMessageRequest> list = new ArrayList<>();
            // messageId is narrowed to int, and the single request is wrapped in a list because
            // the client only offers a batch fetch.
            list.add(new FetchMessageRequest(roomId, (int) messageId, count, reverse));
            rtmPeiYouClient.getBatchGetHistoryMessage(list, new RtmRequestId(0L), new ResultCallback<FetchMessageResponseCollection>() {
                @Override
                public void onSuccess(FetchMessageResponseCollection ret) {
                    if (mRtmChannelListener != null) {
                        // Only one request was sent, so only the first response is converted; a
                        // null array gives the listener null, just as a failure does.
                        FetchMessageResponse[] responses = ret.responses;
                        if (responses != null) {
                            FetchMessageResponse contentMessages = responses[0];
                            mRtmChannelListener.onGetRoomHistoryBinaryMessagesResponse(RoomHistoryBinaryMessageConverter.transform(contentMessages));
                        } else {
                            mRtmChannelListener.onGetRoomHistoryBinaryMessagesResponse(null);
                        }
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (mRtmChannelListener != null) {
                        mRtmChannelListener.onGetRoomHistoryBinaryMessagesResponse(null);
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public int getRoomHistoryBinaryMessages(List<RtmModel.HistoryBinMsgReqParam> list) {
        if (rtmPeiYouClient != null) {
            // Each caller parameter is converted to a request, and the whole response collection
            // is converted in one go.
            rtmPeiYouClient.getBatchGetHistoryMessage(HistoryBinMsgReqParamConverter.transformList(list), new RtmRequestId(0L), new ResultCallback<FetchMessageResponseCollection>() {
                @Override
                public void onSuccess(FetchMessageResponseCollection ret) {
                    if (mRtmChannelListener != null) {
                        // A null response array and a failed fetch both reach the listener as
                        // null.
                        if (ret.responses != null) {
                            mRtmChannelListener.onGetRoomBatchHistoryBinaryMessagesResponse(RoomHistoryBinaryMessageConverter.transform(ret));
                        } else {
                            mRtmChannelListener.onGetRoomBatchHistoryBinaryMessagesResponse(null);
                        }
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (mRtmChannelListener != null) {
                        mRtmChannelListener.onGetRoomBatchHistoryBinaryMessagesResponse(null);
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public int getRoomHistoryBinaryMessages(String roomId, long messageId, boolean reverse) {
        return 0;
    }

    @Override
    public int logOut(String reason) {
        if (rtmPeiYouClient != null) {
            rtmPeiYouClient.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    // Only the flag is reset; liveId is kept, but with the flag false the next
                    // joinRoom joins the channel again.
                    joinChannel = false;
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }
        return 0;
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.agora;
    }

    @Override
    public void release() {
        // Start time, used only for the duration written to the log below.
        long time = System.currentTimeMillis();
        // The listener is cleared first, so events that arrive during logout and release are not
        // forwarded.
        mRtmChannelListener = null;
        joinChannel = false;
        if (rtmPeiYouClient != null) {
            // Logout is requested with no callback, and release follows without waiting for its
            // result.
            rtmPeiYouClient.logout(null);
            rtmPeiYouClient.release();
            ChannelLogUtils.i(getChannelType() + "    release  time: " + (System.currentTimeMillis() - time) + "  type:" + getChannelType());
        }
    }

    @Override
    public void setLogger(IChannelLogger logger) {

    }

    @Override
    public int setProperties(RtmModel.ChatSdkPropertyEntity globalConfig, RtmModel.ChatSdkPropertyEntity channelConfig) {
        return 0;
    }

}
