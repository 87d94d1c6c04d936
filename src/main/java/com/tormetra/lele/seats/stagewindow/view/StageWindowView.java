/*
 * Shows the teacher, the local user and other students on a stage layer above the seat area, and
 * animates their item views between seat positions and stage rectangles. Stage action messages
 * arrive through SeatViewModel live data and dealPomeloMsg routes them to on-stage, off-stage or
 * move handling. On-stage asks the seat area, through handleStudentAreaEvent, for existing or
 * newly created item views; these come back on the "student_area_actions" bus, are added here and
 * animated in. Off-stage asks for seat coordinates, animates each view back, then hands it to the
 * seat area with ADD_SEAT_ITEM_VIEW. viewList, offStageViewList and stuIdList carry this state
 * between messages, and init must run first because it registers every observer.
 */
package com.tormetra.lele.seats.stagewindow.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.functionlist.FunctionListManager;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.lib_base.model.stage.ActionModel.StageModel;
import com.tormetra.lele.lib_base.model.stage.StageWindow;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.stagewindow.model.StageWindowTrackLogic;
import com.tormetra.lele.seats.stagewindow.viewmodel.StageWindowViewModel;
import com.tormetra.lele.seats.ui.assembler.ISeatSubViewAssembler;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 上下台显示窗口
 *
 */
public class StageWindowView extends FrameLayout {

  private static String TAG = StageWindowView.class.getSimpleName();

  //接收上下台事件相关内容
  private final HashMap<String, SeatBaseItemView> viewList = new HashMap<>();
  /**
   * Ids whose off-stage was requested but whose view has not yet been handed back; dealMoveStage
   * skips these ids so a move never animates a view that is leaving. An id leaves this list in
   * setItemToSeats or clear.
   */
  private final List<String> offStageViewList = new ArrayList<>();
  private AppCompatActivity activity;
  /**
   * Copied from each incoming ActionModel. When true, an ordinary student taken from the seat area
   * is placed at the right edge of the course area, and the teacher's stage view shows a toast
   * when pressed.
   */
  private boolean isAttention;
  private SeatViewModel seatViewModel;
  private StageWindowViewModel stageWindowViewModel;
  /**
   * Latest stage message with non-empty stages. Views returned on the bus are matched against its
   * stages, so a view that arrives after a newer message is matched against the newer list.
   */
  private ActionModel actionModel;
  private ISeatSubViewAssembler viewAssembler;

  public StageWindowView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public StageWindowView(@NonNull Context context) {
    this(context, null);
  }

