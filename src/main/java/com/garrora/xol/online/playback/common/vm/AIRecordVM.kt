/*
 * Turns an AI companion-study recording, fetched over the network, into the playback view model
 * that the player observes. initResources requests the record. On success, transformAiRecordModel
 * walks the playable resources, cuts each one into slices that leave out its type-4 attachments,
 * and sums their lengths. dealLines then builds, for each line index, one player list that joins
 * every resource's slices in order. The sums are divided by 1000 for totalDuration and for the
 * reported start position. getConvertedInteractiontList moves interaction points onto the joined
 * timeline by adding the pause time of earlier interactions.
 */
package com.garrora.xol.online.playback.common.vm

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.utility.LogUtil
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.AIRecordModel
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.garrora.xol.online.playback.common.model.PlaybackViewModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

/**
 * Loads its data through initResources and reports results only through the inherited LiveData
 * fields dataErrLD, netErrLD and playbackAIViewModelLD.
 */
class AIRecordVM(application: Application) : PlaybackClassVM(application) {

    /**
     * 初始化资源
     *
     * @param dataSource
     */
    override fun initResources(dataSource: String?) {
        // Each way the request can end posts to one of those LiveData fields: a data error, a
        // network error or, from inside the transform, the finished model.
        PlaybackNetLogic.initAIRecord(object : PlaybackNetLogic.NetWorkCallBack<AIRecordModel> {
            override fun onSuccess(aiRecordModel: AIRecordModel?) {
                try {
                    if (aiRecordModel != null) {
                        // The first-finish flag goes out on the bus before the transform starts,
                        // so it is posted even if the transform then fails.
                        LiveDataBus.get().with("test_record_course_first_finish")
                                .postValue(aiRecordModel.firstFinishClass)
                        transformAiRecordModel(aiRecordModel)
                    } else {
                        aliyunLog("AIRecordVM", "aiRecordModel == null")
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, "数据异常")
                    }
                } catch (e: Exception) {
                    // Catches, among others, the NullPointerException that any !! inside
                    // transformAiRecordModel throws on a missing field, and reports it as the same
                    // data error as a null record.
                    aliyunLog("AIRecordVM", e.toString())
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, "数据异常")
                }

            }

            override fun onError(msg: String?) {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, msg)
                PlaybackNetLogic.log("PlayBackVM", "startRealRecord:onError", msg)
            }

