/*
 * Shows the home page as one vertical RecyclerView backed by a HomeViewModel. refresh() starts the
 * banner, entrance, course, live, activity and adviser queries, and each LiveData result lands in
 * a matching onGet callback registered in initView. Every callback writes into the shared homeBean
 * that the HomeAdapter was built around, marks its section in the adapter's refreshMap and redraws
 * the list. A cached result is dropped when homeBean already holds data for that section, so it
 * cannot overwrite fresher data. EventBus and LiveDataBus events trigger reloads, and city, grade
 * and refresh events are merged through a main-thread Handler.
 */
package com.garrora.xes.business.course.mvvm.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.saas.corebusiness.utils.LiveDataBus
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseFragmentHomeNewBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.SubjectPagerAdapter
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBannerBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.entity.LiveBean
import com.garrora.xes.business.course.mvvm.home.event.HomeLiveViewCoverEvent
import com.garrora.xes.business.course.mvvm.home.event.HomeLiveViewEvent
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshEvent
import com.garrora.xes.business.course.mvvm.home.event.HomeRefreshNewEvent
import com.garrora.xes.business.course.mvvm.home.viewmodel.HomeViewModel
import com.garrora.xes.business.course.widget.WrapContentLinearLayoutManager
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.abstraction.user.event.UserInfoChangedEvent
import com.elbevio.business.completeinfo.CompleteInfoSuccSubscriber
import com.elbevio.business.model.AudioPlayControllerShow
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * 首页
 */
