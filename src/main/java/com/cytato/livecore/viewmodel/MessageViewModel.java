package com.cytato.livecore.viewmodel;

import com.cytato.msgchannel.IChannelService;

/**
 * The room's messages on its signalling channel (the channel it uses is set when the room joins it).
 */
public interface MessageViewModel extends ViewModel {
    void setChannelService(IChannelService channelService);
}
