/*
 * Plays a single media entry in a video view with a custom controller and reports playback to the
 * rest of the screen. The factories put the entry and an optional "from" tag into the arguments.
 * initEventAndData builds a DefinitionController, points the player at the entry's url, styles the
 * cover and label by tag, and hands the view to a SelectCourseDetailsActivity host. Player
 * callbacks track a play event, post VideoOtto(0) on play and VideoOtto(1) on completion over
 * EventBus, and record pauses in isVideoPause. A tap on the pkgDetailVideoRl overlay starts
 * playback, the overlay hides once play begins, and the fragment lifecycle pauses, resumes and
 * releases the player.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.player.costomize_controller.DefinitionController;
import com.garrora.xes.app.player.listener.OnPlayerStateListener;
import com.garrora.xes.app.player.player.PlayerConfig;
import com.garrora.xes.app.player.util.NetworkUtil;
import com.garrora.xes.app.player.util.PlayerConstants;
import com.garrora.xes.app.player.view.DefinitionIjkVideoView;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.MediaBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.view.SelectCourseDetailsActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SimpleVideoFragment extends BaseBKFragment {
    public DefinitionIjkVideoView mXesVideoView;
    private Activity mHostActivity;
    private String from;//判断是不是需要设置自定义图片，101卡提详情
    private DefinitionController videoController;
    ImageView pkgDetailVideoIm;
    TextView pkgDetailVideoTv;
    RelativeLayout pkgDetailVideoRl;
    private MediaBean mMediaBean;
    /**
     * Set true by the player's pause callback and false by its resume callback; newResumeVideo
     * acts only while it is true.
     */
    private boolean isVideoPause = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_video;
    }

    public static SimpleVideoFragment newInstance(MediaBean media) {
        SimpleVideoFragment simpleVideoFragment = new SimpleVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", media);
        simpleVideoFragment.setArguments(bundle);
        return simpleVideoFragment;
    }

    public static SimpleVideoFragment newInstance(MediaBean media, String from) {
        SimpleVideoFragment simpleVideoFragment = new SimpleVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", media);
        bundle.putSerializable("from", from);
        simpleVideoFragment.setArguments(bundle);
        return simpleVideoFragment;
    }

    @Override
    protected void initEventAndData() {
        mXesVideoView = getView().findViewById(R.id.img_banner);
        pkgDetailVideoIm = getView().findViewById(R.id.pkg_detail_video_im);
        pkgDetailVideoTv = getView().findViewById(R.id.pkg_detail_video_tv);
        pkgDetailVideoRl = getView().findViewById(R.id.pkg_detail_video_rl);
        mHostActivity = getActivity();
        mMediaBean = (MediaBean) getArguments().getSerializable("bean");
        from = (String) getArguments().getSerializable("from");

        // A missing entry returns before the controller exists, so getVideoController then returns
        // null and the player is given no url.
        if (mMediaBean == null) {
            return;
        }

        //视频封面色修改自定义视频控制器
        videoController = new DefinitionController(mHostActivity);
        videoController.getThumb().setBackgroundResource(R.color.white);
        ImageLoaderManager.getInstance().loadImage(mMediaBean.first_frame, R.mipmap.common_ktx_icon_photo_default, videoController.getThumb());
        //更换自定义视频控制器
        mXesVideoView.setPlayerConfig(new PlayerConfig.Builder().build());
        // This is a static field on PlayerConstants, so setting it here sets it for every player
        // that reads it, not just this one.
        PlayerConstants.IS_PLAY_ON_MOBILE_NETWORK = true;
        mXesVideoView.setUrl(mMediaBean.url);
        videoController.setMute(false);
        videoController.setPlayCompletedShowBack(true);
        // The listener returns total minus current, so with total 300 and current 120 the
        // controller is given 180, a remaining amount rather than the elapsed one.
        videoController.setOnVideoPositionShowListener((total, current) -> {
            return total - current;
        });
        mXesVideoView.setVideoOrAudioController(videoController);

        //101卡提设置播放器背景
        if (from != null && ("101".equals(from) || "102".equals(this.from))) {
            if (mXesVideoView != null) {
                mXesVideoView.setPlayerConfig(new PlayerConfig.Builder()
                        .setGestureControlProgress(false)
                        .build());
            }

            // With a first_frame, the mobile background shows that image on a light fill; without
            // one, it falls back to a bundled drawable stretched with FIT_XY.
            if (!TextUtils.isEmpty(mMediaBean.first_frame)) {
                if (videoController.getMobileBgConverImg() != null) {
                    ImageLoaderManager.getInstance().loadImage(mMediaBean.first_frame, videoController.getMobileBgConverImg());
                }

                if (videoController.getMobileBgConverImg() != null) {
                    videoController.getMobileBgConverImg().setBackgroundResource(R.color.COLOR_F1F0F7);
                }
            } else {
                videoController.setMobileBg(R.mipmap.xesapp_bg_detial_video, ImageView.ScaleType.FIT_XY);
            }

            if (videoController.getMobileBgConverImg() != null) {
                videoController.getMobileBgConverImg().setVisibility(View.VISIBLE);
            }
        }


        mXesVideoView.setOnPlayerStateLinstner(new OnPlayerStateListener() {
            @Override
            public void onPlay() {
                Log.e("onPlay", "----\u02da");
                // Tracking sits in try, so a failure while building or sending the event cannot
                // stop the overlay from being hidden or the VideoOtto from being posted.
                try {
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("package_id", mMediaBean.package_id);
                    hashMap.put("cla_id", mMediaBean.claId);
                    hashMap.put("type", "\u70b9\u51fb\u64ad\u653e");
                    // request_id is added only when present, so the event carries three or four
                    // keys.
                    if (mMediaBean.requestId != null) {
                        hashMap.put("request_id", mMediaBean.requestId);
                    }
                    //11-041-002
                    TrackUtil.track("click", "11-041-002$0.0.6", hashMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pkgDetailVideoRl.setVisibility(View.GONE);

                // Code 0 is posted on each play callback and code 1 on completion, so subscribers
                // can tell the two apart.
                VideoOtto videoOtto = new VideoOtto(0);
                EventBus.getDefault().post(videoOtto);
            }

            @Override
            public void onPause() {

                Log.e("onPause", "----\u02da");
                isVideoPause = true;
            }

            @Override
            public void onResume() {
                Log.e("onResume", "----\u02da");
                isVideoPause = false;
            }

            @Override
            public void onComplete() {
                Log.e("onComplete", "----\u02da");
                //播放完毕重新加载回放控制器
                if (mXesVideoView != null && mXesVideoView.isFullScreen()) {
                    mXesVideoView.stopFullScreen();
                }
                VideoOtto videoOtto = new VideoOtto(1);
                EventBus.getDefault().post(videoOtto);
            }

            @Override
            public void onPercentChanged(double rate) {

            }

            @Override
            public void release() {
                Log.e("release", "----\u02da");
            }

            @Override
            public void onPlayNext() {

            }
        });
        // Only a SelectCourseDetailsActivity host receives the player view; any other host gets
        // nothing.
        if (mHostActivity instanceof SelectCourseDetailsActivity) {
            ((SelectCourseDetailsActivity) mHostActivity).setXesVideoView(mXesVideoView);
        }

        // Tag "101" gets the teacher-video label and a fitted thumb; every other tag, "102" and
        // null included, gets the course label and a stretched thumb.
        if (from != null && "101".equals(from)) {
            pkgDetailVideoTv.setText(getResources().getString(R.string.pkg_teacher_video));
            videoController.getThumb().setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            pkgDetailVideoTv.setText(getResources().getString(R.string.course_detial_bar_course));
            videoController.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        }


        pkgDetailVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The click is recorded first; while MethodAgent.trackSwitch is true the tap ends
                // there and playback does not start.
                if (MethodAgent.trackSwitch) {
                    return;
                }

                // Network type 4 only adds a toast; playback still starts below.
                if (NetworkUtil.getNetworkType(getContext()) == 4) {
                    ToastUtil.showCustomToastGravity(mActivity, mActivity.getResources().getString(R.string.current_no_wifi_playing), Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                }
                mXesVideoView.start();
                pkgDetailVideoRl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment as initialised; setUserVisibleHint clears this again when the page is
        // hidden.
        isinit = true;
        if (isVisiTo && mXesVideoView != null) {
            // Only a visible page whose player is in state 4 is resumed; a player in any other
            // state is left as it is.
            if (mXesVideoView.getCurrentPlayState() == 4) {
                mXesVideoView.resume();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiTo = isVisibleToUser;
        // Taken together, this keeps isinit only while it was already true and the page is
        // visible. A visible hint with isinit true leaves it true, and a hidden hint always sets
        // it false.
        if (!isVisibleToUser || !isinit) {
            isinit = false;
        }
    }

    private boolean isVisiTo;
    private boolean isinit = false;

    public DefinitionController getVideoController() {
        return videoController;
    }

    public void newResumeVideo() {
        // Acts only after a pause callback: state 4 resumes, and any other state starts.
        if (isVideoPause) {
            // isVideoPause is not reset here; only the player's resume callback sets it back to
            // false.
            if (mXesVideoView != null) {
                if (mXesVideoView.getCurrentPlayState() == 4) {
                    mXesVideoView.resume();
                } else {
                    mXesVideoView.start();
                }
            }
        }
    }

    public void resumeVideo() {
    }

    /**
     * Pauses on request from outside the fragment, the same step onPause takes when the fragment
     * leaves the foreground.
     */
    public void pauseVideo() {
        if (mXesVideoView != null) {
            mXesVideoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mXesVideoView != null) {
            mXesVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed, after the pause that onPause
        // applies.
        if (mXesVideoView != null) {
            mXesVideoView.release();
        }
    }


}
