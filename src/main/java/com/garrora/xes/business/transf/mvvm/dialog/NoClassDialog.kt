/*
 * Shows a bottom dialog built from a NoClassBean: a title, a subtitle, a list driven by
 * NoClassAdapter, a close icon and an optional confirm button. The bean arrives only through the
 * secondary constructor and is kept in a plain field, not in fragment arguments. An instance made
 * with the no-arg constructor therefore has no bean, and initView dismisses it at once. Otherwise
 * initView finds each view by id on the fragment's view and binds the bean's fields to it.
 */
package com.garrora.xes.business.transf.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.NoClassBean
import com.garrora.xes.business.transf.mvvm.adapter.NoClassAdapter

class NoClassDialog() :
    BottomAnimDialog() {

    /**
     * This field stays uninitialized when the no-arg constructor is used, and initView checks for
     * that before any read.
     */
    private lateinit var bean: NoClassBean

    constructor(bean: NoClassBean) : this() {
        this.bean = bean
    }

    private val mNoClassList = arrayListOf<String>()

    private lateinit var noClassAdapter: NoClassAdapter;

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.transf_no_class_dialog_layout, container)
    }

    override fun initView() {
        super.initView()
        // Without this check, the first read of bean would throw
        // UninitializedPropertyAccessException. The return stops the rest of the binding after
        // dismiss().
        if (!::bean.isInitialized) {
            dismiss()
            return
        }
        // Both ratio limits are set before resetView runs. The safe call skips each step if the id
        // is not found in the layout.
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMaxRatio(0.88f)
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMinRatio(0.6f)
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()

        view!!.findViewById<RecyclerView>(R.id.rvDialogNoClass).layoutManager =
            LinearLayoutManager(context)
        noClassAdapter = NoClassAdapter(context)
        view!!.findViewById<RecyclerView>(R.id.rvDialogNoClass).apply {
            adapter = noClassAdapter
        }
        view!!.findViewById<ImageView>(R.id.ivDialogNoClassClose).setOnClickListener {
            dismiss()
        }
        view!!.findViewById<TextView>(R.id.tvDialogNoClassTitle).text = bean.title
        view!!.findViewById<TextView>(R.id.tvDialogNoClassSubTitle).text = bean.desc
        bean.contentList?.let {
            mNoClassList.addAll(it)
        }
        noClassAdapter.setData(bean)
        // isShowBtn is nullable, so only an explicit true shows the button with the bean's text.
        // Null or false hide it with gone().
        if(bean.isShowBtn==true){
            view!!.findViewById<TextView>(R.id.tvDialogSure).visible()
            view!!.findViewById<TextView>(R.id.tvDialogSure).text=bean.btnContent
            view!!.findViewById<TextView>(R.id.tvDialogSure).setOnClickListener {
                dismiss()
            }
        }else{
            view!!.findViewById<TextView>(R.id.tvDialogSure).gone()
        }

    }


}
