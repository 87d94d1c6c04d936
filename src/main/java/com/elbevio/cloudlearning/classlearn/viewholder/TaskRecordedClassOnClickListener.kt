/*
 * Handles a tap on a recorded-class task row. It packs optional accompany-teacher data into a JSON
 * string. Then it either shows an unlock-time toast or opens the task and marks the holder's
 * course card for refresh. It ends by reporting the button click. The helper objects and the card
 * data come from the holder and the constructor arguments.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import kotlin.jvm.internal.Ref

/**
 * The listener keeps the values it was built with. onClick reads liveBean, startTime, holder, item
 * and rightButtonName, whose element is read as a nullable String.
 */
internal class TaskRecordedClassOnClickListener(
    private val liveBean: CourseTaskItemBean?,
    private val startTime: String?,
    private val rightButtonName: Ref.ObjectRef<*>,
    private val holder: TaskRecordedClassViewHolder,
    private val helper: BaseViewHolder?,
    private val item: CourseTaskBean?,
    private val isFirstCategory: Boolean,
    private val data: List<*>?,
    private val isLastCategory: Boolean,
    private val tvLiveTime: Ref.ObjectRef<*>,
    private val tvLiveCategoryAction: Ref.ObjectRef<*>,
    private val ivShadow: Ref.ObjectRef<*>,
    private val ivLock: Ref.ObjectRef<*>,
    private val rlBanxueTeacher: Ref.ObjectRef<*>,
    private val tvBanxueTime: Ref.ObjectRef<*>,
    private val ivTeacherPhoto: Ref.ObjectRef<*>,
 private val tvTeacherName: Ref.ObjectRef<*>,
    private val ivOnlineStatus: Ref.ObjectRef<*>
    ): View.OnClickListener {

    /**
     * The tracking calls always run first. If MethodAgent.trackSwitch is true, the method returns
     * before any jump, toast or report.
     */
    override fun onClick(view: View) {
        MethodAgent.onViewClicked(view)
        MethodAgent.visualizedOnViewClicked(view)
        if (MethodAgent.trackSwitch) return
        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
        // A null liveBean makes the click do nothing beyond tracking, and no report is sent.
        liveBean?.run {
            val accompanyParamBean = AccompanyParamBean()

            //伴学参数
            accompany?.run {
                // These fields are filled only when accompany is non-null. Otherwise the bean
                // keeps its defaults and is still serialized.
                accompanyParamBean.isAccompany = 1
                accompanyParamBean.accompanyId = accompanyId ?: ""
                // A null teacher or field is sent as an empty string.
                accompanyParamBean.teacherName = teacher?.realName ?: ""
                accompanyParamBean.teacherAvatar = teacher?.pictureUrl ?: ""
                accompanyParamBean.accompanyTeacherId = teacher?.empNo ?: ""
                // Unlike the fields above, these three are copied as they are and may be null.
                accompanyParamBean.className = className
                accompanyParamBean.learningContent = learningContent
                accompanyParamBean.videoType = videoType            }

            // The JSON is built for every lock value, but only the lock == 0 branch passes it on.
            val accompanyParam = GsonUtil.gson().toJson(accompanyParamBean)

            //解锁
            if (lock == 1) {
                // When lock is 1, the toast text is startTime followed by the unlock word.
                ToastDialog.getInstance()
                    .showSimpleTextToast(holder.mContext, "$startTime" + "解锁")
            } else if (lock == 0) {
                //作答跳转
                jumpUtils.getJumpTaskData(
                    holder.mContext as BaseActivity,
                    itemName,
                    taskId,
                    classId,
                    taskType ?: -1,
                    awardValue ?: 0,
                    status ?: -1,
                    statusData?.status ?: -1,
                    "",
                    id3,
                    accompanyParam
                )
                // Only after opening the task does it flag the holder's card for refresh.
                holder.setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(holder.courseCardBean)
            }
            // The report runs for every lock value, including values other than 0 and 1. It takes
            // the item name from item, not from liveBean.
            DataReportUtil.reportTaskButtonClick(
                item?.courseTaskItemBean?.itemName,
                rightButtonName.element as String?,
                holder.courseCardBean?.curriculumId,
                holder.courseCardBean?.classId,
                "",
                ""
            )

        }
    }

}
