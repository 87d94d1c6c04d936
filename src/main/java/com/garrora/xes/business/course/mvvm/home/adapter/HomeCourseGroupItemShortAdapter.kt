/*
 * Shows at most three short-term course cards of one home-page group in a RecyclerView. Each card
 * binds its title, earliest class time, price and teacher avatars, opens SelectCourseClassActivity
 * with the card's filters when tapped, and sends click and view tracking events. The caller
 * assigns courses, whose setter rebinds every row, and may also set groupName and tabType.
 * onBindViewHolder copies the card, groupName and tabType into each ItemHolder, whose visibility
 * callback later sends view events from those copies, while the click handler reads the adapter's
 * groupName and tabType as they stand at tap time.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.NoTouchRecyclerView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 * tabType defaults to "0"; in both the click handler and ItemHolder, "0" picks one set of tracking
 * events and any other value picks the other set.
 */
@Suppress("PrivatePropertyName")
@TrackableAdapter
class HomeCourseGroupItemShortAdapter(val context: Context, val sceneSource: String, var tabType: String= "0") : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Converted from dp to pixels once per adapter, using the context's display density.
     */
    private val itemMarginHorizontal = ScreenUtil.dip2px(context, 10F)
    /**
     * Gap below each card; onBindViewHolder drops it to zero on the last visible card.
     */
    private val itemBottomMargin = ScreenUtil.dip2px(context, 16F)
    /**
     * Any assignment, even the same list again, calls notifyDataSetChanged, so every visible row
     * rebinds; null shows no rows.
     */
    var courses: List<HomeCourseCardBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Changing this alone does not rebind rows, so holders keep the old name for view events until
     * their next bind, while clicks read the new value at once.
     */
    var groupName: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so the layout XML's root params are not applied;
        // these params set full width, wrap-content height and the margins.
        // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast below succeeds.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(View.inflate(context, R.layout.course_item_home_short_term, null)
                .apply {
                    (params as ViewGroup.MarginLayoutParams).apply {
                        marginStart = itemMarginHorizontal
                        marginEnd = itemMarginHorizontal
                        bottomMargin = itemBottomMargin
                    }
                    layoutParams = params
                })
    }

    override fun getItemCount(): Int {
        // Caps the list at three cards: five courses give 3, two give 2, and a null list gives 0.
        return minOf(courses?.size ?: 0, 3)
    }

    override fun getItemId(position: Int): Long {
        // Uses the card's hashCode as the id, widened to Long; 0 when courses is null.
        return (courses?.get(position))?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Nothing is bound when courses is null, so the recycled view keeps its previous content.
        courses?.get(position)?.let { itemData ->
            if (holder is ItemHolder) {
                // These copies feed the view events in ItemHolder.onVisibleFromInvisible, which
                // reads them only after this first bind.
                holder.bean = itemData
                holder.groupName = groupName
                holder.tabType = tabType
            }
            // Holders are recycled, so the bottom margin is set on every bind. It is zero only
            // for the last card shown.
            if (itemCount - 1 == position) {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            } else {
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = itemBottomMargin
            }

            // Cleared first so a recycled row does not keep the previous card's title when
            // cardName is null.
            holder.itemView.findViewById<TextView>(R.id.tvItemShortTitle).text = ""
            itemData.cardName?.let {
                holder.itemView.findViewById<TextView>(R.id.tvItemShortTitle).text = context.getFontSpannableStr(it)
            }
            // isEmpty is true for both null and "", so either hides the line.
            if (TextUtils.isEmpty(itemData.earliestClassTime)) {
                holder.itemView.findViewById<TextView>(R.id.tvItemShortContent).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvItemShortContent).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvItemShortContent).text = itemData.earliestClassTime ?: ""
            }
            // Cleared for the same reason as the title; the price font is applied only when
            // priceRange is present.
            holder.itemView.findViewById<TextView>(R.id.tvItemShortPrice).text = ""
            itemData.priceRange?.let {
                holder.itemView.findViewById<TextView>(R.id.tvItemShortPrice).text = SymbolUtils.priceLable(context, it, 12f, 16f)
                holder.itemView.findViewById<TextView>(R.id.tvItemShortPrice).setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
            }
            // A new layout manager and adapter are set on every bind; a null teachers list sets
            // the adapter to null, which clears avatars left from an earlier card.
            holder.itemView.findViewById<NoTouchRecyclerView>(R.id.rvItemShortTeachers).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.itemView.findViewById<NoTouchRecyclerView>(R.id.rvItemShortTeachers).adapter = itemData.teachers?.let {
                HomeTeacherAvatarAdapter(context, it)
            }
            // The lambda captures this bind's itemData but reads the adapter's groupName and
            // tabType properties at click time.
            holder.itemView.onNoDoubleClick {
                context.startActivity(Intent(context, SelectCourseClassActivity::class.java).apply {
                    // Each filter goes in as a one-element list. A null term id gives a list
                    // holding null, while a null curriculumId below becomes "".
                    putStringArrayListExtra("terms", arrayListOf(itemData.term?.id))
                    putStringArrayListExtra("subject_id", arrayListOf(itemData.subject?.id))
                    putExtra("grade_id", itemData.grade?.id)
                    putExtra("grade_name", itemData.grade?.name)
                    putExtra("group_type", "3")
                    putExtra("subject_name", itemData.subject?.name)
                    putExtra("group_name", groupName)
                    putExtra("class_states_name", itemData.classModeName) // 选课列表-班型名称
                    putExtra("class_diffs_name", itemData.classModelLevelName) // 选课列表-班型难度
                    putExtra("term_name", itemData.term?.name) //筛选学期name
                    putExtra("scene_source", sceneSource)
                    putExtra("tabType", tabType)
                    putStringArrayListExtra("curriculum_ids", arrayListOf(itemData.curriculumId ?: ""))
                    putExtra("curriculum_name", itemData.curriculumName)
                    putStringArrayListExtra("class_states", arrayListOf(itemData.classModeId))
                    putStringArrayListExtra("year", arrayListOf(itemData.year))
                })
                // The click events need an exact match on this literal, while the view events in
                // ItemHolder only check that the name contains a shorter literal, so the two can
                // choose different event sets for the same group.
                if ("专题课" == groupName) {
                    if (tabType == "0") {
                        TrackAgent.getInstance().track("click", "click_IF3dy89R", mapOf("course_id" to itemData.cardId, "Course_group_ID" to (itemData.groupId ?: ""), "term" to (itemData.term?.name ?: ""), "term_id" to (itemData.term?.id ?: ""), "grade_name" to (itemData.grade?.name), "subject_name" to (itemData.subject?.name), "card_type" to "0"))
                    } else {
                        TrackAgent.getInstance().track("click", "click_9ueeGpDQ", mapOf("Course_group_ID" to (itemData.groupId ?: ""), "subject_id" to (itemData.subject?.id), "subject_name" to (itemData.subject?.name), "grade_name" to (itemData.grade?.name), "term" to (itemData.term?.name ?: ""), "term_id" to (itemData.term?.id
                                ?: ""), "card_type" to "0"))
                    }
                } else {
                    if (tabType == "0") {
                        TrackAgent.getInstance().track("click", "click_vDgvhGa2", mapOf("Course_group_ID" to (itemData.groupId ?: ""), "grade_name" to (itemData.grade?.name), "subject_name" to (itemData.subject?.name)))
                    } else {
                        TrackAgent.getInstance().track("click", "click_28g8GO2M", mapOf("Course_group_ID" to (itemData.groupId ?: ""), "subject_id" to (itemData.subject?.id), "subject_name" to (itemData.subject?.name), "grade_name" to (itemData.grade?.name), "term" to (itemData.term?.name ?: ""), "term_id" to (itemData.term?.id ?: "")))
                    }
                }
            }
        }
    }

    /**
     * Observes its own visibility for tracking. Its fields are set only in onBindViewHolder, and
     * tabType stays null until then.
     */
    private class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        lateinit var bean: HomeCourseCardBean
        var tabType: String? = null
        lateinit var groupName: String
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            // Both lateinit fields are set only by onBindViewHolder, so a visibility callback
            // before the first bind sends nothing.
            if (!this::bean.isInitialized) {
                return
            }
            if (!this::groupName.isInitialized) {
                return
            }
            // Any Exception thrown while building or sending the events is caught and dropped, so
            // the visibility callback never passes it on.
            try {
                // 曝光 展示班课列表 可点击进入班课详情
                if (tabType == "0") {
                    // With tabType "0", this general event is always sent, and then one of the two
                    // group-specific events below. It is the only event that carries request_id
                    // and strategy_info.
                    CommonTrackUtil.track("view", "129-3231", mapOf("course_id" to bean.cardId, "page_name" to "首页",
                            "Course_group_ID" to bean.groupId,
                            "request_id" to bean.requestId, "strategy_info" to bean.strategyInfo))
                    // contains, not equality, so any group name with this substring takes the
                    // branch that adds card_type.
                    if (groupName.contains("专题")) {
                        CommonTrackUtil.track("view", "view_f5SvKeEe", mapOf("Course_group_ID" to bean.groupId, //课程组id
                                "subject_id" to (bean.subject?.id), //科目id
                                "subject_name" to (bean.subject?.name), //科目名
                                "grade_name" to (bean.grade?.name), //年级
                                "term_id" to (bean.term?.id), //学期id
                                "term" to (bean.term?.name), //学期
                                "card_type" to "0" //课程类型
                        ))
                    } else {
                        CommonTrackUtil.track("view", "view_KcIqCxoJ", mapOf("Course_group_ID" to bean.groupId, //课程组id
                                "subject_id" to (bean.subject?.id), //科目id
                                "subject_name" to (bean.subject?.name), //科目名
                                "grade_name" to (bean.grade?.name), //年级
                                "term_id" to (bean.term?.id), //学期id
                                "term" to (bean.term?.name), //学期
                        ))
                    }
                } else {
                    // In this branch cardId is sent under the subject_id key, unlike the tabType
                    // "0" branch, which sends subject.id there.
                    if (groupName.contains("专题")) {
                        CommonTrackUtil.track("view", "view_fzCVXdIF", mapOf("Course_group_ID" to bean.groupId, //课程组id
                                "subject_id" to bean.cardId, //课程id
                                "subject_name" to (bean.subject?.name), //科目名
                                "grade_name" to (bean.grade?.name), //年级
                                "term" to (bean.term?.name), //学期
                                "term_id" to (bean.term?.id), //学期id
                                "card_type" to "0" //课程类型
                        ))
                    } else {
                        CommonTrackUtil.track("view", "view_eiqVrfm3", mapOf("Course_group_ID" to bean.groupId, //课程组id
                                "subject_id" to bean.cardId, //课程id
                                "subject_name" to (bean.subject?.name), //科目名
                                "grade_name" to (bean.grade?.name), //年级
                                "term" to (bean.term?.name), //学期
                                "term_id" to (bean.term?.id) //学期id
                        ))
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
