/*
 * Hosts teacher, student and own seat views on a stage layer over the courseware area. It is
 * driven by stage action messages and by replies on the "student_area_actions" bus. After init,
 * each onStage message asks the bus for views of ids not yet hosted, using REQUEST_SEAT_ITEM_VIEW
 * or CREATE_SEAT_ITEM_VIEW; replies of type REMOVE_SEAT_ITEM_VIEW or GET_SEAT_ITEM_VIEW add those
 * views and animate them to their stage rectangle. An offStage message asks for seat locations;
 * the RESPONSE_SEAT_ITEM_LOCATION reply animates each view back, and the end of that animation
 * removes it and posts ADD_SEAT_ITEM_VIEW. The last message kept in actionModel, the hosted-view
 * map, the leaving-id list and the on-stage id list are the state these steps share, so a reply
 * only takes effect while actionModel still lists its ids. While the local user is on stage, the
 * publisher's bitrate and resolution follow the message, and they return to defaults when the user
 * leaves.
 */
package com.garrora.xol.newclass.newclassroom.seat.stagewindow.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.StageWindowTrackLogic;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.viewmodel.StageWindowViewModel;
import com.garrora.xol.newclass.newclassroom.seat.view.assembler.ISeatSubViewAssembler;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatStageMessageModel;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 上台区控制器
 */
public class StageWindowView extends FrameLayout {
    private static String TAG = "StageWindowView";
    /**
     * Keyed by stuId. A view is put here before it is added as a child, and it stays here during
     * its whole out animation. Only setItemToSeats or clear take it out, so containsKey means "a
     * child of this layout".
     */
    private final HashMap<String, SeatBaseItemView> viewList = new HashMap<>();//存储所有上台的View
    /**
     * Ids whose off-stage path has started but whose out animation has not ended yet.
     * dealMoveStage skips these ids so that a move does not start an in animation that fights the
     * running out animation. setItemToSeats and clear empty it.
     */
    private final List<String> offStageViewList = new ArrayList<>();//存储正在下台的学生id
    private StageWindowViewModel stageWindowViewModel;
    private AppCompatActivity activity;
    private SeatViewModel seatViewModel;
    private ISeatSubViewAssembler viewAssembler;
    /**
     * Set once by dealTip and not reset by clear, so the bottom tip is shown at most once for the
     * life of this view.
     */
    private boolean isTip = false;//是否提示过上台流
    /**
     * Duration shared by every size, translation and fade animator, so the parts of one in or out
     * movement start and end together.
     */
    private final long animTime = 300;
    /**
     * Kept in step with every stage message and with setRectF. It decides where
     * REMOVE_SEAT_ITEM_VIEW places other students before animating, and whether the teacher view
     * gets the no-drag toast listener.
     */
    private boolean isAttention;
    /**
     * The last stage message that had at least one entry. The bus reply handlers match incoming
     * stuIds against its stages, and dealViewInAnim reads its action for tracking.
     * onAttentionModeChanged rewrites it in place as a moveStage message.
     */
    private ActionModel actionModel;//上台的Model
    /**
     * Starts from the size adapter and is then replaced by the courseware live data or by
     * setRectF. Its right and top edges are the start corner for views that have no usable seat
     * position.
     */
    private RectF courseAreaRectf = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF();
    /**
     * In simple mode, this holds the id of the first actor found with isSpeedOpen among all
     * students. When no such actor exists, it keeps its previous value.
     */
    private String seatId = "";
    /**
     * Id of the actor whose isSpeedOpen was switched on by dealOnStage. dealOffStage reads it to
     * switch that flag back off.
     */
    private String actorId = "";
    /**
     * True when the actor found in seatId is among the ids requested from the seat area in the
     * current onStage. In that case no other actor gets isSpeedOpen switched on.
     */
    private boolean isOpenOtherActor = false;

    /**
     * 最近一次调整的分辨率
     */
    private int latestHorizontalResolution = -1;
    /**
     * -1 means nothing has been pushed since start or since the last off-stage of the local user.
     * Values from messages are only used when positive, so the first positive value always differs
     * from -1 and is applied.
     */
    private int latestVerticalResolution = -1;

    /**
     * 最近一次调整的码率
     */
    private int latestBitRate = -1;

    /**
     * Created in init only when the context is an AppCompatActivity; showToast does nothing while
     * it is null.
     */
    protected SystemHintManager systemHintManager;
    /**
     * Ids in the order they first appear in onStage messages, with no duplicates. Off-stage
     * removes only ids that have a hosted view. The whole list is passed to updateOnStageList
     * after each onStage and after each finished out animation.
     */
    private final List<String> stuIdList = new ArrayList<>();//暂存上台学生的id

    public StageWindowView(Context context) {
        this(context, null);
    }

