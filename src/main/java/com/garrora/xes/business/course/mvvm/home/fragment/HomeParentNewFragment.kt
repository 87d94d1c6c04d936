/*
 * Shows the home page as a strip of subject tabs over a ViewPager2, with a fixed home tab keyed
 * "00" always first. initView seeds paramsMap with that tab, wires the pager and tabs, then calls
 * retry, which asks the view model for subjects. The result comes back through subjectsData to
 * showSubjects, which keeps the home tab, drops every other tab and appends the returned subjects
 * before handing the map back to the container. City or grade events reset the tabs to the first
 * one, refresh the labels, query the subjects again and rebuild the stored user info. onResume
 * asks for the cart count, which onGetNum shows as a badge.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.FileUtils
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesCompleteInfo
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.usercenter.UserInfo
import com.garrora.xes.app.usercenter.UserInfoHelper
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.constant.Constant
import com.garrora.xes.business.course.databinding.CourseFragmentHomeParentNewBinding
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.detail.entity.CountBean
import com.garrora.xes.business.course.mvvm.home.adapter.SubjectPagerAdapter
import com.garrora.xes.business.course.mvvm.home.entity.GradeGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectParamBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshNewEvent
import com.garrora.xes.business.course.mvvm.home.viewmodel.HomeParentNewViewModel
import com.elbevio.business.Business
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.home.ISelectGradeOrCity
import com.elbevio.business.abstraction.user.event.UserInfoChangedEvent
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.spi.login.LoginSpiManager
import com.elbevio.business.util.AppCacheUtil
import com.elbevio.business.util.PrefKey
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class HomeParentNewFragment : BaseMvvmFragment<CourseFragmentHomeParentNewBinding, HomeParentNewViewModel>(),
    HomeNewFragment.CustomerServerVisibilityController, IHomeBaseInfoManager.OnCityOrGradeChangedListener {

    /**
     * Built once in initView over paramsMap; pull-to-refresh goes to it by page index.
     */
    lateinit var adapter: SubjectPagerAdapter
    private var disposable: Disposable? = null
    /**
     * Ordered tab list keyed by subject. The first entry is the home tab with id "00", and the
     * other tabs follow in the order of the last subject list.
     */
    private lateinit var paramsMap: LinkedHashMap<SubjectBean, SubjectDataParamBean>

    /**
     * Last successful subject list. showSubjects rebuilds the tabs from it, even when a later
     * response has failed.
     */
    private var subjectCache: List<SubjectBean>? = null

    /**
     * Source tag for the login check in goShopCart, so it must be set before that call.
     */
    private var loginSource = ""

    /**
     * Filter template for every tab. Each tab copy forces serviceCenterId to "1", while
     * querySubjectList sends this value as it stands ("0" by default).
     */
    var params: SubjectDataParamBean? = SubjectDataParamBean(serviceCenterId = "0", iconType = 0)

    override fun initView() {
        // Registration is paired with the unregister in onDestroy; the @Subscribe handlers below
        // depend on it.
        EventBus.getDefault().register(this)

        observe(mViewModel.viewDataNum, ::onGetNum)
        observe(mViewModel.subjectsData, ::showSubjects)

        paramsMap = linkedMapOf()
        // The home tab gets its own copies of termIds and classModeIds. When params is null it
        // falls back to a bare SubjectDataParamBean(iconType = 0).
        paramsMap[SubjectBean("00", getString(R.string.course_home_page))] =
            params?.copy(
                subjectId = "00",
                subjectName = getString(R.string.course_home_page),
                serviceCenterId = "1",
                termIds = params?.termIds?.toMutableList(),
                classModeIds = params?.classModeIds?.toMutableList(),
                year = params?.year
            ) ?: SubjectDataParamBean(iconType = 0)

        adapter = SubjectPagerAdapter(
            this@HomeParentNewFragment,
            paramsMap,
            0,
            "1",
            onViewHeightChanged
        )

        mBinding.vHomeContainer.setSourceData(paramsMap)
        mBinding.vHomeContainer.initViewPager2(adapter)
        mBinding.vHomeContainer.initTabLayout()
        // Only pull-to-refresh is used; paging is off.
        mBinding.vHomeContainer.getRefreshLayout().setEnableLoadMore(false)

        // First subject query; its result reaches showSubjects through the observer set up above.
        retry()

        mBinding.rbvRemind.showDefaultDesc()
        // Closing or entering records the default-grade flag for the current uid, so onResume
        // hides the banner from then on.
        mBinding.rbvRemind.onCloseClick = {
            mBinding.rbvRemind.gone()
            PrefKey.setDefaultGradeSetting(PreferenceUtil.getStr("uid"), true)
            TrackAgent.getInstance().track("click", "click_qrlAdclL", null)
        }
        mBinding.rbvRemind.onEnterClick = {
            mBinding.rbvRemind.gone()
            PrefKey.setDefaultGradeSetting(PreferenceUtil.getStr("uid"), true)
            TrackAgent.getInstance().track("click", "click_GUoA2dSl", null)
            check2CompleteInfo(null)
        }
        getImplementation(IHomeBaseInfoManager::class.java)
            ?.addOnSpecificTypeCityOrGradeChangedListener(this)
    }

    override fun setListener() {
        mBinding.vHomeContainer.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Only the visible page reloads. The spinner is stopped later by onHomeFragmentRefresh
            // when a HomeRefreshNewEvent arrives.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                val currentItem = mBinding.vHomeContainer.getViewPager2().currentItem
                adapter.refresh(currentItem)
            }
        })
        // 购物车
        mBinding.vHomeContainer.getShopCartView().onNoDoubleClick {
            loginSource = "本地精品_购课单"
            goShopCart()
        }

        // 搜索
        mBinding.vHomeContainer.getSearchView().onNoDoubleClick {
            // A missing value or any non-zero value picks the H5 search, and only an explicit 0
            // opens the native SearchActivity.
            val h5Switch: Int? = PreferenceUtil.getInt("config_search_h5_switch")
            if (h5Switch == null || h5Switch != 0) {
                // 拼接 h5 url
                val url: String = Uri.parse(PreferenceUtil.getStr("config_search_h5_url")).buildUpon()
                    .appendQueryParameter(
                        "tabType",
                        getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString()
                    )
                    .appendQueryParameter(
                        "localCity",
                        getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowCity?.areaCode
                    )
                    .appendQueryParameter(
                        "selectGrade",
                        getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowGrade?.grade_id
                    )
                    .build().toString()

                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", url).navigation(context)
            } else {
                ARouter.getInstance().build("/search/SearchActivity").navigation()
            }
            TrackAgent.getInstance().track("129-3246")
        }

        // 切换城市年级
        mBinding.vHomeContainer.getCityGradeLayout().onNoDoubleClick {
            hideCityIntroduceView()
            // The dialog opens only when the host activity implements ISelectGradeOrCity and a
            // display city exists; otherwise the click only hides the intro view and tracks.
            if (activity is ISelectGradeOrCity) {
                getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowCity?.let {
                    (activity as ISelectGradeOrCity).showSelectGradeDialog(it)
                }
            }
            TrackAgent.getInstance().track("129-3247")
        }
    }

    /**
     * Runs nextTask at once on the calling thread and does nothing for null.
     */
    private fun check2CompleteInfo(nextTask: Runnable?) {
        nextTask?.run()
    }

    override fun onResume() {
        super.onResume()
        // 显示城市信息
        mBinding.vHomeContainer.refresh2ShowCityInfo()
        // 显示年级信息
        mBinding.vHomeContainer.refresh2ShowGradeInfo()

        // Blocks the city/grade button for one second after each resume. Any earlier timer is
        // disposed first, so quick resumes cannot re-enable the button early.
        mBinding.vHomeContainer.getCityGradeLayout().isEnabled = false
        disposable?.dispose()
        disposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mBinding.vHomeContainer.getCityGradeLayout().isEnabled = true
            }
        LogUtil.d("HomeParentFragment onResume")

        // The remind banner keeps its current state only for a logged-in user whose info is
        // incomplete and who has not yet dismissed it; in every other case it is hidden.
        if (!LoginSpiManager.instance.isGuest() && !XesCompleteInfo.userInfoIsComple() && !PrefKey.getDefaultGradeSetting(
                PreferenceUtil.getStr("uid")
            )
        ) {
        } else {
            mBinding.rbvRemind.gone()
        }

        // 查询注册数量
        mViewModel.queryRegistNum()
    }

    private fun retry() {
        querySubjectList()
    }


    private fun querySubjectList() {
        val params = HomeSubjectParamBean().apply {
            this@HomeParentNewFragment.params?.let {
                gradeId = it.gradeId
                gradeType = it.gradeType
                termIds = it.termIds
                classModeIds = it.classModeIds
                classModelLevelIds = it.classModelLevelIds
                iconType = it.iconType
                serviceCenterId = it.serviceCenterId
                // subjectIds is filled only when a subjectId is set; otherwise it keeps its
                // default.
                it.subjectId?.let { it1 -> subjectIds = mutableListOf(it1) }
            }
        }
        mViewModel.querySubjects(params)
    }

    /**
     * Badge rule: "0" hides it, any other number shows it, and values above 20 read "···". For
     * example "7" shows 7 and "25" shows "···". An empty count leaves the badge unchanged.
     */
    private fun onGetNum(uiState: BaseMvvmUiState<CountBean>) {
        if (uiState.isSuccess) {
            uiState.data?.count?.let { num ->
                if (!TextUtils.isEmpty(num)) {
                    if (num.toInt() == 0) {
                        mBinding.vHomeContainer.getShopCartNumView().visibility = View.GONE
                    } else {
                        mBinding.vHomeContainer.getShopCartNumView().visibility = View.VISIBLE
                    }
                    mBinding.vHomeContainer.getShopCartNumView().text =
                        if (num.toInt() > 20) "···" else num
                }
            }
        }
    }

    private fun showSubjects(uiState: BaseMvvmUiState<List<SubjectBean>>) {
        if (uiState.isSuccess) {
            subjectCache = uiState.data
            uiState.data?.let {
                // If the first subject's name is in HOME_SUBJECT_NAME, its id is rewritten to "00"
                // so it matches the home tab. An empty list leaves everything unchanged.
                var subject = if (it.isNullOrEmpty()) null else it[0]
                if (Constant.HOME_SUBJECT_NAME.contains(subject?.name ?: "")) {
                    subject?.id = "00"
                }
            }
        }


        // Cache-served responses never rebuild the tabs. A failed fresh response still rebuilds
        // them from subjectCache when an earlier success stored one.
        if (!uiState.isNetCache && subjectCache != null) {
            val iterator = paramsMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if(entry.key.id == "00"){
                    // runCatching covers an empty subjectCache, where index 0 would throw. The
                    // home tab only takes the color and image of a returned "00" subject.
                    runCatching {
                        val element = subjectCache!![0]
                        if(element.id == "00"){
                            entry.key.subjectColor = element.subjectColor
                            entry.key.subjectImgUrl = element.subjectImgUrl
                        }
                    }

                }else{
                    // Every non-home tab is removed, so the loop below re-adds subjects in the new
                    // list order after the home tab.
                    iterator.remove()
                }

            }


            subjectCache!!.forEach {
                // The "00" subject is skipped because the home tab already holds that slot.
                if (paramsMap[it] == null && it.id != "00") {
                    // toMutableList gives each tab its own termIds and classModeIds lists rather
                    // than sharing params' lists; with params null the tab falls back to
                    // SubjectDataParamBean(iconType = 0).
                    paramsMap[it] = params?.copy(
                        subjectId = it.id,
                        subjectName = it.name,
                        serviceCenterId = "1",
                        termIds = params?.termIds?.toMutableList(),
                        classModeIds = params?.classModeIds?.toMutableList(),
                        year = params?.year
                    ) ?: SubjectDataParamBean(iconType = 0)
                }
            }
            // The container gets the map again and rebuilds its tabs to match the new entries.
            mBinding.vHomeContainer.setSourceData(paramsMap)
            mBinding.vHomeContainer.initTabLayout()

        }

        // A failure shows a toast only while the loading indicator is up, and it also dismisses
        // that indicator.
        if (!uiState.isSuccess) {
            if (isLoading()) {
                CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
                dismissLoading()
            }
        }
    }

    /**
     * Reads the grade groups cached for the user's current city code. A missing file, an empty
     * file or unparseable JSON all give an empty list.
     */
    private fun getGradeCache(): List<GradeGroupBean> {
        val fileStr =
            activity?.applicationContext?.let {
                FileUtils.getString(
                    it,
                    "user_grade_cache_key_${XesCityUtils.getUserCity().cityCode}"
                ) ?: ""
            } ?: ""
        return if (TextUtils.isEmpty(fileStr)) {
            ArrayList()
        } else {
            try {
                val list = GsonUtil.gson()
                    .fromJson<List<GradeGroupBean?>>(fileStr, object : TypeToken<List<GradeGroupBean?>?>() {}.type)
                if (list is List<GradeGroupBean?>) list as List<GradeGroupBean> else ArrayList()
            } catch (e: java.lang.Exception) {
                ArrayList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels the pending re-enable timer from onResume and removes the listener added in
        // initView.
        disposable?.dispose()
        getImplementation(IHomeBaseInfoManager::class.java)
            ?.removeOnSpecificTypeCityOrGradeChangedListener(this);
    }

    private fun goShopCart() {
        // The cart opens only when the login check returns true. The Runnable runs at once through
        // check2CompleteInfo.
        if (CheckLoginUtils.checkAndNavigateToLogin(loginSource, "")) {
            check2CompleteInfo(object : Runnable {
                override fun run() {
                    ARouter.getInstance().build("/course/CourseCartActivity")
                        .withString("JumpSource", "firstpage").navigation()

                    TrackAgent.getInstance().track("129-3245")
                }
            })
        }
    }

    /**
     * 刷新
     * @param homeRefreshNewEvent
     */
    @Subscribe
    fun onHomeFragmentRefresh(homeRefreshNewEvent: HomeRefreshNewEvent) {
        // Ends the refresh started in setListener. The tab strip scrolls back only when the first
        // page is showing.
        mBinding.vHomeContainer.getRefreshLayout().finishRefresh()
        if (mBinding.vHomeContainer.getViewPager2().currentItem == 0) {
            mBinding.vHomeContainer.getTabLayout().scrollTo(0, 0)
        }
    }

    /**
     * 完善信息成功后按城市年级变更处理
     *
     * @param event
     */
    @Subscribe
    fun onCompleteUserInfo(event: CompleteInfoSuccSubscriber) {
        // Type 0 makes onChangeCityGrade refresh the city label as well as the grade, then query
        // the subjects again.
        val changeCityGrade = EventHomeCityGradeChange()
        changeCityGrade.type = 0
        onChangeCityGrade(changeCityGrade)
    }

    /**
     * 用户信息改变
     *
     * @param event
     */

    @Subscribe
    fun onChangeCityGrade(event: UserInfoChangedEvent) {
        // Only a change to "user_grade" refreshes the labels; other property changes are ignored
        // here.
        if (event.changedPropertyList.contains("user_grade")) {
            //年级信息改变时刷新城市和年级显示
            mBinding.vHomeContainer.refresh2ShowCityInfo()
            mBinding.vHomeContainer.refresh2ShowGradeInfo()
        }
    }

    /**
     * 选择城市或者年级
     *
     * @param event
     */
    @Subscribe
    fun onChangeCityGrade(event: EventHomeCityGradeChange) {
        // 选择城市或者年级时 显示置顶
        runCatching {
            // runCatching covers the case where there is no tab at index 0.
            mBinding.vHomeContainer.getTabLayout().selectTab(mBinding.vHomeContainer.getTabLayout().getTabAt(0))
            mBinding.vHomeContainer.getTabLayout().scrollTo(0, 0)
        }

        // Type 0 refreshes the city label too, while the grade label is refreshed for every type.
        if (event.type == 0) {
            mBinding.vHomeContainer.refresh2ShowCityInfo()
        }


        mBinding.vHomeContainer.refresh2ShowGradeInfo()
        // Queries the subjects again with the current params; showSubjects then rebuilds the tabs.
        retry()

        //更新用户信息
        val userInfoBuilder: UserInfo.Build = UserInfo.Build()
            .token(PrefKey.getToken())
            .uid(PreferenceUtil.getStr("uid"))
            .phone(PreferenceUtil.getStr("user_cellphone"))
            .card(PreferenceUtil.getStr("user_card_id"))
            .city(XesCityUtils.getUserCity().cityName)
            .cityCode(XesCityUtils.getUserCity().cityCode)
            .gradeId(PreferenceUtil.getStr("user_grade_id"))
            .gradeName(PreferenceUtil.getStr("user_grade_name"))
            .studentId(PreferenceUtil.getStr("student_id"))
            .studentName(PreferenceUtil.getStr("user_name"))
            .touristId(AppCacheUtil.getCacheDeviceId())
            .userSex(PreferenceUtil.getStr("user_sex"))
            .localCityId(XesCityUtils.getLocalCity().cityCode)
            .localCityName(XesCityUtils.getLocalCity().cityName)
            .appVersion(AppUtils.getAppVersionName(Business.getInstance().getApplication()))
            .deviceId(AppCacheUtil.getCacheDeviceId())
            .isGuest(LoginSpiManager.instance.isGuest())

        // Rebuilds the user info from preferences and the current city data after each city or
        // grade change, so the stored snapshot follows the new selection.
        UserInfoHelper.setUserInfo(
            Business.getInstance().getApplication(),
            userInfoBuilder.build()
        )
    }

    fun hideCityIntroduceView() {
        mBinding.vHomeContainer.hideCityIntroduceView()
    }


    override fun setCustomerServerVisibility(show: Boolean) {
        mBinding.vHomeContainer.setCustomerServerVisibility(show)
    }

    /**
     * Each flag refreshes only its own label, and the subject list is not queried again here.
     */
    override fun onCityOrGradeChanged(cityChanged: Boolean, gradeChanged: Boolean) {
        // 显示城市信息
        if (cityChanged) {
            mBinding.vHomeContainer.refresh2ShowCityInfo()
        }
        // 显示年级信息
        if (gradeChanged) {
            mBinding.vHomeContainer.refresh2ShowGradeInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清空 ViewPager2 及其内部 RecyclerView 的 adapter 和缓存池
        try {
            // Clears the pager adapter and, by reflection on ViewPager2's private mRecyclerView,
            // the inner RecyclerView's adapter and recycled pool. Any exception from the lookup is
            // caught and ignored, so the view teardown goes on.
            mBinding.vHomeContainer.getViewPager2().apply {
                val viewPager = this
                viewPager.adapter = null
                val field = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
                    isAccessible = true
                }
                (field.get(viewPager) as? RecyclerView)?.apply {
                    adapter = null
                    recycledViewPool.clear()
                }
            }
        } catch (e: Exception) {
        }

    }
}
