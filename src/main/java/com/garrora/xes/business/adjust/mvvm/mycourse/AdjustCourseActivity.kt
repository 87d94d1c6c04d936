/*
 * Shows a paged list of courses that can be adjusted, requested through AdjustCourseViewModel and
 * drawn by AdjustCourseAdapter. onCreate subscribes onMyCourseData to myCourseLiveData and then
 * asks for the first page, and scrolling to the list's end asks for the next one. The pageInfo
 * field is the paging state shared by both paths: a fresh load resets it, and only a full page
 * advances it. onMyCourseData reads pageInfo.isFirstPage to choose between replacing and
 * appending, and between showing the empty view and only releasing the footer. The first page's
 * prompt url and text are kept here for the help-tips click and also passed to the adapter.
 */
package com.garrora.xes.business.adjust.mvvm.mycourse

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.PageInfo
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.LatLngEncryptUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.base.AdjustCourseBaseActivity
import com.garrora.xes.business.adjust.databinding.AjcourseMyCourseActivityLayoutBinding
import com.garrora.xes.business.adjust.entity.MyCourseList
import com.garrora.xes.business.adjust.entity.MyCourseListReq
import com.garrora.xes.business.adjust.ext.showEmptyView
import com.garrora.xes.business.adjust.mvvm.AdjustCourseViewModel
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.business.spi.getImplementation

