/*
 * Shows one row of the pre-class check list: a title, an action button and a CheckTaskIconView.
 * setData passes the result to the icon view first, then sets the title, colour and button for
 * permission, hardware or network items, and sends a tracking event for most failures. A click on
 * the button is passed on with the same item to a callback supplied by the owner. For finished
 * network checks, the end of the icon's loader animation is passed on the same way. Both callbacks
 * and the click listener are dropped when the view is detached.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareReportLogic;
import com.tormetra.lele.classbefore.prepare.model.BaseResult;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.track.TrackConstant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.HashMap;

public class CheckTaskItemView extends ConstraintLayout {
    // 成员变量
    private TextView mTaskTitle;
    private TextView mTaskStartBtn;
    private CheckTaskIconView mTaskIconView;
    private OnCallBack callBack;

    private Context mContext;

    /**
     * Resolved once in initResources, so setNormalState and setWarningState only apply the stored
     * colours.
     */
    private int mTextColorNormal;
    private int mTextColorWarning;

    public CheckTaskItemView(@NonNull Context context) {
        this(context, null);
    }

    public CheckTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // 获取布局
        View rootView;
        // Phone and pad use separate layouts, and both must contain the three ids looked up below.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            rootView = LayoutInflater.from(mContext).inflate(
                    R.layout.lele_phone_layout_csready_task_item_permission, this, true
            );
        } else {
            rootView = LayoutInflater.from(mContext).inflate(
                    R.layout.lele_pad_layout_csready_task_item_permission, this, true
            );
        }


        mTaskTitle = rootView.findViewById(R.id.tv_csready_task_title);
        mTaskStartBtn = rootView.findViewById(R.id.tv_csready_task_start);
        mTaskIconView = rootView.findViewById(R.id.tiv_csready_task_icon);

        initResources();
    }

    private void initResources() {
        mTextColorNormal = ContextCompat.getColor(mContext, R.color.lele_ffffff);
        mTextColorWarning = ContextCompat.getColor(mContext, R.color.lele_progress_load_fail_FF9898);
    }

    /**
     * A null item is ignored. The icon view is updated before any text, so its loader starts for
     * every item type. The chosen title is written back into item.title, which changes the
     * caller's object.
     */
    public void setData(CheckResult item) {
        if (item == null) return;
        mTaskIconView.setData(item);

        if (item.getItemType() == BaseResult.ItemType.PERMISSION.value) {
            // Audio and camera permissions take their title from string resources depending on
            // hasPermisson. Other permission names keep the item's own title. A missing permission
            // also sends a tracking event with that permission's code.
            if (item.permissionResult.permissionName.equals(Manifest.permission.RECORD_AUDIO)) {
                if (item.permissionResult.hasPermisson) {
                    item.title = mContext.getString(R.string.lele_started_record_audio_permission);
                } else {
                    item.title = mContext.getString(R.string.lele_no_record_audio_permission);
                    viewTrack("7");
                }
            } else if (item.permissionResult.permissionName.equals(Manifest.permission.CAMERA)) {
                if (item.permissionResult.hasPermisson) {
                    item.title = mContext.getString(R.string.lele_started_camera_permission);
                } else {
                    item.title = mContext.getString(R.string.lele_no_camera_permission);
                    viewTrack("6");
                }
            }


            mTaskTitle.setText(item.title);

            // A granted permission hides the button but keeps its space. A missing one shows the
            // button with btnText and colours the title with the warning colour.
            if (item.permissionResult.hasPermisson) {
                setNormalState();
            } else {
                setWarningState(item.btnText);
            }
        } else if (item.getItemType() == BaseResult.ItemType.HARDWARE.value) {
            // Hardware items get the same title whether they pass or not, and every branch hides
            // the button with GONE. Only the pass and warning branches set the title colour, and a
            // warning also sends a tracking event. A null hardwareResult leaves the row's text as
            // it was.
            if (item.hardwareResult != null) {
                if (item.hardwareResult.isPass()) {
                    mTaskStartBtn.setVisibility(View.GONE);
                    item.title = "设备性能通过";
                    mTaskTitle.setTextColor(ContextCompat.getColor(mContext, R.color.lele_ffffff));
                } else {
                    item.title = "设备性能通过";
                    if (item.hardwareResult.isWarnning()) {
                        mTaskTitle.setTextColor(ContextCompat.getColor(mContext, R.color.lele_ffffff));
                        mTaskStartBtn.setVisibility(View.GONE);
                        viewTrack("9");
                    } else {
                        mTaskStartBtn.setVisibility(GONE);
                    }
                }

                mTaskTitle.setText(item.title);
            }
        } else if (item.getItemType() == BaseResult.ItemType.NETWORK.value) {
            handleNetworkItem(item);
        }

        // The listener is replaced on every setData so a click reports the latest item, even while
        // the button is hidden.
        if (mTaskStartBtn != null) {
            mTaskStartBtn.setOnClickListener(view -> {
                if (callBack != null) {
                    callBack.onClick(item);
                }
            });
        }
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the icon view's animation end together with the network item. It has package
     * visibility and is cleared by release.
     */
    CallAnimationListener callAnimationListener;

    public void setCallAnimationListener(CallAnimationListener callAnimationListener) {
        this.callAnimationListener = callAnimationListener;
    }

    /**
     * Puts the code into a map under "PageName" and reports it through PrepareReportLogic under
     * one fixed event name.
     */
    public void viewTrack(String number) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("PageName", number);
        PrepareReportLogic.viewTrack(TrackConstant.PREPARE_CHECK_VIEW_KRDP9PQL.name, hashMap);
    }

    private void handleNetworkItem(CheckResult item) {
        if (item.netWorkResult == null) {
            LogUtil.d("CheckTaskItemView", "Network result is null");
            return;
        }

        // The network title comes straight from the item; only the colour and the button depend on
        // the check state.
        mTaskTitle.setText(item.title);

        // Nothing is registered on the icon view while the check is running. Once a result exists,
        // a new listener replaces the previous one, so callAnimationListener learns of the
        // loader's end only after a final network result. A failure sends two tracking events.
        if (item.netWorkResult.isChecking) {
            setCheckingState();
        } else {
            if (item.netWorkResult.isPass()) {
                setNormalState();
            } else {
                setWarningState(item.btnText);
                viewTrack("5");
                viewTrack("8");
            }
            mTaskIconView.setCusAnimationListener(new CheckTaskIconView.CusAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    if (callAnimationListener != null) {
                        callAnimationListener.onAnimationEnd(animation, item);
                    }
                }
            });
        }
    }

    /**
     * The button is made INVISIBLE rather than GONE, so the row keeps its layout.
     */
    private void setNormalState() {
        if (mTaskTitle != null) {
            mTaskTitle.setTextColor(mTextColorNormal);
        }
        if (mTaskStartBtn != null) {
            mTaskStartBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void setWarningState(String btnText) {
        if (mTaskTitle != null) {
            mTaskTitle.setTextColor(mTextColorWarning);
        }
        if (mTaskStartBtn != null) {
            mTaskStartBtn.setVisibility(View.VISIBLE);
            // A null label becomes an empty string, so text from an earlier state does not stay on
            // the button.
            mTaskStartBtn.setText(btnText == null ? "" : btnText);
        }
    }

    /**
     * Looks the same as the normal state and is used while a network check is still running.
     */
    private void setCheckingState() {
        if (mTaskTitle != null) {
            mTaskTitle.setTextColor(mTextColorNormal);
        }
        if (mTaskStartBtn != null) {
            mTaskStartBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Drops the outside references held by this row and its icon view, so a detached row does not
     * keep its owner's listeners. It can be called more than once.
     */
    public void release() {
        if (mTaskIconView != null) {
            mTaskIconView.setCusAnimationListener(null);
        }
        if (mTaskStartBtn != null) {
            mTaskStartBtn.setOnClickListener(null);
        }
        callBack = null;
        callAnimationListener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("CheckTaskItemView", "release");

        release();
    }

    public interface OnCallBack {
        void onClick(CheckResult item);
    }

    /**
     * With only a default method it has no abstract method, so it cannot be a lambda target.
     * Implement it with an anonymous class that overrides onAnimationEnd.
     */
    public interface CallAnimationListener {
        default void onAnimationEnd(Animation animation, CheckResult item) {

        }
    }
}
