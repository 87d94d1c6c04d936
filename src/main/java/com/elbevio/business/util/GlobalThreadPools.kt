/*
 * Provides one shared ThreadPoolExecutor, created lazily, whose sizes follow the processor count;
 * callers hand it Runnables through execute. Work beyond its capacity is dropped by
 * RejectedHandler without an error.
 */
package com.elbevio.business.util

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GlobalThreadPools private  constructor(){
  private val sThreadFactory: ThreadFactory = object : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r)
  }
  /**
   * The queue holds CPU_COUNT tasks and fills before threads beyond the core count start. With 4
   * processors there are 4 core threads, then 4 queued tasks, then up to 8 threads, so a 13th
   * concurrent task is dropped.
   */
  private val sPoolWorkQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(
    CPU_COUNT
  )
  private lateinit var threadPoolExecutor: ExecutorService
  init {
    threadPoolExecutor = object: ThreadPoolExecutor(
        CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
        KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
        sPoolWorkQueue, sThreadFactory, RejectedHandler()){
        override fun execute(command: Runnable?) {
            super.execute(command)
        }
    }
  }

    fun execute(command: Runnable?) {
        threadPoolExecutor.execute(command)
    }

    class RejectedHandler: RejectedExecutionHandler{
        override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
            //Do nothing. Please do not change!!!
        }
    }

    companion object{
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private val CORE_POOL_SIZE = CPU_COUNT
        private val MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2

        private const val KEEP_ALIVE_SECONDS = 60L

        /**
         * SYNCHRONIZED mode builds the pool once, even if several threads ask for it first at the
         * same time.
         */
        val instance: GlobalThreadPools by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalThreadPools()
        }
    }

}
