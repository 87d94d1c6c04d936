/*
 * Loads a regular class recording. initResources passes the data source to a network request, and
 * on success the result is stored in mPlaybackModel before the inherited getLastPlayTime runs.
 * Failures post to dataErrLD or netErrLD. Interaction points come from a separate request. For
 * group classes their actTime is scaled from seconds to milliseconds before the list is posted to
 * successInteractionTimesLD.
 */
package com.garrora.xol.online.playback.common.vm

import android.app.Application
import android.util.Log
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.LiveInfo
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.PlaybackModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

class PlayBackVM(application: Application) : PlaybackClassVM(application) {

    /**
     * 初始化资源
     *
     * @param dataSource
     */
    override fun initResources(dataSource: String?) {
        start(dataSource)
    }

    /**
     * 开始请求数据
     *
     * @param dataSource
     */
    private fun start(dataSource: String?) {
        PlaybackNetLogic.initPlayback(object : PlaybackNetLogic.NetWorkCallBack<PlaybackModel> {
            override fun onSuccess(playbackModel: PlaybackModel?) {
                PlaybackNetLogic.log("PlayBackVM", "start:onSuccess", playbackModel?.toString())
                // A null model is only logged and posts nothing.
                if (playbackModel != null) {
                    // Stored in the inherited field before the follow-up calls run.
                    mPlaybackModel = playbackModel
                    getLastPlayTime(true)
                    getPaybackHistoryMessages()
                }
            }

            override fun onError(msg: String?) {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, msg)
                PlaybackNetLogic.log("PlayBackVM", "start:onError", msg)
            }

            override fun onNetErr() {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(netErrLD, "")
            }
        }, dataSource)
    }

    /**
     * 获取互动时间
     */
    private fun getInteractionTimes() {
        PlaybackNetLogic.getInteractionTimes(object : PlaybackNetLogic.NetWorkCallBack<List<PlayBackInteractionTimesModel>> {
            override fun onSuccess(data: List<PlayBackInteractionTimesModel>?) {
                // The conversion changes the models in place before they are posted, so observers
                // of group classes see milliseconds.
                convertActTimeToMillis(data)
                LiveDataManager.getInstance().setLiveDataValueInMainThread(successInteractionTimesLD, data)
            }

            // Failures of this request post nothing.
            override fun onError(msg: String?) {

            }

            override fun onNetErr() {

            }
        })
    }

    /**
     * actInfo.actTime单位改为毫秒
     *
     * @param interactionModels
     */
    private fun convertActTimeToMillis(interactionModels: List<PlayBackInteractionTimesModel>?) {
        // Other live types pass through unchanged.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() === LiveInfo.LiveType.GROUP_CLASS) {
            if (interactionModels != null) {//答题卡互动暂停互动可能没有actInfo.actTime则不需要转换
                for (interactionModel in interactionModels) {
                    val actTime = if (interactionModel.actInfo != null) interactionModel.actInfo.actTime else 0
                    // Only positive values are scaled, so 15 becomes 15000, while a zero or
                    // missing actTime stays as it is; since the scaling is in place, each list
                    // must pass through once.
                    if (actTime > 0) {
                        if (interactionModel.actInfo != null) {
                            interactionModel.actInfo.actTime = actTime * 1000
                        }
                    }
                    Log.d("convertActTimeToMillis", "actInfo.actTime秒赚毫秒：" + actTime + " -> "
                            + interactionModel.actInfo?.actTime
                            + "----pause=" + interactionModel.pause)
                }
            }
        }
    }

    /**
     * 获取播放历史上麦，聊天室消息
     */
    private fun getPaybackHistoryMessages() {

    }
}
