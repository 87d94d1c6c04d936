/*
 * Binds the nested vertical list of LeLe preparation items inside a lesson detail row. When the
 * item's sceneObject is present, it is cast to a list of CourseLeLePrepareItemBean and passed,
 * with the click callback, to a new ClassLearnLeLePrepareItemsAdapter. Otherwise the list is
 * hidden. Everything runs in the constructor, so each bind builds a new layout manager and
 * adapter.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnLeLePrepareItemsAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLeLePrepareItemBean
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback

class CourseLeLePrepareViewHolder constructor(
    mContext: Context?,
    helper: BaseViewHolder,
    item: ClassLearnSecondLevelBean?,
    private val enterpriseWechatClickCallback: EnterpriseWechatClickCallback
) {
    /**
     * Assigned first thing in init, so it needs no initializer despite being non-null.
     */
    private var prepareDetailRecyclerView: RecyclerView
    /**
     * Holds only the adapter made during construction; it stays null when sceneObject is absent.
     */
    private var classLearnPrepareItemsAdapter: ClassLearnLeLePrepareItemsAdapter? = null

    init {
        prepareDetailRecyclerView = helper.getView(R.id.rvPrepareDetailItems) as RecyclerView
        // Without sceneObject the list is hidden and its adapter cleared, so a recycled row
        // shows nothing from an earlier bind.
        if (item?.courseLessonDetailBean?.sceneObject != null) {
            prepareDetailRecyclerView.visibility = View.VISIBLE
            prepareDetailRecyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            classLearnPrepareItemsAdapter =
                ClassLearnLeLePrepareItemsAdapter(
                    item?.courseLessonDetailBean?.sceneObject as List<CourseLeLePrepareItemBean>,
                    enterpriseWechatClickCallback
                )
            // The adapter is set after the layout manager, so the list lays out vertically from
            // its first pass.
            prepareDetailRecyclerView.adapter = classLearnPrepareItemsAdapter
        } else {
            prepareDetailRecyclerView.visibility = View.GONE
            prepareDetailRecyclerView.adapter = null
        }
    }
}
