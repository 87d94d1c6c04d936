/*
 * Renders one user-centre banner card from a UserCardFlowBean.SubModuleBean passed in the fragment
 * arguments, and routes taps on it. The card, its title and its description all get the same click
 * handler. That handler sends the bean through one of three gates before myFolwItemClick opens its
 * link: directly when guests are allowed and no profile completion is needed, through
 * check2CompleteCity when completion is needed, or through userCenterLogin when the module needs
 * login. myFolwItemClick then chooses between a scheme handler and the in-app web view, and
 * records tracking events.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment

import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.base.BaseBKFragment
import com.garrora.xes.app.web.XesWebViewActivity
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.util.PrefKey
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteCityAspect

open class MineBannerFragment : BaseBKFragment() {
    private var subModuleBean: UserCardFlowBean.SubModuleBean? = null
    lateinit var imgBanner: ImageView
    lateinit var userCenterBannerTitle: TextView
    lateinit var userCenterBannerDesc: TextView
    lateinit var userCenterBannerRl: RelativeLayout

    override fun getLayoutId(): Int {
        return R.layout.fragment_usercenter_new_banner
    }

    override fun initEventAndData() {
        // Views are looked up here, not at declaration, so the lateinit fields must not be touched
        // before initEventAndData has run.
        imgBanner = requireView().findViewById(R.id.user_center_banner_gif)
        userCenterBannerTitle = requireView().findViewById(R.id.user_center_banner_title)
        userCenterBannerDesc = requireView().findViewById(R.id.user_center_banner_desc)
        userCenterBannerRl = requireView().findViewById(R.id.user_center_banner_rl)

        // The arguments bundle must be present, because a missing one throws here. A missing or
        // null "bannerBean" leaves the card with no text and no click handlers.
        subModuleBean = arguments!!.getSerializable("bannerBean") as UserCardFlowBean.SubModuleBean?
        subModuleBean?.let {
            userCenterBannerTitle.text = it.name

            // Only the first subtitle is shown. With a null or empty list, the description keeps
            // whatever text the layout gives it.
            if (!it.subTitles.isNullOrEmpty()) {
                userCenterBannerDesc.text = it.subTitles[0]
            }

            userCenterBannerRl.setOnClickListener {
                // The bean is read again from the field at click time; it is not captured from the
                // enclosing let block.
                subModuleBean?.let { moduleBean ->
                    if (moduleBean.isSupportTourist) {
                        if (moduleBean.isNeedCompleteInfo) {
                            check2CompleteCity {
                                myFolwItemClick(moduleBean)
                            }
                        } else {
                            myFolwItemClick(moduleBean)
                        }
                    } else {
                        userCenterLogin(moduleBean)
                    }
                }
            }

            userCenterBannerTitle.setOnClickListener {
                subModuleBean?.let { moduleBean ->
                    if (moduleBean.isSupportTourist) {
                        if (moduleBean.isNeedCompleteInfo) {
                            check2CompleteCity {
                                myFolwItemClick(moduleBean)
                            }
                        } else {
                            myFolwItemClick(moduleBean)
                        }
                    } else {
                        userCenterLogin(moduleBean)
                    }
                }
            }

            userCenterBannerDesc.setOnClickListener {
                subModuleBean?.let { moduleBean ->
                    if (moduleBean.isSupportTourist) {
                        if (moduleBean.isNeedCompleteInfo) {
                            check2CompleteCity {
                                myFolwItemClick(moduleBean)
                            }
                        } else {
                            myFolwItemClick(moduleBean)
                        }
                    } else {
                        userCenterLogin(moduleBean)
                    }
                }
            }
        }
    }

    /**
     * Runs [runnable] only for logged-in users whose city is already set; otherwise
     * opens the city/grade completion page unless that flow is already in progress.
     */
    private fun check2CompleteCity(runnable: Runnable?) {
        // The log tag is taken from the ToCompleteCityAspect instance, so these messages share its
        // tag.
        val aspect = ToCompleteCityAspect.aspectOf()
        val tag =
            ToCompleteCityAspect.`ajc$inlineAccessFieldGet$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$com_elbevio_jazhanghui_activity_utils_completeinfo_ToCompleteCityAspect$TAG`(
                aspect
            )
        // Guests get neither the completion page nor the runnable, so the tap is dropped silently.
        if (GuestBean.isGuest()) {
            Log.d(tag, "opPoint: GuestBean.isGuest() ")
            return
        }
        // While the default city is still set, this call never runs the runnable. The user is sent
        // to complete city and grade, and this method does not resume the action afterwards.
        if (XesCityUtils.isDefault()) {
            Log.d(tag, "opPoint: XesCityUtils.isDefault() ")
            // A non-empty complete_info_process_is_op preference marks the completion flow as
            // already running, so a second completion page is not pushed on top of it.
            if (PreferenceUtil.getStr("complete_info_process_is_op").isNullOrEmpty()) {
                Log.d(tag, "opPoint: 完善信息 ")
                // Subclasses may declare a "loginSource" field that is passed on as the source page
                val loginSource = try {
                    val declaredField = javaClass.getDeclaredField("loginSource")
                    declaredField.isAccessible = true
                    // A field that exists but holds null or a non-String value also falls back to
                    // an empty source.
                    declaredField.get(this) as? String ?: ""
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    ""
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    ""
                }
                // The completion page receives the source and the current token from PrefKey.
                ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                    .withString("fromType", loginSource)
                    .withString("token", PrefKey.getToken())
                    .navigation()
            } else {
                Log.d(
                    tag,
                    "opPoint: 去完善信息-但当前在完善信息流程内，不能再次进入 " +
                        PreferenceUtil.getStr("complete_info_process_is_op")
                )
            }
        } else {
            Log.d(tag, "opPoint: 直接跳过")
            runnable?.run()
        }
    }

    private fun userCenterLogin(subModuleBean: UserCardFlowBean.SubModuleBean?) {
        // Continues only when checkAndNavigateToLogin returns true. Otherwise nothing more happens
        // on this tap.
        if (CheckLoginUtils.checkAndNavigateToLogin("", "我的")) {
            if (subModuleBean != null) {
                if (subModuleBean.isNeedCompleteInfo) {
                    check2CompleteCity {
                        myFolwItemClick(subModuleBean)
                    }
                } else {
                    myFolwItemClick(subModuleBean)
                }
            } else {
                // A null bean reaches myFolwItemClick, which returns at once with no tracking and
                // no navigation.
                myFolwItemClick(subModuleBean)
            }
        }
    }

    private fun myFolwItemClick(subModuleBean: UserCardFlowBean.SubModuleBean?) {
        if (subModuleBean == null) {
            return
        }
        TrackUtil.track(subModuleBean.eventId)
        if (subModuleBean.urlType == "1") {
            if (subModuleBean.url.startsWith("talxessaas://") || subModuleBean.url.startsWith("xclapp://")) {
                SchemeManagerActivity.startScheme(mContext, subModuleBean.url, "我的")
            } else {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString(
                    "url",
                    subModuleBean.url
                )
                    .withString("title", subModuleBean.name).withBoolean("isReadH5Title", false)
                    .withSerializable(
                        "THEME_TYPE",
                        XesWebViewActivity.ThemeType.blue
                    )
                    .withString("APP_PAGE_FROM", "")
                    .withString("share_bean", null)
                    .navigation(mContext)
            }
        } else {
            ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString(
                "url",
                subModuleBean.url
            )
                .withString("title", subModuleBean.name).withBoolean("isReadH5Title", false)
                .withSerializable(
                    "THEME_TYPE",
                    XesWebViewActivity.ThemeType.blue
                )
                .withString("APP_PAGE_FROM", "我的")
                .withString("share_bean", null)
                .navigation(mContext)
        }

        // After navigation, the same eventId is tracked a second time, now with the module id
        // under activity_name. The first call at the top of the method sends it with no
        // parameters.
        val map = hashMapOf<String, String>()
        map["activity_name"] = subModuleBean.id
        TrackUtil.track(subModuleBean.eventId, map)
    }
}
