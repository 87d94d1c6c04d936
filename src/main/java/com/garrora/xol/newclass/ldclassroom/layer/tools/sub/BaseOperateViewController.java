/*
 * Builds the classroom's tool column of hand-up, mark, speak and ask-help buttons, and keeps their
 * bottom margins in step with class state. onCreatedView inflates the subclass layout, takes
 * activity-scoped view models and adds the buttons that the class type and server config allow. It
 * then registers the observers in updateMessageLayerLayout. Those observers pass interaction flags
 * to each button module and call changeSpeakAndHandUpView, often a second time after a short
 * delay, which stacks the visible buttons in 52dp steps through getMargin and getDP. The speak
 * holder is created lazily on the first mic-state update.
 */
package com.garrora.xol.newclass.ldclassroom.layer.tools.sub;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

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
import com.garrora.xol.newclass.business.smallclassroom.submodules.askhelp.AskHelpBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.HandUpBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkBaseView;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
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
import com.garrora.xol.newclass.utility.MarkAndStructureDataCloudConfigUtil;

/**
 * Subclasses supply the layout, the interaction VM and the concrete hand-up, mark, ask-help and
 * speak views. O is the operate view model whose LiveData the controller observes.
 */
public abstract class BaseOperateViewController<O extends BaseOperateViewModel, V extends ViewBinding> extends ViewController<O, V> {
    /**
     * LiveDataBus channel key. A Boolean posted on it goes to every button module as its
     * show-with-interact flag and then triggers a delayed re-layout.
     */
    public static String MESSAGE_BOX_KEY_BOARD_TO_LAYER = "message_box_key_board_to_layer";

    private static final String TAG = "BaseLayerMessageController";
    /**
     * 自定义逻辑模块
     **/
    public AskHelpBaseView askHelpView;
    /**
     * 是否显示了提问区
     */
    private boolean isShowMessage = false;
    /**
     * Read by getMargin and the microphone-icon observer. While null, the message area counts as
     * hidden.
     */
    private ViewStub stub;
    /**
     * 自定义逻辑模块
     **/
    public HandUpBaseView handUpView;

    /**
     * 自定义逻辑模块
     **/
    public MarkBaseView markView;

    /**
     * 大班课加入同过得标记
     */
    private static boolean isCombineSmallClass = false;

    /**
     * Taken from the activity scope in onCreatedView, so other controllers in the same activity
     * get the same instance.
     */
    protected BaseLayerUserSeatVM seatViewModel;

    public BaseOperateViewController(Context context, ViewGroup parent) {
        super(context, parent);
        this.context = context;
    }

    /**
     * Called once from onCreatedView. It must not return null, because updateMessageLayerLayout
     * reads its subject-box VM straight away.
     */
    protected abstract BaseLayerInteractionVM initInteractionVM();

    protected BaseLayerInteractionVM mInteractionVM;

    /**
     * Null unless the small-class path found SpeakLogic.isLoadByServiceConfig() true. Every use
     * checks for null.
     */
    protected SpeakVM speakVm;

    protected Context context;

    /**
     * Layout resource inflated directly into the root view at creation.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreatedView(View rootView) {
        // The flag is static, so it is reset on each creation to keep a previous classroom's
        // combined-class state from carrying over.
        isCombineSmallClass = false;
        View.inflate(rootView.getContext(), getLayoutId(), (ViewGroup) rootView);
        seatViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(BaseLayerUserSeatVM.class);
        mInteractionVM = initInteractionVM();


        // Small and combined small classes get the hand-up button and, outside study rooms, the
        // mark button, where type 1 or 2 picks the mark's initial margin. Local classes get only
        // hand-up, added to rootView instead of the binding root.
        new ClassTypeUtil() {
            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {

            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {

            }

            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                // Only this path loads the speak VM, so speakVm and speakHolder stay null for
                // every other class type.
                loadSmallVmAndEvent();
                //添加举手按钮
                addHandView(binding.getRoot());
                //添加标记按钮
                if (!AppGlobal.getInstance().isStudyRoom()) {
                    addMarkView(binding.getRoot(), 1);
                }
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                isCombineSmallClass = true;
                addHandView(binding.getRoot());
                if (!AppGlobal.getInstance().isStudyRoom()) {
                    addMarkView(binding.getRoot(), 2);
                }
                // Re-lays out at once because addMarkView gave the mark a fixed 112dp margin,
                // which may not match the slot getMargin computes.
                changeSpeakAndHandUpView();
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                addHandView(rootView);
            }

        };

        // Must follow initInteractionVM, because it dereferences mInteractionVM.
        updateMessageLayerLayout();


    }


    protected abstract ViewStub getMessageBoxViewStub(View stubView);

    /**
     * Set by the interact-status observer. It is copied into the speak holder only when the speak
     * VM loads or the holder is created, not on later changes.
     */
    private boolean isInInteracting;