  public StageWindowView(@NonNull Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both view models come from the activity scope, so they are the same instances the seat area
   * uses, and every observer is bound to the activity lifecycle. When the context is not an
   * AppCompatActivity, only the bus listener is registered.
   */
  public void init(ISeatSubViewAssembler viewAssembler) {
    this.viewAssembler = viewAssembler;

    if (getContext() instanceof AppCompatActivity) {
      activity = (AppCompatActivity) getContext();
      stageWindowViewModel = ViewModelProviders.of(activity).get(StageWindowViewModel.class);
      seatViewModel = ViewModelProviders.of(activity).get(SeatViewModel.class);
      seatViewModel.getSeatsInnerLiveDatas().getSafeCourseWarePosLiveData()
          .observe(activity, new Observer<Pair<RectF, RectF>>() {
            @Override
            public void onChanged(Pair<RectF, RectF> rectFS) {
              // The second rectangle of the pair is the course area; it is the fallback spot for
              // views that arrive without a seat position.
              courseAreaRectF = rectFS.second;
              stageWindowViewModel.updateCourseAreaRectF(courseAreaRectF);
              LogUtil.e(TAG, "getCourseWarePosLiveData:" + courseAreaRectF);
              // With a stage already known, the stages are rebuilt from the current seat state as
              // a moveStage, sizes are recomputed and hosted views move to the new layout.
              if (actionModel != null) {
                onAttentionModeChanged();
                stageWindowViewModel.dealItemSize(actionModel);
                dealMoveStage();
              }
            }
          });
      seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData()
          .observe(activity, new Observer<ActionModel>() {
            @Override
            public void onChanged(ActionModel resultData) {
              // 接收到pomelo事件消息队列
              LogUtil.e(TAG, "getStageActionModelLiveData:" + resultData);
              // isAttention is updated before dispatch, so the bus handlers that run afterwards
              // place views by this message's mode.
              if (resultData.isAttention != isAttention) {
                isAttention = resultData.isAttention;
              }
              dealPomeloMsg(resultData);
            }
          });
      seatViewModel.getSeatsInnerLiveDatas().getStageClearLiveData()
          .observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
              // A clear event drops every hosted view and all tracked ids.
              clear();
            }
          });
      // Toasts attach to the activity content view; showToast does nothing until this runs.
      systemHintManager = new SystemHintManager(activity.getWindow().getDecorView()
          .findViewById(android.R.id.content));
      seatViewModel.getSeatsInnerLiveDatas().getOnStageReplaceLiveData()
          .observe(activity, new Observer<SeatItemInfo>() {
            @Override
            public void onChanged(SeatItemInfo itemInfo) {
              // A null replacement event is ignored.
              if (itemInfo == null) {
                return;
              }
              replaceRobot(itemInfo);
            }
          });
    }
    // Registered even when the context is not an activity, in which case activity is still null
    // here.
    initSeatsListener();
  }

  /**
   * 事件总线
   */
  private void initSeatsListener() {
    LiveDataBus.get().with("student_area_actions", SeatBusBean.class)
        .observe(activity, eventData -> {
          switch (eventData.type) {
            // Answer to REQUEST_SEAT_ITEM_LOCATION from dealOffStage: each entry gives the seat
            // size and position. Only ids still hosted animate out. For tracking, getRoleType's
            // teacher value 0 is reported as 3, the same number dealViewInAnim uses for a teacher;
            // types 1 and 2 pass through unchanged.
            case RESPONSE_SEAT_ITEM_LOCATION:  // 座位席返回的view坐标 下台
              List<ItemViewDataBus> onList = (List) eventData.ext;
              if (onList == null || onList.size() == 0) {
                return;
              }
              SeatStageMessageModel.aLiYunLog(TAG, "", "收到座位席的view坐标:" +  onList.toString());
              for (int i = 0; i < onList.size(); i++) {
                ItemViewDataBus itemViewDataBus = onList.get(i);
                if (viewList.containsKey(itemViewDataBus.stuId)) {
                  // 播放动画
                  dealViewOutAnim(viewList.get(itemViewDataBus.stuId), itemViewDataBus);
                  StageWindowTrackLogic.moveFinish("offStage",
                      itemViewDataBus.type == 0 ? 3 : itemViewDataBus.type);
                }
              }
              SeatStageMessageModel.aLiYunLog("座位席返回的view坐标", "", onList.toString());
              break;
            case GET_SEAT_ITEM_VIEW:
              /* 座位席创建学生view完成 上台 */
              SeatStageMessageModel.aLiYunLog(TAG, "", "监听座位席的信息回调 获取创建座位席的View进行上台");
              // Views returned by the seat area for students in the current stages. Each entry is
              // matched by stuId; the first match is handled and the inner loop stops, and a null
              // view or stage entry skips that student.
              List<ItemViewDataBus> view = (List) eventData.ext;
              if (view == null || view.size() == 0 || actionModel == null || actionModel.stages == null) {
                return;
              }
              for (int i = 0; i < view.size(); i++) {
                ItemViewDataBus bus = view.get(i);
                for (int j = 0; j < actionModel.stages.size(); j++) {
                  if (TextUtils.equals(bus.stuId, actionModel.stages.get(j).stuId)) {
                    SeatStageMessageModel.aLiYunLog("非座位席返回的view", bus.stuId, bus.toString());
                    StageModel stageModel = actionModel.stages.get(j);
                    SeatBaseItemView stageView = (SeatBaseItemView) bus.view;

                    if (stageView == null || stageModel == null) {
                      break;
                    }
                    // Type 2 is an ordinary student in getRoleType; its view model is bound to the
                    // stage play view, marked as having lost its seat view, and asked to check its
                    // stream before the view is shown here.
                    if(bus.type == 2) {
                      SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(bus.stuId);
                      if(itemVM != null) {
                        itemVM.setLoseViewState(true);
                        stageView.bindItemVM(itemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
                        stageView.bindLiveData(activity);
                        itemVM.checkStream(true);

                        if (stageModel.isRoundViewType) {
                          stageView.setCornersBackground();
                          stageView.setRoundStageViewStyles();
                        }
                      }
                    }

                    // No margins are set, so the view starts at this layout's top-left corner and
                    // dealViewInAnim then translates it to its stage position.
                    LayoutParams layoutParams = new LayoutParams(bus.width, bus.height);

                    viewList.put(stageModel.stuId, stageView);
                    // A view can have only one parent, and addView throws if the view is still
                    // attached to the seat area.
                    if (stageView.getParent() != null) {
                      ((ViewGroup) stageView.getParent()).removeView(stageView);
                    }
                    addView(stageView, layoutParams);

                    stageView.updateVideoView(); // 更新视频开始窗口渲染
                    // 动画
                    dealViewInAnim(stageView, stageModel, false);
                    break;
                  }
                }
              }

              break;
            case REMOVE_SEAT_ITEM_VIEW:
              /* 座位席移除后返回view 上台 */
              // 播放动画伴随上台
              // 动画执行完毕之后 返回给座位席 让其执行添加
              SeatStageMessageModel.aLiYunLog(TAG, "", "监听座位席的信息回调 从座位席获取View进行上台");
              // Views detached from the seat area for students going on stage; they are placed
              // where they were in the seat area and animated to their stage rectangle.
              List<ItemViewDataBus> remove = (List<ItemViewDataBus>) eventData.ext;
              if (remove == null || remove.size() == 0 || actionModel == null || actionModel.stages == null) {
                return;
              }
              for (int i = 0; i < remove.size(); i++) {
                ItemViewDataBus bus = remove.get(i);
                for (int j = 0; j < actionModel.stages.size(); j++) {
                  if (TextUtils.equals(bus.stuId, actionModel.stages.get(j).stuId)) {
                    StageModel stageModel = actionModel.stages.get(j);
                    SeatBaseItemView stageView = (SeatBaseItemView) bus.view;

                    if (stageView == null || stageModel == null) {
                      break;
                    }
                    if(bus.type == 2) {
                      // Here the view model is rebound only in playback or recorded lessons, and
                      // no stream check follows.
                      if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                        SeatItemVM itemVM = seatViewModel.getVmHelper().getStuVM(bus.stuId);
                        if(itemVM != null) {
                          itemVM.setLoseViewState(true);
                          stageView.bindItemVM(itemVM, IStreamLiveManager.PlayViewKey.StagePlayView);
                          stageView.bindLiveData(activity);

                          if (stageModel.isRoundViewType) {
                            stageView.setCornersBackground();
                            stageView.setRoundStageViewStyles();
                          }
                        }
                      }
                    }

                    LayoutParams layoutParams = new LayoutParams(bus.width, bus.height);
                    // Placement: a returned position of 0,0, or attention mode for a student who
                    // is neither teacher nor self, starts the view at the course area's top-right
                    // corner; otherwise it starts at the seat position. The start is also written
                    // back to the stage entry. Example: a course area with right 812.6 and top 60
                    // gives margins 812 and 60, because the cast truncates.
                    if(bus.x == 0 && bus.y == 0) {
                      layoutParams.leftMargin = (int) courseAreaRectF.right;
                      layoutParams.topMargin = (int) courseAreaRectF.top;
                      stageModel.marginLeft = (int) courseAreaRectF.right;
                      stageModel.marginTop = (int) courseAreaRectF.top;
                    } else if (isAttention && !stageModel.isTeacher && !stageModel.isMyself) {
                      layoutParams.leftMargin = (int) courseAreaRectF.right;
                      layoutParams.topMargin = (int) courseAreaRectF.top;
                      stageModel.marginLeft = (int) courseAreaRectF.right;
                      stageModel.marginTop = (int) courseAreaRectF.top;
                    } else {
                      layoutParams.leftMargin = bus.x;
                      layoutParams.topMargin = bus.y;
                      stageModel.marginLeft = bus.x;
                      stageModel.marginTop = bus.y;
                    }

                    // 禁止老师上台被拖拽
                    if (stageModel.isTeacher&isAttention) {
                      // Shows the toast on press but returns false, so the touch still reaches the
                      // view's own handling.
                      stageView.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                          if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            showToast("老师上台中，窗口无法拖动");
                          }
                          return false;
                        }
                      });
                    }

                    // Stored before addView so a later off-stage or move finds the view under this
                    // id.
                    viewList.put(stageModel.stuId, stageView);
                    if (stageView.getParent() != null) {
                      ((ViewGroup) stageView.getParent()).removeView(stageView);
                    }
                    addView(stageView, layoutParams);

                    stageView.updateVideoView(); // 更新视频开始窗口渲染

                    // 动画
                    dealViewInAnim(stageView, stageModel, false);
                    SeatStageMessageModel.aLiYunLog("座位席返回的view", "", bus.toString());
                    break;
                  }
                }
              }
              break;
            default:
              break;
          }
        });
  }


  // 处理PomeloMsg消息
  private void dealPomeloMsg(ActionModel resultData) {
    // Empty messages are dropped before being stored, so actionModel keeps the previous message.
    if (resultData == null || resultData.stages.size() == 0) {
      return;
    }
    this.actionModel = resultData;
    // 保存最新的actionModel数据
    SeatStageMessageModel.aLiYunLog(TAG, "", "收到的pomelo消息：" + resultData.toString());
    switch (resultData.action) {
      case "onStage":
        // When dealServerPlan reports the stage feature degraded, the message is stored but
        // nothing goes on stage.
        if (FunctionListManager.dealServerPlan("stage", "basic")) {
          stageWindowViewModel.aLiYunLog(TAG, "服务降级");
          return;
        }
        // 处理上台消息
        stageWindowViewModel.dealItemSize(actionModel);
        dealOnStage();
        // 上台成功 显示下方提示弹窗
        dealTip();
        break;
      case "offStage":
        // 处理下台消息
        dealOffStage();
        break;
      case "moveStage":
        // 处理移动消息
        stageWindowViewModel.dealItemSize(actionModel);
        dealMoveStage();
        break;
      default:
        break;
    }
  }

  /* 上台成功 显示tips */
  private boolean isTip = false;

  /**
   * Shows the bottom stream tip at most once per view instance, and only when the first stage
   * entry of the live data value is neither the local user nor the teacher; clear does not reset
   * the flag.
   */
  private void dealTip() {
    if (isTip) {
      return;
    }
    ActionModel model = seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData()
        .getValue();
    if (model == null || model.stages == null || model.stages.size() == 0) {
      return;
    }
    if (model.stages.get(0).isMyself) {  // 自己 不展示
      return;
    } else if (model.stages.get(0).isTeacher) { // 老师
      return;
    } else {
      isTip = true;
      FunctionListManager.showBottomTipByType("stream");
    }
  }

  // 处理上台位移
  private final List<String> stuIdList = new ArrayList<>();

  /**
   * The local viewList shadows the field; this.viewList is the map of hosted views, while the
   * local list collects ids to request from the seat area.
   */
  private void dealOnStage() {
    List<ItemViewDataBus> list = new ArrayList<>();
    List<ItemViewDataBus> viewList = new ArrayList<>();
    ItemViewDataBus itemViewDataBus;
    for (int i = 0; i < actionModel.stages.size(); i++) {
      // 遍历处理 上台学生
      StageModel stageModel = actionModel.stages.get(i);
      // A null entry ends the loop, so entries after it are neither tracked nor requested.
      if (stageModel == null) {
        break;
      }

      // stuIdList accumulates across messages; ids leave it in dealOffStage or clear.
      if (!stuIdList.contains(stageModel.stuId)) {
        stuIdList.add(stageModel.stuId);
      }
      // 已经在台上进行移动
      if (this.viewList.containsKey(stageModel.stuId)) {   // 包括自己、老师、有视频流学生view
        // 直接执行动画
        dealViewInAnim(this.viewList.get(stageModel.stuId), stageModel,false);
      } else {   // 未在台上处理
        // An unhosted seat student, the local user or the teacher is asked for its existing view;
        // any other student is asked for a new view only if it has stageStudentModel. If it has
        // neither, it gets no view but stays in stuIdList.
        itemViewDataBus = new ItemViewDataBus();
        itemViewDataBus.stuId = stageModel.stuId;
        itemViewDataBus.type = getRoleType(stageModel);
        itemViewDataBus.stageInfo = stageModel;
        // 区分是        1 座位席上台学生
        //            2 老师
        //            3 自己
        //            4 无流学生上台
        if (seatViewModel.isSeatStu(stageModel.stuId) || stageModel.isMyself || stageModel.isTeacher) {
          viewList.add(itemViewDataBus);
        } else if (stageModel.stageStudentModel != null) {
          list.add(itemViewDataBus);
        }
      }

      // 处理学生端分辨率和码率
      updateStageRatio(stageModel);
    }
    // 座位席学生view获取
    if (viewList.size() > 0) {
      // Both requests are answered asynchronously on the bus, and the views are added in the
      // handlers registered by initSeatsListener.
      SeatStageMessageModel.aLiYunLog("座位席学生上台去座位席请求view", "", viewList.toString());
      SeatBusBean bean = new SeatBusBean();
      bean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_VIEW;
      bean.ext = viewList;
      seatViewModel.handleStudentAreaEvent(bean);
    }
    // 创建view
    // 无流学生view创建
    if (list.size() > 0) {
      SeatStageMessageModel.aLiYunLog("非座位席学生上台请求创建学生view", "", list.toString());
      SeatBusBean whiteBean = new SeatBusBean();
      whiteBean.type = SeatBusBean.ActionType.CREATE_SEAT_ITEM_VIEW;
      whiteBean.ext = list;
      seatViewModel.handleStudentAreaEvent(whiteBean);
    }
    // The id list is reported once the requests are sent, before any view has arrived.
    stageWindowViewModel.updateOnStageList(stuIdList);
  }

  /** 处理上台学生分辨率 */
  private int latestHorizontalResolution = -1;
  private int latestVerticalResolution = -1;
  private int latestBitRate = -1;
  /**
   * Applies only to the local user's entry. Bitrate is pushed when positive and changed; for
   * example, latest -1 and a message of 800 sets 800, and a second message of 800 is skipped.
   * Resolution is pushed only when both sides are positive and the pair differs; 640x360 after
   * 640x480 is applied, a repeat of 640x360 is not.
   */
  private void updateStageRatio (StageModel stageModel) {
    if (!stageModel.isMyself) {// 上台不是自己 退出
      return;
    }

    StageWindow stageWindow = stageModel.stageWindow;

    if(stageWindow == null){
      return;
    }

    int updateBitRate = stageWindow.getBitRate();
    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 pomelo消息码率 = " + updateBitRate + ", latestBitRate = " + latestBitRate);
    if (updateBitRate > 0 && updateBitRate != latestBitRate) {
      SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 上台调整码率 = " + updateBitRate);
      GroupLiveManager.getInstance().liveManager().publisher().setVideoBitRate(updateBitRate);
      latestBitRate = updateBitRate;
    }

    int horizontalResolution = stageWindow.getHorizontalResolution();
    int verticalResolution = stageWindow.getVerticalResolution();
    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 pomelo消息值：" + horizontalResolution + "*" + verticalResolution);
    if (horizontalResolution <= 0 || verticalResolution <= 0
        || (horizontalResolution == latestHorizontalResolution && verticalResolution == latestVerticalResolution)) {// 分辨率无效或未变化 退出
      return;
    }

    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 调整为：" + horizontalResolution + "*" + verticalResolution);

    GroupLiveManager.getInstance().liveManager().publisher().setPushingResolution(horizontalResolution, verticalResolution);
    latestHorizontalResolution = horizontalResolution;
    latestVerticalResolution = verticalResolution;
  }

  // 处理移动 上台再么有view情况 直接移动
  private void dealMoveStage() {
    // Only hosted views that are not leaving move; an entry with no hosted view gets no view
    // created here. Every entry still runs updateStageRatio.
    StageModel stageModel;
    for (int i = 0; i < actionModel.stages.size(); i++) {
      stageModel = actionModel.stages.get(i);
      boolean isOff = checkViewIsOff(stageModel.stuId);
      SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台移动View " + isOff + " ");
      if (viewList.containsKey(stageModel.stuId) && !isOff) {
        // 直接执行动画
        dealViewInAnim(viewList.get(stageModel.stuId), stageModel,true);
      }

      // 处理学生端分辨率和码率
      updateStageRatio(stageModel);
    }
  }

  /**
   * 检验view是否正在下台中
   */
  private boolean checkViewIsOff(String stuId) {

    // Null-aware match by id; equivalent to a contains check that uses TextUtils.equals.
    if (offStageViewList.size() == 0) {
      return false;
    }
    for (int i = 0; i < offStageViewList.size(); i++) {
      String id = offStageViewList.get(i);
      if (TextUtils.equals(id, stuId)) {
        return true;
      }
    }
    return false;
  }

  // 处理下台
  private void dealOffStage() {
    // Entries with no hosted view are logged and skipped. Each hosted one leaves stuIdList, is
    // marked as leaving and is queued for a seat location request, but its view stays in viewList
    // until the exit animation ends. For the local user, the publisher goes back to its default
    // bitrate and resolution.
    List<ItemViewDataBus> list = new ArrayList<>();
    StageModel stageModel;
    ItemViewDataBus itemViewDataBus;
    for (int i = 0; i < actionModel.stages.size(); i++) {
      stageModel = actionModel.stages.get(i);
      if (!viewList.containsKey(stageModel.stuId)) {
        // 台上没有该学生的view
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "下台 该学生不在台上 无需下台 ——>  " + stageModel.stuId);
      } else {
        if(stuIdList.contains(stageModel.stuId)){
          SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "下台台移除学生Id " + stageModel.stuId);
          stuIdList.remove(stageModel.stuId);
        }
        itemViewDataBus = new ItemViewDataBus();
        itemViewDataBus.stuId = stageModel.stuId;
        itemViewDataBus.type = getRoleType(stageModel);
        itemViewDataBus.stageInfo = stageModel;
        list.add(itemViewDataBus);

        if (!offStageViewList.contains(itemViewDataBus.stuId)) {
          offStageViewList.add(itemViewDataBus.stuId);
        }

        if (stageModel.isMyself) {
          if (stageModel.stageWindow != null) {
            stageModel.stageWindow.getBitRate();
          }
          SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 下台恢复默认码率");
          GroupLiveManager.getInstance().liveManager().publisher().setVideoToDefaultBitRate();
          SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "上台分辨率 下台恢复默认");
          GroupLiveManager.getInstance().liveManager().publisher().setPushingToDefaultResolution();
          // Resetting to -1 makes the next on-stage bitrate and resolution apply even if they
          // equal the previous ones.
          latestBitRate = -1;
          latestHorizontalResolution = -1;
          latestVerticalResolution = -1;
        }
      }
    }
    // 离开view请求坐标
    if (list.size() > 0) {
      // The locations come back as RESPONSE_SEAT_ITEM_LOCATION, which starts the exit animations.
      SeatStageMessageModel.aLiYunLog("去座位席请求view坐标", "", list.toString());
      SeatBusBean bean = new SeatBusBean();
      bean.type = SeatBusBean.ActionType.REQUEST_SEAT_ITEM_LOCATION;
      bean.ext = list;
      seatViewModel.handleStudentAreaEvent(bean);
    }
  }

  /**
   * 处理view下台动画
   */
  private void dealViewOutAnim(final SeatBaseItemView view, ItemViewDataBus itemViewDataBus) {
    // Width and height go from their current values to the seat size, relaying out this layout on
    // each frame. A target of 0,0 fades the view out instead of moving it. Otherwise it is
    // translated to the seat: getX is left plus translation, so a view at x 900 with target 120
    // gets dx -780, and its translation shifts by -780. All animations run animTime.
    if (view == null || itemViewDataBus == null) {
      return;
    }

    SeatStageMessageModel.aLiYunLog(TAG, itemViewDataBus.stuId, "执行下台动画 " + itemViewDataBus.stuId);

    ValueAnimator widthAnim = ValueAnimator.ofInt(view.getWidth(), itemViewDataBus.width);
    widthAnim.addUpdateListener(animation -> {
      view.getLayoutParams().width = (int) animation.getAnimatedValue();
      requestLayout();
    });
    widthAnim.setDuration(animTime);
    widthAnim.start();
    ValueAnimator heightAnim = ValueAnimator.ofInt(view.getHeight(), itemViewDataBus.height);
    heightAnim.addUpdateListener(animation -> {
      view.getLayoutParams().height = (int) animation.getAnimatedValue();
      requestLayout();
    });
    heightAnim.setDuration(animTime);
    heightAnim.start();

    AnimatorSet animatorSet = new AnimatorSet();
    if(itemViewDataBus.x == 0 && itemViewDataBus.y == 0) {// 进行渐变消失
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(view,"alpha", 0.0f)
      );
    }else {
      // Offsets are taken once, before the animations start, from the view's current on-screen
      // position.
      int dx = (int) (itemViewDataBus.x - view.getX());
      int dy = (int) (itemViewDataBus.y - view.getY());
      animatorSet.playTogether( // 进行平移动画
          ObjectAnimator.ofFloat(view,"TranslationX", view.getTranslationX() + dx),
          ObjectAnimator.ofFloat(view,"TranslationY", view.getTranslationY() + dy)
      );
    }
    animatorSet.setDuration(animTime);
    animatorSet.start();
    // Only the position or fade set reports the end, and it hands the view back; the size
    // animations have the same duration.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // 动画完毕
        // 回调给座位席 后续由座位席进行添加
        setItemToSeats(view,itemViewDataBus.stuId, itemViewDataBus.type);
      }
    });
  }

  /**
   * 处理view上台画动
   *
   * @param isMove 是否为移动
   */
  private void dealViewInAnim(final View view, final StageModel stageModel, boolean isMove) {
    // Brings the view above other stage views, reports the move for tracking (teacher 3, self 1,
    // others 2), and plays the upstage sound only for the local user on a real on-stage, not on a
    // move. The measurement is posted to a later main-thread message, after the addView of a newly
    // arrived view.
    if (view == null || stageModel == null) {
      return;
    }

    SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId, "执行上台动画");

    view.bringToFront(); // 将视图置为顶部，防止被其他view遮挡
    StageWindowTrackLogic.moveFinish(actionModel.action,
        stageModel.isTeacher ? 3 : stageModel.isMyself ? 1 : 2);
    if (stageModel.isMyself && !isMove) {
      MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.lele_seat_upstage);
    }
    // 播放动画
    view.post(new Runnable() {
      @Override
      public void run() {
        // Example: a fresh view at x 0 with stageX 500 gets dx 500. A view already translated to
        // 300 gets dx 200, so its translation ends at 500 either way.
        int dx = (int) (stageModel.stageX - view.getX());
        int dy = (int) (stageModel.stageY - view.getY());
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId,
            "stageWidth:" + stageModel.stageWidth + ",getWidth:" + view.getWidth());
        SeatStageMessageModel.aLiYunLog(TAG, stageModel.stuId,
            "stageHeight:" + stageModel.stageHeight + ",getHeight:" + view
                .getHeight());
        ValueAnimator widthAnim = ValueAnimator.ofInt(view.getWidth(), stageModel.stageWidth);
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            // Setting the layout params again makes the view relayout with each animated width.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(layoutParams);
          }
        });
        widthAnim.setDuration(animTime);
        widthAnim.start();
        ValueAnimator heightAnim = ValueAnimator.ofInt(view.getHeight(), stageModel.stageHeight);
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(layoutParams);
          }
        });
        heightAnim.setDuration(animTime);
        heightAnim.start();

        // Translation is animated instead of margins, so the margins set when the view was added
        // stay as its base position.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view,
            "TranslationX", view.getTranslationX() + dx);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view,
            "TranslationY", view.getTranslationY() + dy);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationXAnimator, translationYAnimator);
        animatorSet.setDuration(animTime);
        animatorSet.start();
      }
    });
  }

  /**
   * 下台动画结束后将view交还座位席
   */
  private void setItemToSeats(SeatBaseItemView view, String stuId, int type) {
    // 座位席执行add操作。本图层移除
    SeatStageMessageModel.aLiYunLog(TAG, stuId, "执行下台动画结束View移除");
    // Drops every stage record of this id before the view leaves, so a later message treats the
    // student as off stage.
    if (this.viewList.containsKey(stuId)) {
      this.viewList.remove(stuId);
    }

    if (offStageViewList.contains(stuId)) {
      offStageViewList.remove(stuId);
      SeatStageMessageModel.aLiYunLog(TAG, stuId, "执行下台动画结束View移除 offStageViewList " + offStageViewList.size());
    }
    // 座位席获取
    view.unBind(); // 解绑
    // The view is unbound and detached, then every transform the animations set is undone, so the
    // seat area gets it at full opacity with no offset or scale.
    removeView(view);
    // 恢复view初始状态
    view.setAlpha(1.0f);
    view.setScaleX(1.0f);
    view.setScaleY(1.0f);
    view.setTranslationX(0f);
    view.setTranslationY(0f);
    // The id already left stuIdList in dealOffStage; this report follows the view's removal.
    stageWindowViewModel.updateOnStageList(stuIdList);
    SeatStageMessageModel.aLiYunLog(TAG, stuId, "将下台View返回给座位席，通知其添加");
    // 其他学生移除拉流
    if (seatViewModel.isOtherStu(stuId)) {
      GroupLiveManager.getInstance().liveManager().puller().removeUser(stuId, true);
    }
    SeatBusBean busBean = new SeatBusBean();
    busBean.type = SeatBusBean.ActionType.ADD_SEAT_ITEM_VIEW;
    ItemViewDataBus itemViewDataBus = new ItemViewDataBus();
    // When the leaving id is a recorded replaceRobotId, the view goes back under the real
    // student's id, the entry is dropped and the placeholder is removed from the seat students.
    // The loop breaks right after removing from the list, so the iterator never advances past the
    // change.
    if (mItemInfoList != null && mItemInfoList.size() > 0) {
      Iterator<SeatItemInfo> iterator = mItemInfoList.iterator();
      while (iterator.hasNext()) {
        SeatItemInfo next = iterator.next();
        String stringseatnum = String.valueOf(next.replaceRobotId);
        if (TextUtils.equals(stringseatnum, stuId)) {// 是延时上台的
          stuId = next.stuId;
          mItemInfoList.remove(next);
          SeatStageMessageModel.aLiYunLog("[setItemToSeats] ", stuId, mItemInfoList.toString());
          // 移除虚拟学生
          // 缓存处理
          seatViewModel.getVmHelper().removeSeatStu(stringseatnum);
          SeatStageMessageModel.aLiYunLog("[setItemToSeats] ", stuId, "getSeatStudents == " + seatViewModel.getVmHelper().getSeatStudents());
          break;
        }
      }
    }

    // With no replacement match, the original id and role type go back unchanged.
    itemViewDataBus.stuId = stuId;
    itemViewDataBus.type = type;
    busBean.ext = itemViewDataBus;
    seatViewModel.handleStudentAreaEvent(busBean);
    SeatStageMessageModel.aLiYunLog("将view返还给座位席", stuId, itemViewDataBus.toString());
  }

  /**
   * 清理垃圾
   */
  public void clear() {

    // For each hosted view, a teacher or self view model fires the stage recover event, every view
    // model gets its lose-view state reset, and the view is unbound. After that, all maps and
    // lists are emptied, every child view is removed and replacements are forgotten.
    for (String stuId : viewList.keySet()) {
      SeatBaseItemView view = viewList.get(stuId);
      if (view != null) {

        if (view.getSeatItemVM() != null) {
          if (view.getSeatItemVM().isMy() || view.getSeatItemVM().isTeacher()) {
            if(seatViewModel != null) {
              // LiveData.setValue must run on the main thread, as every observer callback here
              // does.
              seatViewModel.getSeatsInnerLiveDatas().getSeatStageRecoverEvent().setValue(null);
            }
          }
          view.getSeatItemVM().setLoseViewState(false);
        }

        view.unBind();
      }
    }

    viewList.clear();
    offStageViewList.clear();
    stuIdList.clear();
    removeAllViews();
    mItemInfoList = null;

  }

  // 获取类型
  private int getRoleType(StageModel stageModel) {
    // Role codes: teacher 0, self 1, anyone else 2; teacher is checked first, so an entry flagged
    // as both gets 0.
    if (stageModel.isTeacher) {
      return 0;
    } else if (stageModel.isMyself) {
      return 1;
    } else {
      return 2;
    }
  }

  /**
   * Created in init; stays null when the context is not an activity.
   */
  protected SystemHintManager systemHintManager;

  private void showToast(String toast) {
    if (systemHintManager != null) {
      systemHintManager.showToast(toast, 2000);
    }
  }

  ///////////////////////////////////////////////座位窗口相关处理//////////////////////////////////////////////
  /* 延时上台逻辑 */
  private List<SeatItemInfo> mItemInfoList;
  /**
   * Stays empty until the first course position update, so any placement before that uses 0
   * margins.
   */
  private RectF courseAreaRectF = new RectF();
  /**
   * Shared duration in milliseconds for every size, move and fade animation.
   */
  private final long animTime = 300;

  /**
   * 处理非聚焦模式下自身上台,老师上台逻辑.
   */
  public void onAttentionModeChanged() {
    // Replaces the current message's stages in place with every seat item that is currently on
    // stage and relabels it as moveStage. It moves nothing itself; the course position observer
    // follows it with dealItemSize and dealMoveStage.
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
   * Adds stage entries in order: teacher, local user, then every student view model, each only
   * when its seat info reports on stage. Returns with the stages untouched when there is no view
   * model helper.
   */
  private void getAllStages(ActionModel model) {// 获取所有上台信息

    if (seatViewModel.getVmHelper() == null) {
      return;
    }
    SeatItemInfo info = seatViewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo();
    if (model.stages == null) {
      model.stages = new ArrayList<>();
    } else {
      model.stages.clear();
    }

    if (info != null && info.isStageOn()) {
      model.stages.add(info.stageModel);
    }
    info = seatViewModel.getVmHelper().getMyItemVM().getSeatItemInfo();
    if (info != null && info.isStageOn()) {
      model.stages.add(info.stageModel);
    }

    Collection<SeatItemVM> students = seatViewModel.getVmHelper().getAllStudents().values();
    for (SeatItemVM itemVM : students
    ) {
      if (itemVM != null) {
        info = itemVM.getSeatItemInfo();
        if (info != null && info.isStageOn()) {
          model.stages.add(info.stageModel);
        }
      }
    }

  }

  /**
   * itemInfo links a real student to the placeholder id replaceRobotId. The view hosted under the
   * placeholder id is rebound to the real student's view model, and the entry is recorded in
   * mItemInfoList. The view stays in viewList under the placeholder id, and setItemToSeats maps it
   * back to the real id when it leaves the stage. Nothing happens unless both the view and the
   * view model exist.
   */
  private void replaceRobot(SeatItemInfo itemInfo) {
    String stuId = itemInfo.stuId;
    String robotId = String.valueOf(itemInfo.replaceRobotId);
    SeatBaseItemView itemView = viewList.get(robotId);
    SeatItemVM studentViewModel = seatViewModel.getVmHelper().getStuVM(stuId);
    SeatStageMessageModel.aLiYunLog("replaceRobot", robotId, "view == " + itemView);
    if (studentViewModel != null && itemView != null) {
      if (mItemInfoList == null) {
        mItemInfoList = new ArrayList<>();
      }
      mItemInfoList.add(itemInfo);
      studentViewModel.setLoseViewState(true);
      studentViewModel.getSeatItemInfo().micStatus.setNativeMicStatus(true); // 直接显示已经上麦
      itemView.bindItemVM(studentViewModel, IStreamLiveManager.PlayViewKey.StagePlayView);
      itemView.bindLiveData(activity);
      itemView.updateVideoView();
    }
  }

}