    public StageWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructors only build the layout. Nothing is observed and no message is handled until init
     * is called.
     */
    public StageWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires this view to its activity: it stores the assembler, gets the activity-scoped view
     * models and registers the live data observers and the bus listener. Call it once after the
     * view is created, because each call adds another set of observers. The bus listener is
     * registered even when the context is not an AppCompatActivity.
     */
    public void init(ISeatSubViewAssembler assembler) {
        viewAssembler = assembler;
        if (getContext() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) getContext();
            // ViewModelProviders.of(activity) returns the instances scoped to the hosting
            // activity, so this view shares StageWindowViewModel and SeatViewModel with any other
            // component of that activity.
            this.stageWindowViewModel = ViewModelProviders.of(activity).get(StageWindowViewModel.class);
            seatViewModel = ViewModelProviders.of(activity).get(SeatViewModel.class);

            //监听课件区域变化
            seatViewModel.getSeatsInnerLiveDatas().getCourseWarePosLiveData().observe(activity, rectF -> {
                // The new rect is stored for the fallback start corner and also handed to the view
                // model, which uses it when sizing stage items.
                courseAreaRectf = rectF;
                stageWindowViewModel.updateCourseAreaRectF(rectF);
                LogUtil.e(TAG, () -> "getCourseWarePosLiveData:" + rectF);
                // Layout is redone only after at least one stage message was kept.
                // onAttentionModeChanged must run first: it rebuilds actionModel.stages from the
                // seat view models and sets action to moveStage, and only then are sizes computed
                // and hosted views re-animated.
                if (actionModel != null) {
                    onAttentionModeChanged();
                    stageWindowViewModel.dealItemSize(actionModel);
                    dealMoveStage();
                }
            });

            /**
             * 监听pomelo上下台信令
             */
            seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().observe(activity, actionModel -> {
                LogUtil.e(TAG, () -> "getStageActionModelLiveData:" + actionModel);
                // isAttention is updated before dispatch, so the placement and touch-listener
                // checks made while handling this message already see the message's mode.
                if (actionModel.isAttention != isAttention) {
                    isAttention = actionModel.isAttention;
                }
                dealPomeloMsg(actionModel);
            });

            //清除上台的View
            seatViewModel.getSeatsInnerLiveDatas().getStageClearLiveData().observe(activity, s -> clear());
            seatViewModel.getSeatsInnerLiveDatas().getTeachingTypeMutable().observe(activity, teachingModel -> setTeachingType(teachingModel.getType()));
            // Toasts are drawn over the activity's content view.
            systemHintManager = new SystemHintManager(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
        initSeatsListener();
    }

    private void initSeatsListener() {
        // Listens on the same channel this view posts its requests to. Only the three reply types
        // below are handled; any other type, including the ones this view posts itself, falls to
        // default.
        LiveDataBus.get().with("student_area_actions", SeatBusBean.class).observe(activity, busBean -> {
            switch (busBean.type) {
                // Reply to REQUEST_SEAT_ITEM_LOCATION sent by dealOffStage. Each item carries the
                // target size and position of one leaving id.
                case RESPONSE_SEAT_ITEM_LOCATION:
                    //收到座位席返回的View坐标
                    List<ItemViewDataBus> locationBusList = (List<ItemViewDataBus>) busBean.ext;
                    // return leaves the lambda, so an empty reply skips the logging and the player
                    // release below.
                    if (locationBusList == null || locationBusList.size() == 0) {
                        return;
                    }
                    SeatStageMessageModel.aLiYunLog(TAG, "", "收到座位席的view坐标:" + locationBusList.toString());
                    for (int i = 0; i < locationBusList.size(); i++) {
                        ItemViewDataBus itemViewDataBus = locationBusList.get(i);
                        // Ids that are no longer hosted, for example after clear, are skipped.
                        // Their location has nothing to move back.
                        if (viewList.containsKey(itemViewDataBus.stuId)) {
                            dealViewOutAnim(viewList.get(itemViewDataBus.stuId), itemViewDataBus);
                            // Role type 0 (teacher) is sent to tracking as 3, so tracking gets the
                            // same codes as dealViewInAnim: 3 teacher, 1 myself, 2 student. For
                            // example, a student item with type 2 stays 2.
                            StageWindowTrackLogic.moveFinish(
                                    "offStage",
                                    itemViewDataBus.type == 0 ?
                                            3 : itemViewDataBus.type);
                        }
                    }
                    // Runs once per non-empty reply, even when no item matched a hosted view.
                    handleStagePlayer();
                    SeatStageMessageModel.aLiYunLog("座位席返回的view坐标", "", locationBusList.toString());
                    Log.d("dev+++——————————", "下台-操作: 动画过程");
                    break;
                // Carries views taken from the seat area for the ids this view requested with
                // REQUEST_SEAT_ITEM_VIEW.
                case REMOVE_SEAT_ITEM_VIEW:
                    //获取座位席的信息回调
                    SeatStageMessageModel.aLiYunLog(TAG, "", "监听座位席的信息回调 从座位席获取View进行上台");
                    List<ItemViewDataBus> dataBusList = (List<ItemViewDataBus>) busBean.ext;
                    if (dataBusList == null || dataBusList.size() == 0) {
                        return;
                    }
                    // Without a kept onStage message there is nothing to match the views against,
                    // so the reply is dropped.
                    if (actionModel == null || actionModel.stages == null) {
                        return;
                    }
                    for (int i = 0; i < dataBusList.size(); i++) {
                        ItemViewDataBus itemViewDataBus = dataBusList.get(i);
                        // The break after the first match means each reply item attaches to at
                        // most one stage entry. A repeated stuId in stages is not handled twice.
                        for (int j = 0; j < actionModel.stages.size(); j++) {
                            if (!TextUtils.equals(itemViewDataBus.stuId, actionModel.stages.get(j).stuId)) {
                                continue;
                            }
                            ActionModel.StageModel stageModel = actionModel.stages.get(j);
                            SeatBaseItemView childView = (SeatBaseItemView) itemViewDataBus.view;
                            // A missing view or stage entry stops matching for this item only; the
                            // outer loop continues with the next item.
                            if (childView == null) {
                                break;
                            }
                            if (stageModel == null) {
                                break;
                            }
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemViewDataBus.width, itemViewDataBus.height);
                            // x and y both 0 means the reply has no seat position. The view then
                            // starts at the courseware's top-right corner; for example, with
                            // right=1200 and top=80 it is added at margins 1200, 80 before it
                            // animates to its stage spot.
                            if (itemViewDataBus.x == 0 && itemViewDataBus.y == 0) {
                                lp.leftMargin = (int) courseAreaRectf.right;
                                lp.topMargin = (int) courseAreaRectf.top;
                                stageModel.marginLeft = (int) courseAreaRectf.right;
                                stageModel.marginTop = (int) courseAreaRectf.top;
                            } else {
                                // 注意力模式下
                                if (isAttention && !stageModel.isTeacher && !stageModel.isMyself) {
                                    lp.leftMargin = (int) courseAreaRectf.right;
                                    lp.topMargin = (int) courseAreaRectf.top;
                                    stageModel.marginLeft = (int) courseAreaRectf.right;
                                    stageModel.marginTop = (int) courseAreaRectf.top;
                                } else {
                                    lp.leftMargin = itemViewDataBus.x;
                                    lp.topMargin = itemViewDataBus.y;
                                    stageModel.marginLeft = itemViewDataBus.x;
                                    stageModel.marginTop = itemViewDataBus.y;
                                }
                            }
                            // The non-short-circuit & evaluates both flags and gives the same
                            // result as &&. The listener shows the toast on press and returns
                            // false, so the touch still reaches the view's own handling.
                            if (stageModel.isTeacher & isAttention) {
                                childView.setOnTouchListener(new OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                            showToast("老师上台中，窗口无法拖动");
                                        }
                                        return false;
                                    }
                                });
                            }
                            // The view is registered before it is added, so a move or off-stage
                            // message that arrives during the in animation finds it.
                            viewList.put(stageModel.stuId, childView);
                            // The view may still be attached to the seat area. Android throws an
                            // IllegalStateException when addView gets a child that already has a
                            // parent, so it is detached first.
                            if (childView.getParent() != null) {
                                ((ViewGroup) childView.getParent()).removeView(childView);
                            }
                            addView(childView, lp);
                            // The refresh depends on the class mode: the older mode refreshes the
                            // video view, and SuperClassV2 refreshes only the mic state.
                            if (!AppGlobal.getInstance().isSuperClassV2()) {
                                LogUtil.e("GBS0415", () -> "updateVideoView");
                                childView.updateVideoView();
                            }

                            if (AppGlobal.getInstance().isSuperClassV2()) {
                                childView.updateMicViewState();
                            }

                            // The margins chosen above are the start point; dealViewInAnim then
                            // translates and resizes the view to the stage rectangle.
                            dealViewInAnim(childView, stageModel);
                            SeatStageMessageModel.aLiYunLog("座位席返回的view", "", itemViewDataBus.toString());
                            LogUtil.d("dev+++——————————", () -> "上台-操作: 动画过程");
                            break;
                        }
                    }
                    break;
                // Handled like REMOVE_SEAT_ITEM_VIEW, except that no start margins are set. The
                // view starts at this layout's top-left corner before it animates to the stage
                // rectangle.
                case GET_SEAT_ITEM_VIEW:
                    //获取座位席的信息回调
                    SeatStageMessageModel.aLiYunLog(TAG, "", "监听座位席的信息回调 获取创建座位席的View进行上台");
                    List<ItemViewDataBus> itemViewDataBusList = (List<ItemViewDataBus>) busBean.ext;
                    if (itemViewDataBusList == null || itemViewDataBusList.size() == 0) {
                        return;
                    }
                    if (actionModel == null || actionModel.stages == null) {
                        return;
                    }
                    for (int i = 0; i < itemViewDataBusList.size(); i++) {
                        ItemViewDataBus itemViewDataBus = itemViewDataBusList.get(i);
                        for (int j = 0; j < actionModel.stages.size(); j++) {
                            if (!TextUtils.equals(itemViewDataBus.stuId, actionModel.stages.get(j).stuId)) {
                                continue;
                            }
                            SeatStageMessageModel.aLiYunLog("非座位席返回的view", itemViewDataBus.stuId, itemViewDataBus.toString());
                            ActionModel.StageModel stageModel = actionModel.stages.get(j);
                            SeatBaseItemView childView = (SeatBaseItemView) itemViewDataBus.view;
                            if (childView == null) {
                                break;
                            }
                            if (stageModel == null) {
                                break;
                            }
                            // For a student item (type 2), the student's view model is bound under
                            // the StagePlayView key. It is marked as having lost its view and is
                            // asked to check its stream. This only happens when a view model
                            // exists for that id.
                            if (itemViewDataBus.type == 2) {
                                SeatItemVM studentItemVM = seatViewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
                                if (studentItemVM != null) {
                                    childView.bindItemVM(studentItemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
                                    childView.bindLiveData(activity);
                                    studentItemVM.setLoseViewState(true);
                                    studentItemVM.checkStream(true);
                                }
                            }
                            // The layout params set only size; margins default to 0.
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemViewDataBus.width, itemViewDataBus.height);

                            viewList.put(stageModel.stuId, childView);
                            if (childView.getParent() != null) {
                                ((ViewGroup) childView.getParent()).removeView(childView);
                            }
                            addView(childView, lp);
                            if (!AppGlobal.getInstance().isSuperClassV2()) {
                                LogUtil.e("GBS0415", () -> "updateVideoView 非座位席上台");
                                childView.updateVideoView();
                            }

                            if (AppGlobal.getInstance().isSuperClassV2()) {
                                childView.updateMicViewState();
                            }
                            dealViewInAnim(childView, stageModel);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        });
    }
    /**
     * Releases every player in the static map shared through SeatItemVM and then empties it, so
     * the map is shared state across all views.
     */
    private void handleStagePlayer() {
        Map<String, PlaybackPlayerView> mapStage = SeatItemVM.mapStage;
        if (mapStage.size() > 0) {
            for (String key : mapStage.keySet()) {
                if (mapStage.get(key) != null) {
                    mapStage.get(key).release();
                }
            }
            mapStage.clear();
        }
    }


