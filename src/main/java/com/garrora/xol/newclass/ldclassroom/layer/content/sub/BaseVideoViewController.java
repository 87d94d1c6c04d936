/*
 * Drives a classroom video player from a view model: once the view is created it takes the
 * subclass's video view, hands it to the sub view model, and wires observers on view-model
 * LiveData and LiveDataBus channels that seek, play, pause and set speed, volume and cropping.
 * Playback progress ticks and passive interaction triggers both run through handleinteration,
 * which asks the view model for the interaction segment at that offset and starts a question, an
 * ITS flow or a stop point. For insert-type questions the video is paused, and one shared
 * main-thread Handler schedules the restart and then the delayed close of the interaction. Any
 * cancel on that handler drops both steps.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;
import com.garrora.xol.newclass.ldclassroom.util.SuperExpClassEventUtil;
import com.garrora.xol.newclass.ldclassroom.view.BaseLiveVideoView;
import com.garrora.xol.newclass.ldclassroom.view.VideoCompleteListener;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.model.ClassStateMessage;

import java.util.List;

/**
 * 视频播放实际使用的基类
 */
public abstract class BaseVideoViewController<O extends BaseVideoViewModel, V extends ViewBinding> extends ViewController<O, V> {
    public static final String TAG = "BaseVideoViewController";
    //视频控制播发
    private BaseLiveVideoView mVideoView;
    //播放状态
    private int playStattus = 2;

    public BaseVideoViewController(Context context, ViewGroup rootLayout) {
        super(context, rootLayout);
    }

    @Override
    protected void onCreatedView(View rootView) {
        // The video view must be resolved before initListener runs, because several listeners
        // below call mVideoView directly. It is also handed to the sub view model so both sides
        // drive the same player.
        mVideoView = getVideoView();
        ((BaseVideoViewModel) getSubViewModel()).setVideoView(mVideoView);
        initListener();
    }

