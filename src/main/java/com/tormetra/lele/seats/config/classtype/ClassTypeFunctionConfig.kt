/*
 * Holds the seat feature flags for the current class type and exposes them through plain getters.
 * Most flags keep the values they start with. In init, an anonymous ClassTypeUtil gets a
 * small-class callback that turns on stage support and reads the audio mixing switch from the
 * server config.
 */
package com.tormetra.lele.seats.config.classtype

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.LiveInfo
import com.tormetra.lele.lib_base.business.utility.ClassTypeUtil

class ClassTypeFunctionConfig(h5Teaching: Boolean) : ISeatFunctionConfig {
    private val TAG = "ClassTypeFunctionConfig"
    private var showItemStatusIcon = true//显示点赞/勾叉
    private var hideTeacherSeat = false//隐藏老师座位
    private var itemCanClick = false//是否可点击
    private var showGroupInfoView = false//显示房间组信息
    private var showCardView = false//奖池显示
    private var tutorTeaching = false//智能辅导教学中
    private var supportAudioMixing = false//混音开关
    private var supportStage = false//支持舞台模式

    init {
        // Only if ClassTypeUtil calls onSmallClass do stage mode and mixing change; otherwise both
        // stay false.
        object : ClassTypeUtil() {
            override fun onSmallClass(liveInfo: LiveInfo) {
                supportStage = true
                initMixingState()
            }
        }
    }

    override val isShowItemStatusIcon: Boolean
        get() = showItemStatusIcon
    override val isHideTeacherSeat: Boolean
        get() = hideTeacherSeat
    override fun itemCanClick(): Boolean = itemCanClick
    override val isShowGroupInfoView: Boolean
        get() = showGroupInfoView
    override val isShowCardView: Boolean
        get() = showCardView
    override val isSupportAudioMixing: Boolean
        get() = supportAudioMixing
    override val isSupportStage: Boolean
        get() = supportStage
    override val isTutorTeaching: Boolean
        get() = tutorTeaching

    private fun initMixingState() {
        val config = AppGlobal.getInstance().serverConfig
        // Mixing is updated only when both the server config and its custom section exist;
        // otherwise it keeps its earlier value, false by default.
        if (config?.custom != null) {
            supportAudioMixing = config.custom.mixing
        }
        SeatLog.info(TAG, "混音 云控开关 initMixingState: $supportAudioMixing")
    }


}
