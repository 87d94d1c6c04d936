package com.tormetra.lele.seats.viewmodel

import android.graphics.RectF
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo
import com.tormetra.lele.lib_base.business.global.AttentionType
import com.tormetra.lele.lib_base.model.TeacherViewBeen
import com.tormetra.lele.lib_base.model.TeachingType
import com.tormetra.lele.lib_base.model.stage.ActionModel
import com.tormetra.lele.seats.messagebox.ChatDisabledBean
import com.tormetra.lele.seats.model.SeatItemClickBean
import com.tormetra.lele.seats.model.SeatToastModel

//内部座位区livedata
class SeatsInnerLiveDatas {

    //老师舞台
    var getTeacherViewLiveData: MutableLiveData<TeacherViewBeen> = MutableLiveData<TeacherViewBeen>()

    //老师角色变化
    var teacherRoleChangeLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //座位ViewModel初始化完毕
    var seatViewModelInitLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //SeatsView初始化学生列表
    var initStuListLiveData: MutableLiveData<Int> = MutableLiveData()

    //有学生进入教室
    var addStuItemLiveData: MutableLiveData<String> = MutableLiveData()

    //弹框Toast
    var toastLiveData: MutableLiveData<SeatToastModel> = MutableLiveData()

    //学生加油
    var itemViewGetLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    //学生送花
    var itemViewGiveLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    //点赞呼吸气泡
    var itemViewCreateLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    //屏幕点击
    var clickItemLiveData: MutableLiveData<SeatItemClickBean> = MutableLiveData()

    //学生上台
    var seatStageLiveData: MutableLiveData<ItemViewDataBus> = MutableLiveData()

    //学生作答状态
    var answeringLiveData: MutableLiveData<Boolean> = MutableLiveData()

    //关注模式
    var commonAttentionModeLiveData: MutableLiveData<AttentionType> = MutableLiveData()

    //学生作答权限改变
    var courseWareStudentsLiveData: MutableLiveData<List<OperationCourseWareStudentBean>> = MutableLiveData()

    //学生动作
    var stageActionModelLiveData: MutableLiveData<ActionModel> = MutableLiveData()

    //舞台清理
    var stageClearLiveData: MutableLiveData<String> = MutableLiveData()

    //安全区位置变换 0 CellGridLeft屏幕的安全区 -------------- 1 CellGridRight主讲区
    var safeCourseWarePosLiveData: MutableLiveData<Pair<RectF, RectF>> = MutableLiveData()

    //TeachingType变换
    val teachingTypeMutable: MutableLiveData<TeachingType> = MutableLiveData()

    //聊天禁言通知
    val chatDisableEvent: MutableLiveData<ChatDisabledBean?> = MutableLiveData()

    //获取自己所在组别信息
    val seatGroupInfoEvent: MutableLiveData<SeatItemInfo?> = MutableLiveData()
    //同组数据匹配成功通知
    val sameGroupDataMatchEvent: MutableLiveData<List<String>?> = MutableLiveData()

    //上台学生替换
    val onStageReplaceLiveData: MutableLiveData<SeatItemInfo?> = MutableLiveData()

    //将讲台恢复默认样式
    val seatStageRecoverEvent: MutableLiveData<Void?> = MutableLiveData()

    //关注提示事件
    val attentionTipsEvent: MutableLiveData<String?> = MutableLiveData()

}
