package com.elbevio.jazhanghui.activity.mvp.ucenter.helper

import com.elbevio.jazhanghui.activity.mvp.ucenter.config.MineMenuEnum
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCenterActivityBean

/**
 * Sorts the user center's card flow (the server's menu cards) into what its activity area (UserCenterActivityView)
 * shows, and makes the entry the class reminder opens.
 *
 * Rules chosen (the tree names them nowhere): the fragment itself takes the cards of type 1 and 5 (menus), 6 (daily
 * entries) and 7 (services); the entries of the other cards make the activity area. Of those, an entry of type "10"
 * (the page opened without a toolbar, the parent center) is the parent center card, one of type "3" with an icon is
 * the invite-new picture, the rest (banners "2", check-in "11") the activity list. The "my base" entry shows only
 * while the student's base is open.
 */
object UserCenterModelHelper {

    private val MENU_CARD_TYPES = setOf("1", "5", "6", "7")

    @JvmStatic
    fun getUserCenterMenuActivityData(
        userCardFlowBeans: List<UserCardFlowBean?>?,
        myBaseStatusBean: MyBaseConfigBean?
    ): UserCenterActivityBean {
        val result = UserCenterActivityBean()
        val activities = mutableListOf<UserCardFlowBean.SubModuleBean>()
        userCardFlowBeans?.forEach { card ->
            if (card == null || card.type in MENU_CARD_TYPES) {
                return@forEach
            }
            card.subModule?.forEach subModule@{ entry ->
                if (entry == null) {
                    return@subModule
                }
                if (MineMenuEnum.TYPE_MY_BASE.id == entry.id && myBaseStatusBean?.zoneOpenState != true) {
                    return@subModule
                }
                when {
                    entry.type == "10" && result.parentCenterData == null -> result.parentCenterData = entry
                    entry.type == "3" && result.inviteNewData == null && !entry.icon.isNullOrEmpty() ->
                        result.inviteNewData = entry
                    else -> activities.add(entry)
                }
            }
        }
        result.activityData = if (activities.isEmpty()) null else activities
        return result
    }

    /** The "my base" page at the class reminder's address, opened as a web page with its toolbar. */
    @JvmStatic
    fun getMyBaseData(jumpUrl: String?): UserCardFlowBean.SubModuleBean {
        val bean = UserCardFlowBean.SubModuleBean()
        bean.id = MineMenuEnum.TYPE_MY_BASE.id
        bean.name = MineMenuEnum.TYPE_MY_BASE.getName()
        bean.url = jumpUrl
        return bean
    }
}
