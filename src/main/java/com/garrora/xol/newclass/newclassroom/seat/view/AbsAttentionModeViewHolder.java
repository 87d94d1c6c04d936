/*
 * Creates and drives the teacher and student video views shown while the classroom is in attention
 * mode. `init` registers observers on LiveDataBus channels and on the activity-scoped
 * SeatViewModel. Each event updates a set of flags: attention mode, whether the teacher should
 * show, teacher on stage, lecture role, self on stage and interact type. It then re-runs
 * `dealTeacherAttentionMode`, `dealTeacherStudyRoomAttentionMode` or `dealSelfAttentionMode`.
 * Those methods create the views lazily on the root layout the first time attention mode is on,
 * then show or hide them. Subclasses supply the concrete views and place them against the
 * courseware rectangle through the abstract hooks.
 */
package com.garrora.xol.newclass.newclassroom.seat.view;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.newclassroom.player.LiveCutPlayer;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseAttentionModeView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseFreeTeacherRTCView;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatMyItemAttentionModeContainer;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * 专注模式下的老师和学生Rtc视图View Holder，接收通知进行添加和展示
 */
public abstract class AbsAttentionModeViewHolder {
    private static final String TAG = "AbsAttentionModeViewHol";


    /**
     * 屏幕外部根布局示例
     */
    private View mRootView;

    /**
     * Used both as the lifecycle owner and as the scope for `ViewModelProviders`, so this holder
     * shares its SeatViewModel with the rest of the activity.
     */
    protected FragmentActivity mActivity;

    /**
     * Every observer registered by this class is bound to the activity, so the observers stop when
     * the activity is destroyed and need no manual removal.
     */
    private LifecycleOwner mLifecycleOwner;

    /**
     * 老师半身或者全身正常视图
     */
    protected SeatBaseFreeTeacherRTCView mSeatBaseFreeTeacherRTCView;

    /**
     * 老师视图是否最小化
     */
    private boolean isAttentionSmall = false;

    /**
     * The minimized teacher view inside `floatWindowItemContainer`. Its button brings the full
     * teacher view back. It is created only together with the container, so it is null until the
     * teacher view is first added.
     */
    private BasePlaybackFloatMinTeacher basePlaybackFloatMinTeacher;
    /**
     * Starts hidden. It is shown whenever the teacher is minimized (`isAttentionSmall`) and hidden
     * whenever the teacher view should not be shown at all.
     */
    protected FloatWindowItemContainer floatWindowItemContainer;

    /**
     * 学生全身视图
     */
    protected SeatMyItemAttentionModeContainer mSeatBaseSelfAttentionModeView;

    /**
     * 当前是否处于专注模式
     */
    public boolean isAttentionMode;

    /**
     * Tracks whether the private-chat shade is currently applied, so `changePrivateChatView`
     * clears it only when it was set.
     */
    private boolean teacherShadeisShow = false;

    /**
     * Set from the teaching type. In large classes it is false for RTMP or a null type; small,
     * combined-small and local classes always set it to true.
     */
    private boolean mNeedShowTeacherView;//是否需要显示老师

    private boolean mIsTeacherStage;//老师是否被邀请上台

    /**
     * Defaults to true, and a null role update also resets it to true, so the teacher is treated
     * as lecturing unless told otherwise.
     */
    private boolean mIsLecture = true;

    private boolean mIsSelfStage;//是否被邀请上台

    /**
     * Only `STAGE_ON` counts as full body in `dealSelfAttentionMode`. It is overwritten on every
     * stage-list event, even when the list is empty.
     */
    private SeatBusBean.InteractType mInteractType; //是否是全身
    /**
     * Null until `init` runs. Every handler dereferences it, so no handler may run before `init`.
     */
    private SeatViewModel seatViewModel;

    /**
     * Set once the teacher mic and volume observers exist, so `handleFloatTeacherReal` never
     * registers them twice.
     */
    private boolean mFloatTeacherObserved;

    /**
     * Only stores references; no observer is registered and no view is created until `init` is
     * called.
     */
    public AbsAttentionModeViewHolder(FragmentActivity activity, View rootView) {
        mActivity = activity;
        mLifecycleOwner = activity;
        mRootView = rootView;
    }

