/*
 * Drives a slide-in side panel of classroom settings and a nested device-settings panel, keeping
 * their switches in step with view-model LiveData and app-wide bus events. The constructor
 * inflates the subclass layout and lets the subclass bind the view fields in intViews. It then
 * restores camera and speed-mode state, wires click and bus listeners, and finally subscribes to
 * the view model. Disable requests for the attention and handwriting switches arrive as typed
 * messages cached in fixed arrays, and each switch's enabled state is recomputed from those arrays
 * after every message. Several toggles throttle repeat taps with ENABLE_DURATION delayed
 * runnables, and user choices go outward through MoreSetViewListener.
 */
package com.garrora.xol.newclass.newclassroom.navigation.viewcontrol;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.model.SpeedModeUpdateInfo;
import com.garrora.xol.base.business.config.CourseCutConfig;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.DeviceOSUtils;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.newclass.newclassroom.bean.HandwritingEnable;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;
import com.garrora.xol.newclass.newclassroom.navigation.mode.FaultReportLogic;
import com.garrora.xol.newclass.newclassroom.navigation.mode.NavigationTrackLogic;
import com.garrora.xol.newclass.newclassroom.navigation.view.AbNavigationSelectChannelView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.DisClickImageView;
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.online.utility.SystemHintManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for the more-settings panel: subclasses supply the layout id, bind the protected
 * view fields in intViews, and implement setTvState and dealAttentionViewStatus; the class also
 * registers itself as click listener on both panels so their own taps stop at onClick.
 */
public abstract class AbNavigationMoreSetViewControl implements View.OnClickListener {
    private static final String TAG = "AbNavigationMoreSetView";
    /**
     * Panel state: CLOSE_STATE means neither panel is showing, OPEN_STATE the main panel, and
     * DEVICE_OPEN_STATE the device panel; closeMoreSetView uses it to pick which view to slide
     * out.
     */
    private static final int CLOSE_STATE = 1000;
    private static final int OPEN_STATE = 1001;
    private static final int DEVICE_OPEN_STATE = 1002;
    private static final int ANIM_DURATION = 300;
    /**
     * Lock period of 3000 ms for throttled switches; when it ends, a delayed runnable re-enables
     * the control or publishes a clearing SWITCH message.
     */
    private static final int ENABLE_DURATION = 3 * 1000;

    public static final String ATTENTION_STATUS = "attention_status";
    /**
     * Display names of the two lines; getGraffitiChannelData assigns them, and onSwitchGraffiti
     * and onGraffitiChannelChanged match bundles by comparing lineName against these exact
     * strings.
     */
    public static final String CHANNEL_MARS = "线路一";
    public static final String CHANNEL_AGORA = "线路二";
    /**
     * Must be a FragmentActivity, because it is cast to FragmentActivity or LifecycleOwner as the
     * owner of every LiveData observer registered here.
     */
    protected Context mContext;
    // More 更多
    protected View moreSetView;//更多按钮对应的视图
    protected ImageView ivSwitchEye;
    protected DisClickImageView ivSwitchLookStudent;
    protected TextView tvSwitchAttention;
    protected TextView tvSwitchLookStudent;
    protected View groupAttentionControl;

    protected  ImageView mProjectionImg;
    protected  TextView mProjectionScreen;
    protected  TextView mProjectionState;
    protected  ImageView mProjectionNext;
    //简单模式
    protected View SpeedViewLine;
    protected View simpleViewLine;
    protected ImageView ivSimpleOpen, speedQuestion, ivSpeedOpen;
    protected TextView tvSimpleDescribe, tvSpeedDescribe;
    protected View groupSimple, groupSpeed;
    protected DisClickImageView ivSwitchAttention;
    protected DisClickImageView ivSwitchHandWriting;
    protected View mViewLine;
    protected AbNavigationSelectChannelView mSelectChannelView;
    protected AbNavigationSelectChannelView mGraffitiSelectChannelView;
    // Setting
    protected View groupHandWritingControl;
    protected View groupLookStudentControl;
    //设备设置
    protected View deviceSetView;
    protected View deviceClickView;
    protected ImageView settingBack;
    protected ImageView ivCameraOpen;
    protected View ivLineCameraOver;
    protected ImageView ivCameraFrontChange;
    protected TextView tvCameraDescribe;
    protected View frontChangeBackView;
    protected View frontChangeDescribeView;
    protected ImageView ivMirrorChange;
    protected View groupMirrorControl;
    protected TextView tvCameraShieldDesc;
    protected View ivLineCameraMirror;
    /**
     * Full-screen tap catcher made visible when a panel starts sliding in; tapping it closes the
     * panel and hides the catcher again.
     */
    protected View viewTouchClose;

