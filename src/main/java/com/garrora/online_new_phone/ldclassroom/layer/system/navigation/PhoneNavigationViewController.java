/*
 * Builds the phone-layout navigation layer of a live classroom and keeps it in step with the
 * activity's view models and LiveDataBus channels. onCreatedView sets things up in order: init
 * creates the hint manager, the top bar, the more-settings panel and most observers; initListener
 * adds the sidebar watcher; initTutorPrivateMessageFragment looks up the tutor chat fragment; then
 * getStudentTotalGold is called. Taps in the top bar or the panel become LiveData values, bus
 * events or tracking calls. Incoming events update the bar, the panel, the mirroring view and the
 * unread badge. The fields below are shared by all these callbacks, and several callbacks use them
 * without null checks, so they depend on that setup order.
 */
package com.garrora.online_new_phone.ldclassroom.layer.system.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassNavigationLayerBinding;
import com.garrora.online_new_phone.ldclassroom.LiveClassVM;
import com.garrora.online_new_phone.newclassroom.miracast.view.PhoneMirrorPopView;
import com.garrora.online_new_phone.newclassroom.navigation.view.TopNavigationView;
import com.garrora.online_new_phone.newclassroom.navigation.viewcontrol.NavigationPhoneMoreSetViewControl;
import com.garrora.online_new_phone.newclassroom.tip.TipPhoneHolder;
import com.garrora.online_new_phone.newclassroom.tutorprivatemessage.view.TutorPrivateMessagePhoneFragment;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.model.logics.ClassTrackLogic;
import com.garrora.xol.newclass.business.classroom.model.logics.TopNavigationTrackLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.model.CustomServiceStateLogic;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view.TutorPrivateMessageFragment;
import com.garrora.xol.newclass.business.smallclassroom.vm.SmallClassViewModel;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.ldclassroom.bean.InteractEventBean;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewController;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbTopNavigationView;
import com.garrora.xol.newclass.newclassroom.navigation.viewcontrol.AbNavigationMoreSetViewControl;
import com.garrora.xol.newclass.newclassroom.subjectbox.view.AbsSubjectBoxView;
import com.garrora.xol.newclass.newclassroom.tip.TipHolder;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent;
import com.garrora.xol.newclass.online.databus.StudentNumberEvent;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * 横版navigation系统层
 */
public class PhoneNavigationViewController extends BaseNavigationViewController<PhoneNavigationViewModel, OnlineXolscPhoneSmallClassNavigationLayerBinding>{

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private final static String TAG = "PadNavigationViewController";

    /**
     * More-settings panel controller, created by initMoreSetView during init; later observers and
     * the top bar's onMore callback call it directly.
     */
    private NavigationPhoneMoreSetViewControl moreSetViewControl;

    /**
     * Hint manager built on this layer's root view. It is shared with CustomServiceManager, the
     * more-settings panel and the top bar, so all of them show toasts through this one instance.
     */
    private SystemHintManager mSystemHintManager;

    /**
     * Mirroring pop view. It stays null until the first mirror request, when initMiracastView
     * creates it once, which is why every caller checks it for null.
     */
    private PhoneMirrorPopView miracastView;

    /**
     * Tutor chat fragment. It is null until initTutorPrivateMessageFragment runs, which happens
     * after init has already registered observers that reach it.
     */
    private TutorPrivateMessageFragment mTutorPrivateMessageFragment;

    /**
     * Activity-scoped view model that holds the shield state and opens the student's own camera.
     */
    private SmallClassViewModel smallClassViewModel;

