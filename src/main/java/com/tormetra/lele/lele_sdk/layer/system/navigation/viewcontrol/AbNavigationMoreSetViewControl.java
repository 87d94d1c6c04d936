/*
 * Runs a slide-in "more settings" panel in the navigation bar. A subclass supplies the layout and
 * binds the view fields. The constructor then wires the eye-protection, demotion-mode,
 * attention-notification and log-upload controls. The panel opens from a LiveDataBus event or from
 * showMoreSetView, sliding in from its own width to zero, and the touch-close overlay slides it
 * back out. Whether the demotion switch is enabled is recomputed from two slots in
 * switchDemotionEnables: a 3-second cooldown after each toggle, and an interaction lock set from
 * outside. Switch changes are reported to an optional MoreSetViewListener.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.viewcontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.logic.AttentionNotifyLogic;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.model.AttentationEnable;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.DisClickImageView;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;

/**
 * more set view 导航栏里 更多设置 view
 */
public abstract class AbNavigationMoreSetViewControl implements View.OnClickListener{

    private static final String TAG = "AbNavigationMoreSetView";

    protected ImageView ivSwitchEye;
    protected DisClickImageView ivSwitchDemotion;
    protected DisClickImageView ivSwitchConcentration;
    protected View moreSetView;
    protected View viewTouchClose;
    protected TextView mVersionInfo;
    protected TextView tvUploadLogView;


    private static final int CLOSE_STATE = 1000; // 关闭
    private static final int OPEN_STATE = 1001; // 打开
    /**
     * Starts closed and is set to open by showMoreSetView before its animation runs, so
     * closeMoreSetView only animates out after a show call.
     */
    private int moreSetState = CLOSE_STATE;
    private HashMap<String, String> trackMap = new HashMap<>();
    private static final int ANIM_DURATION = 300; // 动画时间
    private ObjectAnimator moreSetStartAnim;
    private ObjectAnimator moreSetCloseAnim;
    private boolean isDemotionMode;
    protected Context mContext;

    /**
     * 检查开关
     */
    protected AttentationEnable[] switchDemotionEnables = new AttentationEnable[2];

    /**
     * 切换后开关禁用时长
     */
    private static final int ENABLE_DURATION = 3000;
    private NavigationViewModel navigationViewModel;

    private static final int UPLOAD_LOG_DURATION = 30 * 1000;  //日志上传间隔
    /**
     * Starts at 0, so the first upload click after construction always passes the 30-second check,
     * because the current time minus 0 is far above 30000.
     */
    private long oldClickTime;

    public AbNavigationMoreSetViewControl(Context gridContext,
                                          @NonNull ViewGroup view, NavigationViewModel navigationViewModel){
        mContext = gridContext;
        this.navigationViewModel = navigationViewModel;
        // initView must run first because the listener setup and eye sync below use view fields
        // that the subclass's intViews assigns. intViews runs during superclass construction,
        // before any subclass field initializers.
        initView(gridContext, view);
        // The eye sync that follows runs while moreSetViewListener is still null, so it only
        // updates the icon and EyesProtectUtil; setMoreSetViewListener repeats it to notify the
        // listener.
        initUpLoadLogListener();
        // 初始化
        dealEyesProtect(EyesProtectUtil.isEyesProtectOpen());
    }

    /**
     * 更新流畅模式开关属性
     * @param enable
     */
    private void updateDemotionSwitch(AttentationEnable enable){
        // A null enable is ignored. A type other than SWITCH or INTERACT stores nothing but still
        // recomputes the switch state.
        if (enable != null){
            if (enable.enableType == AttentationEnable.EnableType.SWITCH){
                switchDemotionEnables[0] = enable;
            }else if (enable.enableType == AttentationEnable.EnableType.INTERACT){
                switchDemotionEnables[1] = enable;
            }
            setDemotionSwitch();
        }
    }

