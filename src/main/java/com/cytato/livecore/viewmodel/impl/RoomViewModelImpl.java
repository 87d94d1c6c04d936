/*
 * Holds the three collaborators a room view model is given: its context, permission requester and
 * channel service. Each is stored by its own setter, so a later call replaces the earlier
 * reference and null is stored as given.
 */
package com.cytato.livecore.viewmodel.impl;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.viewmodel.AbstractViewModel;
import com.cytato.livecore.viewmodel.RoomViewModel;
import com.cytato.msgchannel.IChannelService;

/**
 * The room as a view model: holds its context, the app's permission check and its signalling channel.
 */
public class RoomViewModelImpl extends AbstractViewModel implements RoomViewModel {
    private WcrContext wcrContext;
    private IPermissionsRequester permissionsRequester;
    private IChannelService channelService;

    @Override
    public void setWcrContext(WcrContext wcrContext) {
        this.wcrContext = wcrContext;
    }

    @Override
    public void setPermissionsGetor(IPermissionsRequester requester) {
        // The interface method is named setPermissionsGetor, but the value is stored in
        // permissionsRequester.
        this.permissionsRequester = requester;
    }

    @Override
    public void setChannelService(IChannelService channelService) {
        this.channelService = channelService;
    }
}