    private void updateMessageLayerLayout() {
        getViewModel().getInteractStatusLiveData().observe(mLifecycleOwner, interactStatus -> {
            if (interactStatus != null) {
                // Filtered interaction types never count as interacting. A null status keeps the
                // previous value.
                isInInteracting = !InteractUtility.isFilterInteract(interactStatus) && interactStatus.isStart;
            }
        });


        LiveDataBus.get().with(MESSAGE_BOX_KEY_BOARD_TO_LAYER, Boolean.class).observe(mLifecycleOwner, isInteracting -> {
            if (isInteracting != null) {

                if (handUpView != null) {
                    handUpView.setShowWithInteract(isInteracting);
                }
                if (askHelpView != null) {
                    askHelpView.setShowWithInteract(isInteracting);
                }
                if (markView != null) {
                    markView.setShowWithInteract(isInteracting);
                }
                if (speakVm != null) {
                    speakVm.setOtherShowState(isInteracting);
                }

                // The delay lets the modules' visibility changes land before getMargin reads them.
                new Handler().postDelayed(() -> {
                    changeSpeakAndHandUpView();
                }, 200);
            }
        });

        // The whole tool layer is hidden while the subject box is open.
        mInteractionVM.getSubjectBoxVM().getIsBoxOpenLiveData().observe(activity, isOpen -> {
            binding.getRoot().setVisibility(isOpen ? View.GONE : View.VISIBLE);
        });
        // 其他互动游戏非学习工具
        LiveDataBus.get().with("stage_game_type", Boolean.class).observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (speakVm != null) {
                    speakVm.setInteractShow(aBoolean);
                }

            }

        });
        //通知服务端关闭麦克风，安卓端将麦克风图标隐藏
        LiveDataBus.get().with("hide_microphone_icon_when_disabled", Boolean.class).observe((LifecycleOwner) getContext(), isClose -> {
            // Skips the re-layout while the message-box stub exists and is not GONE.
            if (stub == null || stub.getVisibility() == View.GONE) {
                changeSpeakAndHandUpView();
            }
        });
        LiveDataBus.get().with("interactive_all_destroyed", Boolean.class).observe((LifecycleOwner) getContext(), isClosed -> {
            if (isClosed != null && isClosed) {
                // Lays out now and again 100ms later, to catch views that change visibility just
                // after the destroy event.
                changeSpeakAndHandUpView();
                new Handler().postDelayed(() -> {
                    changeSpeakAndHandUpView();
                }, 100);
            }
        });

        //互动结束后重新调整按钮布局
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe((LifecycleOwner) getContext(), interactStatus -> {
            if (interactStatus != null) {
                // Only the end of an interaction re-lays out. Start events are ignored here.
                if (!interactStatus.isStart) {
                    changeSpeakAndHandUpView();
                    new Handler().postDelayed(() -> {
                        changeSpeakAndHandUpView();
                    }, 200);


                }

            }
        });

        ((BaseOperateViewModel) mViewModel).getCellGridIsOpen().observe((FragmentActivity) getContext(), isOpen -> {
            if (markView != null) {
                // The mark button is hidden while the cell grid is open.
                markView.setShowWithInteract(!isOpen);
            }
        });


        // A final pass one second after setup, once the initial views and the speak holder may
        // have appeared.
        new Handler().postDelayed(() -> {
            changeSpeakAndHandUpView();
        }, 1000);
    }

    /**
     * Recomputes bottom margins from fixed slots: hand-up and ask-help use slot 2, speak uses slot
     * 3 and mark uses slot 4. Each button is skipped if it is null. On device types other than PAD
     * and PHONE, hand-up and speak get a 0 margin, while mark and ask-help still use their slots.
     */
    private void changeSpeakAndHandUpView() {
        if (handUpView != null) {
            if (handUpView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) handUpView.getLayoutParams();
                int m = 0;
                switch (AppGlobal.getInstance().getmDeviceType()) {
                    case PAD:
                    case PHONE:
                        m = getMargin(2);
                        layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(getMargin(2));
                        break;
                    default:
                        break;
                }
                // This last assignment decides the margin, and m stays 0 outside PAD and PHONE.
                layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(m);
                handUpView.setLayoutParams(layoutParams);
            } else {
                LogUtil.e(() -> "changeSpeakAndHandUpView handUpView ERROR");
            }
            binding.getRoot().requestLayout();
        }

        if (speakHolder != null && speakHolder.getSpeakView() != null && speakHolder.getIvSpeak() != null) {
            FrameLayout ivSpeak = speakHolder.getIvSpeak();
            // The speak icon sits in a ConstraintLayout. Its params are edited in place and the
            // parent is re-laid out, without calling setLayoutParams.
            if (ivSpeak.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivSpeak.getLayoutParams();
                int m = 0;
                switch (AppGlobal.getInstance().getmDeviceType()) {
                    case PAD:
                    case PHONE:
                        m = getMargin(3);
                        layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(getMargin(3));
                        break;
                    default:
                        break;
                }
                layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(m);
                ivSpeak.getParent().requestLayout();
            } else {
                LogUtil.e(() -> "changeSpeakAndHandUpView speakView ERROR");

            }


        }
        if (markView != null) {
            // The cast assumes the mark view's parent is a FrameLayout, and the same holds for
            // ask-help below.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) markView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(getMargin(4));
            markView.setLayoutParams(layoutParams);
            markView.getParent().requestLayout();
        }
        if (askHelpView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) askHelpView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(getMargin(2));
            askHelpView.setLayoutParams(layoutParams);
            askHelpView.getParent().requestLayout();
        }
    }

    /**
     * When hand-up is disabled, no view is created and the other buttons are re-laid out so they
     * close the gap.
     */
    private void addHandView(View view) {
        if (isShowHandUpView()) {
            handUpView = getHandUpBaseView(view);
            handUpView.setVisibility(View.VISIBLE);
            handUpView.setLifecycleOwner(mLifecycleOwner);
        } else {
            changeSpeakAndHandUpView();
        }
    }

    /**
     * 举手按钮是否展示
     *
     * @return 是否展示
     */
    public boolean isShowHandUpView() {
        // Null-safe walk through the server config. Any missing level yields false.
        return AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.handUpShowConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.handUpShowConfig.enableHandUp;
    }

    /**
     * Turns a slot into a dp margin by dropping one slot for each hidden item beneath it: the
     * message area (slots above 1), hand-up (above 2) and speak (above 3). Example: getMargin(4)
     * with the message area hidden, hand-up visible and speak hidden goes 4, 3, 3, 2, giving 60dp.
     * getMargin(2) with the message area hidden gives slot 1, so 8dp.
     */
    private int getMargin(int m) {
        int margin = m;
        if (stub != null && isShowMessage) {

        } else {
            if (m > 1) {
                margin = margin - 1;
            }
        }


        if (handUpView == null || handUpView.getVisibility() != View.VISIBLE) {
            if (m > 2) {
                margin = margin - 1;
            }
        }
        if (speakHolder == null || speakHolder.getSpeakView() == null || speakHolder.getSpeakView().getVisibility() != View.VISIBLE) {
            if (m > 3) {
                margin = margin - 1;
            }
        }
        return getDP(margin);
    }

    /**
     * Slots 2, 3 and 4 map to 60, 112 and 164dp, 52dp apart. Any other value gives the base of
     * 8dp.
     */
    private int getDP(int margin) {
        switch (margin) {
            case 2:
                return 60;
            case 3:
                return 112;
            case 4:
                return 164;
        }
        return 8;
    }

    /**
     * 举手入口
     */
    protected abstract HandUpBaseView getHandUpBaseView(View view);

    /**
     * 标记入口
     */
    protected abstract MarkBaseView getMarkBaseView(View view);

    /**
     * ask help入口
     */
    protected abstract AskHelpBaseView getAskHelpBaseView(View view);

    /**
     * Creates the ask-help view only when the server config enables help at every level.
     */
    private void addAskHelpView(View view) {
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.askHelpInfo != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.askHelpInfo.enableHelp) {
            askHelpView = getAskHelpBaseView(view);
            askHelpView.setVisibility(View.VISIBLE);
            askHelpView.setLifecycleOwner(mLifecycleOwner);
        }
    }

    /**
     * 添加标记功能
     *
     * @param view
     */
    private void addMarkView(View view, int type) {
        // Cloud config can turn off the mark entry, which leaves markView null.
        if (!MarkAndStructureDataCloudConfigUtil.getMarkEntryShowCloudConfig()) {
            return;
        }
        markView = getMarkBaseView(view);
        markView.setVisibility(View.VISIBLE);
        LogUtil.e(() -> "interactStatus.isStart=addMarkView ");
        markView.setLifecycleOwner(mLifecycleOwner);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) markView.getLayoutParams();
        int m = 0;
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
            case PHONE:
                // Initial margin is 164dp (slot 4) for small classes and 112dp (slot 3) for
                // combined small classes. Other device types get 0.
                m = type == 1 ? 164 : 112;
                break;
            default:
                break;
        }
        layoutParams.bottomMargin = ScreenUtils.INSTANCE.dp2px(m);
        markView.setLayoutParams(layoutParams);
    }


    private void loadSmallVmAndEvent() {
        // Without the service-config flag, nothing in the speak path is created.
        boolean isCourse = SpeakLogic.isLoadByServiceConfig();
        if (isCourse) {
            SpeakLog.logI("loadSpeakVm", "ok");
            speakVm = ViewModelProviders.of((FragmentActivity) getContext()).get(SpeakVM.class);
            speakVm.setClassVM(mViewModel);
            // Each mic-state update first makes sure the speak holder exists, so the holder is
            // built on the first update.
            mViewModel.getMyMicStatusLiveData().observe(mLifecycleOwner, speakStateMode -> {
                if (speakVm != null) {
                    SpeakLog.logI("micSate:", "speakStateMode:" + speakStateMode);
                    loadDynamicSpeakHolder();
                    speakVm.updateMicState(speakStateMode);
                }
            });
            mViewModel.getChannelMsgLiveData().observe(mLifecycleOwner, chatMessage -> {
                if (chatMessage != null) {
                    if (speakVm != null) {
                        speakVm.receive(chatMessage);
                    }
                }
            });
            // Class-state recovery messages from the ClassStateRecover singleton are passed on to
            // the speak VM.
            ClassStateRecover.getInstance().setClassStateListener(new IClassRoomCallback() {
                @Override
                public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
                    if (speakVm != null) {
                        speakVm.dealClassRecover(finalClassStateMessage);
                    }
                }

                @Override
                public void onError() {

                }
            });
            // Passes the flag only if the holder already exists. Otherwise loadDynamicSpeakHolder
            // passes it when the holder is created.
            if (speakHolder != null) {
                speakHolder.setInInteracting(isInInteracting);
            }
        }
    }

    protected abstract AbSpeakHolder getSpeakHolder();

    AbSpeakHolder speakHolder;

    /**
     * The body runs once, because later calls find speakHolder already set.
     */
    private void loadDynamicSpeakHolder() {
        if (speakHolder == null) {
            SpeakLog.logI("loadDynamicSpeakHolder", "ok");
            speakHolder = getSpeakHolder();
            speakHolder.bindVm(speakVm, (LifecycleOwner) getContext());
            // 没有举手条件才调整
            if (!isShowHandUpView()) {
                changeSpeakAndHandUpView();
            }
            speakHolder.setInInteracting(isInInteracting);
        }
    }

    /**
     * This is not an override, so the host must forward its resume here for the speak holder to
     * get it.
     */
    public void onResume() {
        if (speakHolder != null) {
            speakHolder.onResume();
        }
    }

    @Override
    protected void onDestroyView(View rootView) {
        super.onDestroyView(rootView);
        // Only the hand-up view is released here.
        if (handUpView != null) {
            handUpView.release();
        }
    }

}
