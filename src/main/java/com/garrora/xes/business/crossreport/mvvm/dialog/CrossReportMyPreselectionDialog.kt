/*
 * Shows a bottom dialog listing the user's preselected classes for the class list passed in its
 * arguments, loaded through the view model. initView registers observers for the list, sort and
 * delete results, then starts the load; each request shows a loading indicator that each result
 * callback dismisses. Outside record mode, rows can be long-pressed and dragged, and a changed
 * order is sent to the server as comma-joined preIds, while a row's delete opens a confirmation
 * dialog. mData holds the loaded list and sData the list the touch callback reports as sorted;
 * sort and delete results renumber sData and pass it to the adapter.
 */
package com.garrora.xes.business.crossreport.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.ClassItemsBean
import com.garrora.xes.business.crossreport.bean.MyPreselection
import com.garrora.xes.business.crossreport.databinding.CrossreportPreselectionDialogLayoutBinding
import com.garrora.xes.business.crossreport.mvvm.adapter.MyPreselectionAdapter
import com.garrora.xes.business.crossreport.mvvm.viewmodel.CrossReportMyPreselectionViewModel
import com.garrora.xes.business.crossreport.util.helper.MyPreselectionItemTouchHelperCallback
import com.garrora.xes.business.crossreport.util.helper.OnMyPreselectionItemTouchListener
import unnamed.showEmptyView

/**
 * 我的预选弹窗
 */
