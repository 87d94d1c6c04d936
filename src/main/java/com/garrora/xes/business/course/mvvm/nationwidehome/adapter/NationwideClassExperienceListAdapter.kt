/*
 * Lists up to three experience-course cards in a RecyclerView and routes each tap by the card's
 * jumpType. Binding fills a row from a HomeCourseCardBean and stores that bean on the ViewHolder,
 * so the holder's visibility callback and the click handler both report the card last bound to it.
 * Taps on "h5" cards go through the scheme router with the card's URL. Taps on "native" cards open
 * the class-selection screen with the card's filters as extras, and every tap logs a click event
 * afterwards.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassWelfareListChildBinding
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import kotlin.math.min

@TrackableAdapter
class NationwideClassExperienceListAdapter (val courses:List<HomeCourseCardBean>?)
    : RecyclerView.Adapter<NationwideClassExperienceListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_nationwide_class_welfare_list_child,
                parent,
                false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows exist only for positions below min(size, 3), so get stays in range. A null list
        // gives no rows, and a null element skips binding for that row.
        courses?.get(position)?.let { bean ->
            holder.apply {
                homeCourseCardBean = bean
                bean.cardName?.let {
                    mBinding.tvTitle.text = itemView.context.getFontSpannableStr(it)
                }
                ImageLoaderManager.getInstance().loadCircleImage(bean.cardHeadImg,
                    R.drawable.course_bg_radius_6_f5f6f7,mBinding.subjectImg)

                mBinding.tvDesc.text = bean.earliestClassTime ?: ""
                // A null or empty signUpTitle hides the label, and any other value shows it again,
                // because a recycled holder may have hidden it for an earlier card.
                if(bean.signUpTitle.isNullOrEmpty()) mBinding.tvJoinIn.visibility = View.GONE else{
                    mBinding.tvJoinIn.text = bean.signUpTitle
                    mBinding.tvJoinIn.visibility = View.VISIBLE
                }

                // The listener is set again on every bind and captures this bean. A jumpType other
                // than "h5" or "native" opens nothing but still logs the click.
                itemView.onNoDoubleClick {
                    if ("h5" == bean.jumpType ) {
                        ARouter.getInstance()
                            .build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", bean.jumpUrl)
                            .navigation(it.context)
                    } else if ("native" == bean.jumpType) {
                        val intent = Intent(holder.itemView.context,
                            SelectExperienceCourseClassActivity::class.java)
                        // The target screen reads these filters as list extras, so each single
                        // value is wrapped in a one-element list. A null id becomes a null
                        // element, while curriculum_ids below falls back to an empty string.
                        intent.putStringArrayListExtra("terms", arrayListOf(bean.term?.id))
                        intent.putStringArrayListExtra("subject_id",arrayListOf(bean.subject?.id))

                        intent.putExtra("grade_id",bean.grade?.id)
                        intent.putExtra("grade_name",bean.grade?.name)
                        intent.putExtra("group_type","2")
                        intent.putExtra("subject_name",bean.subject?.name)
                        intent.putExtra("group_name",bean.groupName)
                        intent.putExtra("class_states_name",bean.classModeName)
                        intent.putExtra("class_diffs_name",bean.classModelLevelName)
                        intent.putExtra("term_name",bean.term?.name)
                        intent.putExtra("scene_source","7")
                        intent.putExtra("tabType","1")

                        intent.putStringArrayListExtra("curriculum_ids", arrayListOf(bean.curriculumId ?: ""))
                        intent.putExtra("curriculum_name", bean.curriculumName)
                        intent.putStringArrayListExtra("class_states", arrayListOf(bean.classModeId))
                        intent.putExtra("course_header_bg",bean.courseBgImg)
                        intent.putExtra("course_title",bean.courseTitle)
                        intent.putStringArrayListExtra("year", arrayListOf(bean.year))
                        it.context.startActivity(intent)

                    }

                    // Runs after either navigation branch. Subject and term fields default to
                    // empty strings, while the group id and grade name may be sent as null.
                    TrackAgent.getInstance().track("click", "click_jU3o0EuM",
                        mapOf(
                            "Course_group_ID" to bean.groupId,
                            "subject_id" to (bean.subject?.id ?: ""),
                            "subject_name" to (bean.subject?.name ?: ""),
                            "grade_name" to bean.grade?.name,
                            "term" to (bean.term?.name ?: ""),
                            "term_id" to (bean.term?.id ?: "")))
                }
            }
        }
    }

    /**
     * Caps the list at three cards: five courses give 3 rows, two give 2, and a null list gives 0.
     */
    override fun getItemCount() = min(courses?.size ?: 0, 3)

    /**
     * The item id is the hash of cardId. A null bean and a null cardId both give 0, because
     * Kotlin's hashCode on a null receiver returns 0, so such rows share one id.
     */
    override fun getItemId(position: Int) = courses?.get(position)?.cardId.hashCode().toLong()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val mBinding by ViewHolderViewBinding(CourseItemNationwideClassWelfareListChildBinding::class.java)

        // Set in onBindViewHolder. It stays null until the first bind, and in that case the view
        // event below reports null fields.
        var homeCourseCardBean: HomeCourseCardBean? = null

        // This is the ItemVisibleObserver callback for the row becoming visible.
        // byFirstShowOrScroll is only passed to the super call, and the event reports the bean
        // stored at bind time.
        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            super.onVisibleFromInvisible(byFirstShowOrScroll)
            TrackAgent.getInstance().track(
                "view", "view_2AsVxZUf", mapOf(
                    "Course_group_ID" to  homeCourseCardBean?.groupId,
                    "grade_name" to  homeCourseCardBean?.grade?.name,
                    "subject_id" to  homeCourseCardBean?.subject?.id,
                    "subject_name" to  homeCourseCardBean?.subject?.name,
                    "term" to  homeCourseCardBean?.term?.name,
                    "term_id" to  homeCourseCardBean?.term?.id,
                ))
        }
    }

}
