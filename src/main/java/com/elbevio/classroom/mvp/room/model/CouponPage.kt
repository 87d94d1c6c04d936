/*
 * Holds one banner's image and link, plus a mutable flag for whether it was already tracked.
 */
package com.elbevio.classroom.mvp.room.model

data class CouponPage (
    var picLink: String?,   // 	图片地址
    var inviteLink: String?,  // 跳转链接
    var bannerId: String?,    // banner ID
    var hasTrack: Boolean = false      // 是否已经埋点

) {
    /**
     * Prints only picLink and inviteLink, leaving out bannerId and hasTrack.
     */
    override fun toString(): String {
        return "CouponPage(picLink=$picLink, inviteLink=$inviteLink)"
    }
}
