/*
 * Persists a single Long timestamp in preferences, reading and writing through PreferenceUtil on
 * every property access.
 */
package com.garrora.saas.base.load.storage

import com.garrora.xes.app.common.utils.PreferenceUtil

object SpResStorage {

    //移除已下载的本地资源时间
    private const val REMOVE_TIME = "climb_game_remove_time"

    var removeTime: Long
        get() = PreferenceUtil.getLong(REMOVE_TIME)
        set(value) {
            PreferenceUtil.put(REMOVE_TIME, value)
        }
}