            override fun onNetErr() {
                // Network failures go to netErrLD, kept apart from dataErrLD, with an empty
                // payload.
                LiveDataManager.getInstance().setLiveDataValueInMainThread(netErrLD, "")
            }
        })
    }

    /**
     * Builds one log record whose main module is fixed to AIRecordVM; every call site here also
     * passes AIRecordVM as the sub-module.
     */
    private fun aliyunLog(subModule: String, content: String) {
        val model = AliyunLogModel()
        model.mainModule = "AIRecordVM"
        model.subModule = subModule
        model.content = content
        AliyunLogManager.log(model)
    }

    /**
     * 处理ai伴学录播数据
     *
     * @param aiRecordModel
     */
    fun transformAiRecordModel(aiRecordModel: AIRecordModel) {
        val interactionList = ArrayList<PlayBackInteractionTimesModel>()
        val convertedInteractionList = ArrayList<PlayBackInteractionTimesModel>()
        // time sums the full lengths of the kept resources and seekTime sums the skipped parts
        // returned by dealAttache; pauseTime stays 0 in this method.
        var time: Long = 0
        var pauseTime: Long = 0
        var seekTime: Long = 0//跳过的ppt是可以seek的到

        val playbackAIViewModel = PlaybackAIViewModel()
        playbackAIViewModel.mClassBeforeDuration = 0
        playbackAIViewModel.mClassAfterDuration = 0
        playbackAIViewModel.mClassMidDuration = 0
        // offset is multiplied by 1000 here and divided by 1000 again when progress is reported at
        // the end; a null offset throws and is caught in initResources.
        playbackAIViewModel.mLastPlayTime = 1000 * aiRecordModel.offset!!
        playbackAIViewModel.playbackViewModels = ArrayList<PlaybackViewModel>()
        playbackAIViewModel.layout = aiRecordModel.layout
        playbackAIViewModel.isPlayback = false


        // Only resources with type 0 and play 1 become video segments, and they keep the list
        // order, which sets their order on the joined timeline.
        for (resource in aiRecordModel.resources!!) {
            //非正常数据 或者 没有视频不处理
            if (resource == null || resource.type == null || resource.type != 0 || resource.play == null || resource.play != 1) {
                continue
            }

            //普通视频播放点
            if (resource.getmVideoResource() == null) {
                // A single playable resource without video routes aborts the whole transform, so
                // no partial model is posted.
                aliyunLog("AIRecordVM", "子视频异常id:${resource.id}_videoId:${resource.videoId}无线路")
                LiveDataManager.getInstance().setLiveDataValueInMainThread(dataErrLD, "数据异常")
                return
            }
            val playbackViewModel = getResourceBasicInfo(resource)
            // time - seekTime is the playable position at which this resource starts on the joined
            // timeline.
            seekTime += dealAttache(playbackViewModel.mSlices, interactionList, convertedInteractionList, (time - seekTime), resource)
            // Adds the resource's full length, skipped parts included; those parts are taken off
            // again through seekTime.
            time += resource.duration!!.toInt()
            playbackAIViewModel.playbackViewModels.add(playbackViewModel)
        }

        //mShowTotalDuration 实际直播课时长=总课堂时长+暂停时长-跳过的ppt时长
        playbackAIViewModel.mShowTotalDuration = time + pauseTime - seekTime
        // Example: resources of 60000 and 30000 with 10000 skipped give time 90000, seekTime
        // 10000, mShowTotalDuration 80000 and totalDuration 80.
        totalDuration = ((time - seekTime) / 1000).toInt()
        LogUtil.e("PlayBackVM") {
            "time = " + time + ", pauseTime = " + pauseTime + ", seekTime = " + seekTime +
                    ", showTotalDuration = " + playbackAIViewModel.mShowTotalDuration + ", totalDuration = " + totalDuration
        }

        // dealLines reads the slices that dealAttache filled, so it runs after the loop; the model
        // is posted only once lines and definitions are set.
        dealLines(playbackAIViewModel)
        initDefinitionsLine(playbackAIViewModel)
        LiveDataManager.getInstance().setLiveDataValueInMainThread(playbackAIViewModelLD, playbackAIViewModel)
        val interactionJson = Gson().toJson(interactionList)
        reportPlayProgress(playbackAIViewModel.mLastPlayTime.toInt() / 1000, true);
    }

    /**
     * 伴学互动打点按照最终合成视频的位置自己整理
     *
     * @param interactionList
     */
    fun getConvertedInteractiontList(interactionList: java.util.ArrayList<PlayBackInteractionTimesModel>): java.util.ArrayList<PlayBackInteractionTimesModel> {
        // The new list holds the same model objects, so the offsets written below also change the
        // caller's models.
        val list = java.util.ArrayList<PlayBackInteractionTimesModel>()
        list.addAll(interactionList)
        for (model in list) {
            val interactionOffset: Int
            // A pausing interaction lasts its actTime cut to whole seconds; any other keeps its
            // original stop minus start span.
            if (model.pause == 1) {
                val actTime = if (model.actInfo?.actTime != null) model.actInfo.actTime else 0
                interactionOffset = actTime / 1000
            } else {
                interactionOffset = model.stopOffset - model.startOffset
            }
            // Example: A pauses with actTime 5000 from start 10 and B runs 20 to 25. A stays at 10
            // to 15, and B moves by A's 5 to 25 to 30.
            model.startOffset = model.startOffset + getConvertedOffset(model, interactionList)
            model.stopOffset = model.startOffset + interactionOffset
            model.finishOffset = model.startOffset + interactionOffset
        }
        val interactionJson = Gson().toJson(list)
        return list
    }

    /**
     * 获取本次互动末位置前所有互动时长总和
     *
     * @param interaction
     * @param interactionList
     * @return
     */
    fun getConvertedOffset(interaction: PlayBackInteractionTimesModel, interactionList: java.util.ArrayList<PlayBackInteractionTimesModel>): Int {
        // Adds up, in whole seconds, the actTime of every pausing interaction before the given
        // one; interactions that do not pause add nothing.
        var offset = 0
        // indexOf compares with equals, so the first equal element sets the position; an element
        // not in the list gives -1, an empty loop and 0.
        val index = interactionList.indexOf(interaction)
        if (index == 0) {
            return offset
        }
        for (i in 0 until index) {
            if (interactionList[i].pause == 1) {
                val actTime = if (interactionList[i].actInfo?.actTime != null) interactionList[i].actInfo.actTime else 0
                offset += actTime / 1000
            }
        }
        return offset
    }

    /**
     * 处理父视频
     *
     * @param mSlices
     * @param interactionList
     * @param convertedInteractionList
     * @param preTime
     * @param resource
     * @return
     */
    fun dealAttache(mSlices: ArrayList<PlaybackViewModel.Slice>, interactionList: java.util.ArrayList<PlayBackInteractionTimesModel>
                            , convertedInteractionList: java.util.ArrayList<PlayBackInteractionTimesModel>,
                            preTime: Long, resource: AIRecordModel.Resource): Long {
        //本段音频跳过的ppt总时长
        var part: Long = 0
        // tempTo marks where the previous type-4 attachment ended, so each gap between attachments
        // becomes its own slice.
        var tempTo: Long = 0
        // Example: a 60000 resource with one attachment from 20000 to 30000 of duration 10000
        // gives slices 0+20000 and 30000+30000, and returns 10000.
        for (attach in resource.attaches!!) {
            if (attach.type == null || attach.type != 4) {
                continue
            }

            //记录音频pauseTime
            part += attach.duration!!
            //记录audio中间断点
            part += addSlice(mSlices, tempTo, attach.fromOffset!!)
            // Attachments are taken in list order, so gaps are measured from the previous
            // attachment's end.
            tempTo = attach.toOffset!!
        }
        //记录音频尾部断点
        part += addSlice(mSlices, tempTo, resource.duration!!)
        // The result is this resource's skipped time: attachment durations plus any gaps too short
        // to become slices.
        return part
    }

    //记录本段音频的断点
    fun addSlice(slice: ArrayList<PlaybackViewModel.Slice>, startOffset: Long, fromOffset: Long): Long {
        // Gaps of 500 or more become a slice and return 0. Shorter gaps, including negative ones
        // from overlapping attachments, add no slice and return their length, so 0 to 300 returns
        // 300.
        var offset: Long = 0
        if (fromOffset - startOffset >= 500) {
            offset = 0
            val slice1 = PlaybackViewModel.Slice()
            slice1.offset = startOffset
            slice1.duration = fromOffset - startOffset
            slice.add(slice1)
        } else {
            offset = fromOffset - startOffset
        }
        return offset
    }

    /**
     * 获取父视频基本信息
     *
     * @param resource
     * @return
     */
    fun getResourceBasicInfo(resource: AIRecordModel.Resource): PlaybackViewModel {
        val playbackViewModel = PlaybackViewModel()
        playbackViewModel.videoId = resource.videoId
        playbackViewModel.mTotalDuration = resource.duration!!
        // Slices start empty here and are filled afterwards by dealAttache.
        playbackViewModel.mSlices = arrayListOf<PlaybackViewModel.Slice>()
        //父视频下子视频线路集合
        playbackViewModel.mVideoResource = resource.getmVideoResource()
        //父视频下子视频线路加密视频url集合
        playbackViewModel.mEncryptionVideoModels = handleVideoUrls(resource.getmVideoResource()!!, resource.videoId!!)
        return playbackViewModel
    }

    /**
     * 垂直拼接视频的线路需要对齐,默认和配成一样支持循环
     *
     * @param playbackAIViewModel
     */
    fun dealLines(playbackAIViewModel: PlaybackAIViewModel) {
        // numberOfLines is the largest line count of any segment; segments with no lines are
        // skipped in both passes and so appear in no player list.
        var numberOfLines = 0
        for (model in playbackAIViewModel.playbackViewModels) {
            val isCantLinesDue = model.mEncryptionVideoModels == null || model.mEncryptionVideoModels.isEmpty()
            if (isCantLinesDue) {
                continue
            }
            numberOfLines = Math.max(numberOfLines, model.mEncryptionVideoModels.size)
        }
        aliyunLog("AIRecordVM", "线路的最大值->$numberOfLines")
        for (model in playbackAIViewModel.playbackViewModels) {
            val isCantLinesDue = model.mEncryptionVideoModels == null || model.mEncryptionVideoModels.isEmpty()
            if (isCantLinesDue) {
                continue
            }
            for (i in 0 until numberOfLines) {
                val index = Math.min(i, model.mEncryptionVideoModels.size - 1)
                val line = model.mEncryptionVideoModels[index]
                val list = getPlaybackPlayerList(line, model)
                // Segments are visited in timeline order, so each map entry joins their slices in
                // that order.
                if (playbackAIViewModel.playerMap.containsKey(i)) {
                    playbackAIViewModel.playerMap[i]?.addAll(list)
                } else {
                    playbackAIViewModel.playerMap[i] = list
                }
            }
        }
    }

    /**
     * 播放器
     *
     * @param encryptionVideoModel
     * @param playbackViewModel
     * @return
     */
    fun getPlaybackPlayerList(encryptionVideoModel: PlaybackPlayerModel, playbackViewModel: PlaybackViewModel): List<PlaybackPlayerModel> {
        val playbackPlayerModels = ArrayList<PlaybackPlayerModel>()
        if (playbackViewModel.mSlices != null && !playbackViewModel.mSlices.isEmpty()) {
            var index = 0
            for (slice in playbackViewModel.mSlices) {
                // One player entry per slice, each sharing the line's URL, key, IV and resolution,
                // with an id built from videoId and the slice index; no slices give an empty list.
                val plaModel = PlaybackPlayerModel(encryptionVideoModel.url, playbackViewModel.videoId + index, slice.offset, slice.duration, encryptionVideoModel.encKey, encryptionVideoModel.encIv, encryptionVideoModel.resolutionRatio)
                playbackPlayerModels.add(plaModel)
                index++
            }
        }
        return playbackPlayerModels
    }

    /**
     * 修正互动时间
     *
     * @param interactionList
     */
    private fun fixInteractionTime(interactionList: java.util.ArrayList<PlayBackInteractionTimesModel>) {
        try {
            for (model in interactionList) {
                // Entries without actInfo are left as they are.
                if (model.actInfo == null) {
                    continue
                }
                val timeLength = model.stopOffset - model.startOffset
                val seconds = if (model.actInfo.ext?.answerTime != null) model.actInfo.ext?.answerTime?.toInt() else null
                val type = InteractEventType.getInteractType(model.actInfo.actType)
                // Only single-choice and voice questions change. A pausing one whose actTime in
                // whole seconds equals answerTime gets 1000 more. A non-pausing one whose span
                // equals answerTime has its stop and finish moved by 1.
                val isNeedFix = type == InteractEventType.QUESTION_ONCE_CHOICE || type == InteractEventType.QUESTION_ONCE_VOICE
                if (isNeedFix) {
                    if (model.pause == 1) {
                        val actTime = model.actInfo.actTime
                        val actTimeSeconds = actTime / 1000
                        if (seconds != null && actTimeSeconds == seconds) {
                            Log.e("PlayBackVM", "add actTime")
                            model.actInfo.actTime = model.actInfo.actTime + 1000
                        }
                    } else if (model.pause == 0) {
                        if (seconds != null && timeLength == seconds) {
                            model.stopOffset = model.stopOffset + 1
                            model.finishOffset = model.finishOffset + 1
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends the pass, and entries already changed keep their change.
            Log.e("PlayBackVM", e.toString())
        }

    }
}
