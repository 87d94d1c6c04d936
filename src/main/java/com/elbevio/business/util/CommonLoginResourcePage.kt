/*
 * Holds the labels that name each place in the app where a login can start, plus handleClassType,
 * which turns a numeric class type code into a display name.
 */
package com.elbevio.business.util

object CommonLoginResourcePage {
  /**学习页工具按钮**/
  const val CLASS_ROOM_TOOLS_TO_LOGIN = "学习页_"

  /**学习页未购课立即登录**/
  const val CLASS_ROOM_UNLOGIN_TO_LOGIN = "学习页_立即登录"

  /**学习页日历**/
  const val CLASS_ROOM_CALENDAR_TO_LOGIN = "学习页_课程日历"

  /**学习页体验课按钮**/
  const val CLASS_ROOM_TRIAL_CLASS_TO_LOGIN = "学习页_体验课"

  /**课程详情页购课单**/
  const val COURSE_DETAIL_SHOP_TO_LOGIN = "课程详情页_购课单"

  /**课程详情页立即报名**/
  const val COURSE_DETAIL_IMMEDIATELY_TO_LOGIN = "课程详情页_立即报名_"

  /**课程详情页顾问**/
  const val COURSE_DETAIL_WX_TO_LOGIN = "课程详情页_顾问"

  /**全国优课学习加V**/
  const val NATION_WX_TO_LOGIN = "全国优课_学习加v"

  /**全国优课购课单**/
  const val NATION_SHOP_TO_LOGIN = "全国优课_购课单"

  /**本地精品学习加V**/
  const val HOME_WX_TO_LOGIN = "本地精品_学习加V"

  /**本地精品购课单**/
  const val HOME_SHOP_TO_LOGIN = "本地精品_购课单"

  /**我的头像登录**/
  const val MY_PAGE_HEADER_TO_LOGIN = "我的_头像登录"

  /**我的顶部功能**/
  const val MY_PAGE_TOP_TO_LOGIN = "我的_顶部功能"

  /**我的常规（带登录状态的入口）**/
  const val MY_PAGE_COMMON_TO_LOGIN = "我的_"

  /**首次隐私政策*/
  const val SAFE_POLICY_TO_LOGIN = "首次启动注册"

  /**
   * Returns an empty string for null or empty input and for codes it does not list, such as 1, 3
   * or 7.
   */
  fun handleClassType(classType: String?): String {
    var typeName = ""
    if (classType.isNullOrEmpty()) {
      return typeName
    }
    // A non-numeric string makes toInt throw NumberFormatException. For example, "10" falls in the
    // 2, 4, 10, 11 group and gives 长期班.
    when (classType.toInt()) {
      12 -> typeName = "新生体验课"
      9 -> typeName = "诊断类"
      2, 4, 10, 11 -> typeName = "长期班"
      13 -> typeName = "1v1诊断类"
      6 -> typeName = "活动类"
      5 -> typeName = "短期班"
    }
    return typeName
  }
}
