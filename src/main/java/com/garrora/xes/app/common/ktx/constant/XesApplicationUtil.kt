/*
 * Keeps app-wide mutable state in one singleton: the running Application and Tinker
 * ApplicationLike, build and version metadata, API and H5 host URLs, and manually chosen servers.
 * Startup code fills it through the @JvmStatic setters, which Java can call as plain static
 * methods, and they store values without checks. setApplication must run before application or
 * applicationLike is read. The two server setters also persist their choice as JSON in
 * preferences.
 */
package com.garrora.xes.app.common.ktx.constant

import android.app.Application
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager
import com.tencent.tinker.entry.ApplicationLike
import com.elbevio.business.model.ChangeServers

object XesApplicationUtil {

    /**
     * Reading this before setApplication throws UninitializedPropertyAccessException, so startup
     * must call that setter first.
     */
    lateinit var application: Application

    lateinit var applicationLike: ApplicationLike

    var VERSION_NAME: String? = null
    var BUILD_TYPE: String? = null
    var CHANNEL_NAME: String? = null
    /**
     * BUILD_MODE stays 3 and CMD_MODE true until setBuildInfo overwrites them.
     */
    var BUILD_MODE: Int = 3
    var CMD_MODE: Boolean? = true

    var JENKINS_BUILD_NUMBER: String = ""
    var JENKINS_BRANCH_NAME: String = ""
    var APP_ONLINE_VERSION: String = ""
    var CURRENT_BRANCH: String = ""

    /**
     * All host URLs stay empty until setHost runs. getCurrentH5ServerHost falls back to
     * API_H5_HOST.
     */
    var API_HOST: String = ""
    var API_H5_HOST: String = ""
    var HOST_TEST: String = ""
    var HOST_RELEASE: String = ""
    var HOST_PRERELEASE: String = ""
    var HOST_LEDU_DEV: String = ""
    var HOST_H5_DEV: String = ""
    var HOST_H5_RELEASE_TEST: String = ""
    var HOST_H5_RELEASE: String = ""
    var HOST_H5_LEDU_DEV: String = ""

    var APP_LELE_ONLINE_VERSION: String? = null

    var BUILD_SLIME_APK: Boolean = false

    /**
     * 存储App的Version Code,versionCode 是用来判断新旧版本的（该数值越大，表示新版本），versionName 是给用户看的
     */
    var VERSION_CODE: Long = 0L

    var ONLINE_CLASS_TYPE: Int = 0

    var DEBUG: Boolean = false


    @JvmStatic
    fun setApplication(
        app: Application,
        applicationLike: ApplicationLike
    ) {
        this.application = app
        this.applicationLike = applicationLike
    }

    /**
     * Copies each build flag into its field. Channel, version and host data come from the other
     * setters.
     */
    @JvmStatic
    fun setBuildInfo(
        debug: Boolean,
        mode: Int,
        type: String,
        cmdMode: Boolean,
        slimApk: Boolean,
        jenkinsBuildNumber: String,
        jenkinsBranchName: String,
        currentBranch: String,
        onlineClassType: Int
    ) {
        this.DEBUG = debug
        this.BUILD_MODE = mode
        this.BUILD_TYPE = type
        this.CMD_MODE = cmdMode
        this.BUILD_SLIME_APK = slimApk
        this.JENKINS_BUILD_NUMBER = jenkinsBuildNumber
        this.JENKINS_BRANCH_NAME = jenkinsBranchName
        this.CURRENT_BRANCH = currentBranch
        this.ONLINE_CLASS_TYPE = onlineClassType
    }

    /**
     * leduOnlineVersion is stored as APP_ONLINE_VERSION and leleOnlineVersion as
     * APP_LELE_ONLINE_VERSION.
     */
    @JvmStatic
    fun setVersion(
        versionName: String,
        versionCode: Long,
        leduOnlineVersion: String,
        leleOnlineVersion: String,
        xuelianOnlineVersion: String
    ) {
        this.VERSION_NAME = versionName
        this.VERSION_CODE = versionCode
        this.APP_ONLINE_VERSION = leduOnlineVersion
        this.APP_LELE_ONLINE_VERSION = leleOnlineVersion
    }

    @JvmStatic
    fun setHost(
        apiHost: String,
        apiH5Host: String,
        hostTest: String,
        hostRelease: String,
        hostPreRelease: String,
        hostLeduDev: String,
        hostH5Dev: String,
        hostH5ReleaseTest: String,
        hostH5Release: String,
        hostH5LeduDev: String
    ) {
        this.API_HOST = apiHost
        this.API_H5_HOST = apiH5Host
        this.HOST_TEST = hostTest
        this.HOST_RELEASE = hostRelease
        this.HOST_PRERELEASE = hostPreRelease
        this.HOST_LEDU_DEV = hostLeduDev
        this.HOST_H5_DEV = hostH5Dev
        this.HOST_H5_RELEASE_TEST = hostH5ReleaseTest
        this.HOST_H5_RELEASE = hostH5Release
        this.HOST_H5_LEDU_DEV = hostH5LeduDev
    }

    @JvmStatic
    fun setChannel(channelName: String) {
        this.CHANNEL_NAME = channelName
    }

    var currentServer: ChangeServers? = null

    /**
     * Updates the in-memory server first, then writes it as Gson JSON under the key
     * current_servers via PreferenceUtil.
     */
    @JvmStatic
    fun setCurrentServers(changeServers: ChangeServers) {
        currentServer = changeServers
        PreferenceUtil.put("current_servers", GsonUtil.gson().toJson(changeServers))
    }

    var h5CurrentServer: ChangeServers? = null

    /**
     * Same as setCurrentServers but for the H5 server, stored under h5_current_servers.
     * getCurrentH5ServerHost reads only the in-memory field.
     */
    @JvmStatic
    fun setCurrentH5Servers(changeServers: ChangeServers) {
        h5CurrentServer = changeServers
        PreferenceUtil.put("h5_current_servers", GsonUtil.gson().toJson(changeServers))
    }


    /**
     * Takes mainHost from LeduEnvConfigManager's current config on each call. Neither API_HOST nor
     * currentServer is consulted.
     */
    @JvmStatic
    fun getCurrentServerHost(): String {
        return LeduEnvConfigManager.getInstance().currentConfig.mainHost
    }

    /**
     * 调试包下优先使用手动切换的H5服务器
     */
    @JvmStatic
    fun getCurrentH5ServerHost(): String {
        // Example: with DEBUG true and h5CurrentServer.url set to X, X is returned. With DEBUG
        // false, API_H5_HOST is returned even when a server was chosen.
        var host = API_H5_HOST
        if (DEBUG && h5CurrentServer != null) {
            host = h5CurrentServer!!.url
        }
        return host
    }

}
