/*
 * Shows each subject module as a row with its name and passes taps on to the supplied listener. A
 * tap goes through only while the network is available; otherwise a network-error toast is shown
 * and the tap is dropped.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.NetworkUtil
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.SubjectModuleBean

class ClassLearnMenuMoreAdapter(
        data: MutableList<SubjectModuleBean>?,
        private var moreMenuItemClickListener: MoreMenuItemClickListener
) :
        BaseQuickAdapter<SubjectModuleBean, BaseViewHolder>(
                R.layout.classlearn_item_more_menu,
                data
        ) {

    interface MoreMenuItemClickListener {
        fun onMoreMenuItemClicked(item: SubjectModuleBean)
    }

    override fun convert(helper: BaseViewHolder?, item: SubjectModuleBean?) {
        helper?.setText(R.id.tvSubjectModuleName, item?.modelName)
        // The click listener is attached only for a non-null item, and it captures that bean for
        // the callback.
        item?.let { bean ->
            helper?.itemView?.setOnClickListener {

                // Connectivity is checked when the user taps, not when the row is bound, so the
                // network state at tap time decides.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    ToastDialog.getInstance().showSimpleTextToast(mContext,
                        mContext.getString(R.string.bcm__net_error))
                    return@setOnClickListener
                }

                moreMenuItemClickListener.onMoreMenuItemClicked(bean)
            }
        }
    }
}