class CrossReportMyPreselectionDialog : MVVMBottomAnimDialog<CrossReportMyPreselectionViewModel>() {
    companion object {
        private val TAG: String = "CrossReportMyPreselectionDialog"
        private val CLASS_IDS: String = "classParamList"
        private val IS_RECORD: String = "isRecord"

        /**
         * This overload stores no IS_RECORD entry, so initData reads false and the dialog opens
         * with drag and delete enabled.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            classParamList: ArrayList<ClassItemsBean>?
        ): CrossReportMyPreselectionDialog {
            val bundle = Bundle()
            bundle.putParcelableArrayList(CLASS_IDS, classParamList)
            val dialog = CrossReportMyPreselectionDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
            return dialog
        }

        /**
         * Passing isRecord true hides the tips view and skips wiring of drag, long-press and
         * delete in initPreselectionView.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            classParamList: ArrayList<ClassItemsBean>?,
            isRecord: Boolean,
        ): CrossReportMyPreselectionDialog {
            val bundle = Bundle()
            bundle.putParcelableArrayList(CLASS_IDS, classParamList)
            bundle.putBoolean(IS_RECORD, isRecord)
            val dialog = CrossReportMyPreselectionDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    /**
     * 班级参数列表
     */
    private var classParamList: List<ClassItemsBean>? = null
    private lateinit var vBinding: CrossreportPreselectionDialogLayoutBinding
    private var isRecord : Boolean = false
    /**
     * onDelete removes this index from sData, so it must be recorded before the delete request is
     * sent.
     */
    private var deletePosition = 0
    private var commonDialog: CommonDialog? = null
    private val preselectionAdapter: MyPreselectionAdapter = MyPreselectionAdapter()
    private val itemTouchHelperCallback = MyPreselectionItemTouchHelperCallback(preselectionAdapter)
    /**
     * mData is the list from the last successful load; both order strings are built from it,
     * before the drag and after it.
     */
    var mData: MutableList<MyPreselection>? = null
    /**
     * sData starts as the same list object as mData and is replaced whenever the touch callback
     * reports sorted data.
     */
    var sData: MutableList<MyPreselection>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vBinding = CrossreportPreselectionDialogLayoutBinding.inflate(layoutInflater)
        return vBinding.root
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            // With no list under CLASS_IDS, classParamList stays null and initView shows an error
            // toast and closes the dialog.
            classParamList = it.getParcelableArrayList(CLASS_IDS)
            isRecord = it.getBoolean(IS_RECORD)
        }
    }

    override fun initView() {
        super.initView()
        vBinding.mmllRoot.setMaxRatio(0.88f)
        vBinding.mmllRoot.setMinRatio(0.5f)
        vBinding.mmllRoot.resetView()
        vBinding.emptyView.setErrorImagePosition(45)
        vBinding.ivDialogClose.setOnClickListener {
            dismiss()
        }
        initPreselectionView()
        // Observers are registered before the first request so the load result is handled when it
        // arrives.
        observe(this, mViewModel.myPreSelectionData, ::onMyPreselection)
        observe(this, mViewModel.updateSortLiveData, ::onUpdateSort)
        observe(this, mViewModel.deleteLiveData, ::onDelete)
        if (classParamList != null) {
            requestMyPreselection()
        } else {
            CenterToastUtil.showFail(context, "数据错误")
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The confirmation dialog is closed with the view and cleared, so a later requestDelete
        // builds a new one.
        if (commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
        commonDialog = null
    }

    /**
     * 初始化UI
     */
    private fun initPreselectionView() {
        vBinding.rvPreselection.layoutManager = LinearLayoutManager(context)
        preselectionAdapter.setRecord(isRecord)
        vBinding.rvPreselection.adapter = preselectionAdapter
        if(isRecord){
            vBinding.clTips.gone()
        }
        if(!isRecord){
            val helper = ItemTouchHelper(itemTouchHelperCallback)
            helper.attachToRecyclerView(vBinding.rvPreselection)
            // Both buffers are shared by the long-press listener, which fills the before string,
            // and the drag-end callback, which fills the after string.
            val preIdStrBefore = StringBuffer()
            val preIdStrAfter = StringBuffer()
            itemTouchHelperCallback.setIMoved(object : MyPreselectionItemTouchHelperCallback.IMoved {
                override fun haveSwiped() {
                    preIdStrAfter.setLength(0)
                    // Example: preIds a, b and c give "a,b,c", since no comma follows the last
                    // index; a null mData gives an empty string.
                    for(i in 0 until (mData?.size ?: 0)){
                        preIdStrAfter.append(mData?.get(i)?.preId)
                        if(!(i == (mData?.size ?: 0) - 1)) {
                            preIdStrAfter.append(",")
                        }
                    }
                    // The strings only differ if the list held in mData was reordered, and that
                    // list was handed to the touch callback in onMyPreselection; dropping a row
                    // where it started sends no request.
                    if(preIdStrAfter.toString() != preIdStrBefore.toString()){

                        requestSort(preIdStrAfter.toString())
                    }
                }

                override fun dataSorted(sortedData: MutableList<MyPreselection>?) {
                    sData = sortedData
                }
            })
            vBinding.rvPreselection.addOnItemTouchListener(object : OnMyPreselectionItemTouchListener(vBinding.rvPreselection) {
                override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
                    // The buffer is cleared first so each long press records only the current
                    // order.
                    preIdStrBefore.setLength(0)
                    for(i in 0 until (mData?.size ?: 0)){
                        preIdStrBefore.append(mData?.get(i)?.preId)
                        if(!(i == (mData?.size ?: 0) - 1)) {
                            preIdStrBefore.append(",")
                        }
                    }

                    // The listener may pass a null holder, and a drag is started only for a real
                    // row.
                    if (viewHolder != null) {
                        helper.startDrag(viewHolder)
                    }
                }
            })
            preselectionAdapter.setOnItemSubViewEventListener(object : MyPreselectionAdapter.OnItemSubViewEventListener{
                override fun onDelete(preId: String?, position: Int) {
                    deletePosition = position
                    requestDelete(preId)
                }
            })
        }
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    private fun requestMyPreselection() {
        if (!NetworkUtil.isNetAvailable(context)) {
            vBinding.clTips.gone()
            vBinding.rvPreselection.gone()
            vBinding.emptyView.showEmptyView(
                getString(R.string.common_ktx_net_error),
                1,
                object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        requestMyPreselection()
                    }
                })
            return
        }
        classParamList?.let {
            showLoading()
            mViewModel.getMyPreselection(it)
        }
    }

    fun requestSort(preIds : String) {
        showLoading()
        mViewModel.updateSort(preIds)
    }

    private fun requestDelete(preId :String?) {
        // A null or empty preId neither shows the dialog nor sends a request.
        if(preId.isNullOrEmpty()){
            return
        }
        // One dialog is reused across deletes, and its buttons are set again each time so the
        // delete button uses the current preId.
        if (commonDialog == null) {
            commonDialog = CommonDialog(context)
        }

        commonDialog?.let { dialog ->
            dialog.setNegativeButton(getString(R.string.crossreport_cancel)){
                dialog.dismiss()
            }
            dialog.setPositiveButton(getString(R.string.crossreport_delete)){
                dialog.dismiss()
                CommonTrackUtil.track("129-4061")
                // The loading indicator started here is dismissed in onDelete, whether the delete
                // succeeds or fails.
                showLoading()
                mViewModel.delete(preId)
            }
        }
        commonDialog?.setTitle(getString(R.string.crossreport_sure_to_delete_course))
        commonDialog?.setTitleTextSize(16f)
        commonDialog?.show()
    }

    /**
     * 我的预选回调
     */
    fun onMyPreselection(response: BaseMvvmUiState<List<MyPreselection>>) {
        dismissLoading()
        // On failure the list and tips are hidden and the empty view shows the server message;
        // tapping it loads again.
        if (!response.isSuccess) {
            vBinding.clTips.gone()
            vBinding.rvPreselection.gone()
            vBinding.emptyView.showEmptyView(
                response.errorMsg,
                2,
                object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        requestMyPreselection()
                    }
                })
            return
        }
        // The cast keeps the list mutable so rows can be edited in place and shared with the
        // adapter and touch callback.
        mData = response.data as MutableList<MyPreselection>
        // An empty or null list shows the no-data view without a retry listener.
        if (mData.isNullOrEmpty()) {
            vBinding.clTips.gone()
            vBinding.rvPreselection.gone()
            vBinding.emptyView.showEmptyView(
               getString(R.string.course_common_tips_no_data), 0)
            return
        }
        mData?.apply {
            if(!isRecord){
                vBinding.clTips.visible()
            }
            vBinding.rvPreselection.visible()
            vBinding.emptyView.gone()
            // Only flags that are true are copied: a class param with classId 7 and executeRes
            // true marks every row whose claId equals 7, and rows with no true match keep their
            // own value.
            classParamList?.forEach {
                if (it.executeRes) {
                    for (i in this.indices) {
                        if (this[i].claId.equals(it.classId)) {
                            this[i].executeRes = it.executeRes
                        }
                    }
                }
            }
            preselectionAdapter.setData(this)
            //传递数据源到TouchHelperCallback中
            itemTouchHelperCallback.setData(this)
            // Until the touch callback reports sorted data, sort and delete results edit this same
            // list object.
            sData = mData
        }

    }

    /**
     *  修改预选排序
     */
    fun onUpdateSort(response : BaseMvvmUiState<Any>) {
        // A failed sort only shows a toast and leaves every sortNum unchanged.
        dismissLoading()
        if (!response.isSuccess) {
            CenterToastUtil.showFail(context, getString(R.string.crossreport_change_failed))
            return
        }
        sData?.apply {
            // sortNum is numbered from 1 by position, so three rows become 1, 2 and 3.
            forEachIndexed { index, myPreselection ->
                myPreselection.sortNum = index + 1
            }
            preselectionAdapter.setData(this)
        }
    }


    /**
     *   删除预选回调
     */
    fun onDelete(response : BaseMvvmUiState<Any>){
        dismissLoading()
        if (!response.isSuccess) {
            // The server message is shown when present, otherwise a generic system error string.
            CenterToastUtil.showFail(context, response.errorMsg.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.crossreport_system_error))
            return
        }
        if(response.isSuccess){
            sData?.apply {
                // Removing the last remaining row closes the whole dialog; otherwise the rest are
                // renumbered from 1 and shown again.
                this.removeAt(deletePosition)
                if(this.isNullOrEmpty()){
                    dismiss()
                }else{
                    this.forEachIndexed { index, myPreselection ->
                        myPreselection.sortNum = index + 1
                    }
                    preselectionAdapter.setData(this)
                }
            }
        }
    }
}
