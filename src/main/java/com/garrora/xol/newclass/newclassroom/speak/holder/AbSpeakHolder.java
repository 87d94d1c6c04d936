/*
 * Inflates a push-to-talk speak control into a parent view and keeps it in step with a SpeakVM and
 * the classroom view model that SpeakVM exposes. attachRoot must run first: it builds the views
 * through the subclass's initView and wires touch input, which LongTouchListener turns into
 * long-press, long-release and click calls on the view model. bindVm then subscribes to classroom
 * signals, which feed forbidden and interaction state into the view model, and to the view model's
 * streams, which drive the tip, the press animation and visibility.
 */
package com.garrora.xol.newclass.newclassroom.speak.holder;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.ldclassroom.layer.tools.sub.BaseOperateViewModel;
import com.tormetra.lele.lele_sdk.layer.holder.ILoadHolder;
import com.garrora.xol.newclass.newclassroom.speak.holder.listener.LongTouchListener;
import com.garrora.xol.newclass.newclassroom.speak.logic.SpeakLog;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.SpeakViewState;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view.PressAnimView;
import com.garrora.xol.newclass.newclassroom.speak.vm.SpeakVM;

public abstract class AbSpeakHolder implements ILoadHolder {

    private static final String TAG = "AbSpeakHolder";

    /**
     * Hold time in milliseconds before a press counts as a long press, used instead of the
     * listener's default of 300.
     */
    private static final int LONG_PRESS_TIME = 100;

    protected View holderView;

    protected ImageView ivSpeak;

    protected PressAnimView pressAnimView;

    protected TextView tip;

    protected FrameLayout ivSpeakLayout;

    protected View viewClick;

    private SpeakVM speakVm;

    private LongTouchListener longTouchListener;

    /**
     * Only gates visibility, and is read when the show-state stream emits, so a change here takes
     * effect on the next emission.
     */
    private boolean isForbidden = false;//是否禁用

    protected boolean isInInteracting = false;

    protected boolean ignoreInInteract = false;

    /**
     * Created lazily on the first toast and then reused, so the same instance can be removed from
     * the tip's queue before each new post.
     */
    private HideTask hideTask;

    @Override
    public void attachRoot(ViewGroup viewGroup) {
        attachRoot(viewGroup, -1);
    }