    /**
     * Builds one remote log record with this controller's tag as main module; each call sends a
     * new model.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

    private void initListener() {
        //Init 接口是否刷新
        LiveDataBus.get().with("study_classroom_surper_init_complete", Boolean.class).observe(mLifecycleOwner, isRefresh -> {
            LogUtil.e(TAG, () -> "Init接口成功 isRefresh = " + isRefresh);
            aliyunLog(TAG, "触发all接口 isRefresh = " + isRefresh);
            // When the event is not a refresh, all resources are fetched, the same call the error
            // view's refresh listener makes.
            if (!isRefresh) {
                getViewModel().getAllResource();
            } else {
                // On a refresh, the takeover video is handled again only when the current takeover
                // value is 1 and the study room ITS is not on screen; otherwise nothing happens.
                if (getViewModel().getCurTakeOver() == 1) {
                    if (!AppGlobal.getInstance().isStudyRoomItsShow()) {
                        getViewModel().handlerTakeOverVideo(false);
                    }
                }
            }
        });
        //恢复的互动model的详情
        LiveDataBus.get().with("study_classroom_recover_interact_detail", InteractModel.class).observe(mLifecycleOwner, interactModel -> {
            // While a recovered interaction is stored, handleinteration ignores progress, so
            // progress-driven interactions stay blocked until the FINISH event below clears it.
            if (interactModel != null) {
                LogUtil.e(TAG, () -> "恢复的互动：" + interactModel);
                if (getViewModel() != null) {
                    getViewModel().setmRecoverInteractModel(interactModel);
                }
            }
        });

        //恢复的互动结束
        LiveDataBus.get().with("study_classroom_recover_interact_FINISH", InteractModel.class).observe(mLifecycleOwner, interactModel -> {
            if (interactModel != null) {
                LogUtil.e(TAG, () -> "恢复的互动---FINISH：" + interactModel);
                if (getViewModel() != null) {
                    // Clearing the recovered model lets progress ticks start interactions again;
                    // the payload itself is only null-checked.
                    getViewModel().setmRecoverInteractModel(null);
                }
            }
        });

        if (mVideoView != null) {
            mVideoView.setCompleteListener(new VideoCompleteListener() {
                @Override
                public void onComplete() {
                    getViewModel().videoFinishLD.setValue(true);
                }
            });
        }

        getViewModel().getAllResFailLd.observe(mLifecycleOwner, errorMsg -> {
            if (mVideoView != null) {
                // An empty error message shows the failure text, and any non-empty message hides
                // the error view.
                if (TextUtils.isEmpty(errorMsg)) {
                    mVideoView.showError("接口失败");
                } else {
                    mVideoView.showErrorHide();
                }
            }
        });

        getViewModel().closeInteractByTakeOverOrClickSeek.observe(mLifecycleOwner, isTakeOver -> {
            if (mHandler != null) {
                LogUtil.e(TAG, () -> "老师接管或者拖动进度，关闭当前互动，同时移除插入型互动的timer");
                //移除handler延迟一定时间关闭本次插入型互动的timer(本次插入型互动已经被接管了)
                mHandler.removeCallbacksAndMessages(null);
            }
        });


        getViewModel().speedVm.observe(mLifecycleOwner, speed -> {
            if (mVideoView != null) {
                mVideoView.setPlaySpeed(speed);
            }
        });

        getViewModel().progressVm.observe(mLifecycleOwner, progress -> {
            if (mVideoView != null) {
                // Marks the player as playing (1) before seeking, unlike progressNoplayVm, which
                // marks 2 and uses seekToNoplay.
                mVideoView.setplayStatus(1);
                mVideoView.seekTo(progress);
            }
        });
        //跳转进度但不播放
        getViewModel().progressNoplayVm.observe(mLifecycleOwner, progress -> {
            if (mVideoView != null) {
                mVideoView.setplayStatus(2);
                mVideoView.seekToNoplay(progress);
            }
        });
        getViewModel().interationVm.observe(mLifecycleOwner, aLong -> {
            if (mVideoView != null) {
                LogUtil.e(TAG, () -> "被动发起互动（pomelo  or  sync）");
                // Passive triggers go through the same path as progress ticks, so the received
                // value is treated as a video offset.
                handleinteration(aLong);
            }
        });

        getViewModel().playerState.observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mVideoView != null) {
                    LogUtil.e(TAG, () -> "set playerState === " + integer);
                    mVideoView.setplayStatus(integer);
                    // Only 1 and 2 act here: 1 plays and 2 pauses. Any other value is only passed
                    // on to setplayStatus.
                    if (integer == 1) {
                        mVideoView.play();
                        playStattus = 1;
                        LogUtil.e(TAG, () -> "播放");
                    } else if (integer == 2) {
                        mVideoView.pause();
                        playStattus = 2;
                    }
                }
            }
        });
        //离开直播间关闭互动
        LiveDataBus.get().with("playback_leave_interact").observe(mLifecycleOwner, o -> {
            getViewModel().skipInteract();
        });
        getViewModel().answerListener.observe(mLifecycleOwner, voiceUrl -> {
            if (!TextUtils.isEmpty(voiceUrl)) {
                // A non-empty answer voice URL skips the interaction and cancels every pending
                // handler task, so a scheduled restart or close of an insert-type interaction does
                // not run. The handler is created first if it is null.
                getViewModel().skipInteract();
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                mHandler.removeCallbacksAndMessages(null);
            }
        });


        mVideoView.setVideoProgressListener(new BaseLiveVideoView.VideoProgressListener() {
            @Override
            public void onProgress(long progress) {
                // Each tick feeds the event lookup by offset first and then the interaction check.
                SuperExpClassEventUtil.searchEventByOffset(progress);
                handleinteration(progress);
            }

        });
        mVideoView.setOnRefreshListener(new BaseLiveVideoView.IOnRefreshListener() {
            @Override
            public void refresh() {
                getViewModel().getAllResource();
            }
        });
        getViewModel().vidoeUrls.observe(mLifecycleOwner, videoUrls -> {
            if (mVideoView != null) {
                mVideoView.setViewModel(videoUrls);
            }
        });

        getViewModel().interactMsg.observe(mLifecycleOwner, interactStartModel -> {
            if (interactStartModel != null) {
                // Only a finish state acts here; the segment in attaches decides whether playback
                // restarts.
                if (TextUtils.equals("finish", interactStartModel.interactState)) {
                    finishInteract(interactStartModel.attaches);
                }
            }
        });

        //私聊消息
        getViewModel().privateChatLD.observe(mLifecycleOwner, chat -> {
            if (chat != null && mVideoView != null) {
                // When the chat targets this student, the volume follows whether a private chat is
                // active; for any other student, or an empty list, setVolume(false) is used.
                if (isMy(chat)) {
                    mVideoView.setVolume(chat.isHasPrivateChat());
                } else {
                    mVideoView.setVolume(false);
                }
            }
        });

        //切换视频播放view
        ((BaseVideoViewModel) getSubViewModel()).attentionModeLiveData.observe(mLifecycleOwner, showStudy -> {
            if (mVideoView != null) {
                // Cropping is toggled first and the course size is recomputed after, for the
                // switched view.
                mVideoView.showCutPlayer(showStudy);
                mVideoView.changeCourseSize();
            }
        });

        //手写互动恢复
        LiveDataBus.get().with("study_room_handwriting_interact_recover", Boolean.class).observe(mLifecycleOwner, spokenExamCheckAnswer -> {
            if (spokenExamCheckAnswer) {
                // Cropping is applied again only when attention mode is currently true; a null or
                // false value leaves the player unchanged.
                if (getSubViewModel() != null
                        && ((BaseVideoViewModel) getSubViewModel()).attentionModeLiveData != null
                        && ((BaseVideoViewModel) getSubViewModel()).attentionModeLiveData.getValue() != null
                        && ((BaseVideoViewModel) getSubViewModel()).attentionModeLiveData.getValue()
                        && (mVideoView != null)) {
                    LogUtil.d(TAG, () -> "自习室手写互动恢复，延迟三秒再重新设置裁切.....");
                    mVideoView.showCutPlayer(true);
                }
            }
        });
    }

    //私聊对象是否为当前学生
    private boolean isMy(ClassStateMessage.PrivateChat privateChat) {
        boolean ret = false;
        List<Integer> stuList = privateChat.getStuList();
        // Only the first id in the list is compared with the logged-in student's id, and a null or
        // empty list yields false. For a list [1002, 1005], a student with id 1005 is not matched.
        if (stuList == null || privateChat.getStuList().size() < 1) {
        } else {
            int id = privateChat.getStuList().get(0);
            int stuid = AppGlobal.getInstance().getUserInfo().stuId;
            if (stuid == id) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Offset recorded each time a progress-driven interaction starts.
     */
    private long mLastInteractTime;

