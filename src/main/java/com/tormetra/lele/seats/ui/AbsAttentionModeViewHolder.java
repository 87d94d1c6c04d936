/*
 * Manages two floating views shown in attention mode: the student's own video item and a free
 * teacher RTC view. A subclass creates both lazily, and they are added to the root view the first
 * time attention mode is on. init registers LiveData observers that record attention mode, who is
 * on stage, the teacher's role and private-chat state. Each change feeds dealSelfAttentionMode or
 * dealTeacherAttentionMode, which create the views if needed and then show or hide them.
 * Subclasses place the views from the course-ware rectangle, and the holder answers location and
 * teacher-view queries by filling in the request objects passed through LiveData.
 */
package com.tormetra.lele.seats.ui;

import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.utility.TeachingTypeLog;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;
import com.tormetra.lele.seats.item.view.SeatBaseAttentionModeView;
import com.tormetra.lele.seats.item.view.SeatBaseFreeTeacherRTCView;
import com.tormetra.lele.seats.item.view.SeatMyItemAMContainer;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.List;

public abstract class AbsAttentionModeViewHolder {
    private static final String TAG = "AbsAttentionModeViewHol";


    /**
     * Set only by dealAttentionMode, and true only for AttentionType.ATTENTION. It gates view
     * creation, showing, location answers and re-adding the teacher view.
     */
    public boolean isAttentionMode;

    protected FragmentActivity mActivity;
    private LifecycleOwner mLifecycleOwner;

    protected SeatBaseFreeTeacherRTCView mSeatBaseFreeTeacherRTCView;
    protected SeatMyItemAMContainer mSeatBaseSelfAttentionModeView;

    private SeatViewModel seatViewModel;
    private View mRootView;
    private boolean teacherShadeisShow = false;//表示真是被遮罩的状态
    /**
     * Teacher role from the role-change LiveData. It starts true, and a null value also sets it
     * back to true. The teacher view shows only while it is true.
     */
    private boolean mIsLecture = true;

    /**
     * True when any id in the latest stage-on list belongs to the teacher. While it is true the
     * floating teacher view is hidden.
     */
    private boolean mIsTeacherStage;

    /**
     * True when this user's id is in the latest stage-on list. Together with mInteractType it
     * decides whether the self view shows.
     */
    private boolean mIsSelfStage;
    /**
     * Interact type of the latest stage-on message, stored whether or not this user is listed.
     * Only STAGE_ON keeps the self view visible while this user is on stage.
     */
    private SeatBusBean.InteractType mInteractType;

    /**
     * The activity serves as both ViewModel scope and lifecycle owner, so each observer is removed
     * when it is destroyed. view is the container that receives the floating views.
     */
    public AbsAttentionModeViewHolder(FragmentActivity activity, View view) {
        mActivity = activity;
        mLifecycleOwner = activity;
        mRootView = view;
    }

    /**
     * Call once after construction: each call registers every observer again.
     */
    public void init() {
        initLiveData();
    }

