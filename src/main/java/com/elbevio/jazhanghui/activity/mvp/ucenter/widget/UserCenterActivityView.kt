/*
 * Shows a user-center card: a grid of activity entries, an invite image and a parent-center block,
 * all filled from the UserCenterActivityBean given to setData. setData keeps that bean so the
 * click handlers wired in init can read it later, and those handlers do nothing until setData has
 * run. Grid and invite clicks both go through handleEntryClick. It tracks the click by entry type,
 * then hands type "11" to onListener, or runs the tourist, login and complete-info checks before
 * onItemClick opens the URL as a scheme or a web page.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.web.XesWebViewActivity
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.LayoutUserCenterActivityViewBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.UserCenterActivityAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterActivityBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.business.checklogin.CheckLoginWithResult
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo

class UserCenterActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private val mBinding by ViewCustomizeBinding(LayoutUserCenterActivityViewBinding::class.java)

    /**
     * Created on first access, which is the listener assignment in init; it is attached to the
     * list only in setData.
     */
    private val mAdapter by lazy {
        UserCenterActivityAdapter(context)
    }

    var onListener: OnListener? = null
    /**
     * Overwritten on every entry click that passes the type "11" branch, as "我的_" plus the entry
     * name, before the checks run.
     */
    var loginSource: String = ""
    /**
     * Null until setData; the invite and parent-center click lambdas read it at click time and
     * skip when it or its entry is null.
     */
    private var userCenterActivityData: UserCenterActivityBean? = null


    init {
        // Inflates the layout into this view itself, so the child views live directly under this
        // ConstraintLayout.
        inflate(context, R.layout.layout_user_center_activity_view, this)

        mAdapter.onItemClickListener = object : UserCenterActivityAdapter.OnItemClickListener {
            override fun onItemClick(data: UserCardFlowBean.SubModuleBean, position: Int) {
                handleEntryClick(data)
            }
        }

        mBinding.inviteNew.onNoDoubleClick {
            userCenterActivityData?.inviteNewData?.let { it ->
                handleEntryClick(it)
            }
        }

        mBinding.clParentCenter.onNoDoubleClick {
            userCenterActivityData?.parentCenterData?.let {
                TrackUtil.track("click", "click_jzentry1", null)
                SchemeManagerActivity.startScheme(context, it.url)
            }
        }
    }


    // Tracks the click by entry type, then opens the entry after the login / info checks
    private fun handleEntryClick(data: UserCardFlowBean.SubModuleBean) {
        // Types other than these four are not tracked and go straight to the checks below.
        when (data.type) {
            "2" -> {
                TrackUtil.track(
                    "click", "click_UaUdemk6", mapOf("banner_id" to (data.bannerId ?: ""))
                )
            }

            "3" -> {
                val map = hashMapOf<String, Any>()
                map["button_name"] = data.name
                TrackUtil.track("click", "click_pz5bfraF", map)
            }

            "10" -> {
                TrackUtil.track("click", "click_V49k2Wyt", null)
            }

            "11" -> {
                TrackUtil.track("click", "click_DXOTlpPg", null)
                onListener?.onDKClick(data)
                // Returning here skips loginSource and every tourist, login and info check for
                // type "11".
                return
            }
        }
        loginSource = "我的_" + data.name
        // Tourist entries never go through userCenterLogin; only the complete-info check may still
        // apply.
        if (data.isSupportTourist) {
            if (data.isNeedCompleteInfo) {
                check2CompleteInfo {
                    onItemClick(data)
                }
            } else {
                onItemClick(data)
            }
        } else {
            userCenterLogin(data)
        }
    }


    private fun onItemClick(bean: UserCardFlowBean.SubModuleBean?) {
        if (bean == null) {
            return
        }
        // Both prefixes open through SchemeManagerActivity with source "我的"; any other URL opens
        // the web page route.
        if (bean.url.startsWith("talxessaas://") or bean.url.startsWith("xclapp://")) {
            SchemeManagerActivity.startScheme(context, bean.url, "我的")
        } else {
            // The toolbar is hidden only for type "10" entries.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                .withString("url", bean.url).withString("title", bean.name)
                .withBoolean("isReadH5Title", false)
                .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                .withString("APP_PAGE_FROM", "").withString("share_bean", null)
                .withBoolean("hasToolBar", bean.type != "10").navigation(context)
        }
    }


    @CheckLoginWithResult
    private fun userCenterLogin(bean: UserCardFlowBean.SubModuleBean?) {
        if (bean?.isNeedCompleteInfo == true) {
            check2CompleteInfo {
                onItemClick(bean)
            }
        } else {
            onItemClick(bean)
        }
    }

    @ToCompleteInfo
    private fun check2CompleteInfo(nextTask: Runnable?) {
        // Runs the task at once when it is non-null; a null task does nothing.
        nextTask?.run()
    }

    fun setData(userCenterActivityData: UserCenterActivityBean) {
        this.userCenterActivityData = userCenterActivityData
        userCenterActivityData.activityData?.let {
            mBinding.activityList.visibility = View.VISIBLE
            mAdapter.setData(it)
            val dp10 = ScreenUtil.dip2px(context, 10f)
            // With two or more items the list gets a white rounded background and 10dp padding; a
            // single item gets neither, so it sits flush.
            if (it.size > 1) {
                mBinding.activityList.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.bg_radius_13_ffffff, null
                )
                mBinding.activityList.setPadding(dp10, dp10, dp10, dp10)
            } else {
                mBinding.activityList.background = null
                mBinding.activityList.setPadding(0, 0, 0, 0)
            }
            // A new six-span manager is built on each setData call. One item spans 6 and fills the
            // row. Two items span 3 each. Three or more span 2 each, giving three per row; for
            // example five items fill one row of three, then a row of two.
            mBinding.activityList.layoutManager =
                GridLayoutManager(context, 6).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Reads the size of the list captured in this setData call, not any
                            // list the adapter receives later.
                            val size = it.size
                            if (size < 3) {
                                return 6 / size
                            }
                            return 2
                        }
                    }
                }
            mBinding.activityList.adapter = mAdapter
        } ?: run {
            mBinding.activityList.visibility = View.GONE
        }

        userCenterActivityData.inviteNewData?.let {
            // An invite entry with an empty icon stays hidden, so it cannot be clicked either.
            if (!TextUtils.isEmpty(it.icon)) {
                mBinding.inviteNew.visible()
                ImageLoaderManager.getInstance().loadImage(it.icon, mBinding.inviteNew)
            } else {
                mBinding.inviteNew.gone()
            }
        } ?: run {
            mBinding.inviteNew.gone()
        }

        userCenterActivityData.parentCenterData?.let {
            mBinding.clParentCenter.visibility = View.VISIBLE
            ImageLoaderManager.getInstance().loadImage(it.icon, mBinding.imgIcon)
            ImageLoaderManager.getInstance().loadRoundedCornersImages(
                it.backgroundImage, 0, 8, mBinding.imgBg
            )
            mBinding.tvTitle.text = it.name
            // Shows only the first subtitle, or an empty string when the list is null or empty.
            mBinding.tvSubtitle.text = it.subTitles?.firstOrNull().orEmpty()
            // Sent on every setData call that has parent-center data, not once per screen.
            TrackUtil.track("view", "view_jzentry1", null)
        } ?: run {
            mBinding.clParentCenter.visibility = View.GONE
        }
    }


    interface OnListener {
        /**
         * Receives type "11" entries after their click is tracked, in place of the normal open
         * flow.
         */
        fun onDKClick(bean: UserCardFlowBean.SubModuleBean)
    }
}
