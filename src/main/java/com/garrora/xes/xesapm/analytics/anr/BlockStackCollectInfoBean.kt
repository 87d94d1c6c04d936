/*
 * Buffers main-thread stack snapshots in two bounded stages. The first startStackSize snapshots
 * are kept permanently. After that, endStackCache keeps only the latest endStackSize, dropping the
 * oldest and counting each drop. For example, with sizes 2 and 3 and seven adds, the caches hold
 * 1,2 and 5,6,7, the overflow flag is true and the count is 2. All operations lock sLock.
 */
package com.garrora.xes.xesapm.analytics.anr

import android.os.Looper
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * 采集的信息预处理Bean类
 */
internal class BlockStackCollectInfoBean(
    //主线程堆栈采集的缓存容量上限
    private val startStackSize: Int,
    private val endStackSize: Int
) {

    //缓存超载标记
    @Volatile
    private var isCacheOverflow = false

    //前段缓存内容
    private val startStackCache: ConcurrentLinkedQueue<Array<StackTraceElement>> =
        ConcurrentLinkedQueue()

    //后段缓存内容
    private val endStackCache: ConcurrentLinkedQueue<Array<StackTraceElement>> =
        ConcurrentLinkedQueue()

    //后段缓存容量超载时堆栈剔除数量
    private val overflowStackSize = AtomicInteger(0)

    /**
     * Makes each size check and its add, and each read of both queues, atomic across the two
     * queues.
     */
    private val sLock = Any()

    //添加堆栈到缓存集合中
    //1、优先填充前缓存容器
    //2、前段满了后，然后填充后段容器
    //3、后段容器也满了后，抽离出前部元素，继续填充
    //缓存的是主线程当前堆栈，传入的stacks仅用于判空
    fun addStack(stacks: Array<StackTraceElement>?) {
        synchronized(sLock) {
            if (stacks.isNullOrEmpty()) {
                return
            }
            if (startStackCache.size < startStackSize) {
                startStackCache.add(Looper.getMainLooper().thread.stackTrace)
            } else {
                if (endStackCache.size >= endStackSize) {
                    // The oldest tail snapshot is evicted so the newest is always kept, and each
                    // eviction is recorded.
                    endStackCache.poll()
                    isCacheOverflow = true
                    overflowStackSize.incrementAndGet()
                }
                endStackCache.add(Looper.getMainLooper().thread.stackTrace)
            }
        }
    }

    //返回缓存内容，前段缓存在前，后段缓存在后
    fun getCollectData(callback: (stacks: List<Array<StackTraceElement>>?, isOverFlow: Boolean, overflowStackSize: Int) -> Unit) {
        synchronized(sLock) {
            var finalStackList:MutableList<Array<StackTraceElement>>? = null
            // An empty start cache gives null, because the end cache only fills once the start
            // cache is full.
            if (!startStackCache.isNullOrEmpty()) {
                finalStackList = ArrayList(startStackCache)
                if (!endStackCache.isNullOrEmpty()) {
                    finalStackList.addAll(endStackCache)
                }
            }
            callback.invoke(finalStackList, isCacheOverflow, overflowStackSize.get())
        }
    }

    /**
     * Resets both caches and the overflow state so the next collection starts from zero.
     */
    fun doClear() {
        synchronized(sLock) {
            startStackCache.clear()
            endStackCache.clear()
            isCacheOverflow = false
            overflowStackSize.set(0)
        }
    }

    fun isOverFlow(): Boolean {
        synchronized(sLock) {
            return isCacheOverflow
        }
    }


}