    /**
     * Call once after construction. A second call would register every observer again, and each
     * event would then be handled twice.
     */
    public void init() {
        initLiveData();
    }

    private void initLiveData() {
        // When the speed-mode button changes, the full teacher view is told it is showing the
        // self-study room. This does nothing until that view exists.
        LiveDataBus.get().with("study_classroom_speedmode_btn_change").observe(mLifecycleOwner, obj -> {
            if (mSeatBaseFreeTeacherRTCView != null) {
                mSeatBaseFreeTeacherRTCView.setIsShowingSelfRoom();
            }
        });
        seatViewModel = ViewModelProviders.of(mActivity).get(SeatViewModel.class);
        // Every attention-mode change goes through `dealAttentionMode`, which recomputes
        // `isAttentionMode` before any view is created or shown.
        seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().observe(mLifecycleOwner, this::dealAttentionMode);
        seatViewModel.liveDatas().getTakeOverClassRoomData().observe(mLifecycleOwner, this::dealTakeOverClassRoom);
        LiveDataBus.get().with("study_room_handwriting_interact_recover", Boolean.class).observe(mLifecycleOwner, out -> {
            if (out) {
                // Re-applies attention mode only when all three hold: already in attention mode,
                // in a study room, and the takeover state is 0. This re-runs the layout and crop
                // logic after handwriting interaction ends.
                if (isAttentionMode && AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
                    LogUtil.d(TAG, () -> "自习室手写互动恢复，延迟三秒再重新设置一次裁切.....");
                    dealAttentionMode(AttentionType.ATTENTION);
                }
            }
        });
        LiveDataBus.get().with("interact_stage_on_list", SeatBusBean.class).observe(mLifecycleOwner, seatBusBean -> {
            if (seatBusBean != null) {
                // `ext` is cast to a list of user ids on stage. Self stage is handled before
                // teacher stage, so the student view settles before the teacher view is
                // re-evaluated.
                List<String> stageOns = (List<String>) seatBusBean.ext;
                dealSelfStage(seatBusBean);
                dealteacherStage(stageOns);
            }
        });

        //说明是老师切换到了最大化讲义
        LiveDataBus.get().with("handwriting_full_screen_enable_setting", Boolean.class).observe(mLifecycleOwner, aBoolean -> {
            LogUtil.e(TAG, () -> "收到课件最大化需求 ...同时需要最小化老师画面 " + aBoolean);
            // Only `true` minimizes the teacher. A `false` does not restore the teacher; restoring
            // is left to the minimized view's button.
            if (aBoolean) {
                minimizeTeacherRtcView();
            }
        });


        seatViewModel.liveDatas().getNoteSealCommentState().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                // Comment state reaches the student view only in attention mode and only once that
                // view has been created.
                if (isAttentionMode && mSeatBaseSelfAttentionModeView != null) {
                    mSeatBaseSelfAttentionModeView.updateCommentState(enable);
                }
            }
        });

        seatViewModel.liveDatas().getItemViewLocationLiveData().observe(mLifecycleOwner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus data) {
                // The request object is filled in place and not returned, so the sender reads the
                // `x`, `y`, `width` and `height` fields after posting. Outside attention mode the
                // fields stay untouched.
                if (isAttentionMode) {
                    getSeatItemLocation(data);
                }
            }
        });


        seatViewModel.getSeatsInnerLiveDatas().getTeachingTypeMutable().observe(mLifecycleOwner, new Observer<TeachingType>() {
            @Override
            public void onChanged(TeachingType teachingType) {
                // The anonymous ClassTypeUtil picks the class kind. Each override sets
                // `mNeedShowTeacherView` for that kind and then re-evaluates the teacher view, so
                // the teacher view may be created here if attention mode is already on.
                new ClassTypeUtil() {
                    @Override
                    public void onNewLargeClass(LiveInfo live) {
                        mNeedShowTeacherView = teachingType != null && teachingType.getType() != TeachingType.Type.RTMP;
                        dealTeacherAttentionMode();
                    }

                    @Override
                    public void onNewAttendLargeClass(LiveInfo live) {
                        mNeedShowTeacherView = teachingType != null && teachingType.getType() != TeachingType.Type.RTMP;
                        dealTeacherAttentionMode();
                    }

                    @Override
                    public void onSmallClass(LiveInfo live) {
                        mNeedShowTeacherView = true;
                        dealTeacherAttentionMode();
                    }

                    @Override
                    public void onCombineSmallClass(LiveInfo live) {
                        mNeedShowTeacherView = true;
                        dealTeacherAttentionMode();
                    }

                    @Override
                    public void onLocalClass(LiveInfo live) {
                        mNeedShowTeacherView = true;
                        dealTeacherAttentionMode();
                    }
                };
            }
        });
        seatViewModel.getSeatsInnerLiveDatas().getTeacherRoleChangeLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean teacherIsLecture) {
                // A null role is treated as lecturing. Any role other than lecture hides the
                // teacher through `isNeedShowTeacherRtcView`.
                mIsLecture = teacherIsLecture != null ? teacherIsLecture : true;
                dealTeacherAttentionMode();
            }
        });

        seatViewModel.liveDatas().getPrivateChatLiveData().observe(mLifecycleOwner, new Observer<ClassStateMessage.PrivateChat>() {
            @Override
            public void onChanged(ClassStateMessage.PrivateChat privateChat) {
                // Toggles the shade over the teacher view. Separate from this,
                // `addTeacherFreeRtcView` registers its own observer on the same LiveData to
                // reattach the view.
                changePrivateChatView(privateChat);
            }
        });
    }

    /**
     * 根据私聊状态显示或隐藏老师蒙层
     *
     * @param privateChat
     */
    private void changePrivateChatView(ClassStateMessage.PrivateChat privateChat) {
        // Nothing to shade until the teacher view has been created in attention mode.
        if (mSeatBaseFreeTeacherRTCView == null) {
            return;
        }
        if (privateChat != null && privateChat.isHasPrivateChat()) {
            // Only the first student in the list is checked. An active chat with an empty or null
            // list leaves the shade as it is.
            if (privateChat.isHasPrivateChat() && privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
                // The id arrives as a Number and is turned into an int string for `isMy`. For
                // example, 12345.0 becomes "12345". Any fraction is dropped.
                String uid = "" + ((Number) privateChat.getStuList().get(0)).intValue();
                if (seatViewModel.isMy(uid)) {
                    //老师正在跟我私聊的时候 不需要添加蒙层文字
                    if (teacherShadeisShow) {
                        // The chat is with this student, so a shade left from an earlier chat with
                        // someone else is removed. If no shade is showing, nothing is called.
                        teacherShadeisShow = false;
                        mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(false);
                        mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
                    }
                } else {
                    //老师正在跟别人私聊
                    teacherShadeisShow = true;
                    mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(true);
                    mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
                }
            }
        } else if (teacherShadeisShow) {
            // No private chat, or no data at all: clear the shade, but only if it was on.
            teacherShadeisShow = false;
            mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(false);
            mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
        }
    }

    private void getSeatItemLocation(ItemViewDataBus data) {
        // Type 0 asks for the teacher view and type 1 for the student's own view; any other type
        // is left unanswered. Coordinates are the view's x and y in its parent, truncated to int,
        // and width and height are in pixels. A missing view leaves the data unchanged.
        if (data.type == 0) {
            if (mSeatBaseFreeTeacherRTCView == null) {
                return;
            }
            data.x = (int) mSeatBaseFreeTeacherRTCView.getX();
            data.y = (int) mSeatBaseFreeTeacherRTCView.getY();
            data.height = mSeatBaseFreeTeacherRTCView.getHeight();
            data.width = mSeatBaseFreeTeacherRTCView.getWidth();
        } else if (data.type == 1) {
            if (mSeatBaseSelfAttentionModeView == null) {
                return;
            }
            data.x = (int) mSeatBaseSelfAttentionModeView.getX();
            data.y = (int) mSeatBaseSelfAttentionModeView.getY();
            data.height = mSeatBaseSelfAttentionModeView.getHeight();
            data.width = mSeatBaseSelfAttentionModeView.getWidth();
        }
    }

    /**
     * 老师是否被邀上台了
     *
     * @param stageOns
     */
    private void dealteacherStage(List<String> stageOns) {
        // True if any id on stage belongs to the teacher. A null or empty list means the teacher
        // is off stage. Either way the teacher view is re-evaluated.
        if (stageOns != null && stageOns.size() > 0) {
            boolean isTeacher = false;
            for (String uid : stageOns) {
                if (seatViewModel.isTeacher(uid)) {
                    isTeacher = true;
                    break;
                }
            }
            mIsTeacherStage = isTeacher;
            dealTeacherAttentionMode();
        } else {
            mIsTeacherStage = false;
            dealTeacherAttentionMode();
        }
    }

    private void dealSelfStage(SeatBusBean bean) {
        List<String> stageOns = (List<String>) bean.ext;
        // The local variable names whether this student is on stage, matched with `isMy`. A null
        // or empty list means off stage.
        if (stageOns != null && stageOns.size() > 0) {
            boolean isTeacher = false;
            for (String uid : stageOns) {
                if (seatViewModel.isMy(uid)) {
                    isTeacher = true;
                    break;
                }
            }
            mIsSelfStage = isTeacher;
            // The interact type is recorded in both branches, so an empty list still clears or
            // updates the full-body state.
            mInteractType = bean.interactType;
            dealSelfAttentionMode();
        } else {
            mIsSelfStage = false;
            mInteractType = bean.interactType;
            dealSelfAttentionMode();
        }
    }

    /**
     * 学生自己专注模式
     *
     * @param rootView
     */
    private void addSelfAttentionModeView(View rootView) {
        // The view is created only in attention mode and only once. After that, showing and hiding
        // are done by `dealSelfAttentionMode`.
        if (!isAttentionMode || mSeatBaseSelfAttentionModeView != null) {
            return;
        }
        // A root that is not a ViewGroup cannot host the view, so nothing is created in that case.
        if (isAttentionMode && rootView instanceof ViewGroup) {
            if (mSeatBaseSelfAttentionModeView == null) {
                mSeatBaseSelfAttentionModeView = new SeatMyItemAttentionModeContainer(mActivity, createAttentionModeView());
            }
            if (mSeatBaseSelfAttentionModeView != null) {
                ((ViewGroup) rootView).addView(mSeatBaseSelfAttentionModeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Registered once, right after the view is attached. Each new courseware rectangle
                // is passed to the subclass to place the student view. Null rectangles are
                // ignored.
                seatViewModel.getSeatsInnerLiveDatas().getCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
                    @Override
                    public void onChanged(RectF rectF) {
                        if (rectF != null && mSeatBaseSelfAttentionModeView != null) {
                            dealAttentionModeSelfView(rectF);
                        }
                    }
                });
            }
        }
    }

    /**
     * Supplies the inner view that SeatMyItemAttentionModeContainer wraps as the student's own
     * attention-mode view.
     */
    protected abstract SeatBaseAttentionModeView createAttentionModeView();

    /**
     * Places the student view relative to the courseware rectangle. It is called for every
     * non-null rectangle while the view exists.
     */
    protected abstract void dealAttentionModeSelfView(RectF rectF);

    /**
     * Places the full teacher view relative to the courseware rectangle. It is always called just
     * before the small-view hook.
     */
    protected abstract void dealAttentionModeTeacherView(RectF rectF);

    /**
     * Places the minimized teacher view relative to the same courseware rectangle.
     */
    protected abstract void dealAttentionModeTeacherSmallView(RectF rectF);

    /**
     * 添加老师视图RTC
     *
     * @param rootView
     */
    private void addTeacherFreeRtcView(View rootView) {
        LogUtil.i(TAG, () -> "addTeacherFreeRtcView");
        // Creation happens once, and only in attention mode. Later attention-mode changes just
        // show or hide the existing views.
        if (!isAttentionMode || mSeatBaseFreeTeacherRTCView != null) {
            return;
        }
        if (isAttentionMode && rootView instanceof ViewGroup) {
            // The float container is built and added before the full teacher view, so the full
            // view is added after it and sits above it in the root. It starts hidden.
            if (floatWindowItemContainer == null) {
                floatWindowItemContainer = new FloatWindowItemContainer(mActivity);
                floatWindowItemContainer.hide();
                basePlaybackFloatMinTeacher = creatTeacherMinView();
                // Restore: clears the minimized flag, hides the float container and makes the full
                // teacher view visible again.
                basePlaybackFloatMinTeacher.mIvBtn.setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    isAttentionSmall = false;
                    floatWindowItemContainer.hide();
                    mSeatBaseFreeTeacherRTCView.setVisibility(View.VISIBLE);
                });
                // The minimized teacher view fills the float container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                floatWindowItemContainer.addView(basePlaybackFloatMinTeacher, layoutParams);
                ((ViewGroup) rootView).addView(floatWindowItemContainer);
            }
            if (mSeatBaseFreeTeacherRTCView == null) {
                mSeatBaseFreeTeacherRTCView = createTeacherFreeRtcView();
                // Minimize: the full view becomes INVISIBLE rather than GONE, so it keeps its size
                // and position. The float container is shown in its place.
                // `minimizeTeacherRtcView` reuses this listener through `performClick`.
                mSeatBaseFreeTeacherRTCView.getBtn().setOnClickListener(v -> {
                    MethodAgent.onViewClicked(v);
                    isAttentionSmall = true;
                    mSeatBaseFreeTeacherRTCView.setVisibility(View.INVISIBLE);
                    floatWindowItemContainer.show();
                });
            }
            // Guards against a subclass factory that returns null. Note that the float container
            // has already been added by this point.
            if (mSeatBaseFreeTeacherRTCView == null) {
                return;
            }
            ((ViewGroup) rootView).addView(mSeatBaseFreeTeacherRTCView);
            // Each courseware rectangle repositions both the full and the small teacher view, in
            // that order.
            seatViewModel.getSeatsInnerLiveDatas().getCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
                @Override
                public void onChanged(RectF rectF) {
                    if (rectF != null && mSeatBaseFreeTeacherRTCView != null) {
                        dealAttentionModeTeacherView(rectF);
                        dealAttentionModeTeacherSmallView(rectF);
                    }
                }
            });
            seatViewModel.getSeatsInnerLiveDatas().getGetTeacherViewLiveData().observe(mLifecycleOwner, new Observer<TeacherViewBeen>() {
                @Override
                public void onChanged(TeacherViewBeen teacherViewBeen) {
                    if (teacherViewBeen != null) {
                        // Only requests from layout 2 are answered, and only in attention mode.
                        // The requester reads the view and its current size back from the same
                        // object.
                        if (teacherViewBeen.fromLayout == 2) {
                            if (isAttentionMode) {
                                teacherViewBeen.teacherView = mSeatBaseFreeTeacherRTCView;
                                teacherViewBeen.width = mSeatBaseFreeTeacherRTCView.getWidth();
                                teacherViewBeen.height = mSeatBaseFreeTeacherRTCView.getHeight();
                            }
                        }
                    }
                }
            });
            seatViewModel.liveDatas().getPrivateChatLiveData().observe(mLifecycleOwner, new Observer<ClassStateMessage.PrivateChat>() {
                @Override
                public void onChanged(ClassStateMessage.PrivateChat privateChat) {
                    // While the teacher is in a private chat with this student, the view is left
                    // where it is.
                    if (privateChat != null && privateChat.isHasPrivateChat() && isMyPrivate(privateChat)) {
                        return;
                    }
                    //否则回到专注模式，老师应该依旧被自己显示 出来， 否则就会隐藏了
                    if (isAttentionMode) {
                        // A View can have only one parent, so it is detached before being added
                        // again. It is re-added to the root captured when the view was created,
                        // which places it last and on top.
                        if (mSeatBaseFreeTeacherRTCView.getParent() != null) {
                            ((ViewGroup) mSeatBaseFreeTeacherRTCView.getParent()).removeView(mSeatBaseFreeTeacherRTCView);
                        }
                        ((ViewGroup) rootView).addView(mSeatBaseFreeTeacherRTCView);
                    }
                }
            });
        }
    }

    /**
     * 课件最大化的时候，老师画面最小化
     */
    private void minimizeTeacherRtcView() {
        LogUtil.e(TAG, () -> "minimizeTeacherRtcView..");
        if (mSeatBaseFreeTeacherRTCView != null) {
            LogUtil.e(TAG, () -> "minimizeTeacherRtcView.. check isAttentionSmall");
            // Already minimized, so clicking again would only repeat the same state changes.
            if (isAttentionSmall) {
                LogUtil.e(TAG, () -> "minimizeTeacherRtcView.. isAttentionSmall return");
                return;
            }
            // Reuses the minimize button's listener, so the minimized flag and the visibility
            // changes stay in one place.
            mSeatBaseFreeTeacherRTCView.getBtn().performClick();
        }
    }

    /**
     * Supplies the full teacher view. If it returns null, the teacher view is never added.
     */
    protected abstract SeatBaseFreeTeacherRTCView createTeacherFreeRtcView();

    /**
     * 创建老师全局小视图
     *
     * @return
     */
    protected abstract BasePlaybackFloatMinTeacher creatTeacherMinView();

    /**
     * 当前私密和我相关
     *
     * @param privateChat
     * @return
     */
    private boolean isMyPrivate(ClassStateMessage.PrivateChat privateChat) {
        // Looks only at the first student in the list. A null or empty list means the chat is not
        // with this student.
        if (privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
            String uid = "" + ((Number) privateChat.getStuList().get(0)).intValue();
            return seatViewModel.isMy(uid);
        }
        return false;
    }

    protected void dealAttentionMode(AttentionType attentionType) {
        // Any type other than ATTENTION counts as leaving attention mode. Later steps then hide
        // the views, and create none.
        isAttentionMode = attentionType == AttentionType.ATTENTION;//是否专注
        /**
         * 学生自身视图处理
         */
        dealSelfAttentionMode();
        // Study rooms use their own teacher flow. If the teacher should be shown, the current
        // takeover state is replayed so the view shows either the live teacher or the cut video.
        if (AppGlobal.getInstance().isStudyRoom()) {
            LogUtil.d(TAG, () -> "dealAttentionMode");
            /**
             *不管是专注还是常规还是自习室具体都要调用一次
             */
            dealTeacherStudyRoomAttentionMode();
            if (isNeedShowTeacherRtcView()) {
                // A takeover value that was never set (null) is treated as not taken over.
                dealTakeOverClassRoom(Boolean.TRUE.equals(seatViewModel.liveDatas().getTakeOverClassRoomData().getValue()));
            }
        } else {
            /**
             不管是专注还是常规还是自习室具体都要调用一次
             */
            dealTeacherAttentionMode();

        }


    }

    /**
     * 自习室处理接管课堂
     *
     * @param takeOver
     */
    private void dealTakeOverClassRoom(Boolean takeOver) {
        // Takeover matters only once the teacher view exists and attention mode is on.
        if (mSeatBaseFreeTeacherRTCView == null || !isAttentionMode) {
            return;
        }
        LogUtil.d(TAG, () -> "dealTakeOverClassRoom:" + takeOver);
        //接管且没有显示自习室
        if (takeOver && !mSeatBaseFreeTeacherRTCView.isShowingSelfRoom()) {
            // While minimized, the full view is bound to the teacher but stays INVISIBLE, and the
            // float window shows instead.
            if (isAttentionSmall) {
                mSeatBaseFreeTeacherRTCView.showTeacherWithVM(seatViewModel.getVmHelper().getTeacherItemVM());
                mSeatBaseFreeTeacherRTCView.setVisibility(View.INVISIBLE);
                floatWindowItemContainer.show();
            } else {
                mSeatBaseFreeTeacherRTCView.showTeacherWithVM(seatViewModel.getVmHelper().getTeacherItemVM());
            }
            if (basePlaybackFloatMinTeacher != null) {
                handleFloatTeacherReal();
            }

            //显示答疑
        } else {
            // Not taken over, or the self room is already showing: the small view shows the fixed
            // default name with no mic. A new LiveCutPlayer is published as the current play and
            // shown by its `playId`.
            if (basePlaybackFloatMinTeacher != null) {
                basePlaybackFloatMinTeacher.setMicShow(false);
                basePlaybackFloatMinTeacher.setName("乐乐老师");
            }
            LiveCutPlayer player = new LiveCutPlayer();
            seatViewModel.liveDatas().getCurrentVideoPlayID().setValue(player);
            mSeatBaseFreeTeacherRTCView.showTeacherWithCut(player.playId);
        }
    }

    /**
     * 自习室老师处理
     */
    private void dealTeacherStudyRoomAttentionMode() {
        // The view is created on demand first. The self-room view is shown only when the teacher
        // view is not already showing, so repeated events do not switch it again.
        addTeacherFreeRtcView(mRootView);
        if (mSeatBaseFreeTeacherRTCView == null) {
            return;
        }
        TeachingTypeLog.logI("dealTeacherAttentionMode", "dealTeacherAttentionMode: " + isAttentionMode + "  " + mNeedShowTeacherView + "  " + mIsTeacherStage);
        if (isNeedShowTeacherRtcView()) {
            //自习室老师逻辑与常规老师的显示方式不同
            if (!mSeatBaseFreeTeacherRTCView.isShowing()) {
                // If minimized, the self room is not shown; only the full view is hidden and the
                // float window is shown.
                if (isAttentionSmall) {
                    mSeatBaseFreeTeacherRTCView.setVisibility(View.INVISIBLE);
                    floatWindowItemContainer.show();
                } else {
                    mSeatBaseFreeTeacherRTCView.showSelfRoom();

                }
                if (basePlaybackFloatMinTeacher != null) {
                    basePlaybackFloatMinTeacher.setMicShow(false);
                    basePlaybackFloatMinTeacher.setName("乐乐老师");
                }
            }
        } else {
            // Hides both the full and the minimized teacher, so neither is left visible when the
            // conditions fail.
            mSeatBaseFreeTeacherRTCView.hide();
            if (floatWindowItemContainer != null) {
                floatWindowItemContainer.hide();
            }
        }
    }

    private void dealTeacherAttentionMode() {
        // The teacher view is created first, since the show and hide logic below needs it. Outside
        // attention mode it stays null and the method returns.
        addTeacherFreeRtcView(mRootView);
        addTeacherSmallView();
        if (mSeatBaseFreeTeacherRTCView == null) {
            return;
        }
        TeachingTypeLog.logI("dealTeacherAttentionMode", "dealTeacherAttentionMode: " + isAttentionMode + "  " + mNeedShowTeacherView + "  " + mIsTeacherStage);
        if (isNeedShowTeacherRtcView()) {
            // Acts only when the teacher view is not already showing, so repeated flag events do
            // not rebind the teacher item.
            if (!mSeatBaseFreeTeacherRTCView.isShowing()) {
                if (isAttentionSmall) {
                    // The view is bound before being made INVISIBLE, so it is ready when restored
                    // from the minimized window.
                    mSeatBaseFreeTeacherRTCView.show(seatViewModel.getVmHelper().getTeacherItemVM());
                    mSeatBaseFreeTeacherRTCView.setVisibility(View.INVISIBLE);
                    floatWindowItemContainer.show();
                } else {
                    mSeatBaseFreeTeacherRTCView.show(seatViewModel.getVmHelper().getTeacherItemVM());
                }
                if (basePlaybackFloatMinTeacher != null) {
                    handleFloatTeacherReal();
                }
            }
        } else {
            mSeatBaseFreeTeacherRTCView.hide();
            if (floatWindowItemContainer != null) {
                floatWindowItemContainer.hide();
            }
        }
    }


    private void handleFloatTeacherReal() {
        // Defaults to true, so a missing or unset takeover value shows the live teacher name and
        // mic.
        Boolean value = true;
        if (seatViewModel.liveDatas().getTakeOverClassRoomData() != null && seatViewModel.liveDatas().getTakeOverClassRoomData().getValue() != null) {
            value = seatViewModel.liveDatas().getTakeOverClassRoomData().getValue();
        }
        if (value) {
            basePlaybackFloatMinTeacher.setMicShow(true);
            basePlaybackFloatMinTeacher.setName(seatViewModel.getVmHelper().getTeacherItemVM().getCurrentTeacherName());
            // The observers below are added once; later calls only refresh the name and mic flag.
            if (mFloatTeacherObserved) {
                return;
            }
            mFloatTeacherObserved = true;
            seatViewModel.getVmHelper().getTeacherItemVM().micUpdateLiveData.observe(mLifecycleOwner, uid -> {
                updateSmallMicState();
            });
            // Any volume above 10 is shown as full. For example, 37 becomes 100, while 8 passes
            // through as 8.
            seatViewModel.getVmHelper().getTeacherItemVM().audioVolumeLiveData.observe(mLifecycleOwner, voiceValue -> {
                if (basePlaybackFloatMinTeacher != null) {
                    if (voiceValue > 10) {
                        voiceValue = 100;
                    }
                    basePlaybackFloatMinTeacher.setVoice(voiceValue);
                }

            });
        } else {
            // No takeover: show the fixed default name with the mic hidden.
            basePlaybackFloatMinTeacher.setMicShow(false);
            basePlaybackFloatMinTeacher.setName("乐乐老师");
        }
    }

    /**
     * 更新小窗口老师麦克风状态
     */
    private void updateSmallMicState() {
        SeatTeacherItemVM teacherItemVM = seatViewModel.getVmHelper().getTeacherItemVM();
        if (teacherItemVM != null) {
            // The voice indicator is the inverse of the mic state. For example, if `shouldOpenMic`
            // is true, the result is state true and voice false.
            boolean enableLocalAudio = teacherItemVM.shouldOpenMic();
            boolean micVoiceVisibility = !enableLocalAudio;
            // An offline teacher forces both values to true, whatever `shouldOpenMic` returned.
            if (teacherItemVM.getSeatItemInfo() != null && teacherItemVM.getSeatItemInfo().online.isUserOffLine()) {
                enableLocalAudio = true;
                micVoiceVisibility = true;
            }
            basePlaybackFloatMinTeacher.setMicState(enableLocalAudio);
            basePlaybackFloatMinTeacher.setMicVoice(micVoiceVisibility);
        }
    }


    private boolean isNeedShowTeacherRtcView() {
        // All four must hold. For example, attention on, teacher needed and lecturing, but teacher
        // on stage, gives false, and the view is hidden.
        return isAttentionMode && mNeedShowTeacherView && !mIsTeacherStage && mIsLecture;
    }

    private void dealSelfAttentionMode() {
        // Creates the student view on demand. Outside attention mode it stays null and nothing
        // else happens.
        addSelfAttentionModeView(mRootView);
        if (mSeatBaseSelfAttentionModeView == null) {
            return;
        }
        TeachingTypeLog.logI("dealSelfAttentionMode", "dealSelfAttentionMode: mIsSelfStage : " + mIsSelfStage + " isAttentionMode: " + isAttentionMode);
        //全身
        boolean isBodyWidth = mInteractType == SeatBusBean.InteractType.STAGE_ON;

        // Off stage in attention mode, the student view always shows. It is bound only when it is
        // not already showing, and the stage state is pushed every time.
        if (!mIsSelfStage && isAttentionMode) {
            if (!mSeatBaseSelfAttentionModeView.isShowing()) {
                mSeatBaseSelfAttentionModeView.show(seatViewModel.getVmHelper().getMyItemVM());
            }
            mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
        } else if (mIsSelfStage && isAttentionMode) {
            // On stage with a full-body interaction, the student view stays visible. Any other
            // interaction hides it while the student is on stage.
            if (isBodyWidth) {
                if (!mSeatBaseSelfAttentionModeView.isShowing()) {
                    mSeatBaseSelfAttentionModeView.show(seatViewModel.getVmHelper().getMyItemVM());
                }
                mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
            } else {
                mSeatBaseSelfAttentionModeView.hide();
                mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
            }
        } else {
            // Not in attention mode: hide the student view, still updating its stage state.
            mSeatBaseSelfAttentionModeView.hide();
            mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
        }
    }

    /**
     * Null until attention mode has been on at least once and the factory returned a view.
     */
    public SeatBaseFreeTeacherRTCView getmSeatBaseFreeTeacherRTCView() {
        return mSeatBaseFreeTeacherRTCView;
    }

    private void addTeacherSmallView() {
    }

}
