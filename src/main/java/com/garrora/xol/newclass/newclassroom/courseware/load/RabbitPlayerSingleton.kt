/*
 * Builds one RabbitPlayer, configured once, and shares it across the process. The companion's
 * getInstance creates the holder on first use with double-checked locking, and returns that same
 * holder on every later call. The player's settings are fixed when it is built.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load

import android.app.Application
import com.garrora.xol.base.business.global.AppGlobal
import com.elbevio.sdk.rabbitplayer.RabbitPlayer
import com.elbevio.sdk.rabbitplayer.player.PlayerType
import com.elbevio.sdk.rabbitplayer.utils.LogLevel

class RabbitPlayerSingleton private constructor(context: Application) {
    /**
     * 留存空间大小，默认1G
     */
    private val spaceMinMb: Long = 1024

    /**
     * The user id is read once, when the player is built. It is an empty string if no user info
     * exists at that moment, and it is not refreshed if a user logs in later.
     */
    val rabbitPlayer: RabbitPlayer = RabbitPlayer.Builder()
                .setProjectName("LeDu")
                .setUserId(if (AppGlobal.getInstance().userInfo == null) "" else AppGlobal.getInstance().userInfo.stuId.toString())
                .setDebug(false)
                .setShowPreloadView(true)
                .setPlayType(PlayerType.PsMediaPlayer)
                .setEnablePreload(false)
                .setEnableAnalytics(true)
                .setLogLevel(LogLevel.INFO)
                .setEnablePreloadByPs(true)
                .setSpaceLimitMb(spaceMinMb * 2)
                .setMinFreeDistLimtMb(spaceMinMb * 3)
                .setRetryMaxCount(1)
                .setEnableBackgroundPlay(false)
                .build(context)

    companion object {
        // Volatile makes a written INSTANCE visible to the unlocked first check in other threads.
        @Volatile
        private var INSTANCE: RabbitPlayerSingleton? = null
        // Only the context from the first successful call builds the player; contexts passed later
        // are ignored.
        fun getInstance(context: Application): RabbitPlayerSingleton {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RabbitPlayerSingleton(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