    /**
     * 处理pomelo的上下台信令
     *
     * @param actionModel
     */
    private void dealPomeloMsg(ActionModel actionModel) {

        // Empty messages are ignored and do not replace the kept actionModel, so earlier replies
        // can still be matched.
        if (actionModel == null || actionModel.stages.size() == 0) {
            return;
        }
        // Stored before the switch, because the bus replies that follow the requests sent below
        // look up their stages here.
        this.actionModel = actionModel;
        SeatStageMessageModel.aLiYunLog(TAG, "", "收到的pomelo消息：" + actionModel.toString());
        switch (actionModel.action) {
            case "onStage":
                // When dealServerPlan returns true for stage/basic, the onStage message is logged
                // and then dropped. No views are requested, no sizes are computed and no tip is
                // shown, but actionModel has already been replaced.
                if (FunctionListManager.dealServerPlan("stage", "basic")) {
                    stageWindowViewModel.aLiYunLog(TAG, "服务降级");
                    return;
                }
                // dealItemSize is given the message before any view is animated from its stage
                // fields. The same order is used for moveStage.
                stageWindowViewModel.dealItemSize(actionModel);
                dealOnStage();
                dealTip();
                break;
            case "offStage":
                dealOffStage();
                break;
            case "moveStage":
                stageWindowViewModel.dealItemSize(actionModel);
                dealMoveStage();
                break;
            default:
                break;
        }
    }

