/*
 * Shows the signed-in student's transferable classes as a list loaded page by page through
 * TransfClassViewModel. initView checks the network and the stored student_id, then requests the
 * first page. Each result arrives through the observed data in onTransfClassesResult, which fills
 * the adapter, advances mPage and sets the footer or the empty view. A scroll listener on the
 * nested scroll view asks for the next page when the bottom is reached, gated by the footer state.
 * Card, transfer and help-tip taps route to other screens, and menu item 2 opens customer service
 * with the first class id of the first page.
 */
package com.garrora.xes.business.transf.mvvm.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfClassesActivityLayoutBinding
import com.garrora.xes.business.transf.databinding.TransfHelpTipsLayoutBinding
import com.garrora.xes.business.transf.entity.TransfClassesBean
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.ext.showEmptyView
import com.garrora.xes.business.transf.mvvm.adapter.TransfClassesAdapter
import com.garrora.xes.business.transf.mvvm.viewmodel.TransfClassViewModel
import com.garrora.xes.business.transf.widget.TransfLoadMoreFootView
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter
import java.io.Serializable

class TransfClassActivity : BaseAppLayoutActivity(true), ICidTracker {
    /**
     * Page number of the next request. It starts at 1 and only grows when a page comes back with
     * at least 10 items, so a retry after a failed load asks for the same page again.
     */
    var mPage = 1
    /**
     * Set only from the first successful page's data and null until then; it is passed unchanged
     * to the help tips route.
     */
    var promptUrl: String? = null
    var url: String? = null
    lateinit var mViewModel: TransfClassViewModel
    lateinit var mAdapter: TransfClassesAdapter
    /**
     * Read by the menu's customer service action.
     */
    var firstTransfListId: String? = null
    lateinit var mFootView: TransfLoadMoreFootView
    /**
     * Shared by every empty view shown on this screen, so a tap on any of them goes through the
     * same retry logic.
     */
    var mErrorListener: EmptyView.ErrorClickListener? = null
    private lateinit var helpLayoutBinding: TransfHelpTipsLayoutBinding
    private lateinit var mBinding: TransfClassesActivityLayoutBinding

    // test环境
    var H5_TEST_HOST = "https://united-test.example/"
    // 生产环境
    var H5_RELEASE_HOST = "https://united.example/"

    override fun getExpendLayout(): View? {
        return null
    }

    override fun getToolbarLayout(): View? {
        return null
    }

