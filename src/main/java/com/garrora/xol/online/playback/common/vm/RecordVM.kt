/*
 * Loads a real-record session through PlaybackNetLogic.initRealRecord and turns the reply into the
 * LiveData state held by PlaybackClassVM. initResources starts the request, and the callback does
 * one of two things. With usable data it builds one PlaybackAIViewModel holding a single
 * PlaybackViewModel and posts it along with the action list. Otherwise it posts an error to
 * dataErrLD or netErrLD. Every post goes through LiveDataManager's main-thread setter.
 */
package com.garrora.xol.online.playback.common.vm

import android.app.Application
import com.garrora.xol.base.business.databus.LiveDataBus
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel
import com.garrora.xol.online.playback.common.model.PlaybackViewModel
import com.garrora.xol.online.playback.common.model.RealRecordModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

class RecordVM(application: Application) : PlaybackClassVM(application) {

    /**
     * dataSource is not read, and each call sends a new request.
     */
    override fun initResources(dataSource: String?) {
        startRealRecord()
    }

    private fun startRealRecord() {
        PlaybackNetLogic.initRealRecord(object : PlaybackNetLogic.NetWorkCallBack<RealRecordModel> {
            override fun onSuccess(realRecordModel: RealRecordModel?) {
                // The reply is accepted only when definitions exist and at least one of line360 or
                // line720 is non-empty. A null model, null definitions or two empty lines all fall
                // through to the fixed error message on dataErrLD.
                if (realRecordModel != null && realRecordModel.definitions != null &&
                    ((realRecordModel.definitions.line360 != null && realRecordModel.definitions.line360.isNotEmpty()) ||
                            (realRecordModel.definitions.line720 != null && realRecordModel.definitions.line720.isNotEmpty()))
                ) {
                    // The bus event goes out under this key before any LiveData of this view model
                    // is set.
                    LiveDataBus.get().with("test_record_course_first_finish")
                        .postValue(realRecordModel.firstFinishClass)
                    val playbackAIViewModel = PlaybackAIViewModel()
                    playbackAIViewModel.playbackViewModels = ArrayList()
                    // videoDuration and offset are multiplied by 1000 for the view models. A
                    // videoDuration of 90 gives mTotalDuration 90000, while totalDuration below
                    // keeps 90.
                    playbackAIViewModel.mTotalDuration = realRecordModel.videoDuration * 1000L
                    playbackAIViewModel.mLastPlayTime = realRecordModel.offset * 1000L
                    // The before, middle and after segment durations are all zeroed, so only the
                    // video duration carries length.
                    playbackAIViewModel.mClassBeforeDuration = 0L
                    playbackAIViewModel.mClassAfterDuration = 0L
                    playbackAIViewModel.mClassMidDuration = 0L
                    playbackAIViewModel.layout =realRecordModel.layout
                    playbackAIViewModel.isPlayback=false

                    totalDuration = realRecordModel.videoDuration
                    val playbackViewModel = PlaybackViewModel()
                    playbackViewModel.mTotalDuration = realRecordModel.videoDuration * 1000L
                    // line360 and line720 are assigned into a fresh PlaybackViewModel.Definitions,
                    // so both objects refer to the same line values.
                    val definitions = PlaybackViewModel.Definitions()
                    definitions.line360 = realRecordModel.definitions.line360
                    definitions.line720 = realRecordModel.definitions.line720
                    playbackViewModel.definitions = definitions
                    // dealDefinitionsLine and initDefinitionsLine both run before
                    // playbackViewModel is added to playbackViewModels, which is still an empty
                    // list during these calls.
                    dealDefinitionsLine(playbackAIViewModel, playbackViewModel)
                    initDefinitionsLine(playbackAIViewModel)
                    playbackAIViewModel.playbackViewModels.add(playbackViewModel)
                    // The assembled model is posted first, then realRecordModel.actions goes to
                    // successInteractionTimesLD.
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(
                        playbackAIViewModelLD,
                        playbackAIViewModel
                    )
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(
                        successInteractionTimesLD,
                        realRecordModel.actions
                    )

                    PlaybackNetLogic.log(
                        "PlayBackVM", "startRealRecord:onSuccess",
                        realRecordModel.toString()
                    )
                    // reportPlayProgress receives the offset unscaled, unlike mLastPlayTime above.
                    val offset: Int = realRecordModel.offset
                    reportPlayProgress(offset, true)

                } else {
                    LiveDataManager.getInstance()
                        .setLiveDataValueInMainThread(dataErrLD, "数据异常")
                }
            }

            // Server errors pass their message, which may be null, straight to dataErrLD.
            override fun onError(message: String?) {
                LiveDataManager.getInstance()
                    .setLiveDataValueInMainThread(dataErrLD, message)
                PlaybackNetLogic.log("PlayBackVM", "startRealRecord:onError", message)
            }

            // Network failures post an empty string to netErrLD.
            override fun onNetErr() {
                LiveDataManager.getInstance()
                    .setLiveDataValueInMainThread(netErrLD, "")
            }

        })
    }
}
