package com.elbevio.jazhanghui.activity.mvp.buycourse.helper

import android.text.TextUtils
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.google.gson.reflect.TypeToken

/**
 * The scholarship choice as last saved, per signed-in user (uid): ScholarshipHelper restores it onto the server's next
 * voucher list and compares the screen's choice against it. The list is stored as JSON in the app's preferences, so
 * what is read back is a copy that later changes to the screen's beans do not touch.
 */
object ScholarshipSaveDataHelper {

    /** Key chosen: one preference entry per user. */
    private const val KEY_PREFIX = "scholarship_select_data_"

    /**
     * Saves the whole list for the current user, each voucher stamped with the uid and the time. [isAuto] tells the
     * save after the server's list (true) from the user's own choice (false); flag's meaning chosen: an automatic
     * save keeps the time of a voucher saved before, the user's choice stamps it anew.
     */
    fun saveDataByUid(list: List<ScholarshipResponseBean>?, isAuto: Boolean) {
        val uid = PreferenceUtil.getStr("uid") ?: ""
        if (list == null) {
            PreferenceUtil.clearKey(KEY_PREFIX + uid)
            return
        }
        val before = if (isAuto) getDataByUid() else null
        val now = System.currentTimeMillis()
        for (bean in list) {
            bean.uid = uid
            bean.saveTime = before?.firstOrNull { it.voucherId == bean.voucherId }?.saveTime ?: now
        }
        PreferenceUtil.put(KEY_PREFIX + uid, GsonUtil.gson().toJson(list))
    }

    /** The list last saved for the current user, or null when nothing is saved. */
    fun getDataByUid(): List<ScholarshipResponseBean>? {
        val uid = PreferenceUtil.getStr("uid") ?: ""
        val json = PreferenceUtil.getStr(KEY_PREFIX + uid)
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return GsonUtil.gson().fromJson<List<ScholarshipResponseBean>>(
            json, object : TypeToken<List<ScholarshipResponseBean>>() {}.type
        )?.filter { it.uid == uid }
    }
}
