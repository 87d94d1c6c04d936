/*
 * Captures the num count and hands it to onOfflineDataList as given; no check on its range happens
 * here.
 */
package com.garrora.xes.app.common.utils.pen

/**
 * PenSignalOfflineDataListAction
 */
internal class PenSignalOfflineDataListAction(private val num: Int) : (PenSignalListener) -> Unit {
    override fun invoke(listener: PenSignalListener) {
        listener.onOfflineDataList(num)
    }
}
