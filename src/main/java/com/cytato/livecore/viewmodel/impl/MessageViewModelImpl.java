/*
 * Keeps the signalling channel it is given in a field, and writes each assignment, including null,
 * to the room's log.
 */
package com.cytato.livecore.viewmodel.impl;

import com.cytato.livecore.viewmodel.AbstractViewModel;
import com.cytato.livecore.viewmodel.MessageViewModel;
import com.cytato.msgchannel.IChannelService;

/**
 * The room's messages: holds the signalling channel the room joined.
 */
public class MessageViewModelImpl extends AbstractViewModel implements MessageViewModel {
    private IChannelService channelService;

    @Override
    public void setChannelService(IChannelService channelService) {
        this.channelService = channelService;
        // The channel is formatted with %s, so the log line shows its toString() or the word null.
        log("message channel set: %s", channelService);
    }
}
