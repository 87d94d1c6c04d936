/*
 * Shows a bottom sheet where the user checks and confirms moving a registration from one class to
 * another. showDialog packs the three ids and payStatus into the arguments, initData reads them
 * back, and initView starts the course-diff query. onClassInfoCallback then draws the source and
 * target classes and chains a time-conflict query. onClassConflict fills the numbered text of a
 * reusable CommonDialog, whose positive button submits addChangeClass. The submit result either
 * polls through queryChangeClassResult or navigates to the pay, order-confirm, success or cart
 * screen. All these steps share the id fields, targetClassBale, the tip lists and commonDialog.
 */
package com.garrora.xes.business.transf.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfClassDialogBinding
import com.garrora.xes.business.transf.entity.CourseBale
import com.garrora.xes.business.transf.entity.FutureClassInfo
import com.garrora.xes.business.transf.entity.OperaBean
import com.garrora.xes.business.transf.entity.SelectedClassBean
import com.garrora.xes.business.transf.entity.TransfClassTimeConflict
import com.garrora.xes.business.transf.entity.TransferClassDialogRespBean
import com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity
import com.garrora.xes.business.transf.mvvm.viewmodel.TransferClassDialogViewModule

/**
 * getLayoutHeight returns dialogHeight; showDialog sets it after building the dialog with the
 * no-arg constructor, so the 0.88 default applies only when the caller passes none.
 */
