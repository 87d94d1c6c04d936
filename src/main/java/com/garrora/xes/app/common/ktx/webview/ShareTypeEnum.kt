/*
 * Lists share actions, each with an integer type code, such as 1001 for saving a picture.
 */
package com.garrora.xes.app.common.ktx.webview

enum class ShareTypeEnum(val type: Int, name: String) {
    SAVE_PHOTO(1001, "保存图片"),

    /**
     * 微信
     */
    WECHAT_SHARE(1, "微信分享"),

    /**
     * 朋友圈
     */
    CIRCLE_SHARE(2, "朋友圈");

}
