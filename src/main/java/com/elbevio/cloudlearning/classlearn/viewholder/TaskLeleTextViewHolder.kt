/*
 * Binds one text task row that shows the task name and, when tapped, may open the enlightenment
 * screen. On a click whose task status passes JumpUtils.isLeLeOnlineClass and whose ext is
 * non-null, it copies ext into a JSONObject and adds the current user's token, id and name, the
 * card's routeSource and the stored user card id. It then passes the result as a string to
 * jumpToLeleEnlighten and records a click event.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import org.json.JSONObject

/**
 * mContext must be a BaseActivity, because the click handler casts it before jumping.
 */
class TaskLeleTextViewHolder(private val mContext: Context, helper: BaseViewHolder?, item: CourseTaskBean?, private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback, private val courseCardBean: CourseCardBean, data: MutableList<CourseTaskBean>?, isFirstCategory: Boolean, isLastCategory: Boolean) {

    init {

        helper?.setText(R.id.tvTaskName, item?.courseTaskItemBean?.itemName)
        helper?.itemView?.setOnClickListener {
            // Read on each click rather than at bind time, so the current configured instance is
            // used.
            val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
            if (item != null && item.courseTaskItemBean != null) {
                // When the status check fails or ext is null, the click does nothing and records
                // no tracking event.
                if (JumpUtils.isLeLeOnlineClass((item.courseTaskItemBean?.status?:0).toLong()) &&item != null && item.courseTaskItemBean != null && item.courseTaskItemBean?.ext != null) {
                    // ext may arrive as an already parsed Map or as some other value. In the
                    // second case its toString() is parsed as JSON text.
                    val url = if (item.courseTaskItemBean?.ext is Map<*, *>) {
                        JSONObject(item.courseTaskItemBean!!.ext as Map<*, *>)
                    } else {
                        JSONObject(item.courseTaskItemBean!!.ext.toString())
                    }
                    val token = ClUserInfo.getInstance().token
                    val uid = ClUserInfo.getInstance().uid
                    val xesUId = ClUserInfo.getInstance().name
                    // The nested shape is userInfo{token, stuId, info{stuId, user_name}}. stuId
                    // appears at both levels.
                    val userInfo = JSONObject()
                    val info = JSONObject()
                    info.put("stuId", uid)
                    info.put("user_name", xesUId)
                    userInfo.put("token", token)
                    userInfo.put("stuId", uid)
                    userInfo.put("info", info)
                    // put replaces any existing key, so userInfo, routeSource and userCard in ext
                    // are overwritten with the values built here.
                    url.put("userInfo", userInfo)
                    url.put("routeSource", courseCardBean.routeSource)
                    url.put("userCard", PreferenceUtil.getStr("user_card_id"))
                    jumpUtils.jumpToLeleEnlighten(mContext as BaseActivity, url.toString())
                    // The event is recorded only after jumpToLeleEnlighten returns.
                    TrackAgent.getInstance().track("click", "click_JFK3KywH", null)
                }
            }

        }
    }
}
