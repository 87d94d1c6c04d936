/*
 * Supplies the AI practice menu and the user's permission switches to the UI through two LiveData
 * fields. getAiPracticeMenu loads the menu into aiPracticeMenuLiveData through the shared request
 * helper. When there is no network, it falls back to a JSON copy kept in preferences, which
 * cacheData writes from the current LiveData value. The cache key joins a fixed prefix, the app
 * version name and the stored uid, so another version or user reads a different entry.
 * loadAppStoreAuditData replaces the menu with a bundled raw resource, and
 * queryUserConfigByUidAndType fills permissionListLiveData.
 */
package com.garrora.xes.aipractice.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.bean.PermissionSwitchBean
import com.garrora.xes.aipractice.net.AiPracticeAPI
import com.garrora.xes.aipractice.net.AiPracticeNetManager
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.commonservice.CommonServiceManager
import com.garrora.xes.app.commonservice.LeduUserInfoService
import com.garrora.xes.app.message.utils.TrackUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiPracticeViewModel : BaseViewModel() {
    private val api: AiPracticeAPI = AiPracticeNetManager.api

    val aiPracticeMenuLiveData = MutableLiveData<BaseMvvmUiState<List<AiPracticeBean>>>()

    //额外判断权限的 liveData
    val permissionListLiveData = MutableLiveData<BaseMvvmUiState<List<PermissionSwitchBean>>>()

    var powerText = ""

    /**
     * The network check comes first, so offline no request is made and the menu can come only from
     * the cache.
     */
    fun getAiPracticeMenu() {
        if (!isNetAvailable()) {
            loadCacheData()
            return
        }
        request({
            api.getAiPracticeMenu()
        }, aiPracticeMenuLiveData)
    }

    //将菜单数据缓存起来
    fun cacheData() {
        // The key must be built exactly as in loadCacheData, e.g. version 5.2.0 and uid 123 give
        // AiPracticeFragment_5.2.0_123; whatever state the LiveData holds at call time is what
        // gets stored.
        PreferenceUtil.put(
            "AiPracticeFragment" + "_" +
                    AppUtils.getAppVersionName(
                        XesApplicationUtil.application
                    ) + "_" + PreferenceUtil.getStr(
                "uid"
            ),
            GsonUtil.gson().toJson(aiPracticeMenuLiveData.value).toString()
        )
        LogUtil.d("[AITab]", "缓存数据：" + GsonUtil.gson().toJson(aiPracticeMenuLiveData.value))
    }

    private fun loadCacheData() {
        // Reads the entry cacheData wrote, rebuilding the same three-part key in the same order.
        val cacheStr = PreferenceUtil.getStr(
            "AiPracticeFragment" + "_" +
                    AppUtils.getAppVersionName(
                        XesApplicationUtil.application
                    ) + "_" + PreferenceUtil.getStr(
                "uid"
            )
        )
        // An empty or missing entry leaves the LiveData unchanged, so observers get nothing until
        // a network load succeeds.
        if (!TextUtils.isEmpty(cacheStr)) {
            val uiState: BaseMvvmUiState<List<AiPracticeBean>> =
                GsonUtil.gson().fromJson(
                    cacheStr,
                    object : TypeToken<BaseMvvmUiState<List<AiPracticeBean>>>() {}.type
                )
            //缓存状态
            uiState.isNetCache = true
            // The flag is set before posting so observers can tell cached data from a fresh
            // response; postValue delivers on the main thread.
            this.aiPracticeMenuLiveData.postValue(uiState)
            LogUtil.d("[AITab]", "读取数据：" + GsonUtil.gson().toJson(uiState))
        }
    }

    fun isNetAvailable() = NetworkUtil.isNetAvailable(AppConfigManager.getApplication())

    /**
     * 埋点
     */
    fun tracker(bean: AiPracticeBean.SubGroupDTO.SubModuleDTO) {
        val params = HashMap<String, String>()
        // A missing event name is sent as an empty string.
        params["button_name"] = bean.eventName ?: ""
        TrackUtil.track(
            bean.eventId,
            params
        )
    }

    fun loadAppStoreAuditData(lifecycleScope: LifecycleCoroutineScope) {
        // The raw resource is read on the IO dispatcher to keep file work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            var bufferedReader: BufferedReader? = null
            val stringBuilder = StringBuilder()
            try {
                val inputReader =
                    InputStreamReader(XesApplicationUtil.application.resources.openRawResource(R.raw.ai_menu_audit)) //这行不过是读本地文件
                bufferedReader = BufferedReader(inputReader)
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            } catch (e: Exception) {

            } finally {
                // Closing runs whether or not reading failed, and close errors are ignored; a read
                // failure leaves only the text read so far.
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                }

            }
            //组装数据
            withContext(Dispatchers.Main) {
                // Parsing and setting value happen on Main because LiveData.value may only be set
                // on the main thread.
                val bean = GsonUtil.gson().fromJson<BaseMvvmUiState<List<AiPracticeBean>>>(
                    stringBuilder.toString(), object :
                        TypeToken<BaseMvvmUiState<List<AiPracticeBean>>>() {}.type
                )
                aiPracticeMenuLiveData.value = bean
            }

        }
    }

    /**
     * 获取权限
     */
    fun queryUserConfigByUidAndType(types: List<String>) {
        val queryMap = mutableMapOf<String, Any?>()
        val leduUserInfoService =
            CommonServiceManager.getService(LeduUserInfoService::class.java)
        queryMap["types"] = types
        // The service may be absent, in which case uid is sent as null, which is why the map
        // allows null values.
        queryMap["uid"] = leduUserInfoService?.uid
        request({
            api.queryUserConfigByUidAndType(queryMap)
        }, permissionListLiveData)
    }

}
