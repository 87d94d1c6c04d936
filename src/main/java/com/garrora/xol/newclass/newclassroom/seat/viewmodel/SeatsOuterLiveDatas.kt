/*
 * Holds a second, separate set of seat-related MutableLiveData channels, each starting with no
 * value, so observers are called only after a post. Fields that share a name with
 * SeatsInnerLiveDatas, such as getTeacherViewLiveData and toastLiveData, are distinct objects. A
 * value posted on one class's field therefore reaches only that field's observers.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.newclass.newclassroom.player.LiveCutPlayer
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus
import com.tormetra.lele.seats.model.GroupInfo
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel
import com.garrora.xol.newclass.online.model.ClassStateMessage
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult
import com.tormetra.lele.lib_base.model.TeacherViewBeen

class SeatsOuterLiveDatas {

    /**
     * Typed as Void, these fields can only ever be set to null, so observers receive no payload
     * and each post acts purely as a signal.
     */
    val sendReinitializeLiveData: MutableLiveData<Void> = MutableLiveData()
    val sendRecoverySeatLiveData: MutableLiveData<Void> = MutableLiveData()
    val recoveryMessagesLiveData: MutableLiveData<GetRecoveryMessageResult> = MutableLiveData()

    var chatMessageLiveData: MutableLiveData<TeacherPomeloManager.ChatMessage> = MutableLiveData()

    var courseModeLiveData: MutableLiveData<Int> = MutableLiveData()


    val itemViewLocationLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    var getTeacherViewLiveData: MutableLiveData<TeacherViewBeen> = MutableLiveData()

    var privateChatLiveData: MutableLiveData<ClassStateMessage.PrivateChat> = MutableLiveData()


    var whiteBoardLiveData: MutableLiveData<List<ClassStateMessage.WhiteBoardStudent>> = MutableLiveData()
    var seatInfoUpdateLiveData: MutableLiveData<Int> = MutableLiveData()

    var boardGraffitiLiveData: MutableLiveData<List<ClassStateMessage.BoardGraffitiData>> = MutableLiveData()
    var groupLiveData: MutableLiveData<GroupInfo> = MutableLiveData()

    val myNameLiveData: MutableLiveData<String> = MutableLiveData()

    var toastLiveData: MutableLiveData<SeatToastModel> = MutableLiveData()

    var takeOverClassRoomData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Carries a LiveCutPlayer object rather than a numeric ID, so observers receive the player
     * instance itself.
     */
    var currentVideoPlayID:MutableLiveData<LiveCutPlayer> = MutableLiveData()

    var cellGridIsOpen:MutableLiveData<Boolean> = MutableLiveData()

    var noteSealCommentState:MutableLiveData<Boolean> = MutableLiveData()

}
