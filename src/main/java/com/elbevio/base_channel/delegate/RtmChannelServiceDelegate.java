/*
 * Sits between ChannelClient and the registered RTM services. Single-target calls use the base
 * class's current-service lookup; broadcast calls loop over channelServices. Single-target calls
 * return -1 when there is no current service and otherwise pass the service's result through.
 * currentRoomIds is shared by joinRoom, leaveRoom, leaveChatRooms and changeChannel: it grows on
 * join and shrinks on leave, and changeChannel replays it on the new service after leaving those
 * rooms on the old one.
 */
package com.elbevio.base_channel.delegate;

import android.content.Context;

import com.elbevio.base_channel.interfaces.IChannelLogger;
import com.elbevio.base_channel.interfaces.IChannelService;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes RTM calls to the current channel service, except properties, info, logger and release,
 * which go to every service. It also remembers the joined rooms so they can be moved on a channel switch.
 */
public class RtmChannelServiceDelegate extends BaseChannelServiceDelegate implements IRtmChannelService {

    /**
     * Holds the room ids joined through this delegate as a list, so duplicates stay. Joining [a,
     * b] and then [a] gives [a, b, a], and removeAll of [a] then drops both copies, leaving [b].
     * The list changes only while a current service exists.
     */
    private List<String> currentRoomIds = new ArrayList<>();

    public RtmChannelServiceDelegate(ChannelType channelType, List<? extends IChannelService> rtmChannelServices) {
        super(channelType, rtmChannelServices);
    }

    /**
     * The logger goes to every service, not just RTM ones, right after the base class receives the
     * list.
     */
    public RtmChannelServiceDelegate(ChannelType channelType, List<? extends IChannelService> rtmChannelServices, IChannelLogger logger) {
        super(channelType, rtmChannelServices);

        setLogger(logger);
    }

