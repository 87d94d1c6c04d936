/*
 * A seat tile that inflates its own layout and shows either a video frame or an avatar image, plus
 * a mic-level icon and a name. Callers assign the seat's info, state, room and stream objects
 * through the setters and set playViewKey directly. Video binding, unbinding and stopping are
 * handed to the assigned PlayBackSeatItemStream along with playViewKey. Each of those three calls
 * does nothing while no stream is assigned. Two androidx Observer instances route name updates to
 * setName and first-frame events to checkShowHead.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class MyPlayBackSeatItemView extends ConstraintLayout {
    public PlayBackSeatItemInfo playBackSeatItemInfo;
    public Boolean withVideo = true;// 是否正在画面
    public Boolean withAudio = true;// 是否打开声音
    public Boolean myCameraOpen = true;// 是否正在打开摄像头
    public Boolean myMicOpen = true;// 是否正在打开麦克风
    public Boolean cameraPermission = false;// 摄像头权限
    public Boolean micPermission = false;// 麦克风权限
    public Boolean storagePermission = false;// 存储空间权限
    public PlayBackSeatModelRoom playBackSeatModelRoom;
    public PlayBackSeatItemState playBackSeatItemState;
    public PlayBackSeatItemStream playBackSeatItemStream;
    /**
     * Passed with videoView to the stream's queue push and pop calls. It has no setter, so callers
     * write this public field before calling updateVideoView or removeVideoView.
     */
    public IStreamLiveManager.PlayViewKey playViewKey;


    public void setPlayBackSeatItemInfo(PlayBackSeatItemInfo playBackSeatItemInfo) {
        this.playBackSeatItemInfo = playBackSeatItemInfo;
    }

    public void setPlayBackSeatItemState(PlayBackSeatItemState playBackSeatItemState) {
        this.playBackSeatItemState = playBackSeatItemState;
    }

    public void setPlayBackSeatItemStream(PlayBackSeatItemStream playBackSeatItemStream) {
        this.playBackSeatItemStream = playBackSeatItemStream;
    }

    public void setPlayBackSeatModelRoom(PlayBackSeatModelRoom playBackSeatModelRoom) {
        this.playBackSeatModelRoom = playBackSeatModelRoom;
    }

    public View rootView;
    public FrameLayout videoView;
    public ImageView ivAvatar;
    public ImageView ivMicState;
    public TextView tvName;
    public ConstraintLayout clVideoError;
    public ImageView ivErrorImg;
    public TextView tvErrorText;

    /**
     * Each of the four constructors calls the matching super constructor and then init, so the
     * child view fields are filled whether the view is built in code or inflated from XML.
     */
    public MyPlayBackSeatItemView(Context context) {
        super(context);
        init();
    }

    public MyPlayBackSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPlayBackSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyPlayBackSeatItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views become children of this view, and inflate
        // returns this view itself. That is why the findViewById calls below can search this view
        // directly.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_play_back_seat_item_view, this, true);
        videoView = findViewById(R.id.tv_video);
        ivAvatar = findViewById(R.id.iv_head_photo);
        ivMicState = findViewById(R.id.iv_mic_state);
        tvName = findViewById(R.id.tv_bottom_text);
        clVideoError = findViewById(R.id.cl_video_error);
        ivErrorImg = findViewById(R.id.iv_error_img);
        tvErrorText = findViewById(R.id.tv_error_text);
    }

    /**
     * Sizes the error icon to a third of sideLength, using integer division; for example 300 gives
     * 100 by 100 and 100 gives 33 by 33. The icon's parent must be a RelativeLayout, or the cast
     * throws ClassCastException.
     */
    public void setClVideoErrorImgSize(int sideLength) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivErrorImg.getLayoutParams();
        layoutParams.width = sideLength / 3;
        layoutParams.height = sideLength / 3;
        ivErrorImg.setLayoutParams(layoutParams);
    }

    public void setClVideoErrorTextSize(int sideLength) {
        // Integer arithmetic runs before the value becomes sp. For example 300 gives 1500 / 100 =
        // 15sp, while 30 gives 150 / 100 = 1sp.
        tvErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5 * sideLength / 100);// 5为系数
    }

    /**
     * Lets callers pass views that may not exist without checking first; a null view is ignored.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Ignores the emitted string and only re-evaluates the head display on each first-frame event.
     */
    private final Observer<String> firstFrameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            checkShowHead();
        }
    };

    /**
     * Forwards each emitted name to setName, which ignores it if the name view was not found.
     */
    private final Observer<String> nameOb = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            setName(s);
        }
    };

    private void checkShowHead() {
    }

    public void setName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
    }

    /**
     * When true, both the video and error panes are hidden and endPointPath is loaded into the
     * avatar, falling back to the default head drawable if loading fails. When false, the video is
     * shown and the avatar hidden, but the error pane keeps whatever visibility it had.
     */
    public void setShowMyAvatar(boolean showMyAvatar, String endPointPath) {
        if (showMyAvatar) {
            videoView.setVisibility(GONE);// 屏蔽视频界面
            clVideoError.setVisibility(GONE);// 屏蔽异常界面
            ivAvatar.setVisibility(VISIBLE);// 展示自己头像
            Glide.with(this).load(endPointPath).error(R.drawable.online_image_head_icon_default_rect).into(ivAvatar);
        } else {
            videoView.setVisibility(VISIBLE);// 展示视频界面
            ivAvatar.setVisibility(GONE);// 屏蔽自己头像
        }
    }


    /**
     * Level 0 shows the closed mic and 1 the open mic. Levels 2 to 5 show quarter, half,
     * three-quarter and full sounding icons. Any other value leaves the current icon in place.
     */
    public void setMicState(int sound) {
        if (sound == 0) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_close);
        } else if (sound == 1) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_on);
        }else if (sound == 2) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter);
        }else if (sound == 3) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_half);
        }else if (sound == 4) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter_three);
        }else if (sound == 5) {
            ivMicState.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_full);
        }
    }

    /**
     * 将当前座位的视频画面绑定到videoView
     */
    public void updateVideoView() {
        if (playBackSeatItemStream != null) {
            playBackSeatItemStream.setVideoView(videoView, playViewKey);
        }
    }

    /**
     * Uses the same playViewKey as updateVideoView, so the stream can pop the entry that was
     * queued for this tile.
     */
    public void removeVideoView() {
        if (playBackSeatItemStream != null) {
            playBackSeatItemStream.removeVideoView(playViewKey);
        }
    }

    /**
     * clear picks the push or pull close path from the seat state's stream mode.
     */
    public void stopStream() {
        if (playBackSeatItemStream != null) {
            playBackSeatItemStream.clear();
        }
    }
}
