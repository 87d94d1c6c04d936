/*
 * Binds one course-task row of a list, then handles taps on it. The init block fills in the task
 * name, icon, tag, unlock time and a right-hand state label with its color and arrow. It also
 * attaches a click listener. On a tap, the listener reports tracking data, blocks locked or
 * expired tasks, and routes the task to one of the jumpUtils targets. Tasks whose outer status
 * passes JumpUtils.isLeLeOnlineClass get a JSON payload built from the task's ext data plus user
 * info. All other tasks get a JumpModel passed to dispatcherCommonTask. After a successful
 * dispatch it asks the callback to refresh the course card and reports the button click, using the
 * label computed during binding.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.DateUtils
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.JumpModel
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil
import org.json.JSONObject

/**
 * 公共任务item view holder
 */
class TaskCommonViewHolder(
    private val mContext: Context,
    helper: BaseViewHolder?,
    item: CourseTaskBean?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    private val courseCardBean: CourseCardBean,
    data: List<CourseTaskBean>?,
    isFirstCategory: Boolean, isLastCategory: Boolean
) {

    /**
     * Sends a "click" tracking event for the row's task button. The event is sent only when the
     * lesson detail type is not 111 and taskType is one of 105, 106, 107, 109 or 110. For example,
     * taskType 106 with detail type 100 is tracked, while taskType 104 or detail type 111 is not.
     * The four question fields are read from the task's ext JSON under camel-case keys and sent
     * under lower-case keys, and a missing key is sent as an empty string.
     */
    private fun clickPracticeButton(
        courseLessonDetailType: Int,
        taskType: Int,
        extJsonObject: JSONObject
    ) {
        // Any exception while reading the JSON or tracking is caught and printed, so the click
        // handling in the listener continues afterwards.
        try {
            //指定任务类型时上报任务按钮点击
            val needClassTrackTaskList = mutableListOf(105, 106, 107, 109, 110)
            if (courseLessonDetailType != 111 && needClassTrackTaskList.contains(
                    taskType
                )
            ) {
                val questionStatus = extJsonObject.optString("questionStatus") ?: ""
                val questionType = extJsonObject.optString("questionType") ?: ""
                val childPracticeType = extJsonObject.optString("childPracticeType") ?: ""
                val questionNameBigLesson = extJsonObject.optString("questionNameBigLesson") ?: ""
                val trackMap = HashMap<String, String>()
                trackMap.put("questionstatus", questionStatus)
                trackMap.put("questiontype", questionType)
                trackMap.put("childpracticetype", childPracticeType)
                trackMap.put("questionnamebiglesson", questionNameBigLesson)
                TrackAgent.getInstance().track(
                    "click",
                    "click_15vUC3Pt",
                    trackMap
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Everything is bound once, at construction. Because row views are reused, every branch below
     * sets both the shown and the hidden state of a view, so a reused row never keeps another
     * task's text, color or icon.
     */
    init {
        helper?.setText(R.id.tvTaskName, item?.courseTaskItemBean?.itemName)

        // Both an empty value and the literal text "null" count as no icon URL. In that case the
        // local icon chosen by iconId is used directly.
        if (TextUtils.isEmpty(item?.courseTaskItemBean?.iconUrl) || item?.courseTaskItemBean?.iconUrl == "null") {
            helper?.setImageResource(
                R.id.ivTaskItemIcon,
                TaskIconUtil.getLocalIconResource(item?.courseTaskItemBean?.iconId)
            )
        } else if (helper != null) {
            // Glide needs the row's ImageView, so this branch requires a non-null helper. If the
            // remote load fails, the same local iconId resource is shown instead.
            Glide.with(mContext)
                .load(TaskIconUtil.getRemoteIcon(item?.courseTaskItemBean?.iconUrl))
                .error(TaskIconUtil.getLocalIconResource(item?.courseTaskItemBean?.iconId))
                .into(helper.itemView.findViewById<ImageView>(R.id.ivTaskItemIcon))
        }

        // The flag tag shows only for real text. Empty or "null" hides it.
        if (TextUtils.isEmpty(item?.courseTaskItemBean?.flagTitle) || item?.courseTaskItemBean?.flagTitle == "null") {
            helper?.setGone(R.id.tvTaskNameTag, false)
            // Clearing the background keeps a reused row from showing the tag background when the
            // view comes back.
            helper?.setBackgroundRes(R.id.tvTaskNameTag, 0)
        } else {
            helper?.setBackgroundRes(R.id.tvTaskNameTag, R.drawable.classlearn_bg_radius_4_14fa9e00)
            helper?.setVisible(R.id.tvTaskNameTag, true)
            helper?.setText(R.id.tvTaskNameTag, item?.courseTaskItemBean?.flagTitle)
        }

        // The unlock-time line follows the same empty-or-"null" rule and is shown only when
        // itemDisplay has text.
        if (TextUtils.isEmpty(item?.courseTaskItemBean?.itemDisplay) || item?.courseTaskItemBean?.itemDisplay == "null") {
            helper?.itemView?.findViewById<TextView>(R.id.tvUnlockTime)?.visibility = View.GONE
        } else {
            helper?.setText(R.id.tvUnlockTime, item?.courseTaskItemBean?.itemDisplay)
            helper?.itemView?.findViewById<TextView>(R.id.tvUnlockTime)?.visibility = View.VISIBLE
        }

        val stateView = helper?.getView<TextView>(R.id.tvTaskState)
        val actionView = helper?.getView<ImageView>(R.id.ivTaskAction)

        // These three values are decided in order of precedence below. First comes the lock or
        // status branch, then button-title overrides, then answer-sheet styling, and finally
        // highlight. Whatever they hold at the end of init is applied to the views. The click
        // listener also reads rightButtomName at tap time.
        var rightButtomName = ""
        var textColor: Int = 0
        var arrowRes: Int = 0
        // A lock value of 1 takes priority over every status value. The label, color and arrow are
        // all set from the lock alone, and the title overrides further down are not applied to
        // locked rows.
        if (item?.courseTaskItemBean?.lock == 1) {
            rightButtomName = mContext.getString(R.string.classlearn_task_not_start)
            textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
            arrowRes = R.drawable.classlearn_course_arrow_grey
        } else {
            // An outer status of 2 means done, whatever the inner statusData value is. Only when
            // the outer status is not 2 does the inner status choose the label.
            if (item?.courseTaskItemBean?.status == 2) {
                //点击任务 已完成
                rightButtomName = mContext.getString(R.string.classlearn_task_done)
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                arrowRes = R.drawable.classlearn_course_arrow_normal
            } else {
                when (item?.courseTaskItemBean?.statusData?.status) {
                    3 -> {
                        // 待批改
                        rightButtomName = mContext.getString(R.string.classlearn_task_to_correct)
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                        arrowRes = R.drawable.classlearn_course_arrow_light
                    }
                    4 -> {
                        //批改中
                        rightButtomName = mContext.getString(R.string.classlearn_task_reviewing)
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        arrowRes = R.drawable.classlearn_course_arrow_normal
                    }
                    6 -> {
                        // 已批改 有订正
                        rightButtomName = if (item?.courseTaskItemBean?.statusData?.searchHasCorrect == true) {
                            mContext.getString(R.string.classlearn_task_see_comment)
                        } else {
                            mContext.getString(R.string.classlearn_task_done)
                        }
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        arrowRes = R.drawable.classlearn_course_arrow_normal
                    }
                    // For inner statuses 5, 8 and 9, the server-provided statusName is shown as
                    // the label instead of a local string.
                    5, 8, 9 -> {
                        // 展示状态名称
                        rightButtomName = item?.courseTaskItemBean?.statusData?.statusName.toString()
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        arrowRes = R.drawable.classlearn_course_arrow_normal
                    }
                    200 -> {
                        //分析中
                        rightButtomName = mContext.getString(R.string.classlearn_task_to_analysis)
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                        arrowRes = R.drawable.classlearn_course_arrow_grey
                    }
                    else -> {
                        rightButtomName = mContext.getString(R.string.classlearn_task_to_finish)
                        textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                        arrowRes = R.drawable.classlearn_course_arrow_light
                    }
                }

            }
            if(item?.courseTaskItemBean?.statusData?.status==200){
                rightButtomName = mContext.getString(R.string.classlearn_task_to_analysis)
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                arrowRes = R.drawable.classlearn_course_arrow_grey
            }
            //优先展示类型名称
            if (!TextUtils.isEmpty(item?.courseTaskItemBean?.buttonTitle)) {
                //手机端任务配置 按钮名称
                rightButtomName = item?.courseTaskItemBean?.buttonTitle.toString()
            }
            // This check runs after the buttonTitle one, so for answer-sheet tasks (submit type
            // 10) with enter text, that text wins. For example, buttonTitle "Start" with
            // taskEnterText "Answer" shows "Answer".
            if (item?.courseTaskItemBean?.answerTaskSubmitType == 10 && !TextUtils.isEmpty(item.courseTaskItemBean?.answerSheetTask?.taskEnterText)) {
                //答题卡入口 按钮文案
                rightButtomName = item.courseTaskItemBean?.answerSheetTask?.taskEnterText.toString()
            }
        }

        //按钮样式
        if (item?.courseTaskItemBean?.answerTaskSubmitType == 10 && item.courseTaskItemBean?.answerSheetTask != null) {
            when (item.courseTaskItemBean?.answerSheetTask?.styleCode) {
                1 -> {
                    textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)
                    arrowRes = R.drawable.classlearn_course_arrow_red
                }
                2 -> {
                    textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                    arrowRes = R.drawable.classlearn_course_arrow_light
                }
                3 -> {
                    textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                    arrowRes = R.drawable.classlearn_course_arrow_grey
                }
            }
        }

        // Highlight is applied last, so it overrides both the status colors and the answer-sheet
        // style. The label text is unaffected. A null highlight, or a value outside 1–4, leaves
        // the previous color and arrow.
        when (item?.courseTaskItemBean?.statusData?.highlight) {
            1 -> {
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                arrowRes = R.drawable.classlearn_course_arrow_light
            }
            2 -> {
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                arrowRes = R.drawable.classlearn_course_arrow_normal
            }
            3 -> {
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                arrowRes = R.drawable.classlearn_course_arrow_grey
            }
            4 -> {
                textColor = ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)
                arrowRes = R.drawable.classlearn_course_arrow_red
            }
        }


        // The listener closes over item and the rightButtomName variable. The report at the end
        // therefore uses the label exactly as it was displayed.
        helper?.itemView?.setOnClickListener {
            if (item != null) {
                val taskItemBean = item.courseTaskItemBean
                if (taskItemBean != null) {
                    //判断是否是乐乐上课类型，如果是都上报
                    val taskType = taskItemBean.taskType ?: 0
                    val status = taskItemBean.status ?: 0
                    // Tracking happens before the lock check, so a tap on a locked task of the
                    // listed types is still reported to TrackAgent.
                    if (JumpUtils.isLeLeOnlineClass(status.toLong())) {
                        val extJsonObject: JSONObject
                        // A null ext becomes an empty map, and so an empty JSONObject. The
                        // tracking call then sends empty strings for all four fields.
                        val extObject: Any = taskItemBean.ext ?: HashMap<Any, Any>()
                        extJsonObject =
                            if (extObject is Map<*, *>) JSONObject(extObject) else JSONObject(
                                extObject.toString()
                            )
                        clickPracticeButton(item.courseLessonDetailType, taskType, extJsonObject)
                    }
                    // A locked task never opens, triggers a refresh or sends the button report.
                    // The toast with the month-day unlock date appears only when enableTime is
                    // present.
                    if (taskItemBean.lock == 1) {
                        //点击任务 未解锁
                        val enableTime = taskItemBean.enableTime
                        if (enableTime != null) {
                            val dataMD = DateUtils.getDataMD(enableTime)
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.classlearn_course_detail_item_lock_tips, dataMD),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@setOnClickListener
                    }
                    // jumpUtils comes from the ClasslearnConfig singleton. Every jump below uses
                    // it and casts mContext to BaseActivity, so the context passed to this holder
                    // has to be a BaseActivity.
                    val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
                    val intentModel: JumpModel
                    // Same outer-status test as the tracking step. It splits handling into the
                    // JSON-payload jump path and the JumpModel dispatch path.
                    if (JumpUtils.isLeLeOnlineClass((taskItemBean.status ?: 0).toLong())) {
                        val extJson: JSONObject?
                        //*********************  乐乐跟练开始做 *************************//
                        if (mutableListOf(101, 102, 104, 105, 106, 107, 109, 110).contains(taskType)
                        ) {
                            // 过期判断
                            val extValue =
                                taskItemBean.ext ?: return@setOnClickListener
                            val extJsonObject: JSONObject =
                                if (extValue is Map<*, *>) JSONObject(
                                    extValue
                                ) else JSONObject(extValue.toString())
                            // expirationTimeMillis is accepted as a numeric String or a Long. Any
                            // other value type yields 0L, which the status-9 comparison below
                            // treats as already past.
                            val expirationMillis: Long =
                                when (val rawExpiration = extJsonObject["expirationTimeMillis"]) {
                                    is String -> {
                                        rawExpiration.toLong()
                                    }

                                    is Long -> {
                                        rawExpiration
                                    }

                                    else -> {
                                        0L
                                    }
                                }
                            val innerStatus: Int? = taskItemBean.statusData?.status
                            val currentTimeMillis = System.currentTimeMillis()
                            // Inner status 8 is always expired. Status 9 is expired only once the
                            // current time passes the deadline. For example, a deadline of 1000
                            // with a current time of 2000 shows the toast and stops.
                            if (innerStatus == 8) {
                                Toast.makeText(mContext, "任务已过期，下次早点来哦~", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            } else if (innerStatus == 9) {
                                if (currentTimeMillis > expirationMillis) {
                                    Toast.makeText(mContext, "任务已过期，下次早点来哦~", Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }
                        }

                        // This applies to every type on this path, including those not in the
                        // expiry list. A task without ext data cannot be opened.
                        val extObject = taskItemBean.ext ?: return@setOnClickListener
                        extJson = if (extObject is Map<*, *>) JSONObject(extObject) else JSONObject(
                            extObject.toString()
                        )
                        val token = ClUserInfo.getInstance().token
                        val uid = ClUserInfo.getInstance().uid
                        val name = ClUserInfo.getInstance().name
                        // The payload gains a userInfo object shaped as token, stuId and a nested
                        // info object holding stuId and user_name. Route source and the stored
                        // user card id are added next to it.
                        val innerUserInfo = JSONObject()
                        val innerInfo = JSONObject()
                        innerInfo.put("stuId", uid)
                        innerInfo.put("user_name", name)
                        innerUserInfo.put("token", token)
                        innerUserInfo.put("stuId", uid)
                        innerUserInfo.put("info", innerInfo)
                        extJson.put("userInfo", innerUserInfo)
                        extJson.put("routeSource", courseCardBean.routeSource)
                        extJson.put(
                            "userCard",
                            PreferenceUtil.getStr(
                                "user_card_id",
                            )
                        )

                        // Lesson detail type 111 always goes to the V2 target, whatever the
                        // taskType.
                        if (item.courseLessonDetailType == 111) {
                            jumpUtils.jumpToLeleXiaoJiangShi_V2(
                                mContext as BaseActivity,
                                extJson.toString()
                            )
                        } else {
                            // Otherwise taskType picks the target. 104 goes to V2, 105 to the
                            // expression practice, 109 to the AI version, 106 and 107 to the
                            // enlighten target, and 110 to the preview class route. Anything else,
                            // such as 101, uses jumpToLeleXiaoJiangShi.
                            if (taskType == 104) {
                                jumpUtils.jumpToLeleXiaoJiangShi_V2(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            } else if (taskType == 105) {
                                jumpUtils.jumpToLeleExpressionPractice(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            } else if (taskType == 109) {
                                jumpUtils.jumpToLeleAIExpressionPractice(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            } else if (taskType == 106 || taskType == 107) {
                                jumpUtils.jumpToLeleEnlighten(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            } else if (taskType == 110) {
                                jumpUtils.jumpToLelePreviewClassRouterUrl(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            } else {
                                jumpUtils.jumpToLeleXiaoJiangShi(
                                    mContext as BaseActivity,
                                    extJson.toString()
                                )
                            }
                        }
                    } else {
                        // Without accompany, the bean is serialized with its default fields. With
                        // accompany, a missing id, name or avatar is sent as an empty string.
                        val accompanyParamBean = AccompanyParamBean()
                        if (taskItemBean.accompany != null) {
                            // An isAccompany value of 1 marks that the accompany fields below are
                            // filled. Class name, learning content and video type are copied as
                            // they are, nulls included.
                            accompanyParamBean.isAccompany = 1
                            accompanyParamBean.accompanyId =
                                taskItemBean.accompany?.accompanyId ?: ""
                            accompanyParamBean.teacherName =
                                taskItemBean.accompany?.teacher?.realName ?: ""
                            accompanyParamBean.teacherAvatar =
                                taskItemBean.accompany?.teacher?.pictureUrl ?: ""
                            accompanyParamBean.accompanyTeacherId =
                                taskItemBean.accompany?.teacher?.empNo ?: ""
                            accompanyParamBean.className = taskItemBean.accompany?.className
                            accompanyParamBean.learningContent =
                                taskItemBean.accompany?.learningContent
                            accompanyParamBean.videoType = taskItemBean.accompany?.videoType
                        }
                        val gson = GsonUtil.gson()
                        // The accompany data is passed to JumpModel as a JSON string produced by
                        // GsonUtil's Gson instance.
                        val objectStr = gson.toJson(accompanyParamBean)
                        // The answer URL is forwarded only for submit type 10 with a non-empty
                        // URL. Every other task passes an empty string.
                        val isAnswerCardToWebView =
                            taskItemBean.answerTaskSubmitType == 10 && !TextUtils.isEmpty(
                                taskItemBean.answerJumpUrl
                            )
                        // A missing taskType or status is sent as -1 and a missing awardValue as
                        // 0, so the dispatcher always receives numbers. subjectIPSIds is always
                        // empty on this path.
                        intentModel = JumpModel.Builder()
                            .itemName(taskItemBean.itemName)
                            .taskId(taskItemBean.taskId)
                            .classId(taskItemBean.classId)
                            .taskType(taskItemBean.taskType ?: -1)
                            .awardValue(taskItemBean.awardValue ?: 0)
                            .outStatus(taskItemBean.status ?: -1)
                            .inStatus(taskItemBean.statusData?.status ?: -1)
                            .subjectIPSIds("")
                            .id3(taskItemBean.id3)
                            .accompanyInfo(objectStr)
                            .routeSource(courseCardBean.routeSource)
                            .answerJumpUrl(if (isAnswerCardToWebView) taskItemBean.answerJumpUrl else "")
                            .build()
                        jumpUtils.dispatcherCommonTask(mContext as BaseActivity, intentModel)
                    }
                    // This step is reached only after one of the jumps above has been called, on
                    // either path. It marks the course card for refresh and then reports the
                    // click.
                    setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                    // rightButtomName here is the final label from binding, including any
                    // buttonTitle or answer-sheet override.
                    DataReportUtil.reportTaskButtonClick(
                        taskItemBean.itemName,
                        rightButtomName,
                        courseCardBean.curriculumId,
                        taskItemBean.classId,
                        taskItemBean.taskId,
                        taskItemBean.taskType.toString()
                    )
                }
            }
        }
        // The state view and the arrow are set last, once every override has been applied. When
        // helper is null these views are null and nothing is set.
        stateView?.text = rightButtomName
        stateView?.setTextColor(textColor)
        actionView?.setImageResource(arrowRes)
    }
}
