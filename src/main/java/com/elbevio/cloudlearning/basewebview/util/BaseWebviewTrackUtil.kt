/*
 * Builds analytics payloads for web view startup and for the photo correction screens, and hands
 * each one to TrackUtil.track under an event ID. Each method gathers user and device fields at
 * call time from ClUserInfo, BcmptInitor.context and the system utilities, fills a map with the
 * key names that event expects, then sends it. Some methods pass an explicit click or view type to
 * the three-argument track call, while others use the two-argument form without one. No state is
 * kept between calls.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.text.TextUtils
import com.garrora.xes.app.common.utils.SystemUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil
import org.json.JSONObject

object BaseWebviewTrackUtil {
    /**
     * Passed as the event type to the three-argument TrackUtil.track overload; viewType plays the
     * same role for page views.
     */
    private const val clickType = "click"
    private const val viewType = "view"
    /**
     * @apiNote 打点-webview 启动耗时
     */
    fun webViewStartTrack(startTime: Long, endTime: Long, projectName: String) {
        // This method uses a HashMap, so key order is not kept; the other methods use
        // LinkedHashMap, which preserves insertion order.
        val paramsMap = HashMap<String, Any>()
        val dataInfo = JSONObject()
        val timeInfo = JSONObject()
        // The app-specific device value is read twice, once for the emptiness test and once as the
        // result; when it is null or empty, the device UUID from SystemUtil is used instead.
        val deviceId = if (!TextUtils.isEmpty(XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context))) {
            XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context)
        } else {
            SystemUtil.getDeviceUUID(BcmptInitor.context)
        }
        val appVersion = SystemUtils.getVersionName(BcmptInitor.context)
        // The reported app name switches on ClConfig.isXesPhone.
        val appName = if (ClConfig.isXesPhone) "XesApp" else "XESIPS"
        val resourceScale = "3"
        val deviceType = SystemUtils.getPlatform(BcmptInitor.context)
        val userAgent = HttpCommonHeader.VALUE_USER_AGENT
        val systemVersion = XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context)
        val area = ClUserInfo.getInstance().areaCode
        val studentId = ClUserInfo.getInstance().studentId
        // The timestamps are sent as decimal strings, not as numbers.
        val webviewStartInitTime = startTime.toString() + ""
        dataInfo.put("deviceId", deviceId)
        dataInfo.put("appVersion", appVersion)
        dataInfo.put("systemName", "Android")
        dataInfo.put("appName", appName)
        dataInfo.put("resourceScale", resourceScale)
        dataInfo.put("deviceType", deviceType)
        dataInfo.put("userAgent", userAgent)
        dataInfo.put("systemVersion", systemVersion)
        dataInfo.put("area", area)
        dataInfo.put("studentId", studentId)
        dataInfo.put("webviewStartInitTime", webviewStartInitTime)
        // dataInfo and timeInfo are stored as nested JSONObject values inside the flat parameter
        // map.
        paramsMap["dataInfo"] = dataInfo
        val whiteScreenStartTime = startTime.toString() + ""
        val whiteScreenEndTime = endTime.toString() + ""
        // The timing is the plain difference of the two inputs, in whatever unit the caller used:
        // a start of 1000 and an end of 1850 give "850". The order of the two times is not
        // checked, so an end before the start yields a negative value.
        val whiteScreenTiming = (endTime - startTime).toString() + ""
        timeInfo.put("whiteScreenStartTime", whiteScreenStartTime)
        timeInfo.put("whiteScreenEndTime", whiteScreenEndTime)
        timeInfo.put("whiteScreenTiming", whiteScreenTiming)
        paramsMap["timeInfo"] = timeInfo
        paramsMap["projectName"] = projectName
        // The startup timing is reported with the click type under event 200-0002.
        TrackUtil.track(clickType, "200-0002", paramsMap)
    }

    /**
     * 确认纠错点击
     *
     *
     * eventID:51-3259
     *
     * @param classId        课程id
     * @param curriculumId 课节id
     */
    fun paperCorrectConfirmClick(classId: String, curriculumId: String) {
        // A LinkedHashMap keeps the keys in the order they are inserted below.
        val paramsMap = LinkedHashMap<String, Any>()
        //事件来源
        paramsMap["event_name"] = "photopaper_confirm_click"
        //角色
        paramsMap["user_role"] = "1"
        //用户id
        val userId = ClUserInfo.getInstance().uid
        paramsMap["user_id"] = userId
        //设备号
        val deviceId = if (!TextUtils.isEmpty(XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context))) {
            // Here the device value is converted with toString before it is stored in the map.
            XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context).toString()
        } else {
            SystemUtil.getDeviceUUID(BcmptInitor.context)
        }
        paramsMap["terminal"] = deviceId
        //版本号
        val versionName = SystemUtils.getVersionName(BcmptInitor.context)
        paramsMap["APP_ver"] = versionName
        //系统版本
        val systemVersion = XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context)
        paramsMap["os_vers"] = systemVersion
        paramsMap["cla_id"] = classId
        paramsMap["cuc_id"] = curriculumId
        // This call uses the two-argument track overload, so no click or view type is passed.
        TrackUtil.track("51-3259", paramsMap)
    }

    /**
     *确认页面打点
     *
     *
     * eventID:51-3253
     */
    fun paperCorrectConfirmView() {
        val paramsMap = LinkedHashMap<String, Any>()
        //事件来源
        paramsMap["event_name"] = "photopaper_confirm_view"
        // Only the event name is sent for this view; no user, device or course fields are added.
        TrackUtil.track(viewType, "51-3253", paramsMap)
    }

    /**
     * 拍照页面浏览用户
     *
     *
     * eventID:51-4224
     */
    fun paperCorrectTakePhotoPageView(classId: String, curriculumId: String, pageFrom: String) {
        // This method sends the same user, device and course fields as paperCorrectConfirmClick,
        // adds a module name, and passes the view type.
        val paramsMap = LinkedHashMap<String, Any>()
        //事件来源
        paramsMap["module"] = "拍照页面"
        //事件来源
        paramsMap["event_name"] = "拍照页面浏览量"
        //角色
        paramsMap["user_role"] = "1"
        //用户id
        val userId = ClUserInfo.getInstance().uid
        paramsMap["user_id"] = userId
        //设备号
        val deviceId = if (!TextUtils.isEmpty(XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context))) {
            XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context).toString()
        } else {
            SystemUtil.getDeviceUUID(BcmptInitor.context)
        }
        paramsMap["terminal"] = deviceId
        //版本号
        val versionName = SystemUtils.getVersionName(BcmptInitor.context)
        paramsMap["APP_ver"] = versionName
        //系统版本
        val systemVersion = XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context)
        paramsMap["os_vers"] = systemVersion
        paramsMap["cla_id"] = classId
        paramsMap["cuc_id"] = curriculumId
        // The caller's pageFrom value is reported under extra_param.
        paramsMap["extra_param"] = pageFrom
        TrackUtil.track(viewType, "51-4224", paramsMap)
    }

    /**
     * 调整框大小按钮的点击用户
     *
     *
     * eventID:51-4223
     */
    fun paperCorrectAdjustClick(classId: String, curriculumId: String) {
        val paramsMap = LinkedHashMap<String, Any>()
        //事件来源
        paramsMap["module"] = "框选结果确认页面"
        //事件来源
        paramsMap["event_name"] = "调整框大小"
        //角色
        paramsMap["user_role"] = "1"
        //用户id
        val userId = ClUserInfo.getInstance().uid
        paramsMap["user_id"] = userId
        //设备号
        val deviceId = if (!TextUtils.isEmpty(XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context))) {
            XesSafeSystemUtils.xesAppOnlyDv(BcmptInitor.context).toString()
        } else {
            SystemUtil.getDeviceUUID(BcmptInitor.context)
        }
        paramsMap["terminal"] = deviceId
        //版本号
        val versionName = SystemUtils.getVersionName(BcmptInitor.context)
        paramsMap["APP_ver"] = versionName
        //系统版本
        val systemVersion = XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context)
        paramsMap["os_vers"] = systemVersion
        paramsMap["cla_id"] = classId
        paramsMap["cuc_id"] = curriculumId
        // Like paperCorrectConfirmClick, this uses the two-argument overload without an event
        // type.
        TrackUtil.track("51-4223", paramsMap)
    }

    /**
     * 错题本分享弹窗点击
     */
    fun errorBookShareDialogClick() {
        val paramsMap = LinkedHashMap<String, Any>()
        // This event uses the keys eventName and PageName instead of event_name and module, and it
        // sends area and grade data instead of the device fields.
        paramsMap["eventName"] = "分享给家长点击"
        paramsMap["PageName"] = "闯关结果弹窗"
        // The area code from ClUserInfo is reported under city_id.
        paramsMap["city_id"] = ClUserInfo.getInstance().areaCode
        paramsMap["grade_id"] = ClUserInfo.getInstance().gradeId
        TrackUtil.track("51-3485", paramsMap)
    }
}
