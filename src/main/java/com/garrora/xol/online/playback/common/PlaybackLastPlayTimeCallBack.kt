package com.garrora.xol.online.playback.common

import com.garrora.xol.online.playback.common.model.PlayProgressModel
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic
import com.tormetra.lele.interact.base.utility.LiveDataManager

/**
 * Answer to the last-play-time request of [BasePlayBackVm.getLastPlayTime]: the server's offset
 * (seconds) becomes the model's start position in ms, and the built model is published. On an
 * error the model is published with the position it was given (0); a network error publishes
 * only netErrLD.
 */
class PlaybackLastPlayTimeCallBack(
    private val playbackAIViewModel: PlaybackAIViewModel,
    private val vm: BasePlayBackVm
) : PlaybackNetLogic.NetWorkCallBack<PlayProgressModel?> {

    override fun onSuccess(model: PlayProgressModel?) {
        if (model != null) {
            playbackAIViewModel.mLastPlayTime = model.offset * 1000L
        }
        LiveDataManager.getInstance().setLiveDataValueInMainThread(vm.playbackAIViewModelLD, playbackAIViewModel)
        PlaybackNetLogic.log(BasePlayBackVm.TAG, "getLastPlayTime:onSuccess", model.toString())
    }

    override fun onError(errMsg: String?) {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(vm.playbackAIViewModelLD, playbackAIViewModel)
        PlaybackNetLogic.log(BasePlayBackVm.TAG, "getLastPlayTime:onError", errMsg)
    }

    override fun onNetErr() {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(vm.netErrLD, "")
    }
}
