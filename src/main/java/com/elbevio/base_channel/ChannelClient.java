/*
 * Public entry point that an app builds through Builder and then calls for RTM work. Builder
 * collects RTM and Pomelo service instances, a starting channel type and a logger. The constructor
 * creates one RtmChannelServiceDelegate from the RTM list, channel type and logger. Every RTM
 * method here forwards to that delegate and returns its result, and the delegate decides which
 * registered service handles each call. For single-service calls the delegate returns -1 when it
 * finds no current service.
 */
package com.elbevio.base_channel;

import android.content.Context;

import com.elbevio.base_channel.delegate.RtmChannelServiceDelegate;
import com.elbevio.base_channel.interfaces.IChannelLogger;
import com.elbevio.base_channel.interfaces.IPomeloChannelService;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmChannelPattern;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelClient {
    private List<IRtmChannelService> iRtmChannelServices;
    private List<IPomeloChannelService> iPomeloChannelServices = new ArrayList<>();
    private IChannelLogger logger;

    private final RtmChannelServiceDelegate rtmChannelServiceDelegate;


    /**
     * The client keeps the builder's own list objects rather than copies, and it passes the RTM
     * list on to the delegate.
     */
    private ChannelClient(Builder builder) {
        this.iPomeloChannelServices = builder.iPomeloChannelServices;
        this.iRtmChannelServices = builder.iRtmChannelServices;
        this.logger = builder.logger;

        // Passing the logger here makes the delegate set it on every registered service once, at
        // construction.
        rtmChannelServiceDelegate = new RtmChannelServiceDelegate(builder.channelType, iRtmChannelServices, logger);
    }

    /**
     * The delegate registers the listener under the current service's channel type and the channel
     * pattern as they stand at this call.
     */
    public void setRtmChannelListener(IRtmChannelListener rtmChannelListener) {
        rtmChannelServiceDelegate.setRtmChannelListener(rtmChannelListener);
    }

    /**
     * Only the current channel's service is initialised; the other registered services are not.
     */
    public int init(Context context, String appId, String uid, String token, int logLevel, String logPath, String logFileName, RtmModel.ChatSdkPropertyEntity property, RtmModel.ChatSdkPropertyEntity properties) {
        return rtmChannelServiceDelegate.init(context, appId, uid, token, logLevel, logPath, logFileName, property, properties);
    }

    /**
     * Unlike most calls, properties are pushed to every RTM service. The first non-zero result
     * stops the loop and is returned.
     */
    public int setRtmProperties(RtmModel.ChatSdkPropertyEntity properties, RtmModel.ChatSdkPropertyEntity pomeloProperties) {
        return rtmChannelServiceDelegate.setProperties(properties, pomeloProperties);
    }

    public int setRtmInfo(RtmModel.LiveInfo pomeloInfo) {
        return rtmChannelServiceDelegate.setInfo(pomeloInfo);
    }

    /**
     * Login goes to the current service only and returns -1 if there is none.
     */
    public int loginRtm(String username, String password, String key, boolean admin, int timeout) {
        return rtmChannelServiceDelegate.login(username, password, key, admin, timeout);
    }

    /**
     * The delegate records the ids in roomIds so that a later channel switch can rejoin them. The
     * single roomId is not recorded.
     */
    public int joinRtmRoom(String roomId, List<String> roomIds, int timeout) {
        return rtmChannelServiceDelegate.joinRoom(roomId, roomIds, timeout);
    }

    /**
     * The delegate removes these ids from its record of joined rooms before leaving.
     */
    public int leaveRtmRoom(List<String> roomIds) {
        return rtmChannelServiceDelegate.leaveRoom(roomIds);
    }

    public int sendRtmRoomBinaryMessage(List<String> roomIds, String key, long msgId, byte[] msg, long[] tempMsgs) {
        return rtmChannelServiceDelegate.sendRoomBinaryMessage(roomIds, key, msgId, msg, tempMsgs);
    }

    /**
     * sendTime is handed to the delegate's parameter named timeout.
     */
    public int sendRtmRoomMessage(List<String> roomId, String msg, int sendTime, long[] tempMsgId) {
        return rtmChannelServiceDelegate.sendRoomMessage(roomId, msg, sendTime, tempMsgId);
    }

    public int getRtmRoomHistoryBinaryMessages(String key, long id, boolean recent, int count) {
        return rtmChannelServiceDelegate.getRoomHistoryBinaryMessages(key, id, recent, count);
    }

    public int getRtmRoomHistoryBinaryMessages(final List<RtmModel.HistoryBinMsgReqParam> list) {
        return rtmChannelServiceDelegate.getRoomHistoryBinaryMessages(list);
    }

    public int leaveRtmChatRooms(List<String> roomIds) {
        return rtmChannelServiceDelegate.leaveChatRooms(roomIds);
    }

    /**
     * Logging out does not clear the delegate's record of joined rooms.
     */
    public int logOutRtm(String reason) {
        return rtmChannelServiceDelegate.logOut(reason);
    }

    /**
     * Releases every registered RTM service, not just the current one.
     */
    public void releaseRtm() {
        rtmChannelServiceDelegate.release();
    }

    public int setCurrentRtmChannel(ChannelType channelType) {
        return rtmChannelServiceDelegate.setCurrentChannel(channelType);
    }

    public static class Builder {
        private List<IRtmChannelService> iRtmChannelServices = new ArrayList<>();
        private List<IPomeloChannelService> iPomeloChannelServices = new ArrayList<>();
        /**
         * This is the starting channel when setCurrentChannel is not called.
         */
        private ChannelType channelType = ChannelType.mars;
        private RtmChannelPattern rtmChannelPattern = RtmChannelPattern.ONE;
        private IChannelLogger logger;

        /**
         * Appends one RTM service. The delegate later looks services up by channel type.
         */
        public Builder addRtmChannelService(IRtmChannelService iVideoConfService) {
            iRtmChannelServices.add(iVideoConfService);
            return this;
        }

        public Builder setCurrentChannel(ChannelType channelType) {
            this.channelType = channelType;
            return this;
        }


        public Builder addPomeloChannelService(IPomeloChannelService iChatConfService) {
            iPomeloChannelServices.add(iChatConfService);
            return this;
        }

        public Builder setLogger(IChannelLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Each build creates a new client and delegate, but the client shares this builder's
         * lists.
         */
        public ChannelClient build() {
            return new ChannelClient(this);
        }
    }

}
