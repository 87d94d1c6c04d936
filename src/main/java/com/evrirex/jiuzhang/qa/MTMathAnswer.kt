/*
 * Keeps process-wide entry points for a question-answer SDK: init obtains a ConfigBean from a
 * bound service through SdkInitHelper or, failing that, over HTTP through AiHttpManager, then
 * stores it with the user, app, token and base URL in the SdkConfigManager singleton. Once stored,
 * it sets isInitSuccess. Every launcher (start, startExercises, openExample, openHistory,
 * openTakePhoto, startExplain) gates on that flag through checkInit, registers QaPageManager's
 * page listener, builds a URL from the stored config and hands it to QAJumpUtils. init must
 * therefore have reported onInitSuccess before any launcher is called; before that, each launcher
 * does nothing or returns false.
 */
package com.evrirex.jiuzhang.qa

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.context.AppContextHolder
import app.util.GsonHelper2
import app.qa.jump.DeviceRotation
import app.qa.jump.QAJumpUtils
import app.qa.sdk.jump.TrackEventCallback
import com.evrirex.jiuzhang.modules.AiBusinessConfig
import com.evrirex.jiuzhang.modules.QaPageManager
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.SdkInitHelper
import com.evrirex.jiuzhang.modules.TrackDataManager
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean
import com.evrirex.jiuzhang.modules.camera.domain.SubjectReference
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity
import org.json.JSONException
import org.json.JSONObject

class MTMathAnswer {
    companion object {

        val TAG: String = MTMathAnswer::class.java.simpleName
        @Volatile
        @JvmStatic
        private var isInitSuccess = false
        // 初始化时传入的年级
        private var mInitGrade: Int? = null

        // 埋点回调，接收SDK内部的日志事件
        private var mTrackEventCallback: TrackEventCallback? = null

        // 先执行初始化操作
        @Deprecated(message = "新增了businessId")
        @JvmStatic
        fun init(
            application: Application,
            userId: String,
            appId: String,
            theme: String = "default",
            isForceNew: Boolean = false,
            callback: Callback?
        ) {
            // Delegates with a null businessId and a null gradeId, so subject-based startExercises
            // will refuse to launch after this overload.
            init(application, userId, appId, null, theme, isForceNew, null, callback)
        }

        // 先执行初始化操作
        @Deprecated(message = "新增了gradeId的支持，请切换init方法")
        @JvmStatic
        fun init(
            application: Application,
            userId: String,
            appId: String,
            businessId: String?,
            theme: String?,
            isForceNew: Boolean = false,
            callback: Callback?
        ) {
            // Delegates with a null gradeId; as with the older overload, startExercises(context,
            // subject) then returns false.
            init(application, userId, appId, businessId, theme, isForceNew, null, callback)
        }

        // 先执行初始化操作
        @JvmStatic
        fun init(
            application: Application,
            userId: String,
            appId: String,
            businessId: String?,
            theme: String?,
            isForceNew: Boolean = false,
            gradeId: Int? = null,
            callback: Callback?
        ) {
            Log.d("MTMathAnswer", "init-----------------------------------------------")
            Log.d("MTMathAnswer", "init  $userId-$appId-$businessId-$isForceNew-$theme-$gradeId")
            // The grade is stored before any check, so even a rejected call replaces the grade
            // used by later subject launches.
            mInitGrade = gradeId
            // Compares against the user stored by the previous successful init; TextUtils.equals
            // treats two nulls as equal.
            val isUserIdChanged = !TextUtils.equals(userId, SdkConfigManager.getInstance().userId)
            // 检测是否已经初始化成功且数据未过期
            if (isInitSuccess && !isForceNew && isTokenValidate() && !isUserIdChanged) {
                Log.d(TAG, "http onPmSuccess: init success${SdkConfigManager.getInstance().jwtToken}")

                Log.i(TAG, "MTMathAnswer is already init success, and return success immediately")
                callback?.onInitSuccess()
                return
            }
            // Cleared before rebinding, so launchers are refused during the reload and the
            // bindService lambda does not hit its early return because of a stale true.
            isInitSuccess = false

            // 校验参数
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
                // Failure is reported synchronously, and the service is never bound in this case.
                Log.e(TAG, "UbiqSDK warming: userId or appId is empty")
                callback?.onInitFailure()
                return
            }

            // Replaces the global context holder on every full init pass.
            AppContextHolder.instance = AppContextHolder(application)
            // The lambda receives the service's stored config, possibly null, and decides between
            // reusing it and requesting a new one over HTTP.
            sdkHelper.bindService(application, userId, appId, application.packageName, gradeId) {
                Log.d(TAG, "service onPmSuccess: init success it==1$isInitSuccess")
                // If some path already marked success, the lambda returns without invoking the
                // callback again.
                if (isInitSuccess) {
                    return@bindService
                }
                Log.d(TAG, "service onPmSuccess: init success it==${it?.token}")
                Log.d(TAG, "service onPmSuccess: init success it==${!isForceNew}")
                // Reuse the config from the service only when it carries an unexpired token,
                // isForceNew is false and it belongs to the same userId. Otherwise fetch a fresh
                // config over HTTP.
                if (it?.token != null &&
                    !isForceNew &&
                    userId == it.userId &&
                    it.expireTime.let { exp -> exp == null || System.currentTimeMillis() / 1000 <= exp }
                ) {
                    Log.d(TAG, "service onPmSuccess: init success it==3${it.token}")
                    // Unlike getData, the theme here is stored exactly as passed, even when null
                    // or empty.
                    SdkConfigManager.getInstance().apply {
                        qaSdkConfig = it
                        this.theme = theme
                        lastInitTime = System.currentTimeMillis()
                        this.userId = userId
                        this.appId = appId
                        jwtToken = it.token
                        baseUrl = it.domain
                    }
                    // The flag is set before the callback, so the callback may call launchers
                    // immediately.
                    isInitSuccess = true
                    callback?.onInitSuccess()
                } else {
                    getData(application, userId, appId, businessId, theme, gradeId, callback)
                    Log.d(TAG, "onPmSuccess: ossConfig is null")
                }
            }
        }

