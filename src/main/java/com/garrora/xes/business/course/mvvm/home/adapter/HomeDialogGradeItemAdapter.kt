/*
 * Shows a list of grades as plain text cells in a dialog and highlights the cell whose gridId
 * equals selectId. On a click, the tapped grade is tracked, handed to the home info manager for
 * the selected recommend tab, and saved through HomeUtils. For guest users it is also written to
 * preferences and synced through a routed completer. Each click then posts an
 * EventHomeCityGradeChange with type 1.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesGradeBean
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.elbevio.business.abstraction.IUserCityGradeCompleter
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import org.greenrobot.eventbus.EventBus

class HomeDialogGradeItemAdapter(
    val context: Context,
    val data: List<GridInfo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once, when the adapter is built, and compared with each gridId in onBindViewHolder.
     * Kotlin equality treats null as equal to null, so a null selectId highlights any item whose
     * gridId is null.
     */
    var selectId: String? = HomeUtils.getPYSelectCourseGradeId()

    /**
     * Each cell is built in code as a single TextView. Its 36dp height is turned into pixels, and
     * it starts with the unselected background, which binding may replace.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(context)
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 36f))
        textView.background = ContextCompat.getDrawable(context, R.drawable.course_shape_radius_4_f7f8fa)
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so binding never reads data.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let { list ->
            (holder.itemView as TextView).text = list[position].gridName
            // Both branches set the background, text colour and bold flag because views are
            // recycled. Without the else branch, a reused cell that was once highlighted would
            // keep that style.
            if (selectId == list[position].gridId) {
                holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.course_bg_radius_4_ffebeb)
                (holder.itemView as TextView).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.COLOR_TEXT_NEW_BRAND
                    )
                )
                (holder.itemView as TextView).paint.setFakeBoldText(true)
            } else {
                holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.course_shape_radius_4_f7f8fa)
                (holder.itemView as TextView).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.COLOR_TEXT_MAJOR
                    )
                )
                (holder.itemView as TextView).paint.setFakeBoldText(false)
            }
        }

        // The listener keeps the position from bind time and reads the item again when clicked.
        holder.itemView.setOnClickListener {
            data?.get(position)?.let { info ->
                TrackAgent.getInstance().track(
                    "click", "click_GiwwpjTY",
                    mapOf("grade_name" to info.gridName)
                )
                // Only a tab that matches gets the grade; with any other selected tab, the manager
                // is not updated. The !! calls throw if gridId or gridName is null.
                getImplementation(IHomeBaseInfoManager::class.java)?.let {
                    if (it.getHomeSelectedTab() == IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND) {
                        getImplementation(IHomeBaseInfoManager::class.java)?.setUserSelectedSpecificTypeGrade(
                            XesGradeBean(info.gridId!!, info.gridName!!)
                        )
                    }
                    if (it.getHomeSelectedTab() == IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND) {
                        getImplementation(IHomeBaseInfoManager::class.java)?.setUserSelectedNationwideTypeGrade(
                            XesGradeBean(info.gridId!!, info.gridName!!)
                        )
                    }
                }

                // The next adapter reads its selectId from this saved grade.
                HomeUtils.setPYSelectCourseGrade(info.gridId, info.gridName, info.schoolYear)

                // 游客登录情况下 同步年级值
                if (LoginSpiManager.instance.isGuest()) {
                    PreferenceUtil.put(
                        mapOf(
                            "user_grade_id" to info.gridId,
                            "user_grade_name" to info.gridName,
                            "user_grade_school_year" to info.schoolYear
                        ), true
                    )
                    // The cast below throws if the route returns null or some other type.
                    val bean = XesGradeBean(info.gridId!!, info.gridName!!)
                    ARouter.getInstance().build("/login/UserCityGradeCompleter").navigation().let {
                        (it as IUserCityGradeCompleter).syncGuest(null, bean)
                    }
                }
            }
            // This is outside the let block, so it is posted on every click, even when data is
            // null.
            EventBus.getDefault().post(EventHomeCityGradeChange().apply {
                type = 1
            })
        }
    }
}
