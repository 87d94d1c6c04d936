/*
 * Drives the resource-loading steps behind a download fragment that it adds to the given
 * container. The steps are: fetch the remote config (1), download resources (2), and retry a
 * failed download (3). The fragment's init callback starts step 1. A usable config response is
 * cached and moves the flow to step 2, which registers a listener on the shared
 * ResourcesDownloader and starts it. Progress, completion and failure are forwarded to the
 * fragment, and each failure records in mRequestPosition which step the fragment's refresh should
 * rerun. release() removes the fragment and releases the downloader.
 */
package com.garrora.saas.base.utils

import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrora.saas.base.api.ClimbGameAPI
import com.garrora.saas.base.api.ClimbGameNetManager
import com.garrora.saas.base.bean.ServerConfig
import com.garrora.saas.base.load.DownloadListener
import com.garrora.saas.base.load.ResourcesDownloader
import com.garrora.saas.base.load.fetcher.DownloadResourcesFetcher
import com.garrora.saas.climbgame.fragment.ClimbGameDownloadFragment
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.app.net.NetHelper

/**
 * 爬坡游戏 -支持乐乐课堂的ppt下载流程管理类
 */
class ClimbGameDownloadManager(private val container: ViewGroup, private var onDownloadStatus: IOnDownloadStatus?, private var climbGameViewModel: ClimbGameViewModel?) {
    /**
     * Created in init and cleared in release, after which updateProgress and showFailurePage
     * return early and onDownloadEnd reaches only the status listener.
     */
    private var downloadFragment: ClimbGameDownloadFragment? = null
    /**
     * The step a refresh reruns: 1 config, 2 download, 3 retry. It is overwritten on every
     * executeDownloadProcedure call and every showFailurePage call.
     */
    private var mRequestPosition = 0
    private lateinit var manager: FragmentManager

    init {
        init()
    }

    private fun init() {
        // The `as` cast throws ClassCastException if the container's context is not a
        // FragmentActivity.
        manager = (container.context as FragmentActivity).supportFragmentManager
        downloadFragment = ClimbGameDownloadFragment()
        // commitAllowingStateLoss lets the add go through even after the activity state is saved,
        // at the risk of the transaction not surviving a state restore.
        manager.beginTransaction().add(container.id, downloadFragment!!).commitAllowingStateLoss()
        downloadFragment?.setOnDownloadStatus(object : ClimbGameDownloadFragment.IDownloadFragmentListener {
            override fun onInitComplete() {
                // Loading starts only from the fragment's init callback, not from the constructor.
                executeDownloadProcedure(1)
            }

            override fun refreshRequest() {
                // Reruns whichever step was recorded last, for example 3 after a downloader
                // failure, which calls retryDownload.
                executeDownloadProcedure(mRequestPosition)
            }
        })
    }

    /**
     * 执行不同的请求
     */
    fun executeDownloadProcedure(requestPosition: Int) {
        ClimbGameLog.logD(TAG, "executeDownloadProcedure=$requestPosition")
        mRequestPosition = requestPosition
        // Any value other than 1, 2 or 3 only logs and updates mRequestPosition.
        when (requestPosition) {
            //请求云控数据
            1 -> {
                requestCloudData(requestPosition)
            }
            //下载资源
            2 -> {
                downloadSources(requestPosition)
            }
            //重新下载资源
            3 -> {
                // Asks the downloader to retry without fetching the config or the download list
                // again.
                ResourcesDownloader.getInstance().retryDownload()
            }
        }
    }

    //请求云控数据
    private fun requestCloudData(requestCode: Int) {
        //1.获取请求云控数据
        val device: String = if (AppConfigManager.DeviceType.PHONE == AppConfigManager.getDeviceType()) {
            "aphone"
        } else {
            "pad"
        }
        // Every failure path below passes requestCode, which is 1 here, so a refresh repeats this
        // config request.
        NetHelper.getInstance().request((ClimbGameNetManager.api as ClimbGameAPI).getServerConfig("leleSlides,climb", device), object : NetSubscriber<String>(null) {
            override fun onNext(data: String) {
                super.onNext(data)
                // Both null and empty response bodies count as a failure.
                if (TextUtils.isEmpty(data)) {
                    ClimbGameLog.logE(TAG, "请求云控数据为空==data is null")
                    showFailurePage(requestCode)
                    return
                }
                ClimbGameLog.logE(TAG, "云控数据成功====$data")
                val config = GsonUtils.parseJsonWithGson(data, ServerConfig::class.java)
                // A null parse result or a missing leleSlides counts as failure; climb is optional
                // and only feeds the fragment's tips.
                if (config == null || config.leleSlides == null) {
                    //云控数据解析失败
                    showFailurePage(requestCode)
                    return
                }
                // initScriptMap runs before caching, so the stored config already has it applied.
                config.initScriptMap()
                //缓存云控数据
                ServerConfigManager.setServerConfig(config, "common_business_climb_game_app_global_serverconfig")
                //通知爬坡游戏tip
                if (config.climb != null) downloadFragment?.setClimbGameTips(config.climb)
                // Moves to step 2 only after the config has been cached.
                executeDownloadProcedure(2)
            }

            override fun onNetFailed(code: Int, message: String?) {
                super.onNetFailed(code, message)
                if (message != null) {
                    ClimbGameLog.logE(TAG, "云控数据请求失败====$code ==$message")
                } else {
                    ClimbGameLog.logE(TAG, "云控数据请求失败====$code")
                }
                showFailurePage(requestCode)
            }
        })
    }