    override fun isShowMenu(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()

        mMenuTitleView?.text = resources.getString(R.string.transf_mine_classes_title)

        /**
         * 设置 ViewModel
         */
        mViewModel = ViewModelProviders.of(this).get(TransfClassViewModel::class.java)
        /**
         * 在UI页面绑定自己对感兴趣的数据
         */
        observe(this, mViewModel.transfClassesData) {
            onTransfClassesResult(it)
        }
        mNewToolbar?.setNavigationIcon(null)
        mMenuFirstIv?.visibleOrGone(false)
        mAdapter = TransfClassesAdapter()
        mBinding.transfClassesRecyclerView.adapter = mAdapter
        mBinding.transfClassesRecyclerView.layoutManager = LinearLayoutManager(this)
        // The empty view gets no top margin and ScrollingViewBehavior so the coordinator lays it
        // out under the app bar like the list; the cast requires its layout params to be
        // CoordinatorLayout ones.
        val layoutParam = mEmptyView?.layoutParams as CoordinatorLayout.LayoutParams
        layoutParam.topMargin = 0
        layoutParam.behavior = AppBarLayout.ScrollingViewBehavior()
        with(mBinding.transfClassesRecyclerView) {
            isNestedScrollingEnabled = true
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(true)
            // The footer starts hidden and is only shown by onTransfClassesResult once a page has
            // arrived, so a loading or empty screen shows no load-more row.
            mFootView = TransfLoadMoreFootView(this@TransfClassActivity)
            footView = mFootView
            footView.visibility = View.GONE
        }
        setToolbarLineVisibly(View.GONE)
        mErrorListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                // The empty view is hidden first; with no network it is shown again with the net
                // error type 1 and this same listener, so the user can keep retrying.
                mEmptyView?.visibility = View.GONE
                if (!NetworkUtil.isNetAvailable(this@TransfClassActivity)) {
                    mEmptyView?.showEmptyView(
                        this@TransfClassActivity.getString(
                            R.string.common_ktx_net_error
                        ), 1, this
                    )
                } else {
                    // Without a stored student_id there is nothing to load, and the empty view
                    // simply stays hidden.
                    if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                        return
                    }
                    showLoading()
                    // Requests mPage, not page 1, so after a failed first load it retries page 1,
                    // and nothing already in the adapter is cleared.
                    mViewModel.getTransfClassesData(mPage)
                }
            }
        }
        // Checks run in order, network first and then student_id; either one shows an empty view
        // and skips the request, leaving mPage at 1.
        if (!NetworkUtil.isNetAvailable(this)) {
            mEmptyView?.showEmptyView(
                getString(R.string.common_ktx_net_error),
                1,
                this.mErrorListener
            )
            return
        }
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mFootView.visibility = View.GONE
            mEmptyView?.showEmptyView(
                resources.getString(R.string.transf_no_transclass),
                0,
                this.mErrorListener
            )
            return
        }
        showLoading(null, true)
        mViewModel.getTransfClassesData(mPage)
    }

    override fun setListener() {
        super.setListener()
        /**
         * 获取当前的NestedScrollView
         */
        val nestScrollView = mNestScrollView
        /**
         * 设置Y轴改变监听
         */
        nestScrollView?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, y: Int, _: Int, _: Int ->
            val currentScrollView = mNestScrollView
            // State 1 is set only after a full page, so only then does reaching the bottom start a
            // request. This keeps one request at a time and stops after the last page. Example: a
            // first page of 10 items sets state 1, and the bottom then sets state 0 and requests
            // page 2. The footer is cast without a safe cast, so it must be a
            // LoadMoreClickToAddMoreFooter.
            if (currentScrollView != null) {
                /**
                 * 无法继续向下滑动时
                 */
                if (!currentScrollView.canScrollVertically(1)) {
                    /**
                     * 当前的状态是加载状态或当前的状态是无更多数据状态就直接return
                     */
                    if (2 != (mBinding.transfClassesRecyclerView.footView as LoadMoreClickToAddMoreFooter).curState && 0 != (mBinding.transfClassesRecyclerView.footView as LoadMoreClickToAddMoreFooter).curState) {
                        /**
                         * 设置为正在加载更多
                         */
                        (mBinding.transfClassesRecyclerView.footView as? LoadingMoreFooter)?.setState(0)
                        /**
                         * 去加载更多数据
                         */
                        if (!TextUtils.isEmpty(
                                PreferenceUtil.getStr(
                                    "student_id"
                                )
                            )
                        ) {
                            // Loads mPage, which onTransfClassesResult already advanced after the
                            // previous full page.
                            mViewModel.getTransfClassesData(mPage)
                        }
                    }
                }
            }
        }

        mAdapter.itemClickListener = (object : TransfClassesAdapter.TransfClassesCardClickListener {
            override fun onCardClick(bale: TransfCourseBale) {
                // Opens the class learning detail for the tapped class, passing its registerId
                // under the key registId.
                ARouter.getInstance().build("/ClassLearn/ClassLearnDetail")
                    .withString("classId", bale.classId).withString("registId", bale.registerId)
                    .navigation()
            }

            override fun onTransferBtnClick(bale: TransfCourseBale) {
                CommonTrackUtil.track("129-4057")
                // A null educationHall counts like any value other than 1, and the student goes to
                // ChooseNewClassActivity with the class tabs, class id, category as
                // originClassState and register id. Only educationHall equal to 1 blocks the
                // transfer and shows the class's errorTips instead.
                if (bale.educationHall == null || bale.educationHall != 1) {
                    val intent = Intent(
                        this@TransfClassActivity,
                        ChooseNewClassActivity::class.java
                    )
                    intent.putParcelableArrayListExtra(
                        "choose_class_tab",
                        bale.classStateItems
                    )
                    intent.putExtra("classId", bale.classId)
                    intent.putExtra("originClassState", bale.categoryType as Serializable?)
                    intent.putExtra("registerId", bale.registerId)
                    startActivity(intent)
                } else {
                    ToastUtil.show(this@TransfClassActivity, bale.errorTips)
                }
            }

            override fun onTransferDetailClick(registerID: String?) {
                ARouter.getInstance().build("/transf/TransfClassDetailActivity")
                    .withString("registerID", registerID)
                    .navigation(this@TransfClassActivity)
            }
        })

        helpLayoutBinding.cslHelpTips.setOnClickListener {
            CommonTrackUtil.track("129-4056")
            // Passes whatever promptUrl holds, which is null until the first page has loaded
            // successfully.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", promptUrl)
                .navigation(this)
        }

        // Menu id 0 closes the screen and id 2 opens customer service on the change-class channel;
        // any other id does nothing.
        setMenuTitleListener { id ->
            when (id) {
                0 -> {
                    finish()
                }
                2 -> {
                    CommonTrackUtil.track("129-4055")
                    CustomerServiceManager.getCustomerUrl(
                        this@TransfClassActivity,
                        CustomerServiceManager.CustomerChannel.CHANGE_CLASS, firstTransfListId ?: "", "5")
                }
                else -> {}
            }
        }
    }

    private fun onTransfClassesResult(state: BaseMvvmUiState<TransfClassesBean>) {
        // Loading is dismissed and the APM timing recorded before branching, so success and
        // failure both end the spinner.
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, state.isSuccess)

        if (state.isSuccess) {
            // Prompt URL and tip text come only from the first page; a null promptText leaves the
            // tips view as the layout or an earlier call left it.
            if (mPage == 1) {
                promptUrl = state.data?.promptUrl
                state.data?.promptText?.let {
                    helpLayoutBinding.cslHelpTips.visibleOrGone(true)
                    helpLayoutBinding.tvHelpTips.text = it
                }
            }
            // Items are appended before the size check, so every page, short or full, lands in the
            // adapter.
            mAdapter.addList(state.data?.classList)
            state.data?.classList?.let {
                // Ten items is the full-page mark: a page of 10 or more means more may follow, so
                // mPage is advanced and the footer goes to state 1 for the scroll listener.
                // Example: pages of 10, 10 and then 3 items move mPage from 1 to 2 to 3, and the
                // 3-item page sets state 2 with mPage left at 3.
                if (it.size >= 10) {
                    if (mPage == 1) firstTransfListId = it[0].classId
                    mPage++
                    mEmptyView?.visibility = View.GONE
                    mFootView.visibility = View.VISIBLE
                    (mBinding.transfClassesRecyclerView.footView as? LoadingMoreFooter)?.setState(1)
                    return
                } else {
                    when {
                        // An empty page shows the no-class view only when nothing was loaded
                        // before; otherwise it just marks the end of the list.
                        it.isEmpty() -> {
                            if (mAdapter.sourceData.isEmpty()) {
                                mFootView.visibility = View.GONE
                                mEmptyView?.showEmptyView(
                                    resources.getString(R.string.transf_no_transclass),
                                    0,
                                    this.mErrorListener
                                )
                            } else {
                                mFootView.visibility = View.VISIBLE
                                mFootView.setState(2)
                            }
                        }
                        else -> {
                            mFootView.visibility = View.VISIBLE
                            mFootView.setState(2)
                            // firstTransfListId is set only from a non-empty first page. In every
                            // other case it stays null, and the customer service call sends an
                            // empty string instead.
                            if (mPage == 1) firstTransfListId = it[0].classId
                        }
                    }
                    return
                }
            }
            // Reached only when classList is null, which is handled like an empty page.
            if (mAdapter.sourceData.isEmpty()) {
                mFootView.visibility = View.GONE
                mEmptyView?.showEmptyView(
                    resources.getString(R.string.transf_no_transclass),
                    0,
                    this.mErrorListener
                )
            } else {
                mFootView.visibility = View.VISIBLE
                mFootView.setState(2)
            }
        } else {
            // On failure the tips are hidden, the list is marked as having no more data and the
            // footer is hidden, while mPage stays unchanged. With nothing loaded yet, the error
            // view type 2 offers a retry through mErrorListener; with items already shown, only a
            // toast appears.
            helpLayoutBinding.cslHelpTips.visibleOrGone(false)
            mBinding.transfClassesRecyclerView.setNoMore(true)
            mFootView.visibility = View.GONE
            if (mAdapter.sourceData.isEmpty()) {
                mEmptyView?.showEmptyView(
                    state.errorMsg, 2, this.mErrorListener
                )
            } else {
                ToastUtil.show(this, state.errorMsg)
            }
        }

    }

    override fun getFlowUIView(): View {
        // helpLayoutBinding and mBinding are lateinit, so these inflations must run before
        // initView and setListener use them.
        helpLayoutBinding = TransfHelpTipsLayoutBinding.inflate(layoutInflater)
        return helpLayoutBinding.root
    }

    override fun getUIView(parentView: ViewGroup?): View {
        mBinding = TransfClassesActivityLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The !! makes onResume throw if no IAPPEvaluationGuidanceManager implementation is found,
        // and the guidance attempt runs on every resume, not only the first.
        val implementation =
            getImplementation<IAPPEvaluationGuidanceManager>(IAPPEvaluationGuidanceManager::class.java)
        // 在需要调用应用评价引导的地方接入：
        implementation!!.tryShowAPPEvaluationGuidance(this)
    }

    override fun getCid(): String {
        // Fixed page id returned for ICidTracker tracking.
        return "61_056"
    }
}
