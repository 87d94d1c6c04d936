/*
 * Connects a playback video view, supplied by subclasses, to the view models and to an interaction
 * helper, and turns the mark button into an uploaded screenshot plus a reported learning mark.
 * onCreatedView fetches the view first and then registers every listener, so the view must exist
 * at that point. setInteractionHelper must be called before the player sends non-user progress,
 * because onProgress uses the helper without a null check. The progress, seek-stop and play-end
 * callbacks share the mOnProgressPass flag and mLastInteractTime to decide when an interaction
 * segment starts. The AI model received from the view model supplies the class-segment durations
 * that turn the player position into a mark time within the current segment.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.LearningMarkNetLogic;
import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.utility.ScreenUtils;
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity;
import com.garrora.xol.online.playback.common.FocusAndinteractUtil;
import com.garrora.xol.online.playback.common.PlayBackInteractHelper;
import com.garrora.xol.online.playback.common.PlayBackVideoTimeConvertUtil;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackPlayerModel;
import com.garrora.xol.online.playback.common.model.PlaybackToast;
import com.garrora.xol.online.playback.common.video.interfaces.ProgressListener;
import com.garrora.xol.online.playback.common.video.view.BasePlaybackControlView;
import com.garrora.xol.online.playback.common.video.view.BaseTrisecPlaybackViedeoView;
import com.elbevio.sdk.rabbitplayer.base.SingleMediaItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Both getSubViewModel() and getViewModel() are cast to BasePlaybackPlayerViewModel throughout, so
 * both must be instances of it or the casts fail.
 */
