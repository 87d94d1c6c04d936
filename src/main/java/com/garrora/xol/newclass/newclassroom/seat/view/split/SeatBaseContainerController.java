/*
 * An abstract base that ties the teacher's seat layout, the user's own seat layout and the seat
 * view group to the shared SeatViewModel of the activity. The constructor runs initView, in which
 * the subclass creates the layouts, then initViewModel, then initLiveData, which subscribes
 * observers for the activity's lifecycle. Each observer sends item-view requests, returns from the
 * stage, location updates, private chat, classroom takeover and comment state to the teacher
 * layout or the own layout, chosen by the ItemViewDataBus type. The isMyPrivateChat flag is shared
 * between the private-chat handler and the takeover observer. bindLayerViewGroup attaches the
 * layouts to host containers, or hands that work to the subclass in a group class.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.split;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.seats.model.GroupInfo;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseGroupInfoView;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseViewGroup;
import com.garrora.xol.newclass.newclassroom.seat.view.item.SeatItemBaseLayout;
import com.garrora.xol.newclass.newclassroom.seat.view.item.SeatMyItemBaseLayout;
import com.garrora.xol.newclass.newclassroom.seat.view.item.SeatTeacherItemBaseLayout;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

public abstract class SeatBaseContainerController {
    /**
     * These codes are compared with ItemViewDataBus.type in every dispatch, and any other type
     * value is ignored there.
     */
    protected final int IDENTITY_TEACHER = 0;
    protected final int IDENTITY_MY = 1;
    private static final String TAG = "SeatBaseContainerController";
    /**
     * Set to true only while the first student of the current private chat is this user. The
     * takeover observer reads it so the teacher stays visible during that chat.
     */
    private boolean isMyPrivateChat;
    /**
     * 上台人员布局管理
     */
    protected SeatMyItemBaseLayout myItemLayout;
    protected SeatTeacherItemBaseLayout teacherItemLayout;
    /**
     * 小组课分组信息view
     */
    protected SeatBaseGroupInfoView groupInfoView;
    /**
     * 座位席ViewModel
     */
    protected SeatViewModel seatVM;
    /**
     * 下台 所有人员 等 布局 但是item 不显示
     */
    protected SeatBaseViewGroup seatBaseViewGroup;
    /**
     * 关联Activity
     */
    protected FragmentActivity fragmentActivity;


    public SeatBaseContainerController(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        // The order matters: initViewModel calls seatBaseViewGroup.initData, and the observers use
        // the layouts, so initView must create them first. initView runs before the subclass's own
        // field initializers, so it must not rely on them.
        initView();
        initViewModel();
        initLiveData();
    }

    private void initViewModel() {
        // Scoped to the activity, so this controller shares the same SeatViewModel as other
        // components of the activity.
        seatVM = ViewModelProviders.of(fragmentActivity).get(SeatViewModel.class);
        //座位部分的View
        seatBaseViewGroup.initData(seatVM, fragmentActivity);
        setClassViewState();
        if (seatVM != null) {
            seatVM.checkPermissionOnResume();
        }
        //申请权限
        requestPermission();
    }


    private void initLiveData() {

        //处理初始化
        seatVM.getSeatsInnerLiveDatas().getSeatViewModelInitLiveData().observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Layouts are bound only when initialization reports true; a false value is
                // ignored.
                if (b)
                    bindItem();
            }
        });
        //获取座位item视图
        seatVM.getSeatsInnerLiveDatas().getItemViewGetLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus b) {
                if (b != null) {
                    // The ItemViewDataBus returned by getSeatItemView is not used here; its effect
                    // lies in the fields it writes into b.
                    getSeatItemView(b);
                }
            }
        });
        //返回到view上
        seatVM.getSeatsInnerLiveDatas().getItemViewGiveLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus b) {
                if (b != null) {
                    giveSeatItem(b);
                }
            }
        });
        //位置信息的改变
        seatVM.liveDatas().getItemViewLocationLiveData().observe(fragmentActivity, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus itemViewDataBus) {
                if (itemViewDataBus != null) {
                    getSeatItemLocation(itemViewDataBus);
                }
            }
        });
        //音视频模式切换--处理小组课视图
        seatVM.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().observe(fragmentActivity, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType attentionType) {
                if (AppGlobal.getInstance().isGroupClass()){
                    // Passes true only for DOWNGRADING, and only in a group class; other modes
                    // pass false.
                    changeGroupClassView(attentionType == AttentionType.DOWNGRADING);
                }
            }
        });
        //音视频流畅模式
        LiveDataBus.get().with("speed_mode_open", Boolean.class).observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (AppGlobal.getInstance().isGroupClass()){
                    // The same subclass handler also receives the speed-mode flag from the global
                    // bus key "speed_mode_open".
                    changeGroupClassView(aBoolean);
                }
            }
        });
        //私聊
        seatVM.liveDatas().getPrivateChatLiveData().observe(fragmentActivity, new Observer<ClassStateMessage.PrivateChat>() {
            @Override
            public void onChanged(ClassStateMessage.PrivateChat privateChat) {
                changePrivateChatView(privateChat);

            }
        });
        //小组课分组数据更新
        seatVM.liveDatas().getGroupLiveData().observe(fragmentActivity, new Observer<GroupInfo>() {
            @Override
            public void onChanged(GroupInfo data) {
                if (groupInfoView != null)
                    groupInfoView.onGroupInfoUpdate(data);

            }
        });
        //接管课堂
        seatVM.liveDatas().getTakeOverClassRoomData().observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.d(TAG, () -> "getTakeOverClassRoomData" + ":" + aBoolean);
                // The teacher is shown when this user is in a private chat or the classroom is
                // taken over. For example, with no own chat and a takeover value of false, state
                // is 0 and the teacher layout becomes GONE. This holds for every class type, not
                // only study rooms.
                int state = (isMyPrivateChat || aBoolean) ? 1 : 0;
                if (teacherItemLayout != null)
                    teacherItemLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            }
        });
        //笔记评论状态变化时，刷新自己的item
        seatVM.liveDatas().getNoteSealCommentState().observe(fragmentActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.e(TAG, () -> "getNoteSealCommentState" + ":" + aBoolean);
                if (myItemLayout != null)
                    myItemLayout.updateCommentState(aBoolean);
            }
        });

    }


    /**
     * 自习室 未接管课堂时 恢复老师默认隐藏
     */
    private void recoverStudyRoomTeacherView() {
        // Boolean.TRUE.equals treats a null value as not taken over, so the teacher is hidden
        // before any takeover value arrives.
        if (!Boolean.TRUE.equals(seatVM.liveDatas().getTakeOverClassRoomData().getValue())) {
            teacherItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 私聊通知
     *
     * @param privateChat 私聊数据
     */
    private void changePrivateChatView(ClassStateMessage.PrivateChat privateChat) {
        // A null or inactive chat clears the private-chat marks on both the teacher layout and the
        // seat group, and resets the own-chat flag.
        if (privateChat == null || !privateChat.isHasPrivateChat()) {
            SeatLog.info(TAG, "隐藏 私聊view" + CommonUtils.nullableToString(privateChat));
            teacherItemLayout.setPrivateChat(false);
            seatBaseViewGroup.changePrivateChatView(false);
            if (AppGlobal.getInstance().isStudyRoom()) {
                recoverStudyRoomTeacherView();
            }
            isMyPrivateChat = false;
            return;
        }
        // Only the first student in the list is considered. If the chat is active but the list is
        // null or empty, nothing changes.
        if (privateChat.isHasPrivateChat() && privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
            SeatLog.info(TAG, "显示 私聊view" + CommonUtils.nullableToString(privateChat));
            // Each entry is cast to Number and truncated to an int before it is turned into a
            // string, so an entry of 1234.0 becomes "1234" for the isMy check.
            String stuId = ((Number) privateChat.getStuList().get(0)).intValue() + "";
            // If the private chat is with this user, the seat group switches, the teacher item's
            // mark is cleared and the teacher is shown in a study room. If it is with someone
            // else, any private-chat state of this user is cleared and the teacher item is marked.
            if (seatVM.isMy(stuId)) {
                isMyPrivateChat = true;
                if (AppGlobal.getInstance().isStudyRoom()) {
                    teacherItemLayout.setVisibility(View.VISIBLE);
                }
                seatBaseViewGroup.changePrivateChatView(true);
                teacherItemLayout.setPrivateChat(false);
            } else {
                // The seat group is switched back only when the previous chat was this user's,
                // which avoids needless view changes when a chat passes between other students.
                if (isMyPrivateChat) {
                    isMyPrivateChat = false;
                    seatBaseViewGroup.changePrivateChatView(false);
                    if (AppGlobal.getInstance().isStudyRoom()) {
                        recoverStudyRoomTeacherView();
                    }
                }
                teacherItemLayout.setPrivateChat(true);
            }
        }
    }

    /**
     * 获取view的同时，也要获取到数据
     *
     * @param data 播屏需要的数据的数据
     */
    private ItemViewDataBus getSeatItemView(ItemViewDataBus data) {
        // When the item model has lost its view, data is returned unchanged, with no location or
        // stage-up. Otherwise the location and size are written into data before the layout goes
        // on stage with its item model.
        if (data.type == IDENTITY_TEACHER) {
            if (seatVM.getVmHelper().getTeacherItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItem ViewTeacherItemVM isLoseView return null View");
                return data;
            }
            getSeatLocation(teacherItemLayout, data);
            teacherItemLayout.setItemViewStageUp(data, seatVM.getVmHelper().getTeacherItemVM(), fragmentActivity);
        } else if (data.type == IDENTITY_MY) { //是自己
            if (seatVM.getVmHelper().getMyItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView  myItemView  isLoseView return null View");
                return data;
            }
            getSeatLocation(myItemLayout, data);
            myItemLayout.setItemViewStageUp(data, seatVM.getVmHelper().getMyItemVM(), fragmentActivity);
        }
        return data;
    }

    /**
     * 获取位置信息
     */
    private void getSeatItemLocation(ItemViewDataBus data) {
        // In ATTENTION mode the update is skipped. Otherwise the layout is measured and
        // data.stageInfo is stored on the item's seat info when that info exists.
        if (seatVM.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION) {
            //如果是音视频，则不需要这一步
            return;
        }
        if (data.type == IDENTITY_TEACHER) {
            getSeatLocation(teacherItemLayout, data);
            if (seatVM.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null)
                seatVM.getVmHelper().getTeacherItemVM().getSeatItemInfo().stageModel = data.stageInfo;
        } else if (data.type == IDENTITY_MY) {
            getSeatLocation(myItemLayout, data);
            if (seatVM.getVmHelper().getMyItemVM().getSeatItemInfo() != null)
                seatVM.getVmHelper().getMyItemVM().getSeatItemInfo().stageModel = data.stageInfo;
        }
    }

    /**
     * 获取位置,不可见时坐标置0
     *
     * @param item 座位item布局
     * @param data 写入位置和宽高的数据
     */
    private void getSeatLocation(SeatItemBaseLayout item, ItemViewDataBus data) {
        int[] photo = new int[2];
        // The coordinates are relative to the window. A layout that is not VISIBLE reports 0,0
        // below, but its last width and height are still copied.
        item.getLocationInWindow(photo);
        data.x = photo[0];
        data.y = photo[1];
        data.height = item.getHeight();
        data.width = item.getWidth();
        if (item.getVisibility() != View.VISIBLE) {
            data.x = 0;
            data.y = 0;
        }
    }

    /**
     * 下台获取数据,需要设置数据
     *
     * @param data
     */
    private void giveSeatItem(ItemViewDataBus data) {
        SeatLog.info("stage", "下台 设置 item");
        if (data.type == IDENTITY_TEACHER) {
            // When an item leaves the stage, its item model is handed back to the matching layout
            // so the seat shows it again.
            teacherItemLayout.giveSeatItem(seatVM.getVmHelper().getTeacherItemVM());
        } else if (data.type == IDENTITY_MY) {
            myItemLayout.giveSeatItem(seatVM.getVmHelper().getMyItemVM());
        }
    }

    /**
     * 绑定itemBase
     */
    private void bindItem() {
        // Both layouts must already exist from initView; this runs when the SeatViewModel reports
        // that initialization has finished.
        teacherItemLayout.bindItem(seatVM.getVmHelper().getTeacherItemVM(), fragmentActivity);
        myItemLayout.bindItem(seatVM.getVmHelper().getMyItemVM(), fragmentActivity);
    }


    /**
     * 申请麦克风权限,之后检查摄像头权限
     */
    private void requestPermission() {
        if (!seatVM.hasMicPermission()) {
            //如果没有权限
            XesPermissionUtils.requestPermission(fragmentActivity, PermissionRequestDialog.PermissionType.MIKE, new XesPermissionUtils.IPermissionCallBack() {
                @Override
                public void requestCallback(boolean result) {
                    // The camera check runs once the microphone request returns, whether it was
                    // granted or denied.
                    checkCamer();
                }
            });
        } else {
            checkCamer();
        }
    }

    private void checkCamer() {
        if (!seatVM.hasCameraPermission()) {
            //如果没有权限
            XesPermissionUtils.requestPermission(fragmentActivity, PermissionRequestDialog.PermissionType.CAMERA, new XesPermissionUtils.IPermissionCallBack() {
                // The camera result is ignored; nothing follows from a denial.
                @Override
                public void requestCallback(boolean result) {

                }
            });
        }
    }


    /**
     * 绑定teacher，my，other
     *
     * @param teacherLayerGroup
     * @param seatMyLayerGroup
     * @param contentLayerGroup
     */
    public void bindLayerViewGroup(ConstraintLayout teacherLayerGroup, ConstraintLayout seatMyLayerGroup, ConstraintLayout contentLayerGroup) {
        LogUtil.d(TAG, () -> "bindLayerViewGroup" + ":" + AppGlobal.getInstance().isStudyRoom());
        //自习室默认隐藏老师位置
        if (AppGlobal.getInstance().isStudyRoom()) {
            // In a study room the teacher layout is hidden before it is attached. Later, a
            // takeover or an own private chat can show it again.
            teacherItemLayout.setVisibility(View.GONE);
        }

        if (AppGlobal.getInstance().isGroupClass()) {
            //小组课由子类处理视图
            LogUtil.d(TAG, () -> "小组课添加座位席视图");
            dealGroupClassView(teacherLayerGroup, seatMyLayerGroup, contentLayerGroup);
        } else {
            LogUtil.d(TAG, () -> "添加座位席视图");
            // A value of -1 is MATCH_PARENT for both width and height, and one params object is
            // shared by all three addView calls.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            teacherLayerGroup.addView(teacherItemLayout, params);
            seatMyLayerGroup.addView(myItemLayout, params);
            contentLayerGroup.addView(seatBaseViewGroup, params);
        }


    }


    /**
     * isAV is true when the attention mode is DOWNGRADING or speed mode is turned on. It is called
     * only in a group class.
     */
    protected abstract void changeGroupClassView(boolean isAV);

    /**
     * 设置课堂视图状态
     */
    protected abstract void setClassViewState();

    /**
     * 实例化view
     */
    protected abstract void initView();

    /**
     * Called from bindLayerViewGroup only in a group class. It must attach the teacher, own and
     * content views to the given containers itself, because the base class adds nothing in that
     * case.
     */
    protected abstract void dealGroupClassView(ConstraintLayout teacherLayerGroup, ConstraintLayout seatMyLayerGroup, ConstraintLayout contentLayerGroup);


}
