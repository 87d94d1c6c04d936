/*
 * Shows at most three experience-course cards, each with a title, cover image, start-time text,
 * price and an optional sign-up button. Assigning courses stores the list and redraws every row.
 * onBindViewHolder fills each card, and its click handler either opens an H5 page through an
 * ARouter route or starts SelectExperienceCourseClassActivity with extras built from the bean.
 * Both paths then send a click event. ItemHolder keeps the bound bean so that its visibility
 * callback can send an exposure event, which means binding must happen before that event can carry
 * data.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

/**
 *
 * 此adapter展示体验课列表
 *
 * 点击跳转 H5 页面或 SelectExperienceCourseClassActivity
 */
@TrackableAdapter
class HomeCourseGroupItemExperienceAdapter(private val sceneSource: String, var tabType: String = "0") :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Each assignment replaces the whole list and calls notifyDataSetChanged, so every visible
     * card is rebound with no diffing.
     */
    var courses: List<HomeCourseCardBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so full-width, wrap-height LinearLayout params
        // are set by hand.
        return ItemHolder(
            View.inflate(parent.context, R.layout.course_item_home_experience, null)
                .apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                })
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or null element returns early, leaving whatever a recycled holder showed
        // before.
        val course = courses?.get(position) ?: return

        // The exposure callback in ItemHolder reads this bean, so it must be set on every bind.
        if (holder is ItemHolder) {
            // 记录当前的数据bean,方便曝光
            holder.bean = course
        }

        // The last shown position comes from itemCount, which is capped at 3. With 5 courses,
        // position 2 gets a bottom margin of 0 and positions 0–1 get 4dp.
        if (holder.itemView.findViewById<ConstraintLayout>(R.id.cardRoot).layoutParams is ViewGroup.MarginLayoutParams) {
            // The last displayed card gets no bottom margin; every other card gets 4dp.
            if (position == itemCount - 1) {
                (holder.itemView.findViewById<ConstraintLayout>(R.id.cardRoot).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    0
            } else {
                (holder.itemView.findViewById<ConstraintLayout>(R.id.cardRoot).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    ScreenUtil.dip2px(holder.itemView.context, 4f)
            }

        }

        //标题
        course.cardName?.let {
            // The title is only written when cardName is non-null; otherwise a recycled holder
            // keeps its old title.
            holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                getFontSpannableStr(
                    holder.itemView.context,
                    it
                )
        }
        //图片
        ImageLoaderManager.getInstance().loadImage(
            course.cardHeadImg, R.drawable.course_bg_radius_6_f5f6f7,
            holder.itemView.findViewById(R.id.subject_img)
        )
        //开课时间描述
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text =
            course.earliestClassTime ?: ""
        //课程价格
        course.priceRange?.let {

            // The price label uses text sizes 12f and 16f and is set only when priceRange is
            // non-null, the same as the title.
            holder.itemView.findViewById<TextView>(R.id.tv_price).text =
                SymbolUtils.priceLable(
                    holder.itemView.context,
                    it,
                    12f,
                    16f
                )

            // The price number font is loaded from the given font path and drawn bold.
            holder.itemView.findViewById<TextView>(R.id.tv_price)
                .setTypeface(
                    getTypeface(
                        holder.itemView.context,
                        "fonts/price_num_font.ttf"
                    ), Typeface.BOLD
                )

        }
        //报名按钮
        if (course.signUpTitle.isNullOrEmpty()) {
            // Visibility is set in both branches because holders are recycled; a null or empty
            // signUpTitle hides the button.
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).text =
                course.signUpTitle
            holder.itemView.findViewById<TextView>(R.id.tv_join_in).visibility =
                View.VISIBLE
        }

        //点击事件
        holder.itemView.onNoDoubleClick {
            // A jumpType other than "h5" or "native", null included, navigates nowhere, but the
            // click is still tracked below.
            if ("h5" == course.jumpType) {
                // The H5 path hands jumpUrl to the scheme route as "xes_url".
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", course.jumpUrl)
                    .navigation(it.context)

            } else if ("native" == course.jumpType) {

                // The native path opens the class-selection screen, filtered by this card's term,
                // subject, grade and curriculum.
                val intent = Intent(
                    holder.itemView.context,
                    SelectExperienceCourseClassActivity::class.java
                )
                // Each filter goes as a one-element list; a null term id becomes a list holding
                // null, not an empty list.
                intent.putStringArrayListExtra(
                    "terms",
                    arrayListOf(course.term?.id)
                )
                intent.putStringArrayListExtra(
                    "subject_id",
                    arrayListOf(course.subject?.id)
                )
                intent.putExtra("grade_id", course.grade?.id)
                intent.putExtra("grade_name", course.grade?.name)
                // group_type is always "2" here, whatever groupType the bean holds.
                intent.putExtra("group_type", "2")
                intent.putExtra("subject_name", course.subject?.name)
                intent.putExtra("group_name", course.groupName)
                intent.putExtra("class_states_name", course.classModeName)
                intent.putExtra("class_diffs_name", course.classModelLevelName)
                intent.putExtra("term_name", course.term?.name)
                intent.putExtra("scene_source", sceneSource)
                intent.putExtra("tabType", tabType)
                // Unlike the other list extras, a null curriculumId is sent as "" rather than
                // null.
                intent.putStringArrayListExtra("curriculum_ids", arrayListOf(course.curriculumId ?: ""))
                intent.putExtra("curriculum_name", course.curriculumName)
                intent.putStringArrayListExtra("class_states", arrayListOf(course.classModeId))
                intent.putExtra("course_header_bg", course.courseBgImg)
                intent.putExtra("course_title", course.courseTitle)
                intent.putStringArrayListExtra("year", arrayListOf(course.year))

                it.context.startActivity(intent)

            }

            // The click event is sent after either navigation, or alone for other jump types.
            // Subject and term fields fall back to "" and strategy_info falls back to an empty
            // map, while category, ids and grade_name may be null.
            TrackAgent.getInstance().track(
                "click",
                "click_9elPjV54", mapOf(
                    "category" to course.cardName,
                    "Subject_pack_ID" to course.cardId,
                    "Course_group_ID" to course.groupId,
                    "request_id" to course.requestId,
                    "grade_name" to course.grade?.name,
                    "subject_name" to (course.subject?.name ?: ""),
                    "subject" to (course.subject?.id ?: ""),
                    "term" to (course.term?.name ?: ""),
                    "term_id" to (course.term?.id ?: ""),
                    "strategy_info" to (course.strategyInfo ?: emptyMap<String, Any>()),
                )
            )
        }

    }


    override fun getItemCount(): Int {

        // The list is capped at three rows; with 5 courses only the first 3 are shown.
        return if (courses == null) 0 else Math.min(courses!!.size, 3)
    }

    /**
     * The holder sends an exposure event through ItemVisibleObserver whenever its card goes from
     * hidden to visible.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        /**
         *  记录需要绑定的数据
         */
        lateinit var bean: HomeCourseCardBean

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            // The callback can fire before any bind has set bean, so it returns without tracking
            // in that case.
            if(!::bean.isInitialized) return
            // Unlike the click event, this exposure event passes null subject, term and strategy
            // values through unchanged.
            CommonTrackUtil.track("view", "view_kvZAVsIh", mapOf(
                "category" to bean.cardName,
                "Course_group_ID" to bean.groupId,
                "Subject_pack_ID" to bean.cardId,
                "grade_name" to bean.grade?.name,
                "request_id" to bean.requestId,
                "subject" to bean.subject?.id,
                "subject_name" to bean.subject?.name,
                "term" to bean.term?.name,
                "term_id" to bean.term?.id,
                "strategy_info" to bean.strategyInfo,
            ))
        }
    }

    /**
     * The id is the hash of cardId widened to Long; a null course or cardId gives 0.
     */
    override fun getItemId(position: Int): Long {
        //以卡片ID的哈希作为item的ID
        return courses?.get(position)?.cardId?.hashCode()?.toLong() ?:0
    }
}
