/*
 * Runs the loading screen for a small-teacher exercise. The constructor mounts a download fragment
 * into the container, and when that fragment reports it is ready, initRequest picks a stage from
 * the intent model's question type. Most types first fetch the cloud config, then fetch the
 * resource list, then download it. The video type only fetches the config while a two-second timer
 * fills the progress bar. Any failure stores its stage in mRequestPosition and shows the
 * fragment's failure page, whose retry calls executeDownloadProcedure again with that stage;
 * release tears down the fragment, the timer and the shared downloader.
 */
package com.garrora.saas.smallteacher.utils

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.garrora.saas.base.api.ClassRoomOnlineAPI
import com.garrora.saas.base.api.ClassRoomOnlineNetManager
import com.garrora.saas.base.bean.ClassAfterGameType
import com.garrora.saas.base.bean.ServerConfig
import com.garrora.saas.base.load.DownloadListener
import com.garrora.saas.base.load.ResourcesDownloader
import com.garrora.saas.base.load.fetcher.DownloadResourcesFetcher
import com.garrora.saas.base.utils.GsonUtils
import com.garrora.saas.base.utils.ServerConfigManager
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.saas.smallteacher.bean.SmallTeacherIntentModel
import com.garrora.saas.smallteacher.fragment.SmallTeacherDownloadFragment
import com.garrora.saas.smallteacher.log.SmallTeacherLog
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.app.net.NetHelper

/**
 * Description : 下载流程的管理类
 */
