/*
 * Prepares collected stack snapshots for block reporting. Runs of consecutive identical snapshots
 * are merged into a single BlockStackAnalysisBean whose duplicate counter is bumped. Beans whose
 * isStacksEnable is false are then removed. AnrProcessingTask calls doDuplicateRemoval first and
 * then doStackFilter on its result.
 */
package com.garrora.xes.xesapm.analytics.anr

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.utils.LogUtil
import com.garrora.xes.xesapm.utils.ThreadStackInfoUtil

/**
 * 堆栈分析工具类
 */
object BlockStackAnalysisUtil {


    private const val LOG_TAG = "BlockStackAnalysisUtil"

    /**
     * 重复帧缓存对象结构去重
     */
    fun doDuplicateRemoval(originStacks: List<Array<StackTraceElement>>?): MutableList<BlockStackAnalysisBean> {
        // Null or empty input gives a new empty list. A single snapshot is wrapped directly,
        // without any comparison.
        if (originStacks.isNullOrEmpty()) {
            return ArrayList()
        } else if (originStacks.size <= 1) {
            return arrayListOf(BlockStackAnalysisBean(originStacks[0]))
        }
        val beFilterData: MutableList<BlockStackAnalysisBean> = ArrayList()
        for (item in originStacks) {
            // Each snapshot is compared only with the last kept bean, so only adjacent repeats
            // merge. A, A, B, A yields three beans, with the first one incremented once.
            val targetEntry = isContainStacks(beFilterData, item)
            if (targetEntry != null) {
                LogUtil.i(LOG_TAG, "doDuplicateRemoval . stack is duplicate , do continue")
                targetEntry.duplicateSizeIncrement()
                continue
            }
            beFilterData.add(BlockStackAnalysisBean(item))
        }
        // Equal sizes mean no snapshot was merged. A size of one or less means every snapshot
        // collapsed into one stack.
        if (originStacks.size == beFilterData.size) {
            LogUtil.i(
                LOG_TAG,
                "doDuplicateRemoval . have duplicate stacks , ANR may occur by single function block ."
            )
        } else if (beFilterData.size <= 1) {
            LogUtil.i(
                LOG_TAG,
                "doDuplicateRemoval . have duplicate stacks , ANR occur by single function block ."
            )
        } else {
            // In debugging mode each bean's stack is logged at a level chosen by its duplicate
            // count: 1 at debug, 2 at warn, and higher at error.
            if (ApmInstance.configuration.debugging) {
                for (item in beFilterData) {
                    when (item.duplicateSize.get()) {
                        1 -> {
                            LogUtil.d(
                                LOG_TAG,
                                "doDuplicateRemoval . duplicate stacks . #################################"
                            )
                            LogUtil.d(
                                LOG_TAG,
                                ThreadStackInfoUtil.stacksToStr(item.stackArray)
                            )
                        }
                        2 -> {
                            LogUtil.w(
                                LOG_TAG,
                                "doDuplicateRemoval . duplicate stacks . #################################"
                            )
                            LogUtil.w(
                                LOG_TAG,
                                ThreadStackInfoUtil.stacksToStr(item.stackArray)
                            )
                        }
                        else -> {
                            LogUtil.e(
                                LOG_TAG,
                                "doDuplicateRemoval . duplicate stacks . #################################"
                            )
                            LogUtil.e(
                                LOG_TAG,
                                ThreadStackInfoUtil.stacksToStr(item.stackArray)
                            )
                        }
                    }
                }
            } else {
                LogUtil.i(
                    LOG_TAG,
                    "doDuplicateRemoval . have no duplicate stacks , ANR may occur by multi function block ."
                )
            }
        }
        return beFilterData
    }

    /**
     * 根据配置过滤掉未捕获预想阻塞信息的堆栈
     */
    @Synchronized
    fun doStackFilter(beFilterData: MutableList<BlockStackAnalysisBean>) {
        // Removal goes through the iterator so the list can shrink while it is being traversed.
        val iterator = beFilterData.iterator()
        while (iterator.hasNext()) {
            if (!iterator.next().isStacksEnable) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns the last kept bean when its stack equals itemStacks, otherwise null.
     */
    private fun isContainStacks(
        stacks: List<BlockStackAnalysisBean>,
        itemStacks: Array<StackTraceElement>
    ): BlockStackAnalysisBean? {
        if (stacks.isEmpty()) {
            return null
        }
        //仅跟最后一个元素比较
        val element = stacks.getOrNull(stacks.size - 1) ?: return null
        if (isStackArrayEquals(element.stackArray, itemStacks)) {
            return element
        }
        return null
    }

    /**
     * 判断两个堆栈是否相同
     */
    private fun isStackArrayEquals(
        stack1: Array<StackTraceElement>,
        stack2: Array<StackTraceElement>
    ): Boolean {
        // 如果数组长度不同，则肯定不等
        if (stack1.size != stack2.size) {
            return false
        } else {
            // Arrays of equal length are compared element by element with StackTraceElement
            // equality. Two empty arrays count as equal.
            try {
                var index = 0
                for (stack in stack1) {
                    if (stack != stack2[index++]) {
                        return false
                    }
                }
            } catch (e: Exception) {
            }
        }
        return true
    }


}