public abstract class BasePlaybackPlayerViewController<O extends BasePlaybackPlayerViewModel, V extends ViewBinding> extends ViewController<O, V> {
    public BasePlaybackPlayerViewController(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Assigned in onCreatedView. Most callbacks check it for null, but the error observers and
     * onProgress use it directly.
     */
    private BaseTrisecPlaybackViedeoView mPlaybackVideoView;

    /**
     * Called from onCreatedView. The returned view receives every listener that initListener
     * registers.
     */
    protected abstract BaseTrisecPlaybackViedeoView getPlaybackVideoView();

    /**
     * Last non-null AI model from the view model. Its layout controls how attention mode moves the
     * course, and its segment lists decide the class status.
     */
    private PlaybackAIViewModel mViewAIModel;

    private PlayBackInteractHelper mPlayBackInteractHelper;
    private boolean handupState = false;//举手状态
    /**
     * Finish offset of the segment most recently started here; outside code reads and overrides it
     * through the getter and setter.
     */
    private int mLastInteractTime;//上一个互动的时间点

    public void setmOnProgressPass(boolean mOnProgressPass) {
        this.mOnProgressPass = mOnProgressPass;
    }

    public int getmLastInteractTime() {
        return mLastInteractTime;
    }

    public void setmLastInteractTime(int mLastInteractTime) {
        this.mLastInteractTime = mLastInteractTime;
    }

    /**
     * While true, non-user progress ticks look for a new interaction segment. It is cleared when a
     * segment starts and set again on seek stop, play end or through setmOnProgressPass, so the
     * same segment is not restarted on every tick.
     */
    private boolean mOnProgressPass = true;

    @Override
    protected void onCreatedView(View view) {
        // The view must be fetched before initListener, which dereferences it immediately.
        mPlaybackVideoView = getPlaybackVideoView();
        initListener();
    }

    private void initListener() {
        mPlaybackVideoView.setProgressListener(new ProgressListener() {

            @Override
            public void onProgress(SeekBar seekbar, int progress, boolean fromUser) {
                // Progress caused by dragging is ignored here; the seek result is handled once, in
                // onStopTrackingTouch.
                if (!fromUser) {
                    LogUtil.e(TAG, () -> "onProgress... mOnProgressPass = " + mOnProgressPass);
                    //onPorgress 状态下都要查询一下是否命中互动点，可以弹窗可以自动展示的，不可以弹出的下次展示
                    if (mOnProgressPass) {
                        PlayBackInteractionTimesModel model = mPlayBackInteractHelper.getInteractionSegment(mPlaybackVideoView.getCurrentPlayTime(), mPlaybackVideoView.getVideoDuration(), false);
                        // On a match, the finish offset is remembered and the flag is cleared
                        // before the segment starts, so later ticks take the else path.
                        if (null != model) {
                            mLastInteractTime = model.getFinishOffset();
                            mOnProgressPass = false;
                            mPlayBackInteractHelper.startInteractPlayBack(model, mPlayBackInteractHelper.isCurrentInteract(), false);
                        } else {
                            // With no matching segment, the helper only processes finishing and
                            // stopping at the current play time.
                            mPlayBackInteractHelper.processInteractionFinishAndStopSegment(mPlaybackVideoView.getCurrentPlayTime());
                        }
                    } else {
                        mPlayBackInteractHelper.processInteractionFinishAndStopSegment(mPlaybackVideoView.getCurrentPlayTime());
                    }

                    if (mPlayBackInteractHelper.getLastModel() != null) {
                        //用时间戳取模，如果取整的时间跟这次的进度时间相同那么去掉最长一段精简时长。
                        if (PlayBackVideoTimeConvertUtil.getRealCurrentPosition(mPlayBackInteractHelper.getLastModel().getFinishOffset() * 1000) / 1000 == mPlaybackVideoView.getCurrentPlayTime()) {
                            mPlaybackVideoView.resetSpeed();
                        }
                    }

                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                // Re-enabled so that the next tick after a seek may look for a segment again,
                // unless a segment is started right here.
                mOnProgressPass=true;
                if (mPlayBackInteractHelper != null) {
                    mPlayBackInteractHelper.resetMark();
                    //处理互动问题
                    PlayBackInteractionTimesModel model = mPlayBackInteractHelper.getInteractionSegment(mPlaybackVideoView.getCurrentPlayTime(), mPlaybackVideoView.getVideoDuration(), false);
                    if (null != model) {
                        mLastInteractTime = model.getFinishOffset();
                        mOnProgressPass = false;
                        // Unlike onProgress, this passes true as the last argument to the helper.
                        mPlayBackInteractHelper.startInteractPlayBack(model, mPlayBackInteractHelper.isCurrentInteract(), true);
                    }
                }
            }

            @Override
            public void onPlayEnd() {
                // Cleared so that the next playback's progress ticks look for segments again.
                mOnProgressPass = true;
                if (null != mPlayBackInteractHelper) {
                    mPlayBackInteractHelper.resetMark();
                }
            }

            @Override
            public void onFirstPlay() {
                // setValue is used here, so this callback must run on the main thread.
                boolean focusSwitch = FocusAndinteractUtil.getFocusSwitch();

                ((BasePlaybackPlayerViewModel) (getSubViewModel())).getIsShowMaxLd().setValue(focusSwitch);
            }

            // postValue is used, so this may be called from any thread.
            @Override
            public void isShowMark(boolean isShowMark) {
                ((BasePlaybackPlayerViewModel) (getSubViewModel())).getIsShowMark().postValue(true);
            }

            // Forwards the model's mRealLines to line observers through postValue.
            @Override
            public void changePlayerLine(PlaybackAIViewModel mViewAIModel) {
                ((BasePlaybackPlayerViewModel) (getSubViewModel())).getPlaybackLines().postValue(mViewAIModel.mRealLines);
            }
        });
        // Mirrors the view's play state into the review-guide LiveData.
        mPlaybackVideoView.setOnReviewGuideListener(new BaseTrisecPlaybackViedeoView.OnReviewGuideListener() {
            @Override
            public void onPlay(boolean play) {
                ((BasePlaybackPlayerViewModel) (getSubViewModel())).getReviewGuideLD().setValue(play);
            }
        });
        ((BasePlaybackPlayerViewModel) (getSubViewModel())).getPlayBackCourseWarePosLiveData().observe(mLifecycleOwner, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                // Guards against a rectangle arriving while the view is unset.
                if (mPlaybackVideoView != null) {
                    mPlaybackVideoView.updateCourseSize(rectF);
                }
            }
        });

        ((BasePlaybackPlayerViewModel) (getSubViewModel())).getPlayBackAttentionModelLiveData().observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPlaybackVideoView == null) {
                    return;
                }
                // Layout defaults to 1 when no AI model has arrived, so the course position still
                // updates.
                int layout = 1;
                if(mViewAIModel!=null){
                    layout = mViewAIModel.layout;
                    // Cut video is only toggled for layout 1. Tutors always get it hidden; for
                    // other users it is hidden first and then set to the attention flag.
                    if(layout == 1){
                        if (AppGlobal.getInstance().isTutor()) {
                            mPlaybackVideoView.showCutVideo(false);
                        } else {
                            mPlaybackVideoView.showCutVideo(false);
                            mPlaybackVideoView.showCutVideo(aBoolean);
                        }

                    }

                }else{
                    // A missing model is logged remotely rather than stopping the update.
                    aliYunLog("AttentionModel change","mViewAIModel == null");
                }

