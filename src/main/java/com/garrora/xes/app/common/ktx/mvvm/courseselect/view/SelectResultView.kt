/*
 * Shows the chosen items as a horizontal list and lets the user remove one by tapping it. setData
 * sorts the incoming list by order, then hands it to SelectResultAdapter. Each removal is reported
 * to mOnResultChangeListener. endPadding is passed on to the adapter, and setBackgroundType
 * changes how the list and its items look.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.SelectResultAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

/**
 * 左右联动选择view底部选择列表
 * @property endPadding Int 左下有东西挡住,需要用的参数,列表增加最后一个 Padding
 */
class SelectResultView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    RecyclerView(context, attributes, defaultStyle) {

    private var mAdapter: SelectResultAdapter<DataTypeChildBean>? = null
    var mOnResultChangeListener: OnResultChangeListener? = null

    /**
     * The initializer runs before init, so the adapter starts with 0. Later values reach the
     * adapter only through this setter.
     */
    var endPadding = 0
        set(value) {
            field = value
            mAdapter?.endPadding = value
        }

    init {
        initView()
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = SelectResultAdapter<DataTypeChildBean>(endPadding = endPadding).apply {
            setOnItemClickListener { adapter1, _, position ->
                if (position in 0 until adapter1.data.size) {
                    adapter1.data.removeAt(position).let {
                        adapter1.notifyItemRemoved(position)
                        // The listener gets a one-item list, with isCallback and isReset left
                        // false.
                        mOnResultChangeListener?.onChange(mutableListOf(it as DataTypeChildBean))
                    }
                }
            }
        }
        adapter = mAdapter
    }

    fun setData(data: MutableList<DataTypeChildBean>?) {
        // The list is sorted in place, so the caller's list is reordered too. For example, orders
        // 3, 1, 2 become 1, 2, 3.
        if (data != null && data.size > 1) {
            data.sortBy {
                it.order
            }
        }
        // `==` compares list contents. An equal but different list keeps the adapter's current
        // instance and only refreshes it.
        if (mAdapter?.data == data) {
            notifyData()
        } else {
            mAdapter?.setNewData(data)
        }
    }

    fun notifyData() {
        mAdapter?.notifyDataSetChanged()
    }

    fun getData() = mAdapter?.data

    fun setBackgroundType(type: Int) {
        // Only type 1 does anything. Other values leave both backgrounds as they are.
        if (type == 1) {
            setBackgroundColor(Color.TRANSPARENT)
            mAdapter?.whiteItemBackground = true
        }
    }

    interface OnResultChangeListener {

        /**
         * 修改 data,并且调用刷新列表的回调
         * @param removeList MutableList<DataTypeChildBean> 移除的列表
         * @param isCallback Boolean 调用的时候的,用来区分这个回调,是从自己那里回调来的,另外一方不需要刷新列表
         * @param isReset Boolean 是否是重置
         */
        fun <T : DataTypeChildBean> onChange(
            removeList: List<T>,
            isCallback: Boolean = false,
            isReset: Boolean = false
        )
    }
}
