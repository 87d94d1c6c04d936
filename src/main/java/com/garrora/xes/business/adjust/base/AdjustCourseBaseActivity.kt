/*
 * Base activity for course-adjustment screens. It holds the student id read from preferences, the
 * current course id and an H5 URL, and wires the toolbar's customer-service item.
 * onCreateOptionsMenu attaches click listeners to action views so that taps route into
 * onOptionsItemSelected. That method opens customer service for the current course and records a
 * tracking event.
 */
package com.garrora.xes.business.adjust.base

import android.view.Menu
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.adjust.R

abstract class AdjustCourseBaseActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseMvvmActivity<VB, VM>() {
    //学生id
    var stuId: String = PreferenceUtil.getStr("student_id")
    val routerUrlCustomer = "talxesapp://sobotchat/startSobotChat?from=调课"
    val routerUrlAdjustHelp = "talxesapp://h5/help/changingCourse"
    var H5_TEST_HOST = "https://test.course-h5.example/"
    var H5_RELEASE_HOST = "https://course-h5.example/"

    fun getUrl(): String? {
        return url
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    //课程id
    private var courseId: String? = null

    //H5地址
    private var url: String? = null

    fun getCourseId(): String? {
        return courseId
    }

    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // A custom action view receives the tap itself, so each visible item forwards it
                // by hand. Every visible item must have an action view, or the !! throws.
                if (item.isVisible) item.actionView!!.setOnClickListener { onOptionsItemSelected(item) }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_customer) {
            CustomerServiceManager.getCustomerUrl(
                this,
                CustomerServiceManager.CustomerChannel.CHANGE_COURSE,
                courseId ?: "", "4"
            )
            TrackAgent.getInstance().track(
                "129-3974",
                mapOf("stu_id" to stuId)
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike setCourseId, a null argument keeps the current id instead of clearing it.
     */
    fun setAdjustCourseId(courseId: String?) {
        courseId?.let {
            this.courseId = it
        }
    }
}
