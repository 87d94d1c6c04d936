/*
 * Shows a list of long-term course cards and turns a tap on a card into navigation plus a click
 * tracking event. The adapter holds the card list, and the holder fills each row's title, time,
 * description and price views from a HomeCourseCardBean. The adapter copies sceneSource and
 * tabType into the holder on every bind. The holder reads them, together with its last bound bean,
 * only when a click or a visibility change happens. tabType "0" selects one pair of event ids; any
 * other value selects a second pair with term fields.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.LongDifficultSecondActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.LongTermCoursePatternActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectLongTermCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.widget.LabelTextView

/**
 * tabType defaults to "0", which makes both the click and the view events use the first set of
 * event ids shown below.
 */
@TrackableAdapter
class HomeCourseGroupItemLongAdapter(
    val context: Context,
    val sceneSource: String,
    var tabType: String = "0"
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged. A null list counts as
     * zero items.
     */
    var courses: List<HomeCourseCardBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated without a parent, so its root layout params are dropped and must
        // be set here. ItemHolder's init then replaces them again with params that carry a 10dp
        // bottom margin.
        val view = View.inflate(context, R.layout.course_item_home_long_term_1, null)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return ItemHolder(view)
    }

    /**
     * The casts below hold because LinearLayout.LayoutParams extends MarginLayoutParams. The
     * margin is set on every bind because a recycled view may have been the last row earlier. For
     * example, with 3 cards, position 2 gets margin 0 and positions 0 and 1 get 10dp converted to
     * pixels.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //最后一个底部没有间距
        if (courses?.lastIndex == position) {
            val layoutParams = holder.itemView.layoutParams as MarginLayoutParams
            layoutParams.bottomMargin = 0
        } else {  //底部10dp的间距
            val layoutParams = holder.itemView.layoutParams as MarginLayoutParams
            layoutParams.bottomMargin = ScreenUtil.dip2px(context, 10f)
        }
        // The order of the three holder assignments does not affect display, since sceneSource and
        // tabType are only read later, when the row is clicked or becomes visible.
        courses?.get(position)?.let {
            if (holder is ItemHolder) {
                holder.setData(it)
                holder.sceneSource = sceneSource
                holder.tabType = tabType
            }
        }
    }

    override fun getItemCount(): Int {
        return courses?.size ?: 0
    }

    /**
     * Uses the bean's hashCode as the id, so beans that compare equal share an id. A null list or
     * null item gives 0.
     */
    override fun getItemId(position: Int): Long {
        return courses?.get(position)?.hashCode()?.toLong() ?: 0L
    }


    /**
     * Besides binding views, the holder implements ItemVisibleObserver so it can send a view event
     * when the row becomes visible.
     */
    private class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {

        init {
            itemView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = ScreenUtil.dip2px(itemView.context, 10f)
            }
            // Reads the bean field at click time, so it uses whichever card was bound most
            // recently. With no bean, nothing opens, but the tracking call below still runs with
            // null values.
            itemView.onNoDoubleClick { view ->
                bean?.let {
                    // A card with at most one tag opens class selection directly, with the full
                    // filter set. Otherwise an intermediate page chosen by the A/B flag opens.
                    if (it.tagsCount <= 1) {
                        val intent = Intent(view.context, SelectLongTermCourseClassActivity::class.java)
                        // Each list-valued extra wraps a single value, and that value may be null
                        // when the bean field is missing.
                        intent.putStringArrayListExtra("terms", arrayListOf(bean?.term?.id))
                        intent.putExtra("term_name", bean?.term?.name)
                        intent.putExtra("courseTitle", bean?.courseTitle)
                        intent.putStringArrayListExtra("subject_id", arrayListOf(bean?.subject?.id))
                        intent.putExtra("subject_name", bean?.subject?.name)
                        intent.putExtra("class_diffs_name", bean?.classModelLevelName)
                        intent.putStringArrayListExtra("class_states", arrayListOf(bean?.classModeId))
                        intent.putExtra("class_states_name", bean?.classModeName)
                        intent.putExtra("grade_name", bean?.grade?.name)
                        intent.putExtra("grade_id", bean?.grade?.id)
                        intent.putExtra("group_type", bean?.groupType)
                        intent.putExtra("courseTitleSplice", bean?.courseTitleSplice)
                        intent.putExtra("group_name", "长期班")
                        intent.putExtra("scene_source", sceneSource)
                        intent.putExtra("tabType", tabType)
                        intent.putStringArrayListExtra("year", arrayListOf(bean?.year))
                        // Extension parameters are passed as a Gson JSON string and are left out
                        // entirely when null.
                        bean?.extParameters?.let { parameters ->
                            intent.putExtra("extendParameters", Gson().toJson(parameters))
                        }
                        view.context.startActivity(intent)
                    } else {
                        // Unlike the first branch, missing subject and term values become empty
                        // strings here before being put into the intent.
                        val courseId = bean?.subject?.id ?: ""
                        val courseName = bean?.subject?.name ?: ""
                        val terms = bean?.term?.id ?: ""
                        val termName = bean?.term?.name ?: ""
                        //长期课试验
                        val activity = if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString() == "1") {
                            Intent(view.context, LongTermCoursePatternActivity::class.java)
                        } else {
                            Intent(view.context, LongDifficultSecondActivity::class.java)
                        }
                        activity.putStringArrayListExtra("subject_id", arrayListOf(courseId))
                        activity.putExtra("subject_name", courseName)
                        activity.putStringArrayListExtra("terms", arrayListOf(terms))
                        activity.putExtra("term_name", termName)
                        activity.putExtra("grade_id", bean?.grade?.id)
                        activity.putExtra("grade_name", bean?.grade?.name)
                        activity.putExtra("page_source", "0")
                        // This branch passes year as a plain value, while the class-selection
                        // branch passes it as a one-item string list.
                        activity.putExtra("year", bean?.year)
                        activity.putExtra("icon_title", bean?.cardName)
                        activity.putExtra("scene_source", sceneSource)
                        bean?.extParameters?.let { parameters ->
                            activity.putExtra("extendParameters", Gson().toJson(parameters))
                        }
                        view.context.startActivity(activity)
                    }

                }
                //点击长期课卡片埋点
                if (tabType == "0") {
                    // Runs after startActivity, for both branches. tabType "0" sends card, group
                    // and request ids; other tabs send term name and id instead.
                    TrackAgent.getInstance().track(
                        "click",
                        "129-3234",
                        mapOf(
                            "Subject_pack_ID" to bean?.cardId,
                            "Course_group_ID" to bean?.groupId,
                            "request_id" to bean?.requestId,
                            "grade_name" to bean?.grade?.name,
                            "subject_name" to (bean?.subject?.name ?: "")
                        )
                    )
                } else {
                    TrackAgent.getInstance().track(
                        "click",
                        "click_QvY3qyoN",
                        mapOf(
                            "Course_group_ID" to bean?.groupId,
                            "subject_name" to (bean?.subject?.name ?: ""),
                            "subject_id" to (bean?.subject?.id ?: ""),
                            "grade_name" to bean?.grade?.name,
                            "term" to bean?.term?.name,
                            "term_id" to bean?.term?.id
                        )
                    )
                }
            }

        }

        /**
         * These three fields are written by the adapter's onBindViewHolder and read by the click
         * listener and by onVisibleFromInvisible.
         */
        var bean: HomeCourseCardBean? = null
        var sceneSource: String = ""
        var tabType: String = ""

        fun setData(bean: HomeCourseCardBean) {
            this.bean = bean
            //title
            bean.cardName?.let {
                // Missing fields are cleared here and below so a recycled row does not keep the
                // previous card's text.
                itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).text = getFontSpannableStr(itemView.context, bean.cardName)
            } ?: let {
                itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).text = ""
            }
            bean.subject?.name?.let {
                // The subject name is passed as the title's label. With no subject name, an empty
                // vararg is passed instead.
                itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).setLabels(it)
            } ?: let {
                itemView.findViewById<LabelTextView>(R.id.tvItemHomeLongTitle).setLabels(*arrayOf<String>())
            }
            //时间
            bean.cardRegCopy?.let {
                itemView.findViewById<TextView>(R.id.tvItemHomeLongTime).text = it
            } ?: let {
                itemView.findViewById<TextView>(R.id.tvItemHomeLongTime).text = ""
            }
            //tag
            val tag = bean.tag
            val courseTime = bean.earliestClassTime
            // For example, tag "A" and time "B" give "A · B". Only one of them gives that value
            // alone. Neither gives "", and the view is then hidden.
            itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).text = when {
                !tag.isNullOrEmpty() && !courseTime.isNullOrEmpty() -> {
                    "$tag · $courseTime"
                }
                !tag.isNullOrEmpty() -> tag
                !courseTime.isNullOrEmpty() -> courseTime
                else -> ""
            }
            // Visibility follows the text just assigned, so the empty case above collapses the row
            // with GONE.
            itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).visibility = if (itemView.findViewById<TextView>(R.id.tvItemHomeLongDesc).text?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            //报班价
            bean.priceRange?.let {
                // When priceRange is null, only the text is cleared, and the bold price typeface
                // from an earlier bind stays on the view.
                itemView.findViewById<TextView>(R.id.tvItemHomeLongPrice).text = SymbolUtils.priceLable(itemView.context, it, 12f, 16f)
                itemView.findViewById<TextView>(R.id.tvItemHomeLongPrice).setTypeface(getTypeface(itemView.context, "fonts/price_num_font.ttf"), Typeface.BOLD)
            } ?: let {
                itemView.findViewById<TextView>(R.id.tvItemHomeLongPrice).text = ""
            }
            //原价
            itemView.findViewById<TextView>(R.id.tvItemHomeOriginPrice).visibility = if (bean.origPrice.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvItemHomeOriginPrice).text = "¥${bean.origPrice}"
        }

        /**
         * Sends the view event each time the row turns visible. Any Throwable from tracking is
         * caught and ignored, so a failure there does not propagate out of the visibility
         * callback.
         */
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            try {
                if (tabType == "0") {
                    //埋点 首页长期课程组data统计
                    CommonTrackUtil.track(
                        "view",
                        "129-3235",
                        mapOf(
                            "course_id" to bean?.cardId,
                            "page_name" to "首页",
                            "Course_group_ID" to bean?.groupId,
                            "Subject_pack_ID" to bean?.cardId,
                            "request_id" to bean?.requestId,
                            "strategy_info" to bean?.strategyInfo
                        )
                    )
                } else {
                    // For tabs other than "0", the card id is reported under the subject_id key,
                    // together with subject, grade and term fields.
                    CommonTrackUtil.track(
                        "view",
                        "view_IJDvPMTM",
                        mapOf(
                            "Course_group_ID" to bean?.groupId,
                            "subject_id" to bean?.cardId,
                            "subject_name" to bean?.subject?.name,
                            "grade_name" to bean?.grade?.name,
                            "term" to bean?.term?.name,
                            "term_id" to bean?.term?.id
                        )
                    )
                }
            } catch (_: Throwable) {
            }
        }
    }
}
