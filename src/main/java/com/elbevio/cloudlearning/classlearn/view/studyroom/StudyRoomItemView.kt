/*
 * Row view for one study room, inflated from its layout when it is built. setData fills it from a
 * StudyRoomBean: the passed/total count label is shown only when its text is non-empty, and the
 * class time text is set as given. StudyRoomTypeEnum names the page that opened a study-room view,
 * and its num is what StudyRoomDescribeDialog logs as originPage.
 */
package com.elbevio.cloudlearning.classlearn.view.studyroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.StudyRoomBean

class StudyRoomItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        // The layout is inflated into this view itself, so setData can find the child views with
        // findViewById on this.
        inflate(context, R.layout.classlearn_item_study_room, this)

    }

    fun setData(
        mContext: Context?,
        studyRoomInfo: StudyRoomBean, studyRoomTypeEnum: StudyRoomTypeEnum = StudyRoomTypeEnum.LEARN_TAB_CHILD
    ) {
        // With a null context the row is left as it was.
        if (mContext == null) {
            return
        }
        if (!TextUtils.isEmpty(studyRoomInfo.studyRoomPassedAndTotalCount)){
            this.findViewById<AppCompatTextView>(R.id.tv_class_room_number).visibility = View.VISIBLE
            this.findViewById<AppCompatTextView>(R.id.tv_class_room_number).text = studyRoomInfo.studyRoomPassedAndTotalCount
        }else {
            // The label is hidden, not just left as it was, so a row filled again from a bean
            // without a count doesn't keep showing an old value.
            this.findViewById<AppCompatTextView>(R.id.tv_class_room_number).visibility = View.GONE
        }

        this.findViewById<AppCompatTextView>(R.id.tv_class_room_time).text = studyRoomInfo.bindingClassTimeDisplay


    }

    /**
     * num runs from 1 to 7, one per entry, and is the value sent in tracking; title is a readable
     * name for the source page.
     */
    enum class StudyRoomTypeEnum(val title: String, val num: Int) {
        CLASS_DETAIL("课程详情页", 1),
        COURSE_CART("购课单", 2),
        LEARN_TAB("学习tab页", 3),
        LEARN_TAB_CHILD("学习二级页", 4),
        KUABAO_YUANBAN_DIALOG("挎报页-原班信息弹窗", 5),
        KUABAO_YUXUAN_DIALOG("挎报页-我的预选弹窗", 6),
        OTHER("其他", 7)
    }
}
