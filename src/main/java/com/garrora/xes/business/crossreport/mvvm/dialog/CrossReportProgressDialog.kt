/*
 * Shows a bottom sheet listing cross-report progress entries passed in through the fragment
 * arguments. showDialog packs the list into a Bundle as a parcelable array list, initData reads it
 * back into progressData, and initView binds it to a vertical RecyclerView through
 * CrossReportProgressAdapter. A null or empty list shows an error toast and dismisses the dialog.
 */
package com.garrora.xes.business.crossreport.mvvm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.crossreport.bean.CrossReportProgress
import com.garrora.xes.business.crossreport.databinding.CrossreportProgressDialogLayoutBinding
import com.garrora.xes.business.crossreport.mvvm.adapter.CrossReportProgressAdapter

class CrossReportProgressDialog : BottomAnimDialog() {
    override fun getLayoutHeight(): Float {
        return 0F
    }

    companion object {
        private const val TAG = "CrossReportProgressDialog"
        private const val PROGRESS_DATA = "progressData"

        /**
         * Takes an ArrayList rather than a List because Bundle.putParcelableArrayList requires
         * one.
         */
        fun showDialog(
            fragmentManager: FragmentManager, progressData: ArrayList<CrossReportProgress>
        ): CrossReportProgressDialog {
            val args = Bundle()
            args.putParcelableArrayList(PROGRESS_DATA, progressData)
            val dialog = CrossReportProgressDialog()
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
            return dialog
        }

    }

    private lateinit var vBinding: CrossreportProgressDialogLayoutBinding


    /**
     * Null until initData runs, and also null when the arguments hold no list under PROGRESS_DATA.
     */
    private var progressData: List<CrossReportProgress>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vBinding = CrossreportProgressDialogLayoutBinding.inflate(layoutInflater)
        return vBinding.root
    }

    override fun initData() {
        super.initData()
        progressData = arguments?.getParcelableArrayList(PROGRESS_DATA)
    }

    override fun initView() {
        super.initView()
        // Checks the list read in initData. A null or empty list shows a toast and dismisses,
        // while the close button and adapter are still set up below.
        if (progressData.isNullOrEmpty()) {
            CenterToastUtil.showFail(context, "数据错误")
            dismiss()
        }
        vBinding.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // LinearLayoutManager with only a context lays the entries out vertically, one per row.
        vBinding.rvProgress.layoutManager = LinearLayoutManager(context)
        // The adapter receives progressData as read from the arguments, which may be null.
        vBinding.rvProgress.adapter = CrossReportProgressAdapter(progressData)
    }
}
