/*
 * Defines the string keys logged as tracking events for the update prompt windows and for update
 * package downloads: start, finish, failure and md5 mismatch.
 */
package com.elbevio.jazhanghui.activity.constant

object UpdateTrackConstant {

    /**
     * Key logged on a click in the classin update window.
     */
    const val CLICK_CLASSIN_UPDATE_WINDOW = "click_classin_updatewindow"

    /**
     * Key logged when the classin update window is shown.
     */
    const val VIEW_CLASSIN_UPDATE_WINDOW = "view_classin_updatewindow"
    /**
     * 进入版本更新提示框
     */
    const val CLICK_APP_UPDATE_WINDOW = "click_appupdate_window"
    /**
     * 进入版本更新提示界面，点击设置，弹出按时下载选择框，需打点
     * @see "14-001-033"
     */
    const val CLICK_APP_UPDATE_WINDOW_SETTING = "14-001-033"
    /**
     * 版本更新提示页曝光
     */
    const val VIEW_APP_UPDATE_WINDOW = "view_appupdate_window"
    /**
     * 版本更新提示页曝光
     */
    const val VIEW_APP_UPDATE_WINDOW_UPDATEING = "view_appupdatewindow_updateing"
    /**
     * APK文件下载md5 校验错误
     */
    const val APK_UPDATE_MD5_ERROR = "apk_update_md5_error"
    /**
     * 每个安装包下载失败
     */
    const val APK_UPDATE_FAILED = "apk_update_failed"
    /**
     * 开始下载安装包
     */
    const val APK_UPDAYE_START = "apk_update_start"
    /**
     * 安装包下载完成
     */
    const val APK_UPDATE_DOWN_FINISH = "apk_update_down_finish"
}
