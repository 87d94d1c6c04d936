/*
 * Holds one ServerConfig in memory and saves it as JSON under a caller-given tag. getServerConfig
 * reads from storage only while nothing is cached; after that, the tag is ignored.
 */
package com.garrora.saas.base.utils

import com.garrora.saas.base.bean.ServerConfig

/**
 * 服务器配置管理类
 */
object ServerConfigManager {
    private var mServerConfig: ServerConfig? = null
    fun getServerConfig(tag: String): ServerConfig? {
        if (mServerConfig == null) {
            mServerConfig = AppGlobalUtil.recoveryObjectFromJson(tag, ServerConfig::class.java)
        }
        return mServerConfig
    }

    fun setServerConfig(serverConfig: ServerConfig, tag: String) {
        mServerConfig = serverConfig
        AppGlobalUtil.getInstance().saveObjectJson(tag, serverConfig)
    }
}
