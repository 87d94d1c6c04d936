/*
 * Shows one playback seat tile that displays either a teacher avatar or a video container, plus a
 * name label, a mic-level icon and an error panel. It inflates its layout and binds the child
 * views in every constructor. The setters only store the info, state, stream and room objects for
 * later use. Video attach, detach and stop are handed to the stored PlayBackSeatItemStream along
 * with playViewKey, and each of those calls does nothing until a stream has been set.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemInfo;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemState;

public class TeacherPlayBackSeatItemView extends ConstraintLayout {

    public ImageView ivAvatar;
    public ImageView ivErrorImg;
    public TextView tvErrorText;
    public ImageView ivMicState;
    public TextView tvName;
    public FrameLayout videoView;
    public ConstraintLayout clVideoError;

    public View rootView;
    public PlayBackSeatItemInfo playBackSeatItemInfo;
    public PlayBackSeatItemStream playBackSeatItemStream;
    public PlayBackSeatModelRoom playBackSeatModelRoom;
    public PlayBackSeatItemState playBackSeatItemState;

    public Boolean withVideo = true;
    public Boolean withAudio = true;
    public Boolean teacherCameraOpen = true;
    public Boolean teacherMicOpen = true;

    /**
     * Callers must assign this public field before updateVideoView or removeVideoView. Both pass
     * it to the stream, and this class never sets it.
     */
    public IStreamLiveManager.PlayViewKey playViewKey;

    /**
     * Every constructor calls init(), which inflates the layout and binds the child view fields.
     */
    public TeacherPlayBackSeatItemView(Context context) {
        super(context);
        init();
    }

    public TeacherPlayBackSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeacherPlayBackSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TeacherPlayBackSeatItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        initView();
    }

    public void setPlayBackSeatItemInfo(PlayBackSeatItemInfo playBackSeatItemInfo){
        this.playBackSeatItemInfo = playBackSeatItemInfo;
    }

    public void setPlayBackSeatItemState(PlayBackSeatItemState playBackSeatItemState){
        this.playBackSeatItemState = playBackSeatItemState;
    }

    public void setPlayBackSeatItemStream(PlayBackSeatItemStream playBackSeatItemStream){
        this.playBackSeatItemStream = playBackSeatItemStream;
    }

    public void setPlayBackSeatModelRoom(PlayBackSeatModelRoom playBackSeatModelRoom) {
        this.playBackSeatModelRoom = playBackSeatModelRoom;
    }

    private void initView(){
        // With attachToRoot true, inflate returns the root passed in, so rootView is this view
        // itself. The findViewById calls below then search the newly attached children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_play_back_seat_item_view, this, true);
        videoView = (FrameLayout) findViewById(R.id.tv_video);
        ivAvatar = (ImageView) findViewById(R.id.iv_head_photo);
        ivMicState = (ImageView) findViewById(R.id.iv_mic_state);
        tvName = (TextView) findViewById(R.id.tv_bottom_text);
        clVideoError = (ConstraintLayout) findViewById(R.id.cl_video_error);
        ivErrorImg = (ImageView) findViewById(R.id.iv_error_img);
        tvErrorText = (TextView) findViewById(R.id.tv_error_text);
    }

    public void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }

        view.setVisibility(visibility);
    }

    public void setClVideoErrorImgSize(int screenWidth) {
        // The cast assumes ivErrorImg sits inside a RelativeLayout; any other parent's params
        // throw ClassCastException. The image is made square at a third of the width, e.g. 1080
        // gives 360 by 360 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivErrorImg.getLayoutParams();
        layoutParams.width = layoutParams.height = screenWidth / 3;
        ivErrorImg.setLayoutParams(layoutParams);
    }

    public void setClVideoErrorTextSize(int screenWidth) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. Integer division truncates, so 1080 gives 54 sp
        // and 390 gives 19 sp (1950/100).
        this.tvErrorText.setTextSize(2, (float) ((screenWidth * 5 / 100)));
    }

    public void setName(String name){
        if (tvName != null){
            tvName.setText(name);
        }
    }

    public void setShowTeacherAvatar(Boolean showTeacherAvatar, String iconUrl){
        // Only ivAvatar is null-checked; videoView and clVideoError are assumed bound. A null
        // showTeacherAvatar throws on unboxing.
        if (ivAvatar != null){
            if (showTeacherAvatar){
                videoView.setVisibility(GONE);
                clVideoError.setVisibility(GONE);
                ivAvatar.setVisibility(VISIBLE);
                // Glide ties the request to this view's lifecycle and shows the default teacher
                // drawable if the load fails.
                Glide.with(this).load(iconUrl)
                        .error(R.drawable.online_image_teacher_defa)
                        .into(ivAvatar);
            } else {
                // This branch leaves clVideoError untouched, so the error panel keeps whatever
                // visibility it last had.
                videoView.setVisibility(VISIBLE);
                ivAvatar.setVisibility(GONE);
            }
        }
    }


    public void setMicState(int level) {
        // Levels 0 to 5 map to closed, on, quarter, half, three-quarter and full icons; for
        // example, 3 shows the half icon. Any other value leaves the current icon unchanged.
        if (level == 0) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_close);
        } else if (level == 1) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_on);
        } else if (level == 2) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter);
        } else if (level == 3) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_half);
        } else if (level == 4) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter_three);
        } else if (level == 5) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_full);
        }
    }

    public void updateVideoView(){
        if (playBackSeatItemStream != null){
            playBackSeatItemStream.setVideoView(videoView, this.playViewKey);
        }
    }
    public void removeVideoView(){
        if (playBackSeatItemStream != null){
            playBackSeatItemStream.removeVideoView(this.playViewKey);
        }
    }

    public void stopStream(){
        if (playBackSeatItemStream != null){
            playBackSeatItemStream.clear();
        }
    }

    private final Observer<String> firstFrameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            checkShowHead();
        }
    };

    private void checkShowHead(){
    }

    /**
     * Every emitted value goes to setName, which ignores it while tvName is unbound.
     */
    private final Observer<String> nameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            setName(s);
        }
    };
}
