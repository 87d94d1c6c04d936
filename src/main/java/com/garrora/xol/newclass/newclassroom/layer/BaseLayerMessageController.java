/*
 * Builds the message layer that sits over the courseware. It inflates a subclass layout into the
 * created view, then, depending on which class-type callback fires, attaches a chat message box
 * fragment, a hand-up view and speak handling. State arrives as LiveData on the shared class view
 * model: the courseware rect resizes the layer, course mode hides the chat and moves the speak and
 * hand-up buttons, mic state lazily creates the speak holder, and channel messages feed the speak
 * view model. Subclasses supply the layout, the chat view stub, the hand-up view, the speak holder
 * and the interaction view model.
 */
package com.garrora.xol.newclass.newclassroom.layer;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view.MessageBoxGrayFragment;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.HandUpBaseView;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;
import com.tormetra.lele.seats.model.GroupInfo;
import com.garrora.xol.newclass.newclassroom.speak.holder.AbSpeakHolder;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakLog;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakLogic;
import com.garrora.xol.newclass.newclassroom.speak.vm.SpeakVM;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerInteractionVM;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerUserSeatVM;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.base.IClassRoomCallback;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

public abstract class BaseLayerMessageController<O, V extends ViewBinding> extends ViewController<O, V> {

    /**
     * LiveDataBus key; a Boolean posted under it shows or hides the hand-up view and is passed to
     * the speak view model as its other-show state.
     */
    public static String MESSAGE_BOX_KEY_BOARD_TO_LAYER = "message_box_key_board_to_layer";
    private static final String TAG = "BaseLayerMessageController";
    public HandUpBaseView handUpView;
    AbSpeakHolder speakHolder;
    protected SpeakVM speakVm;
    protected BaseLayerUserSeatVM seatViewModel;
    /**
     * Created at most once and reused; it stays null until addMessageBox runs, so each observer
     * that touches it checks for null first.
     */
    protected MessageBoxGrayFragment messageBoxGrayFragment;//动态聊天 布局
    protected Context context;
    protected BaseLayerInteractionVM mInteractionVM;

    public BaseLayerMessageController(Context context) {
        super(context);
        this.context = context;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreatedView(View view) {
        // The created view must be a ViewGroup and the context a FragmentActivity, or the casts
        // here and below throw.
        View.inflate(view.getContext(), getLayoutId(), (ViewGroup) view);
        //动态互动聊天功能
        seatViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(BaseLayerUserSeatVM.class);
        seatViewModel.groupLiveData().observe((LifecycleOwner) getContext(), new Observer<GroupInfo>() {
            @Override
            public void onChanged(GroupInfo groupInfo) {
                if (messageBoxGrayFragment != null) {
                    LogUtil.d(TAG, () -> "initMessageBoxData");
                    messageBoxGrayFragment.initMessageBoxData();
                }
            }
        });
        // Set before the class-type callbacks run, because addHandView reads it to observe the
        // subject box state.
        mInteractionVM = initInteractionVM();

        new ClassTypeUtil() {

            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                // Small classes are the only type that gets speak handling, the hand-up view and
                // the message box together.
                loadSmallVmAndEvent();

                addHandView(binding.getRoot());

                addMessageBox();
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                addMessageBox();
            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                addMessageBox();
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {//先用1v1的逻辑
                addMessageBox();
            }

            // Local classes get only the hand-up view, attached to the created view, and no
            // message box.
            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                addHandView(view);
            }


        };
        // Registered for every class type, after the type-specific parts are attached.
        updateMessageLayerLayout();
    }