    private void initLiveData() {
        // Scoped to the activity, so this holder gets the same SeatViewModel as anything else that
        // requests it from that activity.
        seatViewModel = ViewModelProviders.of(mActivity).get(SeatViewModel.class);

        //注意力模式
        seatViewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData()
                .observe(mLifecycleOwner, this::dealAttentionMode);

        // Stage-on messages carry user ids in ext. Self stage is handled before teacher stage. The
        // teacher check also runs for an empty list, so a teacher who left the stage clears the
        // flag.
        LiveDataBus.get()
                .with("interact_stage_on_list", SeatBusBean.class)
                .observe(mLifecycleOwner, seatBusBean -> {
                    if (seatBusBean != null) {
                        List<String> ids = (List<String>) seatBusBean.ext;
                        dealSelfStage(seatBusBean);
                        dealteacherStage(ids);
                    }
                });

        //manage item位置
        seatViewModel.liveDatas().getItemViewLocationLiveData().observe(mLifecycleOwner, new Observer<ItemViewDataBus>() {
            @Override
            public void onChanged(ItemViewDataBus itemViewDataBus) {
                // Outside attention mode, location requests are ignored and the request object
                // keeps the values it was sent with.
                if (isAttentionMode) {
                    getSeatItemLocation(itemViewDataBus);
                }
            }
        });
        //老师角色变化
        seatViewModel.getSeatsInnerLiveDatas().getTeacherRoleChangeLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mIsLecture = aBoolean != null ? aBoolean : true;
                dealTeacherAttentionMode();
            }
        });

        //私聊
        seatViewModel.liveDatas().getPrivateChatLiveData().observe(mLifecycleOwner, new Observer<ClassStateMessage.PrivateChat>() {
            @Override
            public void onChanged(ClassStateMessage.PrivateChat privateChat) {
                changePrivateChatView(privateChat);
            }
        });


    }

    /**
     * Only the first student in the private chat counts. If that student is not this user, the
     * teacher view is shaded. If that student is this user, any shade is cleared. The flag keeps
     * the shade from being cleared twice.
     */
    private void changePrivateChatView(ClassStateMessage.PrivateChat privateChat) {
        // Nothing happens until the teacher view exists, which is once attention mode has been on.
        // A chat already active then is shown only when the private-chat value changes again.
        if(mSeatBaseFreeTeacherRTCView == null){
            return;
        }
        if (privateChat == null || !privateChat.isHasPrivateChat()) {
            //恢复窗口
            if (teacherShadeisShow) {
                teacherShadeisShow = false;
                mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(false);
                mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
            }
        } else {
            // An active chat with a null or empty stuList changes nothing. Example: stuList
            // [1001.0] (any Number) gives stuId 1001 and uid "1001". If isMy("1001") is false,
            // another student is chatting and the shade goes on.
            if (privateChat.isHasPrivateChat() && privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
                int stuId = ((Number) privateChat.getStuList().get(0)).intValue();
                String uid = "" + stuId;

                if (!seatViewModel.isMy(uid)) {
                    teacherShadeisShow = true;
                    mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(true);
                    mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
                } else if (teacherShadeisShow) {
                    teacherShadeisShow = false;
                    mSeatBaseFreeTeacherRTCView.setTeacherPrivataHintText(false);
                    mSeatBaseFreeTeacherRTCView.setTeacherShade(teacherShadeisShow);
                }
            }
        }
    }

    /**
     * Answers a location query by writing into the passed object. Type 0 asks for the teacher view
     * and type 1 for the self view. Other types, or a view not yet created, leave it unchanged.
     * Float positions are truncated, so x 120.7 gives 120.
     */
    private void getSeatItemLocation(ItemViewDataBus itemViewDataBus) {
        if (itemViewDataBus.type == 0) {
            if(mSeatBaseFreeTeacherRTCView == null){
                return;
            }
            itemViewDataBus.x = (int) mSeatBaseFreeTeacherRTCView.getX();
            itemViewDataBus.y = (int) mSeatBaseFreeTeacherRTCView.getY();
            itemViewDataBus.height = mSeatBaseFreeTeacherRTCView.getHeight();
            itemViewDataBus.width = mSeatBaseFreeTeacherRTCView.getWidth();
        } else if (itemViewDataBus.type == 1) {
            if(mSeatBaseSelfAttentionModeView == null){
                return;
            }
            itemViewDataBus.x = (int) mSeatBaseSelfAttentionModeView.getX();
            itemViewDataBus.y = (int) mSeatBaseSelfAttentionModeView.getY();
            itemViewDataBus.height = mSeatBaseSelfAttentionModeView.getHeight();
            itemViewDataBus.width = mSeatBaseSelfAttentionModeView.getWidth();
        }
    }

    /**
     * Sets mIsTeacherStage true at the first id the view model reports as the teacher. A null,
     * empty or teacher-less list sets it false. dealTeacherAttentionMode runs in every case.
     */
    private void dealteacherStage(List<String> ids) {
        if (ids != null && ids.size() > 0) {
            for (String id : ids) {
                if (seatViewModel.isTeacher(id)) {
                    mIsTeacherStage = true;
                    dealTeacherAttentionMode();
                    return;
                }
            }
        }
        mIsTeacherStage = false;
        dealTeacherAttentionMode();
    }

    /**
     * Same scan for this user's id. The message's interact type is stored in both outcomes before
     * dealSelfAttentionMode runs.
     */
    private void dealSelfStage(SeatBusBean seatBusBean) {
        List<String> ids = (List<String>) seatBusBean.ext;
        if (ids != null && ids.size() > 0) {
            for (String id : ids) {
                if (seatViewModel.isMy(id)) {
                    mIsSelfStage = true;
                    mInteractType = seatBusBean.interactType;
                    dealSelfAttentionMode();
                    return;
                }
            }
        }
        mIsSelfStage = false;
        mInteractType = seatBusBean.interactType;
        dealSelfAttentionMode();
    }

    /**
     * Creates and attaches the self view only in attention mode and only once, wrapping the
     * subclass view in a SeatMyItemAMContainer. The early return means the course-ware observer
     * below is registered a single time. Leaving attention mode only hides the view; it is never
     * removed here.
     */
    private void addSelfAttentionModeView(View rootView) {
        if (rootView instanceof ViewGroup && isAttentionMode) {
            if (mSeatBaseSelfAttentionModeView != null) {
                return;
            }
            if (mSeatBaseSelfAttentionModeView == null) {
                mSeatBaseSelfAttentionModeView = new SeatMyItemAMContainer(mActivity, createAttentionModeView());
            }
            if(mSeatBaseSelfAttentionModeView == null){
                return;
            }
            ((ViewGroup) rootView).addView(mSeatBaseSelfAttentionModeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The second rectangle of the course-ware pair goes to the subclass to place the self
            // view. LiveData hands a new observer the current value, so a position already set
            // applies at once.
            seatViewModel.getSeatsInnerLiveDatas().getSafeCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<Pair<RectF, RectF>>() {
                @Override
                public void onChanged(Pair<RectF, RectF> rectFRectFPair) {
                    if (rectFRectFPair != null && rectFRectFPair.second != null && mSeatBaseSelfAttentionModeView != null) {
                        dealAttentionModeSelfView(rectFRectFPair.second);
                    }
                }
            });
        }
    }

    /**
     * Same once-only creation for the teacher view. Two more observers exist only after it does:
     * one answers teacher-view requests, and one re-attaches the view when a private chat ends or
     * is not this user's.
     */
    private void addTeacherFreeRtcView(View rootView) {
        if (rootView instanceof ViewGroup && isAttentionMode) {
            if (mSeatBaseFreeTeacherRTCView != null) {
                return;
            }
            if (mSeatBaseFreeTeacherRTCView == null) {
                mSeatBaseFreeTeacherRTCView = createTeacherFreeRtcView();
            }
            if(mSeatBaseFreeTeacherRTCView == null){
                return;
            }
            ((ViewGroup) rootView).addView(mSeatBaseFreeTeacherRTCView);
            seatViewModel.getSeatsInnerLiveDatas().getSafeCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<Pair<RectF, RectF>>() {
                @Override
                public void onChanged(Pair<RectF, RectF> rectFRectFPair) {
                    if (rectFRectFPair != null && rectFRectFPair.second != null && mSeatBaseFreeTeacherRTCView != null) {
                        dealAttentionModeTeacherView(rectFRectFPair.second);
                    }
                }
            });
            // For requests with fromLayout 2 in attention mode, this writes the floating view and
            // its current size into the request for the caller to read.
            seatViewModel.getSeatsInnerLiveDatas().getGetTeacherViewLiveData().observe(mLifecycleOwner, new Observer<TeacherViewBeen>() {
                @Override
                public void onChanged(TeacherViewBeen teacherViewBeen) {
                    if (teacherViewBeen != null && teacherViewBeen.fromLayout == 2 && isAttentionMode) {
                        teacherViewBeen.teacherView = mSeatBaseFreeTeacherRTCView;
                        teacherViewBeen.width = mSeatBaseFreeTeacherRTCView.getWidth();
                        teacherViewBeen.height = mSeatBaseFreeTeacherRTCView.getHeight();
                    }
                }
            });
            // With no private chat, or a chat whose first student is someone else, the view is
            // detached from any parent and added to the root again as its last child, so it draws
            // above the root's other children. During this user's own chat it is left where it is.
            seatViewModel.liveDatas().getPrivateChatLiveData().observe(mLifecycleOwner, new Observer<ClassStateMessage.PrivateChat>() {
                @Override
                public void onChanged(ClassStateMessage.PrivateChat m) {
                    if (m == null || !m.isHasPrivateChat() || !isMyPrivate(m)) {
                        if (isAttentionMode) {
                            if(mSeatBaseFreeTeacherRTCView.getParent() != null){
                                ((ViewGroup) mSeatBaseFreeTeacherRTCView.getParent()).removeView(mSeatBaseFreeTeacherRTCView);
                            }
                            ((ViewGroup) rootView).addView(mSeatBaseFreeTeacherRTCView);
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks only the first listed student. A null or empty list counts as not this user.
     */
    private boolean isMyPrivate(ClassStateMessage.PrivateChat privateChat) {
        if (privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
            int stuId = ((Number) privateChat.getStuList().get(0)).intValue();
            String uid = "" + stuId;
            return seatViewModel.isMy(uid);
        }
        return false;
    }

    /**
     * Entry point for attention-mode changes; any type other than ATTENTION turns it off. Self is
     * handled before teacher, and each may create its view on the first ATTENTION value.
     */
    protected void dealAttentionMode(AttentionType attentionType) {
        isAttentionMode = attentionType == AttentionType.ATTENTION;
        dealSelfAttentionMode();
        dealTeacherAttentionMode();
    }

    /**
     * Creates the view first if needed. While attention mode has never been on it stays null and
     * nothing is shown.
     */
    private void dealTeacherAttentionMode() {
        addTeacherFreeRtcView(mRootView);

        if(mSeatBaseFreeTeacherRTCView == null){
            return;
        }

        TeachingTypeLog.logI("dealTeacherAttentionMode",
                "dealTeacherAttentionMode: " + isAttentionMode + "  " + mIsTeacherStage);
        if (isNeedShowTeacherRtcView()) {
            // show is skipped when the view is already showing, so repeated updates do not call it
            // again with the teacher item VM.
            if (!mSeatBaseFreeTeacherRTCView.isShowing()) {
                mSeatBaseFreeTeacherRTCView.show(seatViewModel.getVmHelper().getTeacherItemVM());
            }
        } else {
            mSeatBaseFreeTeacherRTCView.hide();
        }
    }

    /**
     * Example: attention mode on, teacher not in the stage list and lecture role true gives true.
     * The teacher joining the stage, or a non-lecture role, hides the view.
     */
    private boolean isNeedShowTeacherRtcView() {
        return isAttentionMode && !mIsTeacherStage && mIsLecture;
    }

    /**
     * Four cases. Off stage in attention mode shows the view. On stage with STAGE_ON shows it. On
     * stage with another interact type hides it. Outside attention mode hides it. updateStageState
     * always gets the self-stage flag.
     */
    private void dealSelfAttentionMode() {
        addSelfAttentionModeView(mRootView);

        if(mSeatBaseSelfAttentionModeView == null){
            return;
        }

        TeachingTypeLog.logI("dealSelfAttentionMode", "dealSelfAttentionMode: mIsSelfStage : " + mIsSelfStage + " isAttentionMode: " + isAttentionMode);
        boolean mIsStage = mInteractType == SeatBusBean.InteractType.STAGE_ON;
        if (!mIsSelfStage && isAttentionMode) {
            if (!mSeatBaseSelfAttentionModeView.isShowing()) {
                mSeatBaseSelfAttentionModeView.show(seatViewModel.getVmHelper().getMyItemVM());
            }
            mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
        } else if (mIsSelfStage && isAttentionMode) {
            if (mIsStage) {
                if (!mSeatBaseSelfAttentionModeView.isShowing()) {
                    mSeatBaseSelfAttentionModeView.show(seatViewModel.getVmHelper().getMyItemVM());
                }
                mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
            } else {
                mSeatBaseSelfAttentionModeView.hide();
                mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
            }
        } else {
            mSeatBaseSelfAttentionModeView.hide();
            mSeatBaseSelfAttentionModeView.updateStageState(mIsSelfStage);
        }
    }

    /**
     * Subclass hooks for the self view's content, the teacher view, and the placement of each from
     * the course-ware rectangle. A null from a create method leaves that view unset, so the deal
     * methods skip it and try creating it again on the next update.
     */
    protected abstract SeatBaseAttentionModeView createAttentionModeView();

    protected abstract SeatBaseFreeTeacherRTCView createTeacherFreeRtcView();

    protected abstract void dealAttentionModeSelfView(RectF rectF);

    protected abstract void dealAttentionModeTeacherView(RectF rectF);

    public SeatBaseFreeTeacherRTCView getmSeatBaseFreeTeacherRTCView() {
        return mSeatBaseFreeTeacherRTCView;
    }

}
