/*
 * Shows a course list split into tabs and a header card whose layout depends on whether the user
 * has been tested. initView fills mCardListReqBean from the launching intent, sets the title,
 * builds the pager, asks the view model for header data and observes the reply. Each reply goes to
 * getCoursePkgHeaderSucc, which picks a header mode, decides whether the bottom view stays visible
 * and attaches tracking. A scene code is pushed in initView and popped in finish, so the two stay
 * paired for each screen instance.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.activity

import android.widget.RelativeLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel.SelectCourseDifficultViewModel
import com.garrora.xes.business.course.mvvm.coursedifficult.viewpager.SelectCourseDifficultVpAdapter
import com.garrora.xes.business.course.widget.courseview.entity.TextAndUrlBean
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.util.SceneStackManager
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import java.util.LinkedHashMap

/**
 * 选择课难度列表
 */
class SelectCourseDifficultActivity : BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, SelectCourseDifficultViewModel>() {
    /**
     * Replaced on every successful reply; stays null when the reply carries no data.
     */
    private var coursePkgHeaderBean: CoursePkgHeaderBean? = null
    /**
     * Set true only for an untested new user who has not yet seen the introduction; nothing here
     * resets it.
     */
    var isListShouldAddHeader = false
    private var sceneSource = ""
    /**
     * Assigned in initView before setAdapter and the header request, both of which read it;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCardListReqBean: CoursePkgCardListReqBean
    /**
     * Filled with the diagnosis body text and jump URL in the same branch that sets
     * isListShouldAddHeader.
     */
    var mAddListHeaderData: TextAndUrlBean? = TextAndUrlBean() //顶部数据

    override fun setListener() {

    }

    override fun initView() {
        super.initView()
        SceneStackManager.push("005")
        val filterItem = FilterItem().apply {
        }
        val fillterId = FilterItem().apply {
        }
        mCardListReqBean = CoursePkgCardListReqBean(defaultScene = fillterId, filterItem = filterItem) // defaultScene: the bean's name for it
        // Fills the bean from the intent; it must run before the labels and title below are read
        // and before the adapter receives the bean.
        mCardListReqBean.getIntentSetParam(intent, this, mCardListReqBean, ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString())
        mBinding.run {
            tvCourseList.setLabels(mCardListReqBean.label)
            tvCourseList.text = BracketsStringUtils.convert(this@SelectCourseDifficultActivity, mCardListReqBean.title)
        }
        setAdapter()
        // The reply comes back through the observer below rather than as a return value.
        mViewModel.getPkgHeaderInfo(mCardListReqBean, sceneSource)
        mViewModel.apply{
            observe(coursePkgHeaderBean){
                getCoursePkgHeaderSucc(it)
            }
        }
    }

    private fun setAdapter() {
        val adapter = SelectCourseDifficultVpAdapter(this, mCardListReqBean)
        mBinding.let {
            // The limit equals the page count, so every page stays built; swiping is off, so pages
            // change only through the tabs.
            it.vpCourseList.offscreenPageLimit = adapter.itemCount
            it.vpCourseList.adapter = adapter
            it.vpCourseList.isUserInputEnabled = false
            TabLayoutMediator(it.tabLayoutCourse, it.vpCourseList) { tab, position ->
                tab.text = "Course: $position"
            }.attach()
        }
    }


    fun getCoursePkgHeaderSucc(responseData: BaseMvvmUiState<CoursePkgHeaderBean>) {
        dismissLoading()
        if (responseData.isSuccess) {
            // The bottom view starts visible, and the branches below may turn it off.
            setBottomView(true)
            isShowBottomView = true
            coursePkgHeaderBean = responseData.data
            // Example: havingTest=1, havingDiagnose=0, isNewUser=1 and a stored flag of false
            // gives mode 2, sets the list header text and sets isListShouldAddHeader; if the flag
            // is true, mode 3 is used and no header data is set.
            if (coursePkgHeaderBean?.havingTest == 1) {
                if (coursePkgHeaderBean != null && coursePkgHeaderBean!!.havingDiagnose == 1) {
                    //1已测试，有诊断报告
                    mBinding?.selectCourseHeaderInfo?.initView(1)
                    isShowBottomView = false //测试过不显示底部
                } else if (coursePkgHeaderBean != null && coursePkgHeaderBean!!.havingDiagnose == 0) {
                    if (coursePkgHeaderBean != null && coursePkgHeaderBean!!.isNewUser == 1) { //0false老学员，1true新学员
                        if (PreferenceUtil.getBoolFalse("course_if_introduce_show")) {
                            mBinding?.selectCourseHeaderInfo?.initView(3)
                        } else {
                            mBinding?.selectCourseHeaderInfo?.initView(2)
                            //初测文案
                            mAddListHeaderData?.setText(coursePkgHeaderBean?.diagnosisData?.diagnosisContext?.body)
                            mAddListHeaderData?.jumpUrl = coursePkgHeaderBean?.diagnosisData?.jumpUrl
                            isListShouldAddHeader = true
                        }
                    } else if (coursePkgHeaderBean != null && coursePkgHeaderBean!!.isNewUser == 0) { //0false老学员，1true新学员
                        mBinding?.selectCourseHeaderInfo?.initView(3)
                    }
                }
            } else if (coursePkgHeaderBean != null && coursePkgHeaderBean!!.havingTest == 0) {
                mBinding?.selectCourseHeaderInfo?.initView(2)
            }
            // This needs the mode chosen above, so it must come after the branches; if
            // classIntroduceBottomView is null, the result is null and isShowBottomView keeps its
            // earlier value.
            val bottomIsHandleResult = classIntroduceBottomView?.setBottomViewData(mBinding!!.selectCourseHeaderInfo.getIntroduceViewType(), coursePkgHeaderBean, responseData.requestId)
            if (bottomIsHandleResult == true) isShowBottomView = false //评估报告底部数据已经处理过了，所以页面不再显示底部
            mBinding!!.selectCourseHeaderInfo.listener = object : CourseIntroduceView.TrackListener {
                override fun show(param: Map<*, *>?) {
                    TrackAgent.getInstance().track("view", "129-3368", param as Map<String, *>?)
                }

                override fun click(param: Map<*, *>?) {
                    // The params are copied into a new ordered map, so the added grade and subject
                    // keys do not change the map passed in.
                    val map = LinkedHashMap<String, Any?>()
                    map.putAll(param as Map<String, Any?>)
                    map["grade_name"] = mCardListReqBean.gradeName
                    map["subject_name"] = mCardListReqBean.subjectName
                    TrackAgent.getInstance().track("129-3369", map)
                }
            }
            mBinding!!.selectCourseHeaderInfo.visible()
            // The header is shown and filled only on success; a null requestId is sent as an empty
            // string.
            mBinding!!.selectCourseHeaderInfo.setData(coursePkgHeaderBean, responseData.requestId ?: "")
        } else {
            mBinding!!.selectCourseHeaderInfo.gone()
        }
    }


    override fun setSelectCoueseHeader() {
        // The header's parent must be a RelativeLayout, or this cast throws; 8dp top and bottom
        // margins are converted to pixels.
        val params = mBinding!!.selectCourseHeaderInfo.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
        params.topMargin = ScreenUtil.dip2px(mContext, 8f)
        mBinding!!.selectCourseHeaderInfo.layoutParams = params
    }

    override fun finish() {
        // Pops the scene pushed in initView before the base class finishes.
        SceneStackManager.pop()
        super.finish()
    }
}