    public PhoneNavigationViewController(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    /**
     * Looks up the top bar in the inflated layout and stores it in the inherited
     * mTopNavigationView field, which the rest of this controller reads.
     */
    @Override
    public AbTopNavigationView getNavigationView() {
        mTopNavigationView = binding.getRoot().findViewById(R.id.ld_pad_navigation);
        return mTopNavigationView;
    }

    /**
     * Finds the subject box in the inflated layout and caches it in the inherited mSubjectBoxView
     * field.
     */
    @Override
    public AbsSubjectBoxView getSubjectBox() {
        mSubjectBoxView = binding.getRoot().findViewById(R.id.sbv_subject_box_list_root);
        return mSubjectBoxView;
    }

    /**
     * Creates the phone-style tip holder on the binding root and keeps it in the inherited
     * myTipHolder field.
     */
    @Override
    public TipHolder createTipHolder() {
        myTipHolder = new TipPhoneHolder(activity, binding.getRoot());
        return myTipHolder;
    }

    /**
     * The order matters. init must create the hint manager and the panel before the later
     * listeners use them, and initTutorPrivateMessageFragment needs mTopNavigationView to already
     * hold the bar so it can take the chat image view from it.
     */
    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
        init();
        initListener();
        initTutorPrivateMessageFragment();
        getStudentTotalGold();
    }

