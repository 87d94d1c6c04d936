/*
 * Drives playback of a recorded class: it turns the loaded playback model into player playlists
 * and selectable "lines", reports watch progress, loads the courseware catalog, and exposes every
 * result to the UI through MutableLiveData fields. A subclass supplies initResources; startV2
 * calls it first, then loads the catalog, optionally starts accompanied learning, schedules the
 * classmate seat request and registers one kick callback, which onCleared removes again. The
 * catalog in rightCatalogLiveData is the shared master copy: catalog loading, mark add/delete and
 * answer-state updates change it in place, then pass a JSON deep copy to handleReviewResource,
 * which republishes interactions, catalog infos and time-sorted items. getLastPlayTime builds a
 * PlaybackAIViewModel, splitting encrypted videos into before, middle and after segments, and
 * hands it to the last-play-time request callback.
 */
package com.garrora.xol.online.playback.common

import android.app.Application
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.classdispatch.model.LearningInfoBean
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AccompanyInfo
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.ImInfo
import com.garrora.xol.base.business.global.LiveInfo.LiveType
import com.garrora.xol.base.business.global.PlaybackSeatInfo
import com.garrora.xol.base.business.http.AnyNetWorkManager
import com.garrora.xol.base.business.pomelo.ITeacherPomeloManagerKickCallback
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager
import com.garrora.xol.base.business.pomelo.TutorPomeloManager
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.utility.Toasty
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean
import com.tormetra.lele.interact.base.utility.LiveDataManager
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType
import com.garrora.xol.online.playback.common.model.AIRecordModel
import com.garrora.xol.online.playback.common.model.AccompanyReportBean
import com.garrora.xol.online.playback.common.model.AccompanyStudent
import com.garrora.xol.online.playback.common.model.AllBodyTypeBean
import com.garrora.xol.online.playback.common.model.CatalogItem
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel
import com.garrora.xol.online.playback.common.model.PlaybackModel
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel
import com.garrora.xol.online.playback.common.model.PlaybackToast
import com.garrora.xol.online.playback.common.model.PlaybackToolButton
import com.garrora.xol.online.playback.common.model.PlaybackViewModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic
import com.garrora.xol.online.playback.common.vm.PlaybackCoursewareUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must implement initResources, which startV2 runs before any catalog, accompany or
 * seat request is made.
 */
