/*
 * Groups personal-center sub-modules: two single nullable entries and one nullable list, all null
 * until set.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

/**
 * @desc： 个人中心活动bean
 */
class UserCenterActivityBean {
    var inviteNewData: UserCardFlowBean.SubModuleBean? = null
    var parentCenterData: UserCardFlowBean.SubModuleBean? = null
    var activityData: List<UserCardFlowBean.SubModuleBean>? = null
}