    /**
     * 下载文件
     */
    private fun downloadSources(requestCode: Int) {
        // On a null or empty list, the failure page is shown, but the callback keeps going: the
        // listener is still set and the downloader reset before the return skips startDownload.
        DownloadResourcesFetcher.fetchDownloadSourceClimbGame() { list ->
            if (list.isNullOrEmpty()) {
                //请求地址为空
                showFailurePage(requestCode)
            }
            ResourcesDownloader.getInstance().setDownloadCallback(object : DownloadListener {
                override fun onProgress(stage: Int, progress: Int) {
                    updateProgress(progress)
                    ClimbGameLog.logE(TAG, "onProgress==$progress")
                }

                override fun onFinished() {
                    onDownloadEnd()
                    ClimbGameLog.logE(TAG, "资源下载完成onFinished==")
                }

                override fun onFailed() {
                    ClimbGameLog.logE(TAG, "下载资源失败了onFailed==")
                    // Downloader failures record step 3, so a refresh retries the download instead
                    // of refetching the list.
                    showFailurePage(3)
                }

                override fun onStorageSpaceNotEnough() {
                    ClimbGameLog.logE(TAG, "下载资源失败了onStorageSpaceNotEnough")
                    // Insufficient storage is handled the same way as any other download failure.
                    showFailurePage(3)
                }
            })
            // Reset runs after the new listener is set and before startDownload, on every fetch
            // result.
            ResourcesDownloader.getInstance().reset()
            if (list.isNullOrEmpty()) {
                return@fetchDownloadSourceClimbGame
            }
            ClimbGameLog.logD(TAG, "executeDownloadProcedure==${list.size}")
            ResourcesDownloader.getInstance().startDownload(list)
        }
    }

    /**
     * 更新进度
     * @param progress
     */
    fun updateProgress(progress: Int) {
        if (downloadFragment == null) {
            return
        }
        downloadFragment?.updateProgress(progress)
    }

    /**
     * 下载失败
     */
    fun showFailurePage(requestPosition: Int) {
        mRequestPosition = requestPosition
        if (downloadFragment == null) {
            return
        } else {
            downloadFragment?.showFailurePage()
        }
        ClimbGameLog.logE(TAG, "showFailurePage=$mRequestPosition")
    }

    /**
     * 下载完成回调
     */
    fun onDownloadEnd() {
        // The owner is notified before the fragment.
        onDownloadStatus?.onDownloadEnd()
        downloadFragment?.onDownloadEnd()
    }

    /**
     * 释放
     */
    fun release() {

        // Tells the fragment that loading succeeded before it is removed.
        downloadFragment?.onLoadSuccess()
        ClimbGameLog.logD(TAG, "移除下载页面")
        if (downloadFragment != null) {
            // Uses the manager captured in init. onDestroyView is also called directly before the
            // reference is dropped.
            manager.beginTransaction().remove(downloadFragment!!).commitAllowingStateLoss()
            downloadFragment?.onDestroyView()
            downloadFragment = null
        }
        // Clears the owner callback and releases the ResourcesDownloader singleton obtained
        // through getInstance.
        onDownloadStatus = null
        ResourcesDownloader.getInstance().release()
    }


    companion object {
        const val TAG = "ClimbGameDownloadManager"
    }

    /**
     * Callbacks to the owner; onDownloadEnd fires from the downloader's onFinished.
     */
    interface IOnDownloadStatus {
        /**
         * 爬坡资源下载结束
         */
        fun onDownloadEnd()


        /**
         * 爬坡游戏被关闭了
         */
        fun closeFinish()
    }
}