    /**
     * The switch is enabled only on a non-low-end device and when neither slot is flagged disenable.
     * Slot 0 is the post-toggle cooldown (SWITCH) and slot 1 is the interaction lock (INTERACT). An
     * empty slot counts as not disabling.
     */
    private void setDemotionSwitch() {
        ivSwitchDemotion.setEnabled(!AppGlobal.getInstance().isDemotionDevice() &&
                !((switchDemotionEnables[0] != null && switchDemotionEnables[0].disenable) ||
                (switchDemotionEnables[1] != null && switchDemotionEnables[1].disenable)));
    }

    private String getDemotionModeToastText() {
        // The interaction lock takes priority for the message; otherwise the disabled state is put
        // down to the post-toggle cooldown.
        if (switchDemotionEnables[1] != null && switchDemotionEnables[1].disenable) {
            // 互动中，切换流畅模式
            return "互动中无法变更流畅模式";
        } else {
            return "不可频繁切换哦";
        }
    }


    private void initView(Context context, @NonNull ViewGroup view) {
        mContext = context;
        // Inflating with a root attaches the layout to view, so intViews can find the children in
        // that same group.
        View.inflate(context, getContentLayout(), view);
        trackMap.put("more_list_state", "1");
        intViews(view);
        initListener();
        initDemotionMode();
        initConcentration();
        mVersionInfo.setText(AppGlobal.getInstance().getOnlineAppVersion());
        // LiveData.setValue must be called on the main thread, which holds here only while
        // construction happens on it.
        navigationViewModel.getCommonAttentionEnableLiveData().setValue(AttentionType.NORMAL);
    }

