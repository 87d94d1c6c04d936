/*
 * Shows the status icon for one pre-class check, with a spinning loader drawn over it. setData
 * starts the loader once and then picks a handler by the item's type. Each handler sets the task
 * and status images and schedules the loader to stop 200 ms later. When the rotation ends, the
 * listener clears the playing flag, passes the end on to an optional CusAnimationListener and
 * reveals both images. Drawable ids are cached so the same image is not applied twice, and
 * everything is released when the view leaves the window.
 */
package com.tormetra.lele.classbefore.prepare.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.model.BaseResult;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class CheckTaskIconView extends ConstraintLayout {
    /**
     * Delay in milliseconds between a final result and the loader being hidden, so the spinner
     * stays on screen for this long after the last setData.
     */
    private static final long DELAYED_TIME = 200;
    private ImageView mIvTaskIcon;
    private ImageView mIvTaskStatus;
    private ImageView mIvTaskLoad;

    /**
     * Stops ensureAnimationRunning from restarting the loader on every setData. It is set true
     * when the rotation starts and cleared by onAnimationEnd or releaseAllResources.
     */
    private boolean isPlaying = false;


    /**
     * Reused between starts, and set to null once the delayed stop runs, so the next start builds
     * a fresh animation.
     */
    private RotateAnimation mCurrentAnimation;

    /**
     * Last drawable ids applied to the two images, where null means none yet. setTaskIcon and
     * setTaskStatus skip the call when the requested id matches.
     */
    private Integer mCurrentIconResId;
    private Integer mCurrentStatusResId;

    public CheckTaskIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CheckTaskIconView(@NonNull Context context) {
        this(context, null);
    }

    public CheckTaskIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is attached to this view directly. Both result images start invisible, so only
     * the loader shows until a result or the end of the rotation reveals them.
     */
    private void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.lele_check_task_icon,
                this,
                true
        );

        mIvTaskIcon = rootView.findViewById(R.id.iv_task_icon);
        mIvTaskStatus = rootView.findViewById(R.id.iv_task_status);

        mIvTaskStatus.setVisibility(INVISIBLE);
        mIvTaskIcon.setVisibility(INVISIBLE);

        mIvTaskLoad = rootView.findViewById(R.id.iv_task_load_icon);
    }

    public void setData(@NonNull CheckResult item) {
        // The loader starts before dispatch, so it is running even when the handler below
        // schedules its stop at once. Item types other than the three checked here only start the
        // loader.
        ensureAnimationRunning();

        if (item.getItemType() == BaseResult.ItemType.HARDWARE.value) {
            handleHardwareCheck(item);
        } else if (item.getItemType() == BaseResult.ItemType.NETWORK.value) {
            handleNetworkCheck(item);
        } else if (item.getItemType() == BaseResult.ItemType.PERMISSION.value) {
            handlePermissionCheck(item);
        }
    }

    private void handleNetworkCheck(CheckResult item) {
        LogUtil.e("CheckTaskIconView", "处理网络检查，状态：" + item.netWorkResult.isChecking);
        // While the check is still running, the ready icon shows without a status badge and the
        // loader keeps spinning. The stop is scheduled only once a final result arrives.
        if (item.netWorkResult.isChecking) {
            mIvTaskStatus.setVisibility(INVISIBLE);

            setTaskIcon(item.readyIconResId);
            mIvTaskIcon.setVisibility(VISIBLE);

        } else {
            mIvTaskIcon.setVisibility(VISIBLE);
            mIvTaskStatus.setVisibility(VISIBLE);
            // A passed check shows the ready icon with the right badge. A failed one switches to
            // the item's status icon with the warning badge.
            if (item.netWorkResult.isPass()) {
                setTaskIcon(item.readyIconResId);
                setTaskStatus(R.drawable.lele_pad_ready_status_right);
            } else {
                setTaskIcon(item.statusIconResId);
                setTaskStatus(R.drawable.lele_pad_csready_status_warning);
            }
            stopRotateAnimation();
        }
    }

    private void handleHardwareCheck(CheckResult item) {
        // Every branch here shows the ready icon with the right badge, so a hardware item always
        // ends with those two images in this view.
        if (item.hardwareResult.isPass()) {
            setTaskIcon(item.readyIconResId);
            setTaskStatus(R.drawable.lele_pad_ready_status_right);
        } else {
            setTaskIcon(item.readyIconResId);
            if (item.hardwareResult.isWarnning()) {
                setTaskStatus(R.drawable.lele_pad_ready_status_right);
            } else {
                setTaskStatus(R.drawable.lele_pad_ready_status_right);
            }
        }
        stopRotateAnimation();
    }

    private void handlePermissionCheck(CheckResult item) {
        // Only audio and camera permissions change the images, but the loader is stopped for any
        // permission name. permissionName must be non-null, or equals throws.
        if (item.permissionResult.permissionName.equals(Manifest.permission.RECORD_AUDIO) ||
                item.permissionResult.permissionName.equals(Manifest.permission.CAMERA)) {
            if (item.permissionResult.hasPermisson) {
                setTaskIcon(item.readyIconResId);
                setTaskStatus(R.drawable.lele_pad_ready_status_right);
            } else {
                setTaskIcon(item.statusIconResId);
                setTaskStatus(R.drawable.lele_pad_csready_status_warning);
            }
        }
        stopRotateAnimation();
    }

    private void ensureAnimationRunning() {
        if (isPlaying) {
            return;
        }
        if (mIvTaskLoad == null) {
            return;
        }
        startRotateAnimation();
    }

    private void stopRotateAnimation() {
        // Runs on the view's handler after DELAYED_TIME. Clearing the animation and setting GONE
        // removes the loader from the layout. isPlaying is not reset here; the listener's
        // onAnimationEnd does that.
        postDelayed(() -> {
            if (mIvTaskLoad != null) {
                mIvTaskLoad.clearAnimation();
                mIvTaskLoad.setVisibility(GONE);
            }
            mCurrentAnimation = null;
        }, DELAYED_TIME);
    }

    private void startRotateAnimation() {
        if (mIvTaskLoad == null) {
            return;
        }
        // An earlier stop may have set the loader to GONE, so it is made visible again before the
        // animation starts.
        mIvTaskLoad.setVisibility(VISIBLE);

        if (mCurrentAnimation == null) {
            mCurrentAnimation = createRotateAnimation();
        }

        mIvTaskLoad.startAnimation(mCurrentAnimation);
        isPlaying = true;
    }

    private RotateAnimation createRotateAnimation() {
        // One full turn around the view's centre, with both pivots at 0.5 of the view's own size.
        // Each turn takes 500 ms with a linear interpolator and restarts forever, so the rotation
        // ends only when it is cleared or cancelled.
        RotateAnimation animation = new RotateAnimation(
                0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );

        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.e("CheckTaskIconView", " onAnimationStart()");
                isPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isPlaying = false;
                LogUtil.e("CheckTaskIconView", " onAnimationEnd()");
                if (cusAnimationListener != null) {
                    cusAnimationListener.onAnimationEnd(animation);
                }
                showResultViews();
            }

            @Override
            public void onAnimationRepeat(Animation animator) {
            }
        });

        return animation;
    }

    /**
     * Makes both result images visible, whichever handler ran last.
     */
    private void showResultViews() {
        if (mIvTaskStatus != null) {
            mIvTaskStatus.setVisibility(VISIBLE);
        }
        if (mIvTaskIcon != null) {
            mIvTaskIcon.setVisibility(VISIBLE);
        }
    }

    private CusAnimationListener cusAnimationListener;

    public void setCusAnimationListener(CusAnimationListener cusAnimationListener) {
        this.cusAnimationListener = cusAnimationListener;
    }

    /**
     * No-op base for the three Animation callbacks, so callers override only what they need. This
     * view passes on only onAnimationEnd to it.
     */
    static class CusAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Cancels the animation and drops the cached drawables, their ids and the outside listener.
     * isPlaying is reset so that a reattached view starts the loader again on the next setData.
     */
    private void releaseAllResources() {
        LogUtil.d("CheckTaskIconView", "releaseAllResources");
        if (mCurrentAnimation != null) {
            mCurrentAnimation.cancel();
            mCurrentAnimation = null;
        }

        isPlaying = false;
        clearImageReferences();
        cusAnimationListener = null;
    }

    private void clearImageReferences() {
        if (mIvTaskIcon != null) {
            mIvTaskIcon.setImageDrawable(null);
        }

        if (mIvTaskStatus != null) {
            mIvTaskStatus.setImageDrawable(null);
        }

        if (mIvTaskLoad != null) {
            mIvTaskLoad.setImageDrawable(null);
        }

        // The images were emptied above, so clearing the cached ids makes the next setTaskIcon or
        // setTaskStatus apply its drawable even if that id was the last one used.
        mCurrentIconResId = null;
        mCurrentStatusResId = null;
    }

    private void setTaskIcon(@DrawableRes int resId) {
        // The Integer cache is unboxed for the comparison. For example, two setData calls that
        // both choose readyIconResId apply the drawable and log only once.
        if (mIvTaskIcon != null && (mCurrentIconResId == null || mCurrentIconResId != resId)) {
            mIvTaskIcon.setImageResource(resId);
            mCurrentIconResId = resId;
            LogUtil.d("CheckTaskIconView", "Set task icon: " + resId);
        }
    }

    private void setTaskStatus(@DrawableRes int resId) {
        if (mIvTaskStatus != null && (mCurrentStatusResId == null || mCurrentStatusResId != resId)) {
            mIvTaskStatus.setImageResource(resId);
            mCurrentStatusResId = resId;
            LogUtil.d("CheckTaskIconView", "Set task status: " + resId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAllResources();
    }
}
