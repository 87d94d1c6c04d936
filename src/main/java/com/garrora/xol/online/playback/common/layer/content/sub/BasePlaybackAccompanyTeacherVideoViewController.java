/*
 * Drives the teacher video panel shown during an accompany call in playback. Subclasses bind the
 * protected views, and onCreatedView rounds the root's corners and subscribes to the teacher
 * device-change bus key. initTeacherStream reads the cloud config, pulls the teacher's stream
 * through one shared PlaybackTeacherStreamPullHelper, sets the global accompany-chatting flag and
 * announces the start on the bus. Later device messages switch between the video frame and the
 * no-video tip and turn teacher audio on or off. onDestroyView clears the flag and stops the
 * stream.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackTeacherStreamPullHelper;
import com.garrora.xol.online.playback.common.model.FaceTimeAckBean;
import com.garrora.xol.online.playback.common.model.FaceTimeStatusBean;

public abstract class BasePlaybackAccompanyTeacherVideoViewController<O extends BasePlaybackAccompanyTeacherVideoViewModel, V extends ViewBinding> extends ViewController<O, V> {
    public static final String TAG = "BasePlaybackAccompanyTeacherVideoViewController";

    protected FrameLayout fmVideo;
    protected View clTeacherNoVideoTip;
    protected ImageView ivTeacherHead;
    protected ImageView ivMicState;
    protected TextView tvTeacherName;
    protected FrameLayout rootView;
    protected ImageView ivTeacherChat;

    protected PlaybackTeacherStreamPullHelper playbackTeacherStreamPullHelper;

    /**
     * Starts true and is only replaced when the cloud config is present, so a missing config keeps
     * the previous value.
     */
    protected boolean showAudioAndVideo = true;

    /**
     * Built in initObservers and registered in initListeners; stays null until initObservers runs.
     */
    protected Observer<String> faceTimeDeviceChangeOb;

    public BasePlaybackAccompanyTeacherVideoViewController(Context mContext, ViewGroup parentView) {
        super(mContext, parentView);
    }

    @Override
    protected void onCreatedView(View parentView) {
        setViewCorner();
        // initObservers must run before initListeners, because initListeners passes
        // faceTimeDeviceChangeOb to observe and that field is null until initObservers builds it.
        initObservers();
        initListeners();
    }

    public void setData() {
        // Without cached accompany info the name view keeps whatever text it already had.
        if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {
            tvTeacherName.setText(AppGlobal.getInstance().getAccompanyInfoBean().teacherName);
        }

    }


    public void initTeacherStream(FaceTimeStatusBean faceTimeAckBean) {
        if (AppGlobal.getInstance().getmCompanyLearningInfo() != null && AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig != null) {
            // Only a teacherVideoShow of 2 enables both audio and video; any other value, such as
            // 1, selects the second branch.
            showAudioAndVideo = 2 == AppGlobal.getInstance().getmCompanyLearningInfo().cloudConfig.teacherVideoShow;
        }
        // The helper is created once and reused by later calls, so it stays bound to the fmVideo
        // and ivMicState it was first given.
        if (null == playbackTeacherStreamPullHelper) {
            playbackTeacherStreamPullHelper = new PlaybackTeacherStreamPullHelper(this.fmVideo, ivMicState);
        }

        if (showAudioAndVideo) {
            playbackTeacherStreamPullHelper.startJoinRoom(true, true);
            // Only the exact string "open" hides the no-video tip; any other camera state shows
            // it. The bean's device and camera must be non-null here.
            if (faceTimeAckBean.device.camera.equals("open")) {
                clTeacherNoVideoTip.setVisibility(View.GONE);
            } else {
                clTeacherNoVideoTip.setVisibility(View.VISIBLE);
            }


        } else {// 不显示音频 视频
            playbackTeacherStreamPullHelper.startJoinRoom(false, true);
            fmVideo.setVisibility(View.GONE);
            clTeacherNoVideoTip.setVisibility(View.VISIBLE);
        }


        // This flag stays true until onDestroyView resets it.
        AppGlobal.getInstance().setAccompanyAudioVideoChating(true);

        // Other components listening on this bus key learn that the call has really started and
        // receive the same status bean.
        LiveDataBus.get().with("nim_teacher_to_student_audio_video_really_start").postValue(faceTimeAckBean);
    }

    protected void initObservers() {
        faceTimeDeviceChangeOb = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.e(TAG, () -> "老师设备改变 s === " + s);
                // The message is JSON; only the parsed device's camera and mic values are used.
                FaceTimeAckBean teacherDeviceStatusBean = GsonUtils.parseJsonWithGson(s, FaceTimeAckBean.class);
                setTeacherAvatarAndMic(teacherDeviceStatusBean.device.camera,
                        teacherDeviceStatusBean.device.mic);
            }
        };
    }

    /**
     * A null camera leaves both views as they are. With cached accompany info the panel first
     * drops to the no-video state, then "open" restores the video. Without cached info, a camera
     * other than "open" changes nothing. A mic of anything but "close" enables teacher audio, and
     * mic changes are ignored until initTeacherStream has created the helper.
     */
    protected void setTeacherAvatarAndMic(String camera, String mic) {
        if (null != camera) {
            if (AppGlobal.getInstance().getAccompanyInfoBean() != null) {//本地缓存不为空 才刷新
                fmVideo.setVisibility(View.GONE);
                clTeacherNoVideoTip.setVisibility(View.VISIBLE);
            }

            if (camera.equals("open")) {
                fmVideo.setVisibility(View.VISIBLE);
                clTeacherNoVideoTip.setVisibility(View.GONE);
            }
        }
        if (null != mic) {
            boolean ifOpenMic = !mic.equals("close");
            if (playbackTeacherStreamPullHelper != null) {
                playbackTeacherStreamPullHelper.setPullTeacherAudio(ifOpenMic);
            }
        }
    }

    public View getTeacherChatView() {
        return ivTeacherChat;
    }


    protected void initListeners() {
        // Bound to mLifecycleOwner, so device changes stop arriving once that lifecycle ends.
        LiveDataBus.get()
                .with("nim_teacher_to_student_microphone_change_and_background", String.class).observe(mLifecycleOwner, faceTimeDeviceChangeOb);
    }

    protected void setViewCorner() {
        if (rootView != null) {
            rootView.setClipToOutline(true);
            rootView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is rebuilt from the root's current size on each request, with a
                    // 10 dp corner radius, so the rounding follows later size changes.
                    outline.setRoundRect(0, 0, rootView.getWidth(), rootView.getHeight(), ScreenUtil.dip2px(getContext(), 10));
                }
            });
        }
    }

    @Override
    protected void onDestroyView(View parentView) {
        super.onDestroyView(parentView);
        LogUtil.e(TAG, () -> "onDestroyView");
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false);
        if (playbackTeacherStreamPullHelper != null) {
            playbackTeacherStreamPullHelper.stopPullStream();
        }
    }

    /**
     * Empty here; subclasses override it to react to class status.
     */
    public void setClassStatus(String classStatus, boolean newSplitPlaybackCode) {

    }
}
