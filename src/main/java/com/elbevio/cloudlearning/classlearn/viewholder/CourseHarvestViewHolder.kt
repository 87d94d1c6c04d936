/*
 * Declares a class with only a primary constructor taking a context, row holder, second-level item
 * and course card bean, none kept as properties.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean

class CourseHarvestViewHolder constructor(
    mContext: Context?,
    helper: BaseViewHolder,
    item: ClassLearnSecondLevelBean?,
    courseCardBean: CourseCardBean
)
