/*
 * Runs the on-mic stage interaction: it borrows seat-area video views, lays them over this
 * fragment and animates them between their seat and stage positions. dealSeatMsg listens on the
 * "student_area_actions" bus. REMOVE_SEAT_ITEM_VIEW hands over views, which are stored in viewMap
 * by stuId and animated onto the stage. RESPONSE_SEAT_ITEM_LOCATION supplies seat coordinates for
 * animating them back, after which setViewToSeat detaches each view and informs OnLineMicVM.
 * viewMap is the state shared by these bus paths, the seat-info observer and the off-stage
 * LiveData. initView calls bindBaseClassVM first, then initWidthHeight, and only then subscribes
 * to the bus.
 */
package com.garrora.xol.newclass.interact.onlinemic.view;

import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.databinding.OnlineXolscPadFragmentOnlineMicBinding;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.onlinemic.vm.OnLineMicVM;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

import java.util.HashMap;
import java.util.List;

/**
 * 连麦互动：把座位席上的视频view移到本布局中做动画展示，
 * 互动结束后移除fragment，view放回座位席
 */
public abstract class AbstractOnLineMicFragment extends BaseInteractFragment<OnlineXolscPadFragmentOnlineMicBinding, OnLineMicVM> {

    /**
     * Container that borrowed seat views are added to; initView sets it from the binding root.
     */
    public ViewGroup mRootView;

    /**
     * rootWidth is the x at which the teacher view starts before it enters the stage and ends
     * after it leaves.
     */
    public int rootWidth;
    public int rootHeight;

    /**
     * Stage layout defaults, used as animation targets and as fallback sizes when a bus entry has
     * no positive width and height. They are public and non-final, so initWidthHeight can override
     * them.
     */
    public int myViewSize = 300;
    public int myViewX = 100;
    public int myViewY = 100;
    public int teacherViewWidth = 300;
    public int teacherViewHeight = 250;
    public int teacherViewX = 100;
    public int teacherViewY = 100;

    /**
     * Duration in milliseconds of every stage move and resize.
     */
    private long animTime = 300;
    /**
     * Offset subtracted from student seat coordinates. When it is null, an empty RectF is used, so
     * the offset is zero.
     */
    protected RectF courseRectF;