    @Override
    public int init(Context context, String appId, String uid, String token, int logLevel, String logPath, String logFileName, RtmModel.ChatSdkPropertyEntity property, RtmModel.ChatSdkPropertyEntity properties) {
        // A return of -1 means no current service was found.
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.init(context, appId, uid, token, logLevel, logPath, logFileName, property, properties);
        }
        return ret;
    }

    @Override
    public void setRtmChannelListener(IRtmChannelListener iGeeCloudChatServiceListener) {
        // The listener is registered under the current service's channel type and the pattern at
        // this moment. changeChannel later moves it through changeChannelListener.
        messageController.setRtmChannelListener(iGeeCloudChatServiceListener, currentChannelService.getChannelType(), getChannelPattern());
    }

    @Override
    public int setProperties(RtmModel.ChatSdkPropertyEntity properties, RtmModel.ChatSdkPropertyEntity pomeloProperties) {
        int ret = -1;
        // Broadcasts in list order and skips non-RTM services; ret stays -1 when no RTM service
        // exists. The loop stops at the first non-zero result. With results 0 and then 3, the
        // value 3 is returned and later services are never called.
        for (IChannelService iChannelService : channelServices) {
            if (iChannelService instanceof IRtmChannelService) {
                ret = ((IRtmChannelService) iChannelService).setProperties(properties, pomeloProperties);
            } else {
                continue;
            }
            if (ret != 0) {
                break;
            }
        }
        return ret;
    }

    @Override
    public int setInfo(RtmModel.LiveInfo pomeloInfo) {
        int ret = -1;
        // Uses the same stop-at-first-non-zero loop as setProperties.
        for (IChannelService iChannelService : channelServices) {
            if (iChannelService instanceof IRtmChannelService) {
                ret = ((IRtmChannelService) iChannelService).setInfo(pomeloInfo);
            } else {
                continue;
            }
            if (ret != 0) {
                break;
            }
        }
        return ret;
    }

    @Override
    public int login(String username, String password, String key, boolean admin, int timeout) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.login(username, password, key, admin, timeout);
        }
        return ret;
    }

    @Override
    public void loginAndJoinRooms(RtmModel.LoginJoinModel model, OnChangeChannelListener listener) {

    }

    @Override
    public int joinRoom(String roomId, List<String> roomIds, int timeout) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            // Ids are recorded before the join call and kept whatever it returns. The single
            // roomId argument is not recorded.
            if (roomIds != null) {
                this.currentRoomIds.addAll(roomIds);
            }
            ret = iRtmChannelService.joinRoom(roomId, roomIds, timeout);
        }
        return ret;
    }

    @Override
    public int leaveRoom(List<String> roomIds) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            // removeAll drops every copy of each listed id.
            if (roomIds != null) {
                this.currentRoomIds.removeAll(roomIds);
            }
            ret = iRtmChannelService.leaveRoom(roomIds);
        }
        return ret;
    }

    @Override
    public int sendRoomBinaryMessage(String roomId, long keyMsgId, byte[] rawData, long[] tempMsgIds) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.sendRoomBinaryMessage(roomId, keyMsgId, rawData, tempMsgIds);
        }
        return ret;
    }

    @Override
    public int sendRoomBinaryMessage(List<String> roomIds, String key, long keyMsgId, byte[] rawData, long[] tempMsgIds) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.sendRoomBinaryMessage(roomIds, key, keyMsgId, rawData, tempMsgIds);
        }
        return ret;
    }

    @Override
    public int sendRoomMessage(List<String> toRoomIds, String content, int timeout, long[] tempMsgId) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.sendRoomMessage(toRoomIds, content, timeout, tempMsgId);
        }
        return ret;
    }

    @Override
    public int getRoomHistoryBinaryMessages(String key, long keyMsgId, boolean isNew) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.getRoomHistoryBinaryMessages(key, keyMsgId, isNew);
        }
        return ret;
    }

    @Override
    public int getRoomHistoryBinaryMessages(String key, long keyMsgId, boolean isNew, int count) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.getRoomHistoryBinaryMessages(key, keyMsgId, isNew, count);
        }
        return ret;
    }

    @Override
    public int getRoomHistoryBinaryMessages(List<RtmModel.HistoryBinMsgReqParam> params) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.getRoomHistoryBinaryMessages(params);
        }
        return ret;
    }

    @Override
    public int leaveChatRooms(List<String> leaveRoomIds) {
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            // These rooms are dropped from currentRoomIds, so they are not rejoined on a channel
            // switch.
            if (leaveRoomIds != null) {
                this.currentRoomIds.removeAll(leaveRoomIds);
            }
            ret = iRtmChannelService.leaveChatRooms(leaveRoomIds);
        }
        return ret;
    }

    @Override
    public int logOut(String reason) {
        // Logging out leaves currentRoomIds as it is.
        int ret = -1;
        IRtmChannelService iRtmChannelService = (IRtmChannelService) getCurrentChannelService();
        if (iRtmChannelService != null) {
            ret = iRtmChannelService.logOut(reason);
        }
        return ret;
    }

    @Override
    public void release() {
        for (IChannelService iChannelService : channelServices) {
            if (iChannelService instanceof IRtmChannelService) {
                // Every RTM service is released, including ones used before a channel switch.
                ((IRtmChannelService) iChannelService).release();
            }
        }
    }

    @Override
    public void setLogger(IChannelLogger logger) {
        // This loop has no instanceof filter, so every registered service, RTM or not, gets the
        // logger.
        for (IChannelService channelService : channelServices) {
            channelService.setLogger(logger);
        }
    }

    @Override
    public void changeChannel(ChannelType beforeChannelType, ChannelType afterChannelType, final OnChangeChannelListener onChangeChannelListener) {
        // The listener is switched to afterChannelType before the old service is left and the new
        // one is joined.
        messageController.changeChannelListener(afterChannelType, getChannelPattern());
        // Leaving goes straight to the old service, not through this class's leaveChatRooms. As a
        // result, currentRoomIds is not emptied and can be replayed on the new channel.
        leavePreChannel((IRtmChannelService) getChannelServiceForType(beforeChannelType));
        // The wrapper passes success or failure on to the caller's listener and ignores a null
        // one, so the new service always receives a non-null listener.
        joinCurrentChannel(afterChannelType, new OnChangeChannelListener() {
            @Override
            public void onSuccess() {
                if (onChangeChannelListener != null) {
                    onChangeChannelListener.onSuccess();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (onChangeChannelListener != null) {
                    onChangeChannelListener.onFailed(errMsg);
                }
            }
        });
    }

    private void leavePreChannel(IRtmChannelService channelService) {
        // Leaves every remembered room, then logs out with a fixed reason string.
        channelService.leaveChatRooms(currentRoomIds);
        channelService.logOut("leavePreChannel");
    }

    // Logs in on the new channel and rejoins the rooms joined so far
    private void joinCurrentChannel(ChannelType channelType, OnChangeChannelListener onChangeChannelListener) {
        IRtmChannelService channelService = (IRtmChannelService) getChannelServiceForType(channelType);
        RtmModel.LoginJoinModel loginJoinModel = new RtmModel.LoginJoinModel();
        // The model holds this same list object, not a copy.
        loginJoinModel.roomIds = currentRoomIds;
        channelService.loginAndJoinRooms(loginJoinModel, onChangeChannelListener);
    }

    @Override
    public ChannelType getChannelType() {
        return null;
    }

}
