/*
 * Shows "mine" page entry cards in a RecyclerView and opens each card's target when it is tapped.
 * The adapter picks one of two item layouts from the style value. With two or more cards it
 * reports a very large count and wraps positions, so the list seems to repeat without end. Each
 * ViewHolder keeps its bound card in the item view's tag, and one click listener reads that card
 * back on every tap. A tap may first pass a login check and then a city check before
 * myFolwItemClick navigates and records a tracking event.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.web.XesWebViewActivity
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.util.PrefKey
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteCityAspect

/**
 * bannerBeanList is a public var, but this adapter calls no notify method when it is reassigned.
 * The caller must refresh the adapter after changing it.
 */
class MineBannerAdapter_1(var bannerBeanList: List<UserCardFlowBean.SubModuleBean>?, private val mStyle: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // viewType is ignored. Style 0 picks the style_0 layout, and any other value picks
        // style_1, so every row of one adapter uses the same layout.
        view = if (mStyle == 0) LayoutInflater.from(parent.context).inflate(R.layout.item_mine_banner_style_0, parent, false) else LayoutInflater.from(parent.context).inflate(R.layout.item_mine_banner_style_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // getItemCount returns 0 for a null or empty list, so binding normally happens only
            // once the list has items.
            val list = bannerBeanList!!
            // The modulo maps the repeated positions back onto real cards. For example, with 3
            // cards, position 7 binds index 1.
            holder.inflatData(list[position % list.size])
        }
    }

    override fun getItemCount(): Int {
        val list = bannerBeanList
        // A single card gets a count of 1, so it does not repeat. Two or more cards report 32767
        // so the list can be scrolled as a repeating loop.
        return if (list == null || list.size < 1) 0 else if (list.size == 1) 1 else 32767
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val subtitle: TextView
        private val title: TextView
        private val logo: ImageView
        fun inflatData(subBean: UserCardFlowBean.SubModuleBean) {
            // The listener is set once per holder in init, so the card bound at click time must be
            // read back from this tag rather than captured.
            itemView.setTag(R.id.item_tag, subBean)
            ImageLoaderManager.getInstance().loadImage(subBean.icon, logo)
            title.setText(subBean.name)
            // The subtitle is cleared when it is missing, because holders are recycled and would
            // otherwise keep a previous card's text.
            if (subBean.subTitles == null || subBean.subTitles.isEmpty() || TextUtils.isEmpty(subBean.subTitles[0])) {
                subtitle.text = ""
            } else {
                subtitle.setText(subBean.subTitles[0])
            }
        }

        // Guests are stopped; users without a city are sent to city/grade selection
        // (unless that flow is already running); everyone else runs the task directly.
        private fun check2CompleteCity(runnable: Runnable?) {
            // The log tag is read from the ToCompleteCityAspect singleton, so these messages share
            // that aspect's tag.
            val tag = ToCompleteCityAspect.`ajc$inlineAccessFieldGet$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$TAG`(ToCompleteCityAspect.aspectOf())
            // Guests return here without running the task and without being routed anywhere.
            if (GuestBean.isGuest()) {
                Log.d(tag, "opPoint: GuestBean.isGuest() ")
                return
            }
            if (XesCityUtils.isDefault()) {
                Log.d(tag, "opPoint: XesCityUtils.isDefault() ")
                // A non-empty value under this preference key marks the complete-info flow as
                // already running. In that case the user is not sent into it a second time, and
                // the task is dropped.
                if (PreferenceUtil.getStr("complete_info_process_is_op").isNullOrEmpty()) {
                    Log.d(tag, "opPoint: 完善信息 ")
                    // Any failure in this reflective lookup falls back to an empty fromType, so
                    // navigation still goes ahead.
                    val fromType = try {
                        val field = javaClass.getDeclaredField("loginSource")
                        field.isAccessible = true
                        field.get(this) as? String ?: ""
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                        ""
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        ""
                    }
                    // The pending runnable is not kept. After city and grade are chosen, the user
                    // must tap the card again to reach its target.
                    ARouter.getInstance()
                            .build("/xeslogin/SelectCityAndGradeActivity")
                            .withString("fromType", fromType)
                            .withString("token", PrefKey.getToken())
                            .navigation()
                } else {
                    Log.d(tag, "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 " + PreferenceUtil.getStr("complete_info_process_is_op"))
                }
            } else {
                Log.d(tag, "opPoint: 直接跳过")
                runnable?.run()
            }
        }

        private fun userCenterLogin(subBeanNi: UserCardFlowBean.SubModuleBean) {
            // Nothing happens unless the login check returns true.
            if (CheckLoginUtils.checkAndNavigateToLogin("", "我的")) {
                if (subBeanNi != null && subBeanNi.isNeedCompleteInfo) {
                    check2CompleteCity {
                        myFolwItemClick(subBeanNi)
                    }
                } else {
                    myFolwItemClick(subBeanNi)
                }
            }
        }

        private fun myFolwItemClick(item: UserCardFlowBean.SubModuleBean?) {
            if (item == null) return
            // Only urlType "1" with an app scheme prefix goes to SchemeManagerActivity. A "1" URL
            // without that prefix opens the web view with an empty APP_PAGE_FROM, while every
            // other type opens it with "我的".
            if (item.urlType == "1") {
                if (item.url.startsWith("talxessaas://") || item.url.startsWith("xclapp://")) {
                    SchemeManagerActivity.startScheme(itemView.context, item.url, "我的")
                } else {
                    ARouter.getInstance()
                            .build("/xes/app/AppWebViewActivity")
                            .withString("url", item.url)
                            .withString("title", item.name)
                            .withBoolean("isReadH5Title", false)
                            .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                            .withString("APP_PAGE_FROM", "")
                            .withString("share_bean", null)
                            .navigation(itemView.context)
                }
            } else {
                ARouter.getInstance()
                        .build("/xes/app/AppWebViewActivity")
                        .withString("url", item.url)
                        .withString("title", item.name)
                        .withBoolean("isReadH5Title", false)
                        .withSerializable("THEME_TYPE", XesWebViewActivity.ThemeType.blue)
                        .withString("APP_PAGE_FROM", "我的")
                        .withString("share_bean", null)
                        .navigation(itemView.context)
            }
            //日志
            val trackParams = HashMap<String, Any>()
            // Tracking runs after any branch for a non-null card, keyed by its eventId with its id
            // as activity_name.
            trackParams["activity_name"] = item.id
            TrackUtil.track(item.eventId, trackParams)
        }


        init {
            title = itemView.findViewById(R.id.user_center_entry_title)
            subtitle = itemView.findViewById(R.id.user_center_entry_1_subtitle)
            logo = itemView.findViewById(R.id.user_center_entry_1_logo)
            itemView.setOnClickListener { v: View ->
                MethodAgent.onViewClicked(v)
                MethodAgent.visualizedOnViewClicked(v)
                // When trackSwitch is true, the tap is only reported to MethodAgent and no
                // navigation happens.
                if (MethodAgent.trackSwitch) {
                    return@setOnClickListener
                }
                val userCardFlow = v.getTag(R.id.item_tag)
                if (userCardFlow !is UserCardFlowBean.SubModuleBean) {
                    return@setOnClickListener
                }
                val bean = userCardFlow
                // Cards that allow tourists skip the login check but may still need the city
                // check. All other cards go through userCenterLogin, which applies the login check
                // first.
                if (bean.isSupportTourist) {
                    if (bean.isNeedCompleteInfo) {
                        check2CompleteCity {
                            myFolwItemClick(bean)
                        }
                    } else {
                        myFolwItemClick(bean)
                    }
                } else {
                    userCenterLogin(bean)
                }
            }
        }
    }
}
