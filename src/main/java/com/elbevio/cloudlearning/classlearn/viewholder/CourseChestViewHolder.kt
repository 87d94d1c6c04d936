/*
 * Binds one second-level row showing a treasure-chest task category under a course card, all
 * within the constructor. The init block takes item.courseLessonDetailBean and casts its
 * sceneObject to CourseChestBean. It then sets the name and icon, and shows or hides the connector
 * lines from the row's position in courseCardBean.taskCategories. It applies one of three looks
 * chosen by chestState. A tap on the row asks jumpUtils to claim the chest reward, flags the
 * parent card for refresh through the stored callback, and records the click with the label the
 * row shows.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseChestBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

class CourseChestViewHolder(mContext: Context?,
                            helper: BaseViewHolder, item: ClassLearnSecondLevelBean?,
                            setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                            courseCardBean: CourseCardBean) {
    /**
     * Kept as a field so the row's click listener can reach it after init returns.
     */
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback

    init {
        this.setNeedRefreshedCourseCardCallback = setNeedRefreshedCourseCardCallback
        // A null item or detail bean leaves the whole row unbound, and a null sceneObject leaves
        // everything but the name unbound.
        if (item != null && item.courseLessonDetailBean != null) {
            //任务
            helper.setText(R.id.tvChestCategoryName, item.courseLessonDetailBean?.name)
            val tvChestState = helper.getView<TextView>(R.id.tvChestState)
            val ivChestAction = helper.getView<ImageView>(R.id.ivChestAction)
            val tvChestCategoryAction = helper.getView<TextView>(R.id.tvChestCategoryAction)
            if (item.courseLessonDetailBean?.sceneObject != null) {
                // Throws ClassCastException if sceneObject holds anything other than a
                // CourseChestBean.
                val chestBean = item.courseLessonDetailBean?.sceneObject as CourseChestBean
                // An empty iconUrl, or the literal text "null", falls back to the local icon
                // chosen by iconId.
                if (TextUtils.isEmpty(chestBean.iconUrl) || "null" == chestBean.iconUrl) {
                    helper.setImageResource(R.id.ivChestItemIcon, TaskIconUtil.getLocalIconResource(chestBean.iconId))
                } else {
                    // Glide needs a context. With a null mContext the remote icon is skipped and
                    // the view keeps its previous image. A failed load shows the same local icon
                    // as the fallback.
                    if (mContext != null) {
                        Glide.with(mContext)
                                .load(TaskIconUtil.getRemoteIcon(chestBean.iconUrl))
                                .error(TaskIconUtil.getLocalIconResource(chestBean.iconId))
                                .into(helper.itemView.findViewById<View>(R.id.ivChestItemIcon) as ImageView)
                    }
                }
                //是否是第一个分类
                val isFirst = courseCardBean.taskCategories?.indexOf(item) == 0
                //判断最后一条元素，是否有收获分类
                var hasHarvest = false
                // Any harvest entry anywhere in the list marks hasHarvest.
                courseCardBean.taskCategories?.let { taskCategories ->
                    for (secondLevelBean in taskCategories) {
                        if (secondLevelBean.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            hasHarvest = true
                        }
                    }
                }
                // The last chest row is the final index, or the one before it when a harvest
                // category exists. For example, five categories with a harvest make index 3 last.
                // If taskCategories is null, both sides are null, so isLastRow is true while
                // isFirst is false.
                val isLastRow = courseCardBean.taskCategories?.indexOf(item) == courseCardBean.taskCategories?.let { it.size - if (hasHarvest) 2 else 1 }
                //第一条分类隐藏上面的线
                if (isFirst) {
                    // The nullable cast means a layout without ivLineUp yields null and the
                    // visibility change is skipped.
                    val ivLineUp = if (helper.itemView == null) null else helper.itemView.findViewById<View>(R.id.ivLineUp) as ImageView?
                    ivLineUp?.visibility = View.GONE
                } else {
                    val ivLineUp = if (helper.itemView == null) null else helper.itemView.findViewById<View>(R.id.ivLineUp) as ImageView?
                    ivLineUp?.visibility = View.VISIBLE
                }
                if (isLastRow) {
                    // Hiding the lower line on the last row ends the connector there instead of
                    // running into the harvest entry or past the list.
                    val ivLineDown = if (helper.itemView == null) null else helper.itemView.findViewById<View>(R.id.ivLineDown) as ImageView?
                    ivLineDown?.visibility = View.GONE
                } else {
                    val ivLineDown = if (helper.itemView == null) null else helper.itemView.findViewById<View>(R.id.ivLineDown) as ImageView?
                    ivLineDown?.visibility = View.VISIBLE
                }
                // Captured by the click listener and sent as the button label. It stays empty for
                // any chestState other than 1, 2 or 11. Those states also leave the three views'
                // visibility as a recycled row had them.
                var rightButtonName = ""
                when (chestBean?.chestState) {
                    // Locked: grey text and grey arrow, with the action button hidden. mContext!!
                    // throws when the context is null.
                    1 -> {
                        //变灰
                        tvChestCategoryAction.visibility = View.GONE
                        tvChestState.visibility = View.VISIBLE
                        ivChestAction.visibility = View.VISIBLE
                        val textColor = ContextCompat.getColor(mContext!!, R.color.classlearn_color_33000000)
                        val arrowResource = R.drawable.classlearn_course_arrow_grey
                        rightButtonName = mContext.getString(R.string.classlearn_chest_locked)
                        tvChestState.text = rightButtonName
                        tvChestState.setTextColor(textColor)
                        ivChestAction.setImageResource(arrowResource)
                    }
                    // Claimable: only the action button shows, with white text on the shape
                    // background.
                    2 -> {
                        tvChestCategoryAction.visibility = View.VISIBLE
                        tvChestState.visibility = View.GONE
                        ivChestAction.visibility = View.GONE
                        val textColor = ContextCompat.getColor(mContext!!, R.color.classlearn_color_ffffff)
                        val backgroundResource = R.drawable.classlearn_shape_course_category_action
                        rightButtonName = mContext.getString(R.string.classlearn_chest_to_get)
                        tvChestCategoryAction.text = rightButtonName
                        tvChestCategoryAction.setTextColor(textColor)
                        tvChestCategoryAction.setBackgroundResource(backgroundResource)
                    }
                    // Already claimed: state text with the normal arrow, and the action button
                    // hidden.
                    11 -> {
                        tvChestCategoryAction.visibility = View.GONE
                        tvChestState.visibility = View.VISIBLE
                        ivChestAction.visibility = View.VISIBLE
                        val textColor = ContextCompat.getColor(mContext!!, R.color.classlearn_color_66000000)
                        val arrowResource = R.drawable.classlearn_course_arrow_normal
                        rightButtonName = mContext.getString(R.string.classlearn_chest_already_got)
                        tvChestState.text = rightButtonName
                        tvChestState.setTextColor(textColor)
                        ivChestAction.setImageResource(arrowResource)
                    }
                }
                // Runs the same steps whatever the chest state is. It claims the reward for this
                // class, curriculum and chestType, flags courseCardBean for refresh, and reports
                // the click with two empty trailing fields. mContext must be a BaseActivity or the
                // cast throws.
                helper.itemView.setOnClickListener {
                    ClasslearnConfig.getInstance().jumpUtils.getTreasureReward(mContext as BaseActivity, courseCardBean.classId, courseCardBean.curriculumId, chestBean.chestType.toString())
                    this.setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                    DataReportUtil.reportTaskButtonClick(item.courseLessonDetailBean?.name, rightButtonName, courseCardBean.curriculumId, courseCardBean.classId, "", "")
                }
            }
        }
    }
}
