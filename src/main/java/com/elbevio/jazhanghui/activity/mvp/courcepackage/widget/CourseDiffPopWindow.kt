/*
 * Popup that swaps the term layout for a diff layout and forwards data, selection callbacks and
 * the old flag to a CourseDiffView. The superclass init runs first and builds the term layout.
 * This init then sets the diff layout and calls createPopup again, so diffView is null, and every
 * call here does nothing, if that root isn't a CourseDiffView.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget

import android.content.Context

import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean

class CourseDiffPopWindow<T : SelectMultiItemBean>(context: Context) : CourseTermPopWindow<T>(context) {
    private var diffView: CourseDiffView<T>? = null

    init {
        initView()
    }

    private fun initView() {
        if (context == null) {
            return
        }
        if (diffView == null) {
            setContentView(R.layout.pop_course_diff_layout, -1, -2)
            setBackgroundDimEnable(true)
            setFocusAndOutsideEnable(true)
            createPopup()
            diffView = mContentView as? CourseDiffView<T>
            diffView?.setOnClickListener(this)
        }
    }

    fun setDiffData(viewList: List<out T>?, selectList: List<String>?, setOldSelect: Boolean): List<T>? {
        // The superclass call first retypes every item whose itemType isn't 1 to 2, so the diff
        // view receives already-typed items.
        super.setTermData(viewList, selectList, setOldSelect)
        return diffView?.setDiffData((viewList as? List<T>), selectList, setOldSelect)
    }

    fun setOnDiffSelectCallback(onDiffSelectCallback: CourseDiffView.OnDiffSelectCallback<T>) {
        diffView?.setOnDiffSelectCallback(onDiffSelectCallback)
    }

    fun getDiffSelectData(): List<T>? {
        return diffView?.getSelectDiffList()
    }

    /**
     * This override replaces the base behaviour, so the old flag reaches diffView only, not the
     * superclass's viewGroup.
     */
    override fun setOld(isOld: Boolean) {
        diffView?.setOld(isOld)
    }
}
