/*
 * setRtmChannelListener wires each RTM-capable service to a new delegate and keeps those
 * delegates. changeChannelListener later updates all of them in place without wiring the services
 * again. A service that does not implement IRtmChannelService gets no delegate. The constructor
 * keeps the caller's list itself, not a copy, so services added to it later are seen by the next
 * setRtmChannelListener.
 */
package com.elbevio.base_channel.controller;

import com.elbevio.base_channel.delegate.RtmChannelListenerDelegate;
import com.elbevio.base_channel.interfaces.IChannelService;
import com.elbevio.base_channel.interfaces.IRtmChannelService;
import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.model.ChannelType;
import com.elbevio.base_channel.model.RtmChannelPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each RTM service its own RtmChannelListenerDelegate around the app's one listener, and
 * tells them all which channel is current, so only the events the pattern allows get through.
 */
public class MessageController {
    private final List<IChannelService> channelServices;
    private final List<RtmChannelListenerDelegate> listenerDelegates = new ArrayList<>();

    public MessageController(List<IChannelService> channelServices) {
        this.channelServices = channelServices;
    }

    public void setRtmChannelListener(IRtmChannelListener listener, ChannelType currentChannelType, RtmChannelPattern pattern) {
        // Old delegates are dropped, so later channel changes reach only the delegates wired in
        // this call.
        listenerDelegates.clear();
        for (IChannelService channelService : channelServices) {
            if (channelService instanceof IRtmChannelService) {
                // Each delegate holds its own service's type and the current type; together with
                // the pattern, these decide what it forwards.
                RtmChannelListenerDelegate delegate = new RtmChannelListenerDelegate(listener, channelService.getChannelType(), pattern, currentChannelType);
                listenerDelegates.add(delegate);
                ((IRtmChannelService) channelService).setRtmChannelListener(delegate);
            }
        }
    }

    /**
     * Before setRtmChannelListener has run, the list is empty and this call does nothing.
     */
    public void changeChannelListener(ChannelType currentChannelType, RtmChannelPattern pattern) {
        for (RtmChannelListenerDelegate delegate : listenerDelegates) {
            delegate.setRtmChannelType(currentChannelType);
            delegate.setRtmChannelPattern(pattern);
        }
    }
}
