/*
 * Binds each short-term course card. It shows the title, one line joining class mode and earliest
 * class time, a styled price range and a horizontal row of teacher avatars filled by
 * HomeTeacherAvatarAdapter. Tapping a card puts the card's term, subject, grade, curriculum and
 * filter values into an Intent for SelectCourseClassActivity and then sends a click event. The
 * ViewHolder sends a view event each time its row becomes visible. Both events pick their event id
 * and card name from groupName, so convert must copy pageName, groupName and requestId onto the
 * holder before visibility tracking can report them.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import kotlinx.android.synthetic.main.course_item_home_short_term.view.*

/**
 * 首页-班课短期课程
 */
@TrackableAdapter
class HomeSubjectShortAdapter(val context: Context,
                              val pageName: String,
                              var requestId: String = "",
                              var groupName: String? = null,
                              var sceneSource:String = "",
                              var tabType : String="0",
                              var selectCity: String? = ""
                              ) : BaseQuickAdapter<HomeCourseCardBean, HomeSubjectShortAdapter.ViewHolder>(R.layout.course_item_home_short_term){

    // Optional hook, run with the bound card each time a row turns visible and before the view
    // event is tracked.
    var trackCallBack :((HomeCourseCardBean?)->Unit)? = null

    override fun convert(holder: ViewHolder, item: HomeCourseCardBean) {
        // The visibility callback runs later, outside convert, and reads only the holder's own
        // copies of these values. They are reassigned on every bind, so a recycled holder reports
        // the card it currently shows.
        holder.data = item
        holder.pageName = pageName
        holder.groupName = groupName
        holder.requestId = requestId
        item.let {
            // A null cardName clears the title, so a recycled row does not keep the previous
            // card's text.
            if (it.cardName != null)holder.itemView.tvItemShortTitle.text = context.getFontSpannableStr(it.cardName) else holder.itemView.tvItemShortTitle.text = ""

            // With both values present the line is "mode · time". With only one, that value is
            // shown alone. With neither, the result is the empty string.
            val curTime: CharSequence?
            if (!TextUtils.isEmpty(it.classModeName) && !TextUtils.isEmpty(it.earliestClassTime)) {
                curTime = "${it.classModeName} · ${it.earliestClassTime}"
            } else if (!TextUtils.isEmpty(it.classModeName)) {
                curTime = it.classModeName.toString()
            } else if (!TextUtils.isEmpty(it.earliestClassTime)) {
                curTime = it.earliestClassTime.toString()
            } else {
                curTime = ""
            }
            // GONE rather than INVISIBLE, so an empty line takes no space in the card.
            if (TextUtils.isEmpty(curTime)) {
                holder.itemView.tvItemShortContent.visibility = View.GONE
            } else {
                holder.itemView.tvItemShortContent.visibility = View.VISIBLE
            }
            holder.itemView.tvItemShortContent.text = curTime

            // A null priceRange is passed on as an empty string.
            holder.itemView.tvItemShortPrice.text = SymbolUtils.priceLable(
                context,
                it.priceRange ?: "",
                12f,
                16f
            )
            // The typeface is loaded from the bundled asset font and applied bold on every bind.
            holder.itemView.tvItemShortPrice.setTypeface(getTypeface(context,"fonts/price_num_font.ttf"),Typeface.BOLD)

            // A new layout manager and adapter are set on every bind. With null teachers the
            // adapter becomes null, which drops avatars left from a recycled row.
            holder.itemView.rvItemShortTeachers.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            holder.itemView.rvItemShortTeachers.adapter = it.teachers?.let { it1 -> HomeTeacherAvatarAdapter(mContext, it1) }
            // Inside this listener `it` is still the card captured at bind time. The clicked view
            // is ignored as `_`.
            holder.itemView.setOnClickListener{ _ ->
                val intent = Intent(context, SelectCourseClassActivity::class.java)
                // Each list extra wraps one value. Term and subject ids may be null inside their
                // lists, while the curriculum id falls back to "".
                intent.putStringArrayListExtra("terms", arrayListOf(it.term?.id))
                intent.putStringArrayListExtra("subject_id", arrayListOf(it.subject?.id))
                intent.putExtra("grade_name", it.grade?.name)
                intent.putExtra("grade_id", it.grade?.id)
                // group_type is fixed at "3" for every card from this adapter.
                intent.putExtra("group_type", "3")
                intent.putExtra("group_name", groupName)
                intent.putExtra("subject_name", it.subject?.name)
                intent.putExtra("class_states_name", it.classModeName)
                intent.putExtra("class_diffs_name", it.classModelLevelName)
                intent.putExtra("term_name", it.term?.name)
                intent.putExtra("scene_source", sceneSource)
                intent.putExtra("tabType",tabType)
                intent.putExtra("selectCity",selectCity)

                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(it.curriculumId ?: ""))
                intent.putExtra("curriculum_name", it.curriculumName)
                intent.putStringArrayListExtra("year", arrayListOf(it.year))
                intent.putStringArrayListExtra("class_states", arrayListOf(it.classModeId))

                // icon_type and service_center_id are added only when present, so the receiving
                // activity finds them absent rather than empty.
                it.iconType?.let{ type->
                    intent.putExtra("icon_type", it.iconType.toString())
                }
                if (!TextUtils.isEmpty(it.serviceCenterId)) {
                    intent.putExtra("service_center_id", it.serviceCenterId)
                }
                // Tracking runs only after startActivity has returned.
                context.startActivity(intent)
                // An exact match on groupName chooses the event id and card name; any other value,
                // including null, takes the else branch. The view event uses contains instead, so
                // a name that merely contains "专题" gets different labels for views and clicks.
                if ("专题课" == groupName){
                    TrackAgent.getInstance().track("click","click_s3T16ryT",mapOf(
                            "page_name" to pageName, // 页面名称
                            "term" to (it.term?.name ?:""), // 学期
                            "card_name" to "专题课",
                            "request_id" to requestId, // 请求ID
                            "Course_group_ID" to (it.groupId ?:""), // 课程分组ID
                            "strategy_info" to it.strategyInfo, // 策略号
                            "subject_name" to it.subject?.name, // 科目名称
                            "subject_id" to it.subject?.id, // 科目ID
                            "grade_name" to it.grade?.name, // 年级名称
                            "term_id" to (it.term?.id ?:""), // 学期ID
                            "course_id" to it.cardId, // 课程id
                            "card_type" to "0"
                    ))
                }else{
                    // Unlike the other branch, this payload has no card_type key.
                    TrackAgent.getInstance().track("click","click_HwNzTe7r",mapOf(
                            "page_name" to pageName, // 页面名称
                            "term" to (it.term?.name ?:""), // 学期
                            "card_name" to "活动",
                            "request_id" to requestId, // 请求ID
                            "Course_group_ID" to (it.groupId ?:""), // 课程分组ID
                            "strategy_info" to it.strategyInfo, // 策略号
                            "subject_name" to it.subject?.name, // 科目名称
                            "subject_id" to it.subject?.id, // 科目ID
                            "grade_name" to it.grade?.name, // 年级名称
                            "term_id" to (it.term?.id ?:""), // 学期ID
                            "course_id" to it.cardId, // 课程id
                    ))
                }

            }
        }
    }

    // The stable id is cardId's hashCode widened to Long, and a null item or cardId gives 0. For
    // example, cardId "abc" has hashCode 96354, which becomes 96354L.
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        var size = 0L
        val cardId = item?.cardId
        if (cardId != null) {
            size = cardId.hashCode().toLong()
        }
        return size
    }

    // Being an inner class, it reads the adapter's trackCallBack. As an ItemVisibleObserver, it
    // receives visibility changes for its row.
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), ItemVisibleObserver {
        var data : HomeCourseCardBean? = null
        var pageName : String? = null
        var groupName : String? = null
        var requestId : String? = null
        /**
         * Runs on every change from invisible to visible, whether by first show or by scroll, so
         * one card can be reported many times.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            trackCallBack?.invoke(data)
            // Any groupName containing "专题" matches, and a null groupName takes the else branch.
            // Here "term" carries the fixed card label, not the card's term name as in the click
            // events.
            if (groupName?.contains("专题") == true){
                CommonTrackUtil.track("view","view_cCxiWLCm",mapOf(
                    "page_name" to pageName, // 页面名称
                    "term" to "专题课",
                    "card_name" to "专题课",
                    "request_id" to requestId, // 请求ID
                    "Course_group_ID" to (data?.groupId ?:""), // 课程分组ID
                    "strategy_info" to data?.strategyInfo, // 策略号
                    "subject_name" to data?.subject?.name, // 科目名称
                    "subject_id" to data?.subject?.id, // 科目ID
                    "grade_name" to data?.grade?.name, // 年级名称
                    "term_id" to data?.term?.id, // 学期ID
                    "course_id" to data?.cardId, // 课程id
                    "card_type" to "0"
                ))
            }else{
                // This payload has no card_type key, the same as the click event for this branch.
                CommonTrackUtil.track("view","view_a1mtAmGk",mapOf(
                    "page_name" to pageName, // 页面名称
                    "term" to "活动",
                    "card_name" to "活动",
                    "request_id" to requestId, // 请求ID
                    "Course_group_ID" to (data?.groupId ?:""), // 课程分组ID
                    "strategy_info" to data?.strategyInfo, // 策略号
                    "subject_name" to data?.subject?.name, // 科目名称
                    "subject_id" to data?.subject?.id, // 科目ID
                    "grade_name" to data?.grade?.name, // 年级名称
                    "term_id" to data?.term?.id, // 学期ID
                    "course_id" to data?.cardId, // 课程id
                ))
            }
        }
    }

}
