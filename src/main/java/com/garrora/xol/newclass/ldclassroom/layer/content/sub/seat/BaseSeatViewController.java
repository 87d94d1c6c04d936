/*
 * Connects the seat view model to the seat component. When a SeatConfig is published, the subclass
 * builds the seat views and returns a SeatVMInterface, which is published back to the view model.
 * Observers then copy values both ways. Class-begin and take-over flags flow into the seat
 * component, while the current video player, group info and own name flow out to the view model.
 * Events from LiveDataBus are forwarded to the seat component, all bound to the lifecycle owner.
 * onResume and onDestroyView pass those steps on to the seat component and the container loader.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.player.LiveCutPlayer;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.tormetra.lele.seats.model.GroupInfo;
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatsContainerLoader;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;

public abstract class BaseSeatViewController<O extends BaseSeatViewModel, V extends ViewBinding>
        extends ViewController<O, V> {
    private static final String TAG = "BaseSeatViewController";
    protected SeatsContainerLoader seatsContainerLoader;
    protected ViewGroup contentLayer;
    protected SeatVMInterface seatVMInterface;

    public BaseSeatViewController(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    protected void onCreatedView(View view) {
        // Each SeatConfig value runs loadView. BaseSeatViewModel.startLoad emits the config once
        // per view model, but any further value would rebuild the seats and register another full
        // set of observers.
        getSubViewModel().getSeatConfigMutableLiveData().observe(activity, this::loadView);
    }

    private void loadView(SeatConfig seatConfig) {
        // The subclass's result is dereferenced without a null check further down, so
        // loadSeatsViews must return a non-null SeatVMInterface.
        seatVMInterface = loadSeatsViews(seatConfig);
        // Publishing the seat component lets other parts that hold this view model reach it.
        getSubViewModel().getSeatVMInterfaceMutableLiveData().setValue(seatVMInterface);
        getSubViewModel().getSurperClassBeginLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (seatVMInterface != null) {
                    seatVMInterface.setSurperClassBegin(flag);
                }
            }
        });
        getSubViewModel().getTakeOverClassroomLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (seatVMInterface != null) {
                    seatVMInterface.liveDatas().getTakeOverClassRoomData().setValue(value);
                }
            }
        });

        // From here on, values flow outward: changes raised inside the seat component are mirrored
        // into the view model's own LiveData.
        seatVMInterface.liveDatas().getCurrentVideoPlayID().observe(mLifecycleOwner, new Observer<LiveCutPlayer>() {
            @Override
            public void onChanged(LiveCutPlayer cutPlayer) {
                getSubViewModel().getCurrentVideoPlayID().setValue(cutPlayer);
            }
        });

        //分组内容
        seatVMInterface.liveDatas().getGroupLiveData().observe(mLifecycleOwner, new Observer<GroupInfo>() {
            @Override
            public void onChanged(GroupInfo groupInfo) {
                LogUtil.e(TAG, () -> "groupLiveData set Value");
                getSubViewModel().groupLiveData().setValue(groupInfo);
            }
        });
        seatVMInterface.liveDatas().getMyNameLiveData().observe(mLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getSubViewModel().getMyNameLiveData().setValue(s);
            }
        });

        // Bus listeners are registered only after the seat component exists, because each one
        // forwards straight into it.
        initSeatLiveData(mLifecycleOwner, seatVMInterface);

    }

    /**
     * The parameter shadows the field of the same name, and every listener below uses the
     * parameter passed in from loadView.
     */
    private void initSeatLiveData(LifecycleOwner owner, SeatVMInterface seatVMInterface) {

        //座位席状态
        LiveDataBus.get().with("student_area_actions", SeatBusBean.class)
                .observe(owner, seatVMInterface::handleStudentAreaEvent);

        //监听设备改变
        LiveDataBus.get().with("navigation_my_student_device_state_int", Integer.class)
                .observe(owner, seatVMInterface::handleDeviceSetEvent);

        LiveDataBus.get().with("hand_to_seat", String.class)
                .observe(owner, seatVMInterface::handleHandUpEvent);
        LiveDataBus.get().with("interact_stage_start_end", Boolean.class)
                .observe(owner, seatVMInterface::handleStageStartEnd);

        // 监听老师评价  在answer_status之前
        LiveDataBus.get().with("note_seal_teacher_comment_state", String.class)
                .observe(owner, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        LogUtil.e(TAG,()->"座位席接收到老师点评消息， s = " + s);
                        // Only "start_self" and "stop_self" change the comment state, to true and
                        // false respectively. Any other string, or null, leaves it unchanged.
                        if("start_self".equals(s)) {
                            seatVMInterface.liveDatas().getNoteSealCommentState().setValue(true);
                        }else if("stop_self".equals(s)) {
                            seatVMInterface.liveDatas().getNoteSealCommentState().setValue(false);
                        }
                    }
                });

        // For the two new large-class types, the answer-status listener is registered. The
        // small-class callbacks are empty, so those classes get no answer-status handling.
        new ClassTypeUtil() {
            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                dealAnswerSeatStatus(owner, seatVMInterface);
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                dealAnswerSeatStatus(owner, seatVMInterface);
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {

            }

            @Override
            public void onSmallClass(LiveInfo liveInfo) {

            }
        };
    }

    /**
     * Null statuses and the excluded interaction types are ignored. For example, a status whose
     * actType matches RED_BAG makes isFilterInteract return false, so handleAnswerEvent is not
     * called. Other types pass status.isStart through.
     */
    private void dealAnswerSeatStatus(LifecycleOwner owner, SeatVMInterface seatVMInterface) {
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class)
                .observe(owner, status -> {
                    if (status == null) {
                        return;
                    }

                    if (!isFilterInteract(status.actType)) {
                        return;
                    }
                    seatVMInterface.handleAnswerEvent(status.isStart);

                });
    }

    // 红包和连麦互动不影响座位席答题状态
    private boolean isFilterInteract(String actType) {
        // Returns true when the type should affect the seat answer state, and false for the two
        // excluded types.
        if (TextUtils.equals(InteractEventType.RED_BAG.getType(), actType) ||
                TextUtils.equals(InteractEventType.ONLINE_PHONE.getType(), actType)) {
            return false;
        }
        return true;
    }

    public abstract SeatVMInterface loadSeatsViews(SeatConfig seatConfig);

    /**
     * Returns the field as is, which stays null unless a subclass assigns it.
     */
    public SeatsContainerLoader getSeatsContainerLoader() {
        if (seatsContainerLoader != null) {
            return seatsContainerLoader;
        }
        return null;
    }


    /**
     * Before the seats are loaded, seatVMInterface is null and the permission check is skipped.
     */
    public void onResume() {
        if (seatVMInterface != null) {
            // 检查权限
            seatVMInterface.checkPermissionOnResume();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        // The parent teardown runs before the loader is told to destroy its views.
        super.onDestroyView(view);
        if (seatsContainerLoader != null) {
            seatsContainerLoader.onDestroyView();
        }
    }
}
