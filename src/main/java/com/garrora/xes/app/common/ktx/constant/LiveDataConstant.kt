/*
 * String keys naming two LiveData event channels for home-page updates.
 */
package com.garrora.xes.app.common.ktx.constant

object LiveDataConstant {

    /* 课程选购->首页小红点刷新*/
    const val HOME_REFRESH_RECEIVE_COUNT = "home_refresh_receive_count"


    const val HOME_DEL_ITEM_ACTIVITY = "home_del_item_activity"
}