    /**
     * 首位上台的既不是自己也不是老师时提示一次
     */
    private void dealTip() {
        if (isTip) {
            return;
        }
        ActionModel actionModel = seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().getValue();
        if (actionModel == null || actionModel.stages == null || actionModel.stages.size() == 0) {
            return;
        }
        if (actionModel.stages.get(0).isMyself) {
            return;
        }
        if (actionModel.stages.get(0).isTeacher) {
            return;
        }
        isTip = true;
        FunctionListManager.showBottomTipByType("stream");
    }

    /**
     * 处理上台
     */
    private void dealOnStage() {
        // Splits new ids between a request to the seat area and a request to create views, and
        // re-animates ids already hosted. In SuperClassV2 it also updates mic and actor state and
        // the global stage state. Each call sends at most two bus messages.
        Log.d("dev+++——————————", "上台-操作: 开始");
        List<ItemViewDataBus> addList = new ArrayList<>();//需要向座位席请求view的item
        List<ItemViewDataBus> createList = new ArrayList<>();//需要额外在上台窗口创建的item
        List<String> allStageStuId = new ArrayList<>();
        Boolean isSimpleMode = false;
        for (int i = 0; i < actionModel.stages.size(); i++) {
            ActionModel.StageModel stageModel = actionModel.stages.get(i);
            // A null entry ends the loop, so entries after it are not processed in this message.
            if (stageModel == null) {
                break;
            }
            // The local user is left out of the global list of stage ids, but still goes through
            // the view handling below.
            if (!stageModel.isMyself) {
                allStageStuId.add(stageModel.stuId);
            }
            if (!stuIdList.contains(stageModel.stuId)) {
                stuIdList.add(stageModel.stuId);
            }
            // A hosted id only moves to its new stage rectangle; no view is requested again.
            if (viewList.containsKey(stageModel.stuId)) {
                //Stage是否包含此学生id
                dealViewInAnim(viewList.get(stageModel.stuId), stageModel);
            } else {
                //如无则添加进view
                ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
                itemViewDataBus.stuId = stageModel.stuId;
                itemViewDataBus.type = getRoleType(stageModel);
                itemViewDataBus.stageInfo = stageModel;
                // SuperClassV2 marks the mic as "lecturerOpen" for the local user and for the
                // student's view model, and copies the stage role into the seat info.
                if (AppGlobal.getInstance().isSuperClassV2()) {
                    if (seatViewModel != null && seatViewModel.getVmHelper() != null) {
                        if (stageModel.isMyself) {
                            seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().micStatus.micStatus = "lecturerOpen";
                        }
                        SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stageModel.stuId);
                        if (stuVM != null && stuVM.getSeatItemInfo() != null && stuVM.getSeatItemInfo().micStatus != null) {
                            stuVM.getSeatItemInfo().micStatus.micStatus = "lecturerOpen";
                            stuVM.getSeatItemInfo().stuRole = stageModel.stuRole;
                        }
                    }
                }
                // Ids that are not seat students, not the local user and not the teacher get a
                // created view, but only if stageStudentModel is present; otherwise they are
                // skipped. All other new ids are requested from the seat area.
                if (!seatViewModel.isSeatStu(stageModel.stuId)
                        && !stageModel.isMyself
                        && !stageModel.isTeacher) {
                    if (stageModel.stageStudentModel != null) {
                        createList.add(itemViewDataBus);
                    }
                } else {
                    addList.add(itemViewDataBus);
                }
            }
            // Called for every entry, but it only acts on the local user's entry.
            updateStageRatio(stageModel);
        }