abstract class BasePlayBackVm(
    application: Application
) : BaseViewModel(application) {

    /**
     * Held in seconds; getLastPlayTime sets it from the playback model and every successful
     * catalog response overwrites it with the catalog's own duration.
     */
    var totalDuration = 0 // 视频时长 s

    /**
     * Only handleVideoUrls assigns this, so reading it earlier throws. Each call swaps in a new
     * list before getPlaybackPlayerModels appends to it, so a list returned by an earlier call is
     * not changed by later calls.
     */
    lateinit var urlList: java.util.ArrayList<PlaybackPlayerModel>
    /**
     * Created at most once, in startV2, and registered with the lecturer and tutor managers;
     * onCleared unregisters it from both and sets it back to null.
     */
    var mTeacherKickCallback: ITeacherPomeloManagerKickCallback? = null
    /**
     * "-1" means no interaction is showing; startInteractPlayBack stores the shown actId here, so
     * the same interaction is not published twice while it is still current.
     */
    var currentActId = "-1"
    val dataErrLD = MutableLiveData<String>()
    val netErrLD = MutableLiveData<String>()
    /**
     * Posted with an empty string when the kick callback fires; observers only need the event, not
     * the value.
     */
    val showPomeloKickLD = MutableLiveData<String>()
    val successInteractionTimesLD: MutableLiveData<List<PlayBackInteractionTimesModel>> = MutableLiveData()
    /**
     * interactPlayBackLD carries a shown interaction, finishInteractPlayBackLD an ended one, and
     * stopInteractPlayBackLD a stopped one, each wrapped with its interaction type and flags.
     */
    val interactPlayBackLD: MutableLiveData<InteractionTimesWrapper> = MutableLiveData()
    val finishInteractPlayBackLD: MutableLiveData<InteractionTimesWrapper> = MutableLiveData()
    val stopInteractPlayBackLD: MutableLiveData<InteractionTimesWrapper> = MutableLiveData()
    val accompanyStudent: MutableLiveData<List<AccompanyStudent>?> = MutableLiveData()
    /**
     * Set from the imInfo of a successful accompany init, and only when that imInfo is non-null.
     */
    val imStudent: MutableLiveData<ImInfo> = MutableLiveData()
    /**
     * Filled by the delayed seat request in getSelfBoardInfo; a null response leaves the previous
     * value in place.
     */
    val playbackClassMateSeatInfo: MutableLiveData<PlaybackSeatInfo> = MutableLiveData()
    val interactStop: MutableLiveData<String> = MutableLiveData()
    val toastLD: MutableLiveData<PlaybackToast> = MutableLiveData()
    val showSkipLD = MutableLiveData<Boolean>()
    val isShowMark = MutableLiveData<Boolean>()
    val showPointLD = MutableLiveData<Boolean>()
    val playbackAIViewModelLD: MutableLiveData<PlaybackAIViewModel> = MutableLiveData()
    val currentSpeed: MutableLiveData<Float> = MutableLiveData()
    val interactClickEnable: MutableLiveData<Boolean> = MutableLiveData()
    val classBellType: MutableLiveData<ClassBellType> = MutableLiveData()
    val buttonClickLiveData: MutableLiveData<PlaybackToolButton> = MutableLiveData()
    /**
     * The three catalog-derived fields below are refilled by handleReviewResource from a deep
     * copy; rightCatalogLiveData holds the master catalog those copies come from.
     */
    val successCatalogInfoLD: MutableLiveData<List<PlaybackCoursewareUtil.CatalogInfo>> = MutableLiveData()
    val successCatalogInfoShowLD: MutableLiveData<Boolean> = MutableLiveData()
    val successCatalogItemLD: MutableLiveData<List<CatalogItem>> = MutableLiveData()
    /**
     * Master catalog. Mark and answer-state changes mutate its current value in place without
     * posting it again.
     */
    val rightCatalogLiveData: MutableLiveData<PlaybackCoursewareBean> = MutableLiveData()

    /**
     * getLastPlayTime does nothing while this is null, and reportPlayProgress drops reports for
     * non-record live types while it is null.
     */
    var mPlaybackModel: PlaybackModel? = null
    val reviewGuideLD: MutableLiveData<Boolean> = MutableLiveData()
    val playEventLD = MutableLiveData<Void>()
    val getPlayTimeLD = MutableLiveData<Int>()
    val getPlayTimeEventLD = MutableLiveData<Void>()
    val showCatalogRightPopLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ViewModel, so
     * run executes on that thread.
     */
    val handler = Handler()
    /**
     * Posted with a one-second delay by getPlaybackClassmateSeatInfo and removed in onCleared so
     * no seat request starts after the ViewModel is cleared.
     */
    val run = Runnable {
        getSelfBoardInfo()
    }
    /**
     * Requests the classmate seat layout and publishes it; null data, server errors and network
     * errors are all ignored, leaving the LiveData unchanged.
     */
    private fun getSelfBoardInfo() {
        PlaybackNetLogic.getPlaybackClassmateSeatInfo(object : PlaybackNetLogic
            .NetWorkCallBack<PlaybackSeatInfo> {
            override fun onSuccess(data: PlaybackSeatInfo?) {
                data?.let {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(playbackClassMateSeatInfo, it)
                }
            }
            override fun onError(message: String?) {
            }
            override fun onNetErr() {
            }
        })
    }

    /**
     * Undoes what startV2 set up: the kick callback leaves both managers it was added to, and any
     * pending seat request is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        if (mTeacherKickCallback != null) {
            LecturerPomeloManager.getInstance().removeKickPomeloCallBack(mTeacherKickCallback)
            TutorPomeloManager.getInstance().removeKickPomeloCallBack(mTeacherKickCallback)

            mTeacherKickCallback = null
        }
        handler?.removeCallbacks(run)

    }

    /**
     * Returns a new five-entry list each call, with 1.0x as the only preselected speed, so callers
     * may change selection flags without affecting later calls.
     */
    fun getSpeeds(): List<PlaybackViewModel.SpeedMode> {
        val speedList = ArrayList<PlaybackViewModel.SpeedMode>(5)
        speedList.add(PlaybackViewModel.SpeedMode(0.8f, false))
        speedList.add(PlaybackViewModel.SpeedMode(1.0f, true))
        speedList.add(PlaybackViewModel.SpeedMode(1.25f, false))
        speedList.add(PlaybackViewModel.SpeedMode(1.5f, false))
        speedList.add(PlaybackViewModel.SpeedMode(2.0f, false))
        return speedList
    }

    /**
     * 视频播放器格式处理
     */
    fun dealDefinitionsLine(playbackAIViewModel: PlaybackAIViewModel, playbackViewModel: PlaybackViewModel) {
        // Each encrypted video model becomes a one-item player list stored under its index, so
        // three models fill keys 0, 1 and 2. Offset is always 0 and duration is the whole-class
        // total in ms. A null element in the list throws at the !! below.
        if (playbackViewModel.mEncryptionVideoModels != null) {
            for ((i, encryptionVideoModel) in playbackViewModel.mEncryptionVideoModels.withIndex()) {
                val playbackPlayerModel = PlaybackPlayerModel()
                playbackPlayerModel.url = encryptionVideoModel!!.url
                playbackPlayerModel.offset = 0
                playbackPlayerModel.duration = playbackAIViewModel.mTotalDuration
                playbackPlayerModel.encIv = encryptionVideoModel.encIv
                playbackPlayerModel.encKey = encryptionVideoModel.encKey
                playbackPlayerModel.mediaId = encryptionVideoModel.videoId
                playbackPlayerModel.resolutionRatio = encryptionVideoModel.resolutionRatio
                playbackAIViewModel.playerMap.put(i, listOf(playbackPlayerModel))
            }

        }
    }

    /**
     * Resets the definition to the first one and builds one line per player map entry; an empty
     * map leaves definitionType and the lines untouched.
     */
    fun initDefinitionsLine(playbackAIViewModel: PlaybackAIViewModel) {
        if (playbackAIViewModel.playerMap.isNotEmpty()) {
            playbackAIViewModel.definitionType = 0
            setInitLineMessage(playbackAIViewModel, playbackAIViewModel.playerMap.size)
        }
    }

    /**
     * Reuses the existing line list when there is one. Line names count from 1 and only the first
     * line is selected, so a size of 2 gives "线路1" (selected) and "线路2".
     */
    private fun setInitLineMessage(viewModel: PlaybackAIViewModel, mapSize: Int) {
        if (viewModel.mRealLines == null) {
            viewModel.mRealLines = ArrayList<PlaybackLineViewModel>()
        } else {
            viewModel.mRealLines.clear()
        }
        for (i in 0 ..< mapSize) {
            val lineViewModel = PlaybackLineViewModel()
            lineViewModel.lineName = "线路" + (i + 1)
            lineViewModel.isSelected = i == 0
            viewModel.mRealLines.add(lineViewModel)
        }
    }

    /**
     * 上报播放器的进度
     *
     * @param progress 进度 s
     */
    fun reportPlayProgress(progress: Int, enter: Boolean) {
        // Negative progress is never reported.
        if (progress < 0) return
        // Without a playback model, only the three record-class live types still report, since
        // their parameters need no videoId.
        if (mPlaybackModel == null && AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.REAL_RECORD_CLASS && AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.RECORD_CLASS_SKU && AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.RECORD_V2_MODE) return
        try {
            val params = JSONObject()
            // The three record-class types send only offset and eventType; every other type also
            // sends stuId and videoId, falling back to empty strings when the user or videoId is
            // missing.
            if (AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.REAL_RECORD_CLASS && AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.RECORD_CLASS_SKU && AppGlobal.getInstance().getmLiveInfo().liveType != LiveType.RECORD_V2_MODE) {
                params.put("stuId", if (AppGlobal.getInstance().getUserInfo() != null) AppGlobal.getInstance().getUserInfo().stuId else "")
                params.put("videoId", if (mPlaybackModel?.videoId != null) mPlaybackModel?.videoId else "")
            }
            params.put("offset", progress)
            // enter true reports the start event and false the end event, both at the same offset.
            params.put("eventType", if (enter) "STUDENT_START_RECORD" else "STUDENT_END_RECORD")
            LogUtil.e("PlayBackVM") {"reportPlayProgress===="+params}
            PlaybackNetLogic.reportPlaybackTime(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 回放埋点
    fun onPlayBack(time: Int, speed: Float) {
        // Integer division truncates to whole minutes, so 125 becomes 2 and anything under 60
        // becomes 0.
        PlaybackTrackLogic.onPlayBack(time / 60, speed)
    }

    fun onPlayBack2(time: Int, speed: Float) {
        // Unlike onPlayBack, the time is passed on unconverted.
        PlaybackLog.reportPlayBack(time, speed)
    }

    /**
     * Only the tutor and lecturer managers are refreshed; the solo tutor manager is not.
     */
    fun reconnectPomelo() {
        TutorPomeloManager.getInstance().refreshPomelo()
        LecturerPomeloManager.getInstance().refreshPomelo()
    }

    /**
     * Builds a PlaybackAIViewModel from mPlaybackModel and then asks for the last play position,
     * passing the built model to PlaybackLastPlayTimeCallBack. Encrypted video resources take the
     * segment path; otherwise the plain videoUrls list is used. A null model makes this do
     * nothing.
     */
    protected fun getLastPlayTime(playback: Boolean) {
        if (mPlaybackModel != null) {
            val playbackAIViewModel = PlaybackAIViewModel()
            playbackAIViewModel.playbackViewModels = ArrayList<PlaybackViewModel>()
            // The Long literal makes the multiplication Long, so seconds become ms without Int
            // overflow: 3600 becomes 3600000. totalDuration below keeps the seconds value.
            playbackAIViewModel.mTotalDuration = mPlaybackModel!!.totalDuration * 1000L
            playbackAIViewModel.layout = mPlaybackModel!!.layout
            playbackAIViewModel.isPlayback = playback
            totalDuration = mPlaybackModel!!.totalDuration

            // Segment lengths are converted from seconds to ms, e.g. 90 becomes 90000; a missing
            // videoExtraInfo or segment gives 0.
            playbackAIViewModel.mLecturerClassBefore = if ((mPlaybackModel!!.videoExtraInfo != null && mPlaybackModel!!.videoExtraInfo.lecturerClassBefore != null)) (mPlaybackModel!!.videoExtraInfo.lecturerClassBefore.duration * 1000).toLong() else 0
            playbackAIViewModel.mClassBeforeDuration = if ((mPlaybackModel!!.videoExtraInfo != null && mPlaybackModel!!.videoExtraInfo.classBefore != null)) (mPlaybackModel!!.videoExtraInfo.classBefore.duration * 1000).toLong() else 0
            playbackAIViewModel.mClassMidDuration = if ((mPlaybackModel!!.videoExtraInfo != null && mPlaybackModel!!.videoExtraInfo.classMid != null)) (mPlaybackModel!!.videoExtraInfo.classMid.duration * 1000).toLong() else 0
            playbackAIViewModel.mClassAfterDuration = if ((mPlaybackModel!!.videoExtraInfo != null && mPlaybackModel!!.videoExtraInfo.classAfter != null)) (mPlaybackModel!!.videoExtraInfo.classAfter.duration * 1000).toLong() else 0
            if (mPlaybackModel!!.videoResource != null) {
                val playbackViewModel = PlaybackViewModel()
                playbackViewModel.mTotalDuration = playbackAIViewModel.mTotalDuration
                playbackViewModel.mVideoResource = mPlaybackModel!!.videoResource
                // handleVideoUrls is called again below for AllClassVideoModels; each call swaps
                // in a new urlList, so the two results are separate lists with the same content.
                playbackViewModel.mEncryptionVideoModels = this.handleVideoUrls(mPlaybackModel!!.videoResource, mPlaybackModel!!.videoId)
                playbackAIViewModel.definitionType = 0
                // Fills playerMap from the encrypted models, then builds one line per entry; the
                // segment logic below replaces those lines.
                dealDefinitionsLine(playbackAIViewModel, playbackViewModel)
                initDefinitionsLine(playbackAIViewModel)
                playbackAIViewModel.playbackViewModels.add(playbackViewModel)
                playbackAIViewModel.mVideoResource = mPlaybackModel!!.videoResource
                playbackAIViewModel.AllClassVideoModels = this.handleVideoUrls(mPlaybackModel!!.videoResource, mPlaybackModel!!.videoId)

                //以下是视频分段处理
                for (encryptionVideoModel in playbackAIViewModel.AllClassVideoModels.filterNotNull()) {
                    when (encryptionVideoModel.classStatus) {
                        "classBefore" -> playbackAIViewModel.mClassBeforeVideoModels.add(encryptionVideoModel)
                        "classMid" -> playbackAIViewModel.mClassMidVideoModels.add(encryptionVideoModel)
                        "classAfter" -> playbackAIViewModel.mClassAfterVideoModels.add(encryptionVideoModel)
                        else -> {}
                    }
                }
                // Must follow the split above, since each segment's lists also read the first
                // video of the other two segments.
                setInitEncryptionVideoModels(playbackAIViewModel, playbackAIViewModel.mClassBeforeVideoModels.size, "classBefore")
                setInitEncryptionVideoModels(playbackAIViewModel, playbackAIViewModel.mClassMidVideoModels.size, "classMid")
                setInitEncryptionVideoModels(playbackAIViewModel, playbackAIViewModel.mClassAfterVideoModels.size, "classAfter")
                //按前段、中段、后段顺序取第一个非空的列表
                playbackAIViewModel.mEncryptionVideoModels = playbackAIViewModel.mBeforeEncryptionVideoModelLists.takeUnless { it.isEmpty() || it[0] == null } ?: playbackAIViewModel.mMidEncryptionVideoModelLists.takeUnless { it.isEmpty() || it[0] == null } ?: playbackAIViewModel.mAfterEncryptionVideoModelLists.takeUnless { it.isEmpty() } ?: emptyList()
                PlaybackNetLogic.log(TAG, "mEncryptionVideoModels:onSuccess", "mEncryptionVideoModels: ${playbackAIViewModel.mEncryptionVideoModels}")

                // Builds line lists per segment the same way the playlists were built, so line i
                // matches playlist i of the same segment.
                setInitLineMessage(playbackAIViewModel, playbackAIViewModel.mClassBeforeVideoModels.size, "classBefore")
                setInitLineMessage(playbackAIViewModel, playbackAIViewModel.mClassMidVideoModels.size, "classMid")
                setInitLineMessage(playbackAIViewModel, playbackAIViewModel.mClassAfterVideoModels.size, "classAfter")
                // Empties the lines built by initDefinitionsLine before the reference is replaced
                // with the segment lines chosen below.
                playbackAIViewModel.mRealLines = playbackAIViewModel.mRealLines ?: ArrayList<PlaybackLineViewModel?>()
                playbackAIViewModel.mRealLines.clear()
                //这里也是过滤
                playbackAIViewModel.mRealLines = playbackAIViewModel.mClassBeforeRealLines.takeUnless { it.isEmpty() || it[0] == null } ?: playbackAIViewModel.mClassMidRealLines.takeUnless { it.isEmpty() || it[0] == null } ?: playbackAIViewModel.mClassAfterRealLines.takeUnless { it.isEmpty() } ?: emptyList()
                PlaybackNetLogic.log(TAG, "mRealLines:onSuccess", "mRealLines: ${playbackAIViewModel.mRealLines}")
            } else {
                // Without encrypted resources, each plain URL becomes its own one-item list in
                // playerDefaultMap with offset 0 and the full duration, and gets one line.
                for ((i, videoUrl) in mPlaybackModel!!.videoUrls.withIndex()) {
                    val playbackPlayerModel = PlaybackPlayerModel()
                    playbackPlayerModel.url = videoUrl
                    playbackPlayerModel.offset = 0
                    playbackPlayerModel.duration = playbackAIViewModel.mTotalDuration
                    playbackAIViewModel.playerDefaultMap.put(i, listOf(playbackPlayerModel))
                }
                setInitLineMessage(playbackAIViewModel, mPlaybackModel!!.videoUrls.size)
            }

            // Starts from 0 so the callback can overwrite it with the fetched position; an absent
            // user sends an empty stuId.
            playbackAIViewModel.mLastPlayTime = 0L
            PlaybackNetLogic.getLastPlayTime(
                if (AppGlobal.getInstance().getUserInfo() == null) "" else "${AppGlobal.getInstance().getUserInfo().stuId}",
                "${mPlaybackModel!!.videoId}",
                PlaybackLastPlayTimeCallBack(playbackAIViewModel, this)
            )
        }
    }

    /**
     * 按分段生成线路，每条线路带上其余分段的首个视频地址
     */
    private fun setInitLineMessage(
        viewModel: PlaybackAIViewModel,
        mapSize: Int,
        classStatus: String
    ) {
        if (classStatus == "classBefore") {
            // The safe-call clear is skipped while the list is null; the next line then creates
            // it, so a repeat call rebuilds instead of appending.
            viewModel.mClassBeforeRealLines?.clear()
            viewModel.mClassBeforeRealLines = viewModel.mClassBeforeRealLines ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val lineViewModel = PlaybackLineViewModel()
                lineViewModel.lineName = "线路" + (i + 1)
                lineViewModel.isSelected = i == 0
                // Unlike the other segments' URLs, this one is added without a null check, so a
                // null URL here is added as it is.
                lineViewModel.lineUrl.add(viewModel.mClassBeforeVideoModels[i].url)
                // 加入中段
                if (viewModel.mClassMidVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassMidVideoModels[0].url!!)
                }
                // 加入后段
                if (viewModel.mClassAfterVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassAfterVideoModels[0].url!!)
                }

                viewModel.mClassBeforeRealLines.add(lineViewModel)
            }
        }
        // Middle lines start with the first before URL, if any, then the i-th middle URL, then the
        // first after URL, if any.
        if (classStatus == "classMid") {
            viewModel.mClassMidRealLines?.clear()
            viewModel.mClassMidRealLines = viewModel.mClassMidRealLines ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val lineViewModel = PlaybackLineViewModel()
                lineViewModel.lineName = "线路" + (i + 1)
                lineViewModel.isSelected = i == 0
                // 加入前段
                if (viewModel.mClassBeforeVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassBeforeVideoModels[0].url!!)
                }
                lineViewModel.lineUrl.add(viewModel.mClassMidVideoModels[i].url)
                // 加入后段
                if (viewModel.mClassAfterVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassAfterVideoModels[0].url!!)
                }

                viewModel.mClassMidRealLines.add(lineViewModel)
            }
        }
        // After lines hold the first before and middle URLs, when present, followed by the i-th
        // after URL last.
        if (classStatus == "classAfter") {
            viewModel.mClassAfterRealLines?.clear()
            viewModel.mClassAfterRealLines = viewModel.mClassAfterRealLines ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val lineViewModel = PlaybackLineViewModel()
                lineViewModel.lineName = "线路" + (i + 1)
                lineViewModel.isSelected = i == 0

                // 加入前段
                if (viewModel.mClassBeforeVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassBeforeVideoModels[0].url!!)
                }
                if (viewModel.mClassMidVideoModels.getOrNull(0)?.url != null) {
                    lineViewModel.lineUrl.add(viewModel.mClassMidVideoModels[0].url!!)
                }
                lineViewModel.lineUrl.add(viewModel.mClassAfterVideoModels[i].url)
                viewModel.mClassAfterRealLines.add(lineViewModel)
            }
        }
    }
    /**
     * 按分段生成播放列表，每个列表带上其余分段的首个视频
     */
    private fun setInitEncryptionVideoModels(
        viewModel: PlaybackAIViewModel,
        mapSize: Int,
        classStatus: String
    ) {
        // Clears any earlier lists, or creates the container when null, so only the current split
        // is kept.
        if (classStatus == "classBefore") {
            viewModel.mBeforeEncryptionVideoModelLists?.clear()
            viewModel.mBeforeEncryptionVideoModelLists = viewModel.mBeforeEncryptionVideoModelLists ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val playbackPlayerModels = ArrayList<PlaybackPlayerModel>()
                playbackPlayerModels.add(viewModel.mClassBeforeVideoModels[i])
                viewModel.mClassMidVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                viewModel.mClassAfterVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                viewModel.mBeforeEncryptionVideoModelLists.add(playbackPlayerModels)
            }
        }
        // The before video comes first and the i-th middle video second, which keeps playback
        // order within each list.
        if (classStatus == "classMid") {
            viewModel.mMidEncryptionVideoModelLists?.clear()
            viewModel.mMidEncryptionVideoModelLists = viewModel.mMidEncryptionVideoModelLists ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val playbackPlayerModels = ArrayList<PlaybackPlayerModel>()
                viewModel.mClassBeforeVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                playbackPlayerModels.add(viewModel.mClassMidVideoModels[i])
                viewModel.mClassAfterVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                viewModel.mMidEncryptionVideoModelLists.add(playbackPlayerModels)
            }
        }
        // The i-th after video is always last, following whichever first before and middle videos
        // exist.
        if (classStatus == "classAfter") {
            viewModel.mAfterEncryptionVideoModelLists?.clear()
            viewModel.mAfterEncryptionVideoModelLists = viewModel.mAfterEncryptionVideoModelLists ?: ArrayList()
            for (i in 0 ..< mapSize) {
                val playbackPlayerModels = ArrayList<PlaybackPlayerModel>()
                viewModel.mClassBeforeVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                viewModel.mClassMidVideoModels.firstOrNull()?.let {
                    playbackPlayerModels.add(it)
                }
                playbackPlayerModels.add(viewModel.mClassAfterVideoModels[i])
                viewModel.mAfterEncryptionVideoModelLists.add(playbackPlayerModels)
            }
        }
    }

    /**
     * With isCurrentInteract false, currentActId is only reset to "-1" and nothing is published.
     * With true, an actId equal to the current one returns at once, so an interaction already
     * shown is not shown again; otherwise the interaction is published and its actId stored. A
     * null actInfo returns before any of this.
     */
    fun startInteractPlayBack(model: PlayBackInteractionTimesModel, isCurrentInteract: Boolean, isUser: Boolean) {
        if (model.actInfo == null) return
        val type = InteractEventType.getInteractType(model.actInfo.actType)
        currentActId = if (isCurrentInteract) {
            //判断是否弹过
            if (currentActId == model.actId) return
            processInteractPlayBack(model, type, isUser)
            //表示当前正在弹出互动
            model.actId
        } else {
            "-1"
        }
    }

    /**
     * Clears currentActId only when this interaction is the current one, so ending a different one
     * leaves the current one marked. The published wrapper has isUser false and isSeekToProgress
     * true.
     */
    fun finishInteractPlayBack(model: PlayBackInteractionTimesModel) {
        val type = InteractEventType.getInteractType(model.actInfo.actType)
        if (currentActId == model.actId) {
            currentActId = "-1"
        }
        LiveDataManager.getInstance().setLiveDataValueInMainThread(finishInteractPlayBackLD, InteractionTimesWrapper(model, type, false))
    }

    /**
     * Unlike the finish methods, this keeps currentActId; the two-argument wrapper defaults to
     * isSeekToProgress true and isUser false.
     */
    fun stopInteractPlayBack(model: PlayBackInteractionTimesModel) {
        val type = InteractEventType.getInteractType(model.actInfo.actType)
        LiveDataManager.getInstance().setLiveDataValueInMainThread(stopInteractPlayBackLD, InteractionTimesWrapper(model, type))
    }

    /**
     * Same as finishInteractPlayBack, but the wrapper is marked as user-triggered and carries the
     * caller's seek flag.
     */
    fun finishInteractPlayBackFromSkip(
        model: PlayBackInteractionTimesModel,
        isSeekToProgress: Boolean,
    ) {
        val type = InteractEventType.getInteractType(model.actInfo.actType)
        if (currentActId == model.actId) {
            currentActId = "-1"
        }
        LiveDataManager.getInstance().setLiveDataValueInMainThread(finishInteractPlayBackLD, InteractionTimesWrapper(model, type, true, isSeekToProgress))
    }

    /**
     * Uses the three-argument wrapper, so isSeekToProgress is always true here.
     */
    private fun processInteractPlayBack(model: PlayBackInteractionTimesModel, type: InteractEventType, isUser: Boolean) {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(interactPlayBackLD, InteractionTimesWrapper(model, type, isUser))
    }

    /**
     * Receives the dataSource passed to startV2 and runs before anything else that startV2 does.
     */
    abstract fun initResources(dataSource: String?)
    //v2架构初始化
    fun startV2(dataSource: String?) {
        initResources(dataSource)
        initProgressAndCatalogData()
        // 陪学 初始化
        if (AppGlobal.getInstance().getCompanylearn()) {
            initAccompany()
        }
        // 首次需申请自己的座位号
        getPlaybackClassmateSeatInfo()
        // The null check keeps repeated startV2 calls from registering a second callback.
        if (mTeacherKickCallback == null) {
            // On a kick, the UI is notified and all three managers are dismissed, including the
            // solo tutor manager that was never registered.
            mTeacherKickCallback = ITeacherPomeloManagerKickCallback {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(showPomeloKickLD, "")
                TutorPomeloManager.getInstance().dismissPomelo()
                LecturerPomeloManager.getInstance().dismissPomelo()
                TutorSoloPomeloManager.getInstance().dismissPomelo()
            }
            LecturerPomeloManager.getInstance().addKickPomeloCallback(mTeacherKickCallback)
            TutorPomeloManager.getInstance().addKickPomeloCallback(mTeacherKickCallback)
        }
    }

    /**
     * firstRequest is false only when addMarkItem reloads the catalog, which keeps the catalog
     * panel from opening again on that reload.
     */
    private fun initProgressAndCatalogData(firstRequest: Boolean = true) {
        PlaybackNetLogic.getCatalogData(object : PlaybackNetLogic.NetWorkCallBack<PlaybackCoursewareBean> {
            override fun onSuccess(responseData: PlaybackCoursewareBean?) {
                responseData?.let { data ->
                    PlaybackNetLogic.log(TAG, "getCatalogData", Gson().toJson(data))
                    // Overwrites the duration from getLastPlayTime with the catalog's value.
                    totalDuration = data.totalDuration // 视频时长
                    // Bundles without catalog items are skipped; the rest are processed in place,
                    // so the published catalog already holds the changes.
                    data.coursewareBundleData.filter { bundle ->
                        !bundle.catalogItems.isNullOrEmpty()
                    }.forEach { bundle ->
                        bundle.catalogItems?.forEach { catalogItem ->
                            try {
                                // Copies the item status into the body so the bodyStr serialized
                                // below carries it.
                                catalogItem.body.status = catalogItem.status

                                // Group-class action times are scaled by 1000, e.g. 5 becomes
                                // 5000; a zero or missing actTime is left as it is.
                                if (AppGlobal.getInstance().getmLiveInfo().liveType == LiveType.GROUP_CLASS) {
                                    //大班课动画 客户端*1000
                                    if ((catalogItem.body.actInfo?.actTime ?: 0) > 0) {
                                        catalogItem.body.actInfo?.let { it.actTime = it.actTime * 1000 }
                                    }
                                }
                                // Serialized with nulls kept, so every body field appears in
                                // bodyStr.
                                catalogItem.bodyStr = GsonUtils.toJsonWithSerializeNulls(catalogItem.body)

                                // A record interaction has its bodyStr replaced by a converted
                                // interaction-times model. offsetTime 30 gives fromOffset 30000;
                                // with pause 0 and duration 15000, toOffset is 45000 and the model
                                // gets start 30 and stop 45. With pause 1, toOffset equals
                                // fromOffset, so start and stop are both 30.
                                if (catalogItem.type == "recordInteraction") {
                                    GsonUtils.parseJsonWithGson(catalogItem.bodyStr, AIRecordModel.Attach::class.java)
                                        ?.apply {
                                            fromOffset = catalogItem.offsetTime * 1000L
                                            toOffset = if (pause == 1) {
                                                fromOffset // 暂停时间点互动 起始时间点转换为互动的结束时间点
                                            } else {
                                                fromOffset + duration // 从 fromOffset 偏移 duration 时长位置是结束时间点
                                            }
                                            catalogItem.bodyStr = GsonUtils.toJsonWithSerializeNulls(transformInteractionTime(this, 0))
                                        }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                PlaybackNetLogic.log(TAG, "getCatalogData", "数据处理异常===>${e.message}")
                            }
                        }
                    }
                    // Publishes the master catalog before the deep copy below is taken, so both
                    // come from the same processed data.
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(rightCatalogLiveData, data)

                    // 处理回顾资源
                    handleReviewResource(deepCopy(data, PlaybackCoursewareBean::class.java))
                    //是否自动展开目录 初次自动展开 局部不展开
                    if (firstRequest && AppGlobal.getInstance().isAutoExpandCatalog()) {
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(showCatalogRightPopLD, true)
                    }

                }
            }

            // Errors are only logged and network failures are ignored, so the catalog LiveData
            // keeps its earlier value.
            override fun onError(message: String?) {
                PlaybackNetLogic.log(TAG, "getCatalogData", message ?: "解析异常")
            }

            override fun onNetErr() {
            }

        })
    }

    /**
     * Offsets are shifted by offsetTime and then reduced from ms to whole seconds by truncation,
     * so 30500 with offset 0 gives 30. finishOffset starts equal to stopOffset.
     */
    protected fun transformInteractionTime(attache: AIRecordModel.Attach, offsetTime: Long): PlayBackInteractionTimesModel {
        val interactionTimesModel = PlayBackInteractionTimesModel()
        interactionTimesModel.actId = attache.actId
        interactionTimesModel.pause = attache.pause
        interactionTimesModel.unlimited = attache.unlimited
        interactionTimesModel.startOffset = ((attache.fromOffset + offsetTime) / 1000).toInt()
        interactionTimesModel.stopOffset = ((attache.toOffset + offsetTime) / 1000).toInt()
        interactionTimesModel.finishOffset = interactionTimesModel.stopOffset
        val actInfo = PlayBackInteractionTimesModel.ActInfo()
        actInfo.actId = attache.actId
        actInfo.actTempId = attache.templateId
        actInfo.version = attache.version
        // Action time is scaled by 1000, e.g. 8 becomes 8000.
        actInfo.actTime = attache.actTime * 1000
        actInfo.actType = attache.interactType
        actInfo.queIds = attache.queIds
        actInfo.ext = attache.ext
        interactionTimesModel.actInfo = actInfo

        interactionTimesModel.status = attache.status
        return interactionTimesModel
    }

    /**
     * 删除标记
     * @param catalogItem CatalogItem
     */
    fun deleteMarkItem(catalogItem: CatalogItem,isDeleteTag:Boolean = false){
        if (isDeleteTag){
            try {
                val markBean = GsonUtils.parseJsonWithGson(catalogItem.bodyStr,MarkListBean.StudentLearningMarkDTOSBean::class.java)
                LearningMarkNetLogic.deleteMarkItem(object : LearningMarkNetLogic.LearningMarkCallBack<Int?> {
                    override fun onSuccess(responseData: Int?) {
                        deleteLocalMarkItem(catalogItem)
                    }
                    override fun onError(message: String?) {
                        PlaybackNetLogic.log(TAG, "deleteMarkItem", "删除出错：${message}")
                    }
                },markBean.id)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            deleteLocalMarkItem(catalogItem)
        }

    }

    /**
     * 删除本地标记
     * @param catalogItem CatalogItem
     */
    fun deleteLocalMarkItem(catalogItem: CatalogItem) {
        rightCatalogLiveData.value?.run {
            coursewareBundleData.forEach { data ->
                data.catalogItems?.run {
                    firstOrNull { item -> item.type == "mark" && catalogItem.offsetTime == item.offsetTime }?.let {
                        data.catalogItems?.remove(it)
                        Toasty.showToast(OnlineApplication.APPLICATION, "已删除该标记")
                    }
                }
            }
            PlaybackNetLogic.log(TAG, "deleteLocalMarkItem", Gson().toJson(this))
            handleReviewResource(deepCopy(this, PlaybackCoursewareBean::class.java))
        }
    }

    /**
     * Inserts a new mark into the first bundle whose start and stop offsets include markTime, ends
     * included, keeping offsetTime ascending. For offsets [10, 20, 40] and markTime 30, it goes
     * between 20 and 40; 5 goes first, 50 goes last. A mark equal to an existing non-first offset,
     * such as 20, goes before that item. A null bean or id does nothing.
     */
    fun addMarkItem(markBean: MarkListBean.StudentLearningMarkDTOSBean?) {
        markBean?.apply {
            if (id == null) return@apply
            // 1.找到起始时间和结束时间的数组对象范围
            val catalogData = rightCatalogLiveData.value
            val markTime = this.markTime
            val catalogList = catalogData?.coursewareBundleData
            // added stays null when no catalog is loaded, no bundle covers markTime, or that
            // bundle has null catalogItems.
            val added = catalogList?.firstOrNull { it.startOffset <= markTime && it.stopOffset >= markTime }
                ?.catalogItems?.apply {
                    // 2. 构建新标记对象
                    val bodyStr = GsonUtils.toJsonWithSerializeNulls(markBean)
                    val bodyBean = markToAllBody(markBean)
                    // markTime is converted to Int for the catalog item; bodyStr keeps the full
                    // serialized bean.
                    val markItem = CatalogItem(bodyStr, bodyBean, markTime.toInt(), "mark", "", 0, "")
                    // 3. 找插入位置
                    var inserted = false
                    // An empty bundle, or a mark earlier than the first item, goes at the front.
                    if (size == 0 || (get(0).offsetTime > markTime)) {
                        add(0, markItem)
                        inserted = true
                    } else {
                        // Scans adjacent pairs, so with fewer than two items the loop does not run
                        // and the mark is appended.
                        for (i in 0..<size - 1) {
                            val current = get(i).offsetTime
                            val next = get(i + 1).offsetTime

                            if (current <= markTime && next >= markTime) {
                                add(i + 1, markItem) // 插入在中间
                                inserted = true
                                break
                            }
                        }
                        // 如果都没命中，则放到末尾
                        if (!inserted) {
                            add(markItem)
                        }
                    }
                    PlaybackNetLogic.log(TAG, "addMarkItem", Gson().toJson(catalogData))
                    handleReviewResource(deepCopy(catalogData, PlaybackCoursewareBean::class.java))
                }
            // Instead of dropping the mark, the whole catalog is requested again without reopening
            // the catalog panel.
            if (added == null) {
                //如果没有添加成功 重新请求catalogList
                initProgressAndCatalogData(false)
            }
        }
    }

    /**
     * Copies the mark fields one by one into a catalog body; coursewarePage is the only field
     * converted, into a string.
     */
    private fun markToAllBody(markBean: MarkListBean.StudentLearningMarkDTOSBean): AllBodyTypeBean {
        val allBodyTypeBean = AllBodyTypeBean()
        allBodyTypeBean.numId = markBean.numId
        allBodyTypeBean.id = markBean.id
        allBodyTypeBean.paperId = markBean.paperId
        allBodyTypeBean.paperPage = markBean.paperPage
        allBodyTypeBean.coursewareId = markBean.coursewareId
        allBodyTypeBean.coursewarePage = markBean.coursewarePage.toString()
        allBodyTypeBean.markType = markBean.markType
        allBodyTypeBean.markTypeName = markBean.markTypeName
        allBodyTypeBean.markTime = markBean.markTime
        allBodyTypeBean.markRealTime = markBean.markRealTime
        allBodyTypeBean.calculatedMarkTime = markBean.calculatedMarkTime
        allBodyTypeBean.calculatedMarkRealTime = markBean.calculatedMarkRealTime
        allBodyTypeBean.coursewareScreenshotUrl = markBean.coursewareScreenshotUrl
        allBodyTypeBean.classStatus = markBean.classStatus
        return allBodyTypeBean
    }

    /**
     * Serializes with nulls kept and parses back into clazz, so the result does not share objects
     * with originData.
     */
    private fun <T> deepCopy(originData: Any?, clazz: Class<T>): T {
        return GsonUtils.parseJsonWithGson(
            GsonUtils.toJsonWithSerializeNulls(originData), clazz
        )
    }

    /**
    * 更新互动状态
    **/
    fun updateInteractAnswerState(stateMap: Map<*, *>?) {
        stateMap?.forEach { (interactItemId, answerStatus) ->
            val interactId = interactItemId?.toString() ?: ""
            val status = answerStatus?.toString() ?: ""
            LogUtil.d(TAG) { "收到互动做答状态改变，互动id $interactId, 做答状态 $status" }
            val transformData = rightCatalogLiveData.value ?: return@forEach
            transformData.coursewareBundleData.forEach {
                it.catalogItems?.forEach {
                    if ((it.type == "vodInteraction" || it.type == "recordInteraction") && it.body.actId == interactId) {
                        it.status = status
                        it.body.status = status
                        // Only the status key of the stored JSON is rewritten; other fields keep
                        // their serialized values.
                        it.bodyStr = JSONObject(it.bodyStr).put("status", status).toString()
                        PlaybackNetLogic.log(TAG, "updateInteractAnswerState", "actId = $interactId and answerStatus = $status")
                    }
                }
            }
            handleReviewResource(deepCopy(transformData, PlaybackCoursewareBean::class.java))
        }

    }

    /**
     * Each call queues another delayed run; removeCallbacks in onCleared removes all pending
     * copies.
     */
    fun getPlaybackClassmateSeatInfo() {
        handler.postDelayed(run, 1000)
    }

    /**
     * 初始化陪学
     */
    private fun initAccompany() {
        val params: MutableMap<String, Any> = HashMap()
        params["accompanyId"] = (if (AppGlobal.getInstance().accompanyInfoBean != null) AppGlobal.getInstance().accompanyInfoBean.accompanyId else "")
        // Real record classes use the global curriculumId; every other live type uses the class
        // stdClassId.
        val curriculumId =
            if (AppGlobal.getInstance().getmLiveInfo().liveType == LiveType.REAL_RECORD_CLASS) AppGlobal.getInstance().curriculumId
            else AppGlobal.getInstance().getmClassInfo().stdClassId
        val accompanyInfoBean = AppGlobal.getInstance().accompanyInfoBean
        if (accompanyInfoBean != null) {
            params["learningInfo"] = LearningInfoBean(
                accompanyInfoBean.className,
                accompanyInfoBean.learningContent,
                accompanyInfoBean.videoType,
                AppGlobal.getInstance().getmLiveInfo().liveId,
                curriculumId,
                AppGlobal.getInstance().getmClassInfo().stdClassId
            )
        }
        AnyNetWorkManager.getInstance().api.uploadAccompanyInfo(params).enqueue(InitAccompanyCallback())

        val accompanyReportBean = AccompanyReportBean()
        accompanyReportBean.type = "accompany"
        accompanyReportBean.accompanyId = (if (AppGlobal.getInstance().accompanyInfoBean != null) AppGlobal.getInstance().accompanyInfoBean.accompanyId else "")
        val json = GsonUtils.toJsonWithSerializeNulls(accompanyReportBean)
        LiveDataBus.get().with("nim_student_to_teacher_info").postValue(json)

        PlaybackNetLogic.initAccompany(object : PlaybackNetLogic.NetWorkCallBack<AccompanyInfo> {
            override fun onSuccess(data: AccompanyInfo?) {
                PlaybackNetLogic.log(TAG, "initAccompany:onSuccess", Gson().toJson(data))
                data?.let {
                    LiveDataBus.get().with("rtc_playback_init_success").postValue(true)

                    if (it.imInfo != null) {
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(imStudent, it.imInfo)
                    }
                    getAccompanyTeacherActionStatus()
                }
            }

            override fun onError(message: String?) {
                PlaybackNetLogic.log(TAG, "initAccompany:onError", message)
            }

            override fun onNetErr() {
            }
        })
    }

    /**
     * 获取陪学老师动作
     */

    private fun getAccompanyTeacherActionStatus() {
        PlaybackNetLogic.getAccompanyTeacherActionStatus(AccompanyTeacherActionStatusCallback())
    }

    /**
     * For each resource, variants are added in a fixed order: 1080p m3u8, 1080p mp4, 720p m3u8,
     * 720p mp4. A resource with all four gives its 1080p entries before its 720p ones, and the
     * next resource follows. Empty input returns an empty list.
     */
    protected fun handleVideoUrls(videoResources: List<VideoAllResourceModel.VideoResource>, videoId: String): List<PlaybackPlayerModel> {
        urlList = ArrayList<PlaybackPlayerModel>()
        if (videoResources.isNotEmpty()) {
                for (videoResource in videoResources) {
                    if (videoResource.m3u8 != null) {
                        getPlaybackPlayerModels(videoResource.m3u8, "1080p", videoId, videoResource.classStatus)
                    }
                    if (videoResource.mp4 != null) {
                        getPlaybackPlayerModels(videoResource.mp4, "1080p", videoId, videoResource.classStatus)
                    }
                    if (videoResource.m3u8 != null) {
                        getPlaybackPlayerModels(videoResource.m3u8, "720p", videoId, videoResource.classStatus)
                    }
                    if (videoResource.mp4 != null) {
                        getPlaybackPlayerModels(videoResource.mp4, "720p", videoId, videoResource.classStatus)
                    }
                }
        }
        return urlList
    }

    /**
     * Only variants whose resolutionRatio exactly equals definition are used, and each of their
     * encUrls becomes one player model. Segment duration comes from videoExtraInfo in ms, e.g. 600
     * becomes 600000. Other statuses, or a null playback model, leave duration at its default.
     */
    private fun getPlaybackPlayerModels(urlModel: List<VideoAllResourceModel.VideoResourceModel>?, definition: String, videoId: String?, classStatus: String?) {
        if (urlModel != null && urlModel.isNotEmpty()) {
            for (videoResourceModel in urlModel) {
                if (videoResourceModel != null && TextUtils.equals(videoResourceModel.resolutionRatio, definition)) {
                    for (url in videoResourceModel.encUrl) {
                        val playbackPlayerModel = PlaybackPlayerModel()
                        playbackPlayerModel.url = url
                        playbackPlayerModel.videoId = videoId
                        playbackPlayerModel.classStatus = classStatus
                        playbackPlayerModel.encIv = videoResourceModel.encIv
                        playbackPlayerModel.encKey = videoResourceModel.encKey
                        playbackPlayerModel.resolutionRatio = videoResourceModel.resolutionRatio
                        if (mPlaybackModel != null) {
                            if (classStatus == "classBefore") {
                                mPlaybackModel!!.videoExtraInfo?.classBefore?.let { playbackPlayerModel.duration = (it.duration * 1000) }
                            }
                            if (classStatus == "classMid") {
                                mPlaybackModel!!.videoExtraInfo?.classMid?.let { playbackPlayerModel.duration = (it.duration * 1000) }
                            }
                            if (classStatus == "classAfter") {
                                mPlaybackModel!!.videoExtraInfo?.classAfter?.let { playbackPlayerModel.duration = (it.duration * 1000) }
                            }
                        }
                        urlList.add(playbackPlayerModel)
                    }
                }
            }
        }
    }

    //处理互动和目录
    private fun handleReviewResource(playbackCoursewareBean: PlaybackCoursewareBean?) {
        // 处理互动
        PlaybackCoursewareUtil.extractInteractionItems(playbackCoursewareBean).apply {
            handleInteraction(this)
        }
        //处理目录
        PlaybackCoursewareUtil.extractCatalogInfos(playbackCoursewareBean).apply {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(successCatalogInfoLD, this)
        }
        playbackCoursewareBean?.run {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(successCatalogInfoShowLD, isSystemGeneration)
        }
        //按时间排序的全部条目
        PlaybackCoursewareUtil.extractAllItemsSortedByOffsetTime(playbackCoursewareBean).apply {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(successCatalogItemLD, this)
        }
    }


    /**
     * Each interaction bodyStr, already converted during catalog loading for record interactions,
     * is parsed as a times model. The same list instance is stored in both static fields and
     * posted, so a change through one is seen through the others.
     */
    fun handleInteraction(interactionItems: List<PlaybackCoursewareUtil.InteractionItem>) {
        val interactionTimesModelList = interactionItems.map { catalogItem ->
            GsonUtils.parseJsonWithGson(
                catalogItem.catalogItem.bodyStr,
                PlayBackInteractionTimesModel::class.java
            )
        }.toMutableList()
        PlayBackVideoTimeConvertUtil.playBackInteractionTimesModelList = interactionTimesModelList
        LiveDataManager.getInstance().setLiveDataValueInMainThread(successInteractionTimesLD, interactionTimesModelList)
        PlayBackVideoTimeConvertUtil.convertedPlayBackInteractionTimesModelList = interactionTimesModelList

    }

    /**
     * The two-argument form keeps isSeekToProgress true and isUser false; the other constructors
     * start from these values and then override them.
     */
    class InteractionTimesWrapper(var model: PlayBackInteractionTimesModel, var interactType: InteractEventType) {
        var isSeekToProgress = true // 是否是seek操作
        var isUser = false  //是否是用户手动点击

        constructor(model: PlayBackInteractionTimesModel, interactType: InteractEventType, isUser: Boolean) : this(model, interactType) {
            this.isSeekToProgress = true
            this.isUser = isUser
        }

        /**
         * The explicit seek flag passed in overrides the true set just above it.
         */
        constructor(model: PlayBackInteractionTimesModel, interactType: InteractEventType, isUser: Boolean, isSeekToProgress: Boolean) : this(model, interactType) {
            this.isSeekToProgress = true
            this.isUser = isUser
            this.isSeekToProgress = isSeekToProgress
        }
    }

    companion object {
        /**
         * Tag used in this class's log calls.
         */
        const val TAG = "PlayBackVM"

    }

}
