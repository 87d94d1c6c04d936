package com.garrora.xol.newclass.online.live;

import com.cytato.livecore.viewmodel.ViewModel;

/**
 * What the publishing and pulling helpers share: the room's view model attached and detached, the room left, and the
 * play-view queue both work on.
 */
interface IStreamBaseHelper<T extends ViewModel> {

    void onAttachViewModel(T viewModel);

    void onDetachViewModel();

    void leaveRoom();

    void setQueueManager(PlayViewQueueManager queueManager);
}
