/*
 * Opens a map page by reflection, calling a static JumpToMapPage method on a class looked up by
 * name at runtime. If the class or method is absent or the call throws, nothing happens.
 */
package com.garrora.xes.app.common.ktx.utils

import androidx.appcompat.app.AppCompatActivity

class IntentMapUtils {
    companion object {

        fun jumpToMap(activity: AppCompatActivity, latitude: Double, longitude: Double, title: String, address: String? = null) {
            try {
                val clazz = Class.forName("com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil")
                val method = clazz.getMethod("JumpToMapPage", AppCompatActivity::class.java, String::class.java, String::class.java, Double::class.java, Double::class.java)
                // The receiver is null because the method is static, and the arguments go in as
                // activity, address, title, latitude, longitude.
                method.invoke(null, activity, address, title, latitude, longitude)
            } catch (e: Exception) {

            }
        }
    }
}
