/*
 * Horizontal RecyclerView that shows a list of strings through a CourseSelectResultAdapter built
 * once in init. Both properties push into that adapter from their setters. Their declared null
 * initializers write the backing field directly, so the adapter starts with no data.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.CourseSelectResultAdapter

class CourseSelectResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RecyclerView(context, attrs, defStyle) {

    private var resultAdapter: CourseSelectResultAdapter? = null

    init {
        initView()
    }

    var viewDataList: List<String>? = null
        set(value) {
            field = value
            resultAdapter?.setNewData(viewDataList)
        }

    var searchText: List<String>? = null
        set(value) {
            // The search text goes to the adapter before setNewData so the rebuilt rows read the
            // new value; the data list itself is not changed.
            field = value
            resultAdapter?.searchText = searchText
            resultAdapter?.setNewData(viewDataList)
        }

    private fun initView() {
        if (context == null) {
            return
        }
        if (resultAdapter == null) {
            resultAdapter = CourseSelectResultAdapter(viewDataList)
            resultAdapter?.searchText = searchText
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = resultAdapter
    }
}
