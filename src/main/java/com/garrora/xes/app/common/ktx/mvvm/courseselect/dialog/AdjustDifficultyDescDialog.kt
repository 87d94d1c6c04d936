/*
 * Shows a bottom dialog with a title, subtitle and text list from an AdjustDifficultDescModel.
 * initView binds the RecyclerView and its adapter, fills the texts from the bean and makes the
 * confirm button visible. The close icon and the confirm button both dismiss the dialog.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.AdjustDifficultyDescAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultDescModel
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog

/**
 * 调整难度不可用Dialog
 */
class AdjustDifficultyDescDialog(var bean: AdjustDifficultDescModel) : BottomAnimDialog() {

    private val mNoClassList = mutableListOf<String>()

    private lateinit var noClassAdapter: AdjustDifficultyDescAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.common_ktx_item_dialog_class_adjust_desc, container)
    }

    /**
     * Every lookup goes through view!!, so this must run only after onCreateView has returned the
     * inflated layout.
     */
    override fun initView() {
        super.initView()
        view!!.findViewById<RecyclerView>(R.id.rvDialogNoClass).layoutManager = LinearLayoutManager(context)
        noClassAdapter = AdjustDifficultyDescAdapter(context)
        val rv = view!!.findViewById<RecyclerView>(R.id.rvDialogNoClass)
        rv.adapter = noClassAdapter
        view!!.findViewById<ImageView>(R.id.ivDialogNoClassClose).setOnClickListener {
            dismiss()
        }
        // Inside with(bean), mainTitle, subTitle and text resolve on the model, and this is the
        // model itself.
        with(bean){
            view!!.findViewById<TextView>(R.id.tvDialogNoClassTitle).text = mainTitle
            view!!.findViewById<TextView>(R.id.tvDialogNoClassSubTitle).text = subTitle
            text?.let { mNoClassList.addAll(it) }
            // The adapter gets the whole model, not a list of strings.
            noClassAdapter.setData(this)
        }
        view!!.findViewById<TextView>(R.id.tvDialogSure).visible()
        view!!.findViewById<TextView>(R.id.tvDialogSure).setOnClickListener{dismiss()}
    }
    /**
     * Returns a fixed 0.88F, where the two dialogs below return 0F and set height ratios on maxLL.
     */
    override fun getLayoutHeight(): Float {
        return  0.88F
    }
}
