/*
 * Builds study-room playback from one VideoAllResourceModel fetched by
 * PlaybackNetLogic.initStudyRoom. transformVideoAllResModel turns type-0 courseware attaches into
 * interaction models and the video resource into a single PlaybackViewModel. dealLines then groups
 * that model's players by line index in playerMap. Nothing reaches playbackAIViewModelLD until a
 * second request, getLastPlayTime for the current student and video, answers; its success or error
 * branch posts the finished model and the interaction list. Failures post dataErrLD or netErrLD,
 * and aliyunLog sends diagnostics to AliyunLogManager.
 */
package com.garrora.xol.online.playback.common.vm

import android.app.Application
import android.util.Log
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.PlayProgressModel
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.garrora.xol.online.playback.common.model.PlaybackViewModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

class StudyRoomVM(application: Application) : PlaybackClassVM(application) {
    /**
     * dataSource is not read.
     */
    override fun initResources(dataSource: String?) {
        PlaybackNetLogic.initStudyRoom(object : PlaybackNetLogic.NetWorkCallBack<VideoAllResourceModel> {
            override fun onSuccess(videoAllResourceModel: VideoAllResourceModel?) {
                // Any exception thrown while transforming is caught here, logged, and turned into
                // the fixed error message on dataErrLD, the same result as a null reply.
                try{
                    if(videoAllResourceModel!=null){
                        transformVideoAllResModel(videoAllResourceModel)
                    }else{
                        aliyunLog("StudyRoomVM","videoAllResourceModel == null")
                        LiveDataManager.getInstance()
                            .setLiveDataValueInMainThread(dataErrLD, "数据异常")
                    }
                }catch (e:Exception){
                    aliyunLog("AIRecordVM","$e")
                    LiveDataManager.getInstance()
                        .setLiveDataValueInMainThread(dataErrLD, "数据异常")
                }

            }

            // Server errors pass their possibly null message straight to dataErrLD.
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

    /**
     * Fills a PlaybackAIViewModel step by step but posts it only from the callbacks of the
     * last-play-time request. This method itself only ever sets dataErrLD directly.
     */
    private fun transformVideoAllResModel(videoAllResourceModel: VideoAllResourceModel){
        val interactionList: ArrayList<PlayBackInteractionTimesModel> =
            ArrayList<PlayBackInteractionTimesModel>()
        val playbackAIViewModel = PlaybackAIViewModel()
        playbackAIViewModel.mClassBeforeDuration = 0L
        playbackAIViewModel.mClassAfterDuration = 0L
        playbackAIViewModel.mClassMidDuration = 0L
        // offset is copied without scaling. A successful progress reply later overwrites it with
        // its own offset times 1000; on error this value stays.
        playbackAIViewModel.mLastPlayTime = videoAllResourceModel.offset.toLong()
        playbackAIViewModel.playbackViewModels = ArrayList()
        // A missing videoResource ends the transform with the fixed error message, before any
        // attaches are read.
        if(videoAllResourceModel.videoResource==null){
            LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, "数据异常")
            return
        }
        // Without coursewareStructure these keep their defaults, so the view model gets zero
        // duration and offset 0, and no interactions are built.
        var videoOffset = 0
        var videoDuring = 0L
        var videId = ""
        if(videoAllResourceModel.coursewareStructure!=null){
            videoDuring = videoAllResourceModel.coursewareStructure.videoDurationMs
            videId = videoAllResourceModel.coursewareStructure.videoId
            videoOffset = videoAllResourceModel.offset
            if(videoAllResourceModel.coursewareStructure.attaches!=null){
                for(attache in videoAllResourceModel.coursewareStructure.attaches){
                    // Only attaches of type 0 become interaction points; every other type is
                    // skipped.
                    if(attache.type==0){
                        interactionList.add(transformInteractionTime(attache))
                    }
                }
            }
        }
        val videoResource = videoAllResourceModel.videoResource
        // videoDurationMs is used as is, so mTotalDuration, the single slice and
        // mShowTotalDuration all share the courseware structure's unit.
        val playbackViewModel = getResourceBasicInfo(videoResource,videoDuring,videoOffset,videId)
        playbackAIViewModel.playbackViewModels.add(playbackViewModel)
        playbackAIViewModel.mShowTotalDuration = videoDuring
        // dealLines needs the view model already in playbackViewModels with mEncryptionVideoModels
        // set by getResourceBasicInfo, and initDefinitionsLine runs after it.
        dealLines(playbackAIViewModel)
        initDefinitionsLine(playbackAIViewModel)
        // The student id is the string form of stuId, or an empty string when AppGlobal has no
        // userInfo.
        PlaybackNetLogic.getLastPlayTime(
            if (AppGlobal.getInstance().userInfo == null)
                ""
            else
                "" + AppGlobal.getInstance().userInfo.stuId, "$videId",
            object : PlaybackNetLogic.NetWorkCallBack<PlayProgressModel?> {
                override fun onSuccess(playProgressModel: PlayProgressModel?) {
                    // mLastPlayTime is replaced by the returned offset times 1000, so an offset of
                    // 42 gives 42000. This happens before both posts.
                    if (playProgressModel != null) {
                        playbackAIViewModel.mLastPlayTime = playProgressModel.offset * 1000L
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(
                            playbackAIViewModelLD,
                            playbackAIViewModel
                        )
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(
                            successInteractionTimesLD,
                            interactionList
                        )
                        PlaybackNetLogic.log(
                            "PlayBackVM", "getLastPlayTime:onSuccess",
                            playProgressModel.toString()
                        )
                    }
                }

                // An error still posts the model and the interactions, keeping the initial
                // mLastPlayTime taken from videoAllResourceModel.offset.
                override fun onError(message: String?) {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(
                        playbackAIViewModelLD,
                        playbackAIViewModel
                    )
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(
                        successInteractionTimesLD,
                        interactionList
                    )
                    PlaybackNetLogic.log("PlayBackVM", "getLastPlayTime:onError", message)
                }

                // Network failure posts only netErrLD; the built model is not posted.
                override fun onNetErr() {
                    LiveDataManager.getInstance()
                        .setLiveDataValueInMainThread(netErrLD, "")
                }

            })
    }

    /**
     * 计算某个互动题之前所有暂停类互动（pause == 1）的 actTime 之和（秒），
     * 用于换算互动题在播放器里的真正播放时间。
     *
     * @param interaction 目标互动题
     * @param interactionList 互动题列表
     * @return 累计的暂停秒数，目标为第一个时返回 0
     */
    fun getConvertedOffset(
        interaction: PlayBackInteractionTimesModel, interactionList: ArrayList<PlayBackInteractionTimesModel>
    ): Int {
        // indexOf compares by equals. An interaction not in the list gives -1, the loop below then
        // runs zero times, and the result is 0, the same as for the first item.
        val index = interactionList.indexOf(interaction)
        if (index == 0) {
            return 0
        }
        var seconds = 0
        for (i in 0 until index) {
            // isPause = 1 ，说明真正播放时间需要加上actTime
            if (interactionList[i].getPause() === 1) {
                val actInfo = interactionList[i].getActInfo()
                // Each actTime is divided separately with integer division, so every pause adds
                // whole seconds. Pauses of 30000 and 1500 add 30 and 1, totalling 31.
                seconds += (if (actInfo != null) actInfo.getActTime() else 0) / 1000
            }
        }
        return seconds
    }

    /**
     * 转化的互动节点
     */
    private fun transformInteractionTime(
        attache: VideoAllResourceModel.Attaches
    ): PlayBackInteractionTimesModel{
        val model = PlayBackInteractionTimesModel()
        model.setActId(attache.actId)
        // insertType becomes the pause flag that getConvertedOffset tests against 1.
        model.setPause(attache.insertType)
        // Both offsets are divided by 1000 and truncated. For example, fromOffset 65500 and
        // duration 10000 give start 65 and stop 75.
        model.setStartOffset((attache.fromOffset / 1000L).toInt())
        model.setStopOffset(((attache.fromOffset + attache.duration) / 1000L).toInt())
        model.setFinishOffset(model.getStopOffset())
        Log.e("PlayBackVM", "互动点开始:start" + model.getStartOffset() + ":::end:" + model.getStopOffset())
        var actInfo = PlayBackInteractionTimesModel.ActInfo()
        actInfo.setActId(attache.actId)
        actInfo.setActTempId(attache.templateId)
        actInfo.setVersion(attache.version)
        // actTime is multiplied by 1000 here and divided back in getConvertedOffset, so 30 becomes
        // 30000 and counts there as 30 seconds.
        actInfo.setActTime(attache.actTime * 1000)
        actInfo.setActType(attache.interactionType)
        actInfo.setQueIds(attache.queIds)
        // Ext is created through the model instance, and its fields are read straight from
        // attache.ext. A null ext therefore throws, and the exception ends up in the catch in
        // initResources.
        var ext = model.Ext()
        ext.setAnalysisNecessary(attache.ext.analysisNecessary)
        ext.setTimerMode(attache.ext.timerMode)
        ext.setAnswerTime(attache.ext.answerTime)
        ext.setActMode(attache.ext.actMode)
        ext.setPointNecessary(attache.ext.pointNecessary)
        ext.setQueSource(attache.ext.queSource)
        actInfo.setExt(ext)
        model.setActInfo(actInfo)
        return model
    }

    /**
     * Wraps the whole resource list into one PlaybackViewModel. Its encrypted player models come
     * from handleVideoUrls, given the resource list and the video id.
     */
    private fun getResourceBasicInfo(resource:MutableList<VideoAllResourceModel.VideoResource>,videoDuringTime:Long,videoOffsetTime:Int,videId:String): PlaybackViewModel {
        val playbackViewModel = PlaybackViewModel()
        playbackViewModel.videoId = videId
        playbackViewModel.mTotalDuration = videoDuringTime
        // The whole video plays as one slice, from its start over its full duration.
        val slice = PlaybackViewModel.Slice()
        slice.duration = videoDuringTime
        playbackViewModel.mSlices = arrayListOf(slice)
        playbackViewModel.mEncryptionVideoModels =
            handleVideoUrls(
                resource, playbackViewModel.videoId
            )
        return playbackViewModel
    }

    /**
     * 将各个多视角线路的模型重新组合
     *
     * @param playbackAIViewModel
     */
    fun dealLines(playbackAIViewModel: PlaybackAIViewModel) {
        // The first pass finds the largest line count among view models. Null or empty line lists
        // are skipped in both passes.
        var max = 0
        for (playbackModel in playbackAIViewModel.playbackViewModels) {
            val isLineEmpty = (playbackModel.mEncryptionVideoModels == null || playbackModel.mEncryptionVideoModels.isEmpty())
            if (!isLineEmpty) {
                max = max.coerceAtLeast(playbackModel.mEncryptionVideoModels.size)
            }
        }
        aliyunLog("AIRecordVM", "线路的最大值->$max")
        for (playbackModel in playbackAIViewModel.playbackViewModels) {
            val isLineEmpty = playbackModel.mEncryptionVideoModels == null || playbackModel.mEncryptionVideoModels.isEmpty()
            if (!isLineEmpty) {
                // Every key from 0 to max minus 1 is filled. A view model with fewer lines reuses
                // its last one, so two lines under max 3 use indices 0, 1 and 1.
                for (i in 0 until max) {
                    var index = i.coerceAtMost(playbackModel.mEncryptionVideoModels.size - 1)
                    val encryptionVideoModel: PlaybackPlayerModel = playbackModel.mEncryptionVideoModels.get(index)
                    val studentModels = getPlaybackPlayerList(encryptionVideoModel, playbackModel)
                    // Players for the same line index from different view models are appended to
                    // one list in playbackViewModels order; the first view model seen creates the
                    // entry.
                    if (playbackAIViewModel.playerMap.containsKey(i)) {
                        val playbackPlayerModels: MutableList<PlaybackPlayerModel>? = playbackAIViewModel.playerMap[i]
                        if (playbackPlayerModels != null) {
                            playbackPlayerModels.addAll(studentModels)
                        }
                    } else {
                        playbackAIViewModel.playerMap[i] = studentModels
                    }
                }
            }
        }
    }

    /**
     * Makes one player per slice, each with the line's url, key, iv and resolution. Ids append a
     * running index to videoId, so videoId v12 with two slices gives v120 and v121. With no slices
     * the list is empty.
     */
    private fun getPlaybackPlayerList(
        encryptionVideoModel: PlaybackPlayerModel,
        playbackViewModel: PlaybackViewModel
    ): List<PlaybackPlayerModel> {
        val studentModels: MutableList<PlaybackPlayerModel> = ArrayList<PlaybackPlayerModel>()
        if (playbackViewModel.mSlices == null || playbackViewModel.mSlices.isEmpty()) {
            return studentModels
        }
        var index = 0
        for (slice in playbackViewModel.mSlices) {
            val studentModel = PlaybackPlayerModel(
                encryptionVideoModel.url,
                playbackViewModel.videoId + index++,
                slice.offset,
                slice.duration,
                encryptionVideoModel.encKey,
                encryptionVideoModel.encIv,
                encryptionVideoModel.resolutionRatio
            )
            studentModels.add(studentModel)
        }
        return studentModels
    }

    /**
     * Every entry is tagged with mainModule StudyRoomVM; subModule and content come from the
     * caller.
     */
    private fun aliyunLog(subModule: String,content:String){
        val model = AliyunLogModel()
        model.mainModule ="StudyRoomVM"
        model.subModule =subModule
        model.content =content
        AliyunLogManager.log(model)
    }
}
