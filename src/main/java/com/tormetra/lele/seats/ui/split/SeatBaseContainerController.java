/*
 * Builds the seat area for one classroom screen and keeps it in step with the shared
 * SeatViewModel. Subclasses create the teacher, own-seat and student-group layouts; this class
 * then gets the activity-scoped view model, asks for missing permissions and subscribes to its
 * LiveData. Each event is sent to the layout that matches its type code, where views are handed
 * out to the stage, released, located or bound. The constructor fixes the order initView, then
 * initViewModel, then initLiveData. bindLayerViewGroup places the three layouts into host
 * containers.
 */
package com.tormetra.lele.seats.ui.split;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.ui.item.SeatMyItemBaseLayout;
import com.tormetra.lele.seats.ui.item.SeatStudentBaseLayout;
import com.tormetra.lele.seats.ui.item.SeatTeacherItemBaseLayout;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class SeatBaseContainerController {

    protected FragmentActivity fragmentActivity;
    protected SeatViewModel seatVM;
    protected SeatStudentBaseLayout studentGroupLayout;
    protected SeatTeacherItemBaseLayout teacherItemLayout;
    protected SeatMyItemBaseLayout myItemLayout;

    private static final String TAG = "SeatBaseContainerController";
    /**
     * Type codes compared with ItemViewDataBus.type (teacher 0, own seat 1, other students 2);
     * every handler below ignores any other value.
     */
    protected final int IDENTITY_TEACHER = 0;
    protected final int IDENTITY_MY = 1;
    protected final int IDENTITY_STU = 2;

    /**
     * Abstract methods run from this constructor, so a subclass's initView and setClassViewState
     * execute before that subclass's own field initializers have run.
     */
    public SeatBaseContainerController(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        initView();
        initViewModel();
        initLiveData();
    }

    /**
     * Must assign studentGroupLayout, teacherItemLayout and myItemLayout; the observers and
     * bindLayerViewGroup use them without null checks.
     */
    protected abstract void initView();


    // ViewModel 的初始化
    private void initViewModel() {
        // Scoped to the activity, so every component of the same activity that asks for
        // SeatViewModel gets this same instance and its state.
        seatVM = ViewModelProviders.of(fragmentActivity).get(SeatViewModel.class);
        // Runs only after seatVM is assigned, so subclasses may read the view model here.
        setClassViewState();
        if (seatVM != null) seatVM.checkPermissionOnResume(); // 检测是否有权限
        // Runs after the permission check above, and prompts for at most one permission per call.
        requestPermission();//请求权限 麦克权限和摄像头权限
    }

    protected abstract void setClassViewState();


    /**
     * Each observer is tied to the activity lifecycle, so callbacks arrive only while it is
     * started and stop when it is destroyed; a value already held by a LiveData is delivered on
     * subscribe.
     */
    private void initLiveData() {
        // 座位使用
        seatVM.getSeatsInnerLiveDatas().getSeatViewModelInitLiveData().observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // Only true triggers binding; the Boolean is unboxed, so a posted null would throw
                // here.
                if (status) bindItem();
            }
        });
        // 获取item视图
        seatVM.getSeatsInnerLiveDatas().getItemViewGetLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus itemViewDataBus) {
                if (itemViewDataBus != null) getSeatItemView(itemViewDataBus);
            }
        });
        // 释放item
        seatVM.getSeatsInnerLiveDatas().getItemViewGiveLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus itemViewDataBus) {
                if (itemViewDataBus != null) giveSeatItem(itemViewDataBus);
            }
        });

        // 位置信息上面的请求数据
        seatVM.liveDatas().getItemViewLocationLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus itemViewDataBus) {
                if (itemViewDataBus != null) getSeatItemLocation(itemViewDataBus);
            }
        });

        // 私聊信息
        seatVM.liveDatas().getPrivateChatLiveData().observe(fragmentActivity, new Observer<ClassStateMessage.PrivateChat>() {
            @Override
            public void onChanged(ClassStateMessage.PrivateChat chat) {
                changePrivateChatView(chat);
            }
        });
        // The orientation value is not used; the whole student list is rebuilt from the helper's
        // map, in the map's insertion order.
        seatVM.getSeatsInnerLiveDatas().getInitStuListLiveData().observe(fragmentActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer orientationType) {
                LinkedHashMap<String, SeatItemVM> liveDataList = seatVM.getVmHelper().getStuLiveDataList();
                studentGroupLayout.setSeatList(new ArrayList<>(liveDataList.values()), fragmentActivity);
            }
        });
        // Adds a single student seat by id; an id absent from the helper map is logged and
        // dropped.
        seatVM.getSeatsInnerLiveDatas().getAddStuItemLiveData().observe(fragmentActivity, new Observer<String>() {
            @Override
            public void onChanged(String stuId) {
                LinkedHashMap<String, SeatItemVM> seatItemMap = seatVM.getVmHelper().getStuLiveDataList();
                SeatItemVM seatItem = seatItemMap.get(stuId);
                if (seatItem == null) {
                    SeatLog.info(TAG, "addStuItem error get seatItem == null");
                    return;
                }
                SeatLog.info(TAG, stuId, "addStuItem ");
                studentGroupLayout.addStuItem(seatItem, fragmentActivity);
            }
        });
    }

    /**
     * A null chat, or one without a private chat, hides the marker on the teacher seat. It is
     * shown only when the first listed student is not this user, and hidden when this user is
     * first. An empty list leaves the marker as it was.
     */
    private void changePrivateChatView(ClassStateMessage.PrivateChat chat) {
        if (chat != null && chat.isHasPrivateChat()) {                // 有私聊
            if (chat.isHasPrivateChat() && chat.getStuList() != null && chat.getStuList().size() >= 1) {
                SeatLog.info(TAG, "显示 私聊view" + CommonUtils.nullableToString(chat));
                // The first id arrives as a Number and is turned into a decimal string by
                // intValue, so 1024.0 becomes "1024", the form that isMy compares.
                String stuId = "" + ((Number) chat.getStuList().get(0)).intValue();
                teacherItemLayout.setPrivateChat(!seatVM.isMy(stuId));
            }
        } else {                                                          // 无私聊
            SeatLog.info(TAG, "隐藏 私聊view" + CommonUtils.nullableToString(chat));
            teacherItemLayout.setPrivateChat(false);
        }
    }

    /**
     * Hands a seat view to the stage for the given type; a student without a view model, or any
     * seat whose view model reports a lost view, is skipped with only a log line.
     */
    private void getSeatItemView(ItemViewDataBus itemViewDataBus) {
        if (itemViewDataBus.type == IDENTITY_STU) {
            SeatItemVM seatItemVM = seatVM.getVmHelper().getStuVM(itemViewDataBus.stuId);
            if (seatItemVM == null || seatItemVM.isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView  adapter ItemView isLoseView return null View");
                return;
            }
            studentGroupLayout.setItemViewStageUp(itemViewDataBus, seatItemVM, fragmentActivity);

        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            if (seatVM.getVmHelper().getTeacherItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItem ViewTeacherItemVM isLoseView return null View");
                return;
            }
            teacherItemLayout.setItemViewStageUp(itemViewDataBus, seatVM.getVmHelper().getTeacherItemVM(), fragmentActivity);
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            if (seatVM.getVmHelper().getMyItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView  myItemView  isLoseView return null View");
                return;
            }
            myItemLayout.setItemViewStageUp(itemViewDataBus, seatVM.getVmHelper().getMyItemVM(), fragmentActivity);
        }
    }

    /**
     * Answers a position request from the matching layout; nothing is done while the common
     * attention-mode value equals ATTENTION.
     */
    private void getSeatItemLocation(ItemViewDataBus itemViewDataBus) {
        boolean isAttentionMode = seatVM.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION;
        if (isAttentionMode) { // 专注模式下不处理
            return;
        }
        if (itemViewDataBus.type == IDENTITY_STU) {
            SeatItemVM seatItemVM = seatVM.getVmHelper().getStuVM(itemViewDataBus.stuId);
            studentGroupLayout.getSeatItemLocation(itemViewDataBus, seatItemVM);
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            teacherItemLayout.getSeatLocation(itemViewDataBus);
            if (seatVM.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null) {
                // The teacher's seat info keeps the stage data it was placed with; this is skipped
                // when the info is null.
                seatVM.getVmHelper().getTeacherItemVM().getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            }
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            myItemLayout.getSeatLocation(itemViewDataBus);
            if (seatVM.getVmHelper().getMyItemVM().getSeatItemInfo() != null) {
                seatVM.getVmHelper().getMyItemVM().getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            }
        }
    }

    /**
     * Takes a seat back off the stage. A student that seatVM treats as another student is removed
     * from the view model and logged remotely; any other student is released by the group layout,
     * but only when its view model exists.
     */
    private void giveSeatItem(ItemViewDataBus itemViewDataBus) {
        SeatLog.info("stage", "下台 设置 item");
        if (itemViewDataBus.type == IDENTITY_STU) {
            if (seatVM.isOtherStu(itemViewDataBus.stuId)) {
                seatVM.removeOtherStu(itemViewDataBus.stuId);
                SeatStageMessageModel.aLiYunLog("giveSeatItem", itemViewDataBus.stuId, "座位席其他学生下台，移除");
            } else {
                SeatLog.info("stage", "下台 设置 list item");
                SeatItemVM seatItemVM = seatVM.getVmHelper().getStuVM(itemViewDataBus.stuId);
                if (seatItemVM != null) studentGroupLayout.giveSeatItem(seatItemVM);
            }
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            teacherItemLayout.giveSeatItem(seatVM.getVmHelper().getTeacherItemVM());
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            myItemLayout.giveSeatItem(seatVM.getVmHelper().getMyItemVM());
        }
    }


    /**
     * Binds only the teacher and own-seat layouts; student seats are filled by the student list
     * observers.
     */
    private void bindItem() {
        teacherItemLayout.bindItem(seatVM.getVmHelper().getTeacherItemVM(), fragmentActivity);
        myItemLayout.bindItem(seatVM.getVmHelper().getMyItemVM(), fragmentActivity);
    }

    /**
     * Microphone comes first: when both are missing only MIKE is requested, and CAMERA is asked
     * for only once the microphone is already granted.
     */
    private void requestPermission() {
        PermissionRequestDialog.PermissionType type = null;
        if (!seatVM.hasMicPermission()) {
            type = PermissionRequestDialog.PermissionType.MIKE;
        } else if (!seatVM.hasCameraPermission()) {
            type = PermissionRequestDialog.PermissionType.CAMERA;
        }
        if (type != null) {
            XesPermissionUtils.requestPermission(fragmentActivity, type);
        }

    }

    public void bindLayerViewGroup(ConstraintLayout teacherViewGroup,
                                   ConstraintLayout myViewGroup,
                                   ConstraintLayout stuViewGroup) {
        LogUtil.d(TAG, "添加座位席视图");
        // Each layout fills its container in both directions. A view with a parent cannot be added
        // again, so this is meant to run once per layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        teacherViewGroup.addView(teacherItemLayout, layoutParams);
        myViewGroup.addView(myItemLayout,layoutParams);
        stuViewGroup.addView(studentGroupLayout,layoutParams);
    }


}
