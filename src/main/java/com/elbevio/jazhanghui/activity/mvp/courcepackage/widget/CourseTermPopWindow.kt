/*
 * Base popup that inflates a term layout, keeps its CourseTermView root in viewGroup and forwards
 * data, selection callbacks and the old flag to it. Clicks on that root are reported to
 * MethodAgent, and the popup is then dismissed unless tracking is switched on. Subclasses can
 * override the item-typing, callback and old-flag hooks.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context
import android.view.View

import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean

open class CourseTermPopWindow<T : SelectMultiItemBean>(context: Context) : AnimEasyPopup(context), View.OnClickListener {
    var viewGroup: CourseTermView<T>? = null

    init {
        initView()
    }

    private fun initView() {
        if (context == null) {
            return
        }
        if (viewGroup == null) {
            setContentView(R.layout.pop_course_term_layout, -1, -2)
            setBackgroundDimEnable(true)
            setFocusAndOutsideEnable(true)
            createPopup()
            viewGroup = mContentView as? CourseTermView<T>
            viewGroup?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // click tracking may consume the click
        if (MethodAgent.trackSwitch) {
            return
        }
        dismiss()
    }

    /**
     * Items are retyped before being handed on; the result is null when the root isn't a
     * CourseTermView.
     */
    fun setTermData(viewList: List<out T>?, selectList: List<String>? = null, setOldSelect: Boolean = false): List<T>? {
        setTermTypeToList(viewList)
        return viewGroup?.setTermData((viewList as? List<T>), selectList, setOldSelect)
    }

    /**
     * Mutates the items in place: any itemType other than 1 becomes 2, so types [1, 0, 3] end as
     * [1, 2, 2]. A null or empty list is left alone.
     */
    open fun setTermTypeToList(selectList: List<out T>?) {
        selectList?.let { itemList ->
            if (!itemList.isEmpty()) {
                itemList.forEach {
                    if (1 != it.itemType) {
                        it.itemType = 2
                    }
                }
            }
        }
    }

    open fun setOnTermSelectCallback(onTermSelectCallback: CourseTermView.OnTermSelectCallback<T>) {
        viewGroup?.setOnTermSelectCallback(onTermSelectCallback)
    }

    open fun setOld(isOld: Boolean) {
        viewGroup?.setOld(isOld)
    }

}
