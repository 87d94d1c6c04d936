/*
 * Shows a course-selection screen with a tabbed pager of course lists, built from parameters the
 * previous screen put in the launching intent. When the group type is 2, it also loads a header
 * card and a bottom view describing the course package. Two view-model streams drive the screen:
 * header info goes to getCoursePkgHeaderSucc, and adviser data goes to onGetCourseAdviser. Clicks
 * in the header or bottom view set refreshHeaderInfo, and onResume reads that flag to reload the
 * header when the user comes back. The scene pushed in initView is popped in finish.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.garrora.xes.business.course.mvvm.coursepattern.viewpager.SelectCoursePatternVpAdapter
import com.garrora.xes.business.course.widget.courseview.CourseIntroduceBottomView
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.util.SceneStackManager
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import org.greenrobot.eventbus.EventBus

class SelectCourseClassActivity :
    BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, SelectCoursePatternViewModel>(),
    ICidTracker {

    /**
     * Set by clicks in the header card or bottom view. onResume clears it and reloads the header
     * info, so a click refreshes the header only once the user returns to this screen.
     */
    private var refreshHeaderInfo = false

    override fun setListener() {
    }

    /**
     * Assigned in initView from the intent extras; setAdapter, the header callbacks and onResume
     * all read it, so it must be set before any of them run.
     */
    lateinit var mCardListReqBean: CoursePkgCardListReqBean
    /**
     * Empty string when the intent has no "scene_source" extra; it is forwarded both to the pager
     * adapter and to header requests.
     */
    private var sceneSource: String = ""
    /**
     * Passed unchanged to both the header view and the bottom view when header data arrives.
     */
    var mDifficultShowTest = false

    override fun initView() {
        super.initView()
        // Paired with SceneStackManager.pop() in finish, so this screen's scene stays on the stack
        // for exactly as long as the screen is open.
        SceneStackManager.push("005")
        sceneSource = intent?.getStringExtra("scene_source") ?: ""
        mCardListReqBean = CoursePkgCardListReqBean(
            defaultScene = FilterItem(),
            filterItem = FilterItem()
        )
        //获取前一个页面传入的数据
        mCardListReqBean.getIntentSetParam(
            intent,
            this@SelectCourseClassActivity,
            mCardListReqBean,
            ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString()
        )
        // Page-start tracking uses the group, grade and subject names that getIntentSetParam has
        // just copied from the intent.
        TrackAgent.getInstance().trackPageStartWithExtraData(
            this, mapOf(
                "group_name" to mCardListReqBean.groupName,
                "grade_name" to mCardListReqBean.gradeName,
                "subject_name" to mCardListReqBean.subjectName
            )
        )
        mBinding.tvCourseList.text = BracketsStringUtils.convert(this, mCardListReqBean.title)
        setAdapter()
        // Only group type 2 requests header info; every other type never observes
        // coursePkgHeaderBean, and the header is never filled.
        if (2 == mCardListReqBean.groupType) {
            mViewModel.getPkgHeaderInfo(mCardListReqBean, sceneSource = sceneSource)
            observe(mViewModel.coursePkgHeaderBean, ::getCoursePkgHeaderSucc)
        }
 // 见家长获取
        observe(mViewModel.adviserWechatBean, ::onGetCourseAdviser)
    }

    private fun setAdapter() {
        val adapter = SelectCoursePatternVpAdapter(this, mCardListReqBean, sceneSource)
        // Setting the offscreen limit to the page count keeps every tab's page alive, so switching
        // tabs does not rebuild a list.
        mBinding.vpCourseList.offscreenPageLimit = adapter.itemCount
        mBinding.vpCourseList.adapter = adapter
        mBinding.vpCourseList.isUserInputEnabled = false  //滑动不能切换
        // The tabs are the only way to change pages, because swiping is disabled on the line
        // above.
        TabLayoutMediator(mBinding.tabLayoutCourse, mBinding.vpCourseList) { tab, position ->
            tab.text = "Course: $position"
        }.attach()
    }

    /**
     * On failure the header is hidden and nothing else changes. On success the bottom view starts
     * out shown, and two cases then turn it off: a package that has both a test and a diagnosis
     * (havingTest 1 and havingDiagnose 1 gives header type 1), or setBottomViewData returning
     * true. A test without a diagnosis gives header type 3 and leaves the bottom view shown.
     */
    private fun getCoursePkgHeaderSucc(bean: BaseMvvmUiState<CoursePkgHeaderBean>) {
        // Runs before the success check, so the loading indicator is cleared whether or not the
        // request succeeded.
        dismissLoading()
        if (bean.isSuccess) {
            setBottomView(true)
            isShowBottomView = true
            bean?.data?.apply {
                if (this.havingTest == 1) {
                    if (this.havingDiagnose == 1) {
                        mBinding.selectCourseHeaderInfo?.initView(1)
                        //已经诊断的新诊断入口隐藏
                        isShowBottomView = false
                    } else {
                        mBinding.selectCourseHeaderInfo?.initView(3)
                    }
                }
            }
            // The header's introduce-view type is read after initView above, so the bottom view is
            // built from the type just chosen.
            val hideBottomView = classIntroduceBottomView?.setBottomViewData(mBinding.selectCourseHeaderInfo.getIntroduceViewType(), bean?.data, bean?.requestId,mDifficultShowTest)
            classIntroduceBottomView?.listener = (object : CourseIntroduceBottomView.Listener {
                override fun click() {
                    refreshHeaderInfo = true
                }
            })
            if (hideBottomView == true) {
                //不显示
                isShowBottomView = false
            }

            // Both callbacks receive untyped maps and cast them to String-keyed maps before
            // tracking.
            mBinding.selectCourseHeaderInfo?.listener = object : CourseIntroduceView.TrackListener {
                override fun show(map: Map<*, *>?) {
                    TrackAgent.getInstance().track("view", "129-3368", map as Map<String, *>?)
                }

                override fun click(map: Map<*, *>?) {
                    // Copies the map so the grade and subject names are added to a new map instead
                    // of the caller's.
                    val linkedHashMap: MutableMap<String, Any?> = LinkedHashMap()
                    linkedHashMap.putAll(map as Map<String, Any?>)
                    linkedHashMap["grade_name"] = mCardListReqBean.gradeName
                    linkedHashMap["subject_name"] = mCardListReqBean.subjectName
                    TrackAgent.getInstance().track("129-3369", linkedHashMap)
                    refreshHeaderInfo = true
                }
            }

            mBinding.selectCourseHeaderInfo?.visible()

            mBinding.selectCourseHeaderInfo?.setData(bean?.data, bean?.requestId ?: "",mDifficultShowTest)
        } else {
            mBinding.selectCourseHeaderInfo?.gone()
        }
    }

    /**
     * Applies an 8dp top and bottom margin to the header; the cast assumes the header sits inside
     * a RelativeLayout.
     */
    override fun setSelectCoueseHeader() {
        (mBinding.selectCourseHeaderInfo?.layoutParams as RelativeLayout.LayoutParams).apply {
            bottomMargin = ScreenUtil.dip2px(mContext, 8f)
            topMargin = ScreenUtil.dip2px(mContext, 8f)
        }.also {
            mBinding.selectCourseHeaderInfo?.layoutParams = it
        }

    }

    override fun finish() {
        SceneStackManager.pop()
        super.finish()
    }

    /**
     * 见家长引导 显示
     */
    private fun onGetCourseAdviser(uiState: BaseMvvmUiState<AdviserWechatBean?>) {
        if (uiState.isSuccess) {
            uiState.data?.let {
                if (it.consultSwitch == "1") {
                    findViewById<CommonCourseAdviserCardView>(R.id.addAdviserWechat).let { addAdviser ->
                        addAdviser.initView(CommonCourseAdviserCardView.SourcePage.TYPE_FLOAT, "")
                        addAdviser.setData(it)
                        addAdviser.visibility = View.VISIBLE
                        // Each click issues a fresh adviser request rather than reusing the data
                        // already shown on the card.
                        addAdviser.mOnViewClickListener = {
                            val requestBean = AdviserRequestBean()
                            requestBean.channelId = "9"
                            CommonCourseAdviserRequest.getAdviserInfo(requestBean, object : CommonCourseAdviserRequest.CallBack {
                                override fun onSuccess(bean: AdviserWechatBean?) {
                                    bean?.let { infoBean ->
                                        if (!TextUtils.isEmpty(infoBean.city)) {
                                            // A non-empty city in the response asks other
                                            // listeners to refresh user info before the click
                                            // result is processed.
                                            EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                                        }
                                        CommonCourseAdviserRequest.processClickRequestResult(this@SelectCourseClassActivity, infoBean)
                                    }
                                }

                                override fun onFailure(errorMsg: String) {
                                    // Failures only show the returned error message as a toast;
                                    // the card stays visible.
                                    ToastUtil.show(this@SelectCourseClassActivity, errorMsg)
                                }
                            }, true)
                        }
                    }
                } else {
                    findViewById<CommonCourseAdviserCardView>(R.id.addAdviserWechat).visibility = View.GONE
                }
            } ?: run {
                findViewById<CommonCourseAdviserCardView>(R.id.addAdviserWechat).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The adviser card is re-requested on every resume, so its visibility follows the latest
        // response.
        mViewModel.getAdviserWechat(mCardListReqBean.selectCity)
        if (2 == mCardListReqBean.groupType && refreshHeaderInfo) {
            refreshHeaderInfo = false
            // Child views are removed before the new request, so the old header content is not
            // visible while the reload is pending.
            mBinding.selectCourseHeaderInfo?.removeAllViews()
            mViewModel.getPkgHeaderInfo(mCardListReqBean, sceneSource = sceneSource)
        }
        // The evaluation guidance is attempted on every resume, after the header refresh check.
        getImplementation(IAPPEvaluationGuidanceManager::class.java)!!.tryShowAPPEvaluationGuidance(activity)
    }

    override fun getCid(): String {
        return "61_03"
    }
}
