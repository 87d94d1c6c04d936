/*
 * Renders the steps of a course preparation list as a vertical timeline. Each row shows the step's
 * name, an icon from a remote URL or a local fallback picked by iconId, connector lines trimmed at
 * both ends, and an action label whose text depends on ClConfig.isXesPhone. A tap on a row routes
 * by the item's type: types 1 and 2 open the item's url through the scheme manager route, type 4
 * does so only when isXesPhone is set, and type 3 goes to the enterprise callback.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CoursePrepareItemBean
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

/**
 * The cast to MutableList only changes the static type, so the same list object becomes the
 * adapter's data.
 */
class ClassLearnPrepareItemsAdapter(
    data: List<CoursePrepareItemBean>?,
    private val enterpriseWechatClickCallback: EnterpriseWechatClickCallback
) :
    BaseQuickAdapter<CoursePrepareItemBean, BaseViewHolder>(
        R.layout.classlearn_item_course_prepare_detail,
        data as MutableList<CoursePrepareItemBean>?
    ) {

    override fun convert(helper: BaseViewHolder?, item: CoursePrepareItemBean?) {
        helper?.setText(R.id.tvPrepareItemName, item?.name)
        // A literal "null" string is treated like a missing URL, so both cases use the local icon
        // chosen by iconId.
        if (TextUtils.isEmpty(item?.iconUrl) || item?.iconUrl.equals("null")) {
            helper?.setImageResource(
                R.id.ivPrepareItemIcon,
                TaskIconUtil.getLocalIconResource(item?.iconId)
            )
        } else {
            if (helper != null) {
                // If the remote load fails, Glide shows the same local icon, so a bad URL looks
                // the same as a missing one.
                Glide.with(mContext)
                    .load(TaskIconUtil.getRemoteIcon(item?.iconUrl))
                    .error(TaskIconUtil.getLocalIconResource(item?.iconId))
                    .into(helper.itemView.findViewById<ImageView>(R.id.ivPrepareItemIcon))
            }
        }

        // 第一项隐藏上方连线，最后一项隐藏下方连线
        if (data.indexOf(item) == 0) {
            // Visibility is set in both directions on every bind because a recycled row may still
            // carry the state of the item it showed before.
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.GONE
        } else {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineUp)?.visibility = View.VISIBLE
        }
        // With three items, index 0 shows only the lower line, index 2 only the upper one, and
        // index 1 both; a single-item list matches both checks and hides both lines.
        if (data.indexOf(item) == data.size - 1) {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.GONE
        } else {
            helper?.itemView?.findViewById<ImageView>(R.id.ivLineDown)?.visibility = View.VISIBLE
        }

        val prepareItemState = helper?.getView<TextView>(R.id.tvPrepareItemState)
        val prepareItemAction = helper?.getView<ImageView>(R.id.ivPrepareItemAction)
        // Outside the phone config the label always gets the red text and red arrow, and any type
        // other than 2 gets the same label as type 1.
        if (!ClConfig.isXesPhone) {
            when (item?.type) {
                1 -> {
                    //微信号  去添加
                    prepareItemState?.text = "去添加"
                    prepareItemState?.setTextColor(mContext.resources.getColor(R.color.classlearn_color_FF4B4B))
                    prepareItemAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
                }
                2 -> {
                    //公众号  去关注
                    prepareItemState?.text = "去关注"
                    prepareItemState?.setTextColor(mContext.resources.getColor(R.color.classlearn_color_FF4B4B))
                    prepareItemAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
                }
                else -> {
                    prepareItemState?.text = "去添加"
                    prepareItemState?.setTextColor(mContext.resources.getColor(R.color.classlearn_color_FF4B4B))
                    prepareItemAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
                }
            }
        } else {
            // In the phone config the label comes from typeName instead; a null or empty typeName
            // gives an empty label, and the check below then hides both the label and the arrow.
            prepareItemState?.text = if (item?.typeName.isNullOrEmpty()) "" else item?.typeName
            if (prepareItemState?.text.isNullOrEmpty()) {
                prepareItemState?.visibility = View.GONE
                prepareItemAction?.visibility = View.GONE
            } else {
                // Visible state is restored explicitly because a recycled row may have been hidden
                // for an earlier item that had no typeName.
                prepareItemState?.visibility = View.VISIBLE
                prepareItemAction?.visibility = View.VISIBLE
                prepareItemState?.setTextColor(mContext.resources.getColor(R.color.classlearn_color_FF4B4B))
                prepareItemAction?.setImageResource(R.drawable.classlearn_course_arrow_red)
            }
        }
        // The listener captures the item from this bind, and for types 1, 2 and 4 a tap with an
        // empty url does nothing.
        helper?.itemView?.setOnClickListener {
            if (item?.type == 1 || item?.type == 2) {
                // The url is passed as the xes_url extra to the /xes/app/SchemeManagerActivity
                // route, which ARouter resolves when navigating from this context.
                if (item != null && !TextUtils.isEmpty(item.url)) {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", item.url).navigation(mContext)
                }
            } else if (ClConfig.isXesPhone && item?.type == 4) {
                // 视频讲解类型的课前准备，这里直接跳转页面
                if (item != null && !TextUtils.isEmpty(item.url)) {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", item.url).navigation(mContext)
                }
            } else if (item?.type == 3) {
                // Type 3 opens nothing here; the host decides what happens through the callback.
                enterpriseWechatClickCallback.onEnterpriseWechatClick()
            }
        }
    }

    private fun jumpToWeixin(prepareItemBean: CoursePrepareItemBean) {
        // 检查是否安装微信
        if (!XesShareTool.isShareAppInstalled(
                mContext as Activity,
                SHARE_MEDIA.WEIXIN
            )
        ) { //未安装微信
            ToastDialog.getInstance()
                .showSimpleTextToast(BcmptInitor.context, "未检测到微信")
        } else {  //已安装微信
            val cm: ClipboardManager =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.primaryClip = ClipData.newPlainText(
                "weixinNumber",
                prepareItemBean.wxNumber
            )
            ToastDialog.getInstance()
                .showSimpleTextToast(
                    BcmptInitor.context,
                    if (prepareItemBean.type == 1) "已复制微信号，即将跳转微信" else "已复制公众号，即将跳转微信"
                )
            //调起微信
            Handler(mContext.mainLooper).postDelayed({
                val launchIntent: Intent? =
                    mContext.packageManager
                        .getLaunchIntentForPackage("com.tencent.mm")
                mContext.startActivity(launchIntent)
            }, 2000)
        }
    }
}
