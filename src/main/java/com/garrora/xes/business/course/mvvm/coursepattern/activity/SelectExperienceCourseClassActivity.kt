/*
 * Shows a course-selection screen whose contents come from request parameters read from the
 * launching intent. initEventAndData fills a CoursePkgCardListReqBean from the intent, paints the
 * header from it and subscribes to the view model's adviser state. initView sets up a collapsing
 * app bar whose scroll fraction fades in the toolbar, and hosts a SelectCoursePatternFragment
 * built from the same bean. Each onResume asks the view model for adviser data for the bean's
 * selectCity, and the observer then shows or hides a floating adviser card whose click fetches
 * adviser info and passes it on.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivitySelectExperienceCourseClassBinding
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.SelectCoursePatternFragment
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.SelectCoursePatternViewModel
import com.garrora.xes.business.course.widget.listener.AppBarStateChangeListener
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import kotlinx.android.synthetic.main.course_activity_select_experience_course_class.*
import org.greenrobot.eventbus.EventBus

class SelectExperienceCourseClassActivity :
    BaseMvvmActivity<CourseActivitySelectExperienceCourseClassBinding, SelectCoursePatternViewModel>(),
    ICidTracker {
    /**
     * Holds the request parameters shared by the header, the hosted fragment and the adviser
     * query; because it is lateinit, any read before initEventAndData assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCardListReqBean: CoursePkgCardListReqBean

    override fun initEventAndData() {
        mCardListReqBean = CoursePkgCardListReqBean()
        // Populates the fresh bean from the launching intent, passing the local AB test status as
        // a string.
        mCardListReqBean.getIntentSetParam(
            intent,
            this,
            mCardListReqBean,
            ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS.toString()
        )
        // The bean is filled before super.initEventAndData runs, so anything the base class starts
        // from there can already read it.
        super.initEventAndData()
        mCardListReqBean.run {
            // A null courseTitle or subjectName leaves the layout's existing text in place.
            courseTitle?.let { mBinding.tvCourseTitle.text = it }
            mBinding.tvCourseList.setLabels(label)
            mBinding.tvCourseList.text = BracketsStringUtils.convert(this@SelectExperienceCourseClassActivity, title)
            ImageLoaderManager.getInstance().loadImage(
                courseBgImg,
                R.mipmap.course_experience_pattern_default,
                mBinding.ivTopBg
            )
            subjectName?.let { mBinding.ivCourse.text = it }
        }
        // Every adviser UI state the view model publishes is routed to onGetCourseAdviser; the
        // requests themselves are sent from onResume.
        observe(this,mViewModel.adviserWechatBean){
            onGetCourseAdviser(it)
        }

    }

    override fun initView() {
        setFullScreen(true)
        setHasToolBar(false)
        setSupportActionBar(findViewById(R.id.tbCourseList))
        initAppBarView()
        initCourseListView()
        // The title and toolbar background start fully transparent, matching an offsetPercent of
        // 0, and only appear as the app bar collapses.
        mBinding.tvCourseList.alpha = 0f
        mBinding.tbCourseList.setBackgroundColor(Color.argb(0, 255, 255, 255))
    }

    private fun initAppBarView() {
        // Because the screen is full-screen, the toolbar is pushed below the status bar by padding
        // its top by the status bar height.
        mBinding.tbCourseList.setPadding(0, StatusBarCompat.getStatusBarHeightForPlugin(this), 0, 0)
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {

            }

            override fun onOffsetChanged(
                state: State?,
                offsetPercent: Float,
                verticalOffset: Int
            ) {
                // offsetPercent drives both fades: at 0.5 the title alpha is 0.5 and the
                // background alpha is (255 * 0.5).toInt() = 127.
                mBinding.tvCourseList.alpha = offsetPercent
                mBinding.tbCourseList.setBackgroundColor(
                    android.graphics.Color.argb(
                        (255 * offsetPercent).toInt(),
                        255,
                        255,
                        255
                    )
                )
                mBinding.ivToolBarBack.setImageResource(
                    if (offsetPercent > 0.5f) {
                        R.mipmap.common_ktx_icon_back
                    } else {
                        R.mipmap.course_cart_back
                    }
                )
            }
        })
    }

    private fun initCourseListView() {
        // A missing extra or a null intent passes an empty string to the fragment.
        val fromClassDetails = intent?.getStringExtra("scene_source") ?: ""
        val selectCoursePatternFragment =
            SelectCoursePatternFragment.newInstance(mCardListReqBean, fromClassDetails)
        // The fragment is placed into the vpCourseList container using the same bean that
        // initEventAndData filled.
        supportFragmentManager.beginTransaction()
            .add(mBinding.vpCourseList.id, selectCoursePatternFragment)
            .show(selectCoursePatternFragment)
            .commit()
    }

    override fun setListener() {
        mBinding.ivToolBarBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Only success states are handled, so a failed state leaves the card as it was. Null data, or
     * a consultSwitch other than "1", hides the card.
     */
    private fun onGetCourseAdviser(uiState: BaseMvvmUiState<AdviserWechatBean?>) {
        if (uiState.isSuccess) {
            var adviserWechatBean = uiState.data
            if(adviserWechatBean!=null){
                if(adviserWechatBean.consultSwitch == "1"){
                    addAdviserWechat.initView(CommonCourseAdviserCardView.SourcePage.TYPE_FLOAT,"")
                    addAdviserWechat.setData(adviserWechatBean)
                    addAdviserWechat.visibility = View.VISIBLE
                    // The clicked bean is not used; each click sends a fresh adviser request with
                    // channelId "9".
                    addAdviserWechat.mOnViewClickListener = { clickBean: AdviserWechatBean ->
                        val mAdviserInfoBean = AdviserRequestBean()
                        mAdviserInfoBean.channelId = "9"
                        CommonCourseAdviserRequest.getAdviserInfo(
                            mAdviserInfoBean,
                            object : CommonCourseAdviserRequest.CallBack {
                                override fun onSuccess(bean: AdviserWechatBean?) {
                                    if (bean != null) {
                                        // A non-empty city posts a refresh event before
                                        // processClickRequestResult runs. A null bean does
                                        // nothing.
                                        if (!TextUtils.isEmpty(bean.city)) {
                                            //通知首页刷新用户数据，如果有必要
                                            EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                                        }
                                        //请求客户城市网点下初始化顾问数据成功之后，触发后续逻辑
                                        CommonCourseAdviserRequest.processClickRequestResult(
                                            this@SelectExperienceCourseClassActivity,
                                            bean
                                        )
                                    }
                                }

                                override fun onFailure(errorMsg: String) {
                                    // Failures are surfaced only as a toast carrying the returned
                                    // message.
                                    ToastUtil.show(this@SelectExperienceCourseClassActivity, errorMsg)
                                }

                            } , true)

                    }
                }else{
                    addAdviserWechat.visibility = View.GONE
                }
            }else{
                addAdviserWechat.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The adviser data is re-queried on every resume, so returning to this screen refreshes
        // the card for the bean's selectCity.
        mViewModel.getAdviserWechat(mCardListReqBean.selectCity)
    }

    override fun getCid(): String {
        // Returns a fixed cid for ICidTracker.
        return "169_102"
    }

}
