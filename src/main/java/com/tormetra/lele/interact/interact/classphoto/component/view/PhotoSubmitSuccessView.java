/*
 * Shows a panel reporting the points awarded for a photo submission and hides it again either five
 * seconds after it is shown or when the close label is tapped. The constructors build the child
 * views first and then attach the click handler, so the close label already exists when the
 * handler is set. `showPointData` is the entry point: it fills and styles the text and starts the
 * countdown. The timer's finish and the close tap both go through `release`, which shows a toast,
 * cancels the timer and hides the view.
 */
package com.tormetra.lele.interact.interact.classphoto.component.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.classphoto.component.logic.ClassPhotoLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * <p>
 * 投稿成功view
 * </p>
 *
 */
public class PhotoSubmitSuccessView extends ConstraintLayout {

    protected ImageView mLottieAnimationView;

    protected CommonGradientTextView mTvUpgradeMsgTitle;

    protected CommonGradientTextView mTvCloseSubmit;
    protected TextView tvPointNum;

    /**
     * The countdown runs 5000 ms with 1000 ms ticks; `onTick` is empty, so only the total length
     * has any effect.
     */
    private final long timeLong = 5000;
    private final long timeInterval = 1000;

    /**
     * Null while no countdown is running; `releaseView` clears it so that the next `showPointData`
     * can start a new timer.
     */
    private CountDownTimer mCountDownTimer;

    protected void initView() {
        // Attaching to this view makes the layout's children its own, which is why the
        // `findViewById` calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_class_photo_submit_success, this, true);

        //动画View
        mLottieAnimationView = findViewById(R.id.title_animation_view);

        //标题
        mTvUpgradeMsgTitle = findViewById(R.id.tv_upgrade_msg);

        //关闭投稿弹窗按钮
        mTvCloseSubmit = findViewById(R.id.tv_close_anim);

        tvPointNum = findViewById(R.id.tv_point_num);
    }

    public PhotoSubmitSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // `initView` must run first, because `initListener` skips the click handler when
        // `mTvCloseSubmit` is still null.
        initView();
        initListener();
    }

    public PhotoSubmitSuccessView(Context context) {
        this(context, null);
    }

    public PhotoSubmitSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListener() {
        if (mTvCloseSubmit != null) {
            // A tap goes through the same `release` as the timer's finish, so the toast is shown
            // either way.
            mTvCloseSubmit.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                release();
            });
        }
    }

    public void showPointData(int point) {
        setVisibility(VISIBLE);

        // The point value is turned into a string before formatting, so 30 fills the resource's
        // placeholder with "30".
        String upgradeMsgTitle =
                String.format(getContext().getString(R.string.lele_noteseal_note_stamp_note_submit_success_point_sum), "" + point);

        // Phones use 14sp and other devices use 24sp; the title (26/42sp) and the close label
        // (10/12sp) follow the same phone check.
        tvPointNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobal.getInstance().isPhoneDevice() ? 14 : 24);
        tvPointNum.setText(upgradeMsgTitle);

        //标题渐变
        mTvUpgradeMsgTitle.setGradientColor(
                new int[]{
                        Color.parseColor("#FF981F"),
                        Color.parseColor("#EBFF00"),
                        Color.parseColor("#00FFD1")
                });

        //标题设置字体
        Typeface typeface = null;
        // If the font resource is missing, the failure is logged to the server and the title keeps
        // its current typeface.
        try {
            typeface = ResourcesCompat.getFont(getContext(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
        } catch (Resources.NotFoundException exception) {
            ClassPhotoLog.serverLog("showPointData", "字体加载失败");
        }
        if (typeface != null) {
            mTvUpgradeMsgTitle.setTypeface(typeface);
        }
        mTvUpgradeMsgTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobal.getInstance().isPhoneDevice() ? 26 : 42);


        //关闭投稿弹窗按钮
        String label = getContext().getString(R.string.lele_noteseal_note_stamp_note_submit_success_close);

        mTvCloseSubmit.setGradientColor(
                new int[]{
                        Color.parseColor("#FFF266"),
                        Color.parseColor("#7DFAD0")
                });
        mTvCloseSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobal.getInstance().isPhoneDevice() ? 10 : 12);
        mTvCloseSubmit.setText(label);
        // When a timer is already running, calling `showPointData` again does not restart it, so
        // the panel still hides five seconds after the first call.
        startTimer();
    }

    public void startTimer() {
        // Only one timer may exist at a time; it is created and started only when none is pending.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Hides the panel when the five seconds are up, just as a tap on the close
                    // label does.
                    release();
                }
            }.start();
        }
    }

    private void releaseView() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * The toast comes first, then the timer is cancelled and the view is set to GONE; later
     * `showPointData` calls can make it visible again.
     */
    private void release() {
        receiveSuccess();
        releaseView();
        setVisibility(GONE);
    }

    private void receiveSuccess() {
        Toasty.showToastCenter(getContext(), "领取成功");
    }
}
