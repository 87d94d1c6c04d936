/*
 * Shows the recommended features panel after a successful payment. It inflates its layout in init
 * and reads the views through a binding delegate. setData fills a three-column grid and its title
 * from functionMap, or hides the grid when functionMap is null. It also shows an "add other"
 * block, which opens PaySuccessAddOtherDialog when tapped, only when otherMap is not null.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyItemFunctionAdapterBinding
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PaySuccessFunctionChildAdapter
import com.elbevio.jazhanghui.activity.mvp.order.dialog.PaySuccessAddOtherDialog
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.FunctionMap
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.OtherMap

/**
 * @description 支付成功推荐的功能
 */
class PaySuccessFunctionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding by ViewCustomizeBinding(PyItemFunctionAdapterBinding::class.java)



    init {
        inflate(context, R.layout.py_item_function_adapter, this)
    }

    fun setData(functionMap: FunctionMap?, otherMap: OtherMap?) {
        if (functionMap != null) {
            mBinding.recyclerview.visibility = VISIBLE
            mBinding.tvAddTeacherTips.text = functionMap.title
            mBinding.recyclerview.apply {
                // Each call builds a new layout manager and adapter, so the grid shows only the
                // latest functionList.
                layoutManager = GridLayoutManager(context, 3)
                adapter = PaySuccessFunctionChildAdapter(functionMap.functionList)
            }
        } else {
            // Only the grid is hidden here; the title text keeps whatever it held before.
            mBinding.recyclerview.visibility = GONE
        }
        if (otherMap != null) {
            mBinding.consOtherAdd.visibility = VISIBLE
            // otherMap is only checked for null; none of its contents reach the dialog.
            mBinding.consOtherAdd.setOnClickListener {
                // The cast requires the view to be hosted directly in an AppCompatActivity,
                // otherwise the click throws.
                val supportFragmentManager= (mBinding.recyclerview.context as AppCompatActivity).supportFragmentManager
                PaySuccessAddOtherDialog.showDialog(supportFragmentManager)
            }
        } else {
            mBinding.consOtherAdd.visibility = GONE
        }
    }
}