        /**
         * Created on first access and shared by the service binding in init and the setData calls
         * in getData.
         */
        private val sdkHelper: SdkInitHelper by lazy { SdkInitHelper() }

        /**
         * Asynchronous: on success it stores the config and reports onInitSuccess; every failure
         * route ends in onInitFailure below, which leaves isInitSuccess as it was.
         */
        internal fun getData(
            application: Application,
            userId: String,
            appId: String,
            businessId: String?,
            theme: String?,
            grade: Int?,
            callback: Callback?
        ) {
            AiHttpManager(application).requestConfig(
                userId,
                appId,
                application.packageName,
                businessId,
                grade,
                object : HttpCallBack() {
                    override fun onPmSuccess(responseEntity: ResponseEntity?) {
                        // A null entity or a false status is treated like a transport failure.
                        if (responseEntity == null || !responseEntity.isStatus) {
                            Log.e(TAG, "onPmSuccess: responseEntity is null or status is false")
                            onInitFailure(null)
                            return
                        }

                        val data = responseEntity.jsonObject.toString()
                        // The response's JSON object is serialized back to a string so GsonHelper2
                        // can map it onto ConfigBean.
                        val ossConfig = GsonHelper2.fromJson(data, ConfigBean::class.java)

                        Log.d(TAG, "http onPmSuccess: init success${ossConfig.token}")

                        SdkConfigManager.getInstance().qaSdkConfig = ossConfig
                        // Theme resolution: a null or empty argument uses the server's themeColor,
                        // and "default" if that is null. Example: theme null with themeColor
                        // "blue" gives "blue"; theme "dark" always wins.
                        SdkConfigManager.getInstance()
                            .setTheme(if (TextUtils.isEmpty(theme)) (ossConfig.themeColor ?: "default") else theme)
                        SdkConfigManager.getInstance().lastInitTime = System.currentTimeMillis()
                        SdkConfigManager.getInstance().setUserId(userId)
                        SdkConfigManager.getInstance().setAppId(appId)
                        SdkConfigManager.getInstance().setJwtToken(ossConfig.token)
                        SdkConfigManager.getInstance().setBaseUrl(ossConfig.domain)
                        // The caller's userId is written onto the bean handed to
                        // sdkHelper.setData; the bindService branch compares it.userId against the
                        // caller's userId.
                        ossConfig.userId = userId
                        // Set before onInitSuccess so the callback can launch pages at once.
                        isInitSuccess = true
                        sdkHelper.setData(ossConfig)
                        callback?.onInitSuccess()
                    }

                    override fun onPmFailure(error: Throwable?, msg: String?) {
                        // Both transport failures and server errors go through the same
                        // onInitFailure path.
                        super.onPmFailure(error, msg)
                        Log.d(TAG, "onPmFailure : $msg")
                        onInitFailure(null)
                    }

                    override fun onPmError(error: ResponseEntity?) {
                        super.onPmError(error)
                        Log.d(TAG, "onPmError: ${error?.toString()}")
                        onInitFailure(null)
                    }

                    // Reports failure, passes null to sdkHelper.setData and records a
                    // requestConfig_error tracking event; the ossConfig argument is always null
                    // from the callers in this object.
                    fun onInitFailure(ossConfig: ConfigBean?) {
                        callback?.onInitFailure()
                        sdkHelper.setData(ossConfig)
                        application?.let {
                            TrackDataManager.getInstance(application)
                                .log("requestConfig_error", "请求配置失败")
                        }
                    }
                }
            )
        }