    /**
     * Scoped to the activity, so every component of the same activity that asks for
     * PhoneNavigationViewModel gets this same instance.
     */
    @Override
    protected PhoneNavigationViewModel getViewModel() {
        return ViewModelProviders.of(activity).get(PhoneNavigationViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassNavigationLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is true, so the inflated layout is added straight into the given
        // container.
        return OnlineXolscPhoneSmallClassNavigationLayerBinding.inflate(inflater, viewGroup, true);
    }

    /**
     * Every observer here casts getContext() to LifecycleOwner or FragmentActivity, so the context
     * must be a FragmentActivity. Each observer then lives as long as the activity's lifecycle,
     * not as long as this layer.
     */
    private void init(){
        // Must come before initNavigation, which passes this manager to the panel and to the top
        // bar.
        mSystemHintManager = new SystemHintManager(getView());
        initNavigation();
        CustomServiceManager.getInstance().setSystemHintManager(mSystemHintManager);
        // Any string posted on this bus key is shown as a toast through showToast.
        LiveDataBus.get().with("system_bottom_toast_hint_string", String.class).observe((LifecycleOwner) getContext(),s -> showToast(s));

        // 老师的消息事件
        LiveDataBus.get().with("send_tutor_private_message", TutorMsgModel.class)
                .observe((LifecycleOwner) getContext(), model -> {
                    // The message is forwarded only once the fragment has been looked up; messages
                    // that arrive before that are dropped.
                    if (mTutorPrivateMessageFragment != null) {
                        mTutorPrivateMessageFragment.sendMessageBySystem(model.msgType, model.content);
                    }
                });

        // Same activity-scoped SmallClassViewModel that the panel's camera callback uses later.
        smallClassViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(SmallClassViewModel.class);
        // 屏蔽事件
        smallClassViewModel.getShieldLiveData().observe((FragmentActivity) getContext(), mode -> {
            if(moreSetViewControl!=null){
                // teacherShield is true, so the student may open their own camera, unless the
                // event names this student's stuId as text and its type is "shield". Example:
                // userId equal to stuId with shieldType "shield" gives false; a different userId,
                // another type or a null mode gives true.
                boolean teacherShield = mode == null
                        || !TextUtils.equals(mode.userId,AppGlobal.getInstance().getUserInfo().stuId+"")
                        ||!TextUtils.equals(mode.shieldType, "shield");
                moreSetViewControl.setMyselfOpenCamera(teacherShield);
                //更新前后，镜像值
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(0);
            }
        });
        //线路更新
        mViewModel.getBaseClassLinesLiveData().observe((FragmentActivity)getContext(),(List<LectureLiveViewBundle> lectureLiveViewBundles) -> {
            // Each new list of lines replaces the panel's adapter with a fresh one.
            // moreSetViewControl is used here without a null check because init has already
            // created it.
            LogUtil.e(TAG,()->"lectureLiveViewBundles :"+lectureLiveViewBundles);
            moreSetViewControl.setLineChangeAdapter(new AbLineRecyclerAdapter(lectureLiveViewBundles) {

                @Override
                protected View getItemView(ViewGroup parent) {
                    // Each row is a wrap-width, 28dp-high TextView with 15dp start and end margins
                    // and centered 16sp text.
                    TextView textView = new TextView(parent.getContext());
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(parent.getContext(), 28));
                    marginLayoutParams.setMarginStart(DensityUtil.dip2px(parent.getContext(),15.f));
                    marginLayoutParams.setMarginEnd(DensityUtil.dip2px(parent.getContext(),15.f));
                    textView.setLayoutParams(marginLayoutParams);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setGravity(Gravity.CENTER);
                    return textView;
                }

                @Override
                protected void bindItemView(View view,int position, LectureLiveViewBundle lectureLiveViewBundle,List<LectureLiveViewBundle> lectureLiveViewBundles) {
                    TextView textView = (TextView) view;
                    TextPaint paint = textView.getPaint();
                    // The selected line is drawn in orange and the others in white; every row uses
                    // fake bold text.
                    if (lectureLiveViewBundle.isSelected) {
                        textView.setTextColor(Color.parseColor("#FFA800"));
                    } else {
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    paint.setFakeBoldText(true);
                    textView.setText(lectureLiveViewBundle.lineName);
                }
            });
        });

        //刷新网络等数据
        mViewModel.getBaseClassNavigationRefreshLiveData().observe((FragmentActivity)getContext(),(aBoolean)->{
            // A refresh is relayed to other listeners on the bus, recorded as a "refresh"
            // navigation submit, and followed by a new gold fetch.
            LiveDataBus.get().with("navigation_refresh_void").setValue(aBoolean);
            TopNavigationTrackLogic.navSubumit("refresh", null);
            getStudentTotalGold();
        });

        //结课土司
        mViewModel.getBaseClassSettlementLiveData().observe((FragmentActivity)getContext(),tag->{
            // When the class settles, the tutor chat, the customer service view and every popup
            // from PopupManager are closed. The fragment is called without a null check.
            mTutorPrivateMessageFragment.hide();
            CustomServiceManager.getInstance().hideCustomer();
            PopupManager.getInstance().dismissAll();
        });

        // Any click event from LiveClassVM toggles the top bar. The cast requires the bar in the
        // layout to be a TopNavigationView.
        ViewModelProviders.of((FragmentActivity)getContext()).get(LiveClassVM.class).getClickEvent().observe((FragmentActivity)getContext(),(view)->{
            ((TopNavigationView)mTopNavigationView).dealClickHideAndShowTop();
        });

        mViewModel.getBaseClassCourseModeLiveData().observe((FragmentActivity)getContext(),(integer -> {
            // The course mode integer is passed to the panel so it can update its grouping state.
            moreSetViewControl.isGroupingStatus(integer);
        }));

        // Each point-settlement message triggers a new gold fetch.
        LiveDataBus.get().with("small_group_class_settle_account_point", PointMessageBean.class).observe((LifecycleOwner) getContext(), pointMessageBean -> {
            getStudentTotalGold();
        });
    }

    /**
     * 公共吐司
     */
    private void showToast(String string) {
        // The toast is skipped if the hint manager has not been created yet.
        if (mSystemHintManager != null) {
            // The duration is 2 * 1000 = 2000, which is two seconds if the unit is milliseconds.
            mSystemHintManager.showToast(string, 2 * 1000);
        }
    }

    private void initNavigation(){
        // The bar fills the parent's width and takes its height from a phone-specific dimension.
        // These are ConstraintLayout parameters, so the bar has to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int)(OnlineApplication.APPLICATION.getResources().getDimension(R.dimen.online_view_top_navigation_height_phone)));
        mTopNavigationView.setLayoutParams(constraintLayoutParams);
        // The panel is created first because the sticky observers in initNavigationListener may
        // replay right away and call moreSetViewControl.
        initMoreSetView();
        initNavigationListener();
    }

    private void initMoreSetView(){
        // The panel gets the binding root as its container and shares this controller's view
        // model.
        moreSetViewControl = new NavigationPhoneMoreSetViewControl(getContext(),binding.getRoot(),mViewModel);
        moreSetViewControl.setSystemHintManager(mSystemHintManager);
        moreSetViewControl.setMoreSetViewListener(new AbNavigationMoreSetViewControl.MoreSetViewListener() {
            @Override
            public void onSwitchEyeProtect(boolean check) {
                // Tracking is wrapped in try/catch so that a tracking failure cannot stop the
                // eye-protection call below.
                try{
                    ClassTrackLogic.trackEyeprotectionClickDitrct(String.valueOf(check));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Only the activity is passed to EyesProtectUtil; check is used just for tracking.
                EyesProtectUtil.activityEyesProtect((Activity)getContext());
            }

            @Override
            public void onSwitchAttentionProtect(boolean check) {
                // This posts a SWITCH event with true whatever check is; check only picks the
                // value for the tracking call.
                mViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.SWITCH,true));
                // Study rooms report through clickTrackNew with a "turnon" flag; other rooms
                // report through track with a "concentration_switch" flag. Both flags are "1" when
                // on and "0" when off.
                if(AppGlobal.getInstance().isStudyRoom()){
                    HashMap<String, String> args = new HashMap<>();
                    args.put("turnon",check?"1":"0");
                    TrackManager.clickTrackNew("click_kau6eWwx",args,null,true);
                }else {
                    HashMap<String, String> args = new HashMap<>();
                    args.put("concentration_switch",check?"1":"0");
                    TrackManager.track("146-2965", args);
                }
            }

            @Override
            public void onClickSeeOthers(boolean check) {
                HashMap<String,String> args = new HashMap<>();
                args.put("seeothers_switch",check?"1":"0");
                TrackManager.track("click_seeothers",args);
            }

            @Override
            public void onCameraOpen(boolean isOpen) {
                // The panel's camera toggle goes to SmallClassViewModel, the same model that feeds
                // the shield observer.
                smallClassViewModel.openMyCamera(isOpen);
            }

            @Override
            public void onCameraFrontOpen(boolean isOpen) {
                // The front-camera state is saved under index 1, and then 1 is posted on the
                // device-state channel so its observers re-read that entry.
                MyStudentDeviceState.saveIsOpen(1, isOpen);
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(1);
            }

            @Override
            public void onCameraMirrorOpen(boolean isOpen) {
                // The mirror state uses index 2, following the same save-then-post pattern as the
                // front camera.
                MyStudentDeviceState.saveIsOpen(2, isOpen);
                LiveDataBus.get().with("navigation_my_student_device_state_int").setValue(2);
            }

            @Override
            public void onRecoverInteract(long actId) {
                // Restoring interaction only sets the more-settings interact flag to true.
                mViewModel.getBaseClassNavMoreSettinginteractLiveData().setValue(true);
            }

            @Override
            public void onRemoveInteract(long actId) {
                // Removal is logged with the actId, then posted as a "Remove" interact event, and
                // then the more-settings interact flag is cleared.
                aliyunLog("showPomelocick","onCloseInteract  actId "+actId);
                mViewModel.getInteractMessageActMutableLiveData().setValue(new InteractEventBean("Remove",actId));
                mViewModel.getBaseClassNavMoreSettinginteractLiveData().setValue(false);
            }

            @Override
            public void onMiracast() {
                // Creates the mirror view on first use, shows it and closes the panel so the two
                // do not overlap.
                initMiracastView();
                if(miracastView!=null){
                    miracastView.show();
                }
                if(moreSetViewControl!=null){
                    moreSetViewControl.closeMoreSetView();
                }

            }


        });
    }

