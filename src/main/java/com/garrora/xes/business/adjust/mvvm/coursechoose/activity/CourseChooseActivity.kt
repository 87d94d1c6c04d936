/*
 * Lets the user pick a new class when changing class or lesson, with one CourseChooseFragment for
 * each class-state entry of the CourseChooseTabBean that has a classState code, shown in a
 * ViewPager2 paired with a TabLayout. initView reads the intent extras and builds the pages.
 * initEventAndData observes the view model's city LiveData and starts the sellable-city lookup,
 * and every city change refreshes all pages with the chosen city. Each fragment reports its load
 * result through IAdjust into notifyMainView. The first report closes the loading state and, once
 * sellable cities are known, shows the tabs on the class-state-0 page. Time spent between resume
 * and stop is sent as a view event.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.activity

import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.SelectCityDialogFragment
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.base.AdjustCourseBaseActivity
import com.garrora.xes.business.adjust.databinding.AjcourseActivityCourseChooseBinding
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.entity.TransferEventModel
import com.garrora.xes.business.adjust.ext.showEmptyView
import com.garrora.xes.business.adjust.mvvm.coursechoose.adapter.CourseChooseVpAdapter
import com.garrora.xes.business.adjust.mvvm.coursechoose.fragment.CourseChooseFragment
import com.garrora.xes.business.adjust.mvvm.coursechoose.viewmodel.CourseChooseViewModel

/**
 * @description: 换班调课，选择新班级
 */
class CourseChooseActivity : AdjustCourseBaseActivity<AjcourseActivityCourseChooseBinding, CourseChooseViewModel>(), ICidTracker{
    private val TAG = "CourseChooseActivity"
    /**
     * Set on each resume and subtracted in onStop to get stay_time; it stays null until the first
     * resume, so no duration is sent before then.
     */
    private  var stayTime: Long? = null
    private  var tabBean: CourseChooseTabBean? = null

    /**
     * Stays false until displayContentView runs; while false, each fragment report in
     * notifyMainView tries again to show the content.
     */
    private var haveShowed = false

    private var isOriginNoData = false

    private var havingStatusMap : MutableMap<Int?, TransferEventModel> = mutableMapOf()

    //当前班级类型，由传递过来的tab位置决定
    private var mClassType: Int? = 0

    private var adapter: CourseChooseVpAdapter? = null
    private var fragmentList : MutableList<CourseChooseFragment> = mutableListOf()
    private var pageFormType : String = "0"

    /**
     * TabLayout和viewpager2绑定
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Tab状态事件
     */
    private val tabStateEvent = mutableMapOf<Int?,TransferEventModel>()

    /**
     * 当前有数据的Tab
     */
    private val tabHaveDataEvent = mutableListOf<TransferEventModel>()

    /**
     * init data
     */
    override fun initEventAndData() {
        super.initEventAndData()
        // The same LiveData is also handed to SelectCityDialogFragment in initView, and every
        // emission re-runs onCityInfoChanged and refreshes all pages.
        mViewModel.cityInfo.observe(this) {
            onCityInfoChanged(it)
        }
        //获取可售城市
        mViewModel.searchSellCities(tabBean?.originClassState ?: 0, tabBean?.classId ?: "", tabBean?.lessonId ?: "")
    }


