/*
 * Loads self-study playback data through PlaybackNetLogic.initSelfStudy and stores the reply in
 * mPlaybackModel. When a video line is present, it hands over to getLastPlayTime(false); otherwise
 * it posts the fixed error message to dataErrLD. Server errors go to dataErrLD and network
 * failures go to netErrLD.
 */
package com.garrora.xol.online.playback.common.vm

import android.app.Application
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.PlaybackModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

class SelfStudyVM(application: Application) : PlaybackClassVM(application) {

    override fun initResources(dataSource: String?) {
        startSelfStudy()
    }

    private fun startSelfStudy() {
        PlaybackNetLogic.initSelfStudy(object : PlaybackNetLogic.NetWorkCallBack<PlaybackModel> {
            override fun onSuccess(playbackModel: PlaybackModel?) {
                // mPlaybackModel is assigned before the check below, so it holds the reply, or
                // null, even when the data is then rejected.
                mPlaybackModel = playbackModel
                PlaybackNetLogic.log(
                    "PlayBackVM", "startSelfStudy:onSuccess",
                    playbackModel?.toString()
                )
                // The safe call makes a null reply fail the check. It passes only with non-null
                // definitions and at least one non-empty line among line360 and line720.
                if (playbackModel?.definitions != null &&
                    ((playbackModel.definitions.line360 != null && !playbackModel.definitions.line360.isEmpty()) ||
                            (playbackModel.definitions.line720 != null && !playbackModel.definitions.line720.isEmpty()))
                ) {
                    getLastPlayTime(false)
                } else {
                    LiveDataManager.getInstance()
                        .setLiveDataValueInMainThread(dataErrLD, "数据异常")
                }
            }

            override fun onError(message: String?) {
                LiveDataManager.getInstance()
                    .setLiveDataValueInMainThread(dataErrLD, message)
                PlaybackNetLogic.log("PlayBackVM", "startSelfStudy:onError", message)
            }

            override fun onNetErr() {
                LiveDataManager.getInstance()
                    .setLiveDataValueInMainThread(netErrLD, "")
            }

        })
    }
}
