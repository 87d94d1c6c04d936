/*
 * Builds the tips panel shown when note stamping starts. A subclass's initView binds the arrow,
 * camera and tips views, and initData then wires them up. initData picks the camera icon from the
 * CAMERA permission state, puts two scaled icons inside the tips text, and makes the arrow toggle
 * the camera view's slide through OperateViewTransAnimHolder. It also forwards camera taps to the
 * registered listener and starts a four-second timer that hides the tips text. The timer is the
 * only lifecycle state, and detaching from the window cancels it.
 */
package com.tormetra.lele.interact.interact.noteseal.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.interact.noteseal.model.NoteStampStartClickCameraListener;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * des: 按印条上滑动画|拍摄提示定时消失.
 */
public abstract class AbsNoteStampStartTipsView extends ConstraintLayout {

    /**
     * Arrow, camera and tips views must be assigned by initView before initData runs, since
     * initData dereferences all three.
     */
    protected ImageView imgArrow;
    protected ImageView imgCamera;
    protected TextView tipsTextView;
    private OperateViewTransAnimHolder operateViewTransAnimHolder;
    private NoteStampStartClickCameraListener noteStampStartClickCameraListener;

    /**
     * Slide distance in pixels for the camera view, set in initData from 145dp; e.g. at density
     * 2.0 it is 290.
     */
    private int animY;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length and tick interval in milliseconds; the ticks do nothing, so only the 4000
     * ms total matters.
     */
    private long timeLong=4000L;
    private long timeInterval=1000L;


    public AbsNoteStampStartTipsView(Context context) {
        this(context, null);
    }

    public AbsNoteStampStartTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsNoteStampStartTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Must be called after initView has bound the views. Calling it twice builds a new holder and
     * replaces both click listeners, but it does not restart a timer that already exists.
     */
    public void initData() {

        setGotoPhotoView();
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(imgCamera);
        operateViewTransAnimHolder.setAnimTime(250);
        animY = DensityUtil.dip2px(getContext(), 145);
        setTextViewContent();


        // Each arrow tap moves the camera view by animY through the holder, then swaps the arrow
        // icon to match the holder's new shown state.
        imgArrow.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (operateViewTransAnimHolder != null) {
                operateViewTransAnimHolder.dealAnimView(animY);
                updateSlideIcon();
            }
        });

        imgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (noteStampStartClickCameraListener != null) {
                    noteStampStartClickCameraListener.clickCamera();
                }

            }
        });
        startTimer();
    }
    /**
     * Scales by the smaller of the two ratios, so the aspect ratio is kept and the result fits the
     * box; e.g. a 72x36 bitmap into 54x54 uses min(0.75, 1.5) = 0.75 and yields 54x27.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        float scale = Math.min((float) newWidth / (float) origin.getWidth(), (float) newHeight / (float) origin.getHeight());
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    private void setTextViewContent() {
        // 字符串
        String string = getContext().getString(R.string.lele_noteseal_note_stamp_take_photo_tips);
        // 图片
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lele_noteseal_stamp_take_photo_tips_note_stamp);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lele_note_stamp_take_photo_tips_point);
        // 调整图片尺寸
        Bitmap scaledBitmap = scaleBitmap(bitmap, ScreenUtil.dip2px(getContext(), 18), ScreenUtil.dip2px(getContext(), 18));
        Bitmap scaledBitmap2 = scaleBitmap(bitmap2, ScreenUtil.dip2px(getContext(), 18), ScreenUtil.dip2px(getContext(), 18));
        // 图片转换为ImageSpan
        ImageSpan imageSpan = new ImageSpan(getContext(), scaledBitmap);
        ImageSpan imageSpan2 = new ImageSpan(getContext(), scaledBitmap2);
        SpannableString spannableString = new SpannableString(string);
        // 参数说明：第一个参数为ImageSpan对象 第二个参数开始位置 第三个参数结束位置 第四个参数为填充样式
        spannableString.setSpan(imageSpan, 13, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpan2, 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTextView.setText(spannableString);
    }

    public void setNoteStampStartClickCamera(NoteStampStartClickCameraListener noteStampStartClickCameraListener) {
        this.noteStampStartClickCameraListener = noteStampStartClickCameraListener;
    }

    /**
     * 上下滑图标动画
     */
    private void updateSlideIcon() {
        // Reads the holder state after dealAnimView has run. Shown gives the down arrow; otherwise
        // it shows the up arrow and sends a click-tracking event for hiding the camera.
        if (operateViewTransAnimHolder.isShow()) {
            imgArrow.setImageResource(R.drawable.lele_noteseal_icon_slide_down);
        } else {
            //埋点
            TrackManager.clickTrackNew(TrackConstant.NOTE_SEAL_CLICK_HIDDEN_CAMERA.name, null, null, false);
            imgArrow.setImageResource(R.drawable.lele_noteseal_icon_slide_up);
        }
    }

    private void setGotoPhotoView() {
        // Only the icon depends on permission; the camera click listener set in initData fires
        // either way.
        if (isCameraPermission()) {
            imgCamera.setImageResource(R.drawable.lele_noteseal_selector_go_to_photo);
        } else {
            imgCamera.setImageResource(R.drawable.lele_noteseal_shape_photo_wall_goto_photo_disable);
        }
    }

    private boolean isCameraPermission() {
        if (getContext() == null) {
            return false;
        }
        int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // -1 is PackageManager.PERMISSION_DENIED; any other result counts as granted. A null
        // context is also treated as denied.
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }
    public void startTimer() {
        // Starts a timer only when none is held. A finished timer is kept until detach, so calling
        // this again before then does not restart the countdown.
        if (mCountDownTimer==null){
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    //结束
                    tipsTextView.setVisibility(INVISIBLE);
                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling keeps a pending onFinish from touching the view after detach, and nulling
        // lets the next startTimer build a fresh timer.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    //初始化视图
    protected abstract void initView();
}