    protected BaseNavigationViewModel navigationViewModel;
    /**
     * May be null; every call site checks it, and the camera, front-camera, mirror and
     * leave-interaction actions do nothing until it is set.
     */
    public MoreSetViewListener moreSetViewListener;
    /**
     * Only tested for null: the toasts explaining why a disabled switch cannot be tapped appear
     * only once setSystemHintManager has supplied a manager.
     */
    protected SystemHintManager mSystemHintManager;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Shared throttle flag for both the simple-mode and speed-mode buttons: a tap on either clears
     * it, so the other button is blocked too until the tapped button's delayed runnable sets it
     * back after ENABLE_DURATION.
     */
    private boolean mAttentionEnable = true;
    /**
     * Latest attention block per source, indexed SWITCH 0, INTERACT 1, PRIVATE_CHAT 2, GROUPING 3
     * and CELL_GRID 4; a slot stays null until the first message of its type, and null counts as
     * not blocking.
     */
    private AttentationEnable[] attentionEnables = new AttentationEnable[5];
    /**
     * Latest handwriting block per source, SWITCH at index 0 and INTERACT at index 1, with null
     * meaning no block.
     */
    protected HandwritingEnable[] handwritingEnables = new HandwritingEnable[2];
    /**
     * Posted ENABLE_DURATION after an attention tap; it publishes a SWITCH message with the flag
     * false, which updateAttentationSwitch stores in slot 0 so that the SWITCH source no longer
     * blocks.
     */
    private Runnable attentionEnableRunnable = () -> {
        navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.SWITCH, false));
    };

    /**
     * Posted after the handwriting switch disables itself on a tap; the clearing SWITCH message
     * makes setHandwritingSwitch recompute, so the switch comes back enabled unless an interaction
     * block still holds it.
     */
    private Runnable handWritingEnableRunnable = () -> {
        navigationViewModel.handwritingSwitchEnableLiveData.setValue(new HandwritingEnable(HandwritingEnable.EnableType.SWITCH, false));
    };
    /**
     * Shared by the slide-in of both panels; each show call ends a running slide-in first so two
     * of them never overlap.
     */
    private ObjectAnimator moreSetStartAnim;
    /**
     * While this animation is running, closeMoreSetView returns at once, so repeated close
     * requests during a slide-out are ignored.
     */
    private ObjectAnimator moreSetCloseAnim;
    private int moreSetState = CLOSE_STATE;
    /**
     * isShield starts true, so the camera controls stay hidden until setTeacherShield(false) is
     * called; isChangeFrontCamera tracks the front-camera switch and decides whether the mirror
     * row may show.
     */
    private boolean isShield = true, isChangeFrontCamera = true;
    /**
     * Interaction id recorded by showInteract and handed back through onRemoveInteract when
     * processLeave runs; 0 until set.
     */
    private long actId = 0;
    private AbLineRecyclerAdapter adapter;
    /**
     * Fixed parameters sent with the open-more tracking event, filled once in initView.
     */
    private HashMap<String, String> trackMap = new HashMap<>();
    private final boolean GRIFFITI_ENBLE = false;
    /**
     * Package-visible so ChannelLineChangeListener can read and write it as a millisecond
     * timestamp; 0 means no recent switch, and onGraffitiChannelChanged resets it to 0 for the
     * "-1" channel.
     */
    long channelTime;
    private List<LectureLiveViewBundle> graffitiChannelData;

    /**
     * Order matters: initView reads navigationViewModel, so the model is assigned first, and the
     * view-model observers are registered only after all views exist.
     */
    public AbNavigationMoreSetViewControl(Context context, ViewGroup parent, BaseNavigationViewModel viewModel) {
        mContext = context;
        navigationViewModel = viewModel;
        initView(context, parent);
        initViewModelObservable();
    }

    /**
     * Each observer is tied to the activity lifecycle, so it stops with the activity and needs no
     * manual removal.
     */
    private void initViewModelObservable() {
        navigationViewModel.attentionModeEnableLiveData.observe((FragmentActivity) mContext, this::updateAttentationSwitch);
        navigationViewModel.getTeachingTypeMutableLiveData().observe((FragmentActivity) mContext, this::updateTeachingType);
        navigationViewModel.handwritingSwitchEnableLiveData.observe((FragmentActivity) mContext, this::updateHandwritingSwitch);
        // A successful subject answer is handled like leaving an interaction: the panel closes and
        // the listener is told to remove the interaction entry.
        navigationViewModel.subjectAnswerSuccessLiveData.observe((FragmentActivity) mContext, aBoolean -> {
            processLeave();
        });
        navigationViewModel.superclassLD.observe((FragmentActivity) mContext, aBoolean -> {
            // In a superclass session the attention row is hidden. The simple-mode row follows the
            // same flag, except on simple devices, where it is always hidden. Nothing changes if
            // the subclass bound no attention row.
            if (groupAttentionControl != null) {
                groupAttentionControl.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                if (AppGlobal.getInstance().isSimpleDevice()) {
                    groupSimple.setVisibility(View.GONE);
                } else {
                    groupSimple.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stores the message in the slot for its type, replacing any earlier message of that type,
     * then recomputes the attention and look-student enabled states. A null message is ignored
     * entirely; an unknown type is not stored but still triggers the recompute.
     */
    private void updateAttentationSwitch(AttentationEnable data) {
        if (data != null) {
            if (data.enableType == AttentationEnable.EnableType.SWITCH) {
                attentionEnables[0] = data;
            } else if (data.enableType == AttentationEnable.EnableType.INTERACT) {
                attentionEnables[1] = data;
            } else if (data.enableType == AttentationEnable.EnableType.PRIVATE_CHAT) {
                attentionEnables[2] = data;
            } else if (data.enableType == AttentationEnable.EnableType.GROUPING) {
                attentionEnables[3] = data;
            } else if (data.enableType == AttentationEnable.EnableType.CELL_GRID) {
                attentionEnables[4] = data;
            }
            setAttentionSwitch();
            setLookStudentSwitchEnabled();
        }
    }

    private void setAttentionSwitch() {
        // Disabled as soon as any of the five slots holds a blocking message; for example,
        // GROUPING blocked with every other slot null or clear still disables it. Because && binds
        // tighter than ||, each pair reads as a null check followed by a flag test.
        if (attentionEnables[0] != null && attentionEnables[0].disenable
                || attentionEnables[1] != null && attentionEnables[1].disenable
                || attentionEnables[2] != null && attentionEnables[2].disenable
                || attentionEnables[3] != null && attentionEnables[3].disenable
                || attentionEnables[4] != null && attentionEnables[4].disenable) {
            ivSwitchAttention.setEnabled(false);
            tvSwitchAttention.setEnabled(false);
        } else {
            ivSwitchAttention.setEnabled(true);
            tvSwitchAttention.setEnabled(true);
        }
    }

    /**
     * Same caching scheme as the attention switch, but with only two slots; any other type is not
     * stored, and the switch state is still recomputed.
     */
    private void updateHandwritingSwitch(HandwritingEnable data) {
        if (data != null) {
            if (data.enableType == HandwritingEnable.EnableType.SWITCH) {
                handwritingEnables[0] = data;
            } else if (data.enableType == HandwritingEnable.EnableType.INTERACT) {
                handwritingEnables[1] = data;
            }
            setHandwritingSwitch();
        }
    }

    protected abstract void setTvState(int status);

    /**
     * A SWITCH block always disables. An INTERACT block disables inside a study room whose
     * take-over state is 0; otherwise it keeps the switch enabled only while handwriting is
     * selected, so the user can still turn it off but not on. With no block the switch is enabled,
     * and a subclass without this switch skips all of it.
     */
    private void setHandwritingSwitch() {
        if (ivSwitchHandWriting == null) {
            return;
        }
        if (handwritingEnables[0] != null && handwritingEnables[0].disable) {
            ivSwitchHandWriting.setEnabled(false);
        } else if (handwritingEnables[1] != null && handwritingEnables[1].disable) {
            if (AppGlobal.getInstance().isStudyRoom() && (AppGlobal.getInstance().getStudyRoomTakeOverState() == 0)) {
                ivSwitchHandWriting.setEnabled(false);
            } else if (ivSwitchHandWriting.isSelected()) {
                ivSwitchHandWriting.setEnabled(true);
            } else {
                ivSwitchHandWriting.setEnabled(false);
            }
        } else {
            ivSwitchHandWriting.setEnabled(true);
        }
    }

    private void setLookStudentSwitchEnabled() {
        // On demotion devices the look-student switch keeps the state initView gave it.
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return;
        }
        // Only the SWITCH and CELL_GRID slots block seeing others; when neither blocks, the switch
        // is still left as it is while attention mode is selected, because the two modes exclude
        // each other.
        if (attentionEnables[0] != null && attentionEnables[0].disenable
                || attentionEnables[4] != null && attentionEnables[4].disenable) {
            changeLookStudentSwitchEnabled(false);
        } else {
            if (ivSwitchAttention.isSelected()) {
                return;
            }
            changeLookStudentSwitchEnabled(true);
        }
    }

    private void changeLookStudentSwitchEnabled(boolean enabled) {
        ivSwitchLookStudent.setEnabled(enabled);
        tvSwitchLookStudent.setEnabled(enabled);
    }

    /**
     * Applies attention mode in this order: switch selection, the view model's mode LiveData, the
     * inverse look-student selection (skipped on demotion devices), the common attention type, and
     * finally the listener callback.
     */
    private void dealAttentionProtect(boolean open) {
        ivSwitchAttention.setSelected(open);
        navigationViewModel.attentionModeLiveData.setValue(open);
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            ivSwitchLookStudent.setSelected(!open);
        }
        dealAttentionModel();
        if (moreSetViewListener != null) {
            moreSetViewListener.onSwitchAttentionProtect(open);
        }
    }

    /**
     * Cancels any pending clearing message for the attention and handwriting switches; call it
     * when the panel is torn down so those runnables do not reach the view model afterwards.
     */
    public void release() {
        if (ivSwitchAttention != null) {
            ivSwitchAttention.removeCallbacks(attentionEnableRunnable);
        }
        if (ivSwitchHandWriting != null) {
            ivSwitchHandWriting.removeCallbacks(handWritingEnableRunnable);
        }
    }

    public void setSystemHintManager(SystemHintManager hintManager) {
        this.mSystemHintManager = hintManager;
    }

    /**
     * Returns the reason for the first blocking slot in the order INTERACT, PRIVATE_CHAT,
     * GROUPING, CELL_GRID. The SWITCH slot has no text of its own and falls through to the generic
     * too-frequent message, which covers the lock after a tap.
     */
    private String getAttentationToastText() {
        if (attentionEnables[1] != null && attentionEnables[1].disenable) {
            return "互动中无法变更课件最大模式";
        } else if (attentionEnables[2] != null && attentionEnables[2].disenable) {
            return "互动中无法变更课件最大模式";
        } else if (attentionEnables[3] != null && attentionEnables[3].disenable) {
            return "小组活动中，无法进入课件最大模式";
        } else if (attentionEnables[4] != null && attentionEnables[4].disenable) {
            return "宫格模式中，无法进入课件最大模式";
        }
        return "操作过于频繁，请稍后再试";
    }

    /**
     * The study-room take-over check comes first, then the INTERACT block; anything else,
     * including the lock after a tap, gets the too-frequent text.
     */
    private String getHandWritingToastText() {
        if (AppGlobal.getInstance().isStudyRoom() && AppGlobal.getInstance().getStudyRoomTakeOverState() == 0) {
            return "请互动结束后，再尝试切换模式";
        }
        if (handwritingEnables[1] != null && handwritingEnables[1].disable) {
            return "互动过程中，不支持切换到手写模式";
        }
        return "操作过于频繁，请稍后再试";
    }

    /**
     * The CELL_GRID block takes priority, then attention mode being on, and otherwise the generic
     * too-frequent text for the lock after a tap.
     */
    private String getLookStudentToastText() {
        if (attentionEnables[4] != null && attentionEnables[4].disenable) {
            return "宫格模式下不可进行此操作";
        } else if (ivSwitchAttention.isSelected()) {
            return "请先关闭课件最大模式，再选择看到同学";
        }
        return "操作过于频繁，请稍后再试";
    }


    /**
     * Teaching Type 更新
     */
    private void updateTeachingType(TeachingType teachMode) {
        // The line selector is shown only for RTMP teaching, while the graffiti selector is hidden
        // for every teaching type.
        mSelectChannelView.setVisibility(teachMode.getType() == TeachingType.Type.RTMP ? View.VISIBLE : View.GONE);
        AppGlobal.getInstance().getClassStatus();
        mGraffitiSelectChannelView.setVisibility(View.GONE);
    }

    /**
     * 初始化view
     */
    private void initView(Context context, ViewGroup parent) {
        mContext = context;
        // Inflates the subclass layout into parent; intViews must then bind every field the
        // following init steps use, since most of them are dereferenced without null checks.
        View.inflate(context, getContentLayout(), parent);
        trackMap.put("more_list_state", "1");
        intViews(parent);
        initCameraDevice();
        initSimple();
        initListener();
        initGraffitiData();
        dealAttentionViewStatus();
        // The initial state comes from the view model: with attention mode on, look-student is
        // unselected and disabled. On demotion devices look-student is forced off and disabled
        // regardless of the mode.
        ivSwitchAttention.setSelected(navigationViewModel.isAttentionMode());
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            ivSwitchLookStudent.setSelected(!navigationViewModel.isAttentionMode());
            if (ivSwitchAttention.isSelected()) {
                ivSwitchLookStudent.setEnabled(false);
            }
        } else {
            changeLookStudentSwitchEnabled(false);
            ivSwitchLookStudent.setSelected(false);
        }
        dealAttentionModel();
        // The speed-mode help popup is built once and reused; its 212 dp width matches the offset
        // math in the speedQuestion click handler.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.online_xolsc_business_fragment_speedmode_popupwindow, null);
        popupWindow = new PopupWindow(popupView, DensityUtil.dip2px(mContext, 212), ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private void initSimple() {
        // Simple mode is persisted per student id under a preference key, while speed mode lives
        // only in the app-global isDownMode flag.
        boolean isSimpleMode = (boolean) PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, false);
        boolean isDownMode = AppGlobal.getInstance().isDownMode;
        ivSimpleOpen.setSelected(isSimpleMode);
        ivSpeedOpen.setSelected(isDownMode);
        // Only one of the two rows is shown: the speed row for non-superclass sessions on devices
        // where checkDLowDevice is false, and the simple row otherwise; when the simple row is
        // chosen on a simple device, neither row is shown.
        if (!AppGlobal.getInstance().isSuperClass() && !AppGlobal.getInstance().checkDLowDevice()) {
            groupSpeed.setVisibility(View.VISIBLE);
            groupSimple.setVisibility(View.GONE);
        } else {
            groupSpeed.setVisibility(View.GONE);
            if (!AppGlobal.getInstance().isSimpleDevice()) {
                groupSimple.setVisibility(View.VISIBLE);
            } else {
                groupSimple.setVisibility(View.GONE);
            }
        }
        // A tap clears the shared mAttentionEnable flag and disables this button, and the
        // ENABLE_DURATION runnable in changeSimpleBtn or openSpeed sets both back; any tap inside
        // that window only shows the too-frequent toast.
        ivSimpleOpen.setOnClickListener(v -> {
            if (mAttentionEnable) {
                mAttentionEnable = false;
                ivSimpleOpen.setEnabled(false);
                changeSimpleBtn();
            } else {
                Toasty.showToast(AppGlobal.application, "操作过于频繁,请稍后再试");
            }
        });
        ivSpeedOpen.setOnClickListener(v -> {
            if (mAttentionEnable) {
                mAttentionEnable = false;
                ivSpeedOpen.setEnabled(false);
                if (!ivSpeedOpen.isSelected()) {
                    openSpeed(true);
                } else {
                    openSpeed(false);
                }
            } else {
                Toasty.showToast(AppGlobal.application, "操作过于频繁,请稍后再试");
            }
        });
    }

    /**
     * Also runs from the speed_mode_open_button bus event, which takes no lock but still posts the
     * unlock runnable. Switching on files a fluent_mode report whose result is only logged.
     */
    private void openSpeed(boolean openSpeed) {
        ivSpeedOpen.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAttentionEnable = true;
                ivSpeedOpen.setEnabled(true);
            }
        }, ENABLE_DURATION);
        if (openSpeed) {
            Toasty.showToastCenter(mContext, "已切换为流畅模式");
            FaultReportLogic.stuAfterReport("fluent_mode", new FaultReportLogic.NetResult<String>() {
                @Override
                public void onSuccess(String data) {
                    Log.d("dev+++", "onSuccess: " + data);
                }

                @Override
                public void onErr(String message) {
                    Log.d("dev+++", "onErr: " + message);
                }
            });
        } else {
            Toasty.showToastCenter(mContext, "已切换为标准模式");
        }
        //阿里云打点--开启流畅模式
        AliyunLogManager.logger().addMainModule("Speed-Open").addSubModule("openSpeed").addObjContent("是否开启流畅模式" + openSpeed).log();
        boolean isSelect = openSpeed;
        ivSpeedOpen.setSelected(isSelect);
        // The new state goes to the app-global flag, to the study-classroom button bus in attend
        // mode, and to speed_mode_open through postValue, which reaches observers on a later
        // main-thread pass.
        AppGlobal.getInstance().isDownMode = openSpeed;
        if (AppGlobal.getInstance().isAttendMode()) {
            LiveDataBus.get().with("study_classroom_speedmode_btn_change").setValue(true);
        }
        LiveDataBus.get().with("speed_mode_open").postValue(openSpeed);
        dealAttentionModel();
    }

    /**
     * 上报服务器，文档降级
     */
    private void reportSpeedModeUpdate() {
        // Builds a down_grade_flag event stamped with the current time, with mode 1 on demotion
        // devices and 0 otherwise, serialises it with nulls kept, and logs it only if
        // serialisation produced text.
        SpeedModeUpdateInfo.EventContent eventContent = new SpeedModeUpdateInfo.EventContent();
        eventContent.stime = System.currentTimeMillis();
        eventContent.mode = AppGlobal.getInstance().isDemotionDevice() ? 1 : 0;
        eventContent.scene = 1;
        eventContent.reason = 4;
        SpeedModeUpdateInfo speedModeUpdateInfo = new SpeedModeUpdateInfo("down_grade_flag", eventContent);
        String content = GsonUtils.toJsonWithSerializeNulls(speedModeUpdateInfo);
        if (!TextUtils.isEmpty(content)) {
            FullLinkLogManager.logger().setBusinessType(0).setFirstLogType("1").setSecondLogType("2").setContent(content).log();
        }
    }

    private void changeSimpleBtn() {
        // Flips the persisted simple-mode flag. For example, with false stored, isSelect becomes
        // true, the fluent toast shows, the preference is set to true and true goes on the bus.
        // The super_speed_mode_open_button event calls this only for true but still toggles, so a
        // second event turns the mode back off.
        ivSimpleOpen.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAttentionEnable = true;
                ivSimpleOpen.setEnabled(true);
            }
        }, ENABLE_DURATION);
        boolean isSelect = !ivSimpleOpen.isSelected();
        if (isSelect) {
            Toasty.showToastCenter(mContext, "已切换为流畅模式");
        } else {
            Toasty.showToastCenter(mContext, "已切换为标准模式");
        }
        PreferenceUtil.put("surper_simple_mode_" + AppGlobal.getInstance().getUserInfo().stuId, isSelect);
        ivSimpleOpen.setSelected(isSelect);
        LiveDataBus.get().with("study_classroom_surper_simple_mode", Boolean.class).setValue(isSelect);
    }

    private void dealAttentionModel() {
        // Maps the current mode to the common attention type: ATTENTION when attention mode is on,
        // otherwise DOWNGRADING on demotion devices and NORMAL elsewhere.
        if (navigationViewModel.isAttentionMode()) {
            navigationViewModel.getCommonAttentionEnableLiveData().setValue(AttentionType.ATTENTION);
        } else {
            if (AppGlobal.getInstance().isDemotionDevice()) {
                navigationViewModel.getCommonAttentionEnableLiveData().setValue(AttentionType.DOWNGRADING);
            } else {
                navigationViewModel.getCommonAttentionEnableLiveData().setValue(AttentionType.NORMAL);
            }
        }
    }

    private void onGraffitiChannelChanged(Object channel) {
        // The channel arrives as a string. "-1" only resets channelTime. Any other value first
        // clears every selection, then "1" selects the bundle named CHANNEL_MARS and "2" the one
        // named CHANNEL_AGORA, so unknown values leave nothing selected. graffitiChannelData must
        // be non-null for any value other than "-1".
        String currentChannel = (String) channel;
        if ("-1".equals(currentChannel)) {
            channelTime = 0;
            return;
        }
        Log.i(TAG, "initGraffitiData " + "currentChannel: " + currentChannel);
        for (LectureLiveViewBundle bundle : graffitiChannelData) {
            bundle.isSelected = false;
            String lineName = bundle.lineName;
            switch (currentChannel) {
                case "1":
                    if (lineName.equals(CHANNEL_MARS)) {
                        bundle.isSelected = true;
                    }
                    break;
                case "2":
                    if (lineName.equals(CHANNEL_AGORA)) {
                        bundle.isSelected = true;
                    }
                    break;
                default:
                    break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initGraffitiData() {
    }

    private List<LectureLiveViewBundle> getGraffitiChannelData(ClassStatusAndConf classStatusAndConf) {
        // Adds a bundle for each configured line, Mars first, and selects exactly one when any
        // exist: Mars if present, otherwise Agora. For example, only an Agora config gives one
        // selected Agora bundle, and no config gives an empty list.
        List<LectureLiveViewBundle> viewBundles = new ArrayList<>();
        ClassStatusAndConf.MarsConfig marsConfig = classStatusAndConf.getMarsConfig();
        ClassStatusAndConf.AgoraConfig agoraConfig = classStatusAndConf.getAgoraConfig();
        if (marsConfig != null) {
            LectureLiveViewBundle bundle = new LectureLiveViewBundle();
            bundle.isSelected = true;
            bundle.lineName = CHANNEL_MARS;
            viewBundles.add(bundle);
        }
        if (agoraConfig != null) {
            LectureLiveViewBundle bundle = new LectureLiveViewBundle();
            // 没有线路一时默认选中线路二
            bundle.lineName = CHANNEL_AGORA;
            bundle.isSelected = viewBundles.isEmpty();
            viewBundles.add(bundle);
        }
        return viewBundles;
    }

    protected abstract void dealAttentionViewStatus();

    /**
     * Returns null when the server config or its class config is absent, so callers must check the
     * result.
     */
    protected CourseCutConfig getServerCutConfig() {
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            return AppGlobal.getInstance().getServerConfig().mClassConfig.courseCutConfig;
        }
        return null;
    }

    private void initCameraDevice() {
        // Restores the front-camera and mirror switches from stored device state slots 1 and 2,
        // then applies visibility through setCameraViewState.
        isChangeFrontCamera = MyStudentDeviceState.getIsOpen(1);
        ivCameraFrontChange.setSelected(isChangeFrontCamera);
        boolean isMirror = MyStudentDeviceState.getIsOpen(2);
        ivMirrorChange.setSelected(isMirror);
        setCameraViewState();
    }


    public void setCameraViewState() {
        // While the teacher shields the camera, only the shield text shows and every camera
        // control is hidden or removed.
        if (isShield) {
            tvCameraShieldDesc.setVisibility(View.VISIBLE);
            ivCameraOpen.setVisibility(View.INVISIBLE);
            frontChangeBackView.setVisibility(View.INVISIBLE);
            frontChangeDescribeView.setVisibility(View.INVISIBLE);
            ivCameraFrontChange.setVisibility(View.INVISIBLE);
            groupMirrorControl.setVisibility(View.GONE);
            ivLineCameraOver.setVisibility(View.GONE);
        } else {
            // Uses the stored open flag from slot 0, forced to false without camera permission.
            // The front/back and divider rows show only when the camera is open, and the mirror
            // row additionally needs the front camera. setServiceConfigState runs last and may
            // hide the camera toggle again.
            boolean isCameraOpen = MyStudentDeviceState.getIsOpen(0);
            if (!checkCameraPermission()) {
                isCameraOpen = false;
            }
            ivCameraOpen.setVisibility(View.VISIBLE);
            tvCameraShieldDesc.setVisibility(View.INVISIBLE);
            ivCameraOpen.setSelected(isCameraOpen);
            if (isCameraOpen) {
                frontChangeBackView.setVisibility(View.VISIBLE);
                frontChangeDescribeView.setVisibility(View.VISIBLE);
                ivCameraFrontChange.setVisibility(View.VISIBLE);
                ivLineCameraOver.setVisibility(View.VISIBLE);
                // 镜像是否展示
                if (isChangeFrontCamera) {
                    groupMirrorControl.setVisibility(View.VISIBLE);
                } else {
                    groupMirrorControl.setVisibility(View.GONE);
                }
            } else {
                frontChangeBackView.setVisibility(View.INVISIBLE);
                frontChangeDescribeView.setVisibility(View.INVISIBLE);
                ivCameraFrontChange.setVisibility(View.INVISIBLE);
                groupMirrorControl.setVisibility(View.GONE);
                ivLineCameraOver.setVisibility(View.GONE);
            }
            setServiceConfigState();
        }
    }

    private void setServiceConfigState() {
        // Defaults to "1", meaning shown. For the five listed live types it reads the per-type
        // flag from server config, and a missing link in that chain throws a NullPointerException
        // that is caught, so the default stays. Any other value, including null from the config,
        // hides the camera toggle and its text.
        String open = "1";
        try {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS:
                    open = AppGlobal.getInstance().getServerConfig().mClassConfig.deviceCameraSet.isGroupOpen;
                    break;
                case X_CLASS:
                    open = AppGlobal.getInstance().getServerConfig().mClassConfig.deviceCameraSet.isGeneralOpen;
                    break;
                case SMALL_CLASS:
                    open = AppGlobal.getInstance().getServerConfig().mClassConfig.deviceCameraSet.isSmallOpen;
                    break;
                case LOCAL_CLASS_MODE:
                    open = AppGlobal.getInstance().getServerConfig().mClassConfig.deviceCameraSet.isLocalCityOpen;
                    break;
                case COMBINE_SMALL_CLASS_MODE:
                    open = AppGlobal.getInstance().getServerConfig().mClassConfig.deviceCameraSet.isCombineOpen;
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(open, "1")) {
            ivCameraOpen.setVisibility(View.VISIBLE);
            tvCameraDescribe.setVisibility(View.VISIBLE);
        } else {
            ivCameraOpen.setVisibility(View.GONE);
            tvCameraDescribe.setVisibility(View.GONE);
        }
    }


    /**
     * 检测相机权限
     *
     * @return true:已经有权限；false:没有权限
     */
    private boolean checkCameraPermission() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ivCameraOpen.getContext(), Manifest.permission.CAMERA);
    }

    private void gotoSetActivity(final Context context) {
        // Any failure to start the settings screen is caught and printed, so a missing target
        // activity does not crash the tap.
        try {
            context.startActivity(getSetActivity(context));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private Intent getSetActivity(Context context) {
        // When DeviceOSUtils.isEmui is true, the intent targets a fixed vendor permission-manager
        // component; elsewhere it opens the standard app-details settings page for this package.
        // NEW_TASK allows starting it from a non-activity context.
        Intent localIntent = new Intent(context.getPackageName());

        if (DeviceOSUtils.isEmui()) {
            localIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));

        } else {
            localIntent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        localIntent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        return localIntent;
    }

    private void setMirrorViewState(boolean isSelect) {
        if (isSelect) {
            groupMirrorControl.setVisibility(View.VISIBLE);
        } else {
            groupMirrorControl.setVisibility(View.GONE);
        }
    }

    public void setTeacherShield(boolean isShield) {
        // Records the teacher's shield flag and redraws the camera rows from it.
        LogUtil.d(TAG, () -> "老师屏蔽" + isShield);
        this.isShield = isShield;
        setCameraViewState();
    }

    public void setMyselfOpenCamera(boolean isShield) {
        // The argument is saved as the camera-open flag in slot 0 and becomes the toggle's
        // selection; setCameraViewState then re-reads the same slot.
        LogUtil.d(TAG, () -> "自己屏蔽" + isShield);
        MyStudentDeviceState.saveIsOpen(0, isShield);
        ivCameraOpen.setSelected(isShield);
        setCameraViewState();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        LiveDataBus.get().with("super_speed_mode_open_button", Boolean.class).observe((LifecycleOwner) mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClick) {
                if (isClick != null && isClick) {
                    changeSimpleBtn();
                }
            }
        });
        LiveDataBus.get().with("speed_mode_open_button", Boolean.class).observe((LifecycleOwner) mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClick) {
                if (isClick != null && isClick) {
                    openSpeed(true);
                }
            }
        });
        // Centres the 212 dp popup over the help icon: the x offset is half the icon width minus
        // 106 dp, and the y offset lifts it by the icon's measured width plus 44 dp. For example,
        // a 48 px icon at density 2 gives x = 24 - 212 = -188 px and y = -(48 + 88) = -136 px.
        speedQuestion.setOnClickListener(v -> {
            int popUpWidth = DensityUtil.dip2px(mContext, 212);
            int popUpHeight = speedQuestion.getMeasuredWidth() + DensityUtil.dip2px(mContext, 44);
            int weight = speedQuestion.getMeasuredWidth() / 2;


            int location = weight - (popUpWidth / 2);
            //显示 popupwindow,popupView为popupwindow的视图
            popupWindow.showAsDropDown(speedQuestion, location, -popUpHeight);
        });

        // Without camera permission the tap opens the settings screen and closes the panel instead
        // of toggling. Otherwise it only passes the inverted selection to the listener; the
        // toggle's own selection is set by setMyselfOpenCamera, not here.
        ivCameraOpen.setOnClickListener(v -> {
            if (!checkCameraPermission()) {
                gotoSetActivity(ivCameraOpen.getContext());
                closeMoreSetView();
                return;
            }
            if (moreSetViewListener != null) {
                boolean isSelect = !ivCameraOpen.isSelected();
                moreSetViewListener.onCameraOpen(isSelect);
                if (!isSelect) {
                    NavigationTrackLogic.trackCloseCamera();
                }
            }
        });
        // Updates the local flag, the mirror row and the selection immediately, then notifies the
        // listener and tracks "1" for the front camera and "2" otherwise.
        ivCameraFrontChange.setOnClickListener(v -> {
            if (moreSetViewListener != null) {
                boolean isSelect = !ivCameraFrontChange.isSelected();
                isChangeFrontCamera = isSelect;
                setMirrorViewState(isSelect);
                ivCameraFrontChange.setSelected(isSelect);
                moreSetViewListener.onCameraFrontOpen(isSelect);
                if (isChangeFrontCamera) {
                    NavigationTrackLogic.trackCameraSwitch("1");
                } else {
                    NavigationTrackLogic.trackCameraSwitch("2");
                }
            }
        });
        ivMirrorChange.setOnClickListener(v -> {
            if (moreSetViewListener != null) {
                boolean isSelect = !ivMirrorChange.isSelected();
                ivMirrorChange.setSelected(isSelect);
                moreSetViewListener.onCameraMirrorOpen(isSelect);
                if (isSelect) {
                    NavigationTrackLogic.trackMirrorMode();
                }
            }
        });

        mProjectionScreen.setOnClickListener(v -> {
            LogUtil.d("mProjectionScreen", () -> "你点击了投屏");
            // ClickUtils.isFastClick drops rapid repeat taps before tracking or the listener
            // callback.
            if (ClickUtils.isFastClick()) {//防抖
                return;
            }
            TrackManager.track("146-5345", TrackManager.getMiraCastMap(true), null);
            if (moreSetViewListener != null) {
                moreSetViewListener.onMiracast();
            }
        });

        // Hides the main panel without animation and slides in the device panel, which sets the
        // state to DEVICE_OPEN_STATE.
        deviceClickView.setOnClickListener(v -> {
            moreSetView.setVisibility(View.INVISIBLE);
            showDeviceSetView();
            NavigationTrackLogic.trackClickDeviceSet();
        });

        viewTouchClose.setOnClickListener(v -> {
            closeMoreSetView();
            v.setVisibility(View.GONE);
        });
        ivSwitchEye.setOnClickListener(v -> {
            dealEyesProtect(!ivSwitchEye.isSelected());
        });
        // Toggles attention mode and schedules the clearing message; taps while the switch is
        // disabled reach the disabled-click listener, which toasts the reason once a hint manager
        // is set.
        ivSwitchAttention.setOnClickListener(v -> {
            dealAttentionProtect(!ivSwitchAttention.isSelected());
            ivSwitchAttention.postDelayed(attentionEnableRunnable, ENABLE_DURATION);
        });
        ivSwitchAttention.setDisEnableOnClickListener(() -> {
            if (mSystemHintManager == null) {
                return;
            }
            if (!ivSwitchAttention.isEnabled()) {
                Toasty.showToast(mContext, getAttentationToastText());
            }
        });
        if (ivSwitchHandWriting != null) {
            // Disables the switch at once and later sends the clearing message, after which
            // setHandwritingSwitch decides whether to re-enable it; turning handwriting off goes
            // through dealHandWritingProtect.
            ivSwitchHandWriting.setOnClickListener(v -> {
                dealHandWritingProtect(!ivSwitchHandWriting.isSelected());
                ivSwitchHandWriting.setEnabled(false);
                ivSwitchHandWriting.postDelayed(handWritingEnableRunnable, ENABLE_DURATION);
            });
        }
        if (ivSwitchHandWriting != null) {
            ivSwitchHandWriting.setDisEnableOnClickListener(() -> {
                if (mSystemHintManager == null) {
                    return;
                }
                if (!ivSwitchHandWriting.isEnabled()) {
                    Toasty.showToast(mContext, getHandWritingToastText());
                }
            });
        }
        LiveDataBus.get().with("handwriting_full_screen_enable_setting", Boolean.class).observe((FragmentActivity) mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value forces full-screen handwriting: if attention mode is off, it clicks
                // the attention switch, which runs that tap's whole handler including the delayed
                // clearing message, and marks handwriting selected.
                if (aBoolean != null && aBoolean) {
                    if (!ivSwitchAttention.isSelected()) {
                        ivSwitchAttention.performClick();
                        ivSwitchHandWriting.setSelected(true);
                    }
                }
            }
        });
        // On demotion devices the look-student switch gets no listeners at all.
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            ivSwitchLookStudent.setOnClickListener(v -> {
                // While attention mode is on, a tap only toasts the reason. Otherwise the switch
                // flips, notifies the listener, updates the attention type, and locks itself for
                // ENABLE_DURATION.
                if (ivSwitchAttention.isSelected()) {
                    if (mSystemHintManager == null) {
                        return;
                    }
                    Toasty.showToast(mContext, getLookStudentToastText());
                } else {
                    ivSwitchLookStudent.setSelected(!ivSwitchLookStudent.isSelected());
                    if (moreSetViewListener != null) {
                        moreSetViewListener.onClickSeeOthers(ivSwitchLookStudent.isSelected());
                    }
                    dealAttentionModel();
                    changeLookStudentSwitchEnabled(false);
                    ivSwitchLookStudent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeLookStudentSwitchEnabled(true);
                        }
                    }, ENABLE_DURATION);
                }
            });
            ivSwitchLookStudent.setDisEnableOnClickListener(() -> {
                if (mSystemHintManager == null) {
                    return;
                }
                if (AppGlobal.getInstance().isDemotionDevice()) {
                    return;
                }
                if (!ivSwitchLookStudent.isEnabled()) {
                    Toasty.showToast(mContext, getLookStudentToastText());
                }
            });
        }

        // Exam courses flip the attention switch from its initial state 200 ms after setup, then
        // send a SWITCH message with the flag false.
        if (AppGlobal.getInstance().isExamCourse()) {
            ivSwitchAttention.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isAttention = !ivSwitchAttention.isSelected();
                    dealAttentionProtect(isAttention);
                    navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.SWITCH, false));
                }
            }, 200);
        }

        // Any value on this bus closes the panel and removes the interaction, the same as a
        // successful subject answer.
        LiveDataBus.get().with("live_leave_interact").observe((LifecycleOwner) mContext, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                processLeave();
            }
        });
        LiveDataBus.get().withSticky("navigation_open_more_view", String.class).observe((FragmentActivity) mContext, s -> showMoreSetView());
        moreSetView.setOnClickListener(this);
        deviceSetView.setOnClickListener(this);
    }

    private void dealHandWritingProtect(boolean isSelect) {
        // Turning handwriting on sets the switch and the app-global flag directly. Turning it off
        // leaves the switch unchanged here and only calls the overridable
        // showCloseHandwritingDialog.
        if (!isSelect) {
            showCloseHandwritingDialog();
        } else {
            ivSwitchHandWriting.setSelected(true);
            AppGlobal.getInstance().setHandwritingEnable(true);
        }
    }

    protected void showCloseHandwritingDialog() {

    }

    /**
     * 消费面板上的点击，避免点击穿透
     */
    @Override
    public void onClick(View v) {


    }

    private void processLeave() {
        // Does nothing until a listener is set; then it closes the panel and reports the actId
        // from the last showInteract call.
        if (moreSetViewListener != null) {
            closeMoreSetView();
            moreSetViewListener.onRemoveInteract(actId);
        }
    }

    private void dealEyesProtect(boolean isEyesProtect) {
        // Stores the eye-protect setting globally and echoes it to the switch and the listener.
        ivSwitchEye.setSelected(isEyesProtect);
        EyesProtectUtil.setEyesProtectOpen(isEyesProtect);
        if (moreSetViewListener != null) {
            moreSetViewListener.onSwitchEyeProtect(isEyesProtect);
        }
    }

    public void setMoreSetViewListener(MoreSetViewListener moreSetViewListener) {
        // Immediately pushes the stored eye-protect state through dealEyesProtect, so the new
        // listener and the switch start in sync.
        this.moreSetViewListener = moreSetViewListener;
        dealEyesProtect(EyesProtectUtil.isEyesProtectOpen());
    }

    /**
     * 点击更多展示的目录
     */
    public void showMoreSetView() {
        // The state becomes OPEN_STATE at once, but the slide starts on a later frame via post,
        // once getWidth is measured. The view moves from its full width to 0, and both it and the
        // touch catcher become visible only when the animation starts. The call also sends
        // LIVE_MORE on the sidebar bus.
        if (moreSetView != null) {
            LiveDataBus.get().with("live_class_right_sidebar").setValue("LIVE_MORE");
            if (moreSetStartAnim != null && moreSetStartAnim.isStarted()) {
                moreSetStartAnim.end();
            }
            moreSetView.setVisibility(View.INVISIBLE);

            moreSetState = OPEN_STATE;
            moreSetView.post(() -> {
                moreSetStartAnim = ObjectAnimator.ofFloat(moreSetView, "translationX", moreSetView.getWidth(), 0.0f);
                moreSetStartAnim.setDuration(ANIM_DURATION);
                moreSetStartAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        moreSetView.setVisibility(View.VISIBLE);
                        viewTouchClose.setVisibility(View.VISIBLE);
                    }
                });
                moreSetStartAnim.start();
            });
            NavigationTrackLogic.trackClickMore(trackMap);

        }
    }


    public void showDeviceSetView() {
        // Refreshes the camera rows before sliding in. Unlike the main panel, deviceSetView is not
        // hidden first.
        setCameraViewState();
        if (deviceSetView != null) {
            if (moreSetStartAnim != null && moreSetStartAnim.isStarted()) {
                moreSetStartAnim.end();
            }

            moreSetState = DEVICE_OPEN_STATE;
            deviceSetView.post(() -> {
                moreSetStartAnim = ObjectAnimator.ofFloat(deviceSetView, "translationX", deviceSetView.getWidth(), 0.0f);
                moreSetStartAnim.setDuration(ANIM_DURATION);
                moreSetStartAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        deviceSetView.setVisibility(View.VISIBLE);
                        viewTouchClose.setVisibility(View.VISIBLE);
                    }

                });
                moreSetStartAnim.start();
            });
        }

        // The back button listener is reassigned on every call; it closes the device panel and
        // reopens the main one. closeMoreSetView resets the state synchronously, so the following
        // show can set OPEN_STATE.
        settingBack.setOnClickListener(v -> {
            closeMoreSetView();
            LogUtil.d("settingBack", () -> "你点击了返回按钮");
            showMoreSetView();
        });
    }

    /**
     * 关闭更多
     */
    public void closeMoreSetView() {
        // Slides out whichever panel the state names, moving it right by its own width, and resets
        // the state to CLOSE_STATE even though the animation itself is posted for later. A close
        // already animating makes the call return without touching the state. Panels are moved off
        // only by translation; their visibility is left as it is.
        if (moreSetView != null) {
            if (moreSetCloseAnim != null && moreSetCloseAnim.isStarted()) {
                return;
            }
            if (moreSetState == OPEN_STATE) {
                moreSetView.post(() -> {
                    moreSetCloseAnim = ObjectAnimator.ofFloat(moreSetView, "translationX", 0.0f, moreSetView.getWidth());
                    moreSetCloseAnim.setDuration(ANIM_DURATION);
                    moreSetCloseAnim.start();
                });
            } else if (moreSetState == DEVICE_OPEN_STATE) {
                deviceSetView.post(() -> {
                    moreSetCloseAnim = ObjectAnimator.ofFloat(deviceSetView, "translationX", 0.0f, deviceSetView.getWidth());
                    moreSetCloseAnim.setDuration(ANIM_DURATION);
                    moreSetCloseAnim.start();
                });
            }
            moreSetState = CLOSE_STATE;
        }
    }

    /**
     * Called from initView right after inflation; it must assign every view field this class uses.
     */
    public abstract void intViews(ViewGroup parent);

    /**
     * Layout resource inflated into the parent passed to the constructor.
     */
    public abstract int getContentLayout();

    public void showInteract(boolean show, long actId) {
        // Records the id that processLeave later passes to onRemoveInteract.
        this.actId = actId;
    }

    /**
     * 线路一线路二
     */
    public void setLineChangeAdapter(final AbLineRecyclerAdapter adapter) {
        // Line choices from the adapter go to onSwitchLine, which forwards the clicked position to
        // the view model's change-line LiveData.
        mSelectChannelView.setAdapter(adapter);
        adapter.setOnChangeLineListener(this::onSwitchLine);
    }

    /**
     * 涂鸦通道线路一，线路二
     */
    public void setGraffitiChangeAdapter(final AbLineRecyclerAdapter adapter) {
        // Graffiti line choices go to onSwitchGraffiti, which sends 1 or 2 on the graffiti channel
        // bus.
        mGraffitiSelectChannelView.setAdapter(adapter);
        adapter.setOnChangeLineListener(this::onSwitchGraffiti);
    }

    /**
     * 涂鸦通道切换，线路一为1，其余为2
     */
    private void onSwitchGraffiti(int position, LectureLiveViewBundle lectureLiveViewBundle) {
        int currentChannel = (lectureLiveViewBundle.lineName.equals(CHANNEL_MARS)) ? 1 : 2;
        LiveDataBus.get().with("navigation_change_graffiti_channel").setValue(currentChannel);

    }


    /**
     * 切换线路
     */
    private void onSwitchLine(int position, LectureLiveViewBundle lectureLiveViewBundle) {
        LogUtil.e(TAG, () -> "线路切换:" + position);
        navigationViewModel.getBaseClassChangeLineLiveData().setValue(position);
    }

    public void isGroupingStatus(int isGroupingStatus) {
        // Status 1 means grouping started: attention mode is turned off by clicking its switch,
        // which runs the full tap handler, before a GROUPING block is published. Any other value
        // clears the GROUPING block.
        if (isGroupingStatus == 1) {
            if (ivSwitchAttention.isSelected()) {
                ivSwitchAttention.performClick();
            }
            navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.GROUPING, true));
        } else {
            navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.GROUPING, false));
        }
    }

    public void setStartTextDescribe() {

    }

    /**
     * Callbacks for panel actions, invoked on the main thread from click handlers and LiveData
     * observers.
     */
    public interface MoreSetViewListener {

        /**
         * 点击照相
         *
         * @param openCamera 开启或关闭
         */
        void onCameraOpen(boolean openCamera);

        /**
         * 前置摄像头
         *
         * @param isSelect 是否选中
         */
        void onCameraFrontOpen(boolean isSelect);

        /**
         * 镜像
         *
         * @param isSelect 是否选中
         */
        void onCameraMirrorOpen(boolean isSelect);

        /**
         * 投屏
         */
        void onMiracast();

        /**
         * Receives the new eye-protect state, including once when the listener is set.
         */
        void onSwitchEyeProtect(boolean openProtect);

        /**
         * Called after attention mode has been applied locally and the attention type has been
         * updated.
         */
        void onSwitchAttentionProtect(boolean isAttention);

        /**
         * Receives the look-student switch's new selection after a tap.
         */
        void onClickSeeOthers(boolean isSelected);

        /**
         * 恢复互动
         */
        void onRecoverInteract(long actId);

        /**
         * 移除互动按钮
         */
        void onRemoveInteract(long actId);
    }


}
