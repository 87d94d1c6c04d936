package com.garrora.xes.app.common.utils.init

import android.content.Context

/**
 * A module's start-up work, found through ServiceLoader (META-INF/services) by AppInitManager:
 * init at application start, lazyInit later; on its own thread when isAsyncLoad.
 */
interface AppModuleInit {
    fun isAsyncLoad(): Boolean

    fun init(context: Context, env: Int, params: Map<String, Any>)

    fun lazyInit(context: Context, env: Int, params: Map<String, Any>)
}
