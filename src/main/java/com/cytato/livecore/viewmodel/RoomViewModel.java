package com.cytato.livecore.viewmodel;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.msgchannel.IChannelService;

/**
 * The room itself as a view model: its context, the app's permission check and its signalling channel.
 */
public interface RoomViewModel extends ViewModel {
    void setWcrContext(WcrContext wcrContext);

    void setPermissionsGetor(IPermissionsRequester requester);

    void setChannelService(IChannelService channelService);
}
