/*
 * Binds one row of a course timeline for an on-demand video task, all inside the constructor's
 * init block, so every bind builds a new instance and does the whole setup once. It reads the
 * row's lesson detail and its scene object, then fills in the name, icon, thumbnail and a label
 * and lock image that depend on the status. It then installs a click handler that either toasts
 * the unlock time or dispatches to playback and passes the card to the refresh callback. Finally
 * it sets the timeline connectors by comparing bigTypeName with the neighbouring rows in data, and
 * this overrides line visibility set earlier.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.DateUtil
import com.garrora.xes.app.common.utils.GsonUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLiveBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * desc   : 点播视频
 */
class CourseSelfstudyClassViewHolder(private val mContext: Context,
                                     helper: BaseViewHolder,
                                     item: ClassLearnSecondLevelBean?,
                                     private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                                     private val courseCardBean: CourseCardBean,
                                     data: List<ClassLearnSecondLevelBean>?,
                                     itemTypePosition: Int) {
    /**
     * Every view lookup runs before the null check, so the layout must contain all these ids even
     * when item or its lesson detail is null. In that case nothing else is bound and the views
     * keep their current state.
     */
    init {
        val tvLiveCategoryAction = helper.getView<TextView>(R.id.tvLiveCategoryAction)
        val tvLiveTime = helper.getView<TextView>(R.id.tvLiveTime)
        val ivShadow = helper.getView<ImageView>(R.id.iv_shadow)
        val ivLock = helper.getView<ImageView>(R.id.iv_lock)
        val ivStudyIcon: View = helper.getView(R.id.img_study_icon)
        val ivLineUp: View = helper.getView(R.id.ivLineUp)
        val ivLineDown: View = helper.getView(R.id.ivLineDown)
        // The view is fetched as a plain View and then cast, so the layout must hold an ImageView
        // under img_end_oval or the cast throws.
        val ivEndOval = helper.getView<View>(R.id.img_end_oval) as ImageView
        val rlLiveCategoryTitle: View = helper.getView(R.id.rlLiveCategoryTitle)
        if (item != null && item.courseLessonDetailBean != null) {
            helper.setText(R.id.tvLiveCategoryName, item.courseLessonDetailBean?.name)
            if (item.courseLessonDetailBean?.sceneObject != null) {
                // The cast throws for any other type, so rows routed here must carry a
                // CourseLiveBean as sceneObject.
                val liveBean = item.courseLessonDetailBean?.sceneObject as CourseLiveBean
                // The literal text "null" is treated like an empty URL and falls back to the local
                // icon picked by iconId.
                if (!TextUtils.isEmpty(liveBean.iconUrl) && liveBean.iconUrl != "null") {
                    if (mContext != null) {
                        // If the remote load fails, Glide shows the local icon for the same iconId
                        // instead.
                        Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(liveBean.iconUrl)).
                                error(TaskIconUtil.getLocalIconResource(liveBean.iconId))
                                .into(helper.itemView.findViewById<ImageView>(R.id.ivLiveItemIcon))
                    }
                } else {
                    helper.setImageResource(R.id.ivLiveItemIcon, TaskIconUtil.getLocalIconResource(liveBean.iconId))
                }

                //判断是否是第一个类型为直播类型的item
                val isFirstItemTypeLive = courseCardBean.taskCategories?.indexOf(item) == 0

                //课程收获是否存在于数据集合
                var containTypeFive = false
                // The loop does not stop at the first match, so the flag only says whether at
                // least one harvest-type entry exists.
                for (classLearnSecondLevelBean in courseCardBean.taskCategories.orEmpty()) {
                    if (classLearnSecondLevelBean.type == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                        containTypeFive = true
                    }
                }

                //判断是否是最后一个类型为直播类型的item
                val isLastItemTypeLive = courseCardBean.taskCategories?.indexOf(item) ==
                        courseCardBean.taskCategories?.size?.minus(if (containTypeFive) 2 else 1)

                // With a harvest entry present, the last row is expected one slot earlier. For 6
                // categories including a harvest entry, this row counts as last only at index 4,
                // otherwise at index 5. A null list leaves the first flag false but makes the last
                // flag true, since both sides compare as null. The data block below runs later and
                // wins wherever it sets the same lines.
                if (isFirstItemTypeLive) {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.VISIBLE
                }
                if (isLastItemTypeLive) {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.VISIBLE
                }
                tvLiveCategoryAction.visibility = View.VISIBLE
                tvLiveCategoryAction.text = liveBean.name
                // The start time is formatted with the device locale, and the same text is reused
                // for this label and for the toast on click.
                val nowTime = DateUtil.formatTime(liveBean.startTime, SimpleDateFormat("M月dd日 HH:mm", Locale.getDefault()))
                // Status 11 shows the time with an unlock suffix, the dark background, the shadow
                // and the lock image. Status 12 hides the time and shadow and shows the play
                // image. Any other status leaves these views unchanged.
                if (liveBean.videoStatus == 11) {
                    tvLiveTime.text = nowTime + "解锁"
                    tvLiveTime.visibility = View.VISIBLE
                    tvLiveCategoryAction.setBackgroundResource(R.drawable.classlearn_shape_course_category_action_dark)
                    ivShadow.visibility = View.VISIBLE
                    ivLock.setImageResource(R.drawable.classlearn_selfstudy_video_lock)

                } else if (liveBean.videoStatus == 12) {
                    tvLiveTime.visibility = View.GONE
                    tvLiveCategoryAction.setBackgroundResource(R.drawable.classlearn_shape_course_category_action)
                    ivShadow.visibility = View.GONE
                    ivLock.setImageResource(R.drawable.classlearn_selfstudy_video_play)
                }
                // As with the icon, an empty or literal "null" thumbnail falls back to the bundled
                // default image, but this load sets no error image.
                if (!TextUtils.isEmpty(liveBean.thumbnail) && liveBean.thumbnail != "null") {
                    if (mContext != null) {
                        Glide.with(mContext).load(liveBean.thumbnail)
                                .into(helper.itemView.findViewById<ImageView>(R.id.iv_video))
                    }
                } else {
                    helper.setImageResource(R.id.iv_video, R.drawable.classlearn_selfstudy_video_default)
                }

                // The listener captures liveBean, nowTime, item and courseCardBean from this bind,
                // so each rebind replaces it with one tied to the new data.
                helper.itemView.setOnClickListener {
                    val jumpUtils: JumpUtils = ClasslearnConfig.getInstance().jumpUtils
                    if (liveBean != null) {
                        // Without an accompany object the bean keeps its defaults, and that
                        // default bean is still serialised into param.
                        val accompanyParamBean = AccompanyParamBean()
                        if (liveBean.accompany != null) {
                            accompanyParamBean.isAccompany = 1
                            // Missing teacher fields are passed on as empty strings.
                            accompanyParamBean.accompanyId = liveBean.accompany?.accompanyId ?: ""
                            accompanyParamBean.teacherName = liveBean.accompany?.teacher?.realName ?: ""
                            accompanyParamBean.teacherAvatar = liveBean.accompany?.teacher?.pictureUrl ?: ""
                            accompanyParamBean.accompanyTeacherId = liveBean.accompany?.teacher?.empNo ?: ""
                            // Unlike the fields above, these three are copied as-is and may stay
                            // null.
                            accompanyParamBean.className = liveBean.accompany?.className
                            accompanyParamBean.learningContent = liveBean.accompany?.learningContent
                            accompanyParamBean.videoType = liveBean.accompany?.videoType
                        }

                        // The JSON is built on every click but only used by the status-12
                        // dispatch.
                        val param = GsonUtil.gson().toJson(accompanyParamBean)
                        if (liveBean.videoStatus == 11) {
                            //点播视频加锁
                            ToastDialog.getInstance().showSimpleTextToast(mContext, nowTime + "解锁")

                        } else if (liveBean.videoStatus == 12) {
                            // mContext must be a BaseActivity here or the cast throws. The
                            // videoStatus fallback to 0 cannot apply in this branch, and
                            // curriculumNo.toString() gives the text "null" when it is null.
                            jumpUtils.jumpToDispatch(mContext as BaseActivity, liveBean.classCourseId, liveBean.chapterId, liveBean.videoStatus
                                    ?: 0, courseCardBean?.classId, courseCardBean?.curriculumId, courseCardBean?.curriculumNo.toString(), param, "studyHall", liveBean.liveType, liveBean.emergencyUrl)
                            // Only the status-12 path hands the card to the refresh callback; a
                            // click on a status-11 row never does.
                            setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)

                        }

                        // The click report runs for any status, including 11 and unhandled values,
                        // with empty strings for the last two arguments.
                        DataReportUtil.reportTaskButtonClick(item.courseLessonDetailBean?.name, liveBean?.name, courseCardBean?.curriculumId, courseCardBean?.classId, "", "")
                    }
                }
            }
            // data and itemTypePosition must match, because neighbours are read at plus and minus
            // one and an index outside data throws. Rows that share bigTypeName form a group, and
            // only the first row of each group shows the study icon.
            data?.let {
                if (itemTypePosition == 0) {
                    ivStudyIcon.visibility=View.VISIBLE
                    ivLineDown.visibility=(View.VISIBLE)
                    ivLineUp.visibility=View.GONE
                    // For example, with 3 rows position 0 looks ahead because 2 > 0. On the last
                    // row, at position 2, the test 2 > 2 fails and the down line stays as set.
                    if (data.size - 1 > itemTypePosition) {
                        val isDifferentGroup = data[itemTypePosition + 1].courseLessonDetailBean?.bigTypeName != item?.courseLessonDetailBean?.bigTypeName
                        if (isDifferentGroup) {
                            ivLineDown.visibility = (View.INVISIBLE)
                        }
                    }
                } else {
                    // The first row of a group starts a fresh segment: the icon is shown, the down
                    // line is on and the up line is gone, mirroring the position-0 case.
                    val isSameGroup = data[itemTypePosition - 1].courseLessonDetailBean?.bigTypeName == item?.courseLessonDetailBean?.bigTypeName
                    if (isSameGroup) {
                        ivStudyIcon.visibility=View.INVISIBLE
                    } else {
                        ivStudyIcon.visibility=View.VISIBLE
                        ivLineDown.visibility=View.VISIBLE
                        ivLineUp.visibility=View.GONE
                    }
                    if (data.size - 1 > itemTypePosition) {
                        val isDifferentGroup = data[itemTypePosition + 1].courseLessonDetailBean?.bigTypeName != item?.courseLessonDetailBean?.bigTypeName
                        if (isDifferentGroup) {
                            // When the next row starts a new group, the end oval is pinned to the
                            // study icon's vertical span and the down line is hidden, so the
                            // connector ends at this row.
                            val set = ConstraintSet()
                            set.clone((rlLiveCategoryTitle as ConstraintLayout))
                            //把某个控件的bottom2bottom(对应第4个参数)约束保持到res_id的bottom(第3个参数对应的控件)控件：
                            set.connect(R.id.img_end_oval, ConstraintSet.TOP, R.id.img_study_icon, ConstraintSet.TOP)
                            set.connect(R.id.img_end_oval, ConstraintSet.BOTTOM, R.id.img_study_icon, ConstraintSet.BOTTOM)
                            set.applyTo((rlLiveCategoryTitle))
                            ivLineDown.visibility = (View.INVISIBLE)
                        } else if (data[itemTypePosition + 1].itemType == ClassLearnSecondLevelBean.TYPE_COURSE_HARVEST) {
                            // Within the same group, a following row whose itemType is harvest
                            // also hides the down line. This checks itemType, while the earlier
                            // scan checked type.
                            ivLineDown.visibility = (View.INVISIBLE)

                        }
                    }
                }

            }

        }
    }


}
