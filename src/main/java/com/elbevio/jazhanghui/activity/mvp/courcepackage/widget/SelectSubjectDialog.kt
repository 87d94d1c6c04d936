/*
 * Bottom dialog, full width and 60% of the height, that lists subjects in a three-column grid and
 * marks one as selected. The adapter is made once in initView around subjectList. Setting
 * subjectList later pushes the new list into that adapter; before initView, only the field is
 * stored. A tap is handled inside the dialog and then passed on to onItemClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.SelectSubjectDialogAdapter
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.utils.TabLayoutAddCoverHelper
import com.elbevio.jazhanghui.activity.widget.BaseXDialog

import java.util.concurrent.TimeUnit

class SelectSubjectDialog(mContext: Context) : BaseXDialog(mContext, R.style.dialogStyle) {
    var subjectList: MutableList<SelectItemBean>? = null
        set(value) {
            field = value
            adapter?.setNewData(field)
        }
    var adapter: SelectSubjectDialogAdapter? = null
    var onItemClickListener: BaseQuickAdapter.OnItemClickListener? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_select_subject_dialog
    }

    override fun getLayoutHeight(): Float {
        return 0.6f
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Float {
        return 1f
    }

    override fun getEyeProtectionView(): MutableList<View> {
        val viewList = mutableListOf<View>()
        viewList.add(findViewById(R.id.contentView))
        return viewList
    }

    override fun getAnimations(): Int {
        return R.style.bottomMenuAnimation
    }

    override fun initView() {
        setClick()
        findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context,3)
        if (adapter == null) {
            adapter = SelectSubjectDialogAdapter(subjectList).apply {
                // Inside apply, the unqualified onItemClickListener is the adapter's own; the
                // dialog's listener is reached through the qualified this further down.
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    TabLayoutAddCoverHelper.clearAllCourseList(this@SelectSubjectDialog.subjectList)
                    // Selection flags go through the helper before the tapped position is marked.
                    // The grid is then refreshed, the dialog's listener gets the same adapter,
                    // view and position, and the dialog closes.
                    this@SelectSubjectDialog.subjectList?.get(position)?.isSelect = true
                    adapter?.notifyDataSetChanged()
                    this@SelectSubjectDialog.onItemClickListener?.onItemClick(adapter, view, position)
                    dismiss()
                }
            }
        }
        findViewById<RecyclerView>(R.id.list).adapter = adapter
    }


    private fun setClick() {
        // throttleFirst keeps only the first close tap in each one-second window.
        RxView.clicks(findViewById<ImageView>(R.id.close)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismiss()
        }

    }
}
