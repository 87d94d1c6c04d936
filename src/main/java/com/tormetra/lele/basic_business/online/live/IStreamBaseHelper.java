/*
 * Declares the lifecycle both helpers share: attaching and detaching a typed view model, leaving
 * the room, and taking a view queue manager.
 */
package com.tormetra.lele.basic_business.online.live;

import com.cytato.livecore.viewmodel.ViewModel;

interface IStreamBaseHelper<T extends ViewModel> {

    void onAttachViewModel(T viewModel);

    void onDetachViewModel();

    void leaveRoom();

    void setQueueManager(PlayViewQueueManager playViewQueueManager);
}
