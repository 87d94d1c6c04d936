/*
 * Shows a tabbed, non-swipeable list of course cards built from the launch intent, and for one
 * group type also loads and renders a header card and a bottom overlay. initView builds the
 * request bean, fills it from the intent, labels the headers and wires the pager and tabs. When
 * groupType is 2 it then requests the header data and subscribes to the result, which
 * getCoursePkgHeaderSucc turns into a header layout and an overlay decision. A scene marker is
 * pushed during setup and popped in finish, so those two calls stay paired.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.widget.RelativeLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.FilterItem
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.garrora.xes.business.course.mvvm.coursepattern.viewpager.SelectCoursePatternVpAdapter
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.util.SceneStackManager

class SelectCoursePatternActivity :
    BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, SelectCoursePatternViewModel>(), ICidTracker {

    lateinit var mCardListReqBean: CoursePkgCardListReqBean
    /**
     * Becomes true only for a new user who has a test but no diagnosis while the intro preference
     * is false, and nothing in this class resets it; both the bottom view and the header receive
     * it.
     */
    var mDifficultShowTest: Boolean = false
    override fun initView() {
        super.initView()
        SceneStackManager.push("005")
        // Both filters start as empty FilterItem objects, and getIntentSetParam then fills the
        // bean from the intent together with the A/B strategy status as a string.
        mCardListReqBean = CoursePkgCardListReqBean(
            serviceFilter = FilterItem(),
            subjectFilter = FilterItem()
        )
        mCardListReqBean.getIntentSetParam(
            intent,
            this,
            mCardListReqBean,
            ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString()
        )
        // Only this header gets "" in place of a null label; tvCourseList below receives the raw
        // label.
        mBinding.tvCourseListHeader.setLableInfo(
            mCardListReqBean.label ?: "",
            mCardListReqBean.title,
            null
        )
        mBinding.tvCourseList.setLableInfo(mCardListReqBean.label, mCardListReqBean.title, null)

        setAdapter()

        // 课包类型才请求课包头信息
        if ("2".toInt() == mCardListReqBean.groupType) {
            mViewModel.getPkgHeaderInfo(mCardListReqBean)
            // Only this branch registers the observer, so for other group types
            // getCoursePkgHeaderSucc never runs.
            observe(mViewModel.coursePkgHeaderBean) {
                getCoursePkgHeaderSucc(it)
            }
        }
    }


    /**
     * 设置adapter
     */
    private fun setAdapter() {

        // 设置adapter
        val adapter = SelectCoursePatternVpAdapter(this, mCardListReqBean)
        // 缓存页数
        mBinding.vpCourseList.offscreenPageLimit = adapter.itemCount
        // The offscreen limit equals the item count, so every page is kept alive once created.
        mBinding.vpCourseList.adapter = adapter
        // 禁止左右滑动
        mBinding.vpCourseList.isUserInputEnabled = false

        // TabLayoutMediator requires the pager to have an adapter when it attaches, so this must
        // follow the adapter assignment.
        TabLayoutMediator(
            mBinding.tabLayoutCourse,
            mBinding.vpCourseList,
            SetAdapterStrategy
        ).attach()
    }

    /**
     * 处理课包头信息数据
     */
    private fun getCoursePkgHeaderSucc(response: BaseMvvmUiState<CoursePkgHeaderBean>) {
        dismissLoading()
        with(mBinding) {
            if (response.isSuccess) {
                setBottomView(true)
                // The overlay flag starts true and is cleared in the diagnosed case (havingTest=1,
                // havingDiagnose=1 gives layout 1) or when a non-null classIntroduceBottomView
                // returns true from setBottomViewData; a null bottom view leaves it as it is.
                showBottomView = true

                val data = response.data
                data?.let {
                    when {
                        // 有测试并且有评估
                        (it.havingTest == 1) && (1 == it.havingDiagnose) -> {
                            with(selectCourseHeaderInfo) {
                                initView(1)
                                // 评估过的不显示底部浮层
                                showBottomView = false
                            }
                        }
                        // 有测试并且没有评估
                        (it.havingTest == 1) && (0 == it.havingDiagnose) -> {
                            // 新试新推的课包展示
                            if (1 == it.isNewUser) {
                                // A new user gets layout 3 if this preference is true; otherwise
                                // the user gets layout 2 and the test flag is set.
                                if (PreferenceUtil.getBoolFalse("course_if_introduce_show")) {
                                    selectCourseHeaderInfo.initView(3)
                                } else {
                                    mDifficultShowTest = true
                                    selectCourseHeaderInfo.initView(2)
                                }
                                // 旧试新推的课包
                            } else if (0 == it.isNewUser) {
                                selectCourseHeaderInfo.initView(3)
                            }
                        }
                        // 无测试
                        (0 == it.havingTest) -> {
                            // The when has no else, so any other combination of values calls no
                            // initView here.
                            selectCourseHeaderInfo.initView(2)
                        }
                    }
                }
                // 处理底部浮层信息
                if (classIntroduceBottomView?.setBottomViewData(
                        selectCourseHeaderInfo.getIntroduceViewType(),
                        data,
                        response.requestId,
                        mDifficultShowTest
                    ) == true
                ) {
                    // 课包头展示不需要展示底部浮层了
                    showBottomView = false
                }

                selectCourseHeaderInfo.listener = CoursePkgHeaderTrackListener()
                selectCourseHeaderInfo.visible()
                // A null requestId becomes "" for the header, while the bottom view above received
                // it unchanged.
                selectCourseHeaderInfo.setData(data, response.requestId ?: "", mDifficultShowTest)
            } else {
                // On failure only the header is hidden; setBottomView and showBottomView are left
                // untouched.
                selectCourseHeaderInfo.gone()
            }
        }
    }

    override fun setSelectCoueseHeader() {
        // The cast assumes the header sits in a RelativeLayout; any other parent throws
        // ClassCastException.
        val params = mBinding.selectCourseHeaderInfo.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
        params.topMargin = ScreenUtil.dip2px(mContext, 8f)
        mBinding.selectCourseHeaderInfo.layoutParams = params
    }


    override fun getCid(): String {
        return "61_03"
    }

    override fun finish() {
        // Pops the marker pushed in initView before the activity finishes.
        SceneStackManager.pop()
        super.finish()
    }

    /**
     * Empty, so this screen registers no extra listeners here.
     */
    override fun setListener() {
    }
}
