/*
 * Keeps one shared PaySuccessTeacherListBean and turns it into the row list, header info,
 * add-WeiXin link and button text, and parent meeting data for a pay-success screen. setData must
 * run before the getters. Each getter reads whatever is stored at call time and falls back to
 * empty lists, empty strings or default header values when nothing is stored. release drops the
 * bean.
 */
package com.elbevio.jazhanghui.activity.mvp.order.manager

import com.elbevio.jazhanghui.activity.mvp.ucenter.model.OtherMap
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ParentMeetData
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessHeaderInfo
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessItemType
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean

import kotlin.jvm.JvmStatic

object PaySuccessModelHelper {

    /**
     * Shared by every caller because this is a singleton object. It stays until setData replaces
     * it or release clears it.
     */
    private var data: PaySuccessTeacherListBean?= null

    @JvmStatic
    fun getTeacherData(): List<PaySuccessTeacherListBean> {
        // Rows are appended in the order they should appear, and a row is added only when its
        // source field is non-null.
        val list = ArrayList<PaySuccessTeacherListBean>()
        if (data != null) {
            // An empty or null teacher list gives at most a TITLE row and a COURSE_ENTER row. An
            // all-default teacher map gives one TEACHER row plus COURSE_ENTER. Every other case
            // goes to the branch below.
            if (data?.teacherInfoMap?.teacherInfoList.isNullOrEmpty()) {
                if (data?.wxAccountMap != null) {
                    list.add(PaySuccessTeacherListBean(PaySuccessItemType.TITLE).apply { wxAccountMap = data?.wxAccountMap })
                }
                if (data?.bottomImage != null) {
                    list.add(PaySuccessTeacherListBean(PaySuccessItemType.COURSE_ENTER).apply { bottomImage = data?.bottomImage })
                }
                return list
            } else if (data?.teacherInfoMap?.isAllDefault == true) {
                list.add(PaySuccessTeacherListBean(PaySuccessItemType.TEACHER).apply {
                    this.teacherInfoMap = data?.teacherInfoMap
                    if (data?.wxAccountMap != null) {
                        this.wxAccountMap = data?.wxAccountMap
                    }
                })
                if (data?.bottomImage != null) {
                    list.add(PaySuccessTeacherListBean(PaySuccessItemType.COURSE_ENTER).apply { bottomImage = data?.bottomImage })
                }
                return list
            } else {
                data?.apply {
                    // Rebuilds otherMap on the stored bean itself on every call, so the rows below
                    // copy the current showAddHelp value.
                    otherMap = OtherMap(showAddHelp = showAddHelp)
                    teacherInfoMap?.also {
                        // Exactly one teacher in a map that is not all-default gives a QRCODE row.
                        // A list of size 2, or an all-default map, gives a TEACHER row instead.
                        if (!it.isAllDefault && it.teacherInfoList.size == 1) {
                            list.add(PaySuccessTeacherListBean(PaySuccessItemType.QRCODE).apply {
                                this.teacherInfoMap = it
                                data?.functionMap?.also { map -> this.functionMap = map }
                                data?.otherMap?.also { map -> this.otherMap = map }
                            })
                        } else {
                            list.add(PaySuccessTeacherListBean(PaySuccessItemType.TEACHER).apply {
                                this.teacherInfoMap = it
                                data?.functionMap?.also { map -> this.functionMap = map }
                                data?.otherMap?.also { map -> this.otherMap = map }
                            })
                        }
                    }
                    if (wxAccountMap != null) {
                        list.add(PaySuccessTeacherListBean(PaySuccessItemType.TITLE).apply { this.wxAccountMap = data?.wxAccountMap })
                    }
                    if (bottomImage != null) {
                        list.add(PaySuccessTeacherListBean(PaySuccessItemType.COURSE_ENTER).apply { this.bottomImage = data?.bottomImage })
                    }
                }
            }
        }
        return list

    }
    @JvmStatic
    fun getTeacherHeadData(): PaySuccessHeaderInfo {
        return if (data != null) {
            // Only the first teacher entry feeds the header. The fourth argument is true when more
            // than one teacher exists, for example true for a size of 3 and false for 1.
            if (!data?.teacherInfoMap?.teacherInfoList.isNullOrEmpty()) {
                PaySuccessHeaderInfo(data?.teacherInfoMap?.teacherInfoList?.get(0)?.className.toString(),
                        data?.teacherInfoMap?.teacherInfoList?.get(0)?.labels,
                        data?.isOrderDetail ?: false,
                        (data?.teacherInfoMap?.teacherInfoList?.size ?: 0) > 1,
                        data?.teacherInfoMap?.teacherInfoList?.get(0)?.classDate ?: "",
                        data?.teacherInfoMap?.teacherInfoList?.get(0)?.outline ?: "",
                        data?.teacherInfoMap?.teacherInfoList?.get(0)?.studyRoomClassDate ?: "")
            } else {
                // An empty teacher list still passes the stored isOrderDetail flag through.
                PaySuccessHeaderInfo("", null, data?.isOrderDetail ?: false, false, "", "", "")
            }
        } else {
            PaySuccessHeaderInfo("", null, false, false, "", "", "")
        }
    }
    @JvmStatic
    fun getAddWeiXinUrl(): String {
        if (data != null) {
            // Uses the same test as the QRCODE row, so the link is non-empty only when that row
            // would be built. A null isAllDefault counts as not default.
            if (data?.teacherInfoMap?.isAllDefault != true && data?.teacherInfoMap?.teacherInfoList?.size == 1) {
                data?.teacherInfoMap?.teacherInfoList?.get(0)?.channelCustomerLinkUrl?.also {
                    return it }
            }
        }
        return ""
    }
    @JvmStatic
    fun getAddWeiXinButton(): String {
        if (data != null) {
            // Same condition as getAddWeiXinUrl, so the button text and the link appear together.
            if (data?.teacherInfoMap?.isAllDefault != true && data?.teacherInfoMap?.teacherInfoList?.size == 1) {
                data?.teacherInfoMap?.teacherInfoList?.get(0)?.buttonText?.also {
                    return it }
            }
        }
        return ""
    }
    @JvmStatic
    fun getParentMeetData(): ParentMeetData? {

        // Returns the stored parentMeetMap, or null when either the bean or the map is null.
        return data?.parentMeetMap?.apply { return this@apply }
    }

    fun setData(teacherData: PaySuccessTeacherListBean?) {
        data = teacherData
    }

    fun getData(): PaySuccessTeacherListBean? {
        return data
    }


    /**
     * After this call, every getter returns its empty default until setData runs again.
     */
    fun release() {
        if (data != null) {
            data = null
        }
    }
}
