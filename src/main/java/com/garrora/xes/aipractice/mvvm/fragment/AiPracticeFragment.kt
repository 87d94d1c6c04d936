/*
 * Hosts a tab that lists practice modules and opens a module's URL through a router when its item
 * is tapped. Menu data and permission-switch results come from the view model through two LiveData
 * streams observed in initView, and EventBus events and retry taps trigger a fresh request. A tap
 * runs a chain of gates; if the module needs a permission switch, the navigation is stored in
 * checkPermissionFunction until the switch result arrives. An open switch runs the stored
 * navigation, and a closed one shows a tips dialog instead.
 */
package com.garrora.xes.aipractice.mvvm.fragment

import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.eventbus.changeaccount.EventChangeAccountSuccess
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoSuccess
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess
import com.garrora.saas.corebusiness.utils.AppStoreAuditHelper
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.saas.corebusiness.utils.CheckUserCompleteInfoUtils
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.bean.PermissionSwitchBean
import com.garrora.xes.aipractice.databinding.AiPracticeFragmentAiPracticeBinding
import com.garrora.xes.aipractice.mvvm.adapter.AiPracticeAdapter
import com.garrora.xes.aipractice.mvvm.viewmodel.AiPracticeViewModel
import com.garrora.xes.app.common.ktx.base.BaseMvvmFragment
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.message.utils.TrackUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.resource.utils.ClickUtils
import com.elbevio.basedatasupport.asm.MethodAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AiPracticeFragment : BaseMvvmFragment<AiPracticeFragmentAiPracticeBinding, AiPracticeViewModel>() {


    private lateinit var mAdapter: AiPracticeAdapter

    private var commonDialog: CommonDialog? = null

    /**
     * Navigation waiting on a permission-switch query. onRequestPermissionResult runs it and sets
     * it back to null, so each stored action runs at most once.
     */
    private var checkPermissionFunction: (() -> Unit)? = null

    /**
     * Registering with EventBus here pairs with unregistering in onDestroyView. The adapter and
     * observers must exist before request(), whose results arrive through the observed LiveData.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        mAdapter = AiPracticeAdapter(requireContext()) {
            handleItemClick(it)
        }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mBinding.recyclerview.context)
        mBinding.recyclerview.adapter = mAdapter

        mViewModel.aiPracticeMenuLiveData.observe(this, this::onRequestPracticeMenuDataResult)
        mViewModel.permissionListLiveData.observe(this, this::onRequestPermissionResult)
        request()

        mBinding.emptyView.setClickStyleLightRed()

        if (!mViewModel.isNetAvailable()){
            mBinding.emptyView.noNetView
        }
    }

    /**
     * The router call and tracking run only if every gate in checkPermission passes, either at
     * once or later when the switch result arrives.
     */
    private fun handleItemClick(bean: AiPracticeBean.SubGroupDTO.SubModuleDTO) {
        checkPermission(bean) {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", bean.url)
                .navigation()
            mViewModel.tracker(bean)
        }
    }

    /**
     * Gates run in a fixed order: network, click throttle, profile completion, login, then the
     * permission switch. Each gate that fails returns early, so later gates are never reached.
     */
    private fun checkPermission(
        bean: AiPracticeBean.SubGroupDTO.SubModuleDTO,
        function: () -> Unit
    ) {
        if (!mViewModel.isNetAvailable()) {
            // With no network, only switch-gated items show a toast. All other items are ignored
            // silently.
            if (bean.checkSwitch == "1")
                CenterToastUtil.showFail(activity, "网络异常，请检查网络稍后再试")
            return
        }
        //屏蔽多次点击
        if (!ClickUtils.isFastClick()) {
            return
        }
        //是否需要完善信息
        if (bean.isNeedCompleteInfo) {
            // A true result ends the click here.
            if (CheckUserCompleteInfoUtils.checkAndNavigateToSelectCityAndGrade(bean.sourcecode)) {
                return
            }
        }

        //校验登录
        if (!CheckLoginUtils.checkAndNavigateToLogin(
                "",
                bean.sourcecode
            )
        ) {
            return
        }

        //校验权限开关
        checkPermissionFunction = function
        // Example: an item with checkSwitch "1" queries its one switchId, and the action waits in
        // checkPermissionFunction. Any other value runs the action at once and clears the field.
        if (bean.checkSwitch == "1") {
            val switchIdList = ArrayList<String>().apply {
                add(bean.switchId)
            }
            mViewModel.queryUserConfigByUidAndType(switchIdList)
            // Saved so showTipsDialog can show this item's text if the switch turns out to be
            // closed.
            mViewModel.powerText = bean.powerText
        } else {
            function()
            checkPermissionFunction = null
        }
    }

    override fun setListener() {
        // Retry refetches only when the network is available. Otherwise it shows the no-network
        // state and a toast.
        mBinding.emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                if (mViewModel.isNetAvailable())
                    request()
                else {
                    mBinding.emptyView.noNetView
                    CenterToastUtil.showFail(requireContext(), "无网络")
                }
            }
        })
        mBinding.btnRefresh.setOnClickListener { request() }
    }

    /**
     * Results that are not from the cache are passed to cacheData. A successful non-empty list
     * hides the empty view and fills the adapter. An empty list shows the no-network view when it
     * came from the cache and the no-data view otherwise. A failure shows the error message, or an
     * empty string when it has none.
     */
    private fun onRequestPracticeMenuDataResult(uiState: BaseMvvmUiState<List<AiPracticeBean>>) {
        if (!uiState.isNetCache) {
            mViewModel.cacheData()
        }
        if (uiState.isSuccess) {
            if (uiState.data != null && uiState.data?.isNotEmpty() == true) {
                mBinding.emptyView.gone()
                mAdapter.setData(uiState.data!!)
            } else {
                if (uiState.isNetCache) {
                    mBinding.emptyView.noNetView
                } else {
                    mBinding.emptyView.noDataView
                }
            }
        } else {
            mBinding.emptyView.noNetView
            mBinding.emptyView.setNetUnAvailableView(if (TextUtils.isEmpty(uiState.errorMsg)) "" else uiState.errorMsg!!)
        }
    }

    /**
     * Only the first entry decides. Status "1" opens the dialog. Any other status, or an empty
     * list (firstOrNull gives null), runs the pending action. A null list or a failed request
     * shows a toast and leaves the pending action in place.
     */
    private fun onRequestPermissionResult(uiState: BaseMvvmUiState<List<PermissionSwitchBean>>) {
        val permissionList = uiState.data
        if (uiState.isSuccess) {
            permissionList?.apply {
                if (this.firstOrNull()?.status == "1") {
                    this@AiPracticeFragment.showTipsDialog()
                } else {
                    checkPermissionFunction?.invoke()
                    checkPermissionFunction = null
                }
            } ?: run {
                CenterToastUtil.showFail(activity, "网络异常，请检查网络稍后再试")
            }
        } else {
            CenterToastUtil.showFail(activity, "网络异常，请检查网络稍后再试")
        }
    }

    /**
     * One dialog instance is created lazily and reconfigured on every call, so later calls reuse
     * it.
     */
    private fun showTipsDialog() {
        if (commonDialog == null)
            commonDialog = CommonDialog(context)
        commonDialog?.setPositiveButton("我知道了") {
            commonDialog?.dismiss()
        }
        commonDialog?.setTitle("权限设置")
        commonDialog?.setTitleTextSize(16f)
        commonDialog?.setContent(mViewModel.powerText ?: "")
        commonDialog?.setMessageTextGravity(Gravity.CENTER)
        commonDialog?.show()
    }


    /**
     * Login, account change, profile completion and city or grade changes each refetch the menu.
     * The three methods that share one name are told apart by their event parameter type.
     */
    @Subscribe
    fun onEventLoginSuccess(eventLoginSuccess: EventLoginSuccess) {
        request()
        LogUtil.d("[AITab]", "登录成功，刷新接口")
    }

    @Subscribe
    fun onEventLoginSuccess(eventChangeAccountSuccess: EventChangeAccountSuccess) {
        request()
        LogUtil.d("[AITab]", "切换学员成功，刷新接口")
    }


    @Subscribe
    fun onEventLoginSuccess(eventCompileInfoSuccess: EventCompileInfoSuccess) {
        request()
        LogUtil.d("[AITab]", "完善信息成功，刷新接口")
    }

    @Subscribe
    fun onEventHomeCityGradeChange(eventHomeCityGradeChange: EventHomeCityGradeChange) {
        request()
        LogUtil.d("[AITab]", "首页切换城市年级，刷新接口")
    }

    /**
     * In audit mode, data loads through a call tied to this fragment's lifecycleScope. Otherwise
     * the regular menu request runs.
     */
    fun request() {
        if (AppStoreAuditHelper.isAudit()) {
            mViewModel.loadAppStoreAuditData(lifecycleScope)
        } else {
            mViewModel.getAiPracticeMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        TrackUtil.track("view", "view_lianxitab", null)
        MethodAgent.onFragmentResume(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reruns onResume, so the tab-view event is tracked on show as well
        // as on resume.
        if (!hidden) {
            onResume()
        }
        MethodAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        MethodAgent.onFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        MethodAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

}