        if (AppGlobal.getInstance().isSuperClassV2()) {
            AppGlobal.getInstance().setAllStageStuId(allStageStuId);
            AppGlobal.getInstance().setIsOnStage(true);
        }

        if (AppGlobal.getInstance().isSuperClassV2()) {
            // The simple-mode flag is stored per user under a key that includes the user's stuId,
            // and it defaults to false.
            isSimpleMode = (Boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
        }
        // Simple mode keeps one actor with isSpeedOpen. It remembers the first such actor in
        // seatId and switches the flag off for actors among the other students. If seatId is not
        // among the ids requested from the seat area, it switches the flag on for the first stage
        // actor that has it off. For example, with seatId A and addList [B], stage actor B gets it
        // on and actorId becomes B.
        if (AppGlobal.getInstance().isSuperClassV2() && isSimpleMode) {
            isOpenOtherActor = false;
            LinkedHashMap<String, SeatItemVM> allStuLiveDataList = seatViewModel.getVmHelper().getStuLiveDataList();
            LinkedHashMap<String, SeatItemVM> otherStuLiveDataList = seatViewModel.getVmHelper().getOtherStuLiveDataList();
            for (Map.Entry<String, SeatItemVM> entry : allStuLiveDataList.entrySet()) {
                if ("actor".equals(entry.getValue().getSeatItemInfo().stuRole) && entry.getValue().getSeatItemInfo().isSpeedOpen) {
                    seatId = entry.getValue().getSeatItemInfo().stuId;
                    break;
                }
            }
            for (Map.Entry<String, SeatItemVM> entry : otherStuLiveDataList.entrySet()) {
                if ("actor".equals(entry.getValue().getSeatItemInfo().stuRole)) {
                    entry.getValue().getSeatItemInfo().isSpeedOpen = false;
                }
            }
            for (ItemViewDataBus itemViewDataBus : addList) {
                if (itemViewDataBus.stuId.equals(seatId)) {
                    isOpenOtherActor = true;
                    break;
                }
            }
            if (!isOpenOtherActor) {
                for (String stuId : allStageStuId) {
                    SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stuId);
                    if (stuVM != null && "actor".equals(stuVM.getSeatItemInfo().stuRole) && !stuVM.getSeatItemInfo().isSpeedOpen) {
                        actorId = stuId;
                        stuVM.getSeatItemInfo().isSpeedOpen = true;
                        break;
                    }
                }
            }
        }