    private void handleinteration(long progress) {
        LogUtil.e(TAG, () -> "progress = " + progress + ", mOnProgressPass = " + getViewModel().mOnProgressPass);
        // A stored recovered interaction blocks both progress-driven starts and the finish and
        // stop processing below.
        if (getViewModel() != null && getViewModel().getmRecoverInteractModel() != null) {
            aliyunLog(TAG, "非接管状态下正在进行由 pomelo 恢复发起的互动，暂停由视频进度触发互动的能力 progress = " + progress);
            return;
        }

        // mOnProgressPass is the gate. It is cleared when a segment starts, so later ticks skip
        // the segment lookup and only run the finish processing in the else branch, and only when
        // the last model was non-insert.
        if (getViewModel().mOnProgressPass) {
            // Progress equal to the full duration marks the end, so neither the segment lookup nor
            // the finish processing runs.
            if (progress == mVideoView.getVideoDuration()) {
                //视频结束，不检查是否移动到下一个区间
                return;
            }

            VideoAllResourceModel.Attaches interactionSegment = getViewModel().getInteractionSegment(progress, mVideoView.getVideoDuration());
            if (interactionSegment != null) {
                LogUtil.e(TAG, () -> "interactionSegment = " + interactionSegment.interactionType + "准备发起互动");
                //记录本次互动的时间点
                if (interactionSegment.insertType == 0) {
                    mLastInteractTime = interactionSegment.fromOffset + interactionSegment.duration;
                } else {
                    mLastInteractTime = interactionSegment.fromOffset;
                }

                // Cleared before starting, so the next progress tick cannot launch this segment or
                // another one.
                getViewModel().mOnProgressPass = false;
                if (interactionSegment.type == 1) {
                    LogUtil.e(TAG, () -> "自习室非接管状态上报互动START事件");
                    // The progress is divided by 1000 and rounded, so 12345 is reported as 12 and
                    // 12500 as 13.
                    CourseFullLinkUtils.trackStudyRoomInteractStart(Math.round(progress / 1000f), interactionSegment.interactionType,
                            interactionSegment.actId, "1001", "");
                    getViewModel().startInteract(interactionSegment);
                    // Only insert-type questions pause the video and schedule the restart; type 2
                    // and 3 segments never reach the pause path.
                    if (interactionSegment.insertType == 1) {
                        handerPauseVideo(interactionSegment);
                    }

                } else if (interactionSegment.type == 2) {
                    getViewModel().startIts(interactionSegment, progress);
                } else if (interactionSegment.type == 3) {
                    //停留点
                    getViewModel().startStopPonit(progress, interactionSegment);
                }
            } else {
                //不在互动区间内
                getViewModel().processInteractionFinishAndStopSegment(progress);
            }
        } else {
            if (getViewModel().mLastModel != null && getViewModel().mLastModel.insertType == 0) {
                //上个互动为非插入型
                getViewModel().processInteractionFinishAndStopSegment(progress);
            }
        }
    }

