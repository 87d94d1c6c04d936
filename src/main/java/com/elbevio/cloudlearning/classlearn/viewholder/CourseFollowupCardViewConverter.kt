/*
 * Fills a follow-up lesson card row from the item's lessonFollowup, all within the constructor:
 * the time label and the lesson name as text, and the lesson number as the only label on the name
 * view.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.views.labeltext.LabelTextView
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean

class CourseFollowupCardViewConverter(
    holder: BaseViewHolder,
    item: ClassLearnFirstLevelBean?
) {
    init {
        // A null item or lessonFollowup skips every write, so these views keep whatever they last
        // showed.
        item?.lessonFollowup?.let { lessonFollowup ->
            holder.getView<TextView>(R.id.tvTimeLabel).text = lessonFollowup.strTime ?: ""
            holder.getView<LabelTextView>(R.id.tvCourseName).let {
                it.text = lessonFollowup.lessonName ?: ""
                it.setLabels(*arrayOf(lessonFollowup.strLessonNo ?: ""))
            }
        }
    }
}