    private void initNavigationListener() {
        // The hint manager is set before initData so that the bar can already show hints while it
        // initializes.
        mTopNavigationView.setSystemHintManager(mSystemHintManager);
        mTopNavigationView.initData();
        // The bar's title is the live name from the global live info.
        mTopNavigationView.setTitle(AppGlobal.getInstance().getmLiveInfo().liveName);
        mTopNavigationView.setListener(new AbTopNavigationView.TopNavigationListener() {
            //是否显示提交
            @Override
            public void onSubmitShow() {
            }

            @Override
            public void onSubmitDismiss() {
            }

            @Override
            public void onRefresh() {
                // A refresh goes through the view model LiveData, and the observer in init then
                // fans it out to the bus, tracking and the gold fetch.
                mViewModel.getBaseClassNavigationRefreshLiveData().setValue(true);
            }
            // 老师通知
            @Override
            public void onTutorMsg(View view) {
                // The fragment is not null-checked here. Taps can only come after onCreatedView
                // has finished assigning it.
                mTutorPrivateMessageFragment.show(view);
            }

            @Override
            public void onFunctionDemotion(boolean show) {
            }


            // 退出当前教室
            @Override
            public void onExit() {
                aliyunLog("onExit","接收到退出");
                // The exit is forwarded only while a context exists. Both the request and the
                // dispatch are logged so that a missing exit can be traced.
                if (getContext() != null) {
                    aliyunLog("onExit","发送退出通知");
                    mViewModel.getDealExit().setValue(true);
                }
            }
            // 更多设置界面
            @Override
            public void onMore(View view) {
                // The panel is shown first. Then null is posted on the lines LiveData, which the
                // log calls a line request, and the line observer in init rebuilds the adapter
                // from whatever value arrives.
                moreSetViewControl.showMoreSetView();
                LogUtil.e(TAG,()->"请求线路");
                mViewModel.getBaseClassLinesLiveData().setValue(null);
            }

            @Override
            public void onRecoveryInteract(long actId) {
                // Posts a "Recovery" interact event for this actId.
                mViewModel.getInteractMessageActMutableLiveData().setValue(new InteractEventBean("Recovery",actId));
            }

            @Override
            public void onCancelRecoveryInteract(long actId) {
                // Posts a "Cancel" interact event for this actId.
                mViewModel.getInteractMessageActMutableLiveData().setValue(new InteractEventBean("Cancel",actId));
            }

            @Override
            public void onAirdrop() {
                LogUtil.d("mProjectionScreen", () -> "你点击了投屏");
                // Fast repeated taps return early, so they neither track nor open the mirror view
                // again.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The mirroring click is tracked before the view is shown.
                TrackManager.track("146-5345", TrackManager.getMiraCastMap(true),null);
                initMiracastView();
                if (miracastView != null) {
                    miracastView.show();
                }
                if(moreSetViewControl!=null){
                    moreSetViewControl.closeMoreSetView();
                }
            }
        });

        // When the user closes an interaction by hand, the bar shows its recovery toast and the
        // panel updates its describing text.
        mViewModel.getHandCloseInteractListenerOpenDialog().observe(mLifecycleOwner,(closeInteract)->{
            if(mTopNavigationView!=null){
                mTopNavigationView.showRecoveryInteractToast();
            }
            if(moreSetViewControl!=null){
                moreSetViewControl.setStartTextDescribe();
            }
        });
        mViewModel.getBaseClassInteractStatusLiveData().observe((FragmentActivity) getContext(), new Observer<InteractStatus>() {
            @Override
            public void onChanged(InteractStatus interactStatus) {
                // Null statuses are ignored. A started interaction starts the bar's interact state
                // and shows it in the panel with its actId; any other status hides it in the panel
                // with -1.
                if(interactStatus == null ) return;
                if(interactStatus.isStart) {
                    if(mTopNavigationView != null){
                        mTopNavigationView.startInteract(interactStatus.actId);
                    }
                    setInteractState(true,interactStatus.actId);
                }else {
                    setInteractState(false,-1);
                }
            }
        });

        // Each time customer service reports open, a new item is created from the bar and added to
        // it; closing hides the view through the bar.
        CustomServiceManager.getInstance().addCustomOpenListener((isOpen)->{
            if(isOpen){
                ImageView imageView = mTopNavigationView.createCommonItem();
                imageView.setImageResource(R.drawable.online_phone_icon_custom_service_normal);
                // The icon is swapped on finger down and on finger up to give a pressed look.
                imageView.setOnTouchListener((view, event)->{
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            imageView.setImageResource(R.drawable.online_phone_icon_custom_service_press);
                            break;
                        case MotionEvent.ACTION_UP:
                            imageView.setImageResource(R.drawable.online_phone_icon_custom_service_normal);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires.
                    return false;
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored while MethodAgent.trackSwitch is set.
                        if (MethodAgent.trackSwitch) return;
                        // The sidebar key is set to CUSTOM_MESSAGE, which makes the watcher in
                        // initListener hide the tutor chat and the mirror view, and then the bar
                        // is told about the click.
                        LiveDataBus.get().with("live_class_right_sidebar").setValue("CUSTOM_MESSAGE");
                        mTopNavigationView.feedbackClick();
                    }
                });

                mTopNavigationView.addCustomerServiceView(imageView);
            }else {
                mTopNavigationView.hideCustomerServiceView();
            }
        });
        // Any value on this bus key opens the customer service view, whatever its content.
        LiveDataBus.get().with("class_customer_service").observe((LifecycleOwner)getContext(),(obj)->{
            showConsumerView();
        });

