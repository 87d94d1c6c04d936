/*
 * Binds a CourseGroup search result. When the group has a term name it is shown as a header with
 * 20dp of top padding; otherwise the header is hidden. The group's subjects go into a nested
 * vertical list driven by SubjectListAdapter, which gets the group and the outer adapter. The
 * pixel padding is computed once per holder in init, after context is set.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchCourseGroupListItemLayoutBinding
import com.garrora.xes.business.search.entity.CourseGroup
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

class CourseGroupViewHolder(parent: ViewGroup, adapter: SearchResultMultiAdapter) : SearchViewHolderBase(
    LayoutInflater.from(parent.context).inflate(R.layout.search_course_group_list_item_layout, parent, false),
    adapter
) {

    private val binding by ViewHolderViewBinding(SearchCourseGroupListItemLayoutBinding::class.java)

    private val dp20: Int

    init {
        context = parent.context
        // Needs context, so it must stay after the assignment above; converting once here avoids
        // repeating it on every bind.
        dp20 = ScreenUtil.dip2px(context, 20f)
    }

    override fun convert(item: SearchResultDataType, position: Int) {
        super.convert(item, position)
        // Casts itemData rather than item, so it relies on the base convert call above; a
        // non-CourseGroup entry throws ClassCastException here.
        val courseGroup = itemData as CourseGroup
        if (TextUtils.isEmpty(courseGroup.termName)) {
            binding.tvGroupName.gone()
        } else {
            binding.tvGroupName.visible()
            binding.tvGroupName.text = courseGroup.termName
            binding.tvGroupName.setPadding(0, dp20, 0, 0)
        }
        // A new layout manager and adapter are set on every bind, so a recycled holder never keeps
        // the previous group's subject rows.
        binding.rvSubjectList.layoutManager = LinearLayoutManager(context)
        binding.rvSubjectList.adapter = SubjectListAdapter(context, courseGroup, adapter)
    }
}