    private fun onCityInfoChanged(state: BaseMvvmUiState<SearchCityResponseBean>) {
        // A selected city name decides the branch: with a name the label shows and each page gets
        // a one-element list holding currentSelectedCity (or null if that city is null); without
        // one the label hides and every page refreshes with null.
        state.data?.currentSelectedCityName?.let {
            mBinding.classCity.text = it
            mBinding.classCity.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ajcourse_class_city_local, 0, R.mipmap.ajcourse_class_city_local_arrow, 0)
            mBinding.classCity.visibility = View.VISIBLE
            for (fragment in fragmentList) {
                fragment.refresh(state.data?.currentSelectedCity?.let { mutableListOf(it) })
            }
        } ?: run {
            mBinding.classCity.text = ""
            mBinding.classCity.visibility = View.GONE
            for (fragment in fragmentList) {
                fragment.refresh(null)
            }
        }
    }

    override fun initView() {
        setTitle(resources.getString(R.string.ajcourse_select_new_class))
        // Defaults to "0" when the extra is absent; the value is passed unchanged to every page.
        pageFormType=intent.getStringExtra("pageFromType")?:"0"
        // Becomes null if the extra is missing or is not a CourseChooseTabBean; then no pages are
        // built and the city lookup uses its fallbacks.
        tabBean = intent?.getParcelableExtra<Parcelable>("choose_course_tab") as? CourseChooseTabBean
        mClassType=tabBean?.tabPosition  //传递过来当前tab所在位置
        setToolbarLineVisibly(View.GONE)
        mBinding.classCity.onNoDoubleClick {
            SelectCityDialogFragment(mViewModel.cityInfo).show(supportFragmentManager, "SelectCityDialogFragment")
        }
        initPagerView()
    }

    /**
     * 初始化ViewPager2及各班级状态对应的Fragment
     */
    private fun initPagerView() {
        // Items whose classState is null get no page, so items with states [1, null, 2] produce
        // only two fragments.
        tabBean?.classStateItems?.forEach{
            it.classState?.let {  code ->
                fragmentList.add(CourseChooseFragment.newInstance(tabBean, code, pageFormType))
            }
        }
        adapter = CourseChooseVpAdapter(this, tabBean, fragmentList)
        mBinding.vpCourseChoose.adapter = adapter
        //设置预加加载多个
        tabBean?.classStateItems?.size?.takeIf { it > 0 }?.let { mBinding.vpCourseChoose.offscreenPageLimit = it }
        mBinding.vpCourseChoose.isUserInputEnabled = true
        tabBind(mBinding.vpCourseChoose)
        // Tabs stay hidden behind the loading view until displayContentView shows them.
        mBinding.tabCourseChoose.visibility = View.GONE
        showLoading()
    }

    private fun tabBind(pager2: ViewPager2) {
        // Detaching first keeps a repeated call from leaving an older mediator attached to the
        // same TabLayout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(mBinding.tabCourseChoose, pager2, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(tab, position)
        }).also { it.attach() }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The label is read from classStateItems at the tab's position; a missing item gives a
        // null label.
        val classStateName = tabBean?.classStateItems?.get(position)?.classStateName
        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.text = classStateName
        textView.textSize = 15f
        textView.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MINOR))
        // A custom TextView is used so that selection can switch bold and colour, both in the
        // listener below and in setTableSelected.
        tab.customView = textView
    }

    override fun setListener() {
        mBinding.tabCourseChoose.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    (it as TextView).paint.isFakeBoldText = false
                    it.setTextColor(ContextCompat.getColor(this@CourseChooseActivity, R.color.COLOR_TEXT_MINOR))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    (it as TextView).paint.isFakeBoldText = true
                    it.setTextColor(ContextCompat.getColor(this@CourseChooseActivity, R.color.COLOR_TEXT_MAJOR))
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Only fragments already in fragmentList get the callback, so initPagerView must have
        // filled the list before this runs.
        fragmentList.forEach { fragment ->
            fragment.setAdjust(object : CourseChooseFragment.IAdjust {
                override fun refreshView(classType: Int?, error: Boolean, haveData: Boolean) {
                    notifyMainView(TransferEventModel(classType, haveData, error))
                }
            })
        }
    }

    /**
     * 记录各Tab的状态事件，首次回调时关闭加载，有可售城市时显示内容
     */
    @Synchronized
    private fun notifyMainView(status: TransferEventModel) {
        // A later report for the same classType replaces the earlier one, keeping one state per
        // class type.
        tabStateEvent[status.classType] = status
        // Until content is shown, every report dismisses loading. Content appears only if sellable
        // cities are already loaded; when they are not, a later report must make the next attempt.
        if (!haveShowed) {
            dismissLoading()
            mViewModel.cityInfo.value?.data?.sellCities?.let {
                // Pattern 0 selects the tab whose classState is 0, or the first tab when none
                // matches.
                displayContentView(0)
            }
        }
    }

    /**
     * 获取当前需显示状态tab的位置
     */
     private fun getTabPosition(classPattern: Int):Int{
        // Returns the index of the first item whose classState equals classPattern; for example,
        // states [1, 0, 2] with pattern 0 give 1, and no match or missing items give 0.
        tabBean?.classStateItems?.forEach{
            if(it.classState==classPattern){
                return tabBean?.classStateItems?.indexOf(it) ?: 0
            }
        }
        return 0
    }

    /**
     * 正常显示tab
     */
    private fun displayContentView(classPattern: Int) {
        setTableSelected(getTabPosition(classPattern))
        mBinding.tabCourseChoose.visibility = View.VISIBLE
        mBinding.evChooseCourse.visibility = View.GONE
        // Set last, so fragment reports that arrive afterwards only record their state.
        haveShowed = true
    }

    /**
     * 错误提示支持重试刷新
     */
    private fun emptyAndErrorView(error: Boolean) {
        dismissLoading()
        mBinding.vpCourseChoose.isUserInputEnabled = false
        if (error){
            mBinding.evChooseCourse.showEmptyView("", 2, object : EmptyView.ErrorClickListener{
                override fun onErrorClick(option: Int) {
                    havingStatusMap.clear()
                    haveShowed = false
                    for (mFragment in fragmentList) {
                        mFragment.requestBeanInit()
                        mFragment.selectHelper()
                        mFragment.requestData()
                    }
                }
            })
            mBinding.evChooseCourse.visibility = View.VISIBLE
        }else{
            mBinding.evChooseCourse.visibility = View.GONE
        }
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, false)
    }

    /**
     * 设置tab选择
     */
    private fun setTableSelected(position: Int) {
        // Nothing happens, including the APM record, when no tab exists at that position.
        mBinding.tabCourseChoose.getTabAt(position)?.let { tab ->
            tab.customView?.let {
                (it as TextView).paint.isFakeBoldText = true
                it.setTextColor(ContextCompat.getColor(this@CourseChooseActivity, R.color.COLOR_TEXT_MAJOR))
            }
            try {
                // Jumps without animation. An IllegalStateException here is logged and ignored, so
                // the APM record below still runs.
                mBinding.vpCourseChoose.setCurrentItem(position, false)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                LogUtil.e("重复执行")
            }
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
        }
    }


    /**
     * 需要显示客服
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ajcourse_menu_help, menu)
        // The customer-service entry is visible only when SymbolUtils.showSobotButton() returns
        // true.
        menu?.findItem(R.id.menu_customer)?.isVisible = SymbolUtils.showSobotButton()
        return super.onCreateOptionsMenu(menu)
    }
    override fun onResume() {
        super.onResume()
        stayTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val map = HashMap<String, Any>()
        if (null != stayTime) {
            // Measured from the latest resume; stayTime is never cleared, so a duration is present
            // on every stop after the first resume.
            map["stay_time"] = System.currentTimeMillis() - stayTime!!
        }
        // The event is sent on every stop, with an empty map when no resume has happened yet.
        TrackAgent.getInstance().track("view", "129-3978", map)
    }

    override fun getCid(): String {
        // Constant page id supplied through ICidTracker.
        return "61_055"
    }

}
