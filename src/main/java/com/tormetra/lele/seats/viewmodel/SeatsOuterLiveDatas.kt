package com.tormetra.lele.seats.viewmodel

import androidx.lifecycle.MutableLiveData

import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo
import com.tormetra.lele.lib_base.model.ClassStateMessage
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult
import com.tormetra.lele.lib_base.model.TeacherViewBeen
import com.tormetra.lele.seats.model.SeatToastModel

//外部座位区livedata
class SeatsOuterLiveDatas {

    //历史消息
    val recoveryMessagesLiveData: MutableLiveData<GetRecoveryMessageResult> = MutableLiveData()

    //座位位置
    val itemViewLocationLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    //老师舞台
    var getTeacherViewLiveData: MutableLiveData<TeacherViewBeen> = MutableLiveData()

    //老师私聊
    var privateChatLiveData: MutableLiveData<ClassStateMessage.PrivateChat> = MutableLiveData()

    //自己的名字
    val myNameLiveData: MutableLiveData<String> = MutableLiveData()

    //弹框Toast
    var toastLiveData: MutableLiveData<SeatToastModel> = MutableLiveData()

    //格子展开状态
    var cellGridIsOpen = MutableLiveData<Boolean>()

    //学生举手状态
    val seatHandUpStateEvent: MutableLiveData<HandUpState?> = MutableLiveData()

    //屏幕区域用户状态变化
    val realUserLiveData: MutableLiveData<SeatItemInfo?> = MutableLiveData()

}