    /**
     * 更多设置里增加专注度提示开关
     */
    private void initConcentration() {
        // With attention disabled, the switch's parent, which is cast to ConstraintLayout, is
        // hidden and no click listener is attached.
        if (!AppGlobal.getInstance().isAttentionEnabled()) {
            ((ConstraintLayout) ivSwitchConcentration.getParent()).setVisibility(View.GONE);
            OnlineLog.logI(TAG, "initConcentration", "initConcentration 专注度识别 未开启 return");
            return;
        }
        ivSwitchConcentration.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            updateConcentrationSwitch(!ivSwitchConcentration.isSelected());
        });
        // 初始是否开启专注度通知
        ClassStatusAndConf classStatus = AppGlobal.getInstance().getClassStatus();
        // If the class status is missing, the switch keeps its default selection.
        if (classStatus != null && classStatus.classStatus != null) {
            OnlineLog.logI(TAG, "initConcentration attentionEnabled == " + classStatus.classStatus.attentionEnabled);
            ivSwitchConcentration.setSelected(classStatus.classStatus.attentionEnabled);
        }
    }

    /**
     * 关闭/打开 专注度提示
     *
     * @param isOpen 是否开启
     */
    private void updateConcentrationSwitch(boolean isOpen) {
        // The switch stays disabled for the whole network call so repeated taps cannot send
        // overlapping requests; both callbacks re-enable it.
        ivSwitchConcentration.setEnabled(false);
        // Reports the "permanent" scope with "on" or "off"; the selection only changes inside the
        // callback.
        AttentionNotifyLogic.reportAttentionStopNotify(new AttentionNotifyLogic.NetWorkCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ivSwitchConcentration.setSelected(isOpen);
                ivSwitchConcentration.setEnabled(true);
                // 提示弹框
                Toasty.showToast(mContext, isOpen ? "专注度提示已开启" : "专注度提示已关闭");
            }

            @Override
            public void onError(@Nullable String errMsg) {
                // On error the selection goes to the opposite of the request, and the toast below
                // describes that resulting state.
                ivSwitchConcentration.setSelected(!isOpen);
                ivSwitchConcentration.setEnabled(true);
                // 提示弹框
                Toasty.showToast(mContext, !isOpen ? "专注度提示已开启" : "专注度提示已关闭");
            }
        }, "permanent", isOpen ? "on" : "off");
    }

    private void initDemotionMode() {
        ivSwitchDemotion.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            // Requests the opposite of the current selection.
            dealDemotionMode(!ivSwitchDemotion.isSelected());
        });
        // view 放入点击吐司，防止不能SDK自定义吐司
        ivSwitchDemotion.setDisEnableOnClickListener(() -> {
            // This callback only toasts while the switch is disabled.
            if (!ivSwitchDemotion.isEnabled()) {
                // isDemotionMode stays false until dealDemotionMode sets it, so on a demotion
                // device a tap on the untouched, preselected switch gives no toast.
                if (!isDemotionMode && AppGlobal.getInstance().isDemotionDevice()) {
                    // 默认是流畅模式，不提示流畅模式不能切换
                    return;
                }
                Toasty.showToast(mContext, getDemotionModeToastText());
            }
        });
        // 低端机不能切换非流畅模式
        ivSwitchDemotion.setEnabled(!AppGlobal.getInstance().isDemotionDevice());
        // A demotion device starts selected and disabled; setDemotionSwitch keeps it disabled on
        // such devices whatever the slots hold.
        ivSwitchDemotion.setSelected(AppGlobal.getInstance().isDemotionDevice());
    }

    /**
     * 绑定监听
     */
    private void initListener() {
        // The overlay hides itself right away while the panel slides out.
        viewTouchClose.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            closeMoreSetView();
            viewTouchClose.setVisibility(View.GONE);
        });
        ivSwitchEye.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            dealEyesProtect(!ivSwitchEye.isSelected());
        });
        // The cast requires mContext to be a FragmentActivity, and the observer is bound to that
        // activity's lifecycle.
        LiveDataBus.get().withSticky("navigation_open_more_view", String.class).
                observe((FragmentActivity) mContext, s -> {
                    showMoreSetView();
                });
        // Setting a click listener makes the panel clickable, so taps inside it are consumed and
        // do not fall through to the views beneath.
        moreSetView.setOnClickListener(this);
    }

    /**
     * 外部切换流畅模式
     * @param selected 是否开启流畅模式
     */
    public void handleOutDemotionMode(boolean selected) {
        dealDemotionMode(selected);
    }


    private void dealDemotionMode(boolean isOpen) {
        // Order: record the mode and the icon, notify the listener, then fill the SWITCH slot to
        // start the cooldown. A toggle at t=0 leaves the switch disabled until about t=3000 ms, or
        // longer if the INTERACT slot is set.
        isDemotionMode = isOpen;
        ivSwitchDemotion.setSelected(isOpen);
        if (moreSetViewListener != null) {
            moreSetViewListener.onSwitchDemotionMode(isOpen);
        }
        updateDemotionSwitch(new AttentationEnable(AttentationEnable.EnableType.SWITCH, true));
        // The re-enable is posted on the view itself, so it runs on the UI thread after
        // ENABLE_DURATION.
        ivSwitchDemotion.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDemotionSwitch(new AttentationEnable(AttentationEnable.EnableType.SWITCH, false));
            }
        }, ENABLE_DURATION);
    }

    public void setIvSwitchDemotionEnable(boolean enable) {
        // The flag is passed straight through, as in dealDemotionMode, where true starts the
        // cooldown; true here locks the switch until a later call passes false.
        updateDemotionSwitch(new AttentationEnable(AttentationEnable.EnableType.INTERACT, enable));
    }

    /**
     * 处理眼保护。
     *
     * @param isOpen 是否需要开启护眼
     */
    private void dealEyesProtect(boolean isOpen) {
        ivSwitchEye.setSelected(isOpen);
        // Writes the setting globally, so the next construction reads it back through
        // isEyesProtectOpen.
        EyesProtectUtil.setEyesProtectOpen(isOpen);
        // 通知回调
        if (moreSetViewListener != null) {
            moreSetViewListener.onSwitchEyeProtect(isOpen);
        }
    }

    /**
     * Public, so it can also be assigned directly, which skips the eye-state report that the
     * setter sends.
     */
    public MoreSetViewListener moreSetViewListener;

    public void setMoreSetViewListener(MoreSetViewListener moreSetViewListener) {
        this.moreSetViewListener = moreSetViewListener;
        // Immediately reports the current eye state to the new listener.
        dealEyesProtect(EyesProtectUtil.isEyesProtectOpen());
    }

    public interface MoreSetViewListener {
        void onSwitchDemotionMode(boolean isOpen);

        void onSwitchEyeProtect(boolean isOpen);
    }

    /**
     * 展示更多设置视图
     */
    public void showMoreSetView() {
        if (moreSetView != null) {
            // Ending a running open animation fires its listeners before a fresh one replaces it.
            if (moreSetStartAnim != null && moreSetStartAnim.isStarted()) {
                moreSetStartAnim.end();
            }
            // INVISIBLE rather than GONE keeps the panel in layout, so getWidth in the posted
            // runnable is its real width and not 0.
            moreSetView.setVisibility(View.INVISIBLE);
            moreSetState = OPEN_STATE;
            moreSetView.post(() -> {  // 等布局完成后再取宽度
                // 开始从屏幕外进入
                moreSetStartAnim = ObjectAnimator.ofFloat(moreSetView, "translationX",
                        moreSetView.getWidth(), 0f);
                moreSetStartAnim.setDuration(ANIM_DURATION);
                moreSetStartAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The panel and overlay become visible only when the animation starts,
                        // which avoids a frame drawn at the resting position.
                        moreSetView.setVisibility(View.VISIBLE);
                        viewTouchClose.setVisibility(View.VISIBLE);
                    }
                });
                moreSetStartAnim.start();
            });
            // Re-evaluated on each open, so the server config at that moment decides whether the
            // upload entry is shown.
            tvUploadLogView.setVisibility(isShowLogUpLoad() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 关闭更多设置视图
     */
    public void closeMoreSetView() {
        if (moreSetView != null) {
            // While a close animation is running, further close calls are ignored.
            if (moreSetCloseAnim != null && moreSetCloseAnim.isStarted()) {
                return;
            }
            // Animates only if the panel was opened. The panel stays VISIBLE afterwards and is
            // moved out of sight by its width.
            if (moreSetState == OPEN_STATE) {
                moreSetView.post(() -> {
                    moreSetCloseAnim = ObjectAnimator.ofFloat(moreSetView, "translationX",
                            0f, moreSetView.getWidth());
                    moreSetCloseAnim.setDuration(ANIM_DURATION);
                    moreSetCloseAnim.start();
                });
            }
            // The state turns closed at once, although the animation runs later in the posted
            // runnable.
            moreSetState = CLOSE_STATE;
        }
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to MethodAgent tracking; the panel takes no other action.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
    }

    /**
     * Returns reportEnabled only when every config level down to log is non-null; any null gives
     * false.
     */
    private boolean isShowLogUpLoad() {
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().leleCommon != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null) {
            LeLeCommonStuFuncInfo leLeCommonStuFunc = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc;
            if (leLeCommonStuFunc.log != null) {
                return leLeCommonStuFunc.log.reportEnabled;
            }
        }
        return false;
    }

    private void initUpLoadLogListener() {
        tvUploadLogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // The toast appears on every click, even when the upload below is skipped.
                        Toasty.showToast(v.getContext(),
                                tvUploadLogView.getContext().getString(R.string.lele_navigation_log_upload_toast));
                        // 30秒内，只上传一次日志
                        if ((System.currentTimeMillis() - oldClickTime) > UPLOAD_LOG_DURATION && TalApm.isInitialized()) {
                            TalApm.reportFileLog();
                            oldClickTime = System.currentTimeMillis();
                        }

                    }
                }
        );
    }

    /**
     * The layout that initView inflates into the container.
     */
    public abstract int getContentLayout();

    /**
     * Must assign every protected view field that the base class uses. It runs inside the
     * superclass constructor.
     */
    public abstract void intViews(@NonNull ViewGroup view);
}
