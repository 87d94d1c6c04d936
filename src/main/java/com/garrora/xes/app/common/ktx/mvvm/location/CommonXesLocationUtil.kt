/*
 * Runs a city lookup for one activity: it checks or requests location permission, resolves the
 * user's city, and reports the result through an IPermissionNew callback. A preference string
 * records the permission outcome: empty before any decision, "yes" after a grant, "no" after a
 * denial. That value decides whether to proceed, prompt, or show a dialog that sends the user to
 * settings. A fresh device fix is taken only once an hour has passed since the last successful
 * coordinate lookup; before that, stored coordinates are sent again or the stored city is
 * returned. Coordinates are geocoded on an IO coroutine and then sent to a server city lookup,
 * which falls back to an IP-based lookup on a failed response or error.
 */
package com.garrora.xes.app.common.ktx.mvvm.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.garrora.saas.corebusiness.utils.AppLogReportManager
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean
import com.garrora.xes.app.common.ktx.mvvm.location.model.CommonLocationInfo
import com.garrora.xes.app.common.ktx.mvvm.location.net.LocationNetManager
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.permission.PermissionBean
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.permission.XesPermission
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.dialog.CommonSimpleFragmentDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.ResourceSubscriber
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonXesLocationUtil(private val activity: Activity) {

    /**
     * Checked before prompting or building dialogs so those paths return early once the activity
     * is gone; release clears it.
     */
    private val mActivityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Neither flag is changed in this class; both are forwarded as-is to
     * XesPermission.requestPermission.
     */
    private var showDialog: Boolean = false
    private var showToast: Boolean = false

    /**
     * Receives every outcome; results are dropped while it is null, and release sets it back to
     * null.
     */
    private var iPermissionNew: IPermissionNew? = null
    /**
     * The coordinate and IP lookups share this request; each new lookup disposes the previous one,
     * so only the latest can deliver.
     */
    private var disposable: Disposable? = null
    /**
     * Last city from the server, also stored in preferences under KEY_CACHE_CITY_INFO.
     */
    private var cacheCityInfo: CityInfoBean? = null
    /**
     * Last geocoded coordinates and locality, also stored under KEY_LOCATION_INFO.
     */
    private var locationInfo: CommonLocationInfo? = null
    /**
     * Set just before stored coordinates are sent again, so that lookup does not restart the
     * one-hour window; getCityInfoByData reads it and resets it.
     */
    private var isCachedLookup: Boolean = false
    private var geocodeJob: Job? = null

    /**
     * Prefers the application context and falls back to the constructor activity once the weak
     * reference has been cleared.
     */
    private val mContext: Context
        get() {
            return mActivityRef.get()?.applicationContext ?: activity
        }

    /**
     * Null when the activity is gone or is not an AppCompatActivity, which sends the settings
     * dialog to its CommonDialog branch.
     */
    private val mFragmentManager: FragmentManager?
        get() {
            return (mActivityRef.get() as? AppCompatActivity)?.supportFragmentManager
        }


    /**
     * Example: on a first run without permission the flag is empty, so a view event is tracked and
     * the system prompt follows; after a recorded denial the flag is "no", so the settings dialog
     * is shown instead of a prompt.
     */
    fun getPermissionNew(fromType: String) {
        val act = mActivityRef.get() ?: return // Activity 已销毁，直接返回
        val hasPermission = PermissionUtil.isGranted(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val xesStartPermissionIsRefuse = PreferenceUtil.getStr("XESStartPermissionIsRefuse")
        if (hasPermission) {
            // A grant makes any earlier "no" stale, for example after the user enabled location in
            // system settings.
            PreferenceUtil.put("XESStartPermissionIsRefuse", "yes")
            initLocationProcess()
            return
        } else if (TextUtils.equals(xesStartPermissionIsRefuse, "no")) {
            //永久拒绝，并且不再提示->弹框提示去打开
            showSettingPermissionDialog()
            return
        } else if (TextUtils.isEmpty(xesStartPermissionIsRefuse)) {
            LogUtil.d(TAG, "首次申请定位权限")
            val map: MutableMap<String, Any> = HashMap()
            // 页面来源标识
            map["page_source_name"] = fromType
            TrackAgent.getInstance().track("view", "view_UtWyN6qO", map)
        }
        // Also reached when the flag is "yes" but permission is missing, and in that case no view
        // event is tracked.
        XesPermission.requestPermission(act, buildPermissionList(), {
            PreferenceUtil.put("XESStartPermissionIsRefuse", "yes")
            val map: MutableMap<String, Any> = HashMap()
            map["buttontype"] = "1"
            TrackAgent.getInstance().track("click", "click_9NlcG3AE", map)
            initLocationProcess()

        }, { permissionsDenied, permissionAlwaysDenied ->  //获取失败
            // 询问之后，再次判断权限情况，主要为了，禁止，再询问，在设置里面开启
            if (PermissionUtil.isGranted(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // The denial callback checks the grant again, so a user who denied and then
                // enabled location in settings still continues.
                PreferenceUtil.put("XESStartPermissionIsRefuse", "yes")
                initLocationProcess()
            } else {
                // Records the refusal, so the next getPermissionNew call shows the settings dialog
                // instead of prompting.
                PreferenceUtil.put("XESStartPermissionIsRefuse", "no")
                val map: MutableMap<String, Any> = HashMap()
                map["buttontype"] = "3"
                TrackAgent.getInstance().track("click", "click_9NlcG3AE", map)
                iPermissionNew?.refuse()
            }
        }, showToast, showDialog, 1, false)
    }

    private fun initLocationProcess() {
        // Activity 已销毁，直接返回
        mActivityRef.get() ?: return
        // Reloads from preferences whenever either copy is missing, for example after release has
        // cleared the city.
        if (locationInfo == null || cacheCityInfo == null) recoveryData()
        // Inside the one-hour window, stored coordinates are sent again first, then the stored
        // city is used, and getInfoError is reported only when neither exists.
        if (!isLocationRequestValid()) {
            locationInfo?.run {
                isCachedLookup = true
                getCityInfoByData(this)
                return
            }
            cacheCityInfo?.run {
                iPermissionNew?.acceptLocation(this)
                return
            }
            iPermissionNew?.getInfoError()
        } else {
            getUserLocationInfo()
        }
    }

    private fun getUserLocationInfo() {
        // A null fix ends the flow with getInfoError; the IP fallback is not tried on this path.
        val location = CommonLocationManagerUtil.instance.getLocation(activity, null)
        if (location != null) {
            getCityInfoByLocation(location)
        } else {
            iPermissionNew?.getInfoError()
        }
    }

    /**
     * Example: a last success 3,540,000 ms ago is below 3,600,000, so this returns false and
     * cached data is used; at 3,600,000 ms or more it returns true.
     */
    private fun isLocationRequestValid(): Boolean {
        val lastTime = PreferenceUtil.getLong(mContext, KEY_LAST_LOCATION_SUCCESS_TIME)
        val currentTime = System.currentTimeMillis()
        val intervalPassed = currentTime - lastTime >= LOCATION_MIN_INTERVAL
        LogUtil.d(TAG, "上次定位时间：$lastTime，当前时间：$currentTime，间隔合规：$intervalPassed")
        return intervalPassed
    }

    /**
     * Builds a single bean grouping coarse and fine location with its title, formatted request
     * text and explanation; returns an empty list if the activity is gone.
     */
    private fun buildPermissionList(): List<PermissionBean> {
        val activity = mActivityRef.get() ?: return emptyList() // Activity 已销毁，直接返回空列表
        val result: MutableList<PermissionBean> = ArrayList()
        result.add(
            PermissionBean(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                activity.getString(R.string.common_ktx_permission_access_fine_location),
                String.format(
                    activity.getString(R.string.permission_to_apply_for),
                    activity.getString(R.string.common_ktx_permission_access_fine_location)
                ),
                activity.getString(R.string.common_ktx_permission_location_intro)
            )
        )
        return result
    }

    /**
     * Asks the server for the city at these coordinates and locality; when the api or request is
     * null, nothing is sent and disposable becomes null.
     */
    internal fun getCityInfoByData(location: CommonLocationInfo) {
        disposable?.dispose()
        // Captured before the reset so the flag affects only this one call.
        val refreshTime = !isCachedLookup
        isCachedLookup = false
        val api = LocationNetManager.getApi()
        val request = api?.getCityInfoByLocation(
            location.latitude,
            location.longitude,
            location.citiName
        )
        disposable = if (api != null && request != null) {
            NetHelper.getInstance().request(
                request,
                object : ResourceSubscriber<BaseResponse<CityInfoBean>>() {
                    override fun onNext(response: BaseResponse<CityInfoBean>?) {
                        // A null body, a failed status or missing data is handled like an error
                        // and retried by IP.
                        if (response == null || !response.isSuccess || response.data == null) {
                            getCityInfoByIP()
                        } else {
                            cacheCityInfo = response.data
                            saveObjectJson(KEY_CACHE_CITY_INFO, cacheCityInfo)
                            // Only a lookup that started from a fresh device fix restarts the
                            // one-hour window; cached re-queries leave the timestamp as it is.
                            if (refreshTime) {
                                PreferenceUtil.put(
                                    mContext,
                                    KEY_LAST_LOCATION_SUCCESS_TIME,
                                    System.currentTimeMillis()
                                )
                            }
                            if (iPermissionNew != null) {
                                iPermissionNew!!.acceptLocation(response.data)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        val s = "GPS定位接口错误" + t?.message
                        LogUtil.e(TAG, s ?: "未知错误")
                        getCityInfoByIP()
                    }

                    override fun onComplete() {}
                })
        } else null
    }

    private fun getCityInfoByLocation(location: Location) {
        // Cancels any earlier geocode so only the newest fix continues.
        geocodeJob?.cancel()
        geocodeJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // Stays empty when Geocoder returns no address or no locality; the server request
                // still goes ahead with the coordinates.
                var cityName = ""
                val geocoder = Geocoder(mContext, Locale.getDefault())
                val addresses = geocoder.getFromLocation(
                    location.latitude, location.longitude, 1
                )
                if (!addresses.isNullOrEmpty()) {
                    cityName = addresses.firstOrNull()?.locality ?: ""
                }
                // Cached state, preferences and the follow-up request are updated on the main
                // thread.
                withContext(Dispatchers.Main) {
                    locationInfo = CommonLocationInfo(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        cityName
                    )
                    saveObjectJson(KEY_LOCATION_INFO, locationInfo)
                    locationInfo?.run { getCityInfoByData(this) }
                }
            } catch (e: Exception) {
                // Rethrown so a cancellation from release or a newer fix is not reported as a
                // Geocoder failure.
                if (e is CancellationException) throw e
                AppLogReportManager.log()
                    .addObject("title", "定位工具类 - Geocoder解析失败")
                    .addObject("page", "CommonXesLocationUtil")
                    .addObject("latitude", location.latitude)
                    .addObject("longitude", location.longitude)
                    .addObject("error", e.message ?: e.toString())
                    .report()
                withContext(Dispatchers.Main) {
                    iPermissionNew?.getInfoError()
                }
            }
        }
    }


    /**
     * Asks the server for a city based on the caller's IP and replaces any request in flight;
     * success goes to getLocationByIP rather than acceptLocation and leaves the location timestamp
     * unchanged.
     */
    fun getCityInfoByIP() {
        disposable?.dispose()
        val api = LocationNetManager.getApi()
        val request = api?.getCityInfoByIp()
        disposable = if (api != null && request != null) {
            NetHelper.getInstance().request(
                request,
                object : ResourceSubscriber<BaseResponse<CityInfoBean>>() {
                    override fun onNext(response: BaseResponse<CityInfoBean>?) {
                        if (response == null || !response.isSuccess || response.data == null) {
                            iPermissionNew?.getInfoError()
                        } else {
                            cacheCityInfo = response.data
                            saveObjectJson(KEY_CACHE_CITY_INFO, cacheCityInfo)
                            iPermissionNew?.getLocationByIP(response.data)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        LogUtil.e("IP定位接口错误", t?.message ?: "未知错误")
                        iPermissionNew?.getInfoError()
                    }

                    override fun onComplete() {}
                })
        } else null
    }

    /**
     * Reached only after a recorded denial; cancel reports refuse, while open goes to the app
     * settings page and sends no callback.
     */
    private fun showSettingPermissionDialog() {
        val act = mActivityRef.get() ?: return

        // 检查是否有 FragmentManager 可用，优先使用弹框
        val fragmentManager = mFragmentManager
        if (fragmentManager != null) {
            val dialog = CommonSimpleFragmentDialog()
            dialog.setContent(act.getString(R.string.common_ktx_permission_location_intro))
            dialog.setLeftItemText(act.getString(R.string.permission_dialog_btn_cancel)) {
                iPermissionNew?.refuse()
            }
            dialog.setRightItemText(act.getString(R.string.permission_dialog_btn_open)) {
                PermissionUtil.goToAppSetting(act)
            }
            dialog.show(fragmentManager, "location_permission_dialog")
        } else {
            // 降级到 CommonDialog
            val dialog = CommonDialog(act)
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
            dialog.setContent(act.getString(R.string.common_ktx_permission_location_intro))
            dialog.setNegativeButton(act.getString(R.string.permission_dialog_btn_cancel)) {
                dialog.dismiss()
                iPermissionNew?.refuse()
            }
            dialog.setPositiveButton(act.getString(R.string.permission_dialog_btn_open)) {
                dialog.dismiss()
                PermissionUtil.goToAppSetting(act)
            }
            dialog.show()
        }
    }


    /**
     * Also loads the stored city and coordinates, so results can only reach a callback set before
     * getPermissionNew.
     */
    fun setPermissionCallback(callback: IPermissionNew?) {
        iPermissionNew = callback
        recoveryData()
    }

    private fun recoveryData() {
        cacheCityInfo = recoveryObjectFromJson(
            KEY_CACHE_CITY_INFO, CityInfoBean::class.java
        )
        locationInfo = recoveryObjectFromJson(
            KEY_LOCATION_INFO, CommonLocationInfo::class.java
        )
    }

    fun <T> saveObjectJson(key: String?, t: T?) {
        // Null values are skipped, so the earlier stored value stays in place.
        if (t == null) {
            return
        }
        val json = GsonUtils.toJsonWithSerializeNulls(t)
        PreferenceUtil.put(key, json)
    }

    /**
     * Returns null for a missing or empty entry; otherwise returns whatever GsonUtils parses from
     * it.
     */
    private fun <T> recoveryObjectFromJson(key: String?, tClass: Class<T>): T? {
        val stringResult = PreferenceUtil.getStr(key)
        if (TextUtils.isEmpty(stringResult)) {
            return null
        }
        return GsonUtils.parseJsonWithGson(stringResult, tClass)
    }


    /**
     * 是否拥有定位权限
     *
     */
    fun hasLocationPermission(): Boolean {
        return PermissionUtil.isGranted(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * 定位权限是否已被拒绝
     */
    fun isLocationPermissionRefused(): Boolean {
        // When permission is granted, the flag is also reset to "yes", matching getPermissionNew.
        return if (hasLocationPermission()) {
            PreferenceUtil.put("XESStartPermissionIsRefuse", "yes")
            false
        } else {
            TextUtils.equals(PreferenceUtil.getStr("XESStartPermissionIsRefuse"), "no")
        }
    }

    /**
     * Stops pending geocode and network work and drops the activity and callback; locationInfo
     * stays in memory while the city is cleared, and both stay in preferences.
     */
    fun release() {
        geocodeJob?.cancel()
        disposable?.dispose()
        mActivityRef.clear()
        iPermissionNew = null
        cacheCityInfo = null
    }

    /**
     * acceptLocation receives coordinate-based or stored cities, getLocationByIP the IP fallback,
     * refuse a denial or a cancelled dialog, and getInfoError any failed path that has no
     * fallback.
     */
    interface IPermissionNew {
        fun acceptLocation(location: CityInfoBean)
        fun getLocationByIP(location: CityInfoBean)
        fun refuse()
        fun getInfoError()
    }

    companion object {

        const val TAG = "CommonXesLocationUtil"

        const val KEY_CACHE_CITY_INFO = "key_location_cache_city_info"
        const val KEY_LOCATION_INFO = "key_location_gps_location_info"
        const val KEY_LAST_LOCATION_SUCCESS_TIME = "key_last_location_success_time"

        /**
         * 60 × 60 × 1000 = 3,600,000 ms.
         */
        private const val LOCATION_MIN_INTERVAL = 1000 * 60 * 60L // 1小时
    }
}
