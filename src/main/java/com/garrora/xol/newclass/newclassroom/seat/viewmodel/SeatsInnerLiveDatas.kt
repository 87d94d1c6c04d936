/*
 * Holds the seat area's LiveData channels as one object, so any holder of it can both post to and
 * observe each channel. Every field is its own MutableLiveData created with no value, so observers
 * are called only once something sets one. Fields declared var can be swapped for a new instance;
 * observers still attached to the old one then receive nothing further. teachingTypeMutable is val
 * and cannot be swapped.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel

import android.graphics.RectF

import androidx.lifecycle.MutableLiveData

import com.tormetra.lele.lib_base.business.global.AttentionType
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.model.SeatItemClickBean
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel
import com.tormetra.lele.lib_base.model.TeacherViewBeen
import com.tormetra.lele.lib_base.model.TeachingType

class SeatsInnerLiveDatas {

    /**
     * notifySeatItem and notifySeatStreamEnd carry the same SeatItemVM type but are separate
     * channels, so an observer must subscribe to both to see both kinds of update.
     */
    var notifySeatItem: MutableLiveData<SeatItemVM> = MutableLiveData()

    var notifySeatStreamEnd: MutableLiveData<SeatItemVM> = MutableLiveData()

    /**
     * This is a distinct instance from the same-named field in SeatsOuterLiveDatas, so a value set
     * here reaches only observers of this object.
     */
    var getTeacherViewLiveData: MutableLiveData<TeacherViewBeen> = MutableLiveData()

    var teacherRoleChangeLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var seatViewModelInitLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var superClassOpen: MutableLiveData<Boolean> = MutableLiveData()

    var initStuListLiveData: MutableLiveData<Int> = MutableLiveData()

    var addStuItemLiveData: MutableLiveData<String> = MutableLiveData()

    var toastLiveData: MutableLiveData<SeatToastModel> = MutableLiveData()

    /**
     * itemViewGetLiveData and itemViewGiveLiveData share the ItemViewDataBus type, yet a value set
     * on one never reaches observers of the other.
     */
    var itemViewGetLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()
    var itemViewGiveLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()


    var itemViewCreateLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    var groupOptimizeLiveData: MutableLiveData<Int> = MutableLiveData()

    var clickItemLiveData: MutableLiveData<SeatItemClickBean> = MutableLiveData()

    var seatStageLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    var answeringLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var commonAttentionModeLiveData:MutableLiveData<AttentionType> = MutableLiveData()

    var courseWareStudentsLiveData: MutableLiveData<List<OperationCourseWareStudentBean>> = MutableLiveData()

    /**
     * The stored RectF is the same object handed to every observer, so changing its fields after
     * setting it notifies nobody; set it again to trigger observers.
     */
    var studentAreaPosLiveData: MutableLiveData<RectF> = MutableLiveData()
    var courseWarePosLiveData: MutableLiveData<RectF> = MutableLiveData()

    var stageActionModelLiveData: MutableLiveData<ActionModel> = MutableLiveData()


    var stageClearLiveData: MutableLiveData<String> = MutableLiveData()

    val teachingTypeMutable: MutableLiveData<TeachingType> = MutableLiveData()



}
