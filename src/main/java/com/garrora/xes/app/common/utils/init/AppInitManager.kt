/*
 * Finds every AppModuleInit provider through ServiceLoader and runs one of two startup phases on
 * each, in discovery order. Modules whose isAsyncLoad is true each run on a new thread that is not
 * awaited, so the method returns before they finish. The other modules run inline on the caller's
 * thread.
 */
package com.garrora.xes.app.common.utils.init

import android.content.Context
import java.util.ServiceLoader
import kotlin.concurrent.thread

/**
 * @description #Application Module init manager
 *      异步加载的模块会新开一个Thread去调用
 */
class AppInitManager {

    companion object {

        fun init(context: Context, env: Int, params: Map<String, Any>) {

            val loader = ServiceLoader.load(AppModuleInit::class.java)

            // toList instantiates all providers before any init runs, so a provider that fails to
            // load stops every module from starting.
            loader.toList().forEach {

                if (it.isAsyncLoad()) {
                    // An exception thrown here stays on the spawned thread and never reaches
                    // init's caller.
                    thread {
                        it.init(context, env, params)
                    }
                } else {
                    it.init(context, env, params)
                }

            }

        }

        fun lazyInit(context: Context, env: Int, params: Map<String, Any>) {

            // A new loader yields new provider instances, not the ones init used.
            val loader = ServiceLoader.load(AppModuleInit::class.java)

            loader.toList().forEach {

                if (it.isAsyncLoad()) {
                    thread {
                        it.lazyInit(context, env, params)
                    }
                } else {
                    it.lazyInit(context, env, params)
                }

            }

        }

    }
}
