/*
 * Builds the course home screen: a toolbar with city, grade, search, cart and customer-service
 * controls above a pull-to-refresh area holding tabs and a ViewPager2 of subject pages. The host
 * fills it in this order: setSourceData, then initViewPager2 with its adapter, then initTabLayout.
 * sourceDataList is the shared ordered subject list that the tab mediator, the tab-selection
 * tracker and the page-scroll colour logic all index by page position. Refresh callbacks from the
 * SmartRefreshLayout are forwarded to whatever listener the host set with
 * setOnMultiPurposeListener.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHomeContainerBinding
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper
import com.elbevio.business.spi.getImplementation

class HomeContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding by ViewCustomizeBinding(CourseViewHomeContainerBinding::class.java)
    /**
     * Ordered subjects, one per page and tab; position i here is page i and tab i.
     */
    var sourceDataList: MutableList<SubjectBean> = mutableListOf()
    /**
     * Subject-to-parameter lookup filled alongside sourceDataList; being a HashMap it keeps no
     * order, so order comes only from sourceDataList.
     */
    private var sourceData: MutableMap<SubjectBean, SubjectDataParamBean> = HashMap()
    private var vpAdapter: FragmentStateAdapter? = null
    private var statusBarHeight = ScreenUtil.getStatusBarHeight(context)
    var url: String? = null
    private var multiPurposeListener:SimpleMultiPurposeListener? = null

    private val dp13 = ScreenUtil.dip2px(context, 13f)
    private val dp20 = ScreenUtil.dip2px(context, 20f)

    /**
     * Stays 0 until the init block resolves the colour resource; any initializer declared below
     * init, such as pagerScrollListener's startColor, sees the resolved colour.
     */
    private var bgDefaultColor: Int = 0//默认色

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_home_container, this, true)
        // The status-bar spacer is exactly the system status bar height so the toolbar content
        // starts below it.
        mBinding?.vStatusBar?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight)
        // Toolbar is 88dp, plus the status bar height only when the window isn't fullscreen,
        // because the spacer inside it is hidden in that case.
        val toolbarHeight = ScreenUtil.dip2px(context, 88f) + if (isStatusBarShown()) statusBarHeight else 0
        mBinding?.toolbarLayout?.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight)
        mBinding.tvSobot.setOnClickListener {
            TrackAgent.getInstance().track("click", "click_rI3Licpj", null)
            // Tracks the click first, then asks CustomerServiceManager for the service URL on the
            // OTHER channel with the fixed arguments shown.
            CustomerServiceManager.getCustomerUrl(
                context,
                CustomerServiceManager.CustomerChannel.OTHER,
                "",
                "42"
            )
        }
        mBinding?.vStatusBar?.isGone = !isStatusBarShown()
        // Keeps up to 7 pages on each side of the current one alive instead of recreating them on
        // every swipe.
        mBinding.viewPager.offscreenPageLimit = 7

        bgDefaultColor = ContextCompat.getColor(context, R.color.COURSE_COLOR_FA9E00)

        mBinding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                //to add nothing here temporarily
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more and refresh are only forwarded; with no listener set they do nothing.
                multiPurposeListener?.onLoadMore(refreshLayout)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                multiPurposeListener?.onRefresh(refreshLayout)
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                multiPurposeListener?.onStateChanged(refreshLayout, oldState, newState)
                LogUtil.e("oldRefreshStatus = ${oldState.name} , newRefreshStatus = ${newState.name}")
                // Horizontal swiping is allowed only while the refresh layout is idle (None), so a
                // pull or refresh in progress can't also page sideways.
                mBinding.viewPager.isUserInputEnabled = (newState == RefreshState.None)
            }
        })
    }

    private val onTabSelectedListener =
        object :TabLayout.OnTabSelectedListener{
            // Remembers the last reported subject so reselecting the same subject doesn't track
            // twice; reset to null when the view becomes GONE.
            var lastSelectedSubjectId:String? = null
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each custom tab holds two overlapping name views, and selection swaps which one
                // is visible.
                tab?.customView?.findViewById<View>(R.id.tvTabNameUnSelected)?.visibility = View.INVISIBLE
                tab?.customView?.findViewById<View>(R.id.tvTabNameSelected)?.visibility = View.VISIBLE
                // The SubjectBean was attached to the custom view under R.id.class_item by the
                // mediator in initTabLayout.
                val bean = (tab?.customView?.getTag(R.id.class_item) as? SubjectBean)
                // Tracking happens only while the view is actually on screen, and runCatching
                // keeps a tracking error from breaking tab selection.
                if (isShown){
                    runCatching {
                        if (lastSelectedSubjectId != bean?.id){
                            lastSelectedSubjectId = bean?.id
                            val map = HashMap<String,String>()
                            map["tab_name"] = bean?.name.toString()
                            TrackAgent.getInstance().track("129-3244",  map)
                            // Tabs other than the home tab report view and click events with the
                            // subject name; the home tab reports its own click event.
                            if(!TextUtils.equals(tab?.text,"首页")){
                               TrackAgent.getInstance().track("view", "view_WmeDJZDG", mapOf("tab_name" to tab?.text, "parent_page_name" to "1"))
                               TrackAgent.getInstance().track("click", "click_2MQ2dEtG", mapOf("tab_name" to bean?.name))
                            }else{
                                TrackAgent.getInstance().track("click", "click_gUu8owJ6", mapOf("tab_name" to "首页"))
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<View>(R.id.tvTabNameUnSelected)?.visibility = View.VISIBLE
                tab?.customView?.findViewById<View>(R.id.tvTabNameSelected)?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }

    /**
     * Null or empty input yields bgDefaultColor; an unparseable string such as "#GG0000" throws
     * inside parseColor and also falls back to bgDefaultColor, while "#FF8800" parses normally.
     */
    private fun getColorInt(colorStr: String?): Int {
        return if (colorStr == null || colorStr.isEmpty()) bgDefaultColor else {
            try {
                Color.parseColor(colorStr)
            } catch (e: Exception) {
                e.printStackTrace()
                bgDefaultColor
            }
        }
    }


    /**
     * Colour of the previous subject, clamped so page 0 returns its own colour; with an empty list
     * the out-of-range index is caught and null is returned.
     */
    private fun getPreColor(pos: Int): String? {
        return try {
            sourceDataList[if (pos == 0) 0 else (pos - 1)].subjectColor
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Colour of the next subject, clamped so the last page returns its own colour; with an empty
     * list the lookup fails and null is returned.
     */
    private fun getNextColor(pos: Int): String? {
        return try {
            sourceDataList[if (pos == sourceDataList.size - 1) sourceDataList.size - 1 else pos + 1].subjectColor
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getCurrentColor(percentage: Float, from: Int, to: Int?): Int? {
        return if (to == null || from == to) {
            null
        } else {
            val fromRed = Color.red(from)
            val fromBlue = Color.blue(from)
            val fromGreen = Color.green(from)
            val fromAlpha = Color.alpha(from)
            val toRed = Color.red(to)
            val toBlue = Color.blue(to)
            val toGreen = Color.green(to)
            Color.argb(
                (fromAlpha + percentage * (Color.alpha(to) - fromAlpha)).toInt(),
                (fromRed + (toRed - fromRed) * percentage).toInt(),
                (fromGreen + (toGreen - fromGreen) * percentage).toInt(),
                (fromBlue + (toBlue - fromBlue) * percentage).toInt()
            )
        }
    }

    private fun isStatusBarShown(): Boolean {
        return try {
            if (context is Activity) {
                val attributes = (context as Activity).window.attributes
                // Clearing FLAG_FULLSCREEN leaves the flags unchanged only when it wasn't set, so
                // this is true for a non-fullscreen window; a non-Activity context counts as
                // hidden.
                attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() == attributes.flags
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 刷新并回显当前城市
     */
    fun refresh2ShowCityInfo() {
      // Names longer than 8 characters show their first 8 characters plus "...", so a 10-character
      // name keeps 8 of them; with no manager or no city the text is set to null.
      mBinding.tvDefaultCity.text = getImplementation(IHomeBaseInfoManager::class.java)?.specificTypeShowCity?.run {
          if (this.cityName.length > 8) {
              "${cityName.substring(0, 8)}..."
          } else {
              cityName
          }
      }
    }

    /**
     * 刷新并回显年级信息
     */
    fun refresh2ShowGradeInfo() {
        val gradeName = getImplementation(IHomeBaseInfoManager::class.java)?.getSpecificTypeShowGrade()?.grade_name
         mBinding.tvGrade.text =  if (gradeName.isNullOrEmpty()) {
            resources.getString(R.string.course_grade)
        } else {
            gradeName
        }
        // Runs after the text is set so the tracking property gets the shown value, including the
        // fallback string.
        TrackAgent.getInstance().addBusinessCommonProperties(mutableMapOf("sell_city_grade" to mBinding.tvGrade.text.toString()))
    }

    fun setSourceData(data: LinkedHashMap<SubjectBean, SubjectDataParamBean>?) {
        // Both collections are cleared first, so a null map leaves no subjects; the
        // LinkedHashMap's key order becomes the page and tab order.
        sourceData.clear()
        sourceDataList.clear()
        data?.run {
            sourceData.putAll(this)
            sourceDataList.addAll(this.keys)
        }
        // Does nothing if initViewPager2 hasn't set an adapter yet.
        mBinding.viewPager.adapter?.notifyDataSetChanged()
    }

    fun initViewPager2(adapter: FragmentStateAdapter) {
        this.vpAdapter = adapter
        ScrollableViewTrackHelper.trackViewScroll(mBinding.viewPager)
        mBinding.viewPager.adapter = vpAdapter
        // The pager doesn't save or restore its own state, so after recreation it starts from the
        // adapter as freshly set.
        mBinding.viewPager.isSaveEnabled = false
        // Removing before adding keeps repeated calls from registering the scroll callback twice.
        mBinding.viewPager.unregisterOnPageChangeCallback(pagerScrollListener)
        mBinding.viewPager.registerOnPageChangeCallback(pagerScrollListener)
    }

    fun getViewPager2Adapter(): FragmentStateAdapter? {
        return vpAdapter
    }

    fun getGradeTv(): TextView {
        return mBinding.tvGrade
    }

    fun getCityGradeLayout(): View {
        return mBinding.layoutCityGrade
    }

    fun getSearchView(): ImageView {
        return mBinding.ivSearch
    }

    fun getShopCartView(): ImageView {
        return mBinding.ivCart
    }

    fun getShopCartNumView(): TextView {
        return mBinding.tvCartNum
    }

    fun getTabLayout(): TabLayout {
        return mBinding.tabLayout
    }

    fun getViewPager2(): ViewPager2 {
        return mBinding.viewPager
    }

    fun getRefreshLayout(): SmartRefreshLayout{
        return mBinding.refreshLayout
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Resetting the last reported subject makes the next selection after the view returns be
        // tracked again.
        if (visibility == View.GONE){
            //改变显示/隐藏也要重新算一次
            onTabSelectedListener.lastSelectedSubjectId = null

        }

    }
    private var tabLayoutMediator: TabLayoutMediator? = null
    fun initTabLayout() {
        // The previous mediator is detached so that only the new one links tabs and pages.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            //步骤1：加载你自定义的布局
            val customView = LayoutInflater.from(context).inflate(R.layout.course_view_home_tab_item, null)
            //步骤2：初始化你自定义布局里面的控件
            val tvTabNameUnSelected = customView.findViewById<TextView>(R.id.tvTabNameUnSelected)
            val tvTabNameSelected = customView.findViewById<TextView>(R.id.tvTabNameSelected)
            // Tabs are built by position from sourceDataList, so setSourceData must run before
            // this, and the pager must already have an adapter for attach to work.
            tvTabNameUnSelected.text = sourceDataList[position].name ?: ""
            tvTabNameSelected.text = sourceDataList[position].name ?: ""
            customView?.setTag(R.id.class_item, sourceDataList[position])
            tab.customView = customView
            //步骤3：为Tab设置内容
            tab.text = sourceDataList[position].name ?: ""
        }.apply {
            attach()
        }
        // Remove-then-add keeps one selection listener across repeated calls.
        mBinding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        try {
            // First tab gets 20dp on the left, last tab 20dp on the right, all other sides 13dp;
            // with three tabs that is (20,13), (13,13), (13,20), and a single tab gets 20dp on
            // both sides.
            val size = mBinding.tabLayout.tabCount
            for (i in 0 .. size) {
                val tab = mBinding.tabLayout.getTabAt(i)
                val view = tab?.view
                view?.setPadding(
                        if (i == 0) dp20 else dp13,
                        0,
                        if (i == size - 1) dp20 else dp13,
                        0
                )
            }
        }catch (e:Exception){
        }
    }


    private val pagerScrollListener = object : ViewPager2.OnPageChangeCallback() {
        private var currentPos = 0//当前的position
        // Initialized after the init block, so this is the resolved default colour, not 0.
        private var startColor: Int = bgDefaultColor
        private var endColor: Int? = null
        private var isRight: Boolean = true
        private var scrollState: Int = ViewPager2.SCROLL_STATE_SETTLING //滚动状态

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {//拖动
                    // At the start of a drag the start colour is the current page's colour and the
                    // target is recomputed once the direction is known.
                    startColor = getColorInt(sourceDataList[currentPos].subjectColor)
                    endColor = null
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            when (scrollState) {
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // Reads as (position != currentPos) == isRight. ViewPager2 reports the left
                    // visible page, so dragging toward the next page keeps position equal to
                    // currentPos and dragging back gives currentPos - 1. With currentPos 2 and
                    // isRight true, a drag back gives position 1, the test is true, and the target
                    // colour is cleared.
                    if (position != currentPos == isRight) {
                        endColor = null
                    }
                    isRight = position == currentPos
                    if (endColor == null) {
                        // The target is the next subject's colour when moving right and the
                        // previous subject's when moving left, falling back to bgDefaultColor when
                        // missing or invalid.
                        endColor = getColorInt(if (isRight) getNextColor(currentPos) else getPreColor(currentPos))
                    }
                    if (endColor != null) changeBgColorWithPercentage(positionOffset, isRight)
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    // While settling, the colour only keeps following the offset if a target was
                    // already chosen during the drag; no new target is computed here.
                    if (position != currentPos) {
                        if (endColor != null) changeBgColorWithPercentage(positionOffset, isRight)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            MethodAgent.onViewPagerPageSelected(position)
            // currentPos is the reference onPageScrolled uses to tell drag direction, so it must
            // follow every page selection.
            currentPos = position
        }

        private fun changeBgColorWithPercentage(percentage: Float, isRight: Boolean) {
        }
    }

    fun setOnMultiPurposeListener(listener: SimpleMultiPurposeListener?){
        // Replaces any earlier listener; passing null stops forwarding of refresh events.
        this.multiPurposeListener = listener
    }

    fun setCustomerServerVisibility(show:Boolean){
        if(show){
            mBinding.tvSobot.visible()
        }else{
            mBinding.tvSobot.gone()
        }
    }

    fun hideCityIntroduceView(){
        // Only saves the flag under HideCityIntroduceKey; no view is changed here.
        PreferenceUtil.put(HideCityIntroduceKey,true)
    }

    companion object{
        private const val HideCityIntroduceKey = "hide_show_city_introduce"
    }


}
