/*
 * Builds and drives the phone classroom's system layer, which holds the top navigation bar, the
 * more-settings panel, the bottom hint, the tutor private chat, the in-class evaluation popup and
 * the screen mirror popup. onCreatedView first takes the activity-scoped view models and the
 * interact message manager, then runs init, which builds the navigation pieces before it registers
 * the LiveData and LiveDataBus observers that use them. Class state flows from baseClassVM,
 * SmallClassViewModel, ClassVM and bus keys into these views. User actions from the navigation and
 * more-settings listeners flow back into the view models, the interact message manager and
 * tracking. onDestoryView releases the evaluation holder and the bottom hint.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassSystemLayerBinding;
import com.garrora.online_new_phone.newclassroom.miracast.view.PhoneMirrorPopView;
import com.garrora.online_new_phone.newclassroom.navigation.PhoneNavigationViewModel;
import com.garrora.online_new_phone.newclassroom.navigation.view.BottomHintView;
import com.garrora.online_new_phone.newclassroom.navigation.view.TopNavigationView;
import com.garrora.online_new_phone.newclassroom.navigation.viewcontrol.NavigationPhoneMoreSetViewControl;
import com.garrora.online_new_phone.newclassroom.tip.TipPhoneHolder;
import com.garrora.online_new_phone.newclassroom.tutorprivatemessage.view.TutorPrivateMessagePhoneFragment;
import com.garrora.online_new_phone.newclassroom.vm.ClassVM;
import com.garrora.online_new_phone.newclassroom.vm.LayerInteractionVM;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.CommonBusLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.business.classroom.model.logics.TopNavigationTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.business.smallclassroom.vm.SmallClassViewModel;
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageManager;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageManager;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.classevaluation.ClassEvaluationHolder;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationView;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.EvaluationViewListener;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerSystemController;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.garrora.xol.newclass.newclassroom.navigation.viewcontrol.AbNavigationMoreSetViewControl;
import com.garrora.xol.newclass.newclassroom.navigation.vm.NavigationViewModel;
import com.garrora.xol.newclass.newclassroom.tip.TipHolder;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent;
import com.garrora.xol.newclass.online.databus.StudentNumberEvent;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LayerSystemController extends BaseLayerSystemController<Object, OnlineXolscPhoneSmallClassSystemLayerBinding> {
    /**
     * Log tag for LogUtil calls, taken from the class's simple name.
     */
    private static final String TAG = LayerSystemController.class.getSimpleName();
    /**
     * Created the first time it is needed in initMiracastView, added once to the binding root,
     * then reused by both the airdrop and miracast actions.
     */
    private PhoneMirrorPopView miracastView;
    /**
     * Root view given to onCreatedView; bottomHint is looked up in it, and the evaluation popup is
     * added to and removed from it.
     */
    private View mRootView;
    /**
     * Taken from LayerInteractionVM before init runs; initNavigationListener calls it directly, so
     * it must be non-null by then.
     */
    private IInteractMessageManager mInteractMessageManager;
    // 课中评价
    private ClassEvaluationHolder classEvaluationHolder;
    // 课中评价展示
    private EvaluationView evaluationView;
    /**
     * Phone more-settings panel, created in initMoreSetView; several observers check it for null
     * because events can arrive before or after it exists.
     */
    private AbNavigationMoreSetViewControl moreSetViewControl;

    /**
     * Shared with the top navigation, the more-settings panel and CustomServiceManager, so it must
     * be created before initNavigation.
     */
    private SystemHintManager mSystemHintManager; //底部消息栏
    /**
     * Activity-scoped, so it is the same instance that initInteractionVM returns for this
     * activity.
     */
    private LayerInteractionVM mBaseLayerInteractionVM;
    /**
     * Not created here: it is looked up by id in the activity's fragment manager in
     * initTutorPrivateMessageFragment.
     */
    private TutorPrivateMessagePhoneFragment mTutorPrivateMessageFragment;
    /**
     * Released in onDestoryView; the field itself is not cleared.
     */
    private BottomHintView mBottomHintView;

    /**
     * Activity-scoped SmallClassViewModel; it supplies shield state and evaluation events and
     * receives camera on/off requests.
     */
    private SmallClassViewModel viewModel;
    /**
     * The context must be a FragmentActivity, because later code casts getContext() to
     * FragmentActivity and LifecycleOwner.
     */
    public LayerSystemController(Context context) {
        super(context);
    }

    @Override
    protected NavigationViewModel bindNavigationViewModel() {
        // Objects.requireNonNull throws a NullPointerException when there is no context; otherwise
        // the result is the same activity-scoped PhoneNavigationViewModel that onCreatedView
        // fetches.
        return ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(getContext())).get(PhoneNavigationViewModel.class);
    }

    @Override
    protected CustomDialog.Builder getCustomDialogBuilder() {
        // Supplies the phone-styled dialog builder in place of the base CustomDialog builder.
        return new PhoneCustomDialog.Builder(getContext());
    }

    @Override
    protected void onDestoryView(View view) {
        // Base cleanup runs first; then the holder is released and dropped so the next evaluation
        // message builds a fresh one.
        super.onDestoryView(view);
        if (classEvaluationHolder != null) {
            classEvaluationHolder.release();
            classEvaluationHolder = null;
        }
        if (evaluationView != null) {
            // Only drops the reference; showClassEvaluation recreates the view the next time an
            // evaluation arrives.
            evaluationView = null;
        }
        if(mBottomHintView != null){
            mBottomHintView.release();
        }
    }

    @Override
    protected void onBindView(Object o) {

    }

    @Override
    protected OnlineXolscPhoneSmallClassSystemLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the inflater returns the layout root without adding it to
        // container.
        return OnlineXolscPhoneSmallClassSystemLayerBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onCreatedView(View view) {
        // Order matters: the message manager and navigation view model must exist before init,
        // initNotice and initListener register observers and listeners that use them.
        super.onCreatedView(view);
        mRootView = view;
        mBaseLayerInteractionVM = ViewModelProviders.of(activity).get(LayerInteractionVM.class);
        mInteractMessageManager = mBaseLayerInteractionVM.getMessageManager();
        // Replaces the inherited navigation model with the activity-scoped phone instance and
        // binds it to baseClassVM before the navigation views are built.
        mNavigationViewModel = ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(getContext())).get(PhoneNavigationViewModel.class);
        mNavigationViewModel.bindBaseClassVM(baseClassVM);
        init();
        initNotice(view);
        initListener();

        // Runs after init so that the class view model starts with the attention mode that the
        // navigation model already holds.
        baseClassVM.setAttendMode(mNavigationViewModel.isAttentionMode());
    }

    @Override
    protected TipHolder createTipHolder() {
        // Tips are attached to the layer's binding root.
        return new TipPhoneHolder(activity, binding.getRoot());
    }

    @Override
    protected BaseLayerInteractionVM initInteractionVM() {
        return ViewModelProviders.of(activity).get(LayerInteractionVM.class);
    }

    /**
     * A pomelo kick message, whatever its content, always leads to the re-login dialog.
     */
    private void initListener(){
        baseClassVM.getPomeloKick().observe(mLifecycleOwner, chatMessage -> {
            dealKickUser();
        });
    }

    /**
     * 其他设备登录提示弹窗
     */
    private void  dealKickUser() {
        // Leaves the live room without a release, then shows a dialog that cannot be cancelled or
        // dismissed by an outside touch, so the user must pick one of its two buttons.
        baseClassVM.leaveLiveRoomNoRelease();
        new PhoneCustomDialog.Builder(activity)
                .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                .setNegativeButton("退出学习", (dialogInterface, i) -> {
                    // Exiting finishes the whole activity.
                    activity.finish();
                })
                .setPositiveButton("重新登录", (dialogInterface, i) -> {
                    // Re-login reconnects pomelo, reports device permissions again, logs base info
                    // and reconnects the mars channel through the activity-scoped
                    // ChannelViewModel.
                    if(baseClassVM!=null){
                        baseClassVM.reconnectPomelo();
                    }
                    ReportDevicePermissionLogic.reportDevicePermissionLogic();
                    CommonBusLogManager.logBaseInfo();
                    ViewModelProviders.of(activity).get(ChannelViewModel.class).reConnectMars();
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Keeps the notice container over the courseware area: each new rectangle sets the size and
     * the position, for example left 100, top 50, right 900, bottom 500 gives 800 by 450 placed at
     * x 100, y 50.
     */
    private void initNotice(View view) {
        baseClassVM.getCourseWarePosLiveData().observe(activity, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                FrameLayout noticeContainer = view.findViewById(R.id.fl_notice_container);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) noticeContainer.getLayoutParams();
                // The int cast truncates any fractional width or height.
                layoutParams.width = (int) (rectF.right - rectF.left);
                layoutParams.height = (int) (rectF.bottom - rectF.top);
                noticeContainer.setLayoutParams(layoutParams);
                noticeContainer.setX(rectF.left);
                noticeContainer.setY(rectF.top);
            }
        });

    }

    /**
     * mBottomHintView and mSystemHintManager are set first because initNavigation and the
     * observers below depend on them.
     */
    private void init() {
        mBottomHintView = mRootView.findViewById(R.id.bottomHint);
        mSystemHintManager = new SystemHintManager(getView());
        initNavigation();
        // The customer service singleton shares this layer's hint manager.
        CustomServiceManager.getInstance().setSystemHintManager(mSystemHintManager);
        // The observers use the activity as lifecycle owner, so they stop when the activity is
        // destroyed.
        LiveDataBus.get().with("bottom_hint", String.class)
                .observe((LifecycleOwner) getContext(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Each message replaces the bottom hint and stays for ten seconds.
                        showBottomHintView(s);
                    }
                });
        LiveDataBus.get().with("system_bottom_hint_hide_boolean", Boolean.class)
                .observe((LifecycleOwner)getContext(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only a true value hides the hint; false is ignored.
                        if(aBoolean && mBottomHintView != null){
                            mBottomHintView.hide();
                        }
                    }
                });
        LiveDataBus.get().with("system_bottom_toast_hint_string", String.class)
                .observe((LifecycleOwner)getContext(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Bus strings appear as a two-second toast through the system hint
                        // manager.
                        showToast(s);
                    }
                });
        viewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(SmallClassViewModel.class);
        // The camera counts as open unless the shield event targets this student and has type
        // "shield": userId "123" with stuId 123 and type "shield" gives false, while any other
        // userId gives true.
        viewModel.getShieldLiveData().observe((FragmentActivity)getContext(), mode-> {
            if (moreSetViewControl != null){
                boolean isCameraOpen = mode == null ||
                        !TextUtils.equals(mode.userId, AppGlobal.getInstance().getUserInfo().stuId+"") ||
                        !TextUtils.equals(mode.shieldType, "shield");
                moreSetViewControl.setMyselfOpenCamera(isCameraOpen);
                // Posts 0 on the device-state key, which also carries 1 after a front camera
                // change and 2 after a mirror change.
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(0);
            }
        });
        baseClassVM.getCourseWarePosLiveData().observe((FragmentActivity)getContext(), new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
            }
        });
        // Class settlement closes the tutor chat, the customer service view and every popup that
        // PopupManager holds.
        baseClassVM.getClassSettlementLiveData().observe((FragmentActivity)getContext(), new Observer<FragmentTag>() {
            @Override
            public void onChanged(FragmentTag tag) {
                mTutorPrivateMessageFragment.hide();
                CustomServiceManager.getInstance().hideCustomer();
                PopupManager.getInstance().dismissAll();
            }
        });
        // Each new line list gets a new adapter in the more-settings panel; onMore also posts null
        // here to refresh it.
        baseClassVM.getLinesLiveData().observe((FragmentActivity) getContext(), new Observer<List<LectureLiveViewBundle>>() {
            @Override
            public void onChanged(List<LectureLiveViewBundle> lectureLiveViewBundles) {
                moreSetViewControl.setLineChangeAdapter(new AbLineRecyclerAdapter(lectureLiveViewBundles) {
                    @Override
                    protected View getItemView(ViewGroup parent) {
                        // Line items are 20dp tall TextViews with centered 16sp text.
                        TextView textView = new TextView(parent.getContext());
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                DensityUtil.dip2px(parent.getContext(), 20)));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setGravity(Gravity.CENTER);
                        return textView;
                    }

                    @Override
                    protected void bindItemView(View view, int position, LectureLiveViewBundle line, List<LectureLiveViewBundle> list) {
                        TextView textView = (TextView) view;
                        TextPaint tp = textView.getPaint();
                        // The selected line is drawn in orange and the others in white, all of
                        // them in fake bold through the text paint.
                        if (line.isSelected) {
                            textView.setTextColor(Color.parseColor("#FFA800"));
                        } else {
                            textView.setTextColor(Color.WHITE);
                        }
                        tp.setFakeBoldText(true);
                        textView.setText(line.lineName);
                    }
                });
            }
        });
        // Null messages are ignored; any other message shows the evaluation popup.
        viewModel.getClassEvaluationEvent().observe((FragmentActivity)getContext(), new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(TeacherPomeloManager.ChatMessage message) {
                if (message != null){
                    showClassEvaluation(message);
                }
            }
        });
        // The field has the abstract navigation type, so it is cast to the phone TopNavigationView
        // to reach phone-only methods.
        ViewModelProviders.of((FragmentActivity)getContext()).get(ClassVM.class).getTutorIsShow().observe((FragmentActivity)getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                ((TopNavigationView)mTopNavigationView).updateTutorShowState(isShow);
            }
        });
        // A ClassVM click event toggles the top bar between hidden and shown.
        ViewModelProviders.of((FragmentActivity)getContext()).get(ClassVM.class).getClickEvent().observe((FragmentActivity)getContext(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                ((TopNavigationView)mTopNavigationView).dealClickHideAndShowTop();
            }
        });

        // Graffiti state and, below, course operation state both go into the same navigation
        // notify call.
        baseClassVM.getGraffitiState().observe((FragmentActivity)getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                ((TopNavigationView)mTopNavigationView).notityGraffitiStateChange(show);
            }
        });

        baseClassVM.courseOperationState.observe((FragmentActivity)getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                ((TopNavigationView)mTopNavigationView).notityGraffitiStateChange(show);
            }
        });
        // Refresh recovers interactions, broadcasts a non-null object on the navigation refresh
        // key and tracks a "refresh" navigation event; onRefresh triggers it by posting null.
        baseClassVM.getNavigationRefreshLiveData().observe((FragmentActivity)getContext(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (mInteractMessageManager!=null){
                    mInteractMessageManager.recoverInteract(false);
                }
                LiveDataBus.get().with("navigation_refresh_void").setValue(new Object());
                //统计
                TopNavigationTrackLogic.navSubumit("refresh",null);
            }
        });

    }

    /**
     * Holder and view are created once and reused; the view is detached from any earlier parent
     * before it is added, because Android rejects adding a view that already has a parent.
     */
    private void showClassEvaluation(TeacherPomeloManager.ChatMessage msg) {
        if (classEvaluationHolder == null) {
            classEvaluationHolder = new ClassEvaluationHolder();
        }
        if (evaluationView == null) {
            evaluationView = new EvaluationView(getContext());
        }
        aliyunLog("showClassEvaluation", "展示课中评价  msg " + msg);
        LogUtil.d(TAG,() -> "展示课中评价  msg " + msg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed at the bottom center of the root, with an 11dp top margin.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = DensityUtil.dip2px(getContext(), 11);

        if (evaluationView.getParent() != null) {
            ((ViewGroup) evaluationView.getParent()).removeView(evaluationView);
        }
        ((ViewGroup) mRootView).addView(evaluationView, layoutParams);

        // Only "small" selects the 270 by 92dp box; any other value, including a missing boxType,
        // falls to 320 by 126dp.
        String bodyType = (String) msg.body.get("boxType");

        ConstraintLayout.LayoutParams params;
        if ("small".equals(bodyType)) {
            params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 270),
                    DensityUtil.dip2px(getContext(), 92));
        } else {
            params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 320),
                    DensityUtil.dip2px(getContext(), 126));
        }
        evaluationView.getClassEvaluationViewWrapper().setLayoutParams(params);

        // When the holder hides the evaluation, the view is removed from the root but kept in the
        // field for the next message.
        classEvaluationHolder.setHolderControlContent(evaluationView, msg, (FragmentActivity) getContext(), new EvaluationViewListener() {
            @Override
            public void onHide() {
                LogUtil.e(TAG,() -> "课中评价view移除");
                // 移除评价view
                ViewGroup viewGroup = (ViewGroup) mRootView;
                if (viewGroup != null && evaluationView != null) {
                    viewGroup.removeView(evaluationView);
                }
            }
        });
    }



    /**
     * The top bar fills the width and is 44dp tall. The more-settings panel is built before the
     * listeners that call it, and the tutor fragment comes after the bar because it needs the
     * bar's chat image view. The view model is bound last.
     */
    private void initNavigation(){
        //初始化顶部布局

        mTopNavigationView = new TopNavigationView(getView().getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 44));
        mTopNavigationView.setLayoutParams(layoutParams);
        ((TopNavigationView)mTopNavigationView).addParentView(binding.topNavigation, binding.getRoot());
        ((TopNavigationView)mTopNavigationView).initAutoNavigationAnim();

        initMoreSetView();
        initNavigationListener();
        initTutorPrivateMessageFragment();
        mTopNavigationView.bindViewModel(mNavigationViewModel);
    }

    private void initNavigationListener(){
        mTopNavigationView.setSystemHintManager(mSystemHintManager);
        mTopNavigationView.initData();
        // The title comes from the global live info's liveName.
        mTopNavigationView.setTitle(AppGlobal.getInstance().getmLiveInfo().liveName);
        // A tap on the bar itself is only reported to MethodAgent.
        mTopNavigationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
            }
        });
        mTopNavigationView.setListener(new AbTopNavigationView.AdapterTopNavigationListener() {
            @Override
            public void onRefresh() {
                // Posting null runs the refresh observer registered in init.
                baseClassVM.getNavigationRefreshLiveData().setValue(null);
            }

            @Override
            public void onMore(View view) {
                // Besides opening the panel, posting null makes the line observer in init rebuild
                // the line adapter.
                moreSetViewControl.showMoreSetView();
                baseClassVM.getLinesLiveData().setValue(null);
            }
            @Override
            public void onTutorMsg(View view) {
                mTutorPrivateMessageFragment.show(view);
            }
            @Override
            public void onRecoveryInteract(long actId) {
                // Recovery and its cancel pass the activity id straight to the interact message
                // manager.
                if (mInteractMessageManager != null) {
                    mInteractMessageManager.recoverInteract(actId);
                }
            }

            @Override
            public void onCancelRecoveryInteract(long actId) {
                if (mInteractMessageManager != null) {
                    mInteractMessageManager.cancelRecoverInteract(actId);
                }
            }
            @Override
            public void onExit() {
                dealExit();
            }

            @Override
            public void onAirdrop() {
                // Airdrop opens the same mirror popup as onMiracast but does not close the
                // more-settings panel.
                initMiracastView();
                if (miracastView != null) {
                    miracastView.show();
                }
            }
        });
        // When a hand-closed interaction can be recovered, the bar shows a recovery toast and the
        // panel updates its start text; noInteractEvent does nothing.
        mInteractMessageManager.setHandConfirmRecoverInteractListener(new InteractMessageManager.IHandCloseInteractListener() {
            @Override
            public void openDialog(InteractEventType type) {
                if (mTopNavigationView != null) {
                    mTopNavigationView.showRecoveryInteractToast();
                }
                if (moreSetViewControl != null){
                    moreSetViewControl.setStartTextDescribe();
                }
            }

            @Override
            public void noInteractEvent() {

            }
        });

        // Null status is ignored. A start shows the interaction entry with its actId in both the
        // bar and the panel; an end hides it and passes -1 as the id.
        baseClassVM.interactStatusLiveData.observe((FragmentActivity)getContext(), new Observer<InteractStatus>() {
            @Override
            public void onChanged(InteractStatus interactStatus) {
                if (interactStatus == null){
                    return;
                }
                if (interactStatus.isStart){
                    //展示互动入口
                    if (mTopNavigationView!=null){
                        mTopNavigationView.startInteract(interactStatus.actId);
                    }
                    setInteractState(true,interactStatus.actId);
                }else {
                    if (mTopNavigationView!=null){
                        mTopNavigationView.endInteract();
                    }
                    setInteractState(false, -1);
                }
            }
        });
        // Each open event builds a new customer service icon that opens the consumer view when
        // tapped; a close event hides the view.
        CustomServiceManager.getInstance().addCustomOpenListener(isOpen -> {
            if (isOpen){
                ImageView infoView = mTopNavigationView.createCommonItem();
                infoView.setImageResource(R.drawable.online_phone_selector_custom_service);
                infoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        ((TopNavigationView)mTopNavigationView).showConsumerView(view);
                    }
                });
                mTopNavigationView.addCustomerServiceView(infoView);
            }else {
                mTopNavigationView.hideCustomerServiceView();
            }
        });
        // Sticky observation delivers the last posted student count on subscription, so counts
        // posted before this layer existed still appear.
        LiveDataBus.get().withSticky("navigation_sticky_student_num_change_event_bean", StudentNumberEvent.class).observe((LifecycleOwner) getContext(), new Observer<StudentNumberEvent>() {
            @Override
            public void onChanged(StudentNumberEvent event) {

                mTopNavigationView.setStudentOnlineNumber(event);
            }
        });
        // Type 0 sets the teacher shield to the opposite of isOpen, type 1 sets this student's
        // camera to isOpen, and other types or null events are ignored.
        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent.class).observe((LifecycleOwner) getContext(), new Observer<MyStudentStateEvent>() {
            @Override
            public void onChanged(MyStudentStateEvent event) {
                if (event != null){
                    if (event.type == 0){
                        moreSetViewControl.setTeacherShield(!event.isOpen);
                    }else if (event.type == 1){
                        moreSetViewControl.setMyselfOpenCamera(event.isOpen);
                    }
                }
            }
        });
    }

    private void initMiracastView() {
        // Adds the popup to the binding root only once, sized to match its parent.
        if (miracastView == null) {
            miracastView = new PhoneMirrorPopView(getContext());
            miracastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.getRoot().addView(miracastView);
        }
    }

    private void setInteractState(boolean isShow, long actId){
        // Skipped while the more-settings panel does not exist yet.
        if (moreSetViewControl!=null){
            moreSetViewControl.showInteract(isShow, actId);
        }
    }

    private void showBottomHintView(String desc){
        // The duration is in milliseconds: 10 * 1000 is ten seconds.
        mBottomHintView.show(desc, 10 * 1000);
    }

    private void showToast(String desc){
        if (mSystemHintManager != null){
            // Skipped when the hint manager is not set; the duration is 2000 ms.
            mSystemHintManager.showToast(desc, 2000);
        }

    }

    private void initMoreSetView(){
        // The panel is attached to the binding root and reads state from the phone navigation
        // model.
        moreSetViewControl = new NavigationPhoneMoreSetViewControl(getContext(), binding.getRoot(), mNavigationViewModel);
        moreSetViewControl.setSystemHintManager(mSystemHintManager);
        moreSetViewControl.setMoreSetViewListener(new AbNavigationMoreSetViewControl.MoreSetViewListener() {

            @Override
            public void onSwitchEyeProtect(boolean isProtect) {
                // A tracking failure is caught so that it cannot stop the eye-protect toggle;
                // activityEyesProtect runs for either value of isProtect.
                try {
                    ClassTrackLogic.trackEyeprotectionClickDitrct(isProtect+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EyesProtectUtil.activityEyesProtect((Activity) getContext());
            }

            @Override
            public void onCameraOpen(boolean isOpen) {
                // Camera on/off requests go to SmallClassViewModel.
                viewModel.openMyCamera(isOpen);
            }

            @Override
            public void onCameraFrontOpen(boolean isFrontCamera) {
                // Saves the front-camera flag under index 1, then announces index 1 on the
                // device-state key.
                MyStudentDeviceState.saveIsOpen(1, isFrontCamera);
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(1);
            }

            @Override
            public void onCameraMirrorOpen(boolean isMirror) {
                // Saves the mirror flag under index 2, then announces index 2.
                MyStudentDeviceState.saveIsOpen(2, isMirror);
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(2);
            }

            @Override
            public void onRecoverInteract(long actId) {
                if (mInteractMessageManager != null) {
                    // Recovers with both flags false, without using actId, and then marks the
                    // more-settings interaction as active.
                    mInteractMessageManager.recoverInteract(false, false);
                }
                baseClassVM.getNavMoreSettinginteractLiveData().setValue(true);
            }

            @Override
            public void onRemoveInteract(long actId) {
                // Logged under the submodule "showPomelocick".
                aliyunLog("showPomelocick", "onCloseInteract  actId " + actId);
                if (mInteractMessageManager != null) {
                    mInteractMessageManager.removeInteract(actId);
                    // The bar's interaction entry is ended only when the message manager exists.
                    mTopNavigationView.endInteract();
                }
                baseClassVM.getNavMoreSettinginteractLiveData().setValue(false);
            }

            @Override
            public void onMiracast() {
                // Shows the mirror popup, then closes the panel so it does not cover the popup.
                initMiracastView();
                if (miracastView != null) {
                    miracastView.show();
                }
                if (moreSetViewControl != null) {
                    moreSetViewControl.closeMoreSetView();
                }
            }

            @Override
            public void onClickSeeOthers(boolean check) {
                HashMap<String, String> args = new HashMap<>();
                // The switch is tracked as "1" when checked and "0" when not.
                args.put("seeothers_switch", check ? "1" : "0");
                TrackManager.track("click_seeothers", args);
            }

            @Override
            public void onSwitchAttentionProtect(boolean isOpen) {
                // Sets attend mode on the class view model, posts a SWITCH enable to the
                // navigation model, and tracks the new state as "1" or "0".
                baseClassVM.setAttendMode(isOpen);
                mNavigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.SWITCH, true));
                HashMap<String, String> map = new HashMap<>();
                map.put("concentration_switch", isOpen? "1" : "0");
                TrackManager.track("146-2965", map);
            }

        });
    }

    private void initTutorPrivateMessageFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment must already be in the activity under fragment_private_chat; its unread
        // count drives the badge on the top bar.
        mTutorPrivateMessageFragment = (TutorPrivateMessagePhoneFragment) fm.findFragmentById(R.id.fragment_private_chat);
        mTutorPrivateMessageFragment.setOnUnreadMessageChangedListener(messageCount -> {
            setUnreadMessageCount(messageCount);
        });

        mTutorPrivateMessageFragment.setTutorChatImageView(mTopNavigationView.getTutorChatImageView());
    }

    private void setUnreadMessageCount(int messageCount){
        TextView messageView = (TextView) mTopNavigationView.getTutorUnReadView();
        // Zero or fewer hides the badge, 1 to 99 shows the number, and anything above 99 shows
        // "99+", so 150 appears as "99+".
        messageView.setVisibility(messageCount <= 0 ? View.GONE : View.VISIBLE);

        messageView.setText((messageCount > 99 ? "99+" : "" + messageCount));
    }

    /**
     * A subject status change reveals the navigation bar and schedules the task that hides its
     * operate views again.
     */
    @Override
    protected void onNotifySubjectStatusChange() {
        ((TopNavigationView)mTopNavigationView).showNavigation();
        ((TopNavigationView)mTopNavigationView).addHideOperateViewTask();
    }

    /**
     * Every log entry uses the fixed main module "LayerSystemHolder", with the caller's submodule
     * and content, and goes to AliyunLogManager.
     */
    private void aliyunLog(String submodule, String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = "LayerSystemHolder";
        logModel.subModule = submodule;
        logModel.content = content;

        AliyunLogManager.log(logModel);
    }
}