        // Requests go out only when there is something to ask for. The matching views are added
        // later, when a REMOVE_SEAT_ITEM_VIEW or GET_SEAT_ITEM_VIEW reply arrives in
        // initSeatsListener.
        if (addList.size() > 0) {
            SeatStageMessageModel.aLiYunLog("座位席学生上台去座位席请求view", "", addList.toString());
            SeatBusBean busBean = new SeatBusBean();
            busBean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_VIEW;
            busBean.ext = addList;
            LiveDataBus.get().with("student_area_actions").setValue(busBean);
        }
        if (createList.size() > 0) {
            SeatStageMessageModel.aLiYunLog("非座位席学生上台请求创建学生view", "", createList.toString());
            SeatBusBean busBean = new SeatBusBean();
            busBean.type = SeatBusBean.ActionType.CREATE_SEAT_ITEM_VIEW;
            busBean.ext = createList;
            LiveDataBus.get().with("student_area_actions").setValue(busBean);
        }
        // The full list is sent, including ids added by earlier messages that have not left yet.
        stageWindowViewModel.updateOnStageList(stuIdList);
        Log.d("dev+++——————————", "上台-操作: 结束");
    }

    /**
     * 自己上台时动态调整推流的码率和分辨率
     */
    private void updateStageRatio(ActionModel.StageModel stageModel) {
        if (!stageModel.isMyself) {
            return;
        }

        StageWindow stageWindow = stageModel.stageWindow;
        if (stageWindow == null) {
            return;
        }

        //调整码率
        final int bitRate = stageWindow.getBitRate();
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 pomelo消息码率 = " + bitRate + ", latestBitRate = " + latestBitRate);

        if (bitRate > 0 && bitRate != latestBitRate) {
            SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 上台调整码率 = " + bitRate);
            GroupLiveManager.getInstance().liveManager().publisher().setVideoBitRate(bitRate);
            latestBitRate = bitRate;
        }


        //调整分辨率
        final int horizontalResolution = stageWindow.getHorizontalResolution();
        final int verticalResolution = stageWindow.getVerticalResolution();
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 pomelo消息值：" + horizontalResolution + "*" + verticalResolution);

        // Both sides must be positive, and a change in either one pushes the pair. For example,
        // 640x360 followed by 640x480 is applied because the height differs.
        if (horizontalResolution > 0 && verticalResolution > 0 &&
                (horizontalResolution != latestHorizontalResolution || verticalResolution != latestVerticalResolution)) {
            SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 调整为：" + horizontalResolution + "*" + verticalResolution);
            GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(horizontalResolution, verticalResolution);
            latestHorizontalResolution = horizontalResolution;
            latestVerticalResolution = verticalResolution;
        }
    }

    /**
     * 处理上台窗口的移动
     */
    private void dealMoveStage() {
        for (int i = 0; i < actionModel.stages.size(); i++) {
            ActionModel.StageModel stageModel = actionModel.stages.get(i);
            boolean isViewOffStage = checkViewIsOff(stageModel.stuId);
            SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台移动View " + isViewOffStage + " ");
            if (viewList.containsKey(stageModel.stuId) && !isViewOffStage) {
                //Stage是否包含此学生id
                dealViewInAnim(viewList.get(stageModel.stuId), stageModel);
            }
            updateStageRatio(stageModel);
        }

    }

    /**
     * 判断该view是否正在下台
     */
    private boolean checkViewIsOff(String stuId) {
        if (offStageViewList.size() == 0) {
            return false;
        }
        for (int i = 0; i < offStageViewList.size(); i++) {
            if (TextUtils.equals(offStageViewList.get(i), stuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本地通知下台
     */
    private void dealOffStage() {
        Log.d("dev+++——————————", "下台-操作: 开始");

        // In simple mode, isSpeedOpen is switched off both for the actor turned on at onStage and
        // for the current spotlight id. The spotlight id is then cleared.
        if (AppGlobal.getInstance().isSuperClassV2()) {
            Boolean isSimpleMode = (Boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
            if (isSimpleMode) {
                AppGlobal.getInstance().getAllStageStuId();
                String spotlightStuId = AppGlobal.getInstance().getCurrentId();

                if (!Objects.equals(actorId, "")) {
                    SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(actorId);
                    if (stuVM != null) {
                        stuVM.getSeatItemInfo().isSpeedOpen = false;
                    }
                }
                if (!Objects.equals(spotlightStuId, "")) {
                    SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(spotlightStuId);
                    if (stuVM != null) {
                        stuVM.getSeatItemInfo().isSpeedOpen = false;
                    }
                    AppGlobal.getInstance().setCurrentId("");
                }
            }
        }
        // The global stage ids and on-stage flag are cleared on every off-stage message, whichever
        // ids it lists.
        if (AppGlobal.getInstance().isSuperClassV2()) {
            AppGlobal.getInstance().clearAllStageStuId();
            AppGlobal.getInstance().setIsOnStage(false);
        }

        List<ItemViewDataBus> removeList = new ArrayList<>();//需要下台的item
        for (int i = 0; i < actionModel.stages.size(); i++) {
            ActionModel.StageModel stageModel = actionModel.stages.get(i);
            // An id that is not hosted has no view to move back. In a recover message, only the
            // local user or teacher entries are sent straight back to the seat area through
            // dealMyBackground, without animation.
            if (!viewList.containsKey(stageModel.stuId)) {
                SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "下台 该学生不在台上 无需下台 ——>  " + stageModel.stuId);
                if (actionModel.isRecover) {
                    //排除自己和老师是否要更新为背景的数据
                    if (stageModel.isMyself || stageModel.isTeacher) {
                        dealMyBackground(stageModel, getRoleType(stageModel));
                    }
                }
            } else {
                // The id leaves the on-stage list now, but updateOnStageList is only called when
                // the out animation ends.
                if (stuIdList.contains(stageModel.stuId)) {
                    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "下台台移除学生Id " + stageModel.stuId);
                    stuIdList.remove(stageModel.stuId);
                }
                ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
                itemViewDataBus.stuId = stageModel.stuId;
                itemViewDataBus.type = getRoleType(stageModel);
                itemViewDataBus.stageInfo = stageModel;
                // The mic switches to "lecturerClose" here, before the local user's branch below
                // pushes that status to micLiveData.
                if (AppGlobal.getInstance().isSuperClassV2()) {
                    if (seatViewModel != null && seatViewModel.getVmHelper() != null) {
                        if (stageModel.isMyself) {
                            seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo().micStatus.micStatus = "lecturerClose";
                        }
                        SeatItemVM stuVM = seatViewModel.getVmHelper().getStuVM(stageModel.stuId);
                        if (stuVM != null && stuVM.getSeatItemInfo() != null) {
                            stuVM.getSeatItemInfo().micStatus.micStatus = "lecturerClose";
                        }
                    }
                }
                removeList.add(itemViewDataBus);
                // Marking the id as leaving stops dealMoveStage from re-animating it while the
                // location request is pending and during the out animation.
                if (!offStageViewList.contains(itemViewDataBus.stuId)) {
                    offStageViewList.add(itemViewDataBus.stuId);
                }
                // When the local user leaves the stage, the publisher goes back to its default
                // bitrate and resolution. The bitrate and resolution caches are reset so that the
                // next onStage pushes again.
                if (stageModel.isMyself) {
                    // 下台恢复默认码率
                    final StageWindow stageWindow = stageModel.stageWindow;
                    if (stageWindow != null) {
                        stageWindow.getBitRate();
                    }
                    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 下台恢复默认码率");
                    GroupLiveManager.getInstance().liveManager().publisher().setVideoToDefaultBitRate();
                    latestBitRate = -1;

                    // 下台恢复默认分辨率
                    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 下台恢复默认");
                    GroupLiveManager.getInstance().liveManager().publisher().setPushingToDefaultResolution();
                    latestHorizontalResolution = -1;
                    latestVerticalResolution = -1;

                    // The "lecturerClose" status set above is pushed to observers, then the local
                    // stream is checked again.
                    if (AppGlobal.getInstance().isSuperClassV2()) {
                        SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
                        myItemVM.micLiveData.setValue(myItemVM.getSeatItemInfo().micStatus);
                        myItemVM.checkStream();
                    }

                }
            }
        }
        // The reply comes back as RESPONSE_SEAT_ITEM_LOCATION and starts the out animations.
        if (removeList.size() > 0) {
            SeatStageMessageModel.aLiYunLog("去座位席请求view坐标", "", removeList.toString());
            SeatBusBean busBean = new SeatBusBean();
            busBean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_LOCATION;
            busBean.ext = removeList;
            LiveDataBus.get().with("student_area_actions").setValue(busBean);
        }
        Log.d("dev+++——————————", "下台-操作: 结束");
    }


    /**
     * Sends the same ADD_SEAT_ITEM_VIEW message that setItemToSeats sends, but without any view,
     * animation or map change.
     */
    private void dealMyBackground(ActionModel.StageModel stageModel, int role) {

        SeatBusBean localBusBean = new SeatBusBean();
        ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
        itemViewDataBus.stuId = stageModel.stuId;
        itemViewDataBus.type = role;
        localBusBean.ext = itemViewDataBus;
        localBusBean.type = SeatBusBean.ActionType.ADD_SEAT_ITEM_VIEW;
        LiveDataBus.get().with("student_area_actions").setValue(localBusBean);
    }

    /**
     * 下台view的动画
     *
     * @param view 移动回座位席位置的view
     */
    private void dealViewOutAnim(SeatBaseItemView view, ItemViewDataBus itemViewDataBus) {
        if (view == null || itemViewDataBus == null) {
            return;
        }
        SeatStageMessageModel.aLiYunLog(TAG, itemViewDataBus.stuId, "执行下台动画 " + itemViewDataBus.stuId);
        //宽度变化动画
        ValueAnimator animator = ValueAnimator.ofInt(view.getWidth(), itemViewDataBus.width);
        // Each frame changes the view's own LayoutParams object and asks this container for a new
        // layout pass.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.setDuration(animTime);
        animator.start();
        ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getHeight(), itemViewDataBus.height);
        heightAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        heightAnimator.setDuration(animTime);
        heightAnimator.start();
        //淡出或平移动画
        AnimatorSet alphaAnimSet = new AnimatorSet();
        // x and y both 0 means the seat gave no position, so the view fades out in place instead
        // of sliding.
        if (itemViewDataBus.x == 0 && itemViewDataBus.y == 0) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f);
            alphaAnimSet.playTogether(fadeOut);
        } else {
            int dx = (int)(itemViewDataBus.x - view.getX());
            int dy = (int)(itemViewDataBus.y - view.getY());
            ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "TranslationX", view.getTranslationX() + dx);
            ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "TranslationY", view.getTranslationY() + dy);
            alphaAnimSet.playTogether(translationXAnim, translationYAnim);
        }
        alphaAnimSet.setDuration(animTime);
        alphaAnimSet.start();
        alphaAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setItemToSeats(view, itemViewDataBus.stuId, itemViewDataBus.type);
            }
        });

    }

    /**
     * 处理上台的动画
     *
     * @param view       从座位席流或者背景后面移动到指定位置
     * @param stageModel 上台位置的数据
     */
    private void dealViewInAnim(View view, ActionModel.StageModel stageModel) {
        if (view == null || stageModel == null) {
            return;
        }
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "执行上台动画");
        view.bringToFront();
        // Tracking gets 3 for the teacher, 1 for the local user and 2 for other students; the
        // teacher wins when both flags are set.
        StageWindowTrackLogic.moveFinish(actionModel.action,
                stageModel.isTeacher ? 3 : stageModel.isMyself ? 1 : 2);
        view.post(new Runnable() {
            @Override
            public void run() {
                // The offset is added to the current translation, so the view lands on the stage
                // point wherever it starts. For example, with stageX 500, getX 1200 and
                // translationX 0, the end translationX is -700.
                int dx = (int) (stageModel.stageX - view.getX());
                int dy = (int) (stageModel.stageY - view.getY());
                SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "stageWidth:" + stageModel.stageWidth + ",getWidth:" + view.getWidth());
                SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "stageHeight:" + stageModel.stageHeight + ",getHeight:" + view.getHeight());
                //宽度变化动画
                ValueAnimator animator = ValueAnimator.ofInt(view.getWidth(), stageModel.stageWidth);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = (Integer) animation.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    }
                });
                animator.setDuration(animTime);
                animator.start();
                //高度变化动画
                ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getHeight(), stageModel.stageHeight);
                heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = (Integer) animation.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    }
                });
                heightAnimator.setDuration(animTime);
                heightAnimator.start();

                //平移到上台位置
                ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "TranslationX", view.getTranslationX() + dx);
                ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "TranslationY", view.getTranslationY() + dy);
                AnimatorSet alphaAnimSet = new AnimatorSet();
                alphaAnimSet.playTogether(translationXAnim, translationYAnim);
                alphaAnimSet.setDuration(animTime);
                alphaAnimSet.start();
            }
        });

    }

    /**
     * 下台动画结束后view返回座位席
     *
     * @param childView
     */
    private void setItemToSeats(SeatBaseItemView childView, String stuId, int role) {
        SeatStageMessageModel.aLiYunLog(TAG, stuId, "执行下台动画结束View移除");
        if (viewList.containsKey(stuId)) {
            viewList.remove(stuId);
        }
        if (offStageViewList.contains(stuId)) {
            offStageViewList.remove(stuId);
            SeatStageMessageModel.aLiYunLog(TAG, stuId, "执行下台动画结束View移除 offStageViewList " + offStageViewList.size());
        }
        childView.unBind();
        removeView(childView);
        childView.setAlpha(1);
        childView.setScaleX(1);
        childView.setScaleY(1);
        childView.setTranslationX(0);
        childView.setTranslationY(0);
        stageWindowViewModel.updateOnStageList(stuIdList);

        SeatStageMessageModel.aLiYunLog(TAG, stuId, "将下台View返回给座位席，通知其添加");
        // Only ids for which isOtherStu returns true have their pulled stream removed. Other ids
        // keep their stream when they go back.
        if (seatViewModel.isOtherStu(stuId)) {
            GroupLiveManager.getInstance().liveManager().puller().removeUser(stuId, true);
        }
        SeatBusBean busBean = new SeatBusBean();
        busBean.type = SeatBusBean.ActionType.ADD_SEAT_ITEM_VIEW;
        ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
        itemViewDataBus.stuId = stuId;
        itemViewDataBus.type = role;
        busBean.ext = itemViewDataBus;
        LiveDataBus.get().with("student_area_actions").setValue(busBean);
        SeatStageMessageModel.aLiYunLog("将view返还给座位席", stuId, itemViewDataBus.toString());
    }

    /**
     * 清空所有上台的View
     */
    public void clear() {
        // Each view model's lost-view state is reset before unbinding. The global stage state is
        // left as it is.
        for (String key : viewList.keySet()) {
            SeatBaseItemView baseItemView = viewList.get(key);
            if (baseItemView != null) {
                if (baseItemView.getSeatItemVM() != null) {
                    baseItemView.getSeatItemVM().setLoseViewState(false);
                }
                baseItemView.unBind();
            }
        }
        viewList.clear();
        offStageViewList.clear();
        stuIdList.clear();
        removeAllViews();
    }

    //获取对应的类型 老师0 1我 学生2
    private int getRoleType(ActionModel.StageModel stageModel) {
        if (stageModel.isTeacher) {
            return 0;
        } else if (stageModel.isMyself) {
            return 1;
        }
        return 2;
    }

    /**
     * Drops the message when init did not create a hint manager.
     */
    private void showToast(String msg) {
        if (systemHintManager != null) {
            systemHintManager.showToast(msg, 2000);
        }
    }

    /**
     * 课件尺寸变化
     *
     * @param mIsAttention      是否注意力模式
     * @param courewareRectF    课件显示尺寸
     * @param scrollContainRect 未使用
     */
    public void setRectF(Boolean mIsAttention, RectF courewareRectF, RectF scrollContainRect) {
        isAttention = mIsAttention;
        courseAreaRectf = courewareRectF;
    }

    /**
     * Turns the kept message into a moveStage message listing everything currently on stage. The
     * stages list is emptied in place first, so it stays empty if getAllStages returns early. Does
     * nothing before the first stage message.
     */
    public void onAttentionModeChanged() {
        if (actionModel == null) {
            return;
        }
        if (actionModel.stages == null) {
            actionModel.stages = new ArrayList<>();
        } else {
            actionModel.stages.clear();
        }
        actionModel.action = "moveStage";
        getAllStages(actionModel);
    }

    /**
     * Fills model.stages from the seat view models: the teacher first, then the local user, then
     * students in the order getAllStudents returns them. Only entries whose seat info reports
     * isStageOn are added. It needs both the teacher and own item view models to exist.
     */
    private void getAllStages(ActionModel model) {
        if (seatViewModel.getVmHelper() == null) {
            return;
        }
        //老师的数据放在第一个
        SeatItemInfo teacherSeatItemInfo = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
        if (model.stages == null) {
            model.stages = new ArrayList<>();
        } else {
            model.stages.clear();
        }
        if (teacherSeatItemInfo != null && teacherSeatItemInfo.isStageOn()) {
            model.stages.add(teacherSeatItemInfo.stageModel);
        }
        //自己设备放在第二个位置
        SeatItemInfo myItemInfo = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
        if (myItemInfo != null && myItemInfo.isStageOn()) {
            model.stages.add(myItemInfo.stageModel);
        }
        Collection<SeatItemVM> mStudentDeviceVMList = seatViewModel.getVmHelper().getAllStudents().values();//获取所有学生的ViewModelList
        for (SeatItemVM seatItemVM : mStudentDeviceVMList) {
            if (seatItemVM != null
                    && seatItemVM.getSeatItemInfo() != null
                    && seatItemVM.getSeatItemInfo().isStageOn()) {
                model.stages.add(seatItemVM.getSeatItemInfo().stageModel);
            }
        }
    }

    /**
     * 设置授课模式
     */
    private void setTeachingType(TeachingType.Type type) {

    }
}
