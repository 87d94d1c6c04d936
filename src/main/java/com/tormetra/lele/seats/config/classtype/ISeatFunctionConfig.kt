package com.tormetra.lele.seats.config.classtype

import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.DeviceType

interface ISeatFunctionConfig {
    val isShowItemStatusIcon: Boolean
    val isHideTeacherSeat: Boolean
    fun itemCanClick(): Boolean
    val isShowGroupInfoView: Boolean
    val isShowCardView: Boolean
    val isSupportAudioMixing: Boolean
    val isSupportStage: Boolean
    val isTutorTeaching: Boolean
    /**
     * Whether the seats add the live accompany view (xolnew's split seat loader asks it). A choice:
     * the tree says for no class type that it has one, so none does.
     */
    val isSupportLiveAccompany: Boolean
        get() = false
    /**
     * Read from the global device type on every access, not stored; true only for DeviceType.PAD.
     */
    val isPad: Boolean
        get() = AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD
}
