/*
 * Binds one ordinary course task row in a list adapter and handles taps on it. All work happens in
 * the init block when the holder is built. It first picks the state label, text colour and arrow
 * icon from the item's lock flag, outer status and inner statusData. Later blocks then override
 * the colour and icon in a fixed order, and a click listener is installed. On click the code
 * reports practice taps and stops locked or expired tasks with a toast. Otherwise it passes either
 * an ext JSON payload or a JumpModel to the shared JumpUtils from ClasslearnConfig, then flags the
 * course card for refresh and reports the button click.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.DateUtils
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.AccompanyParamBean
import com.elbevio.cloudlearning.classlearn.bean.AnswerSheetTask
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.bean.JumpModel
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import org.json.JSONObject

/**
 * @desc: 正常任务
 */

class TaskAggCommonItemHolder(private val mContext: Context, helper: BaseViewHolder?, item: CourseTaskItemBean?,
                              private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                              private val courseCardBean: CourseCardBean,
                              private val rootData: CourseTaskBean,
) {


    /**
     * Every view access goes through the nullable helper, so a null helper binds nothing and sets
     * no click listener. The label is decided in this order: base state, then inner status 200,
     * then buttonTitle. Colour and icon are overridden afterwards, first by the answer-sheet
     * styleCode and last by statusData.highlight.
     */
    init {
        helper?.setText(R.id.tvTaskName, item?.itemName)
        var tvTaskAction = helper?.getView<TextView>(R.id.tvTaskState)
        var ivTaskAction = helper?.getView<ImageView>(R.id.ivTaskAction)
        // Each branch below assigns name, color and iconRes together, so these defaults never
        // reach the views. A null item falls through to the else branch of the inner when and
        // shows the to-finish label in orange.
        var name: String = ""
        var iconRes: Int = 0
        var color: Int = 0
        // When locked, this branch sets only the label and colours. The click listener below
        // shows the lock tip.
        if (item?.lock == 1) {
            name = mContext.getString(R.string.classlearn_task_not_start)
            color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
            iconRes = R.drawable.classlearn_course_arrow_grey
        } else {
            // Outer status 2 takes priority over every inner status code. The inner codes are
            // consulted only when the outer status is not 2.
            if (item?.status == 2) {
                name = mContext.getString(R.string.classlearn_task_done)
                color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                iconRes = R.drawable.classlearn_course_arrow_normal
            } else {
                when (item?.statusData?.status) {
                    3 -> { //待批改
                        name = mContext.getString(R.string.classlearn_task_to_correct)
                        color = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                        iconRes = R.drawable.classlearn_course_arrow_light
                    };

                    4 -> { //复习中
                        name = mContext.getString(R.string.classlearn_task_reviewing)
                        color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        iconRes = R.drawable.classlearn_course_arrow_normal
                    }

                    6 -> { //已完成
                        name = if (item.statusData?.searchHasCorrect == true) {  //老师点评
                            mContext.getString(R.string.classlearn_task_see_comment)
                        } else { //已完成
                            mContext.getString(R.string.classlearn_task_done)
                        }
                        color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        iconRes = R.drawable.classlearn_course_arrow_normal
                    }

                    // For codes 5, 8 and 9 the label is the server-supplied statusName. Calling
                    // toString on a null value here produces the text "null".
                    5, 8, 9 -> {
                        name = item.statusData?.statusName.toString()
                        color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                        iconRes = R.drawable.classlearn_course_arrow_normal
                    }

                    else -> {
                        name = mContext.getString(R.string.classlearn_task_to_finish)
                        iconRes = R.drawable.classlearn_course_arrow_light
                        color = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                    }
                }
            }

            // This check runs after the when, so inner status 200 replaces any label chosen above.
            // For example, outer status 2 with inner status 200 shows the analysis label with a
            // grey arrow.
            if (item?.statusData?.status == 200) {
                name = mContext.getString(R.string.classlearn_task_to_analysis)
                color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                iconRes = R.drawable.classlearn_course_arrow_grey
            }
            // A non-empty buttonTitle replaces every label chosen above, including the 200 case,
            // but leaves colour and icon unchanged. Locked items never reach this check, so they
            // keep the not-started label.
            if (!TextUtils.isEmpty(item?.buttonTitle)) {

                name = item?.buttonTitle ?: ""
            }
        }
            // The lambda captures the var name, so at click time it reads the final label assigned
            // in init. The inner val name declared further down shadows it only inside the lele
            // branch.
            helper?.itemView?.setOnClickListener {
                item?.let { item ->
                    val taskType = item.taskType ?: 0
                    // This runs before the lock check, so a locked lele task still sends the
                    // practice report. Here a null ext is replaced by an empty map, so the report
                    // goes out with empty fields instead of being skipped.
                    if (JumpUtils.isLeLeOnlineClass(item.status?.toLong() ?: 0L)) {
                        val extOriginValue = item.ext ?: HashMap<String, Any>() // 默认为空 Map
                        val extJsonObject = when (extOriginValue) {
                            is Map<*, *> -> JSONObject(extOriginValue) // 处理 Map 类型
                            else -> JSONObject(extOriginValue.toString()) // 其他情况转 String
                        }
                        clickPracticeButton(rootData.courseLessonDetailType, taskType,extJsonObject)
                    }

                    // Locked items never navigate. The toast appears only when enableTime is set,
                    // with the date formatted by DateUtils.getDataMD. Returning here also skips
                    // the card refresh and the click report at the end.
                    if (item.lock == 1 ) {
                        item.enableTime?.let { enableTime ->
                            val enableDate = DateUtils.getDataMD(enableTime)
                            Toast.makeText(mContext, mContext.getString(R.string.classlearn_course_detail_item_lock_tips, enableDate), Toast.LENGTH_SHORT).show();
                        }
                        return@setOnClickListener
                    }
                    ClasslearnConfig.getInstance().jumpUtils.let {

                        // In this branch a null ext ends the click, so no navigation, refresh or
                        // click report happens. This differs from the earlier report path, which
                        // substituted an empty map.
                        if(JumpUtils.isLeLeOnlineClass(item.status?.toLong() ?: 0L)){
                            val extOriginValue = item.ext ?: return@setOnClickListener
                            val extJsonObject = when (extOriginValue) {
                                is Map<*, *> -> JSONObject(extOriginValue) // 处理 Map 类型
                                else -> JSONObject(extOriginValue.toString()) // 其他情况转 String
                            }

                            // Expiry is checked only for these task types. Inner status 8 counts
                            // as expired outright. Status 9 counts as expired only once the
                            // current time is past expirationTimeMillis, so a stored value of 1000
                            // against any later clock blocks the task. A string value is parsed
                            // with toLong.
                            if (taskType in listOf(101, 102, 104, 105, 106, 107, 109, 110)) {
                                val expirationTimeMillis = extJsonObject.get("expirationTimeMillis")
                                val expirationTimeMillisInt = when (expirationTimeMillis) {
                                    is String -> expirationTimeMillis.toLong()
                                    is Long -> expirationTimeMillis
                                    else -> 0L
                                }
                                val statusValue = item.statusData?.status
                                val now = System.currentTimeMillis()
                                if (statusValue == 8 || (statusValue == 9 && now > expirationTimeMillisInt)) {
                                    Toast.makeText(mContext, "任务已过期，下次早点来哦~", Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }

                            // Every lele route below receives the same string. It is the item's
                            // ext plus a userInfo object built from ClUserInfo, the card's
                            // routeSource and the stored user card id.
                            val token = ClUserInfo.getInstance().token
                            val uid = ClUserInfo.getInstance().uid
                            val name = ClUserInfo.getInstance().name
                            val userInfoJson = JSONObject()
                            val infoJson = JSONObject()
                            infoJson.put("stuId", uid)
                            infoJson.put("user_name", name)
                            userInfoJson.put("token", token)
                            userInfoJson.put("stuId", uid)
                            userInfoJson.put("info", infoJson)
                            extJsonObject.put("userInfo", userInfoJson)
                            extJsonObject.put("routeSource", courseCardBean.routeSource)
                            extJsonObject.put("userCard", PreferenceUtil.getStr("user_card_id"))
                            // Lesson detail type 111 sends every task type to the V2 page.
                            // Otherwise taskType picks the page: 106 and 107 both open the
                            // enlighten page, and an unlisted type such as 101 falls back to the
                            // first-version page.
                            if (rootData.courseLessonDetailType == 111) {
                                it.jumpToLeleXiaoJiangShi_V2(mContext as BaseActivity, extJsonObject.toString())
                            } else {
                                if (taskType == 104) {

                                    it.jumpToLeleXiaoJiangShi_V2(mContext as BaseActivity, extJsonObject.toString())
                                } else if (taskType == 105) {

                                    it.jumpToLeleExpressionPractice(mContext as BaseActivity, extJsonObject.toString())
                                } else if (taskType == 109) {
                                    it.jumpToLeleAIExpressionPractice(mContext as BaseActivity, extJsonObject.toString())
                                } else if (taskType == 106 || taskType == 107) {

                                    it.jumpToLeleEnlighten(mContext as BaseActivity, extJsonObject.toString())
                                } else if (taskType == 110) {

                                    it.jumpToLelePreviewClassRouterUrl(mContext as BaseActivity, extJsonObject.toString())
                                } else {
                                    it.jumpToLeleXiaoJiangShi(mContext as BaseActivity, extJsonObject.toString())
                                }
                            }
                        } else {
                            // Non-lele tasks go through dispatcherCommonTask with a JumpModel. The
                            // accompany data is passed as a Gson JSON string, not as an object.
                            val accpanyParam = AccompanyParamBean()
                            // Without accompany data, the bean is serialised with its defaults.
                            // Missing teacher fields are sent as empty strings.
                            item.accompany?.let { accompanyBean ->
                                accpanyParam.isAccompany = 1
                                accpanyParam.accompanyId = accompanyBean.accompanyId ?: ""
                                accpanyParam.teacherName = accompanyBean.teacher?.realName ?: ""
                                accpanyParam.teacherAvatar = accompanyBean.teacher?.pictureUrl ?: ""
                                accpanyParam.accompanyTeacherId = accompanyBean.teacher?.empNo ?: ""
                                accpanyParam.className = accompanyBean.className
                                accpanyParam.learningContent = accompanyBean.learningContent
                                accpanyParam.videoType = accompanyBean.videoType
                            }
                            val accompanyParamString = GsonUtil.gson().toJson(accpanyParam)
                            var isAnswer = false
                            // The answer URL is forwarded only when the submit type is 10 and
                            // answerJumpUrl is non-empty. In every other case an empty string is
                            // sent.
                            isAnswer = (item.answerTaskSubmitType == 10 && !TextUtils.isEmpty(item.answerJumpUrl))
                            // Missing item fields fall back to fixed values in the builder:
                            // taskType -1, awardValue 0, and -1 for both statuses. Like the lele
                            // calls, this casts the context to BaseActivity, so the holder must be
                            // built with such an activity or the tap throws.
                            it.dispatcherCommonTask(mContext as BaseActivity,
                                JumpModel.Builder().itemName(item.itemName)
                                    .taskId(item.taskId)
                                    .classId(item.classId)
                                    .taskType(item.taskType ?: -1)
                                    .awardValue(item.awardValue ?: 0)
                                    .outStatus(item.status ?: -1)
                                    .inStatus(item.statusData?.status ?: -1)
                                    .subjectIPSIds("")
                                    .id3(item.id3)
                                    .accompanyInfo(accompanyParamString)
                                    .routeSource(courseCardBean.routeSource)
                                    .answerJumpUrl(if (isAnswer) item.answerJumpUrl else "")
                                    .build())
                        }
                    }
                    // This is reached after any navigation call, so the card is flagged for
                    // refresh before the user comes back. The reported task_type is the visible
                    // state label. The item's taskType is sent as a string, which reads "null"
                    // when it is absent.
                    setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
                    val data_index = item.itemName
                    val task_type = name
                    DataReportUtil.reportTaskButtonClick(data_index, task_type, courseCardBean.curriculumId, item.classId, item.taskId, item.taskType.toString())
                }
            }

        //答题卡任务按 styleCode 设置颜色
        if (item?.answerTaskSubmitType == 10 && item.answerSheetTask != null) {
            // This block also applies to locked items, because it sits outside the lock branch. It
            // changes only colour and icon. Style codes other than 1 to 3 keep the earlier
            // colours.
            val answerSheetTask: AnswerSheetTask? = item.answerSheetTask
            when (answerSheetTask?.styleCode) {
                1 -> { //1：红色显示
                    color = ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)
                    iconRes = R.drawable.classlearn_course_arrow_red
                }

                2 -> { //2：高亮显示
                    color = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                    iconRes = R.drawable.classlearn_course_arrow_light
                }

                3 -> { //3：灰色显示

                    color = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                    iconRes = R.drawable.classlearn_course_arrow_grey
                }

                else -> {}
            }
        }
        // This runs last, so a highlight value overrides both the base state and the answer-sheet
        // style. For example, inner status 3 (orange to-correct) with highlight 3 ends up showing
        // the to-correct label in grey.
        when (item?.statusData?.highlight) {
            1 -> { //1:高亮显示
                color = ContextCompat.getColor(mContext, R.color.classlearn_color_F09000)
                iconRes = R.drawable.classlearn_course_arrow_light
            }

            2 -> { //2：普通显示
                color = ContextCompat.getColor(mContext, R.color.classlearn_color_969CA3)
                iconRes = R.drawable.classlearn_course_arrow_normal
            }

            3 -> { //3：灰色显示

                color = ContextCompat.getColor(mContext, R.color.classlearn_color_C3C7CC)
                iconRes = R.drawable.classlearn_course_arrow_grey
            }

            4 -> { //4：红色显示

                color = ContextCompat.getColor(mContext, R.color.classlearn_color_FF4B4B)
                iconRes = R.drawable.classlearn_course_arrow_red
            }

            else -> {

            }
        }

        // The views are written once, after all overrides have been applied, using the final
        // values.
        tvTaskAction?.text = name
        tvTaskAction?.setTextColor(color)
        ivTaskAction?.setImageResource(iconRes)
    }

    /**
     * Sends a tracking event for practice task types 105, 106, 107 and 109, but nothing on lesson
     * detail type 111. optString returns an empty string for a missing key, so a reported map
     * always carries all four lowercase keys. Any exception is printed and swallowed, so a
     * tracking failure does not stop the click handling that follows.
     */
    private fun clickPracticeButton(courseLessonDetailType: Int,taskType: Int, extJsonObject: JSONObject) {
        try{
            val needReport = taskType in listOf(105, 106, 107, 109)
            if(courseLessonDetailType != 111 && needReport){
                val questionStatus = extJsonObject.optString("questionStatus") ?: ""
                val questionType = extJsonObject.optString("questionType") ?: ""
                val childPracticeType = extJsonObject.optString("childPracticeType") ?: ""
                val questionNameBigLesson = extJsonObject.optString("questionNameBigLesson") ?: ""
                val map = HashMap<String, String>()
                map["questionstatus"] = questionStatus
                map["questiontype"] = questionType
                map["childpracticetype"] = childPracticeType
                map["questionnamebiglesson"] = questionNameBigLesson
                TrackAgent.getInstance().track("click", "click_15vUC3Pt", map)
            }
        }catch(e:Exception){
            e.printStackTrace()
        }

    }
}
