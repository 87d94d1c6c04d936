package com.garrora.xol.online.playback.common

import com.garrora.xol.base.business.DataBusConstant
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.online.playback.common.model.AccompanyTeacherStateBean
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic

/**
 * Answer to the accompanying teacher's action status request of [BasePlayBackVm]: the state
 * (camera, microphone, private chat) goes on the bus to the seat views that observe
 * "accompnay_teacher_action_status"; errors are logged.
 */
class AccompanyTeacherActionStatusCallback : PlaybackNetLogic.NetWorkCallBack<AccompanyTeacherStateBean> {

    override fun onSuccess(model: AccompanyTeacherStateBean?) {
        if (model != null) {
            LiveDataBus.get().with(DataBusConstant.ACCOMPANY_TEACHER_ACTION_STATUS).postValue(model)
        }
    }

    override fun onError(errMsg: String?) {
        PlaybackNetLogic.log(BasePlayBackVm.TAG, "getAccompanyTeacherActionStatus:onError", errMsg)
    }

    override fun onNetErr() {
    }
}
