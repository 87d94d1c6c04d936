package com.elbevio.jazhanghui.activity.mvp.order.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyPaySuccTeacherBinding
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PaySuccessTeacherAdapter
import com.elbevio.jazhanghui.activity.mvp.order.manager.PaySuccessModelHelper

/**
 * description : 支付成功页的老师列表: the rows PaySuccessModelHelper makes of the pay-success answer (the
 * teachers' cards, their title, the course entry), in PaySuccessTeacherAdapter. Hidden until refreshData,
 * like the header above it (PaySuccessStatusView).
 */
class PaySuccessTeacherView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val mBinding: PyPaySuccTeacherBinding by ViewCustomizeBinding(PyPaySuccTeacherBinding::class.java)
    private val mAdapter = PaySuccessTeacherAdapter()

    init {
        inflate(context, R.layout.py_pay_succ_teacher, this)
        visibility = GONE
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerview.adapter = mAdapter
    }

    /**
     * Shows the helper's current rows; with none (no answer yet, or an answer without teachers, title or
     * course entry) the view stays hidden.
     */
    fun refreshData() {
        val list = PaySuccessModelHelper.getTeacherData()
        mAdapter.setData(list)
        visibility = if (list.isEmpty()) GONE else VISIBLE
    }
}