class TransferClassDialog(var dialogHeight: Float = 0.88F) :
    MVVMBottomAnimDialog<TransferClassDialogViewModule>() {
    private lateinit var mBinding: TransfClassDialogBinding
    /**
     * Built lazily by initDialog and reused by later calls; onDestroy dismisses it and clears it.
     */
    private var commonDialog: CommonDialog? = null
    private var targetClassId: String = ""
    private var originalClassId: String = ""
    private var registerId: String = ""
    private var payStatus: String = ""
    /**
     * Second entry of the diff list; its studyRoomInfo.bindingClassId feeds the conflict query,
     * the conflict schedule screen and addChangeClass, and becomes "" when absent.
     */
    private var targetClassBale: CourseBale? = null
    /**
     * operationType and beginNum are not reassigned in this class, so addChangeClass always
     * receives these initial values.
     */
    private var operationType: String = "0"
    private var beginNum: String = ""
    /**
     * Replaced by the server text only when conflictFlag is 1; updateSecondaryConfirmTipsContent
     * puts it at the head of the confirmation tips.
     */
    private var conflictTips: String? = ""
    /**
     * Null until a successful diff copies adjustTipArrays into it; it stays mutable so the
     * conflict tip can be inserted at index 0.
     */
    private var secondaryConfirmTips: MutableList<String>? = null

    companion object {
        /**
         * These codes are compared as strings against OperaBean.operateStatus in both result
         * handlers.
         */
        private const val FLAG_LOOP = "5001"  //轮询
        private const val FLAG_SUCCEED = "0" //成功
        private const val FLAG_CREAT_ORIDER = "6001" //生成调班订单
        private const val FLAG_WAIT_PAY = "6003"   //待支付

        /**
         * Returns the shown instance; values travel through the arguments Bundle, where initData
         * reads them back under the same keys.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            originalClassId: String,
            targetClassId: String,
            registerId: String,
            dialogHeight: Float = 0.88F,
            payStatus: String = ""
        ): TransferClassDialog {
            val bundle = Bundle()
            bundle.putString("originalClassId", originalClassId)
            bundle.putString("targetClassId", targetClassId)
            bundle.putString("registerId", registerId)
            bundle.putString("payStatus", payStatus)
            val transferClassDialog = TransferClassDialog()
            transferClassDialog.arguments = bundle
            transferClassDialog.dialogHeight = dialogHeight
            transferClassDialog.show(fragmentManager, "TeacherDetailDialog")
            return transferClassDialog
        }
    }

    override fun getLayoutHeight(): Float {
        return dialogHeight;
    }

    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the binding is kept for
        // every later view update.
        mBinding = TransfClassDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        super.initData()
        // A missing argument becomes an empty string, and that empty string is still sent to the
        // queries.
        originalClassId = arguments?.getString("originalClassId") ?: ""
        targetClassId = arguments?.getString("targetClassId") ?: ""
        registerId = arguments?.getString("registerId") ?: ""
        payStatus = arguments?.getString("payStatus") ?: ""
    }

    override fun initView() {
        super.initView()
        view?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.transf_shape_corner_16_f7f9fa)
        // Content stays hidden until a valid two-entry diff arrives; until then the empty view
        // occupies the sheet.
        mBinding.viewGroup.gone()
        mBinding.btnDialogTransferClassInfoClose.setOnClickListener { dismiss() }
        mBinding.btnConfirm.setOnClickListener {
            CommonTrackUtil.track("129-4060")
            showDialog()
        }
        // Retry from the empty view reissues the same diff query, which then flows through
        // onClassInfoCallback again.
        mBinding.emptyView.clickListener = object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                showLoading()
                mViewModel.queryCourseDiff(
                    originalClassId,
                    targetClassId,
                    registerId
                )
            }

        }
        // The viewData observer is attached before the first queryCourseDiff call.
        observe(mViewModel.viewData, ::onClassInfoCallback)
        showLoading()
        mViewModel.queryCourseDiff(originalClassId, targetClassId, registerId)
        observe(mViewModel.queryKey, ::addChangeClassResult)
        observe(mViewModel.queryResult, ::queryChangeClassResult)
        observe(mViewModel.conflictData, ::onClassConflict)
    }

    private fun onClassInfoCallback(viewData: BaseMvvmUiState<TransferClassDialogRespBean>) {
        dismissLoading()
        if (viewData.isSuccess) {
            val diffList = viewData.data?.diffList
            // Exactly two entries are required, index 0 being the source class and index 1 the
            // target; any other size leaves the empty view in place.
            if (diffList.isNullOrEmpty() || diffList.size != 2) {
                //展示空页面
                mBinding.emptyView.noDataView
            } else {
                mBinding.viewGroup.visible()
                mBinding.emptyView.gone()
                mBinding.sourceClass.setData(diffList[0])
                targetClassBale = diffList[1]
                mBinding.targetClass.setData(diffList[1])

                secondaryConfirmTips = viewData.data?.adjustTipArrays?.toMutableList()
                val bindingClassId = targetClassBale?.studyRoomInfo?.bindingClassId ?: ""
                // The conflict query runs only after a successful diff, so the confirmation text
                // is built here at the earliest.
                mViewModel.queryConflict(targetClassId, registerId, bindingClassId)
            }
        } else {
            mBinding.emptyView.systemErrorView
        }
    }

    /**
     * Both paths refresh the tips and then rebuild the dialog text, so confirmation works with or
     * without a conflict; the early return keeps the banner from being hidden again.
     */
    private fun onClassConflict(state: BaseMvvmUiState<TransfClassTimeConflict>) {
        if (state.isSuccess) {
            state.data?.takeIf { it.conflictFlag == 1 }?.run {
                this@TransferClassDialog.conflictTips = this.conflictTips
                mBinding.vTimeConflict.visible()
                mBinding.tvTipContent.text = this.conflictRemind
                mBinding.vTimeConflict.setOnClickListener {
                    // Tapping the banner sends a one-item list holding the target class and its
                    // binding id, serialized with Gson as a JSON string, to the future-schedule
                    // screen.
                    ArrayList<SelectedClassBean>().let {
                        it.add(
                            SelectedClassBean(
                                this@TransferClassDialog.targetClassId,
                                this@TransferClassDialog.targetClassBale?.studyRoomInfo?.bindingClassId
                            )
                        )
                        val bean = FutureClassInfo(
                            true,
                            2,
                            conflictDate,
                            it,
                            this@TransferClassDialog.registerId,
                            this@TransferClassDialog.originalClassId
                        )
                        ARouter.getInstance().build("/classroom/FutureClassScheduleActivity")
                            .withString("futureClassInfo", GsonUtil.gson().toJson(bean)).navigation()
                        TrackAgent.getInstance().track("129-4707")
                    }
                }
                updateSecondaryConfirmTipsContent()
                initDialog()
                return
            }
        }
        mBinding.vTimeConflict.gone()
        updateSecondaryConfirmTipsContent()
        initDialog()
    }

    /**
     * Makes sure the list exists, then inserts conflictTips at index 0 unless the list already
     * holds it, so repeated conflict results do not stack copies. Example: tips [A, B] with
     * conflict C become [C, A, B].
     */
    private fun updateSecondaryConfirmTipsContent() {
        if (secondaryConfirmTips == null) {
            secondaryConfirmTips = ArrayList<String>()
        }
        conflictTips?.let {
            if (secondaryConfirmTips?.contains(it) == false) {
                secondaryConfirmTips?.add(0,it)
            }
        }
    }

    /**
     * Creates the dialog once, but recomputes its content on every call, so the text follows the
     * latest tips.
     */
    private fun initDialog() {
        if (commonDialog == null) {
            commonDialog = CommonDialog(context)
            commonDialog?.let { dialog ->
                dialog.setTitle(getString(R.string.transf_transf_class_dialog_title))
                dialog.setNegativeButton(getString(R.string.transf_wait_me)) {
                    dialog.dismiss()
                }
                // Closes the confirmation and submits the transfer; the result arrives through the
                // queryKey observer in addChangeClassResult.
                dialog.setPositiveButton(getString(R.string.transf_confirm)) {
                    dialog.dismiss()
                    CommonTrackUtil.track("129-4061")
                    showLoading()
                    mViewModel.addChangeClass(
                        registerId, originalClassId, targetClassId, operationType, beginNum,
                        targetClassBale?.studyRoomInfo?.bindingClassId ?: ""
                    )
                }
            }
        }
        val sb = StringBuilder()
        // With more than one tip, each non-empty tip is numbered in order and separated by
        // newlines. Example: [C, "", B] gives "1.C\n2.B". A single tip is shown as-is with no
        // number.
        val count = secondaryConfirmTips?.size ?: 0
        if (count > 0) {
            if (count > 1) {
                var showCount = 0
                secondaryConfirmTips?.forEach {
                    if (it.isNotEmpty()) {
                        if (showCount >= 1) {
                            sb.append("\n")
                        }
                        showCount++
                        sb.append("${showCount}.")
                        sb.append(it)
                    }
                }
            } else {
                sb.append(secondaryConfirmTips?.get(0))
            }
        }
        commonDialog?.setContent(sb.toString())
        // Start alignment is used only for the numbered multi-tip layout.
        commonDialog?.setMessageTextGravity(if (count > 1) Gravity.START else 8)
    }

    /**
     * Handles the submit result: one status polls, three navigate away, and anything else shows
     * the server message.
     */
    private fun addChangeClassResult(data: BaseMvvmUiState<OperaBean>) {
        dismissLoading()
        if (data.isSuccess && data.data != null) {
            // Starts one status query with the returned queryKey; queryChangeClassResult has no
            // 5001 branch, so a repeated 5001 reaches its toast branch.
            if (data.data?.operateStatus == FLAG_LOOP) { //轮询
                showLoading()
                mViewModel.queryChangeClassResult(
                    registerId, data.data?.queryKey ?: ""
                )
            } else if (data.data?.operateStatus == FLAG_WAIT_PAY) { //待支付
                dismiss()
                val bundle = Bundle()
                // The pay screen receives paytype 0 and no order or class ids.
                bundle.putInt("paytype", 0) //支付方式
                ARouter.getInstance().build("/xes/app/OrderPayActivity")
                    .with(bundle)
                    .navigation(context)
            } else if (data.data?.operateStatus == FLAG_CREAT_ORIDER) { //生成调班订单
                // Without a context the sheet is neither dismissed nor navigated away from.
                context?.let {
                    dismiss()
                    TransferClassConfirmActivity.startActivity(
                        it, registerId,
                        originalClassId, targetClassId
                    )
                }
            } else if (data.data?.operateStatus == FLAG_SUCCEED) { //成功
                context?.let {
                    dismiss()
                    ARouter.getInstance()
                        .build("/transf/TransfSuccActivity")
                        .withString("originalClassId", originalClassId)
                        .withString("targetClassId", targetClassId)
                        .withString("registerID", registerId)
                        .navigation(it)
                }
            } else {
                //其他
                ToastUtil.show(context, data.data?.operateMessage)
            }
        } else {
            // Also reached when the call succeeds but data is null, so the toast shows errorMsg.
            ToastUtil.show(context, data.errorMsg)
        }
    }

    /**
     * Mirrors addChangeClassResult, but it also closes the confirmation dialog before the order
     * screen, and on success it branches on payStatus.
     */
    private fun queryChangeClassResult(data: BaseMvvmUiState<OperaBean>) {
        dismissLoading()
        if (data.isSuccess) {
            if (data.data?.operateStatus == FLAG_CREAT_ORIDER) { //生成调班订单
                commonDialog?.dismiss()
                context?.let {
                    dismiss()
                    TransferClassConfirmActivity.startActivity(
                        it, registerId,
                        originalClassId, targetClassId
                    )

                }
            } else if (data.data?.operateStatus == FLAG_WAIT_PAY) { //待支付
                dismiss()
                val bundle = Bundle()
                bundle.putInt("paytype", 0) //支付方式
                ARouter.getInstance().build("/xes/app/OrderPayActivity")
                    .with(bundle)
                    .navigation(context)
            } else if (data.data?.operateStatus == FLAG_SUCCEED) { //成功
                context?.let {
                    dismiss()
                    // payStatus "0" goes to the course cart instead of the success screen; every
                    // other value, including the default "", goes to the success screen, which
                    // also receives payStatus.
                    if ("0" == payStatus) {
                        toCourseCart();
                    } else {
                        ARouter.getInstance()
                            .build("/transf/TransfSuccActivity")
                            .withString("originalClassId", originalClassId)
                            .withString("targetClassId", targetClassId)
                            .withString("registerID", registerId).withString("payStatus", payStatus)
                            .navigation(it)
                    }
                }
            } else {
                //其他
                ToastUtil.show(context, data.data?.operateMessage)
            }
        } else {
            ToastUtil.show(context, data.errorMsg)
        }
    }

    /**
     * If the conflict result has not arrived yet, initDialog builds the dialog here from whatever
     * tips exist now.
     */
    private fun showDialog() {
        if (context == null) return
        if (commonDialog == null) {
            initDialog()
        }
        commonDialog?.show()
    }

    /**
     * Dismisses a still-showing confirmation and drops the reference before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        commonDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            commonDialog = null
        }
        super.onDestroy()
    }

    /**
     * Anchors the sheet to the bottom of the screen, matching the bottom animation style.
     */
    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Reached only from queryChangeClassResult when a successful transfer had payStatus "0".
     */
    private fun toCourseCart() {
        ARouter.getInstance().build("/course/CourseCartActivity").navigation(context)
    }


}
