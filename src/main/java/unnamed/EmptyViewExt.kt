package unnamed

import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.EmptyView

/**
 * 設置空佈局
 * @param msg String 提示语
 * @param state Int 0 无数据，1 无网络，2 系统错误
 * @param listener ErrorClickListener?
 */
fun EmptyView.showEmptyView(msg: String?, state: Int, listener: EmptyView.ErrorClickListener? = null) {
    visible()
    // Other states only show the view and keep its old content.
    when (state) {
        0 -> setNoDataView(msg, null)
        1 -> setNetUnAvailableView(msg)
        2 -> systemErrorView
    }
    // Always replaced, so leaving out the listener clears an earlier one.
    clickListener = listener
}