    private void finishInteract(VideoAllResourceModel.Attaches attache) {
        if (attache != null) {
            //当插入型恢复的时候，需要重新播放
            if (attache.type == 1 && attache.insertType == 1) {
                mVideoView.restart();
            }
        }

    }

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void handerPauseVideo(final VideoAllResourceModel.Attaches interactionSegment) {
        //发起互动，暂停视频
        if (mVideoView != null) {
            LogUtil.e(TAG, () -> "插入型互动，暂停视频播放");
            // Pauses the underlying player directly. The tag call is wrapped so an exception from
            // it cannot stop the restart from being scheduled.
            mVideoView.mPlaybackPlayer.pause();
            try {
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", mVideoView.getVideoCurrentPosition(), "video_play", "");
            } catch (Exception e) {

            }

            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }

            //选择题或语音题互动，延迟关闭互动
            InteractEventType interactType = InteractEventType.getInteractType(interactionSegment.interactionType);

            // The segment duration is the pause length in milliseconds, because it goes straight
            // into postDelayed.
            long restartTime = interactionSegment.duration;
            boolean isNeedDelay = false;
            // Single-choice and voice questions use the task whose close waits longer.
            if (interactType == InteractEventType.QUESTION_ONCE_CHOICE || interactType == InteractEventType.QUESTION_ONCE_VOICE) {
                isNeedDelay = true;
            }

            // Earlier restart or close tasks are dropped first, so only the newest insert
            // interaction stays pending.
            mHandler.removeCallbacksAndMessages(null);

            handleVideoRestartTask(isNeedDelay, restartTime);
        }
    }

    /**
     * Example with duration 8000: the video restarts 8000 ms after the pause, and the interaction
     * closes at 9200 ms, or at 9500 ms for a single-choice or voice question.
     */
    private void handleVideoRestartTask(boolean isNeedDelay, long restartTime) {
        if (isNeedDelay) {
            mHandler.postDelayed(mVideoRestartAndDelayFinishInteractTask, restartTime);
        } else {
            //设置指定的时间后恢复视频播放
            mHandler.postDelayed(mVideoRestartTask, restartTime);
        }
    }

    private Runnable mVideoRestartTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, () -> "Video restart task run - 1");
            if (mVideoView != null) {
                //恢复视频播放
                mVideoView.restart();
                try {
                    CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", mVideoView.getVideoCurrentPosition(), "video_play", "");
                } catch (Exception e) {

                }
            }

            // The close is posted 1200 ms after the restart on the same handler, so any
            // removeCallbacksAndMessages also cancels it.
            if (mHandler != null) {
                //关闭插入型互动
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewModel() != null) {
                            LogUtil.e(TAG, () -> "自习室插入型互动，延迟1.2秒再关闭互动");

                            getViewModel().closeInteract();
                        }
                    }
                }, 1200);
            }

        }
    };

    /**
     * Same steps as mVideoRestartTask, except that the close waits 1500 ms instead of 1200 ms.
     */
    private Runnable mVideoRestartAndDelayFinishInteractTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, () -> "Video restart task run - 2");
            if (mVideoView != null) {
                //恢复视频播放
                mVideoView.restart();
                try {
                    CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", mVideoView.getVideoCurrentPosition(), "video_play", "");
                } catch (Exception e) {

                }
            }

            if (mHandler != null) {
                //关闭插入型互动
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewModel() != null) {
                            LogUtil.e(TAG, () -> "自习室插入型语音题和选择题互动，延迟1.5秒再关闭互动");
                            getViewModel().closeInteract();
                        }
                    }
                }, 1500);
            }
        }
    };


    @Override
    protected void onDestroyView(View rootView) {
        super.onDestroyView(rootView);

        if (mViewModel != null) {
            mViewModel.release();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }

        // All tasks on the handler run on the main thread. Clearing them here stops a pending
        // restart or close from running against the released view model and player.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Supplies the player this controller drives. It is read once in onCreatedView, and it must
     * not be null because initListener calls it directly.
     */
    public abstract BaseLiveVideoView getVideoView();
}
