/*
 * Shows one subject's course list by placing a SubjectModeFirstFragment into fl_container. The
 * fragment is set up from the launching intent's subjectId, subjectName and iconType extras, and a
 * page-view event is logged once the data is initialized. The subject name also becomes the screen
 * title and the tab_name tracking value.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.activity

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ActivityViewBinding
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityNationwideSubjectListBinding
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.fragment.SubjectModeFirstFragment

class NationwideSubjectListActivity : BaseActivity() {

    private val mBinding by ActivityViewBinding(CourseActivityNationwideSubjectListBinding::class.java, this)

    override fun getLayout(): Int {
        return R.layout.course_activity_nationwide_subject_list
    }
    override fun setListener() {

    }

    override fun initEventAndData() {
        setTitle(intent.getStringExtra("subjectName"))
        supportFragmentManager.beginTransaction().add(R.id.fl_container, SubjectModeFirstFragment.newInstance(
            SubjectDataParamBean().apply {
                subjectId = intent.getStringExtra("subjectId")
                subjectName = intent.getStringExtra("subjectName")
                // A missing iconType extra gives null, but a non-numeric string makes toInt throw.
                iconType = intent.getStringExtra("iconType")?.toInt()
                tabType = "1"
            },
            1,"7",
        )).commit()
        TrackAgent.getInstance().track("view", "view_WmeDJZDG", mapOf(
            "tab_name" to intent.getStringExtra("subjectName"),
            "parent_page_name" to "2"
        ))
    }

}