        // 检测缓存是否过期
        private fun isTokenValidate(): Boolean {
            // Returns true when there is no config or no expireTime, so the shortcut in init then
            // relies only on the flag and the user check.
            val configBean = SdkConfigManager.getInstance().qaSdkConfig
            val tokenExpireTime = configBean?.expireTime
            if (tokenExpireTime == null) {
                return true
            } else {
                val timeStamp = System.currentTimeMillis() / 1000
                // Uses the same seconds comparison as the service branch, and equality still
                // counts as valid.
                return timeStamp <= tokenExpireTime
            }
        }

        // 检查是否已初始化成功
        fun checkInit(): Boolean {
            // Every launcher in this object gates on this method, which also logs each refusal.
            if (!isInitSuccess) {
                Log.e(TAG, "MTMathAnswer is not init success")
            }
            return isInitSuccess
        }

        // 内部获取跳转URL的方法
        @JvmStatic
        fun getBaseDomainUrl(context: Context): String {
            // Orientation 0 means the choice falls to device detection.
            return getBaseDomainUrl(context, 0)
        }

        // 根据横竖屏获取跳转URL的方法, 1表示强制竖屏, 2表示强制横屏, 0表示根据实际设备判断
        @JvmStatic
        fun getBaseDomainUrl(context: Context, orientation: Int): String {
            var url = SdkConfigManager.getInstance().qaSdkConfig?.domain
            val ossConfig = SdkConfigManager.getInstance().qaSdkConfig
            val padUrl = ossConfig?.pad_domain
            // Selects the pad domain: 1 forces the phone domain, 2 forces the pad domain even on a
            // phone, and any other value asks DeviceRotation.isPad.
            val forceHorConfig = when (orientation) {
                1 -> false
                2 -> true
                else -> DeviceRotation.isPad(context)
            }

            if (!TextUtils.isEmpty(padUrl) && forceHorConfig) {
                url = padUrl
            }
            // Falls back from domain, or pad_domain, to SdkConfigManager's baseUrl, and finally to
            // an empty string, so the result is never null.
            if (TextUtils.isEmpty(url)) {
                url = SdkConfigManager.getInstance().baseUrl
            }
            return url ?: ""
        }

