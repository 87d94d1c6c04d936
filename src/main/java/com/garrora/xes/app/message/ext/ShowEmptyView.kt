package com.garrora.xes.app.message.ext

import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView

/**
 * 显示 空界面
 * @param msg 显示的内容
 * @param state 状态（0 空界面、1 无网络、2 系统异常）
 * @param listener 点击回调
 */
fun EmptyView.showEmptyView(msg: String?, state: Int, listener: EmptyView.ErrorClickListener? = null) {
    this.visible()
    // Any other state keeps the current content, but the view is still made visible and the
    // listener still set.
    when (state) {
        // 空界面
        0 -> {
            this.setNoDataView(msg, null)
        }
        // 无网络
        1 -> {
            this.noNetView
        }
        // 系统异常
        2 -> {
            this.setSystemErrorView(msg)
        }
    }
    this.setErrorClickListener(listener)
}