        //上下课按钮隐藏显示
        LiveDataBus.get().with("navigation_visible",Boolean.class).observe((LifecycleOwner)getContext(),(isGone)->{
            // The payload means "gone": true hides the bar, and false shows it again and refetches
            // gold.
            if(isGone){
                mTopNavigationView.setVisibility(View.GONE);
            }else {
                mTopNavigationView.setVisibility(View.VISIBLE);
                getStudentTotalGold();
            }
        });

        // 学生在线人数
        LiveDataBus.get().withSticky("navigation_sticky_student_num_change_event_bean", StudentNumberEvent.class).observe((LifecycleOwner) getContext(), studentNumberEvent -> {
            // On this sticky channel the last posted count is delivered as soon as the observer
            // subscribes.
            mTopNavigationView.setStudentOnlineNumber(studentNumberEvent);
        });

        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent.class).observe((LifecycleOwner) getContext(), event -> {
            if(event!=null){
                // Type 0 is the teacher shield, stored as the inverse of isOpen; type 1 is the
                // student's own camera. Other types and null events change nothing.
                if(event.type== 0){
                    moreSetViewControl.setTeacherShield(!event.isOpen);
                }else if(event.type== 1){
                    moreSetViewControl.setMyselfOpenCamera(event.isOpen);
                }
            }
        });
    }

    private void initMiracastView() {
        // Created only once, full size, and added to the binding root so that it covers the layer.
        if (miracastView == null) {
            miracastView = new PhoneMirrorPopView(getContext());
            miracastView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.getRoot().addView(miracastView);
        }
    }

    private void setInteractState(boolean isShow , long actId ) {
        // Skipped if the panel does not exist yet.
        if (moreSetViewControl != null) {
            moreSetViewControl.showInteract(isShow,actId);
        }
    }


    private void showConsumerView(){
        // Records a view-in event and claims the sidebar for CUSTOM_MESSAGE before the dialog
        // opens.
        HashMap<String,String> inMap = new HashMap<>();
        inMap.put("inouttype","in");
        TrackManager.viewTrackNew("view_ObnFGb5G",inMap,null,false);
        LiveDataBus.get().with("live_class_right_sidebar").setValue("CUSTOM_MESSAGE");
        AppGlobal.getInstance().getmLiveInfo().getLiveType();
        boolean isMsg = false;
        // isMsg becomes true if the bar's subject box is visible or its tutor message view is
        // visible. For example, a hidden subject box with a visible tutor view gives true, and
        // both hidden gives false.
        if (mTopNavigationView != null && mTopNavigationView.getNavSubjectBoxView() != null) {
            isMsg = mTopNavigationView.getNavSubjectBoxView().getVisibility() == View.VISIBLE;
        }
        if (mTopNavigationView != null && mTopNavigationView.getTutorMsgView() != null) {
            isMsg = mTopNavigationView.getTutorMsgView().getVisibility() == View.VISIBLE ? true : isMsg;
        }
        boolean isMessage = isMsg;
        // The customer service fragment is shown with that flag, and its dialog layer is used to
        // react when it is dismissed.
        Layer dialogLayer = CustomServiceManager.getInstance().showCustomerFragment(isMessage,getContext()).getDialogLayer();
        dialogLayer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {

            }

            @Override
            public void onDismissed(Layer layer) {
                // The sidebar is reset to NONE only if it still holds CUSTOM_MESSAGE, so a panel
                // opened in the meantime keeps its claim. A view-out event is then tracked.
                if(TextUtils.equals(LiveDataBus.get().with("live_class_right_sidebar", String.class).getValue(), "CUSTOM_MESSAGE")) {
                    LiveDataBus.get().with("live_class_right_sidebar", String.class).setValue("NONE");
                }
                HashMap<String,String> outMap = new HashMap<>();
                outMap.put("inouttype","out");
                TrackManager.viewTrackNew("view_ObnFGb5G",outMap,null,false);
            }
        });
        // Called after the dialog is shown and its dismiss listener is attached.
        CustomServiceStateLogic.reportCustomService();
    }


    /**
     * The sidebar key lets only one panel be open at a time.
     */
    private void initListener() {
        // 管理消息类型
        LiveDataBus.get().with("live_class_right_sidebar", String.class).observe((LifecycleOwner) getContext(), new Observer<String>() {
            @Override
            public void onChanged(String messageType) {
                // Any value other than TUTOR_MESSAGE closes an open tutor chat, and any value
                // other than AIRDROP hides the mirror view. For example, CUSTOM_MESSAGE closes
                // both.
                if (!TextUtils.equals(messageType, "TUTOR_MESSAGE") && mTutorPrivateMessageFragment!= null && mTutorPrivateMessageFragment.isShow()) {
                    mTutorPrivateMessageFragment.hide();
                }
                if (!TextUtils.equals(messageType, "AIRDROP") && miracastView != null) {
                    miracastView.hide();
                }
            }

        });
    }

    private void initTutorPrivateMessageFragment() {
        // The fragment comes from the activity's fragment manager and is cast to the phone
        // subclass, so the layout must declare R.id.fragment_private_chat with that class.
        mTutorPrivateMessageFragment = (TutorPrivateMessagePhoneFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_private_chat);
        // Unread count changes from the fragment update the badge on the bar.
        mTutorPrivateMessageFragment.setOnUnreadMessageChangedListener(this::setUnreadMessageCount);
        // 设置气泡渲染的view
        mTutorPrivateMessageFragment.setTutorChatImageView(mTopNavigationView.getTutorChatImageView());
    }
    /**
     * 设置消息未读数
     */
    private void setUnreadMessageCount(int unreadMessageCount) {
        // Zero or negative counts hide the badge. Counts from 1 to 99 are shown as they are, and
        // anything above 99 shows "99+". For example, 150 shows "99+" and 0 sets "0" but stays
        // hidden.
        TextView textView = (TextView) mTopNavigationView.getTutorUnReadView();
        textView.setVisibility(unreadMessageCount <= 0 ? View.GONE : View.VISIBLE);

        String msgNum;
        if (unreadMessageCount <= 99) {
            msgNum = String.valueOf(unreadMessageCount);
        }else {
            msgNum = "99+";
        }
        textView.setText(msgNum);	}


    /**
     * Every entry goes under the fixed main module "LayerSystemHolder", with the caller choosing
     * the sub-module and the text.
     */
    private void aliyunLog(String sub, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule =  "LayerSystemHolder";
        aliyunLogModel.subModule = sub;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    @Override
    public void onResume() {
        // Each time the layer resumes, the bar is asked again to request its permissions, as long
        // as the bar exists.
        super.onResume();
        if (mTopNavigationView != null){
            mTopNavigationView.requestPermission();
        }
    }
}