class SmallTeacherDownloadManager(
    private val container: ViewGroup,
    private var onDownloadStatus: IOnDownloadStatus?,
    private val mExerciseIntentModel: SmallTeacherIntentModel?
) {

    companion object {
        private const val TAG = "SmallTeacherDownloadManager"
        /**
         * onTick divides this by 100, so each percent of progress is 20 ms.
         */
        private const val millisFuture = 2000 // 倒计时总时间
    }


    private var manager: FragmentManager? = null
    private var downloadFragment: SmallTeacherDownloadFragment? = null

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Stages: 1 is config then resources, 2 is the resource list then download, 3 retries the
     * shared downloader, 4 is timer plus config. The default 0 matches no branch.
     */
    private var mRequestPosition: Int = 0    //当前请求阶段，失败后重试时使用


    init {
        init()
    }

    private fun init() {
        // The cast throws if the container's context is not a FragmentActivity.
        manager = (container.context as FragmentActivity).supportFragmentManager
        downloadFragment = SmallTeacherDownloadFragment()
        manager!!.beginTransaction()
            .add(container.id, downloadFragment!!)
            .commitAllowingStateLoss()
        // A commit is scheduled rather than run at once, so setting the listener after the
        // transaction still comes before the fragment can call back.
        downloadFragment!!.setOnDownloadStatus(object : SmallTeacherDownloadFragment.IDownloadFragmentListener {
            override fun onInitComplete() {
                initRequest()
            }

            override fun refreshRequest() {
                executeDownloadProcedure(mRequestPosition)
            }
        })
    }

    public fun executeDownloadProcedure(requestPosition: Int) {
        // Stored first, so a retry from the failure page repeats this stage.
        mRequestPosition = requestPosition
        when (mRequestPosition) {
            1 -> requestCloudData(1)
            2 -> downloadSources()
            // Resumes the downloader's existing work without fetching the list or setting the
            // listener again.
            3 -> ResourcesDownloader.getInstance().retryDownload()
            4 -> {
                // The timer is built only once, so a second stage-4 run does not animate progress
                // again.
                testTimer()
                requestCloudData(4)
            }
        }
    }

    /**
     * requestCode picks the step after success (4 ends the flow, anything else downloads
     * resources) and is also the stage recorded on failure.
     */
    private fun requestCloudData(requestCode: Int) {
        //获取云控
        val device = if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
            "aphone"
        } else {
            "pad"
        }
        NetHelper.getInstance().request(
            (ClassRoomOnlineNetManager.getApi() as ClassRoomOnlineAPI).getSmallTeacherServerConfig(
                SmallTeacherDataManager.smallTeacherCommonHeaderMap,
                "leleSlides,climb", device
            ), object : NetSubscriber<String>(null) {

                override fun onNext(data: String) {
                    super.onNext(data)
                    if (TextUtils.isEmpty(data)) {
                        SmallTeacherLog.logE(TAG, "请求云控数据为空==data is null")
                        showFailurePage(requestCode)
                    } else {
                        SmallTeacherLog.logE(TAG, "云控数据成功====$data")
                        val serverConfig = GsonUtils.parseJsonWithGson(data, ServerConfig::class.java)
                        // The inner let returns Unit when leleSlides is present and null
                        // otherwise, so the elvis shows the failure page for a failed parse and
                        // for a config without leleSlides.
                        serverConfig?.let { config ->
                            config.leleSlides?.let {
                                // The script map is built before the config is stored, so readers
                                // of the stored config see it filled.
                                config.initScriptMap()
                                ServerConfigManager.setServerConfig(config, "]common_business_climb_game_app_global_serverconfig_small_teacher")
                                if (requestCode == 4) {
                                    onDownloadEnd()
                                } else {
                                    downloadSources()
                                }
                            }
                        } ?: let { showFailurePage(requestCode) }
                    }
                }

                override fun onNetFailed(code: Int, message: String?) {
                    super.onNetFailed(code, message)
                    SmallTeacherLog.logE(TAG, "获取云控onErr, $message")
                    showFailurePage(requestCode)
                }

            }
        )
    }

    private fun downloadSources() {
        DownloadResourcesFetcher.fetchDownloadSourceSmallTeacher(DownloadResourcesFetcher.Callback {
            // A null or empty list shows the failure page at stage 2. The code below still sets
            // the listener and resets the downloader, but it skips startDownload.
            if (it == null || it.isEmpty()) {
                showFailurePage(2)
            }
            ResourcesDownloader.getInstance().setDownloadCallback(
                object : DownloadListener {
                    override fun onProgress(stage: Int, progress: Int) {
                        updateProgress(progress)
                    }

                    override fun onFinished() {
                        onDownloadEnd()
                        SmallTeacherLog.logE(TAG, "资源下载完成onFinished==")
                    }

                    override fun onFailed() {
                        SmallTeacherLog.logE(TAG, "下载资源失败了onFailed==")
                        // Failures are recorded as stage 3, so a retry calls retryDownload instead
                        // of fetching the list again.
                        showFailurePage(3)
                    }

                    override fun onStorageSpaceNotEnough() {
                        SmallTeacherLog.logE(TAG, "下载资源失败了onStorageSpaceNotEnough")
                        showFailurePage(3)
                    }
                }
            )
            // Reset comes before startDownload so the new list starts from a cleared state.
            ResourcesDownloader.getInstance().reset()
            if (!it.isNullOrEmpty()) {
                ResourcesDownloader.getInstance().startDownload(it)
            }
        }
            , mExerciseIntentModel?.homeworkId, mExerciseIntentModel?.version, mExerciseIntentModel?.queId
        )
    }

    /**
     * Reached from stage-4 config success and from the downloader's onFinished; the owner is told
     * before the fragment.
     */
    fun onDownloadEnd() {
        onDownloadStatus?.onDownloadEnd()
        downloadFragment?.onDownloadEnd()
    }

    private fun testTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = object : CountDownTimer(
                millisFuture.toLong(),
                1000
            ) {
                override fun onTick(l: Long) {
                    // l is the time left in ms and millisFuture / 100 is 20, so l = 2000 gives 0
                    // and l = 1000 gives 50. onFinish then forces 100.
                    val progress = (100 - l / (millisFuture / 100)).toInt()
                    updateProgress(progress)
                }

                override fun onFinish() {
                    updateProgress(100)
                }


            }.start()
        }

    }

    /**
     * Called from the fragment's onInitComplete. VIDEO goes to stage 4; QUESTIONS, SMALL_TEACHER
     * and SELF_EXPLORATION go to stage 1. A missing model, an empty type or any other type closes
     * the screen.
     */
    private fun initRequest() {
        mExerciseIntentModel ?: let {
            onDownloadStatus?.closeFinish()
            return
        }
        // The early return above lets the compiler treat mExerciseIntentModel as non-null from
        // here on.
        if (TextUtils.isEmpty(mExerciseIntentModel.questionType)) {
            onDownloadStatus?.closeFinish()
            return
        }
        if (mExerciseIntentModel.questionType == ClassAfterGameType.VIDEO.exerciseType) {
            executeDownloadProcedure(4)
        } else if (mExerciseIntentModel.questionType == ClassAfterGameType.QUESTIONS.exerciseType) {
            executeDownloadProcedure(1)
        } else if (mExerciseIntentModel.questionType == ClassAfterGameType.SMALL_TEACHER.exerciseType) {
            executeDownloadProcedure(1)
        } else if (mExerciseIntentModel.questionType == ClassAfterGameType.SELF_EXPLORATION.exerciseType) {
            executeDownloadProcedure(1)
        } else {
            onDownloadStatus?.closeFinish()
        }
    }

    fun updateProgress(progress: Int) {
        downloadFragment?.updateProgress(progress)
    }

    fun showFailurePage(requestPosition: Int) {
        // The stage is recorded even when the fragment is gone, but only the fragment case logs.
        mRequestPosition = requestPosition
        downloadFragment?.let {
            it.showFailurePage()
            SmallTeacherLog.logE(TAG, "showFailurePage=$mRequestPosition")
        }
    }

    fun release() {
        // The fragment is told of success before it is removed.
        downloadFragment?.onLoadSuccess()
        manager?.let {
            downloadFragment?.let { fragment ->
                it.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
                fragment.onDestroyView()
                downloadFragment = null
            }
        }
        // Clearing the owner means network or download callbacks that arrive later no longer reach
        // it.
        onDownloadStatus = null
        mCountDownTimer?.let {
            it.cancel()
            mCountDownTimer = null
        }
        // This releases the process-wide downloader singleton, not just this manager's work.
        ResourcesDownloader.getInstance().release()
    }

    /**
     * onDownloadEnd reports a finished flow; closeFinish reports that there is no usable model or
     * the type is not supported.
     */
    interface IOnDownloadStatus {
        fun onDownloadEnd()
        fun closeFinish()
    }

}
