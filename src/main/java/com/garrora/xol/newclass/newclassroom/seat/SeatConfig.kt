package com.garrora.xol.newclass.newclassroom.seat

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.utility.ClassTypeUtil
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.tormetra.lele.seats.config.SeatFunctionConfig
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig

/**
 * The seat area's configuration for this version's live class (the seat layer's LoadManager and the phone's
 * seat controller build it; SeatsContainerLoader and SeatViewModel read it): lele's function-config decorator
 * over a class-type config that reads this version's class type (AppGlobal's LiveInfo, ClassTypeUtil), not
 * lele's globals. A choice: the class types' flags follow lele's class-type config (the small class has the
 * stage and takes the server's mixing switch; the other flags keep their defaults), since nothing in this
 * version's tree says otherwise.
 */
class SeatConfig(h5Teaching: Boolean) {
    val seatFunctionConfig: ISeatFunctionConfig =
        SeatFunctionConfig().apply { setConfig(ClassTypeSeatFunctionConfig(h5Teaching)) }
    var initStatus = false

    override fun toString(): String {
        return "SeatConfig(seatFunctionConfig=$seatFunctionConfig, initStatus=$initStatus)"
    }
}

/** The seat flags of this version's class types. */
class ClassTypeSeatFunctionConfig(h5Teaching: Boolean) : ISeatFunctionConfig {
    private val TAG = "ClassTypeSeatFunctionConfig"
    private var showItemStatusIcon = true//显示点赞/勾叉
    private var hideTeacherSeat = false//隐藏老师座位
    private var itemCanClick = false//是否可点击
    private var showGroupInfoView = false//显示房间组信息
    private var showCardView = false//奖池显示
    private var tutorTeaching = false//智能辅导教学中
    private var supportAudioMixing = false//混音开关
    private var supportStage = false//支持舞台模式

    init {
        object : ClassTypeUtil() {
            override fun onSmallClass(liveInfo: LiveInfo) {
                supportStage = true
                initMixingState()
            }

            override fun onNewLargeClass(liveInfo: LiveInfo) {}

            override fun onNewAttendLargeClass(liveInfo: LiveInfo) {}

            override fun onCombineSmallClass(liveInfo: LiveInfo) {}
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
        if (config?.custom != null) {
            supportAudioMixing = config.custom.mixing
        }
        SeatLog.info(TAG, "混音 云控开关 initMixingState: $supportAudioMixing")
    }
}
