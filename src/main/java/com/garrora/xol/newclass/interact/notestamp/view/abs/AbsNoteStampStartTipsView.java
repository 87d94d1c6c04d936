/*
 * Shows a tip for stamping notes with a photo: a camera button whose icon reflects the camera
 * permission, an arrow that slides the camera button in and out, and tip text with inline icons.
 * The constructor only calls the subclass's initView; initData must be called afterwards to set
 * the background, icons, animation and click handlers, start the timer and log the pop-up. A
 * countdown timer hides the tip text after four seconds and is cancelled when the view detaches
 * from its window.
 */
package com.garrora.xol.newclass.interact.notestamp.view.abs;

import android.Manifest;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampStartClickCameraListener;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.transanimview.OperateViewTransAnimHolder;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class AbsNoteStampStartTipsView extends ConstraintLayout {

    protected ImageView imgCamera;
    protected ImageView imgArrow;

    protected TextView tipsTextView;

    private NoteStampStartClickCameraListener noteStampStartClickCameraListener;

    /**
     * Total countdown length and tick interval in milliseconds; ticks do nothing, so only the
     * total matters.
     */
    private long timeLong = 4000;
    private long timeInterval = 1000;

    private OperateViewTransAnimHolder operateViewTransAnimHolder;
    /**
     * Slide distance in pixels for the camera button, converted from dp in initData.
     */
    private int animY;

    public AbsNoteStampStartTipsView(Context context)
    {
        this(context, null);
    }

    public AbsNoteStampStartTipsView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AbsNoteStampStartTipsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract void initView();

    public void initData(){

        ImageManager.getInstance(getContext())
                .setCompressBackground(tipsTextView,
                        R.drawable.online_xolsc_note_stamp_start_tips_bg);

        setGotoPhotoView();
        // The camera button slides over 250 ms and starts in the hidden state. The slide distance
        // is 110dp on phones and 145dp elsewhere.
        operateViewTransAnimHolder = new OperateViewTransAnimHolder(imgCamera);
        operateViewTransAnimHolder.setAnimTime(250);
        operateViewTransAnimHolder.setShow(false);
        animY = DensityUtil.dip2px(getContext(), AppGlobal.getInstance().isPhoneDevice() ? 110f : 145f);

        setTextViewContent();

        // Each arrow tap toggles the camera button's slide by animY, then swaps the arrow icon to
        // match.
        imgArrow.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);

            if (operateViewTransAnimHolder != null)
            {
                operateViewTransAnimHolder.dealAnimView(animY);
                updateSlideIcon();
            }
        });

        // Taps are ignored until a camera listener is set; when set, a click event is tracked
        // before the listener runs.
        imgCamera.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);

            if (noteStampStartClickCameraListener != null)
            {
                TrackManager.clickTrackNew("click_sdeaOqTe", null, null, false);
                noteStampStartClickCameraListener.clickCamera();
            }

        });

        startTimer();

        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "AbsNoteStampStartTipsView";
        aliyunLogModel.subModule = "initData";
        aliyunLogModel.content = "印章拍照弹起";
        AliyunLogManager.log(aliyunLogModel);
    }

    private void setTextViewContent()
    {
        String textContent = getContext().getString(R.string.online_xolsc_note_stamp_take_photo_tips);
        ImageSpan spanOne = new ImageSpan(getContext(), R.drawable.online_xolsc_note_stamp_take_photo_tips_note_stamp);
        ImageSpan spanTwo = new ImageSpan(getContext(), R.drawable.online_xolsc_note_stamp_take_photo_tips_point);

        SpannableString spannableString = new SpannableString(textContent);
        // Replaces the characters at offsets 13–14 and 18–19 of the string resource with icons.
        // These offsets assume the text of that resource, so changing the string means changing
        // these ranges.
        spannableString.setSpan(spanOne, 13, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanTwo, 18, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTextView.setText(spannableString);
    }


    public void setNoteStampStartClickCamera(NoteStampStartClickCameraListener noteStampStartClickCamera){
        noteStampStartClickCameraListener = noteStampStartClickCamera;
    }

    private void updateSlideIcon()
    {
        // The slide-down icon shows while the holder reports the button as shown. Otherwise a
        // click event is tracked and the slide-up icon shows.
        if (operateViewTransAnimHolder.isShow())
        {
            imgArrow.setImageResource(R.drawable.online_business_icon_slide_down);
        }
        else
        {
            TrackManager.clickTrackNew("click_HlEBhfdk", null, null, false);
            imgArrow.setImageResource(R.drawable.online_business_icon_slide_up);
        }
    }

    private void setGotoPhotoView()
    {
        if (isCameraPermission())
        {
            imgCamera.setImageResource(R.drawable.online_business_selector_go_to_photo);
        }
        else {
            imgCamera.setImageResource(R.drawable.online_business_shape_photo_wall_goto_photo_disable);
        }

    }

    /**
     * Reports false when there is no context. Otherwise it compares against -1, which is
     * PackageManager.PERMISSION_DENIED, so any other result counts as granted.
     */
    private boolean isCameraPermission()
    {
        if (getContext() == null)
        {
            return false;
        }
        int hasCameraPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA);

        return hasCameraPermission != -1;
    }

    /**
     * Non-null while a countdown exists; it stays set after finishing until the view detaches.
     */
    private CountDownTimer mCountDownTimer;

    public void startTimer()
    {
        // Creates and starts the timer only when none exists, so repeated calls neither restart
        // nor duplicate it. After one run, no new countdown starts until detach clears the field.
        if (mCountDownTimer == null)
        {

            mCountDownTimer = new CountDownTimer(timeLong, timeInterval)
            {
                public void onTick(long millisUntilFinished)
                {
                }

                public void onFinish()
                {
                    tipsTextView.setVisibility(INVISIBLE);
                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Cancelling here stops onFinish from touching the text view after detach. Clearing the
        // field lets startTimer run again if the view is reattached.
        if (mCountDownTimer != null)
        {

            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
