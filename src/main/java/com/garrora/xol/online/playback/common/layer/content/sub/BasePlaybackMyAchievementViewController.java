/*
 * Drives the student's own seat panel in playback: avatar, name, coin count, title badge, energy
 * progress, and the self camera and audio push. Subclasses bind the views, call initObservers and
 * then registerLiveData, which links the view model's title, energy and coin LiveData and several
 * LiveDataBus keys to this controller. Bus events that change points schedule a delayed re-fetch
 * through the view model, whose results flow back into the same LiveData. The RTC-ready event
 * creates the push helper, and later camera switch events toggle its video and audio streams and
 * report each state to the server.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.TitleModelsInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.accompany.util.PlaybackSelfSeatStreamPushHelper;
import com.garrora.xol.online.playback.common.accompany.util.SelfCameraUtil;
import com.garrora.xol.online.playback.common.model.FaceTimeAckBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePlaybackMyAchievementViewController<O extends BasePlaybackMyAchievementViewModel, V extends ViewBinding> extends ViewController<O, V> {

    public static final String TAG = "BasePlaybackMyAchievementViewController";

    /**
     * These views are not assigned in this class; a subclass must bind them before setDatas,
     * registerLiveData or any camera event touches them.
     */
    protected ImageView  ivHead;
    protected FrameLayout fmVideo;
    protected ConstraintLayout clPlaybackAchievementRoot;
    protected ImageView ivSelfTitle;
    protected ProgressLayout ivEnergyProgress;
    protected TextView  tvSelfName;
    protected DancingTextView  tvCoinCount;

    protected RCRelativeLayout rcrlHeadContainer;

    public static final int ENERGY_PROGRESS = 10000;
    /**
     * Highest energy applied so far; it starts at 0 and only grows, because updataEnergy drops any
     * lower value.
     */
    protected int currentEnerge;

    private boolean isShow = true;

    /**
     * Stays null until initSelfStream runs, so the camera and chat handlers check it before
     * pushing streams.
     */
    protected PlaybackSelfSeatStreamPushHelper playbackSelfSeatStreamPushHelper;

    protected Observer<Boolean> initRequestDoneOb;
    protected Observer<String> selfCameraOb;

    public BasePlaybackMyAchievementViewController(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Fills the avatar and user name from the global user info; call it after the views are bound.
     */
    protected void setDatas() {
        setHead();
        setName();
    }


    /**
     * Builds the two observers that registerLiveData later attaches to bus keys, so this must run
     * before registerLiveData.
     */
    protected void initObservers() {
        initRequestDoneOb = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The self stream starts only on a true ready signal, and only while
                // getCompanylearnDuring() is true.
                if(aBoolean){
                    if(AppGlobal.getInstance().getCompanylearnDuring()){
                        initSelfStream();
                    }
                }
            }
        };
        selfCameraOb = new Observer<String>() {
            @Override
            public void onChanged(String cameraStatus) {
                // The raw status is reported first, whatever value arrived; values other than
                // open, close and down stop after this report.
                reportStudentStatus("camera",cameraStatus);
                if(cameraStatus.equals("open")){
                    // While getAccompanyAudioVideoChating() is true, opening the camera pushes
                    // both video and audio; otherwise it pushes only video, and only with camera
                    // permission.
                    if(AppGlobal.getInstance().getAccompanyAudioVideoChating()){
                        if(playbackSelfSeatStreamPushHelper != null){
                            showSelfSeatPhoto(false);
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(true);
                            playbackSelfSeatStreamPushHelper.setPushAudioStream(true);
                        }
                    }else{
                        if(!PermissionUtil.hasPermission(Manifest.permission.CAMERA)){
                            // Without camera permission, the open request is reported again as
                            // down after the open report already sent, and no stream changes.
                            reportStudentStatus("camera","down");
                        }else{
                            if(playbackSelfSeatStreamPushHelper != null){
                                showSelfSeatPhoto(false);
                                playbackSelfSeatStreamPushHelper.setPushVideoStream(true);
                            }
                        }
                    }
                }else if(cameraStatus.equals("close")){
                    // Closing stops video; audio keeps pushing only when
                    // getAccompanyAudioVideoChating() is true, and the avatar photo is shown in
                    // place of the video.
                    if(AppGlobal.getInstance().getAccompanyAudioVideoChating()){
                        if(playbackSelfSeatStreamPushHelper != null){
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                            playbackSelfSeatStreamPushHelper.setPushAudioStream(true);
                        }
                        showSelfSeatPhoto(true);
                    }else{
                        if(playbackSelfSeatStreamPushHelper != null){
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                            playbackSelfSeatStreamPushHelper.setPushAudioStream(false);

                        }
                        showSelfSeatPhoto(true);
                    }
                }else if(cameraStatus.equals("down")){
                    // Down matches close while chatting; otherwise only video stops, and the photo
                    // is shown only when the helper exists.
                    if(AppGlobal.getInstance().getAccompanyAudioVideoChating()){
                        if(playbackSelfSeatStreamPushHelper != null){
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                            playbackSelfSeatStreamPushHelper.setPushAudioStream(true);
                        }
                        showSelfSeatPhoto(true);
                    }else{
                        if(playbackSelfSeatStreamPushHelper != null){
                            playbackSelfSeatStreamPushHelper.setPushVideoStream(false);
                            showSelfSeatPhoto(true);
                        }
                    }
                }
            }
        };
    }

    protected void setHead(){
        String url = AppGlobal.getInstance().getUserInfo().avatar;
        ImageManager.getInstance(getContext())
                .showImage(ivHead, url, R.drawable.online_image_head_icon_default_rect);
    }

    protected void setName(){
        String name = AppGlobal.getInstance().getUserInfo().userName;
        tvSelfName.setText(name);
    }

    /**
     * Assumes mViewModel is a BasePlaybackMyAchievementViewModel; each observer is bound to
     * mLifecycleOwner, so updates stop once that owner is destroyed.
     */
    protected void registerLiveData() {
        ((BasePlaybackMyAchievementViewModel)mViewModel).titleEvent.observe(mLifecycleOwner, this::titleUpgrade);
        ((BasePlaybackMyAchievementViewModel)mViewModel).energyLd.observe(mLifecycleOwner, info ->{
            try {
                   updataEnergy(info);
            }catch (Exception e) {
            }
        });
        ((BasePlaybackMyAchievementViewModel)mViewModel).coinCountEvent.observe(mLifecycleOwner, s -> {
            // A null coin value leaves the previous text in place.
            if(s != null){
                tvCoinCount.setText(s);
            }
        });

        //弹窗答题事件
        LiveDataBus.get().with("playback_interact_excitation_msg", AnswerHttpModel.ExcitationModel.class).observe(mLifecycleOwner, model -> {
            if (model != null) {
                // Any non-negative total, zero included, triggers a refresh; the payload is only
                // logged, and the new totals come from the re-fetch.
                if (model.excitationTotal >= 0) {
                    LogUtil.e(TAG, () -> "PLAYBACK_INTERACT_EXCITATION_MSG... points = " + model.excitationTotal);
                    getLatestAchievementInfo();
                }
            }
        });
        LiveDataBus.get().with("add_points_message", Integer.class).observe(mLifecycleOwner, integer -> {
            if (integer != null) {
                if (integer >= 0) {
                    LogUtil.e(TAG, () -> "ADD_POINTS_MESSAGE... points = " + String.valueOf(integer));
                    getLatestAchievementInfo();
                }
            }
        });

        LiveDataBus.get().with("rtc_playback_init_success", Boolean.class).observe(mLifecycleOwner,initRequestDoneOb);

        LiveDataBus.get().with("playback_self_camera_switch", String.class).observe(mLifecycleOwner,selfCameraOb);
    }

    /**
     * Updates progress only for rising energy, then picks a display mode from the global upgrade
     * info, the user's current title and the title range for this energy.
     */
    private void updataEnergy(EnergyInfo info) {

        if(info == null){
            return;
        }

        int newEnergy = info.energy;
        // Equal energy passes this check and redraws; a lower value is ignored, so the bar never
        // moves back.
        if(newEnergy  < currentEnerge) return;

        // Energy is stored before the title and view checks, so a value that finds no title still
        // raises the floor for later updates.
        currentEnerge = newEnergy;
        TitleModelsInfo curTitle =   TiredOutResUtils.getTitleByEnergy(currentEnerge);
        if(curTitle == null)return;
        if(ivEnergyProgress == null) return;

            // The bar is hidden unless the upgrade info exists with useNewWin equal to 1, and it
            // is also hidden when the user's stored title is shenwang.
            if(AppGlobal.getInstance().getmTitleUpgradeInfo() == null ||  AppGlobal.getInstance().getmTitleUpgradeInfo().useNewWin !=1 ){
                ivEnergyProgress.setVisibility(View.GONE);

            }else if(TextUtils.equals(AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin,"shenwang")) {
                ivEnergyProgress.setVisibility(View.GONE);
            }else  if (!TextUtils.equals("shenwang", curTitle.titlePinYin)) {
                ivEnergyProgress.setVisibility(View.VISIBLE);
                String titleName = curTitle.titlePinYin;
                if(TextUtils.isEmpty(curTitle.titlePinYin)){
                    titleName = "wuchenghao";
                }else {
                    titleName = curTitle.titlePinYin;
                }

                // This is the fraction of the current title's range already filled; for example,
                // startNum 100, endNum 300 and energy 150 give (150 - 100) / (300 - 100) = 0.25.
                float progress =(float) ((currentEnerge - curTitle.startNum) * 1.0 / (curTitle.endNum - curTitle.startNum));
                String finalModel = titleName;
                LogUtil.e(TAG, () -> "progress:" + progress);
                ivEnergyProgress.setProgress(progress, finalModel);
            }else {
                // For the shenwang title the bar is drawn empty and the Lottie animation plays
                // instead.
                ivEnergyProgress.setProgress(0, curTitle.titlePinYin);
                ivEnergyProgress.showLottie();
            }

    }

    /**
     * A non-empty title is saved into the global user info and sets both the badge image and the
     * root border; a null or empty title hides the badge and clears the border.
     */
    private void titleUpgrade(String title) {
        if (!TextUtils.isEmpty(title)) {
            AppGlobal.getInstance().getUserInfo().playbackTireOutTitlePinYin = title;
            ivSelfTitle.setVisibility(View.VISIBLE);
            ivSelfTitle.setImageResource(TiredOutResUtils.getSeatWinTitleRes(title));
            clPlaybackAchievementRoot.setBackgroundResource(TiredOutResUtils.getPlaybackAchievementTitleBorderRes(title));
        } else {
            ivSelfTitle.setVisibility(View.GONE);
            clPlaybackAchievementRoot.setBackground(null);
        }
    }

    /**
     * Creates the push helper on fmVideo once, then joins the room with or without camera
     * according to the saved self-camera switch, and reports the resulting state.
     */
    protected void initSelfStream(){
        if(playbackSelfSeatStreamPushHelper == null){
            playbackSelfSeatStreamPushHelper = new PlaybackSelfSeatStreamPushHelper(fmVideo);
        }
        boolean self_camera  = SelfCameraUtil.getSelfCameraSwitch();
        if(self_camera){
            // With the switch on but no camera permission, the room is not joined here and the
            // state is reported as down.
            if(!PermissionUtil.hasPermission(Manifest.permission.CAMERA)){
                reportStudentStatus("camera","down");
            }else{
                playbackSelfSeatStreamPushHelper.startJoinRoom(true,false);
                showSelfSeatPhoto(false);
                reportStudentStatus("camera","open");
            }
        }else{
            playbackSelfSeatStreamPushHelper.startJoinRoom(false,false);
            showSelfSeatPhoto(true);
            reportStudentStatus("camera","close");
        }
    }

    @Override
    protected void onCreatedView(View view) {

    }

    /**
     * Turns on audio and video push, then posts an accept ack as JSON, with null fields kept, to
     * the nim_student_to_teacher_info bus key; it does nothing until the helper exists. Expects
     * getmCompanyLearningInfo() and its roomInfo to be non-null.
     */
    public void start1V1Chat(){
        if(playbackSelfSeatStreamPushHelper != null){
            playbackSelfSeatStreamPushHelper.setPushAudioStream(true);
            playbackSelfSeatStreamPushHelper.setPushVideoStream(true);
            FaceTimeAckBean information = new FaceTimeAckBean();
            information.type = "facetime";
            information.action = "ack";
            information.actionType = "accept";
            // Concatenating with an empty string turns stuId into its decimal text.
            information.userId = AppGlobal.getInstance().getUserInfo().stuId+"";
            information.roomId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.roomId;
            information.institutionId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.institutionId;
            FaceTimeAckBean.DeviceBean deviceBean = new FaceTimeAckBean.DeviceBean();
            deviceBean.appMode = "frontend";
            deviceBean.camera = "open";
            deviceBean.mic = "open";
            information.device = deviceBean;

            String ackMsg = GsonUtils.toJsonWithSerializeNulls(information);
            LiveDataBus.get().with("nim_student_to_teacher_info").postValue(ackMsg);
        }
    }

    /**
     * Keeps video pushing and stops audio; like start1V1Chat, it does nothing before the helper
     * exists.
     */
    public void stop1V1Chat(){
        if(playbackSelfSeatStreamPushHelper != null){
            playbackSelfSeatStreamPushHelper.setPushVideoStream(true);
            playbackSelfSeatStreamPushHelper.setPushAudioStream(false);
        }
    }

    /**
     * Every message, whatever its type, schedules one delayed achievement refresh.
     */
    public void handlePomeloMsg(TeacherPomeloManager.ChatMessage msg){
        LogUtil.e(TAG, () -> "handlePomeloMsg: msg type == "+msg.type);
        getLatestAchievementInfo();
    }

    /**
     * Waits 1500 ms on the main thread before re-fetching and checks mViewModel only when the
     * delay ends. Each call posts its own task, so two events close together cause two requests.
     */
    private void getLatestAchievementInfo(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mViewModel!=null){
                    ((BasePlaybackMyAchievementViewModel)mViewModel).getAchievementInfo();
                }
            }
        },1500L);
    }

    /**
     * Sends the action and state with the accompany ids, or with empty strings when no accompany
     * info is set; the reply and any failure are ignored.
     */
    protected void reportStudentStatus(String action,String state){
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("accompanyId",AppGlobal.getInstance().getAccompanyInfoBean() != null?AppGlobal.getInstance().getAccompanyInfoBean().accompanyId:"");
        requestMap.put("accompanyTeacherId",AppGlobal.getInstance().getAccompanyInfoBean() != null?AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId:"");
        requestMap.put("action",action);
        requestMap.put("state",state);
        AnyNetWorkManager.getInstance().getApi().reportStudentStatus(requestMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    //isshow =true 则显示，
    protected void showSelfSeatPhoto(boolean isShow){
        // The avatar is reloaded into ivHead on every call, even when hiding it. Only an avatar
        // exactly equal to the empty string skips loading and uses the default seat image, which
        // also replaces a failed load.
        if(!"".equals(AppGlobal.getInstance().getUserInfo().avatar)){
            ImageManager.getInstance(getContext()).getImage(AppGlobal.getInstance().getUserInfo().avatar, new ImageManager.BitmapResultListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    ivHead.setImageBitmap(bitmap);
                }

                @Override
                public void onFail(Drawable errorDrawable) {
                    ivHead.setImageResource(R.drawable.online_playback_seat_boy_def);
                }
            });
        }else{
            ivHead.setImageResource(R.drawable.online_playback_seat_boy_def);
        }
        // Visibility is set at once, while the loaded bitmap may arrive later through the
        // listener.
        ivHead.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onDestroyView(View view) {
        LogUtil.e(TAG, () -> "onDestroyView....");
        // Stream pushing stops before the base view teardown runs.
        if (playbackSelfSeatStreamPushHelper != null) {
            LogUtil.e(TAG, () -> "stopPushStream....");
            playbackSelfSeatStreamPushHelper.stopPushStream();
        }
        super.onDestroyView(view);
    }

    @Override
    public void detachedRoot() {
        LogUtil.e(TAG,() -> "detachedRoot....");
        super.detachedRoot();
    }
}
