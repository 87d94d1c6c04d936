package com.elbevio.base_channel.delegate;

import com.elbevio.base_channel.controller.MessageController;
import com.elbevio.base_channel.interfaces.IChannelService;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmChannelPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered channel services and which one is current, and hands listeners out through
 * the MessageController. Subclasses route the calls.
 */
public abstract class BaseChannelServiceDelegate {
    protected final List<IChannelService> channelServices = new ArrayList<>();
    protected IChannelService currentChannelService;
    protected final MessageController messageController;
    private RtmChannelPattern channelPattern = RtmChannelPattern.ONE;

    public BaseChannelServiceDelegate(ChannelType channelType, List<? extends IChannelService> services) {
        if (services != null) {
            channelServices.addAll(services);
        }
        currentChannelService = getChannelServiceForType(channelType);
        messageController = new MessageController(channelServices);
    }

    public IChannelService getCurrentChannelService() {
        return currentChannelService;
    }

    /**
     * The first registered service of that type, or null.
     */
    public IChannelService getChannelServiceForType(ChannelType channelType) {
        for (IChannelService channelService : channelServices) {
            if (channelService.getChannelType() == channelType) {
                return channelService;
            }
        }
        return null;
    }

    public RtmChannelPattern getChannelPattern() {
        return channelPattern;
    }

    public void setChannelPattern(RtmChannelPattern channelPattern) {
        this.channelPattern = channelPattern;
    }

    /**
     * Makes the service of channelType current and moves the joined rooms to it. Returns -1 when
     * no such service is registered, 0 otherwise (also when it is current already).
     */
    public int setCurrentChannel(ChannelType channelType) {
        IChannelService target = getChannelServiceForType(channelType);
        if (target == null) {
            return -1;
        }
        if (target == currentChannelService) {
            return 0;
        }
        IChannelService before = currentChannelService;
        currentChannelService = target;
        if (before != null) {
            changeChannel(before.getChannelType(), channelType, null);
        } else {
            messageController.changeChannelListener(channelType, channelPattern);
        }
        return 0;
    }

    public abstract void changeChannel(ChannelType beforeChannelType, ChannelType afterChannelType, OnChangeChannelListener onChangeChannelListener);
}