    private void updateMessageLayerLayout() {
        // The layer copies the courseware rect: for example a rect from (100, 50) to (900, 500)
        // gives width 800, height 450, leftMargin 100 and topMargin 50, with fractions dropped by
        // the int casts. The root's layout params must be FrameLayout.LayoutParams or the cast
        // throws.
        baseClassVM.getCourseWarePosLiveData().observe((FragmentActivity) context, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rect) {
                if(rect!=null){
                    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
                    params1.width = (int) rect.width();
                    params1.height = (int) rect.height();
                    params1.leftMargin = (int) rect.left;
                    params1.topMargin = (int) rect.top;
                    binding.getRoot().setLayoutParams(params1);

                }
            }
        });
    }


    abstract protected BaseLayerInteractionVM initInteractionVM();


    private void addMessageBox() {
        // ViewStub.inflate throws once the stub has been inflated, so this method can run only
        // once per stub; the inflated layout has to contain R.id.fragment_message_box for the
        // replace below.
        final ViewStub stub = getMessageBoxViewStub(binding.getRoot());
        stub.inflate();
        if (messageBoxGrayFragment == null) {
            messageBoxGrayFragment = new MessageBoxGrayFragment();
        }
        ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_message_box, messageBoxGrayFragment)
                .commit();

        //结算时收起键盘
        baseClassVM.getClassSettlementLiveData().observe((FragmentActivity) getContext(), new Observer<FragmentTag>() {
            @Override
            public void onChanged(FragmentTag tag) {
                if (messageBoxGrayFragment == null) {
                    return;
                }
                messageBoxGrayFragment.hideKeyboard();
            }
        });

        // After inflation, setVisibility on the stub is applied to the inflated view. Mode 1 hides
        // the chat and lowers the speak and hand-up buttons; any other value, including null,
        // shows it and raises them.
        baseClassVM.courseModeLiveData.observe((FragmentActivity)getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer != null && integer==1){
                    //隐藏动态聊天
                    stub.setVisibility(View.GONE);
                    changeSpeakAndHandUpView(true);
                    if (messageBoxGrayFragment != null) {
                        messageBoxGrayFragment.hideKeyboard();
                    }
                }else {
                    stub.setVisibility(View.VISIBLE);
                    changeSpeakAndHandUpView(false);
                }
            }
        });
    }

    protected abstract ViewStub getMessageBoxViewStub(View rootView);

    /**
     * Needs the speak holder's view and the hand-up view both present, otherwise it only logs.
     * Bottom margins are chosen in dp per device type; for example on a phone with isUp true the
     * speak view gets dp2px(80) and the hand-up view dp2px(20), and with isUp false dp2px(121) and
     * dp2px(64). Any other device type leaves both margins at 0.
     */
    private void changeSpeakAndHandUpView(boolean isUp) {
        if (null != speakHolder && null != speakHolder.getIvSpeak() && null != handUpView) {
            FrameLayout speakView = speakHolder.getIvSpeak();
            int speakMarginUp = 0;
            int speakMarginDown = 0;
            if (speakView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams speakParams = (ConstraintLayout.LayoutParams) speakView.getLayoutParams();
                switch (AppGlobal.getInstance().getmDeviceType()) {
                    case PAD:
                        speakMarginUp = 88;
                        speakMarginDown = 148;
                        break;
                    case PHONE:
                        speakMarginUp = 80;
                        speakMarginDown = 121;
                        break;
                }
                if (isUp) {
                    speakParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(speakMarginUp);
                } else {
                    speakParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(speakMarginDown);
                }
                // The speak params object is changed in place, so a layout request on the parent
                // is needed for the new margin to take effect.
                speakView.getParent().requestLayout();
            } else {
                LogUtil.e(() -> "changeSpeakAndHandUpView speakView ERROR");
            }

            if (handUpView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams handParams = (FrameLayout.LayoutParams) handUpView.getLayoutParams();
                int handMarginUp = 0;
                int handMarginDown = 0;
                switch (AppGlobal.getInstance().getmDeviceType()) {
                    case PAD:
                        handMarginUp = 20;
                        handMarginDown = 80;
                        break;
                    case PHONE:
                        handMarginUp = 20;
                        handMarginDown = 64;
                        break;

                }
                if (isUp) {
                    handParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(handMarginUp);
                } else {
                    handParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(handMarginDown);
                }
                handUpView.setLayoutParams(handParams);
            } else {
                LogUtil.e(() -> "changeSpeakAndHandUpView handUpView ERROR");
            }
            binding.getRoot().requestLayout();
        } else {
            LogUtil.e(() -> "changeSpeakAndHandUpView speak or handup null");
        }

    }


    private void addHandView(View container) {
        // The subclass must return a non-null view, since it is used straight away.
        handUpView = getHandUpBaseView(container);
        handUpView.setVisibility(View.VISIBLE);
        handUpView.setLifecycleOwner(mLifecycleOwner);
        LiveDataBus.get().with(MESSAGE_BOX_KEY_BOARD_TO_LAYER, Boolean.class).observe(mLifecycleOwner, aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            // While an interaction is in progress the keyboard signal leaves the hand-up view's
            // visibility as it is.
            if (!handUpView.isInteractStart()) {
                handUpView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
            if (speakVm != null) {
                speakVm.setOtherShowState(aBoolean);
            }
        });

        // An open subject box hides the whole message layer; closing it shows the layer again.
        mInteractionVM.getSubjectBoxVM().getIsBoxOpenLiveData().observe((FragmentActivity)context, isOpen -> {
            binding.getRoot().setVisibility(isOpen ? View.GONE:View.VISIBLE);
        });
    }

    abstract protected HandUpBaseView getHandUpBaseView(View v);


    @Override
    protected void onBindView(O data) {

    }

    /**
     * Does nothing until the speak holder exists, which happens on the first mic state update.
     */
    public void onResume() {
        if (speakHolder != null) {
            speakHolder.onResume();
        }
    }

    private void loadSmallVmAndEvent() {
        // When the service config does not allow it, speakVm stays null and every speak-related
        // observer skips its work.
        if (SpeakLogic.isLoadByServiceConfig()) {
            SpeakLog.logI("loadSpeakVm", "ok");
            speakVm = ViewModelProviders.of((FragmentActivity) getContext())
                    .get(SpeakVM.class);
            // The speak VM counts the open mics through the class VM's open-mic LiveData.
            BaseOperateViewModel operateVM = new BaseOperateViewModel(activity.getApplication()) {
            };
            operateVM.getGetOpenMicNumber().observe(mLifecycleOwner, baseClassVM.getOpenMicNumber::setValue);
            speakVm.setClassVM(operateVM);
            // The holder is created before the state is pushed, so it is already bound when the
            // first mic state reaches the view model.
            baseClassVM.myMicStatusLiveData.observe(mLifecycleOwner, micStateMode -> {
                if (speakVm != null) {
                    SpeakLog.logI("micSate:", "speakStateMode:" + micStateMode);
                    loadDynamicSpeakHolder();
                    speakVm.updateMicState(micStateMode);
                }
            });
            // 消息的回调
            baseClassVM.getChannelMsgLiveData().observe(mLifecycleOwner, message -> {
                if (message != null && speakVm != null) {
                    speakVm.receive(message);
                }
            });
            // Class recovery states go to the speak view model when it exists; errors are ignored.
            ClassStateRecover.getInstance().setClassStateListener(new IClassRoomCallback() {
                @Override
                public void onReceiveNewState(ClassStateMessage status) {
                    if (BaseLayerMessageController.this.speakVm != null) {
                        BaseLayerMessageController.this.speakVm.dealClassRecover(status);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }


    private void loadDynamicSpeakHolder() {
        // Created once and bound to the activity as lifecycle owner; later calls reuse it.
        if (speakHolder == null) {
            SpeakLog.logI("loadDynamicSpeakHolder", "ok");
            speakHolder = getSpeakHolder();
            speakHolder.bindVm(speakVm, (LifecycleOwner) getContext());
        }
    }

    protected abstract AbSpeakHolder getSpeakHolder();


}