    @Override
    public void attachRoot(ViewGroup viewGroup, int borderViewIndex) {
        // Inflated without attaching so it can be added below at the chosen index with explicit
        // match-parent params.
        holderView = LayoutInflater.from(viewGroup.getContext()).inflate(getHolderLayout(), viewGroup, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        //  the root is not a null parent,do not attach to root
        viewGroup.addView(holderView, borderViewIndex,layoutParams);
        // initView must assign pressAnimView and ivSpeakLayout here, because the next two calls
        // use both of them.
        initView(holderView);
        pressAnimView.loadAnim(DensityUtil.dip2px(viewGroup.getContext(), getAnimRadiusConfig()));
        initEvent();
        SpeakLog.logI(TAG, "attachRoot:" + hashCode());
    }

    public void onResume() {
        if (null != speakVm) {
            speakVm.onResume();
        }
    }

    /**
     * Stores the model even when it is null, so later null checks see the cleared value.
     * Subscriptions are made only for a non-null model and must follow attachRoot, because the
     * toast observer reads holderView without a check.
     */
    public void bindVm(SpeakVM vm, LifecycleOwner lifecycleOwner) {
        this.speakVm = vm;
        if (speakVm == null) {
            SpeakLog.logI(TAG, "bindVm->err:null");
            return;
        }
        SpeakLog.logI(TAG, "bindVm:" + this.speakVm.hashCode() + "this:" + hashCode());
        //课堂vm的事件初始化
        initClassVmEvent(vm.getClassVM(), lifecycleOwner);
        //这个vm初始化
        initVmEvent(lifecycleOwner);
    }

    private void initClassVmEvent(BaseOperateViewModel classVM,
                                  LifecycleOwner lifecycleOwner) {

        // 互动消息处理
        classVM.getInteractStatusLiveData().observe(lifecycleOwner, interactStatus -> {
            // Filtered means InteractUtility.isFilterInteract returns true. An unfiltered start
            // sets both flags true, and an unfiltered stop sets both false. A filtered status sets
            // isInInteracting false and ignoreInInteract true, whether it starts or stops.
            if (interactStatus != null) {
                if (!InteractUtility.isFilterInteract(interactStatus) && speakVm != null) {
                    speakVm.setInteractShow(interactStatus.isStart);
                }

                isInInteracting = !InteractUtility.isFilterInteract(interactStatus) && interactStatus.isStart;

                ignoreInInteract = InteractUtility.isFilterInteract(interactStatus) || interactStatus.isStart;
                LogUtil.e(() -> "INTERACTIVE_ALL_DESTROYED: 22" + isInInteracting);

                updateInteractStatus();
            }
        });

        // pomelo 连接状态
        classVM.getPomeloConnectState().observe(lifecycleOwner, aBoolean -> {
            // A false connection flag reaches the view model's forbidden state as true, together
            // with the fixed id 1.
            if (aBoolean != null && speakVm != null) {
                speakVm.setForbiddenState(1, !aBoolean);
            }
        });

        //开启私聊时禁用
        classVM.getPrivateChatLiveData().observe(lifecycleOwner, openPrivateChat -> {
            if (openPrivateChat != null && speakVm != null) {
                speakVm.setForbiddenState(3, openPrivateChat.isHasPrivateChat());
            }
        });

        //rtc
        classVM.getIsShareRtc().observe(lifecycleOwner, aBoolean -> {
            // Sharing RTC sets the view model's RTC state and the local forbidden flag to the same
            // value, so the control hides on the next show-state emission while sharing.
            if (aBoolean != null && speakVm != null) {
                speakVm.setRtcState(aBoolean);
                if (aBoolean) {
                    setForbiddenState(true);
                } else {
                    setForbiddenState(false);
                }
            }
        });

    }

    private void initVmEvent(LifecycleOwner lifecycleOwner) {
        speakVm.toastContent.observe(lifecycleOwner, s -> {
            // 图标不可见时，通过LiveDataBus转发提示内容
            if (holderView.getVisibility()!=View.VISIBLE){
                LiveDataBus.get().with("hide_microphone_icon_when_disabled_tips").postValue(s);
            }
            if (tip != null) {
                tip.setText(s);
                tip.setVisibility(View.VISIBLE);
                if (hideTask == null) {
                    hideTask = new HideTask();
                }
                // Removing any pending hide before reposting restarts the 2000 ms timer, so each
                // new message stays up for the full two seconds.
                tip.removeCallbacks(hideTask);
                tip.postDelayed(hideTask, 2000);
            }
        });
        speakVm.speakViewState.observe(lifecycleOwner, new Observer<SpeakViewState>() {
            @Override
            public void onChanged(@Nullable SpeakViewState speakViewState) {
                if (speakViewState != null) {
                    // The local flag follows the view state 200 ms later, while the animation
                    // below reacts at once; a show-state emission inside that window still reads
                    // the old value.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setForbiddenState(speakViewState.isForbiddenState);
                        }
                    }, 200);
                    // When the state is forbidden, the animation stops and setLongState is
                    // skipped, so the subclass's long-press look stays as it was.
                    if (speakViewState.isForbiddenState) {
                        stopPressAnim();
                    } else {
                        setLongState(speakViewState.isLongPressState);
                        if (speakViewState.isLongPressState) {
                            startPressAnim();
                        } else {
                            stopPressAnim();
                        }
                    }
                }
            }
        });
        speakVm.isShowState.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (holderView != null) {
                    // The control shows only for a non-null true value while it is not locally
                    // forbidden; null, false or forbidden all give GONE.
                    if (aBoolean != null && aBoolean && !isForbidden) {
                        holderView.setVisibility(View.VISIBLE);
                    } else {
                        holderView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    private void initEvent() {
        // Created and attached only once per holder; later calls leave the existing touch handler
        // in place.
        if (null == longTouchListener) {
            longTouchListener = new LongTouchListener() {
                @Override
                public void onLongPress() {
                    if (speakVm != null) {
                        speakVm.longPress();
                    }
                }

                @Override
                public void onClickUp() {
                    if (speakVm != null) {
                        speakVm.clickUp();
                    }
                }

                @Override
                public void onLongUp() {
                    if (speakVm != null) {
                        speakVm.longCancel();
                    }
                }
            };
            longTouchListener.setLongTouchTime(LONG_PRESS_TIME);
            ivSpeakLayout.setOnTouchListener(longTouchListener);
        }
    }

    public abstract int getHolderLayout();

    public abstract int getAnimRadiusConfig();

    /**
     * Must assign ivSpeakLayout and pressAnimView from rootView; tip may stay null, since every
     * use of it is checked.
     */
    public abstract void initView(View rootView);

    /**
     * Called after the interaction flags change, both from the interaction observer and from
     * setInInteracting.
     */
    public abstract void updateInteractStatus();

    public FrameLayout getIvSpeak() {
        return ivSpeakLayout;
    }

    public View getSpeakView() {
        return holderView;
    }

    public abstract void setLongState(boolean isLongState);

    public void startPressAnim() {
        pressAnimView.setVisibility(View.VISIBLE);
    }

    private void stopPressAnim() {
        pressAnimView.setVisibility(View.GONE);
    }

    public void release() {
        if (tip != null && hideTask != null) {
            tip.removeCallbacks(hideTask);
        }
    }

    public class HideTask implements  Runnable {

        @Override
        public void run() {
            if (tip != null) {
                tip.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Only stores the flag; visibility changes on the next show-state emission, not here.
     */
    public void setForbiddenState(boolean isForbiddenState) {
        this.isForbidden = isForbiddenState;
    }

    /**
     * Unlike the interaction observer, this sets isInInteracting directly and leaves
     * ignoreInInteract unchanged.
     */
    public void setInInteracting(boolean isInInteracting) {
        this.isInInteracting = isInInteracting;
        updateInteractStatus();
    }

}
