/*
 * Bottom dialog that shows a title, a subtitle and a list taken from a NoClassBean, with an
 * optional button that just closes it. The bean arrives through the secondary constructor. If the
 * no-arg constructor is used, for example when the system recreates the fragment, bean stays
 * uninitialized and initView dismisses at once. All views are looked up by id from the inflated
 * layout rather than through a binding.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.dialog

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
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.entity.NoClassBean
import com.garrora.xes.business.adjust.mvvm.coursechoose.adapter.NoClassAdapter

class NoClassDialog : BottomAnimDialog {

    private lateinit var noClassAdapter: NoClassAdapter
    private val mNoClassList: MutableList<String> = ArrayList()
    /**
     * This is lateinit and set only by the one-argument constructor, so any read must follow the
     * isInitialized check in initView.
     */
    lateinit var bean: NoClassBean

    constructor()

    constructor(bean: NoClassBean) {
        this.bean = bean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ajcourse_dialog_no_class, container)
    }

    override fun initView() {
        super.initView()
        // Without this guard, reading bean below would throw UninitializedPropertyAccessException
        // when the dialog was built with the no-arg constructor.
        if (!::bean.isInitialized) {
            dismiss()
            return
        }
        // The container's maximum and minimum ratios are set to 0.88 and 0.60, and then resetView
        // is called after both are in place.
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMaxRatio(0.88f)
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMinRatio(0.60f)
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()
        requireView().findViewById<RecyclerView>(R.id.rvDialogNoClass).layoutManager =
            LinearLayoutManager(context)
        noClassAdapter = NoClassAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.rvDialogNoClass).adapter = noClassAdapter
        requireView().findViewById<ImageView>(R.id.ivDialogNoClassClose).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tvDialogNoClassTitle).text = bean.title
        requireView().findViewById<TextView>(R.id.tvDialogNoClassSubTitle).text = bean.desc
        bean.contentList?.let { mNoClassList.addAll(it) }
        // The adapter receives the whole bean, not mNoClassList.
        noClassAdapter.setData(bean)
        // isShowBtn is nullable, so only an explicit true shows the button; null or false hides
        // it.
        if (bean.isShowBtn == true) {
            requireView().findViewById<TextView>(R.id.tvDialogSure).visible()
            requireView().findViewById<TextView>(R.id.tvDialogSure).text = bean.btnContent
            // The button's only action is to close the dialog.
            requireView().findViewById<TextView>(R.id.tvDialogSure).setOnClickListener { dismiss() }
        } else {
            requireView().findViewById<TextView>(R.id.tvDialogSure).gone()
        }
    }

    override fun getLayoutHeight(): Float = 0f
}