class HomeNewFragment : BaseMvvmFragment<CourseFragmentHomeNewBinding, HomeViewModel>(),
    SubjectPagerAdapter.Refreshable, ICidTracker {

    /**
     * Nullable because it is created in initView. Any access before that, or from a callback that
     * outlives the view, goes through ?. and does nothing.
     */
    private var homeAdapter: HomeAdapter? = null
    /**
     * Single state object shared with the adapter. It is created once in initView and mutated in
     * place by every onGet callback, so it must not be replaced after the adapter is built.
     */
    lateinit var homeBean: HomeBean
    var liveBean: LiveBean? = null
    /**
     * Set in onVisible and read in onInvisible, so the reported time is the span between the two
     * calls.
     */
    private var browseTime: Long = 0 //访问时间

    /**
     * Runs on the main looper, so refreshTabType touches mBinding on the UI thread even when an
     * EventBus event is posted from another thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        val KEY_REFRESH = 1
        override fun handleMessage(msg: Message) {
            if (msg.what == KEY_REFRESH) {
                // Only KEY_REFRESH messages are acted on. Any other what value is ignored.
                refreshTabType()
            }
        }

        // Called from onDestroyView so that a queued refresh cannot run against a destroyed view
        // binding.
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
        // Registered here and unregistered in onDestroyView. The @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this)

        TrackAgent.getInstance()
            .trackPageStartWithExtraData(this, mapOf(Pair("tab_name", "首页")))

        // Must be created before the adapter, which takes this instance, and before refresh() at
        // the end of initView, which writes to it.
        homeBean = HomeBean()
        homeAdapter = HomeAdapter(this, homeBean, mBinding.rvHomeNew, "1")
        // Invoked by the adapter's adviser card. It tracks the click, then fetches adviser info
        // for channel "4" and hands the result to processClickRequestResult.
        homeAdapter?.mOnAdviserClickListener = { bean: AdviserWechatBean ->
            TrackAgent.getInstance().track("click_mWVm4s0T",
                mapOf(Pair("Module_status", bean.consultantType)))
            CommonCourseAdviserRequest.getAdviserInfo(AdviserRequestBean().apply { channelId = "4" },
                object : CommonCourseAdviserRequest.CallBack {
                    override fun onSuccess(adviserWechatBean: AdviserWechatBean?) {
                        // A null result ends the flow silently, with no toast and no tracking
                        // beyond the click event.
                        if(adviserWechatBean == null)
                            return
                        // Skipped when the fragment is already detached from its activity, because
                        // the result handler needs an activity.
                        activity?.let { activity ->
                            if(!TextUtils.isEmpty(adviserWechatBean.city)){
                                // A non-empty city asks other listeners to reload user info before
                                // the click result is processed.
                                EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                            }
                            CommonCourseAdviserRequest.processClickRequestResult(activity, adviserWechatBean)
                        }
                    }
                    override fun onFailure(errorMsg: String) {
                        // The failure message is shown as a plain toast.
                        ToastUtil.show(context, errorMsg)
                    }
                }, true)
        }

        // These observers must be registered before refresh() runs at the end of initView, or the
        // first query results would arrive with no callback attached.
        observe(this, mViewModel.homeCourseData,  ::onGetHomeCourse)
        observe(this, mViewModel.homeLiveFloatData,  ::onGetLiveFloat)
        observe(this, mViewModel.homeBannerData2,  ::onGetHomeBanner)
        observe(this, mViewModel.homeEntranceData2,  ::onGetHomeEntrance)
        observe(this, mViewModel.homeActivityData,  ::onGetHomeActivity)
        observe(this, mViewModel.adviserWechatBean,  ::onGetCourseAdviser)

        // The adapter is attached only after homeBean and the observers exist, so the first bind
        // reads an initialised homeBean.
        mBinding.rvHomeNew.layoutManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mBinding.rvHomeNew.adapter = homeAdapter

        ScrollableViewTrackHelper.trackViewScroll(mBinding.rvHomeNew)

        //解决嵌套滑动
        var startX = 0
        // Hold the ACTION_DOWN position. Each later ACTION_MOVE measures against it to decide
        // which scroll direction dominates.
        var startY = 0
        // Lets a horizontally scrolling parent take over sideways swipes. For example, a move of
        // 30 px across and 10 px down releases the parent, while 10 across and 30 down keeps the
        // list in control.
        mBinding.rvHomeNew.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x.toInt()
                        startY = e.y.toInt()
                        // Block the parent at touch start, so the list keeps the gesture until the
                        // move direction is known.
                        mBinding.rvHomeNew.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val endX = e.x.toInt()
                        val endY = e.y.toInt()
                        val disX = abs(endX - startX)
                        val disY = abs(endY - startY)
                        if (disX > disY) {
                            mBinding.rvHomeNew.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            mBinding.rvHomeNew.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        //隐藏城市介绍弹窗
                        if (parentFragment is HomeParentNewFragment) {
                            (parentFragment as HomeParentNewFragment).hideCityIntroduceView()
                        }
                    }
                    // Give interception back to the parent once the gesture ends or is cancelled.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> mBinding.rvHomeNew.parent.requestDisallowInterceptTouchEvent(false)
                    else -> {
                    }
                }
                // Returning false means the listener only watches; the RecyclerView still handles
                // every event itself.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

        // Posts only on a change of scroll direction. With dy values 5, 8 and then -3, the event
        // is posted for 5 (hide) and for -3 (show), but not for 8.
        mBinding.rvHomeNew.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var preDy = 0
            // One instance is reused for every post, with only isShow changed between posts.
            var audioPlayControllerShow = AudioPlayControllerShow()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && preDy <= 0) {
                    //手向上滑动
                    audioPlayControllerShow.isShow = false
                    EventBus.getDefault().post(audioPlayControllerShow)
                } else if (dy < 0 && preDy >= 0) {
                    //手向下滑动
                    audioPlayControllerShow.isShow = true
                    EventBus.getDefault().post(audioPlayControllerShow)
                }
                preDy = dy
            }
        })

        refresh()
    }

    override fun setListener() {

        // Removes the activity section whenever any value is sent on this bus key. The value
        // itself is ignored.
        LiveDataBus.with<String>("home_del_item_activity").observe(this, Observer<String> {  key ->
            //移除活动
            if(homeAdapter != null){
                homeAdapter?.removeHomeItem(HomeAdapter.HomePageItemType.ITEM_ACTIVITY)
                homeAdapter?.notifyDataSetChanged()
            }
        })
        // The value is cast to String, so any other type sent on this key would throw.
        LiveDataBus.with<Any?>("home_refresh_receive_count").observe(this, Observer {  key ->
            mViewModel.addReceiveCount(key as String)
        })

    }

    /**
     * Starts every section query. Results return asynchronously through the observers registered
     * in initView, so nothing in homeBean changes here except the course-finished flag.
     */
    override fun refresh() {
        EventBus.getDefault().post(HomeLiveViewCoverEvent())
        LogUtil.d("FirstPageHomeFragment--" + System.currentTimeMillis())
        var map: HashMap<String, String>
        map = HashMap()
        map["FirstPageHomeFragment"] = System.currentTimeMillis().toString()
        TrackAgent.getInstance().track("first_page_optimize_event", map)

        // Cleared before the course query and set again in onGetHomeCourse, so it is false while
        // the course request is pending.
        homeBean.isCourseGroupsAPIFinished = false
        //banner
        mViewModel.queryHomeBanner2()
        //公告和快捷入口
        mViewModel.queryHomeEntrance2()
        //通用课程卡片列表
        mViewModel.queryHomeCourse(LatLngEncryptUtil.getLat(1), LatLngEncryptUtil.getLng(1), "0")
        mViewModel.getHomeLiveFloat()
        //活动
        mViewModel.queryHomeActivity()
        //课程顾问类型接口
        mViewModel.getAdviserWechat("0")

        // Redraws with the current homeBean before any result arrives.
        homeAdapter?.notifyDataSetChanged()

        //view埋点
        var viewMap: HashMap<String, String>
        viewMap = HashMap()
        viewMap["page"] = "首页"
        // Both map values come from LatLngEncryptUtil with the same argument the course query
        // uses.
        viewMap["location_id"] = LatLngEncryptUtil.getLat(1)
        viewMap["local_version"] = LatLngEncryptUtil.getLng(1)
        TrackAgent.getInstance().track("view", "129-5274", viewMap)
    }

    /**
     * 课程接口回来的刷新逻辑
     * @param uiState
     */
    internal fun onGetHomeCourse(uiState: BaseMvvmUiState<HomeCourseBean>) {
        // The flag is set and the event posted before the cache check, so even an ignored cached
        // reply marks the course request as finished.
        homeBean.isCourseGroupsAPIFinished = true
        EventBus.getDefault().post(HomeRefreshNewEvent())

        //相同cache接口不处理
        if (!homeBean.coursesGroups.isNullOrEmpty() && uiState.isNetCache) {
            return
        }

        if (uiState.isSuccess) {
            // Cleans the received list in place. Groups with no cards are dropped, and each card
            // gets its group's fields and the request id. For example, three groups where one has
            // no cards leave two groups stored.
            if (uiState.data != null && !uiState.data?.courseGroups.isNullOrEmpty()) {
                val iterator = uiState.data?.courseGroups?.iterator()
                while (iterator?.hasNext() == true) {
                    val courseGroupsBean = iterator.next()
                    if (courseGroupsBean.courseCards.isNullOrEmpty()) {
                        iterator.remove()
                    } else {
                        courseGroupsBean.requestId = uiState.requestId
                        //统一id
                        for (homeCourseCardBean in courseGroupsBean.courseCards) {
                            homeCourseCardBean.groupId = courseGroupsBean.groupId
                            homeCourseCardBean.groupDesc = courseGroupsBean.groupDesc
                            homeCourseCardBean.groupName = courseGroupsBean.groupName
                            homeCourseCardBean.groupType = courseGroupsBean.groupType
                            homeCourseCardBean.hasMorePage = courseGroupsBean.hasMorePage
                            homeCourseCardBean.requestId = uiState.requestId
                        }
                    }
                }
                homeBean.coursesGroups = uiState.data?.courseGroups
            } else{
                // A success with no groups stores an empty list, which clears any earlier course
                // section.
                homeBean.coursesGroups = ArrayList()
            }
            refreshItem(HomeAdapter.HomePageItemType.ITEM_COURSE_LIST)
        } else {
            // A failed request keeps the previous course groups and only shows a failure toast.
            CenterToastUtil.showFail(context,getString(R.string.course_home_retry_later))
        }
    }

    /**
     *  快捷入口回来的刷新逻辑
     * @param uiState
     */
    internal fun onGetHomeEntrance(uiState: BaseMvvmUiState<HomeEntranceBean>) {
        // A success with an empty icon list stores an empty list and redraws. A failure redraws
        // with the existing data unchanged.
        val type = HomeAdapter.HomePageItemType.ITEM_ENTRANCE
        //相同cache接口不处理
        if ((homeBean.entranceItems != null && homeBean.entranceItems!!.isNotEmpty()) && uiState.isNetCache) {
            return
        }
        if (uiState.isSuccess) {
            if (uiState.data == null || uiState.data?.iconList.isNullOrEmpty()) {
                homeBean.entranceItems = ArrayList()
                refreshItem(type)
                return
            }

            // These fields are assigned for cached replies too, but only a network reply reaches
            // the refreshItem call below.
            homeBean.rowsStyle = uiState.data?.rowsStyle?:false
            homeBean.entranceItems = uiState.data?.iconList
            homeBean.entranceMore = uiState.data?.moreIcon

            if (!uiState.isNetCache) {
                // Walks the icon list. Items of style 2 are removed from the list and style 3
                // items are kept, and both are stored as bottomEntranceItemBean. When several
                // match, the last one wins.
                val iterator = uiState.data?.iconList?.iterator()
                while (iterator?.hasNext() == true) {
                    val data = iterator.next()
                    data.trackable = true

                    //快捷入口下方的免费课，从快捷入口列表中移除，在快捷入口下方展示
                    if (data.styleType != null && (data.styleType == 2)) {
                        homeBean.bottomEntranceItemBean = data
                        iterator.remove()
                        continue
                    }

                    //暖场入口也记为下方入口，但保留在列表中
                    if (data.styleType != null && (data.styleType == 3)) {
                        homeBean.bottomEntranceItemBean = data
                        continue
                    }
                }
                refreshItem(type)
            }
        } else {
            refreshItem(type)
        }
    }

    /**
     *  banner回来的刷新逻辑
     * @param uiState
     */
    internal fun onGetHomeBanner(uiState: BaseMvvmUiState<BannerNewBean>) {
        //相同cache接口不处理
        if ((homeBean.banners != null && homeBean.banners!!.isNotEmpty()) && uiState.isNetCache) {
            return
        }
        // Nothing happens on failure. The banner list is rebuilt only on success, with the live
        // banner (type 1) first when homeBean.liveBean is set, followed by one type 0 entry per
        // bannerList item.
        if (uiState.isSuccess) {
            //相同cache接口不处理
            if ((homeBean.newBanners != null && homeBean.newBanners!!.isNotEmpty()) && uiState.isNetCache) {
            } else {
                val newBanners: MutableList<HomeBannerBean> = ArrayList()
                if (homeBean.liveBean != null) {
                    newBanners.add(HomeBannerBean(1, null, homeBean.liveBean))
                }
                uiState.data?.bannerList?.forEach { item ->
                    val bean = HomeBannerBean(0, item, null)
                    // Cached entries are marked non-trackable, so only network data is counted as
                    // exposure.
                    bean.trackable = !uiState.isNetCache
                    newBanners.add(bean)
                }
                homeBean.newBanners = newBanners
                //缓存位置bean
                homeBean.resourceLocList = uiState.data?.resourceLocList
                homeBean.resourceLocList?.forEach { item -> item.trackable = !uiState.isNetCache }

                refreshItem(HomeAdapter.HomePageItemType.ITEM_BANNER)
            }
        }
    }

    /**
     * Keeps slot 0 of newBanners as the live banner. A non-live reply removes an existing type 1
     * entry, and a live reply either replaces it or inserts one. The banner section is redrawn
     * except when the live id and status are unchanged.
     */
    internal fun onGetLiveFloat(uiState: BaseMvvmUiState<LiveBean>) {
        //相同cache接口不处理
        if (homeBean.liveBean != null && uiState.isNetCache) {
            return
        }

        if (uiState.isSuccess) {
            val liveBean = uiState.data
            var homeBannerBean: HomeBannerBean? = if (homeBean.newBanners.isNullOrEmpty()) null else homeBean.newBanners!![0]
            // Elvis binds tighter than ==, so a missing bean or status counts as 0, meaning not
            // live.
            val isLive = liveBean?.liveStatus ?: 0 == 1
            if (!isLive) {
                if (homeBannerBean != null && homeBannerBean.type == 1) {
                    LogUtil.i("zhibo---", "移除直播")
                    // Only a type 1 entry at slot 0 is removed. Type 0 banners are left in place.
                    homeBean.newBanners?.removeAt(0)
                    homeBean.liveBean = null
                }
                refreshItem(HomeAdapter.HomePageItemType.ITEM_BANNER)
            } else {
                homeBean.liveBean = liveBean
                //判断是否里直播bannerView已经存在
                if (homeBannerBean != null && homeBannerBean.type == 1) {
                    LogUtil.i("ItemBannerNewViewHolder", "覆盖直播")
                    //覆盖直播
                    homeBean.newBanners?.set(0, HomeBannerBean(1, null, liveBean))
                    if (homeBannerBean.liveBean?.liveId == liveBean?.liveId && homeBannerBean.liveBean?.liveStatus == liveBean?.liveStatus) {
                        //如果直播id和直播状态是一样的，就不刷新了
                    } else {
                        refreshItem(HomeAdapter.HomePageItemType.ITEM_BANNER)
                    }
                } else {
                    LogUtil.i("ItemBannerNewViewHolder", "添加直播")
                    // When newBanners is still null, this add does nothing, and onGetHomeBanner
                    // later puts the stored liveBean first.
                    homeBean.newBanners?.add(0, HomeBannerBean(1, null, liveBean))
                    refreshItem(HomeAdapter.HomePageItemType.ITEM_BANNER)
                }
            }
        } else {
            LogUtil.i("zhibo---", "获取直播信息失败")
        }
    }

    /**
     *  活动入口回来的刷新逻辑
     * @param uiState
     */
    internal fun onGetHomeActivity(uiState: BaseMvvmUiState<HomeActivityBean>) {

        // On success, an empty region list removes the activity section from the adapter, and a
        // non-empty one adds it and stores the bean. A failed request changes nothing.
        val type = HomeAdapter.HomePageItemType.ITEM_ACTIVITY
        //相同cache接口不处理
        if ((homeBean.homeActivityBean != null) && uiState.isNetCache) {
            return
        }

        if (uiState.isSuccess) {
            if (uiState.data?.regionList.isNullOrEmpty()) {
                homeAdapter?.removeHomeItem(type)
            } else {
                homeAdapter?.addHomeItem(type)
                uiState.data?.regionList?.forEach { item ->
                    item.trackable = !uiState.isNetCache
                }
                homeBean.homeActivityBean = uiState.data
            }
            refreshItem(type)
        }
    }

    /**
     *  课程顾问接口回来的刷新逻辑
     * @param uiState
     */
    internal fun onGetCourseAdviser(uiState: BaseMvvmUiState<AdviserWechatBean>) {
        // Only a consultSwitch of "1" shows the adviser section. Any other value, or no data,
        // removes the section and turns customer service on in the parent. A failed request
        // changes nothing.
        val type = HomeAdapter.HomePageItemType.ITEM_ADVISER
        if (uiState.isSuccess) {
            if (uiState.data != null) {
                if ("1" == uiState.data?.consultSwitch) {
                    // Resetting hasTracked lets the new adviser card be tracked again after each
                    // reload.
                    homeBean.adviserWechatBeanTrackable.hasTracked = false
                    homeBean.adviserWechatBeanTrackable.trackable = true
                    homeBean.adviserWechatBean = uiState.data
                    homeAdapter?.addHomeItem(type)

                    //顾问类型为2时隐藏客服，其余显示
                    if (uiState.data?.consultantType == null || 2 != uiState.data?.consultantType) {
                        // The parent is told only when it implements
                        // CustomerServerVisibilityController; otherwise the visibility call is
                        // skipped.
                        if (parentFragment is CustomerServerVisibilityController) {
                            (parentFragment as CustomerServerVisibilityController).setCustomerServerVisibility(
                                true)
                        }
                    } else {
                        if (parentFragment is CustomerServerVisibilityController) {
                            (parentFragment as CustomerServerVisibilityController).setCustomerServerVisibility(
                                false)
                        }
                    }
                } else {
                    homeAdapter?.removeHomeItem(type)
                    if (parentFragment is CustomerServerVisibilityController) {
                        (parentFragment as CustomerServerVisibilityController).setCustomerServerVisibility(
                            true)
                    }
                }
            } else {
                homeAdapter?.removeHomeItem(type)
                if (parentFragment is CustomerServerVisibilityController) {
                    (parentFragment as CustomerServerVisibilityController).setCustomerServerVisibility(
                        true)
                }
            }
            refreshItem(type)
        }
    }


    /**
     * 刷新模块
     *
     * @param itemType
     */
    private fun refreshItem(itemType: HomeAdapter.HomePageItemType) {
        // Marks the section as changed in refreshMap, then redraws the whole list. Exceptions are
        // printed and swallowed, so a failed redraw does not stop the callback that called it.
        try {
            homeAdapter?.refreshMap?.put(itemType, true)
            homeAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Reports how long the page stayed visible, measured from the browseTime stored in
        // onVisible.
        TrackAgent.getInstance().track("click", "129-3900",mapOf(
            Pair("tab_name", "首页"),
            Pair("time", (System.currentTimeMillis() - browseTime).toString())
        ))
    }

    override fun onVisible() {
        super.onVisible()
        browseTime = System.currentTimeMillis()
    }

    override fun getCid(): String {
        return "61_083"
    }

    /**
     * Implemented by a parent fragment that owns the customer service entry. onGetCourseAdviser
     * calls it through a type check on parentFragment.
     */
    interface CustomerServerVisibilityController {
        /**
         * 设置智能客服的显示状态
         *
         * @param show
         */
        fun setCustomerServerVisibility(show: Boolean)
    }

    /**
     * Completing user info is handled the same way as a city or grade change.
     */
    @Subscribe
    fun onCompleteUserInfo(event: CompleteInfoSuccSubscriber) {
        onChangeCityGrade(EventHomeCityGradeChange())
    }

    @Subscribe
    fun onChangeCityGrade(eventCity: EventHomeCityGradeChange) {
        postRefreshTabType()
    }

    @Subscribe
    fun onRefresh(event: HomeRefreshEvent) {
        postRefreshTabType()
    }

    /**
     * Removing first merges any burst of events that arrives before the main looper runs into a
     * single refreshTabType call.
     */
    private fun postRefreshTabType() {
        handler.removeMessages(handler.KEY_REFRESH)
        handler.sendEmptyMessage(handler.KEY_REFRESH)
    }

    /**
     * Unlike refresh(), this clears homeBean first, so the cache checks in the callbacks no longer
     * drop cached replies, and it scrolls back to the top.
     */
    private fun refreshTabType() {
        homeBean.release()
        refresh()
        mBinding.rvHomeNew.scrollToPosition(0)
    }

    /**
     * Only a user_grade change reloads. It calls refresh() directly without release(), so existing
     * homeBean data stays in place and later cached replies for filled sections are still ignored.
     */
    @Subscribe
    fun onChangeCityGrade(event: UserInfoChangedEvent) {
        //user_grade 用户年级变更
        if (event.changedPropertyList.contains("user_grade")) {
            refresh()
            mBinding.rvHomeNew.scrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        homeAdapter?.onPause()
        // Pause sends HomeLiveViewEvent(1) and resume sends HomeLiveViewEvent(0), after the
        // adapter has been told of the same change.
        EventBus.getDefault().post(HomeLiveViewEvent(1))
        MethodAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        homeAdapter?.onResume()
        EventBus.getDefault().post(HomeLiveViewEvent(0))
        // Fired on every resume, not only the first, so each return to the page is counted.
        TrackAgent.getInstance().track("view", "view_ywsdE4Lt", null)
        MethodAgent.onFragmentResume(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onDestroyView() {
        // Clearing queued messages before unregistering stops a pending refresh from touching
        // mBinding after the view is gone.
        handler.removeAllMessages()
        homeAdapter?.onDestroy()
        // Pairs with the register call in initView. Events posted after this point no longer reach
        // this fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        LogUtil.d("[Fragment]", "onDestroyView " + javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("[Fragment]", "onDestroy " + javaClass.simpleName)
    }
}
