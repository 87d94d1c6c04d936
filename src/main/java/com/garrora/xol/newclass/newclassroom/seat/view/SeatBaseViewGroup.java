/*
 * An abstract classroom panel that shows the student seat list and keeps it in step with a
 * SeatViewModel. Subclasses build the views in initView, size the seats in computeItemSize and
 * make non-student items in createItemView. initData must run next: it configures the SeatAdapter
 * and SeatsListView, wraps the list in a ListLoopManager, and then subscribes to the view model's
 * live data. Those observers rebuild or extend the list, hand out item views and screen positions
 * when students go on or off stage, and start or stop the rotating carousel. Detaching the view
 * stops seat audio and clears the adapter and loop manager.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.itemcard.view.SeatBaseItemCardView;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatItemClickBean;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.view.list.IMoveChildAnimation;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatAdapter;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatItemsPoolStrategy;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatListMoveChildLeftToRightAnimation;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsBaseAdapter;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsHintListView;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsListView;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatStageMessageModel;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SeatBaseViewGroup extends ConstraintLayout implements SeatGroupIntf {

    protected final String TAG = "SeatBaseViewGroup";

    protected LifecycleOwner owner;
    //学生座位
    protected SeatsListView rlvStudents;
    protected SeatsHintListView rlvStudentsHint;
    protected SeatViewModel seatVM;
    protected SeatBaseItemCardView itemCardView;

    /**
     * Identity code for a student seat. It is passed to itemOnClick by the adapter's click
     * listener, and createSeatItemView compares ItemViewDataBus.type with it to decide whether the
     * adapter builds the view.
     */
    private final int IDENTITY_STU = 2;

    protected SeatAdapter<?> adapter;
    /**
     * Horizontal gap between seats. itemOnClick uses it together with itemW to find where the
     * first six seats end.
     */
    protected int spaceW;
    /**
     * Width of the pop-up item card, read from a dimension resource in init. itemOnClick uses it
     * to pull the card left for seats near the right side.
     */
    private int itemCardWidth;
    protected int itemW; // seat 的宽和高
    protected int itemH;

    /**
     * Last shade state requested through changePrivateChatView. Repeated calls with the same value
     * do not restart the fade.
     */
    private boolean stuShadowShow = false;
    protected View stuShade;
    protected FrameLayout stuLayout;

    /**
     * Created in init around rlvStudents, so it is null until initData runs. Every caller checks
     * it for null first.
     */
    protected ListLoopManager listLoopManager;

    private final boolean isEnableStageAutoHide = true;

    /**
     * Set by the class-open observer and read by setSeatList to choose between the full list and
     * the list filtered to the "student" role.
     */
    private boolean isClassOpen = false;


    /**
     * Ignores the Boolean it receives. It writes "" to updateView and firstFrameLiveData of every
     * student in getAllStudents, and since LiveData.setValue dispatches even when the value is
     * unchanged, each item redraws and rechecks its first frame. setValue requires the main
     * thread.
     */
    private Observer<Boolean> speedChange = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean open) {
            LinkedHashMap<String, SeatItemVM> allMap = seatVM.getVmHelper().getAllStudents();
            Iterator<Map.Entry<String, SeatItemVM>> iterator = allMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SeatItemVM> next = iterator.next();
                next.getValue().updateView.setValue("");
                next.getValue().firstFrameLiveData.setValue("");
            }
        }
    };

    /**
     * Reacts to the simple-mode flag by setting isSpeedOpen on items whose role is "actor". The
     * first actor in the student list always stays true, and every other actor gets !open. For
     * example, with actors A, B, C and open=true the result is A true, B false, C false; with
     * open=false all three are true.
     */
    private Observer<Boolean> modeChange = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean open) {
            LinkedHashMap<String, SeatItemVM> map = seatVM.getVmHelper().getStuLiveDataList();
            LinkedHashMap<String, SeatItemVM> otherStu = seatVM.getVmHelper().getOtherStuLiveDataList();
            List<String> stageStuID = AppGlobal.getInstance().getAllStageStuId();
            AppGlobal.getInstance().getCurrentId();

            // This branch runs when no one is on stage or the current user is not on stage, so
            // only the main student list is updated.
            if (stageStuID.isEmpty() || (!AppGlobal.getInstance().getIsOnStage())) {
                boolean isTopSet = true;
                Iterator<Map.Entry<String, SeatItemVM>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, SeatItemVM> next = iterator.next();
                    if ("actor".equals(next.getValue().getSeatItemInfo().stuRole)) {
                        if (isTopSet) {
                            next.getValue().getSeatItemInfo().isSpeedOpen = true;
                            isTopSet = false;
                        } else {
                            next.getValue().getSeatItemInfo().isSpeedOpen = !open;
                        }
                        next.getValue().updateView.setValue("");
                    }
                }
            } else {
                // The on-stage case. Other students' actors get !open, and every other-student
                // item is refreshed, including items that are not actors.
                Iterator<Map.Entry<String, SeatItemVM>> otherStuItemVMIterator = otherStu.entrySet().iterator();
                while (otherStuItemVMIterator.hasNext()) {
                    Map.Entry<String, SeatItemVM> next = otherStuItemVMIterator.next();
                    if ("actor".equals(next.getValue().getSeatItemInfo().stuRole)) {
                        next.getValue().getSeatItemInfo().isSpeedOpen = !open;
                    }
                    next.getValue().updateView.setValue("");
                }


                boolean presentOnTop = true;
                boolean isTopSet = true;
                Iterator<Map.Entry<String, SeatItemVM>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, SeatItemVM> next = iterator.next();
                    if ("actor".equals(next.getValue().getSeatItemInfo().stuRole)) {
                        if (isTopSet) {
                            next.getValue().getSeatItemInfo().isSpeedOpen = true;
                            isTopSet = false;
                            // Records whether the first actor, which is kept open, is one of the
                            // students currently on stage.
                            presentOnTop = stageStuID.contains(next.getValue().getSeatItemInfo().stuId);
                        } else {
                            next.getValue().getSeatItemInfo().isSpeedOpen = !open;
                        }
                        next.getValue().updateView.setValue("");
                    }

                }

                //顶部的学生不在台上时，开启第一个上台学生
                if (!presentOnTop && open) {
                    // Runs only when the top actor is off stage and the mode is being opened.
                    // stageStuID cannot be empty here because the outer branch requires it to be
                    // non-empty. The first stage student becomes the current id and is opened.
                    String stuId = stageStuID.get(0);
                    AppGlobal.getInstance().setCurrentId(stuId);
                    SeatItemVM itemVM = seatVM.getVmHelper().getStuVM(stuId);
                    if (itemVM != null) {
                        itemVM.getSeatItemInfo().isSpeedOpen = open;
                        itemVM.updateView.setValue("");
                    }
                }
            }
        }
    };


    /**
     * Each constructor calls initView during superclass construction, before a subclass's own
     * field initializers have run.
     */
    public SeatBaseViewGroup(Context context) {
        super(context);
        initView();
    }

    public SeatBaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatBaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must assign rlvStudents and adapter, because initData and init use both of them without null
     * checks.
     */
    protected abstract void initView();

    @Override
    public void initData(SeatViewModel seatVM, LifecycleOwner owner) {
        this.seatVM = seatVM;
        this.owner = owner;
        adapter.setLifecycleOwner(owner);
        init();
        initLiveData();
    }

    /**
     * Applies the seat config, attaches the left-to-right move animation and the adapter, and
     * wraps the list in a new ListLoopManager. It then blocks d-pad keys, lets the subclass size
     * the seats, and reads the card width.
     */
    private void init() {
        setClassViewState();
        rlvStudents.setMoveChildAnimation(new SeatListMoveChildLeftToRightAnimation());
        rlvStudents.setAdapter(adapter);
        listLoopManager = new ListLoopManager(rlvStudents);
        //使gridView不接受按键
        setInterceptKey();
        computeItemSize();

        itemCardWidth = getResources().getDimensionPixelSize(R.dimen.online_pad_seat_item_card_width);
    }

    private void setClassViewState() {
        ISeatFunctionConfig config = seatVM.getSeatConfig();
        // With no config, no click listener is installed and the adapter's status-icon setting is
        // left as it was.
        if (null != config) {
            if (config.itemCanClick()) {
                initItemClick();
            }
            adapter.setShowItemStatusIcon(config.isShowItemStatusIcon());
        }
    }

    private void initLiveData() {

        seatVM.getSeatsInnerLiveDatas().getSeatViewModelInitLiveData().observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInit) {
                if (isInit) {
                    bindItem();
                }
            }
        });

        //监听上课
        seatVM.getSeatsInnerLiveDatas().getSuperClassOpen().observe(owner, new Observer<Boolean>() {
            // Every class-open change rebuilds the list, because setSeatList filters by role
            // differently when the class is open.
            @Override
            public void onChanged(Boolean open) {
                isClassOpen = open;
                setSeatList();
            }
        });

        seatVM.getSeatsInnerLiveDatas().getInitStuListLiveData().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setSeatList();
            }
        });

        // Each emitted student id registers an observer that waits for that student's info before
        // adding the seat.
        seatVM.getSeatsInnerLiveDatas().getAddStuItemLiveData().observe(owner, new Observer<String>() {
            @Override
            public void onChanged(String stuId) {
                addStuItemView(stuId);
            }
        });

        seatVM.liveDatas().getItemViewLocationLiveData().observe(owner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus dataBus) {
                if (dataBus != null) {
                    getSeatItemLocation(dataBus);
                }
            }
        });

        seatVM.getSeatsInnerLiveDatas().getItemViewGetLiveData().observe(owner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus dataBus) {
                if (dataBus != null) {
                    getSeatItemView(dataBus);
                }
            }
        });

        seatVM.getSeatsInnerLiveDatas().getItemViewGiveLiveData().observe(owner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus dataBus) {
                if (dataBus != null) {
                    giveSeatItem(dataBus);
                }
            }
        });

        seatVM.getSeatsInnerLiveDatas().getItemViewCreateLiveData().observe(owner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus dataBus) {
                if (dataBus != null) {
                    createSeatItemView(dataBus);
                }
            }
        });

        seatVM.getSeatsInnerLiveDatas().getGroupOptimizeLiveData().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isClear) {
                // Only the value 1 clears the adapter, the list and the loop manager; any other
                // value is ignored.
                if (isClear == 1) {
                    adapter.clear();
                    rlvStudents.clear();
                    if (listLoopManager != null) {
                        listLoopManager.clear();
                    }
                }
            }
        });

        seatVM.getSeatsOuterLiveDatas().getCellGridIsOpen().observe(owner, isOpen -> {
            if (isOpen) {
                // Before clearing, each visible child's data is removed through its view holder,
                // so that the adapter also drops the data bound to shown items.
                if (rlvStudents != null && rlvStudents.getChildCount() > 0) {
                    for (int i = 0; i < rlvStudents.getChildCount(); i++) {
                        try {
                            SeatsListView.ViewHolder holder = rlvStudents.getViewHolderByView(rlvStudents.getChildAt(i));
                            adapter.removeDataByViewHolder(holder);
                        } catch (Exception exception) {
                            // A failure on one child is logged and the loop moves on to the next
                            // child.
                            LogUtil.e(TAG, () -> "隐藏viewModel异常" + exception.toString());
                        }
                    }
                }
                adapter.clear();
                rlvStudents.clear();
                if (listLoopManager != null) {
                    listLoopManager.clear();
                }
                // After the seats are hidden, a centred toast is shown, but only on demotion
                // devices.
                if (AppGlobal.getInstance().isDemotionDevice()) {
                    Toasty.showToastCenter(getContext(), "流畅模式下，无法看到同学");
                }
            } else {
                // Closing the grid rebuilds the whole list from the view model.
                setSeatList();
            }
        });

        seatVM.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().observe(owner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType type) {
                // NORMAL mode lets the carousel decide whether to run; any other mode stops the
                // loop.
                if (type == AttentionType.NORMAL) {
                    checkCarousel();
                } else {
                    if (null != listLoopManager) {
                        listLoopManager.stopLoopSeatItem();
                    }
                }
            }
        });

        seatVM.getSeatsInnerLiveDatas().getNotifySeatItem().observe(owner, new Observer<SeatItemVM>() {
            @Override
            public void onChanged(SeatItemVM itemVM) {
                // Items in the normal pool also update their holder when the stream ends, and the
                // carousel is rechecked only after the move animation completes. Other items get a
                // data refresh and an immediate carousel check.
                if (SeatItemsPoolStrategy.INSTANCE.isNormal(itemVM)) {
                    if (adapter != null) {
                        adapter.notifyItemDataChange(itemVM);
                    }
                    rlvStudents.updateViewHolderByStreamEnd(itemVM, new IMoveChildAnimation.MoveAnimationListener() {
                        @Override
                        public void onMoveAnimationEnd(View v, int position) {

                        }

                        @Override
                        public void onMoveCompleted() {
                            checkCarousel();
                        }
                    });
                } else {
                    if (adapter != null) {
                        adapter.notifyItemDataChange(itemVM);
                    }
                    checkCarousel();
                }
            }
        });

        // Listens on two app-wide bus keys with the observers defined above, bound to the same
        // owner as the view-model observers.
        LiveDataBus.get().with("study_classroom_surper_simple_mode", Boolean.class).observe(owner, modeChange);

        LiveDataBus.get().with("speed_mode_open", Boolean.class).observe(owner, speedChange);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtil.d("ListLoopManager", () -> "onVisibilityChanged:changedView " + changedView.getId() + " visibility " + visibility);
    }


    /**
     * Phones never loop: the loop is always stopped there. On other devices the loop is stopped
     * while this view is not VISIBLE, and otherwise the manager decides whether to rotate.
     */
    private void checkCarousel() {
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            if (null != listLoopManager) {
                listLoopManager.stopLoopSeatItem();
            }
            return;
        }

        if (getVisibility() != View.VISIBLE) {
            LogUtil.d("ListLoopManager", () -> "checkCarousel stopLoopSeatItem " + listLoopManager);
            if (listLoopManager != null) {
                listLoopManager.stopLoopSeatItem();
            }
        } else {
            LogUtil.d("ListLoopManager", () -> "checkCarousel visibile" + getVisibility());
            if (listLoopManager != null) {
                listLoopManager.checkCarousel();
            }
        }
    }

    /**
     * 设置/重刷列表
     */
    private void setSeatList() {
        // Marks the list as built, so that addStuItemView may add items from now on.
        isInitData = true;
        LinkedHashMap<String, SeatItemVM> map = new LinkedHashMap<>();
        if (AppGlobal.getInstance().isSuperClassV2()) {
            map = seatVM.getVmHelper().getStuLiveDataList();
            if (isClassOpen) {
                // The preference key is built from the logged-in student's id. When it is true,
                // only the first "actor" in the map is forced open, and the loop breaks after it.
                boolean modeOpen = (boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
                if (modeOpen) {
                    Iterator<Map.Entry<String, SeatItemVM>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, SeatItemVM> next = iterator.next();
                        if ("actor".equals(next.getValue().getSeatItemInfo().stuRole)) {
                            next.getValue().getSeatItemInfo().isSpeedOpen = true;
                            break;
                        }
                    }
                }
            } else {
                // Before class, only "student" entries are kept, in their original order because
                // the map is linked. For example, {t1: actor, s1: student, s2: student} becomes
                // {s1, s2} with a size of 2.
                LinkedHashMap<String, SeatItemVM> map1 = new LinkedHashMap<>();
                //初步过滤 老师
                for (Map.Entry<String, SeatItemVM> entry : map.entrySet()) {
                    if ("student".equals(entry.getValue().getSeatItemInfo().stuRole)) {
                        map1.put(entry.getKey(), entry.getValue());
                    }
                }
                map = map1;
            }
        } else {
            map = seatVM.getVmHelper().getStuLiveDataList();
        }
        int size = map.size();
        SeatLog.info(TAG, "setSeatList 初始化学生列表 size [ " + size + " ] ,SeatItemInfo [ " + CommonUtils.nullableToString(map) + " ]");

        // The adapter gets a new list of the chosen values, and the hint view shows the same
        // count.
        adapter.setData(new ArrayList<>(map.values()));
        checkCarousel();
        if (rlvStudentsHint != null) {
            rlvStudentsHint.setStudentSize(size);
        }
    }

    /**
     * Stays false until the first setSeatList call. Until then, student additions from
     * initInfoLiveData are logged and skipped.
     */
    private boolean isInitData = false;

    /**
     * Looks the student up in the main list and waits on initInfoLiveData. The seat is added only
     * after the list is built and a non-empty id arrives. Calling this again for the same id
     * registers another observer, but contains still prevents a duplicate seat.
     */
    private void addStuItemView(String stuId) {
        final SeatItemVM itemVM = seatVM.getVmHelper().getStuLiveDataList().get(stuId);
        if (itemVM != null) {
            SeatLog.info(TAG, stuId, "addStuItem ");
            itemVM.initInfoLiveData.observe(owner, new Observer<String>() {
                @Override
                public void onChanged(String stuId) {
                    if (isInitData && !TextUtils.isEmpty(stuId)) {
                        if (itemVM != null) {
                            if (!contains(itemVM)) {
                                addSeatItem(itemVM);
                                SeatLog.info(TAG, stuId, "addStuItem onChanged  : 添加该学生到坐席区");
                            } else {
                                SeatLog.info(TAG, stuId, "addStuItem onChanged  : 已经包含该学生");
                            }
                        }
                    } else {
                        SeatLog.info(TAG, stuId, "addStuItem onChanged isInitData : " + isInitData + " stuId : [ " + stuId + " ] return");
                    }
                }
            });
        } else {
            SeatLog.info(TAG, "addStuItem error get seatItem == null");
        }
    }

    private void addSeatItem(SeatItemVM itemVM) {

        // When addItem returns null, only the carousel is rechecked. Otherwise looping is paused
        // while the list animates the returned item and itemVM into place, and the carousel is
        // rechecked when the move completes.
        SeatItemVM added = adapter.addItem(itemVM);
        if (added == null) {
            checkCarousel();
        } else {
            if (listLoopManager != null) {
                listLoopManager.stopLoopSeatItem();
            }
            rlvStudents.updateViewHolderByAddItem(added, itemVM, new IMoveChildAnimation.MoveAnimationListener() {
                @Override
                public void onMoveAnimationEnd(View v, int position) {

                }

                @Override
                public void onMoveCompleted() {
                    checkCarousel();
                }
            });

        }
        // The hint count follows the adapter's count whichever branch ran.
        if (rlvStudentsHint != null) {
            rlvStudentsHint.setStudentSize(adapter.getCount());
        }
    }

    private boolean contains(SeatItemVM itemVM) {

        if (adapter.contains(itemVM)) {
            return true;
        }
        return false;
    }


    protected abstract void computeItemSize();

    /**
     * 控制GridView不接受按键
     */
    private void setInterceptKey() {
        // Returning true consumes the four d-pad keys so the list does not move focus with them;
        // all other keys pass through.
        rlvStudents.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        return true;

                    default:
                        return false;
                }
            }

        });
    }

    private void initItemClick() {

        if (adapter != null) {
            // Clicks with a null view or item are dropped. Real clicks are reported with the
            // student identity.
            adapter.setOnItemClickListener(new SeatsBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SeatItemVM item) {
                    if (null != view && null != item) {
                        itemOnClick(IDENTITY_STU, view, item);
                    }
                }
            });
        }
    }

    /**
     * 座位item click
     */
    public void itemOnClick(int identity, View view, SeatItemVM itemVM) {
        // Items flagged by isLoseView ignore clicks.
        if (itemVM.isLoseView()) return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Width of the first six seats with their gaps. For seats past this point the card x is
        // moved so that its right edge lines up with the seat's right edge. For example, itemW=100
        // and spaceW=10 give 660; a seat at x=700 with a card width of 300 yields 700+100-300=500,
        // while a seat at x=500 keeps 500.
        int itemBlockWidth = 6 * this.itemW + 6 * spaceW;

        if (rlvStudents != null) {
            rlvStudents.getLocationOnScreen(new int[2]);
        }

        int viewXPos = location[0];
        if (viewXPos >= itemBlockWidth) {
            viewXPos = viewXPos + this.itemW - itemCardWidth;
        }

        SeatLog.info(TAG, "itemOnClick  identity: " + identity + " x = " + location[0] + "  y = " + location[1]);
        SeatItemClickBean seatItemClickBean = new SeatItemClickBean();
        SeatItemInfo seatItemInfo = itemVM.getSeatItemInfo();
        // A click is posted to the click live data only when the item has seat info.
        if (null != seatItemInfo) {
            seatItemClickBean.stuId = seatItemInfo.stuId;
            seatItemClickBean.viewX = viewXPos;
            seatItemClickBean.viewY = location[1];
            seatItemClickBean.itemVM = itemVM;
            seatVM.getSeatsInnerLiveDatas().getClickItemLiveData().setValue(seatItemClickBean);
        }

    }

    /**
     * Fills the bus with a return position, but only for type 2. A student who owns a seat takes
     * the position of that seat item from the adapter. Any other student goes to the top-right
     * corner of the courseware rect, and the bus keeps its coordinates if that rect is null. In
     * both cases the bus's stage info is copied to the student's item info when one exists.
     */
    private void getSeatItemLocation(ItemViewDataBus dataBus) {
        seatVM.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue();
        if (dataBus.type == 2) {
            if (seatVM.isSeatStu(dataBus.stuId)) {
                //返回原位
                SeatItemVM itemVM = seatVM.getVmHelper().getStuVM(dataBus.stuId);
                if (null != itemVM) {
                    adapter.getSeatItemLocation(dataBus, itemVM);
                }
            } else {
                //非座位上学生
                SeatStageMessageModel.aLiYunLog(TAG, dataBus.stuId, "非座位席学生 返回座席区右上角");
                RectF rectF = (RectF) seatVM.getSeatsInnerLiveDatas().getCourseWarePosLiveData().getValue();
                if (rectF != null) {
                    dataBus.x = (int) rectF.right;
                    dataBus.y = (int) rectF.top;
                }
            }

            SeatItemVM vm = seatVM.getVmHelper().getStuVM(dataBus.stuId);
            if (vm != null && vm.getSeatItemInfo() != null) {
                vm.getSeatItemInfo().stageModel = dataBus.stageInfo;
            }
        }
    }

    private void getTeacherLocation(ItemViewDataBus dataBus) {
        ComponentsSizeAdapterUtil.getInstance().getStudentAreaRectF();
    }

    /**
     * For a known student the adapter may return a different bus, which is used from then on. The
     * resulting bus is always posted to the seat-stage live data, even when no item was found.
     */
    private ItemViewDataBus getSeatItemView(ItemViewDataBus dataBus) {
        ComponentsSizeAdapterUtil.getInstance().getStudentAreaRectF();
        SeatLog.info("stage", "上台 获取 seat list item");
        SeatItemVM vm = seatVM.getVmHelper().getStuVM(dataBus.stuId);
        if (vm != null) {
            dataBus = adapter.getSeatItemView(dataBus, vm);
        }
        seatVM.getSeatsInnerLiveDatas().getSeatStageLiveData().setValue(dataBus);
        return dataBus;
    }

    private void giveSeatItem(ItemViewDataBus dataBus) {
        SeatLog.info("stage", "下台 设置 item");
        // A student from the other-students set is removed from the view model when leaving the
        // stage. Any other student has the bus's view handed back to their seat through the
        // adapter.
        if (seatVM.isOtherStu(dataBus.stuId)) {
            seatVM.removeOtherStu(dataBus.stuId);
            SeatStageMessageModel.aLiYunLog("giveSeatItem", dataBus.stuId, "座位席其他学生下台，移除");
        } else {
            SeatLog.info("stage", "下台 设置 list item");
            SeatItemVM itemVM = seatVM.getVmHelper().getStuVM(dataBus.stuId);
            if (null != itemVM) {
                adapter.setSeatItemView(dataBus, itemVM);
            }
        }

    }

    private void bindItem() {
    }

    private void createSeatItemView(ItemViewDataBus dataBus) {
        // Results are written into the bus itself. Type 2 gets a view built by the adapter, and
        // other types get a subclass item view. Every bus receives the seat width and height.
        if (dataBus.type == IDENTITY_STU) {
            SeatLog.info(TAG, dataBus.stuId, "createSeatItemView seat 学生");
            dataBus.view = adapter.createSeatItemView();
        } else {
            SeatLog.info(TAG, dataBus.stuId, "createSeatItemView seat 自己 or 老师");
            dataBus.view = createItemView(dataBus.type);
        }
        dataBus.height = itemH;
        dataBus.width = itemW;

    }

    protected abstract SeatBaseItemView createItemView(int type);

    /**
     * The shade fades only when the requested state differs from the last one.
     */
    public void changePrivateChatView(boolean isShowAlpha) {
        // 显示/隐藏学生区域的遮罩
        if (this.stuShadowShow != isShowAlpha) {
            this.stuShadowShow = isShowAlpha;
            setAlphaView(stuShade, isShowAlpha);
        }
    }

    private void setAlphaView(final View alphaView, final boolean isShowAlpha) {

        float from, end;
        // When showing, the view is made visible before the fade starts, so that the fade-in from
        // 0 to 1 can be seen.
        if (isShowAlpha) {
            alphaView.setVisibility(View.VISIBLE);
            from = 0;
            end = 1;
        } else {
            from = 1;
            end = 0;
        }

        ObjectAnimator mAlphaValAnim = ObjectAnimator.ofFloat(alphaView, "alpha", from, end);
        mAlphaValAnim.setDuration(200);
        // Auto-cancel stops any running alpha animator on the same view when a new one starts. The
        // cancelled flag then keeps a cancelled fade-out from setting the view to GONE after a
        // quick show.
        mAlphaValAnim.setAutoCancel(true);
        mAlphaValAnim.start();
        mAlphaValAnim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShowAlpha && !cancelled) {
                    alphaView.setVisibility(View.GONE);
                }
            }
        });
    }

    private String itemInfoToStr(SeatItemInfo itemInfo) {
        // A null info yields "" rather than "null".
        if (itemInfo == null) {
            return "";
        }

        return itemInfo.toString();
    }

    /**
     * Stops the shared seat audio player and, when an adapter exists, clears the loop manager
     * before clearing the adapter.
     */
    private void clearSeat() {
        SeatAudio.getInstance().stopMediaPlayer();
        if (null != adapter) {
            if (null != listLoopManager) {
                listLoopManager.clear();
            }
            adapter.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear loop handler
        clearSeat();
    }

    /**
     * Seat width as set by the subclass's sizing; createSeatItemView also uses it for every new
     * item.
     */
    public int getItemW() {
        return itemW;
    }



}