        // 开始启动圈选拍照领取练习
        @JvmStatic
        fun startExercises(context: Context) {
            Log.d(TAG, "startExercises111:")
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val config = SdkConfigManager.getInstance().qaSdkConfig
                // The path is concatenated directly after the domain, so it must start with "/".
                // The default already holds a query, which addParameterToUri extends with "&".
                val path = config?.preciseUrl ?: "/v2/focus-drills/home?hidetitle=1"
                val uri = Uri.parse("${getBaseDomainUrl(context)}${path}")
                // 精准练习增加localtime字段
                val localtimeUri = addParameterToUri(uri, "localtime", System.currentTimeMillis().toString())
                Log.d(TAG, "startExercises111:$localtimeUri")
                // No pad URL is passed here; getBaseDomainUrl has already chosen the pad domain if
                // needed.
                QAJumpUtils.startBrowser(context, localtimeUri.toString(), null, true)
            }
        }

        // 开始启动学科列表页获取精准练习, 参考上面类中的常量
        @JvmStatic
        fun startExercises(context: Context, subject: Int): Boolean {
            if (checkInit()) {
                // 如果当前不在精准练习初始化支持的此类学科，直接返回
                if (mInitGrade == null) {
                    Log.e(TAG, "不支持调用此方法时，因为SDK初始化时年级不能为空！！！")
                    return false
                }
                val config = SdkConfigManager.getInstance().qaSdkConfig
                // An unrecognized subject code maps to null and is rejected below.
                val gradeList = when (subject) {
                    SubjectReference.MATH.intValue() -> config?.Math
                    SubjectReference.CHINESE.intValue() -> config?.Chinese
                    SubjectReference.ENGLISH.intValue() -> config?.English
                    SubjectReference.CHEMISTRY.intValue() -> config?.Chemistry
                    SubjectReference.PHYSICS.intValue() -> config?.Physics
                    else -> null
                }
                // Example: init grade 7 and a Math list of [7, 8, 9] launches; a list without 7
                // logs the list and returns false.
                if (gradeList == null || !gradeList.contains(mInitGrade)) {
                    Log.e(
                        TAG,
                        "该学科不支持当前的年级，当前初始化年级为：${mInitGrade.toString()}, 学科为$subject, 其对应的支持的年级列表为:$gradeList"
                    )
                    return false
                }

                QaPageManager.addPageListener(context.applicationContext as Application)
                val path = config?.subjectIndexUrl ?: "/v2/focus-drills/knowledge-list?hidetitle=1"
                val uri = Uri.parse("${getBaseDomainUrl(context)}${path}")

                // 添加科目参数
                val uriWithSubject = addParameterToUri(uri, "subject", subject.toString())
                // 添加localtime字段
                val finalUri = addParameterToUri(uriWithSubject, "localtime", System.currentTimeMillis().toString())
                Log.d(TAG, "startExercises222:$finalUri")
                QAJumpUtils.startBrowser(context, finalUri.toString(), null, true)
                return true
            }
            return false
        }

        // 添加参数的工具函数
        private fun addParameterToUri(uri: Uri, paramName: String, paramValue: String): Uri {
            val builder = uri.buildUpon()
            builder.appendQueryParameter(paramName, paramValue)
            return builder.build()
        }

        // 开始启动搜题拍照页面
        @JvmStatic
        fun start(context: Context) {
            // Same as start with no extra parameters.
            start(context, null)
        }

        /**
         * 带额外参数开始启动搜题拍照页面
         * @param extPrams 额外参数
         */
        @JvmStatic
        fun start(context: Context, extPrams: String? = null) {
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val ossConfig = SdkConfigManager.getInstance().qaSdkConfig

                // indexUrl is used as a complete URL, not joined to the domain; padIndexUrl has no
                // fallback and may stay null.
                var url: String? = ossConfig?.indexUrl
                var padUrl: String? = SdkConfigManager.getInstance().qaSdkConfig?.padIndexUrl

                // An empty or missing indexUrl falls back to the stored baseUrl.
                if (url == null || url.isEmpty()) {
                    url = SdkConfigManager.getInstance().baseUrl
                }

                if (url != null && !TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(extPrams)) {
                        // Each URL picks its separator from its own query. extPrams
                        // is appended unencoded, so it must already be a query fragment like
                        // "a=1&b=2".
                        val symbol = if (url.contains("?")) "&" else "?"
                        // Example: "/p?x=1" with extPrams "a=1" becomes "/p?x=1&a=1", and "/p"
                        // becomes "/p?a=1".
                        url += "$symbol$extPrams"
                        if (!padUrl.isNullOrEmpty()) {
                            val padSymbol = if (padUrl.contains("?")) "&" else "?"
                            padUrl += "$padSymbol$extPrams"
                        }
                    }
                    // Nothing is launched when both indexUrl and baseUrl are empty.
                    QAJumpUtils.startBrowser(context, url, padUrl, true)
                }
            }
        }

        // 开始启动例题页面
        @JvmStatic
        fun openExample(context: Context) {
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val ossConfig = SdkConfigManager.getInstance().qaSdkConfig
                // Silently does nothing when there is no config or the example path is null.
                ossConfig?.let {
                    val example = it.example
                    example?.let {
                        // The query is started with "?", so the example path must not already
                        // carry a query.
                        val url: String =
                            getBaseDomainUrl(context) + example + "?hidetitle=1&bg=000000&localtime=" + System.currentTimeMillis()
                        QAJumpUtils.startBrowser(context, url, null, true)
                    }
                }
            }
        }

        // 开始启动历史记录页面
        @JvmStatic
        fun openHistory(context: Context) {
            openHistory(context, null)
        }

        /**
         * 带额外参数开始启动历史记录页面
         * @param extPrams 额外参数
         */
        @JvmStatic
        fun openHistory(context: Context, extPrams: String? = null) {
            // Uses the learningRecord path; a missing config or path means no launch and no log.
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val ossConfig = SdkConfigManager.getInstance().qaSdkConfig
                ossConfig?.let {
                    val example = it.learningRecord
                    example?.let {
                        var url: String =
                            getBaseDomainUrl(context) + example + "?localtime=" + System.currentTimeMillis()
                        if (!TextUtils.isEmpty(extPrams)) {
                            // "&" is correct here because the URL built above always already has a
                            // "?localtime" query.
                            url = "$url&$extPrams"
                        }
                        QAJumpUtils.startBrowser(context, url, null, true)
                    }
                }
            }
        }

        // 给原生调用，打开拍照搜题
        @JvmStatic
        @Throws(JSONException::class)
        fun openTakePhoto(context: Context) {
            // JSONException is declared because JSONObject.put can throw it.
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val ossConfig = SdkConfigManager.getInstance().qaSdkConfig
                ossConfig?.let {

                    val explainPage = it.explainPage
                    explainPage?.let {
                        // hidetitle=1隐藏页面标题
                        var url: String = "${it}?hidetitle=1&localtime=${System.currentTimeMillis()}"
                        // Example: "/explain" becomes "explain?hidetitle=1&localtime=..." before
                        // being wrapped as the "path" field of the JSON passed to startTakePhoto.
                        url = if (url.startsWith("/")) {
                            url.removePrefix("/")
                        } else {
                            url
                        }
                        val json = JSONObject()
                        json.put("path", url)
                        QAJumpUtils.startTakePhoto(context, json.toString())
                    }
                }
            }
        }

        // 设置是否启用测试环境
        @Deprecated(message = "用setEnvType替代")
        @JvmStatic
        fun setTestEnv(testEnv: Boolean) {
            // Logs a warning only when enabling; the switch itself is delegated to
            // AiBusinessConfig.
            if (testEnv) {
                Log.w(TAG, "警告，当前启用了测试环境，上线前必须移除！！！")
            }
            AiBusinessConfig.setTestHostEnable(testEnv)
        }

        // 0为线上环境，非0时启用测试环境
        @JvmStatic
        fun setEnvType(envType: Int) {
            // Any non-zero type logs the test-environment warning before being passed on.
            if (envType != 0) {
                Log.w(TAG, "警告，当前启用了测试环境，上线前必须移除！！！")
            }
            AiBusinessConfig.setEnvType(envType)
        }

        // 重置初始化状态
        @JvmStatic
        fun unInit() {
            // Clears only the flag; the stored config and grade stay, and the next init cannot
            // take the early success shortcut.
            isInitSuccess = false
        }

        // 将SDK内部事件转发给埋点回调
        fun setEventData(name: String, data: String?) {
            // Forwards SDK events, dropping them while no tracking callback is set.
            mTrackEventCallback?.track(name, data)
        }

        // 设置日志埋点回调
        fun setTrackEventCallback(callback: TrackEventCallback) {
            mTrackEventCallback = callback
        }

        // bgRes为背景色资源
        @JvmStatic
        fun setSdkExtStyle(bgRes: Int) {
            SdkConfigManager.getInstance().bgRes = bgRes
        }

        // 开始讲题
        @Deprecated(message = "use MTMathExplain.startExplain instead")
        @JvmStatic
        fun startExplain(context: Context, questionId: String, questionSource: Int, enable: Boolean) {
            // The boolean becomes the autoPlay value "1" or "0" appended as a query fragment.
            val autoPlay = if (enable) "1" else "0"
            // Returns before checkInit, so an empty id is rejected even without init.
            if (TextUtils.isEmpty(questionId)) {
                Log.e(TAG, "UbiqSDK startExplain warming: questionId is empty")
                return
            }
            startExplain(context, questionId, questionSource, "autoPlay=${autoPlay}")
        }


        @Deprecated(message = "use MTMathExplain.startExplain instead")
        private fun startExplain(context: Context, questionId: String, questionSource: Int, extPrams: String?) {
            if (checkInit()) {
                QaPageManager.addPageListener(context.applicationContext as Application)
                val from = "sdkInvoke"
                var source = questionSource

                // Source mapping: 1 stays 1, 2 becomes 0, and any other value passes through
                // unchanged, for example 3 stays 3.
                if (questionSource == 1) {
                    source = 1
                } else if (questionSource == 2) {
                    source = 0
                }

                // The URL is built by plain concatenation, so questionId and extPrams are not
                // encoded; the only caller here passes "autoPlay=0" or "autoPlay=1".
                val url: String = getBaseDomainUrl(context) + "/tutor" +
                        "?questionId=$questionId" +
                        "&questionSource=$source" +
                        "&from=$from" +
                        "&hidetitle=1" +
                        "&$extPrams"
                // Opens in the full-screen browser with no separate pad URL.
                QAJumpUtils.startFullscreenBrowser(context, url)
            }
        }
    }

    /**
     * onInitSuccess follows a true isInitSuccess; onInitFailure follows empty parameters or any
     * failed HTTP config request.
     */
    interface Callback {
        fun onInitSuccess()
        fun onInitFailure()
    }
}
