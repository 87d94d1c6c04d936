/*
 * Lets the user pick a new class from one tab per class state, starting from an original class
 * whose id, state and register id arrive as intent extras. One ChooseNewClassFragment per tab is
 * built into a ViewPager2 and linked to the TabLayout through TabLayoutMediator, and city changes
 * from the view model are pushed to every fragment. Each fragment reports its load result through
 * an EventBus TransferClassDataEvent. viewDisplayLogic gathers those reports and either jumps to a
 * tab with data and ends the loading state, or shows the empty or error view once every tab has
 * answered. Retrying from that view clears the gathered state and posts a reload event.
 */
package com.garrora.xes.business.transf.mvvm.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.courseselect.SelectCityDialogFragment
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfChooseNewClassActivityLayoutBinding
import com.garrora.xes.business.transf.entity.ChooseClassesReq
import com.garrora.xes.business.transf.entity.TransferClassPatternType
import com.garrora.xes.business.transf.event.TransferClassDataEvent
import com.garrora.xes.business.transf.event.TransferClassDataReLoadEvent
import com.garrora.xes.business.transf.mvvm.adapter.ClassChooseVpAdapter
import com.garrora.xes.business.transf.mvvm.fragment.ChooseNewClassFragment
import com.garrora.xes.business.transf.mvvm.viewmodel.TransfClassViewModel
import com.garrora.xes.business.transf.utils.RouteUrlUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseNewClassActivity : BaseMvvmActivity<TransfChooseNewClassActivityLayoutBinding, TransfClassViewModel>(), ICidTracker {
    private val TAG = "ChooseNewClassActivity"
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var classChooseVpAdapter: ClassChooseVpAdapter? = null
    private var originalClassID: String? = ""
    private var originalClassState = 0
    private var originalClassRegisterID: String? = ""
    private var isContentViewDisplay = false
    /**
     * Latest result per class state, keyed by classPattern; a repeat event for the same state
     * overwrites the old one, so size counts distinct states that have reported. mutableMapOf
     * keeps insertion order, so iteration follows arrival order.
     */
    private val tabStateEvent: MutableMap<Int?, TransferClassDataEvent> = mutableMapOf()
    /**
     * Results that had data, in the order first seen; entry 0 is the fallback tab when the
     * original state turns out empty.
     */
    private val tabHaveDataEvent: MutableList<TransferClassDataEvent> = mutableListOf()
    private var stayTime: Long? = null

    /**
     * 是否原有课程状态下没数据
     */
    private var isOriginNoData = false
    private var tabs:ArrayList<TransferClassPatternType>? = null

    /**
     * Built in the same order as tabs, so a pager position, a tab position and a tabs index all
     * refer to the same class state.
     */
    private val fragments: MutableList<ChooseNewClassFragment> = mutableListOf()

    /**
     * Extras are read before super.initEventAndData() so they are already set for anything that
     * call runs.
     */
    override fun initEventAndData() {
        // 获取参数
        tabs = intent.getParcelableArrayListExtra("choose_class_tab")
        originalClassID = intent.getStringExtra("classId")
        originalClassState = intent.getIntExtra("originClassState", 0)
        originalClassRegisterID = intent.getStringExtra("registerId")
        super.initEventAndData()

        // With a selected city name, shows the city label and refreshes every fragment with a
        // one-element list holding currentSelectedCity (or null if that is absent); without one,
        // hides the label and refreshes with null.
        mViewModel.cityInfo.observe(this) {
            if (it.data?.currentSelectedCityName != null) {
                mBinding.classCity.text = it.data?.currentSelectedCityName
                mBinding.classCity.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.transf_class_city_local,
                    0,
                    R.mipmap.transf_class_city_local_arrow,
                    0
                )
                mBinding.classCity.visibility = View.VISIBLE
                fragments.forEach { fragment ->
                    fragment.refresh(it.data?.currentSelectedCity?.run { listOf(this) })
                }
            } else {
                mBinding.classCity.text = ""
                mBinding.classCity.visibility = View.GONE
                fragments.forEach { fragment ->
                    fragment.refresh(null)
                }
            }
        }

        // 查询支持切换的城市列表
        mViewModel.searchSellCities( originalClassState, originalClassID ?: "")

        // Matched by unregister in onDestroy; the subscriber methods below only receive events
        // after this point.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        setTitle(getString(R.string.transf_choose_new_class))
        setToolbarLineVisibly(View.GONE)
        //如果参数为空，弹窗页告警提示并退出页面
        if (tabs.isNullOrEmpty() || originalClassID.isNullOrEmpty() || (originalClassState != null && originalClassState==0)) {
            CenterToastUtil.showFail(this, "参数错误")
            finish()
            return
        }
        fragments.clear()
        tabs?.forEach {
            // Every tab gets the same request built from the original class, so each fragment
            // queries against that class for its own state.
            it.classesReq= ChooseClassesReq(classId = originalClassID, classState = originalClassState, registerId = originalClassRegisterID)
            fragments.add(ChooseNewClassFragment.newInstance(it))
        }
        classChooseVpAdapter = ClassChooseVpAdapter(this,fragments)
        mBinding.vpClassChoose.adapter = classChooseVpAdapter
        // Keeps up to three pages on each side alive, so neighbouring fragments can load and
        // report their data without being swiped to.
        mBinding.vpClassChoose.offscreenPageLimit = 3
        mBinding.classCity.onNoDoubleClick {
            SelectCityDialogFragment(mViewModel.cityInfo)
                .show(supportFragmentManager, "TransferSelectCityDialogFragment")
        }
        tabBind()
        // Loading stays up until viewDisplayLogic calls displayContentView or displayErrorView.
        displayLoadingView(true)
    }

    override fun setListener() {
        // Tab custom views are TextViews created in tabBind; selecting a tab bolds it and uses the
        // major colour, unselecting reverts to normal weight and the minor colour. The casts fail
        // if a tab's custom view is not a TextView.
        mBinding.tabPattern.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it as TextView
                    it.paint.isFakeBoldText = true
                    it.setTextColor(
                        ContextCompat.getColor(
                            this@ChooseNewClassActivity,
                            R.color.COLOR_TEXT_MAJOR
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it as TextView
                    it.paint.isFakeBoldText = false
                    it.setTextColor(
                        ContextCompat.getColor(
                            this@ChooseNewClassActivity,
                            R.color.COLOR_TEXT_MINOR
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onStop() {
        super.onStop()
        //页面曝光埋点
        TrackAgent.getInstance().track("view", "129-4058", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ajcourse_menu_help, menu)


        //客服按钮按需显示
        menu?.apply {
            this.findItem(R.id.menu_customer).isVisible = SymbolUtils.showSobotButton()
        }

        // 其他成员需要手动设置点击事件
        menu?.apply {
            // Each visible item with an action view needs its own click listener that routes to
            // onOptionsItemSelected. A visible item without an action view makes the !! throw.
            for (i in 0 until size()) {
                val item = getItem(i)
                if (item.isVisible) {
                    item.actionView!!.setOnClickListener {
                        this@ChooseNewClassActivity.onOptionsItemSelected(
                            item
                        )
                    }
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The customer item opens the scheme route with the customer URL; the super result is
        // still returned for every item.
        if (item.itemId == R.id.menu_customer) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", RouteUrlUtil.customerUrl).navigation(this)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun tabBind() {
        //关联tabLayout和viewPager
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabPattern,
            mBinding.vpClassChoose
        ) { tab, position ->
            val tabView = TextView(this)
            val tabParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tabView.layoutParams = tabParams
            // Reads the title by pager position, which matches tabs because fragments were built
            // in tab order; a missing name gives an empty title.
            val title = tabs?.get(position)?.classStateName?:""
            tabView.text = title
            tabView.textSize = 15f
            tabView.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MINOR))
            tab.customView = tabView
        }
        tabLayoutMediator?.attach()
    }

    private fun setTableSelected(position: Int) {
        // Styles the tab directly as well as switching the page, because moving to the page that
        // is already current gives no selection change and so no onTabSelected call. An
        // out-of-range position does nothing.
        mBinding.tabPattern.getTabAt(position)?.let { tab ->
            tab.customView?.let {
                it as TextView
                it.paint.isFakeBoldText = true
                it.setTextColor(ContextCompat.getColor(this, R.color.COLOR_TEXT_MAJOR))
            }
            mBinding.vpClassChoose.setCurrentItem(position, false)
            apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
        }
    }

    /**
     * 切换课程换班 tab 课程状态的布局view处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferClassDataEvent(event: TransferClassDataEvent) {
        LogUtil.d(event.toString())
        // The map holds only the newest result per state, so a reload overwrites old entries
        // rather than adding to them.
        tabStateEvent[event.classPattern] = event
        viewDisplayLogic()
    }

    /**
     * 请求完各个 tab 的数据之后，判断view是显示是否正确
     */
    private fun viewDisplayLogic(){
        // Runs only until content is shown; the whole map is re-walked on every event. Example
        // with tabs for states 1, 2, 3 and original state 2: state 1 arrives with data and is
        // stored in tabHaveDataEvent, but nothing is shown. State 2 arrives empty, which sets
        // isOriginNoData. State 3 arrives empty, and the re-walk now reaches entry 1 with
        // isOriginNoData true, so tab 1 is shown.
        if (!isContentViewDisplay) {
            // 1.原课态下有数据定位到原课态的tab
            // 2.原课态下没数据时，定位到其他有数据的tab
            tabStateEvent.forEach { (key, event) ->
                if (event.isHaveData == true) {
                    // The contains check stops the same event from being appended again on later
                    // re-walks.
                    if (!tabHaveDataEvent.contains(event)) tabHaveDataEvent.add(event)
                    // 与原课状态一样，且有数据，直接定位到原课状态对应的tab下
                    if (key == originalClassState) {
                        displayContentView(key ?: 0)
                        LogUtil.i(TAG, "与原课态一样，且有数据，直接定位到原课态对应的tab下")
                    }
                }
                if (!isContentViewDisplay) {
                    // 与原课状态一样，但没数据，处理其他tab
                    if (key == originalClassState) {
                        if (event.isHaveData == false) {
                            isOriginNoData = true
                            LogUtil.i(TAG, "与原课态一样，但没数据")
                        }
                    }
                    // 原课状态没数据，但 非原课状态 有数据则直接定位到其tab
                    if (isOriginNoData) {
                        if (event.isHaveData == true && key != originalClassState) {
                            displayContentView(key ?: 0)
                            LogUtil.i(TAG, "原课态没数据，但 ${tabs?.get(getTabPosition(key ?: 0))?.classStateName} 课态有数据,直接定位到其tab下")
                        }
                    }
                    // Fallback once every tab has reported: show the first state that had data.
                    if (isOriginNoData) {
                        // 原课状态没数据，并且是最后一个返回的，但 非原课状态 有数据则直接定位到其tab
                        tabs?.let {
                            if (tabStateEvent.size == it.size && tabHaveDataEvent.size > 0) {
                                displayContentView(tabHaveDataEvent[0].classPattern ?: 0)
                                LogUtil.i(TAG, "原课态没数据，并且是最后一个返回的，但 ${tabs?.get(getTabPosition(key ?: 0))?.classStateName} 课态有数据,直接定位到其tab下")
                            }
                        }
                    }
                }
            }
        }
        // When every tab has reported and nothing is shown yet, a tab with data is still
        // displayed. The error view appears only when every tab is empty or every tab failed. The
        // counts build up across the loop, so the equality can first hold on the last entry.
        tabs?.let {
            //所有tab都已返回但还没显示内容时：
            //  1.所有tab下没数据
            //  2.所有tab下接口错误
            if (tabStateEvent.size == it.size && !isContentViewDisplay) {
                LogUtil.i(TAG, "所有tab下的数据请求结果都有返回还没显示view内容，那就认为所有tab下的数数据空了")
                var emptyResultNum = 0
                var emptyHttpErrorResultNum = 0
                for (isEntry in tabStateEvent.entries) {
                    if(isEntry.value.isHaveData == true){
                        LogUtil.i(TAG, "tabs里面没有当前课态，遇到有数据的也照样展示")
                        displayContentView(isEntry.key ?: 0)
                        continue
                    }
                    if (isEntry.value.isHaveData == false) {
                        emptyResultNum++
                        LogUtil.i(TAG, "空数据 $emptyResultNum")
                    }
                    if (isEntry.value.isError == true) {
                        emptyHttpErrorResultNum++
                        LogUtil.i(TAG, "网络请求错误 $emptyHttpErrorResultNum")
                    }
                    // Example with three tabs all empty: emptyResultNum reaches 3 on the third
                    // entry, and that entry's event fills the empty view.
                    if (it.size == emptyResultNum || it.size == emptyHttpErrorResultNum) {
                        displayErrorView(isEntry.value)
                        if (it.size == emptyResultNum) {
                            LogUtil.i(TAG, "所有tab下都是空数据 显示空view")
                        }else{
                            LogUtil.i(TAG, "所有tab下接口错误 显示错误view")
                        }
                    }
                }
            }
        }

    }

    /**
     * 显示loading等待视图
     */
    private fun displayLoadingView(isNeedLoadingTrack:Boolean = false) {
        // Opposite of displayContentView: the empty view is hidden and groupContent is made
        // visible while loading.
        mBinding.transferAllEmptyView.gone()
        mBinding.groupContent.visible()
        showLoading(isNeedLoadingTrack = isNeedLoadingTrack)
    }

    /**
     * 定位到对应课态的tab并结束loading
     */
    private fun displayContentView(classPattern:Int) {
        // A pattern not found in tabs resolves to position 0.
        setTableSelected(getTabPosition(classPattern))
        //页面内容view总的loading
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
        mBinding.groupContent.gone()
        mBinding.transferAllEmptyView.gone()
        // Setting this flag stops viewDisplayLogic from switching tabs again until a retry clears
        // it.
        isContentViewDisplay = true
    }

    private fun displayErrorView(event: TransferClassDataEvent?){
        //页面内容view总的loading
        dismissLoading()
        mBinding.groupContent.gone()
        // The layout depends on whether the view model has any sell cities: with none, image
        // position 80 and no top margin are used; otherwise position 10 and a 44dp top margin.
        if (mViewModel.cityInfo.value?.data?.sellCities.isNullOrEmpty()) {
            mBinding.transferAllEmptyView.findViewById<EmptyView>(R.id.emptyView)
                .setErrorImagePosition(80)
            (mBinding.transferAllEmptyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                0
        } else {
            mBinding.transferAllEmptyView.findViewById<EmptyView>(R.id.emptyView)
                .setErrorImagePosition(10)
            (mBinding.transferAllEmptyView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ScreenUtil.dip2px(mContext, 44f)
        }
        // A missing emptyState is passed as -1.
        mBinding.transferAllEmptyView.showEmptyView(
            event?.msg,
            event?.emptyState ?: -1,
            event?.emptyDes,
            object : EmptyView.ErrorClickListener{
                override fun onErrorClick(option: Int) {
                    // All gathered state is reset before the reload event is posted, so the
                    // results it triggers are judged from scratch.
                    displayLoadingView(false)
                    isContentViewDisplay = false
                    isOriginNoData = false
                    tabStateEvent.clear()
                    tabHaveDataEvent.clear()
                    EventBus.getDefault().post(TransferClassDataReLoadEvent())
                }
            })
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, false)
    }

    /**
     * 根据课态获取对应tab的位置
     */
    private fun getTabPosition(classPattern:Int):Int{
         // Returns the index of the first tab whose classState equals the pattern; with states 1,
         // 2, 3 and pattern 3 the result is 2. Returns 0 when tabs is null or nothing matches.
         tabs?.forEach {
             if (it.classState == classPattern) {
                 return tabs?.indexOf(it)?:0
             }
         }
        return 0
    }

    override fun getCid(): String {
        // Fixed identifier returned for the ICidTracker interface.
        return "61_057"
    }
}
