/*
 * Binds the steps of a LeLe preparation list: each row shows the item's name, an icon and its
 * videoStatusName. Connecting lines are drawn above and below each row except at the ends of the
 * list. The icon is loaded from a remote URL when one is given and falls back to a local resource
 * chosen by iconId otherwise. Tapping any row opens the LeLe screen through the adapter's own
 * JumpUtils with the item's classCourseId.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseLeLePrepareItemBean
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

class ClassLearnLeLePrepareItemsAdapter(data: List<CourseLeLePrepareItemBean?>?,
                                        private val enterpriseWechatClickCallback: EnterpriseWechatClickCallback) :
        BaseQuickAdapter<CourseLeLePrepareItemBean, BaseViewHolder>(R.layout.classlearn_item_course_prepare_detail, data) {

    /**
     * Created with the adapter and shared by all of its rows' click listeners.
     */
    val jumpUtils :JumpUtils = JumpUtils()

    override fun convert(helper: BaseViewHolder?, item: CourseLeLePrepareItemBean?) {
        helper?.setText(R.id.tvPrepareItemName, item?.name)
        if (TextUtils.isEmpty(item?.iconUrl) || item?.iconUrl.equals("null")) {
            helper?.setImageResource(R.id.ivPrepareItemIcon, TaskIconUtil.getLocalIconResource(item?.iconId))
        } else {
            helper?.apply {
                // A failed remote load shows the same local icon used when no URL is given.
                Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(item?.iconUrl))
                        .error(TaskIconUtil.getLocalIconResource(item?.iconId))
                        .into(itemView.findViewById(R.id.ivPrepareItemIcon))
            }
        }
        // The first row hides the upper line and the last row hides the lower one; in a one-item
        // list, index 0 is both first and last, so both lines are hidden.
        if (data.indexOf(item) == 0) {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.GONE
        } else {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.VISIBLE
        }
        if (data.indexOf(item) == data.size - 1) {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.GONE
        } else {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.VISIBLE
        }
        val tvPrepareItemState = helper?.getView<TextView>(R.id.tvPrepareItemState)
        val ivPrepareItemAction = helper?.getView<ImageView>(R.id.ivPrepareItemAction)
        tvPrepareItemState?.text = item?.videoStatusName

        // mContext is cast to Activity when the row is tapped, so the row assumes an Activity
        // host.
        helper?.itemView?.setOnClickListener {
            jumpUtils.jumpToLeleXiandaoKe(mContext as Activity,item?.classCourseId,"")
        }
    }
}
