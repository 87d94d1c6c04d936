/*
 * Builds the nationwide-class home page from four view-model streams: entrance icons, activity
 * banner, adviser card and course groups. refresh fires all four queries. Each observer merges its
 * result into one shared HomeBean and asks the container view to redraw only the matching item
 * type. City, grade and profile changes arrive from EventBus, the home info manager or the
 * completed-info event. All of them go through a main-thread Handler that collapses them into one
 * refreshTabType call, which updates the container's city and grade, re-queries and scrolls to the
 * top. Listeners registered in initView are removed in onDestroyView, which also drops pending
 * refresh messages.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentNationwideClassHomeBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.viewmodel.HomeViewModel
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.user.event.UserInfoChangedEvent
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber
import com.elbevio.business.spi.getImplementation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NationwideClassHomeFragment : BaseMvvmFragment<CourseFragmentNationwideClassHomeBinding, HomeViewModel>(), IHomeBaseInfoManager.OnCityOrGradeChangedListener, ICidTracker {
    /**
     * Single state object shared by all observers. It is created on first use and kept across
     * refreshes, so a field changes only when a response sets it.
     */
    private val homeBean: HomeBean by lazy {
        HomeBean()
    }

    /**
     * Bound to the main looper, so refreshTabType touches views on the UI thread whatever thread
     * posted the change.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        // The only message code this handler reacts to; any other what value is ignored.
        val KEY_REFRESH = 1
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                KEY_REFRESH -> {
                    refreshTabType()
                }
            }
        }

        fun removeAllMessages() {
            removeMessages(KEY_REFRESH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("[Fragment]", "onCreate " + javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("[Fragment]", "onViewCreated " + javaClass.simpleName)
    }

    override fun initView() {
        // Paired with the unregister in onDestroyView; the three Subscribe methods receive nothing
        // before this call.
        EventBus.getDefault().register(this)

        // Each stream feeds one handler below, which merges its part into homeBean.
        observe(mViewModel.homeEntranceData2, ::onGetHomeEntrance)
        observe(mViewModel.homeActivityData, ::onGetHomeActivity)
        observe(mViewModel.adviserWechatBean, ::onGetCourseAdviser)
        observe(mViewModel.homeCourseData, ::onGetHomeCourse)

        // When no implementation is found, the manager sends no callbacks, but EventBus events
        // still trigger reloads.
        getImplementation(IHomeBaseInfoManager::class.java)?.run {
            addOnNationwideTypeCityOrGradeChangedListener(this@NationwideClassHomeFragment)
        }

        // Initial load; the same four queries run again on pull-to-refresh and after city or grade
        // changes.
        refresh()

        TrackAgent.getInstance().track("view", "view_sjM7IASX", null);

    }

    override fun setListener() {
        mBinding.nationClassHomeContainerView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            // Load-more does nothing; the page is only ever reloaded as a whole.
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
    }

    private fun refresh() {
        // All four queries pass the literal "1", and the course query also passes the coordinates
        // LatLngEncryptUtil returns for 1.
        mViewModel.queryHomeEntrance2("1")
        mViewModel.queryHomeActivity("1")
        mViewModel.getAdviserWechat("1")
        mViewModel.queryHomeCourse(LatLngEncryptUtil.getLat(1),
            LatLngEncryptUtil.getLng(1),"1")
    }

    /**
     * 首页课程卡片
     */
    private fun onGetHomeCourse(uiState: BaseMvvmUiState<HomeCourseBean>) {
        // Set before the cache check, so the flag is true after any response, cached or not.
        homeBean.isCourseGroupsAPIFinished = true
        // Once course groups are held, a cached response is dropped so it cannot replace data
        // already in homeBean.
        if (!homeBean.coursesGroups.isNullOrEmpty() && uiState.isNetCache) {
            return
        }
        // Called for both success and failure, so this course response is what ends a
        // pull-to-refresh.
        mBinding?.nationClassHomeContainerView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        if (uiState.isSuccess) {
            val courseGroups = uiState.data?.courseGroups
            if (!courseGroups.isNullOrEmpty()) {
                // An explicit iterator lets groups with no course cards be removed in place while
                // walking the list.
                val iterator = courseGroups.iterator()
                while (iterator.hasNext()) {
                    val courseGroupBean = iterator.next()
                    val courseCards = courseGroupBean.courseCards
                    if (!courseCards.isNullOrEmpty()) {
                        // Group-level fields are copied onto every card, so each card carries its
                        // group's id, name, type, paging flag and request id by itself.
                        courseGroupBean.requestId = uiState.requestId

                        courseCards.forEach { content ->
                            content.groupId = courseGroupBean.groupId
                            content.groupDesc = courseGroupBean.groupDesc
                            content.groupName = courseGroupBean.groupName
                            content.groupType = courseGroupBean.groupType
                            content.hasMorePage = courseGroupBean.hasMorePage
                            content.requestId = uiState.requestId
                        }
                    } else {
                        // Empty groups are dropped, so a response where every group is empty
                        // leaves an empty list.
                        iterator.remove()
                    }
                }

                homeBean.coursesGroups = courseGroups
                // Order matters: the experience group is picked from the full list before the next
                // line filters experience groups out. Example: A(isExperience "1", groupType "1"),
                // B(isExperience "0"), C(isExperience "1", groupType "2") gives
                // experienceClassBean A and coursesGroups [B]; C ends up in neither.
                homeBean.experienceClassBean = getExperienceClassData()
                homeBean.coursesGroups = getCourseGroupData()
            } else {
                // A successful but empty result clears earlier groups, while experienceClassBean
                // keeps its previous value.
                homeBean.coursesGroups = mutableListOf()
            }
            refreshItem(NationwideClassHomeAdapter.NationPageItemType.TYPE_EXPERIENCE_CLASS_LIST)
            refreshItem(NationwideClassHomeAdapter.NationPageItemType.TYPE_COURSE_LIST)
        } else {
            // On failure neither list is redrawn; a toast is shown and the previous data stays.
            CenterToastUtil.showFail(context, getString(R.string.course_home_retry_later))
        }
    }

    private fun onGetHomeEntrance(uiState: BaseMvvmUiState<HomeEntranceBean>) {
        // Same cache rule as the course handler: a cached entrance list never overwrites one
        // already held.
        if (!homeBean.entranceItems.isNullOrEmpty() && uiState.isNetCache) {
            return
        }

        val type = NationwideClassHomeAdapter.NationPageItemType.TYPE_ENTRANCE
        if (uiState.isSuccess) {
            val data = uiState.data
            val iconList = data?.iconList
            if (data != null && !iconList.isNullOrEmpty()) {
                // A missing rowsStyle counts as false.
                homeBean.rowsStyle = data.rowsStyle ?: false
                homeBean.entranceItems = iconList
                homeBean.entranceMore = data.moreIcon
                // Cached data only fills the fields; the styleType pass and the redraw run only
                // for a network result.
                if (uiState.isNetCache) {
                    return
                }

                // styleType 2 moves the icon out of the grid into the bottom slot; styleType 3
                // keeps it in the grid and also sets it as the bottom item. If several icons
                // match, the last one wins, and with none the previous bottom item stays.
                val iterator = iconList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Every network icon is marked trackable, including ones then moved to the
                    // bottom slot.
                    item.trackable = true
                    val styleType = item.styleType
                    if (styleType != null && styleType == 2) {
                        homeBean.bottomEntranceItemBean = item
                        iterator.remove()
                    } else if (styleType != null && styleType == 3) {
                        homeBean.bottomEntranceItemBean = item
                    }
                }

                refreshItem(type)
            } else {
                // Null data or an empty icon list clears the grid, while the bottom item and more
                // icon keep their old values.
                homeBean.entranceItems = mutableListOf()
                refreshItem(type)
            }
        } else {
            // On failure the item is redrawn with whatever entrance data was already held.
            refreshItem(type)
        }
    }

    private fun onGetHomeActivity(uiState: BaseMvvmUiState<HomeActivityBean>) {
        // A cached banner is skipped only when one is already held; on failure nothing changes and
        // nothing is redrawn.
        if (homeBean.homeActivityBean != null && uiState.isNetCache) {
            return
        }

        val type = NationwideClassHomeAdapter.NationPageItemType.TYPE_BANNER
        if (uiState.isSuccess){
            homeBean.homeActivityBean = uiState.data
            refreshItem(type)
        }
    }

    private fun onGetCourseAdviser(uiState: BaseMvvmUiState<AdviserWechatBean>) {
        val type = NationwideClassHomeAdapter.NationPageItemType.TYPE_WECHAT_ADVISER
        if (uiState.isSuccess) {
            uiState.data?.apply {
                // Only a consultSwitch of "1" stores the adviser bean; any other value keeps the
                // previously held bean, yet the item is still redrawn.
                if (consultSwitch == "1") {
                    // Resetting hasTracked makes each newly received adviser card eligible for
                    // tracking again.
                    homeBean.adviserWechatBeanTrackable.hasTracked = false
                    homeBean.adviserWechatBeanTrackable.trackable = true
                    homeBean.adviserWechatBean = this
                }
            }
            refreshItem(type)
        }
    }

    private fun getExperienceClassData(): HomeCourseGroupBean? {
        // Returns the first match only, or null when the list is null or no group qualifies.
        return homeBean.coursesGroups?.find {
            it.groupType != "2" && TextUtils.equals("1", it.isExperience)
        }
    }

    private fun getCourseGroupData(): MutableList<HomeCourseGroupBean>? {
        // A group counts as experience only when isExperience equals "1" exactly; null or other
        // values stay in the list.
        return homeBean.coursesGroups?.filter {
            !TextUtils.equals("1", it.isExperience)
        }?.toMutableList()
    }

    private fun refreshItem(itemType: NationwideClassHomeAdapter.NationPageItemType) {
        // Redraws one item type at a time but always passes the full shared homeBean.
        mBinding.nationClassHomeContainerView.setData(homeBean, itemType)
    }

    @Subscribe
    fun onChangeCityGrade(event: UserInfoChangedEvent) {
        // Only a grade change in the user profile triggers a reload; other property changes are
        // ignored.
        if (event.changedPropertyList.contains("user_grade")) {
            postRefreshTabType()
        }
    }

    /**
     * Overload on a different event type; EventBus dispatches by parameter type, so both methods
     * coexist.
     */
    @Subscribe
    fun onChangeCityGrade(eventCity: EventHomeCityGradeChange) {
        postRefreshTabType()
    }

    /**
     * Both flags are ignored; any city or grade change reloads the page.
     */
    override fun onCityOrGradeChanged(cityChanged: Boolean, gradeChanged: Boolean) {
        postRefreshTabType()
    }

    private fun postRefreshTabType() {
        handler.apply {
            // Removing before sending collapses bursts, so a profile event and a manager callback
            // arriving together yield one refreshTabType.
            removeMessages(handler.KEY_REFRESH)
            sendEmptyMessage(handler.KEY_REFRESH)
        }
    }

    /**
     * Runs only from the handler, on the main thread.
     */
    private fun refreshTabType() {
        //刷新属于的城市班和年级班
        mBinding.nationClassHomeContainerView.refreshCityAndGrade()
        //刷新全国班数据
        refresh()

        // Returns the list to its first item after the reload for the new city or grade.
        mBinding.nationClassHomeContainerView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }

    @Subscribe
    fun onCompleteUserInfo(event: CompleteInfoSuccSubscriber) {
        postRefreshTabType()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the registration made in initView, so the manager no longer calls back into this
        // fragment.
        getImplementation(IHomeBaseInfoManager::class.java)?.run {
            removeOnNationwideTypeCityOrGradeChangedListener(this@NationwideClassHomeFragment)
        }


        EventBus.getDefault().unregister(this)
        // Drops any pending refresh, so refreshTabType cannot reach the binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        mBinding.nationClassHomeContainerView.onDestroy()
        LogUtil.d("[Fragment]", "onDestroyView " + javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("[Fragment]", "onDestroy " + javaClass.simpleName)
    }

    //cid链路
    override fun getCid(): String = "169_106"

    /**
     * These four overrides call super first, then report the same lifecycle or visibility change
     * to MethodAgent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this,hidden)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        MethodAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