                // Runs for every value, using the model's layout or the default of 1.
                mPlaybackVideoView.updateCoursePos(aBoolean, layout);
            }
        });

        ((BasePlaybackPlayerViewModel) (getViewModel())).getPlaybackAIViewModelLiveData()
                .observe(mLifecycleOwner, mViewAIModel -> {
                    // Null models are ignored, so the previous model and durations stay in place.
                    if (mViewAIModel != null) {
                        // Live id and title are copied from the global live info onto the model
                        // before it is stored.
                        mViewAIModel.liveid = AppGlobal.getInstance().getmLiveInfo().liveId;
                        mViewAIModel.title = AppGlobal.getInstance().getmLiveInfo().liveName;
                        // These cached durations are what getMarkTime subtracts.
                        mClassBeforeDuration = mViewAIModel.mClassBeforeDuration;
                        mClassMidDuration = mViewAIModel.mClassMidDuration;
                        // The lambda parameter shadows the field, so this. is needed to store it.
                        this.mViewAIModel = mViewAIModel;
                        if (mPlaybackVideoView != null) {
                            // A missing attention value counts as false, meaning not split.
                            boolean split = ((BasePlaybackPlayerViewModel) (getSubViewModel())).getPlayBackAttentionModelLiveData().getValue()!= null ? ((BasePlaybackPlayerViewModel) (getSubViewModel())).getPlayBackAttentionModelLiveData().getValue() : false;
                            mPlaybackVideoView.setViewModel(mViewAIModel);
                            mPlaybackVideoView.updateCoursePos(split, mViewAIModel.layout);
                        }
                    }

                });

        ((BasePlaybackPlayerViewModel) (getViewModel())).getNetErrLD().observe(mLifecycleOwner, s -> {
            // Only non-null values show the error view. This relies on the view having been set
            // before the observers were registered.
            if (s != null) {
                mPlaybackVideoView.showNetErr();
            }
        });
        ((BasePlaybackPlayerViewModel) getViewModel()).getDataErrLD().observe(mLifecycleOwner, s -> {
            if (s != null) {
                mPlaybackVideoView.showDataErr();
            }
        });
        ((BasePlaybackPlayerViewModel) (getViewModel())).getButtonClickLiveData().observe(mLifecycleOwner, playbackToolButton -> {
            // Other button types do nothing in this observer.
            if (playbackToolButton.buttonType == 2) {//点击标记按钮截图上传
                if (mPlaybackVideoView != null) {
                    mark();
                }
            }
        });
    }

    /**
     * Captures the player surface as a bitmap, saves it and uploads it; on upload success it
     * reports a custom mark with its segment, time and video type. getContext() must be a
     * BaseBusinessPlayBackActivity, or the casts fail.
     */
    private void mark() {
        // Without a player there is no surface to capture.
        if (mPlaybackVideoView.mPlaybackPlayer == null) {
            return;
        }
        ScreenUtils.shotView1((BaseBusinessPlayBackActivity) getContext(), mPlaybackVideoView.mPlaybackPlayer.getSurfaceView(), new ScreenUtils.CallBitmap() {
            @Override
            public void setBitmap(Bitmap b) {
                String savePath = ScreenUtils.save3Media(b, (BaseBusinessPlayBackActivity) getContext());
                //上传
                AliyunUploadManager.getInstance().uploadFile(savePath, AliyunUploadManager.FileType.PICTURE, new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String url) {
                        LogUtil.e("BaoSen", () -> "截图url == " + url);
                        Map<String, Object> map = new HashMap<>();
                        map.put("coursewareScreenshotUrl", url);
                        map.put("markTime",getMarkTime());//当前课段内的标记时间（秒）
                        map.put("markType", 4);//标记点类型：自定义
                        map.put("markTypeName", "自定义");//标记点类型名
                        map.put("classStatus", getCurrentPlayVideoClassStatus());//课段
                        LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();

                        // videoType is 4 for REAL_RECORD_CLASS, 3 for RECORD_CLASS_SKU or
                        // RECORD_V2_MODE, and 2 for every other live type.
                        int videoType = 4;
                        if (liveType != LiveInfo.LiveType.REAL_RECORD_CLASS) {
                            if (liveType == LiveInfo.LiveType.RECORD_CLASS_SKU || liveType == LiveInfo.LiveType.RECORD_V2_MODE) { //录播班课
                                videoType = 3;
                            } else {
                                AppGlobal.getInstance().isPlayBack();
                                videoType = 2;
                            }
                        }
                        map.put("videoType", videoType);//视频类型

                        // Sent only when the model reports a positive total display duration.
                        // Integer division turns milliseconds into whole seconds.
                        if (mViewAIModel != null && mViewAIModel.mShowTotalDuration > 0) {
                            map.put("calculatedMarkTime", PlayBackVideoTimeConvertUtil.getConvertedCurrentPosition(mPlaybackVideoView.mPlaybackPlayer.getCurrentPosition()) / 1000);//换算后的播放位置（秒）
                        }

                        LearningMarkNetLogic.reportLearningMarkPlayback(new LearningMarkNetLogic.LearningMarkCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                LogUtil.e("BaoSen", () -> "标记上报成功");
                                getViewModel().getToastLD().setValue(new PlaybackToast(2, "标记成功，可在课程目录中查看"));
                                //添加成功
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        final MarkListBean.StudentLearningMarkDTOSBean markData = new MarkListBean.StudentLearningMarkDTOSBean();
                                        markData.setId(s);// id
                                        markData.setCoursewareScreenshotUrl(map.get("coursewareScreenshotUrl").toString());//截图
                                        // The mark starts 5 seconds before the current position,
                                        // clamped at 0. Example: at 3200 ms, temp becomes 0,
                                        // giving mark time 0 and real time 5; at 65400 ms, temp is
                                        // 60400, giving 60 and 65.
                                        long temp = mPlaybackVideoView.mPlaybackPlayer.getCurrentPosition() - (5 * 1000);
                                        if (temp < 0) {
                                            temp = 0;
                                        }
                                        markData.setMarkTime(temp / 1000);
                                        markData.setMarkRealTime((temp + 5 * 1000) / 1000);

                                        // Calculated times are taken from the same raw position as
                                        // the mark times above.
                                        markData.setCalculatedMarkTime(temp / 1000);
                                        markData.setCalculatedMarkRealTime((temp + 5 * 1000) / 1000);
                                        // Values are read back from the request map. Any failure
                                        // here is caught, so a bad value only skips the list
                                        // update.
                                        markData.setMarkType(Integer.valueOf(map.get("markType").toString()));
                                        markData.setMarkTypeName(map.get("markTypeName").toString());
                                        markData.setClassStatus(map.get("classStatus").toString());//课段信息

                                        //添加数据到列表
                                        getViewModel().getMarkBeanAddLD().setValue(markData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(String s) {
                                LogUtil.e("BaoSen", () -> "标记上报失败");
                                // The error text from the report call is shown as the toast.
                                getViewModel().getToastLD().setValue(new PlaybackToast(2, s));
                            }
                        }, map);
                    }

                    @Override
                    public void onFailure() {
                        // Upload failure only runs the listener's default handling; no toast or
                        // report follows.
                        super.onFailure();
                    }
                });

            }
        });
    }

    /**
     * Converts the absolute player position into seconds within the current segment by subtracting
     * the lengths of earlier segments. Example: with before 600000, mid 1800000 and position
     * 2700000 in classAfter, (2700000-600000-1800000)/1000 = 300. Any other status, including "0"
     * or an empty string, falls back to the absolute position.
     */
    private long getMarkTime(){
        String classStatus = getCurrentPlayVideoClassStatus();
        long position = mPlaybackVideoView.mPlaybackPlayer.getCurrentPosition();

        if("classBefore".equals(classStatus)){
            return position/1000;
        }

        if("classMid".equals(classStatus)){
            return (position-mClassBeforeDuration)/1000;
        }

        if("classAfter".equals(classStatus)){
            return (position-mClassBeforeDuration-mClassMidDuration)/1000;
        }
        return position/1000;
    }

    /**
     * Same unit as the player position. They stay 0 until an AI model arrives, so mark times then
     * equal the absolute position.
     */
    private long mClassBeforeDuration = 0;
    private long mClassMidDuration = 0;

    public BaseTrisecPlaybackViedeoView getmPlaybackVideoView() {
        return mPlaybackVideoView;
    }

    /**
     * Matches the media id of the item now playing against the first list of encrypted video
     * models and returns that entry's segment name. It returns "0" when any link of the player
     * chain is null, "classMid" when there is no model or no list, and an empty string when no id
     * matches.
     */
    private String getCurrentPlayVideoClassStatus() {
        if (mPlaybackVideoView == null || mPlaybackVideoView.mPlaybackPlayer == null ||
                mPlaybackVideoView.mPlaybackPlayer.getmPlayer() == null ||
                mPlaybackVideoView.mPlaybackPlayer.getmPlayer().getRabbitPlayer() == null ||
                mPlaybackVideoView.mPlaybackPlayer.getmPlayer().getRabbitPlayer().getPSMedia() == null) {
            return 0 + "";
        }
        // The sub media item is serialized to JSON with nulls and parsed back as a
        // SingleMediaItem, so its media id can be compared.
        SingleMediaItem mediaItem = GsonUtils.parseJsonWithGson(GsonUtils.toJsonWithSerializeNulls(mPlaybackVideoView.mPlaybackPlayer.getmPlayer().getRabbitPlayer().getSubMediaItem()), SingleMediaItem.class);
        String classStatus = "";
        if (mViewAIModel == null || mViewAIModel.mEncryptionVideoModels.isEmpty()) {
            return "classMid";
        }
        // Only the first list is searched. If several entries match, the last one wins.
        List<PlaybackPlayerModel> list = mViewAIModel.mEncryptionVideoModels.get(0);
        for (int j = 0; j < list.size(); j++) {
            if (Objects.equals(list.get(j).getMediaId(), mediaItem.getMediaId())) {
                if (Objects.equals(list.get(j).classStatus, "classBefore")) {
                    classStatus = "classBefore";
                }
                if (Objects.equals(list.get(j).classStatus, "classMid")) {
                    classStatus = "classMid";
                }
                if (Objects.equals(list.get(j).classStatus, "classAfter")) {
                    classStatus = "classAfter";
                }
            }
        }
        return classStatus;
    }

    /**
     * 设置播放器的控制器
     */
    public void setmPlaybackControlView(BasePlaybackControlView mPlaybackControlView) {
        // A call made before onCreatedView is ignored, because the view is still null then.
        if (mPlaybackVideoView != null) {
            mPlaybackVideoView.setmPlayControlView(mPlaybackControlView);
        }
    }

    //互动逻辑，处理类，必须
    public void setInteractionHelper(PlayBackInteractHelper interactHelper) {
        // Stored by reference. The seek-stop and play-end callbacks skip their helper work while
        // it is null.
        mPlayBackInteractHelper = interactHelper;
    }

    /**
     * Sends a remote log with this class's TAG as the main module.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel log = new AliyunLogModel();
        log.mainModule = TAG;
        log.subModule = subModule;
        log.content = content;
        AliyunLogManager.log(log);
    }

    public static final String TAG = "BasePlaybackPlayerViewController";
}
