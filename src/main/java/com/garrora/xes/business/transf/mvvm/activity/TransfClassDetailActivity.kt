/*
 * Shows the class-transfer detail records for a registration ID passed in the intent. initView
 * reads the ID and closes the screen if it is missing. It then wires the adapter and view model
 * and observes transfDetailData. Finally it shows either a network-error empty view or a loading
 * dialog while the request runs. Each result reaches onTransfClassesDetailResult, which hides
 * loading and fills the list or shows the empty view in no-data or error mode. The empty view's
 * retry listener repeats the same network check.
 */
package com.garrora.xes.business.transf.mvvm.activity

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.ToolbarTextView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfClassesActivityLayoutBinding
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.ext.showEmptyView
import com.garrora.xes.business.transf.mvvm.adapter.TransfClassDetailAdapter
import com.garrora.xes.business.transf.mvvm.viewmodel.TransfClassViewModel

class TransfClassDetailActivity : BaseAppLayoutActivity(true), ICidTracker {
    private var mTitle = ""
    private var registerID: String? = null
    private var mAdapter: TransfClassDetailAdapter? = null
    var mErrorListener: EmptyView.ErrorClickListener? = null
    lateinit var viewModel: TransfClassViewModel
    private lateinit var mBinding: TransfClassesActivityLayoutBinding

    override fun initView() {
        super.initView()

        registerID = intent.getStringExtra("registerID")

        // The early return skips the rest of setup, so mAdapter stays null and viewModel is never
        // initialized.
        if (registerID.isNullOrEmpty()){
            finish()
            return
        }
        mAdapter = TransfClassDetailAdapter()
        viewModel = ViewModelProviders.of(this).get(TransfClassViewModel::class.java)

        // The cast requires the empty view's parent to be a CoordinatorLayout.
        // ScrollingViewBehavior places the view below the AppBarLayout, so the fixed top margin is
        // cleared.
        val layoutParams = mEmptyView?.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = 0
        layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()

        mBinding.transfClassesRecyclerView.run {

            setPullRefreshEnabled(false)
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@TransfClassDetailActivity)
        }

        // The observer is registered before any request is sent, so the first result is delivered
        // to onTransfClassesDetailResult.
        observe(this, viewModel.transfDetailData) {
            onTransfClassesDetailResult(it)
        }

        // Every empty state uses this listener. Without network, it passes itself back in, so the
        // next click retries again.
        mErrorListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                mEmptyView?.visibility = View.GONE
                if (!NetworkUtil.isNetAvailable(this@TransfClassDetailActivity)) {
                    mEmptyView?.showEmptyView(
                        getString(R.string.common_ktx_net_error),
                        1,
                        this
                    )
                } else {

                    showLoading()

                    // registerID is non-null here because initView returned earlier for a null or
                    // empty ID.
                    viewModel.getTransfDetailData(registerID!!)
                }
            }
        }

        if (!NetworkUtil.isNetAvailable(this)) {
            mEmptyView?.showEmptyView(
                getString(R.string.common_ktx_net_error),
                1,
                mErrorListener
            )
        } else {

            // Only the first load allows the loading dialog to be dismissed by touching outside
            // it.
            showLoading(cancelOnTouchOutside = true)

            viewModel.getTransfDetailData(registerID!!)
        }
    }

    private fun onTransfClassesDetailResult(state: BaseMvvmUiState<List<TransfCourseBale>>) {
        dismissLoading()
        // Loading ends here for both success and failure, so the time is recorded and the APM
        // tracker is reported before the branch.
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(ApmViewCountUtils.PageType.ACTIVITY, true)
        if (state.isSuccess) {
            // A successful result whose list is null or empty shows the no-data view (state 0)
            // with the no-records text.
            if (state.data.isNullOrEmpty()) {
                mEmptyView?.showEmptyView(
                    resources.getString(R.string.transf_no_class_change_record),
                    0, mErrorListener
                )
            } else {
                mEmptyView?.visibility = View.GONE
                mAdapter?.addList(state.data)
            }
        } else {
            // A failure shows the error message from the state in the system-error view (state 2).
            mEmptyView?.showEmptyView(state.errorMsg, 2, mErrorListener)
        }
    }

    override fun setListener() {
        super.setListener()
        // Opens the pay history screen by route, passing registerID under the key "registryIds".
        mAdapter?.onPayHistory = {
            ARouter.getInstance()
                .build("/xes/app/PayHistoryActivity")
                .withString("registryIds", registerID)
                .navigation(this)
        }

        // When the adapter reports its callback, the loading dialog is dismissed again; calling it
        // when nothing is loading just repeats the dismissal.
        mAdapter?.onDrawComListener = {
            dismissLoading()
        }
    }


    override fun getExpendLayout(): View {
        val textView = TextView(this)
        // mTitle is set only here. getToolbarLayout reads it, so the toolbar text is empty if the
        // toolbar is built before this method runs.
        mTitle = textView.resources.getString(R.string.transf_transfer_class_detail)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are given in dp and converted to pixels for the current screen.
        layoutParams.marginStart = ScreenUtil.dip2px(this, 20f)
        layoutParams.topMargin = ScreenUtil.dip2px(this, 54f)
        layoutParams.bottomMargin = ScreenUtil.dip2px(this, 10f)
        textView.layoutParams = layoutParams
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.textSize = 24f
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.COLOR_0F1114
            )
        )
        textView.text = mTitle
        return textView
    }

    override fun getToolbarLayout(): View {
        return ToolbarTextView(this).apply {
            text = mTitle
        }
    }

    override fun getUIView(parentView: ViewGroup?): View? {
        mBinding = TransfClassesActivityLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {

    }

    /**
     * A fixed page id that ICidTracker reports for this screen.
     */
    override fun getCid(): String {
        return "61_058"
    }

    /**
     * No flow view is supplied for this screen.
     */
    override fun getFlowUIView(): View? {
        return null
    }
}