    /**
     * Views currently on stage, keyed by the stuId in each bus entry. An entry exists from
     * hand-over until setViewToSeat removes it.
     */
    private HashMap<String, SeatBaseItemView> viewMap = new HashMap<>();
    public BaseClassVM baseClassVM;
    /**
     * Guards release, so stop, finish and clear together trigger at most one close and one
     * fragment removal.
     */
    private boolean isRelease = false;

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(OnLineMicVM.class);
    }

    @Override
    protected OnlineXolscPadFragmentOnlineMicBinding getViewBinding(LayoutInflater inflater, ViewGroup group) {
        return OnlineXolscPadFragmentOnlineMicBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initLiveData() {
        super.initLiveData();
        // A stuId from the view model's off-stage LiveData returns that view to its seat directly,
        // without the reverse animation.
        viewModel.getOffStageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String stuId) {
                setViewToSeat(stuId);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_pad_fragment_online_mic;
    }

    @Override
    public void initView() {
        mRootView = binding.getRoot();
        baseClassVM = bindBaseClassVM();
        // On each seat-info update, streams are reopened for views already on stage: the teacher
        // stream for the teacher view, and the self stream for the local user's view together with
        // controlTeacherStream(false).
        baseClassVM.seatInfoUpdateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //老师打开视频，连麦起来
                SeatBaseItemView teacherItemView = viewMap.get(AppGlobal.getInstance().getmTeacherInfo().lecturerId);
                if (teacherItemView != null) {
                    setTeacherStream(teacherItemView.getSeatItemVM(), true);
                }
                LogUtil.e(AbstractOnLineMicFragment.class.getSimpleName(), () -> "seatInfoUpdateLiveData");
                // Appending "" gives a String key, matching viewMap's key type.
                SeatBaseItemView myItemView = viewMap.get(AppGlobal.getInstance().getUserInfo().stuId + "");
                if (myItemView != null) {
                    SeatItemVM seatVM = myItemView.getSeatItemVM();
                    if (seatVM instanceof SeatMyItemVM) {
                        ((SeatMyItemVM) seatVM).setSelfStream(true);
                        viewModel.controlTeacherStream(false);
                    }
                }
            }
        });

        // Sizes are filled in before the seat bus is observed, because its handlers read rootWidth
        // and the view sizes.
        initWidthHeight();
        dealSeatMsg();
    }

    @Override
    public void start(InteractModel model) {
        // Marks the interaction active before the start payload is passed on.
        viewModel.setInteractStatus(true);
        viewModel.dealStartMsg(model.getData());
    }

    @Override
    public void stop(InteractModel model) {
        release();
    }

    @Override
    public void finish(InteractModel model) {
        release();
    }

    @Override
    public void clear(InteractModel model) {
        release();
    }

    @Override
    public void pre(InteractModel model) {
        super.pre(model);
        viewModel.dealPreMsg(model.getData());
    }

    @Override
    public void revert(InteractModel model) {
        if (model == null) {
            return;
        }
        RevertInteractMessage revertInteractMessage = model.getRevertInteractMessage();
        // A restore with no interaction entries is ignored, so the view model only receives
        // messages that carry interaction data.
        if (revertInteractMessage.interaction == null || revertInteractMessage.interaction.size() < 1) {
            return;
        }
        viewModel.dealRevertMsg(revertInteractMessage);
    }

    /**
     * Closes the interaction once: dealCloseMsg(false) and the inactive status happen now, and
     * removeFragment runs 1000 ms later through a Handler on the calling thread's looper.
     */
    private void release() {
        if (!isRelease) {
            isRelease = true;
            viewModel.dealCloseMsg(false);
            viewModel.setInteractStatus(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeFragment();
                }
            }, 1000);
        }
    }

    private void dealSeatMsg() {
        Log.d("stage", "dealSeatMsg");
        LiveDataBus.get().with("student_area_actions", SeatBusBean.class).observe(this, new Observer<SeatBusBean>() {
            @Override
            public void onChanged(SeatBusBean seatBusBean) {
                switch (seatBusBean.type) {
                    case REMOVE_SEAT_ITEM_VIEW:
                        // ext is cast to a list of ItemViewDataBus; a null or empty list ends
                        // handling of this event.
                        List<ItemViewDataBus> viewList = (List<ItemViewDataBus>) seatBusBean.ext;
                        if (viewList == null || viewList.size() == 0) {
                            return;
                        }
                        Log.d("stage", "收到座位席的view:" + viewList.toString());
                        for (int i = 0; i < viewList.size(); i++) {
                            ItemViewDataBus itemViewData = viewList.get(i);
                            // A null view returns from onChanged, so later entries in the same
                            // list are not handled either.
                            if (itemViewData.view == null) {
                                return;
                            }
                            SeatBaseItemView itemView = (SeatBaseItemView) itemViewData.view;
                            // The view is stored before any layout change, so setViewToSeat and
                            // the seat-info observer can find it by stuId.
                            viewMap.put(itemViewData.stuId, itemView);
                            // Type 0 entries are handled as the teacher view, and type 1 entries
                            // are placed with myViewSize and myViewX/myViewY. Entries of any other
                            // type are only stored in viewMap.
                            if (itemViewData.type == 0) {
                                //老师的view
                                setTeacherStream(itemView.getSeatItemVM(), true);
                                // The teacher view is moved onto the stage only in "sit" teach
                                // mode; in any other mode it stays where it is and only refreshes
                                // its video.
                                if (TextUtils.equals(AppGlobal.getInstance().getClassStatus().classStatus.lecturerTeachMode, "sit")) {
                                    // A missing size falls back to the teacher defaults. The start
                                    // margin is always rootWidth, 0, whatever the entry's x and y,
                                    // so the view enters from x = rootWidth.
                                    if (itemViewData.width > 0 && itemViewData.height > 0) {
                                    } else {
                                        itemViewData.width = teacherViewWidth;
                                        itemViewData.height = teacherViewHeight;
                                        itemViewData.x = rootWidth;
                                        itemViewData.y = 0;
                                    }
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemViewData.width, itemViewData.height);
                                    layoutParams.leftMargin = rootWidth;
                                    layoutParams.topMargin = 0;
                                    // A view can have only one parent, so it is detached from its
                                    // current parent before it is added here; addView would
                                    // otherwise throw.
                                    if (itemView.getParent() != null) {
                                        ((ViewGroup) itemView.getParent()).removeView(itemView);
                                    }
                                    mRootView.addView(itemView, layoutParams);
                                    itemView.updateVideoView();
                                    itemView.setVisibility(View.VISIBLE);
                                    // Example: with rootWidth 1000 and teacherViewX 100, the view
                                    // is laid out at left 1000, and StageAnimUtil shifts it by
                                    // -900 while resizing it to 300 by 250.
                                    StageAnimUtil.dealViewAnim(itemView, teacherViewWidth, teacherViewHeight, teacherViewX, teacherViewY, animTime, null);
                                } else {
                                    itemView.updateVideoView();
                                }
                            } else if (itemViewData.type == 1) {
                                // Without a positive size, the user view falls back to a
                                // myViewSize square at 0, 0.
                                if (itemViewData.width > 0 && itemViewData.height > 0) {
                                } else {
                                    itemViewData.width = myViewSize;
                                    itemViewData.height = myViewSize;
                                    itemViewData.x = 0;
                                    itemViewData.y = 0;
                                }
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemViewData.width, itemViewData.height);
                                RectF courseSeatSizeBean = courseRectF;
                                if (courseSeatSizeBean == null) {
                                    courseSeatSizeBean = new RectF();
                                }
                                // The seat coordinates are offset by courseRectF's top-left
                                // corner. With x = 500 and courseRectF.left = 200, the view starts
                                // at left margin 300 and then animates to myViewX, myViewY.
                                layoutParams.leftMargin = (int) (itemViewData.x - courseSeatSizeBean.left);
                                layoutParams.topMargin = (int) (itemViewData.y - courseSeatSizeBean.top);
                                if (itemView.getParent() != null) {
                                    ((ViewGroup) itemView.getParent()).removeView(itemView);
                                }
                                mRootView.addView(itemView, layoutParams);
                                itemView.updateVideoView();
                                StageAnimUtil.dealViewAnim(itemView, myViewSize, myViewSize, myViewX, myViewY, animTime, null);
                            }

                        }
                        break;
                    case RESPONSE_SEAT_ITEM_LOCATION:
                        List<ItemViewDataBus> itemViewDataList = (List<ItemViewDataBus>) seatBusBean.ext;
                        if (itemViewDataList == null || itemViewDataList.size() == 0) {
                            return;
                        }
                        Log.d("STAGE", "收到座位席的坐标:" + itemViewDataList.toString());
                        for (int i = 0; i < itemViewDataList.size(); i++) {
                            final ItemViewDataBus itemViewData = itemViewDataList.get(i);
                            // itemView is null if the view was never handed over or has already
                            // returned. StageAnimUtil then returns without animating, so
                            // setViewToSeat is not reached from this path.
                            SeatBaseItemView itemView = viewMap.get(itemViewData.stuId);
                            if (itemViewData.type == 0) {
                                //老师的坐标
                                if (itemView != null) {
                                    // The teacher stream is closed before the view slides back to
                                    // x = rootWidth at the size reported by the seat area; the
                                    // view returns to its seat when that animation ends.
                                    setTeacherStream(itemView.getSeatItemVM(), false);
                                }
                                StageAnimUtil.dealViewAnim(itemView, itemViewData.width, itemViewData.height, rootWidth, 0, animTime, new StageAnimUtil.AnimCallBack() {
                                    @Override
                                    public void end() {
                                        setViewToSeat(itemViewData.stuId);
                                    }
                                });
                            } else if (itemViewData.type == 1) {
                                RectF courseSeatSizeBean = courseRectF;
                                if (courseSeatSizeBean == null) {
                                    courseSeatSizeBean = new RectF();
                                }
                                // The entry's own x and y are overwritten with the shifted values,
                                // so the arrival and the return use the same courseRectF shift.
                                itemViewData.x = (int) (itemViewData.x - courseSeatSizeBean.left);
                                itemViewData.y = (int) (itemViewData.y - courseSeatSizeBean.top);
                                StageAnimUtil.dealViewAnim(itemView, itemViewData.width, itemViewData.height, itemViewData.x, itemViewData.y, animTime, new StageAnimUtil.AnimCallBack() {
                                    @Override
                                    public void end() {
                                        setViewToSeat(itemViewData.stuId);
                                    }
                                });
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens or closes the teacher stream only when the view model is a SeatTeacherItemVM; a null
     * value or any other type is only logged.
     */
    private void setTeacherStream(SeatItemVM seatItemVM, boolean isOpen) {
        if (seatItemVM == null) {
            LogUtil.e("stage", () -> "setTeacherStream teacherVM == null");
            return;
        }
        if (seatItemVM instanceof SeatTeacherItemVM) {
            LogUtil.d("stage", () -> "setTeacherStream isOpen =" + isOpen);
            ((SeatTeacherItemVM) seatItemVM).setTeacherStream(isOpen);
        } else {
            LogUtil.e("stage", () -> "setTeacherStream SeatItemVM != SeatTeacherItemVM");
        }
    }

    /**
     * 恢复到座位席
     */
    private void setViewToSeat(String stuId) {
        Log.d("stage", "setViewToSeat:" + stuId);
        SeatBaseItemView view = viewMap.get(stuId);
        if (view == null) {
            return;
        }
        // The local user's self stream is closed before the view is unbound.
        if (view.getSeatItemVM() instanceof SeatMyItemVM) {
            ((SeatMyItemVM) view.getSeatItemVM()).setSelfStream(false);
        }
        // Unbinding and removing the map entry here means a repeated call for the same stuId stops
        // at the null check above.
        view.unBind();
        viewMap.remove(stuId);
        mRootView.removeView(view);
        // The translation set by StageAnimUtil, and any alpha or scale, are reset to identity, so
        // the seat area gets the view back untransformed.
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        // The view model is informed last, after the view has left mRootView.
        viewModel.setViewToSeat(stuId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, dealCloseMsg(true) is sent only while views are still on stage.
        if (viewMap.size() > 0) {
            Log.d("STAGE", "onDestroy");
            viewModel.dealCloseMsg(true);

        }
    }

    @Override
    public void closeFragmentEvent() {
        super.closeFragmentEvent();
        // The close and the inactive status are applied here even if release has already run;
        // viewModel is checked for null first.
        if (viewModel != null) {
            viewModel.dealCloseMsg(true);
            viewModel.setInteractStatus(false);
        }
    }

    /**
     * Runs in initView after baseClassVM is bound and before dealSeatMsg subscribes to the seat
     * bus.
     */
    public abstract void initWidthHeight();

    /**
     * Must return a non-null BaseClassVM, because initView observes its seatInfoUpdateLiveData
     * straight away.
     */
    public abstract BaseClassVM bindBaseClassVM();

}