class AdjustCourseActivity : AdjustCourseBaseActivity<AjcourseMyCourseActivityLayoutBinding, AdjustCourseViewModel>(),
  ICidTracker {
  /**
   * createBodyAndReq sends its page and pageSize, and onMyCourseData checks isFirstPage and calls
   * nextPage on it. It is reset only when a request is not a load-more.
   */
  private val pageInfo = PageInfo()
  private lateinit var adjustCourseAdapter: AdjustCourseAdapter
  /**
   * Stays null until a successful first page sets it. The help-tips click handler reads it at
   * click time.
   */
  var promptUrl: String? = null
  var promptText: String? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onCreate", true)
    super.onCreate(savedInstanceState)
    // The observer is registered before the first request is sent, so every list response of this
    // screen goes through onMyCourseData.
    observe(mViewModel.myCourseLiveData, ::onMyCourseData)
    // The first load is not a load-more, so it shows the loading view, passes the loading-track
    // flag and resets paging.
    createBodyAndReq(false, true)
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onCreate", false)
  }

  override fun initView() {
    setToolbarLineVisibly(View.GONE)
    setTitle(getString(R.string.ajcourse_my_course))
    initCourseListView()
  }

  override fun setListener() {
    // A click opens the scheme route with whatever promptUrl the latest first page stored, then
    // sends a tracking event carrying stuId.
    mBinding.llHelpTips.findViewById<LinearLayout>(R.id.cslHelpTips).setOnClickListener {
      ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", promptUrl)
        .navigation(this@AdjustCourseActivity)
      TrackAgent.getInstance().track("129-3973", mapOf("stu_id" to stuId))
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.ajcourse_menu_help, menu)
    if (menu != null) {
      // The customer item is visible only when SymbolUtils.showSobotButton() is true. The null
      // check guards the nullable menu parameter.
      menu.findItem(R.id.menu_customer).isVisible = SymbolUtils.showSobotButton()
    }
    return super.onCreateOptionsMenu(menu)
  }

  private fun initCourseListView() {
    mBinding.emptyView.setClickStyleLightRed()
    mBinding.xrvCourseList.layoutManager = LinearLayoutManager(this)
    mBinding.xrvCourseList.setLoadingMoreEnabled(true)
    // Pull-to-refresh is turned off, so onRefresh below is empty and only onLoadMore sends
    // requests.
    mBinding.xrvCourseList.setPullRefreshEnabled(false)
    adjustCourseAdapter = AdjustCourseAdapter(this)
    mBinding.xrvCourseList.adapter = adjustCourseAdapter
    mBinding.xrvCourseList.setLoadingMoreProgressStyle(22)
    mBinding.xrvCourseList.setFootViewText(
      getString(R.string.ajcourse_footer_loading),
      getString(R.string.ajcourse_data_no_more)
    )
    // The footer gets 20dp of top padding and 35dp of bottom padding, converted to pixels for this
    // screen.
    mBinding.xrvCourseList.footView.setPadding(0, ScreenUtil.dip2px(this, 20f), 0, ScreenUtil.dip2px(this, 35f))
    mBinding.xrvCourseList.setLoadingListener(object : XRecyclerView.LoadingListener {
      override fun onRefresh() {
      }

      override fun onLoadMore() {
        createBodyAndReq(true)
      }
    })
  }

  /**
   * Builds MyCourseListReq from the encrypted latitude and longitude plus the current page and
   * page size. The result arrives later through myCourseLiveData. When the network is unavailable,
   * nothing is sent; instead the error empty view appears, and its retry restarts from the first
   * page.
   */
  private fun createBodyAndReq(isLoadMore: Boolean, isNeedLoadingTrack: Boolean = false) {
    if (!NetworkUtil.isNetAvailable(this)) {
      mBinding.emptyView.showEmptyView(getString(R.string.common_ktx_net_error), 1,
        object : EmptyView.ErrorClickListener {
          override fun onErrorClick(selectType: Int) {
            createBodyAndReq(false)
          }
        })
      return
    }
    mBinding.emptyView.gone()
    // A fresh load puts pageInfo back on the first page, so the response that follows takes the
    // first-page branches in onMyCourseData.
    if (!isLoadMore) {
      showLoading(isNeedLoadingTrack = isNeedLoadingTrack)
      pageInfo.reset()
      mBinding.xrvCourseList.reset()
    }
    mViewModel.requestCourseListData(
      MyCourseListReq(
        LatLngEncryptUtil.getLat(mContext),
        LatLngEncryptUtil.getLng(mContext),
        pageInfo.page,
        pageInfo.pageSize
      )
    )
  }

  fun onMyCourseData(response: BaseMvvmUiState<MyCourseList>) {
    // APM timing, dismissing the loading view and hideTime run for every response, whether it
    // succeeded or failed, before any branching.
    apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
    dismissLoading()
    hideTime = System.currentTimeMillis()
    apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
    if (!response.isSuccess) {
      // When the first page fails, the content is replaced by an error view whose retry reloads
      // from scratch. When a later page fails, only the footer is released, so scrolling can try
      // again.
      if (pageInfo.isFirstPage) {
        mBinding.emptyView.showEmptyView(response.errorMsg, 2,
          object : EmptyView.ErrorClickListener {
            override fun onErrorClick(selectType: Int) {
              createBodyAndReq(false)
            }
          })
      } else {
        mBinding.xrvCourseList.loadMoreComplete()
      }
      return
    }
    val data = response.data
    // Null data on the first page is shown as having no adjustable classes. On later pages, null
    // data continues below and is treated as an empty list.
    if (data == null && pageInfo.isFirstPage) {
      mBinding.emptyView.showEmptyView(getString(R.string.ajcourse_not_adjust_class), 0)
      return
    }
    //使用最新的
    val isFirstPage = pageInfo.isFirstPage
    if (isFirstPage) {
      promptUrl = data?.promptUrl
      promptText = data?.promptText
      // The help-tips views are only made visible here, when promptText is non-null.
      if (data?.promptText != null) {
        mBinding.llHelpTips.findViewById<LinearLayout>(R.id.cslHelpTips).visibleOrGone(true)
        mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity).visibleOrGone(true)
        mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity).text = data.promptText
      }
      adjustCourseAdapter.setPromptContent(promptUrl, promptText)
    }
    val classList = data?.classList ?: arrayListOf()
    if (classList.isEmpty() && pageInfo.isFirstPage) {
      mBinding.emptyView.showEmptyView(getString(R.string.ajcourse_not_adjust_class), 0)
      return
    }
    if (pageInfo.isFirstPage) {
      adjustCourseAdapter.setData(classList)
    } else {
      adjustCourseAdapter.addData(classList)
    }
    // A short page ends paging. For example, with pageSize 20, a page of 12 items calls setNoMore,
    // while a page of 20 advances the page and keeps load-more open. A final page of exactly 20
    // therefore leads to one more request.
    if (classList.size < pageInfo.pageSize) {
      mBinding.xrvCourseList.setNoMore(true)
    } else {
      pageInfo.nextPage()
      mBinding.xrvCourseList.loadMoreComplete()
    }
    // classList holds only this response's page, so after a load-more this is the first class of
    // the new page, not of the whole list.
    if (classList.isNotEmpty()) {
      setAdjustCourseId(classList[0].classId)
    }
  }

  override fun getCid(): String {
    return "61_053"
  }

  override fun onResume() {
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onResume", true)
    super.onResume()
    (getImplementation(IAPPEvaluationGuidanceManager::class.java)!! as IAPPEvaluationGuidanceManager)
      .tryShowAPPEvaluationGuidance(this)
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onResume", false)
  }

  override fun onRestart() {
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onRestart", true)
    super.onRestart()
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onRestart", false)
  }

  override fun onStart() {
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onStart", true)
    super.onStart()
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onStart", false)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace("com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity", "onWindowFocusChanged", true)
    super.onWindowFocusChanged(hasFocus)
  }
}
