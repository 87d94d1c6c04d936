/*
 * Drives a recorded study-room class. getAllResource loads the course structure, attachments and
 * stream URLs, and handleAllResource derives the start offset from server timestamps, skipping
 * time spent in inserted interactions. Player lists, play state and seek targets reach the view
 * through MutableLiveData fields. As the video plays, the view passes its progress to
 * getInteractionSegment and processInteractionFinishAndStopSegment, which start, stop and finish
 * entries of mAttachesList while sharing isCurrentPosition and mLastModel. Teacher sync messages
 * switch between takeover and free play across ITS pages, pause points and video. Channel messages
 * are ignored until the resource request succeeds, and syncing needs a view from setVideoView.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.SeatStudentVideoUrl;
import com.garrora.xol.base.business.global.VoiceInteractInfo;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.http.FileDownLoad;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.ldclassroom.bean.StudyInteractStartModel;
import com.garrora.xol.newclass.ldclassroom.bean.StudyRoomSyncMsgModel;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;
import com.garrora.xol.newclass.ldclassroom.util.SuperExpClassEventUtil;
import com.garrora.xol.newclass.ldclassroom.view.BaseLiveVideoView;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.player.LiveVideoPlayerModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:录播课视频控制基础类
 */
public abstract class BaseVideoViewModel extends BaseViewModel {
    public static final String TAG = "BaseVideoViewModel";
    //实际结束互动的时间
    public long mLastInteractTime;
    /**
     * Attachment most recently returned by getInteractionSegment. A later match with the same id
     * is not shown again, and interaction messages from the channel are matched against its actId.
     * finishInteract sets it back to null.
     */
    public VideoAllResourceModel.Attaches mLastModel;
    /**
     * 是否显示互动
     */
    public MutableLiveData<StudyInteractStartModel> interactMsg = new MutableLiveData<>();
    public MutableLiveData<String> answerListener = new MutableLiveData<>();
    public MutableLiveData<InteractStatus> interactStatus = new MutableLiveData<>();
    /**
     * Receives the chosen stream list once per resource load: the top-right list on non-phone
     * devices, the right-hand list on phones.
     */
    public MutableLiveData<List<LiveVideoPlayerModel>> vidoeUrls = new MutableLiveData<>();  //视频播放链接
    public MutableLiveData<Float> speedVm = new MutableLiveData<>();
    /**
     * Seek targets in milliseconds. progressVm is set when the player should seek and keep or
     * start playing; progressNoplayVm is set when it should seek while paused, under takeover or
     * at a paused interaction point.
     */
    public MutableLiveData<Long> progressVm = new MutableLiveData<>();
    public MutableLiveData<Long> progressNoplayVm = new MutableLiveData<>();
    /**
     * Receives the offset in milliseconds of an interaction point that an older sync message
     * places the class at while no matching interaction is running.
     */
    public MutableLiveData<Long> interationVm = new MutableLiveData<>();
    /**
     * Play state for the view. The literal values written by the handlers here are 1 for play and
     * 2 for pause.
     */
    public MutableLiveData<Integer> playerState = new MutableLiveData<>();
    /**
     * Receives the takeover value from each handlerTakeOverMsg call, including the local takeover
     * that startStopPonit sets for a pause point.
     */
    public MutableLiveData<Integer> takeOverVm = new MutableLiveData<>();
    /**
     * Set to 1 only when a sync message moves from no takeover into takeover.
     */
    public MutableLiveData<Integer> showTakeOverLottieVM = new MutableLiveData<>();
    /**
     * Carries the page-sync JSON that syncToItsPage builds when an ITS page is opened from video
     * playback.
     */
    public MutableLiveData<JSONObject> syncStudyRoomItsPageVM = new MutableLiveData<>();
    public MutableLiveData<JSONObject> courseVm = new MutableLiveData<>();
    /**
     * True once handlerTakeOverIts opens an ITS page; false when handlerTakeOverVideo or
     * handlerUntakeOverVideo returns to video.
     */
    public MutableLiveData<Boolean> courseShowVm = new MutableLiveData<>();
    public MutableLiveData<Boolean> attentionModeLiveData = new MutableLiveData<>();
    protected static HashMap<String, Class<? extends BaseTransactionFragment>> mInteractFragmentMap = new HashMap<>();
    //支持的互动列表
    private List<InteractEventType> arrayInteractList = new ArrayList<>();
    /**
     * Tells the view the resource could not be used. It is set to an empty string on request
     * failure, parse failure, a non-zero response code, or when no stream list fits the device. It
     * is set to "1" when a compose message starts a reload.
     */
    public MutableLiveData<String> getAllResFailLd = new MutableLiveData<>();
    //互动数据（互动列表）
    public List<VideoAllResourceModel.Attaches> mAttachesList = new ArrayList<>();
    //执行的语音互动列表
    public List<VoiceInteractInfo> voiceList = new ArrayList<>();
    //右侧视频
    public List<LiveVideoPlayerModel> mLiveVideoPlayerModelsRight = new ArrayList<>();
    //右上角视频
    public List<LiveVideoPlayerModel> mLiveVideoPlayerModelsRightTop = new ArrayList<>();
    /**
     * Interaction restored after rejoining. setmRecoverInteractModel schedules
     * recoverInteractHandler for its remaining time. The field goes back to null when that time
     * has already run out, when the timer completes, or when a load enters straight into takeover.
     */
    private InteractModel mRecoverInteractModel;
    /**
     * Set to false by finishInteract when it finds another attachment at the point where the
     * finished one ends. Set back to true on the other finish paths, when the student is ahead of
     * a sync offset, and when an ITS or pause-point timer expires.
     */
    public boolean mOnProgressPass = true;
    //当前正在进行的互动
    private int isCurrentPosition = -1;
    //是否有互动正在显示
    public boolean isCurrentInteract = false;
    //当前的互动id
    private String currentActId = "-1";
    /**
     * Seat and actor student streams, rebuilt on each resource load by handleVideoUrls and
     * handlActorInfo; the same list object is handed to AppGlobal.
     */
    public List<SeatStudentVideoUrl> actorUrls = new ArrayList<>();
    public MutableLiveData<ClassStateMessage.PrivateChat> privateChatLD = new MutableLiveData<>();
    public MutableLiveData<ClassBellType> classBellTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Periodic timer owned by startTimer; cancelled and dropped by release and onCleared.
     */
    private CountDownTimer countDownTimer; //同步时间
    public MutableLiveData<String> preViewLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> videoFinishLD = new MutableLiveData<>();
    /**
     * 关闭互动
     */
    public MutableLiveData<Boolean> closeInteractByTakeOverOrClickSeek = new MutableLiveData<>();
    /**
     * stu_progress, seek, code and event are filled in step by step by the sync handlers and read
     * together by uploadSeekData. Each handler therefore sets them before calling that method.
     * Progress values here are whole seconds.
     */
    private int stu_progress; //学生视频进度
    private String seek; //拖动操作
    private String code;
    private int event; //事件id
    /**
     * 最后一个附件的开始时间
     */
    public long lastAttacherOffsetTime = 0;
    private String pageId;
    private String realItsId;
    private String courseId;
    /**
     * Set when processInteractionFinishAndStopSegment reports a stop. Cleared by its finish block
     * and by skipInteract.
     */
    private boolean isStop = false;
    /**
     * Set by finishInteract. While true, processInteractionFinishAndStopSegment returns before
     * sending its own finish event.
     */
    private boolean isFinish = false;
    /**
     * 标识最后一个附件
     */
    private boolean isLastAttcher;
    /**
     * Heartbeat timer from startTimerFullLine, ticking every UPDATE_TIME milliseconds.
     */
    private CountDownTimer countDownTimerFullLine;
    /**
     * 获取到了系统消息
     */
    private boolean isGetSysMsg = false;
    /**
     * Takeover state last applied, starting at 0. It is written only by handlerTakeOverMsg and
     * handlerUntakeOver, and each sync message is compared with it to set takeOverStateChanged.
     */
    private int curTakeOver = 0;
    private boolean isFirstSys = true;
    /**
     * Kind of content shown as far as sync handling knows: the attachment type 1, 2 or 3 from the
     * last change, where 2 is an ITS page. It is 100 when none of these applies.
     */
    private int curVideoType = 100;
    private long curSysTime = 0;

    private long curPlayProgress = 0;
    /**
     * True when a sync message leaves an ITS page for other content. Combined with syncType 1, it
     * forces timer removal and a seek.
     */
    private boolean fromItsToOther = false;
    private boolean takeOverStateChanged; // 从来没有接管状态到接管状态 / 从接管状态到没有接管状态
    private boolean syncMsgInteractState = false;

    private FileDownLoad fileDownLoad;
    private static final String FILE_NAME = "ONLINE_STUDY_CLASS_ACTOR_INFO";
    /**
     * Heartbeat period of 20000 ms, so startTimerFullLine reports about three times a minute.
     */
    private static final long UPDATE_TIME = 20000L;
    /**
     * Held weakly so this view model does not keep the player view alive; getVideoView returns
     * null once the reference is cleared.
     */
    private WeakReference<BaseLiveVideoView> videoViewRef;
    /**
     * Becomes true on the first response with code 0 and gates onChannelMsgLiveData. A later
     * failed reload does not set it back.
     */
    private boolean allResourceRequestSuccess;
    /**
     * Video length in milliseconds from the course structure. Each getInteractionSegment call
     * overwrites it with the duration the caller passes.
     */
    private long videoDuration;
    private boolean isUploadData = false;
    /**
     * Teacher progress in seconds. It stays -1 until the first sync message, so uploadSeekData
     * sends nothing before then.
     */
    private int tch_progress = -1; //老师progress
    private float play_mcl;
    /**
     * Takeover and play status sent with each heartbeat, refreshed from the resource response and
     * from every sync message.
     */
    private int uploadTakeOver = 0;
    private int uploadPlayStatus = 0;
    /**
     * True while an inserted interaction started by startInteract is running.
     * handlerUntakeOverVideo then leaves the player as it is instead of setting it to play.
     */
    private boolean isInsertInteractOnGoing;

    /**
     * Fires when a restored interaction's remaining time runs out. Only an inserted interaction
     * (insertType 1 in mAttachesList) resumes playback. Two seconds later a synthetic FINISH is
     * sent and the field is cleared. Any other kind is just dropped.
     */
    private Runnable recoverInteractHandler = new Runnable() {
        @Override
        public void run() {
            LogUtil.e(TAG, () -> "互动恢复的timer到了，插入型互动开始播放，其它互动不做操作");
            if (mRecoverInteractModel != null && isInsertTypeInteract(mRecoverInteractModel.getActId())) {
                long offsetMs = getInsertInteractOffset(mRecoverInteractModel.getActId());
                LogUtil.e(TAG, () -> "互动恢复timer到了，插入型互动开始播放，2秒钟之后才恢复由视频进度驱动互动的逻辑");
                playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PLAYING.getValue());
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
                // handler is null after release or onCleared; in that case the FINISH message is
                // not scheduled and the field is left set.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the delayed task runs, so a model stored in the
                            // meantime is the one finished.
                            sendRecoverInteractFinishMsg(mRecoverInteractModel);
                            mRecoverInteractModel = null;
                        }
                    }, 2 * 1000);
                }
            } else {
                mRecoverInteractModel = null;
            }
        }
    };

    /**
     * Builds a ChatMessage with the FINISH command and module for the given interaction and posts
     * it on the super_exp_class_actor_event bus channel. The message type comes from the model's
     * template map, and actId and actTempId go into the body.
     */
    private void sendRecoverInteractFinishMsg(InteractModel model) {
        try {
            TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
            message.type = model.getTemplateMapInfo().actType;
            Map map = new HashMap<>();
            map.put("liveMode", "live");
            map.put("online_client_tutor", 1);
            map.put("actId", model.getActId());
            map.put("actTempId", model.getActTempId());
            map.put("timestamp", 0);
            message.body = map;
            message.onLineTraceId = "";
            message.channelType = "2";
            message.command = "FINISH";
            message.module = "FINISH";
            message.sendTime = 0d;
            message.parentType = "interaction";
            LogUtil.e(TAG, () -> "非接状态下恢复的互动，timer结束的时候，模拟一条FINISH消息");
            LiveDataBus.get().with("super_exp_class_actor_event").setValue(message);
        } catch (Exception e) {
        }
    }

    public InteractModel getmRecoverInteractModel() {
        return mRecoverInteractModel;
    }

    /**
     * Stores the model and, for a non-null one, schedules recoverInteractHandler for whatever is
     * left of the interaction's allowed time. Passing null only clears the field; a timer already
     * posted still runs and then finds nothing to resume.
     */
    public void setmRecoverInteractModel(InteractModel model) {
        this.mRecoverInteractModel = model;
        if (model != null) {
            long timestamp = 0;
            long readyTime = 0;
            //这里要区分互动类型
            if (model.getRevertInteractMessage() != null) {
                // Question, programming and course-game interactions keep their start time and
                // answer time in curInteraction. The other kinds read timestamp and actTime from
                // the last message in the interaction list.
                if (model.getInteractEventType() == InteractEventType.QUESTION_CHALLENGE
                        || model.getInteractEventType() == InteractEventType.QUESTION_GAME
                        || model.getInteractEventType() == InteractEventType.QUESTION_EXAM
                        || model.getInteractEventType() == InteractEventType.QUESTION_CHOICE
                        || model.getInteractEventType() == InteractEventType.QUESTION_WARM_UP
                        || model.getInteractEventType() == InteractEventType.QUESTION_ONLINE_TEST
                        || model.getInteractEventType() == InteractEventType.PROGRAMMING_GAME
                        || model.getInteractEventType() == InteractEventType.COURSE_GAME) {
                    if (model.getRevertInteractMessage().curInteraction != null) {
                        try {
                            // The values must be a boxed Double and a numeric string. An absent
                            // key or another type throws, is logged, and leaves the value at zero.
                            timestamp = (long) (double) model.getRevertInteractMessage().curInteraction.get("actStartTime");
                            readyTime = Integer.parseInt((String) model.getRevertInteractMessage().curInteraction.get("answerTime"));
                        } catch (Exception e) {
                            aliyunLog("自习室退出重进恢复互动exception", e.toString());
                        }
                    }
                } else {
                    if (model.getRevertInteractMessage().interaction != null && model.getRevertInteractMessage().interaction.size() > 0) {
                        try {
                            RevertInteractMessage.InteractMessage interactMessage = model.getRevertInteractMessage().interaction.get(model.getRevertInteractMessage().interaction.size() - 1);
                            timestamp = (long) (double) interactMessage.bodyMessage.get("timestamp");//活动开始时间戳
                            readyTime = (long) (double) interactMessage.bodyMessage.get("actTime");  //活动控制时间
                        } catch (Exception e) {
                            aliyunLog("自习室退出重进恢复互动exception", e.toString());
                        }
                    }
                }
            }
            // Remaining time is the allowed seconds in ms minus the time since the start on the
            // synced clock. Example: answer time 60, start 100000, now 130000 gives 60000 - 30000
            // = 30000 ms. If reading failed, timestamp stays 0, the elapsed time equals the whole
            // clock value, and the result is negative.
            long read = readyTime * 1000;
            SyncTimerManager instance = SyncTimerManager.getInstance();
            long currentMillSecondTimeStamp = instance.getCurrentMillSecondTimeStamp();
            long deviation = currentMillSecondTimeStamp - timestamp;//活动开始至今发生了多长时间(ms)
            read = read - deviation;
            // release and onCleared null the handler, so it is recreated before posting.
            if (handler == null) {
                handler = new Handler();
            }
            // Only one recover timer is pending at a time; a new model replaces the earlier
            // schedule.
            handler.removeCallbacks(recoverInteractHandler);
            // A zero or negative remainder means the interaction has already ended, so nothing is
            // restored.
            if (read > 0) {
                handler.postDelayed(recoverInteractHandler, read);
            } else {
                mRecoverInteractModel = null;
            }
        }
    }

    //支持互动的类型
    protected abstract void supportInteract();

    /**
     * True when any attachment with this actId is an inserted one (insertType 1). False for a null
     * id or an empty list.
     */
    private boolean isInsertTypeInteract(String actId) {
        if (actId != null && mAttachesList != null && mAttachesList.size() > 0) {
            for (VideoAllResourceModel.Attaches attaches : mAttachesList) {
                if (actId.equals(attaches.actId) && attaches.insertType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Start offset in ms of the first inserted attachment with this actId, or 0 when none matches.
     */
    private long getInsertInteractOffset(String actId) {
        long offsetMs = 0;
        if (actId != null && mAttachesList != null && !mAttachesList.isEmpty()) {
            for (VideoAllResourceModel.Attaches attaches : mAttachesList) {
                if (actId.equals(attaches.actId) && attaches.insertType == 1) {
                    offsetMs = attaches.fromOffset;
                    break;
                }
            }
        }
        return offsetMs;
    }

    /**
     * Bound to the looper of the thread that constructs the view model. It runs the recover, ITS
     * and pause-point timers, is nulled by release and onCleared, and is recreated on demand.
     */
    private Handler handler = new Handler();

    public void onRefresh() {
    }

    /**
     * Drops the view reference, the tasks pending on the shared handler, and both timers, so none
     * of them fire into LiveData after the view model is cleared.
     */
    @Override
    protected void onCleared() {
        LogUtil.e("BaseVideoViewModel", () -> "onCleared");
        super.onCleared();
        if (videoViewRef != null) {
            videoViewRef.clear();
            videoViewRef = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimerFullLine != null) {
            countDownTimerFullLine.cancel();
            countDownTimerFullLine = null;
        }
    }

    /**
     * supportInteract runs from this constructor, before any subclass field initializers, so
     * implementations must not rely on subclass fields being set. initTypeData then fills the
     * supported list.
     */
    public BaseVideoViewModel(Application application) {
        super(application);
        supportInteract();
        initTypeData();
    }

    /**
     * Creates the heartbeat once and restarts it on each call. With Integer.MAX_VALUE ms as the
     * total (about 24.8 days), it keeps ticking every 20 s until cancelled. Each tick reports the
     * play position along with uploadPlayStatus and uploadTakeOver.
     */
    private void startTimerFullLine() {
        if (countDownTimerFullLine == null) {
            countDownTimerFullLine = new CountDownTimer(Integer.MAX_VALUE, UPDATE_TIME) {

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // A status of 2 is reported as 0 and a takeover of 0 as 2. The fields
                        // themselves are overwritten, so the mapped values remain until the next
                        // sync message or resource load.
                        if (uploadPlayStatus == 2) {
                            uploadPlayStatus = 0;
                        }
                        if (uploadTakeOver == 0) {
                            uploadTakeOver = 2;
                        }
                        CourseFullLinkUtils.setLoadFullStudyRoomTakeOverTag(uploadPlayStatus, getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play_hb", uploadTakeOver);
                    } catch (Exception e) {
                        //ignored
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        // Cancelling before starting restarts the countdown when a reload calls this again.
        countDownTimerFullLine.cancel();
        countDownTimerFullLine.start();
    }

    /**
     * Must be called before sync messages arrive, because syncProgress and
     * handlerUntakeOverInteract read the position from getVideoView without a null check.
     */
    public void setVideoView(final BaseLiveVideoView baseLiveVideoView) {
        videoViewRef = new WeakReference<>(baseLiveVideoView);
    }

    public BaseLiveVideoView getVideoView() {
        return videoViewRef != null ? videoViewRef.get() : null;
    }

    //录播课暂时支持
    private void initTypeData() {
        // Interaction types that getInteractionSegment accepts for type 1 attachments; eleven are
        // listed. Any other type resets the current interaction and shows nothing.
        arrayInteractList.add(InteractEventType.COURSE_GAME);
        arrayInteractList.add(InteractEventType.QUESTION_EXAM);
        arrayInteractList.add(InteractEventType.QUESTION_ONLINE_TEST);
        arrayInteractList.add(InteractEventType.QUESTION_ONCE_BLANK);
        arrayInteractList.add(InteractEventType.PROGRAMMING_GAME);
        arrayInteractList.add(InteractEventType.QUESTION_CHALLENGE);
        arrayInteractList.add(InteractEventType.QUESTION_ONCE_CHOICE);//随堂测弹题
        arrayInteractList.add(InteractEventType.QUESTION_ONCE_VOICE);//语音互动弹题
        arrayInteractList.add(InteractEventType.RESTCLASS);
        arrayInteractList.add(InteractEventType.RED_BAG);
        //超新星增加弹幕
        arrayInteractList.add(InteractEventType.VOICE_BARRAGE);
    }

    private void resetDdata() {
        // Closes a running interaction while mAttachesList still holds the old entries, since
        // finishInteract looks its attachment up by index.
        if (isCurrentInteract) {
            closeInteract();
        }
        //重置系统消息flag
        isFirstSys = true;
        //重置最后一条附件的开始时间
        lastAttacherOffsetTime = 0;
        mLastInteractTime = 0;
    }

    public int getCurTakeOver() {
        return curTakeOver;
    }

    /**
     * Requests the full resource for the current live id. A response with code 0 sets
     * allResourceRequestSuccess before handleAllResource runs, so an exception thrown while
     * handling leaves the flag set while getAllResFailLd reports the failure.
     */
    public void getAllResource() {
        //获取全量资源
        AnyNetWorkManager.getInstance().request(
        AnyNetWorkManager.getInstance().getApi().getStudyRoomAllResource(AppGlobal.getInstance().getmLiveInfo().liveId), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        allResourceRequestSuccess = true;
                        CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", -1, "get_resource", "");
                        String data = jsonObject.getString("data");
                        handleAllResource(data);
                    } else {
                        getAllResFailLd.setValue("");
                        aliyunLog("getAllResource", "获取资源接口异常: " + s);
                        CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", -1, "get_resource", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getAllResFailLd.setValue("");
                }
            }

            @Override
            public void onErr(Throwable throwable) {
                getAllResFailLd.setValue("");
                aliyunLog("getAllResource", "获取资源接口失败: " + throwable.toString());
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", -1, "get_resource", "");
            }
        });
    }

    /**
     * Order matters here. The attachment list is refilled before handleVideoUrls because
     * getRealVideoOffsetTime uses it to skip inserted interactions, and handlerAllData runs after
     * the stream lists exist. A null parse result returns early and leaves everything from the
     * previous load untouched.
     */
    private void handleAllResource(String data) throws JSONException {
        VideoAllResourceModel model = GsonUtils.parseJsonWithGson(data, VideoAllResourceModel.class);
        if (model == null) {
            return;
        }
        if (mAttachesList == null) {
            mAttachesList = new ArrayList();
        } else {
            mAttachesList.clear();
        }
        // （体验卡）演员数据
        getActorResource(model.experienceUrl);

        // Course id, ITS id, page id and the voice list are refreshed only when the structure has
        // an attachment list; otherwise the previous values stay.
        if (model.coursewareStructure != null && model.coursewareStructure.attaches != null) {
            if (AppGlobal.getInstance().isSuperClass()) {
                AppGlobal.getInstance().superClassVideoLength = model.coursewareStructure.videoDurationMs;
            }
            courseId = model.coursewareStructure.id;
            realItsId = model.coursewareStructure.itsId;
            AppGlobal.getInstance().setStudyCourseId(courseId);
            pageId = model.coursewareStructure.pageId;
            AppGlobal.getInstance().setStudyPageId(pageId);
            try {
                JSONObject object = new JSONObject();
                object.put("itsId", courseId);
                object.put("newId", pageId);
                LiveDataBus.get().with("study_classroom_its_courseware_init").setValue(object.toString());
                LiveDataBus.get().with("courseware_loading_finish").setValue("ready");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAttachesList.addAll(model.coursewareStructure.attaches);
            if (mAttachesList != null) {
                voiceList.clear();
                // Collects VOICE_BARRAGE attachments as VoiceInteractInfo entries with actId,
                // start offset and source interaction id. AppGlobal receives this same list
                // object, so later clears show there too.
                for (VideoAllResourceModel.Attaches list : mAttachesList) {
                    if (!TextUtils.isEmpty(list.interactionType)) {
                        InteractEventType eventType = InteractEventType.getInteractType(list.interactionType);
                        //语音互动这里，老师执行的语音互动
                        if (eventType == InteractEventType.VOICE_BARRAGE) {
                            voiceList.add(new VoiceInteractInfo(list.actId, list.fromOffset, list.sourceInteractionId));
                        }
                    }
                }
                AppGlobal.getInstance().voiceInteractInfos = voiceList;
            }
        }

        // Only preview type "1" publishes the preview URL; other types are ignored.
        if (model.coursewareStructure != null && model.coursewareStructure.previewInfo != null) {
            //课件预览
            if (TextUtils.equals(model.coursewareStructure.previewInfo.previewType, "1")) {
                preViewLD.setValue(model.coursewareStructure.previewInfo.previewUrl);
            }
        }

        handleVideoUrls(model);

        // Phones use the right-hand list and other devices the top-right list. If the chosen list
        // is empty, the load is reported as failed even when the other list has streams.
        if (AppGlobal.getInstance().isPhoneDevice() || mLiveVideoPlayerModelsRightTop.size() <= 0) {
            if (AppGlobal.getInstance().isPhoneDevice() && mLiveVideoPlayerModelsRight.size() > 0) {
                vidoeUrls.postValue(mLiveVideoPlayerModelsRight);
            } else {
                getAllResFailLd.setValue("");
            }
        } else {
            vidoeUrls.postValue(mLiveVideoPlayerModelsRightTop);
        }

        handlerAllData(model);
        startTimerFullLine();
    }

    private void handlerAllData(VideoAllResourceModel model) {
        StudyRoomSyncMsgModel studyRoomSyncMsgModel = new StudyRoomSyncMsgModel();
        // The response offset is in seconds. The sync model, like channel messages after
        // handlePomeloMsg, works in milliseconds.
        studyRoomSyncMsgModel.curOffset = model.offset * 1000;
        studyRoomSyncMsgModel.curTimestamp = model.curTimestamp;
        studyRoomSyncMsgModel.curStatus = model.curStatus;
        studyRoomSyncMsgModel.curType = model.curType;
        studyRoomSyncMsgModel.curAttchId = model.curAttachId;
        studyRoomSyncMsgModel.curAttchType = model.fromAttachType;
        studyRoomSyncMsgModel.curPageId = model.curPageId;
        studyRoomSyncMsgModel.curPageNo = model.curPageNo;
        studyRoomSyncMsgModel.takeOver = model.takeOver;
        uploadTakeOver = studyRoomSyncMsgModel.takeOver;
        uploadPlayStatus = studyRoomSyncMsgModel.curStatus;
        studyRoomSyncMsgModel.curResourceId = model.curResourceId;//资源ID
        studyRoomSyncMsgModel.serverTimestamp = model.serverTimestamp;
        // At a fresh start (status 0, offset 0) whose first attachment is type 2 at offset 0, the
        // ITS page is opened right away rather than when playback reaches it.
        if (studyRoomSyncMsgModel.curStatus == 0 && studyRoomSyncMsgModel.curOffset == 0) {
            if (mAttachesList != null && mAttachesList.size() > 0) {
                if (mAttachesList.get(0).type == 2) {
                    if (mAttachesList.get(0).fromOffset == 0) {
                        handlerTakeOverIts(studyRoomSyncMsgModel.curPageId, studyRoomSyncMsgModel.curPageNo, false);
                    }
                }
            }
        }
        if (studyRoomSyncMsgModel.curAttchType == 2) {
            AppGlobal.getInstance().setStudyRoomItsShow(true);
        } else {
            AppGlobal.getInstance().setStudyRoomItsShow(false);
        }

        // Joining while the teacher already has control applies takeover at once and drops any
        // interaction queued for restore. It then signals the takeover-recover bus channel.
        // takeOverStateChanged is false here unless a sync message has already run, so normally no
        // paused seek target is published.
        if (studyRoomSyncMsgModel.takeOver == StudyRoomSyncMsgModel.CURTAKEOVER.YES.getValue()) {
            aliyunLog("接口同步", "发起接管");
            LogUtil.e(TAG, () -> "默认进来就是接管，发起接管");
            handerTakeOver(studyRoomSyncMsgModel);
            //接管的时候主动恢复互动
            LogUtil.e(TAG, () -> "进来就是接管，主动恢复互动");
            mRecoverInteractModel = null;
            LiveDataBus.get().with("study_classroom_takeover_recover_interact", String.class).setValue("");
        }
    }

    /**
     * Works out the start offset in seconds and the play status, then rebuilds the stream and
     * actor lists with them. videoDuration is in ms, so it is compared as Math.round(ms / 1000f):
     * 125400 ms gives 125 s.
     */
    private void handleVideoUrls(VideoAllResourceModel model) {
        long videoOffset = 0;
        long videoDuration = 0;
        String videoId = "";
        int status = 0;
        if (model.coursewareStructure != null) {
            status = model.curStatus;
            videoOffset = model.offset;
            videoDuration = model.coursewareStructure.videoDurationMs;
            this.videoDuration = videoDuration;
            if (AppGlobal.getInstance().isSuperClass()) {
                // In a super class the timeline runs from the live start time. Once the server
                // time has reached that start, the status becomes 1, and the offset is rebuilt
                // from that start.
                long gap = model.serverTimestamp - AppGlobal.getInstance().getmLiveInfo().liveStarttime;
                if (gap >= 0) {
                    status = 1;
                }
                videoOffset = getRealVideoOffsetTime(model.offset, AppGlobal.getInstance().getmLiveInfo().liveStarttime, model.serverTimestamp);
                // currentPosition is kept in ms, hence the factor of 1000.
                AppGlobal.getInstance().currentPosition = videoOffset * 1000;
                videoFinishLD.setValue(videoOffset >= Math.round(videoDuration / 1000.0f));
                if (videoOffset >= Math.round(videoDuration / 1000.0f)) { //超过视频时长,取视频时长
                    videoOffset = Math.round(videoDuration / 1000.0f);
                }
            } else {
                LogUtil.e(TAG, () -> "自习室进入课堂，curOffset = " + model.offset + ", curTimeStamp = " + model.curTimestamp + ", serverTimeStamp = " + model.serverTimestamp);
                // Under takeover the response offset is used as given. Otherwise the time since
                // curTimestamp is added, minus time spent in inserted interactions.
                if (model.takeOver != 1) {
                    long realVideoOffsetTime = getRealVideoOffsetTime(model.offset, model.curTimestamp, model.serverTimestamp);
                    videoFinishLD.setValue(realVideoOffsetTime >= Math.round(videoDuration / 1000.0f));
                    // A status of 2 at an attachment of type 1 without takeover is turned into 1,
                    // unless an interaction is being restored through mRecoverInteractModel.
                    if (model.curStatus == 2 && model.takeOver == 0 && model.fromAttachType == 1) {
                        if (mRecoverInteractModel == null) {
                            status = 1;
                        }
                    }
                    // Past the end, the offset is clamped to the length in seconds and the status
                    // set to 2; videoFinishLD was already set to true above.
                    if (realVideoOffsetTime >= Math.round(videoDuration / 1000.0f)) { //超过视频时长,取视频时长
                        videoOffset = Math.round(videoDuration / 1000.0f);
                        status = 2;
                    } else {
                        videoOffset = realVideoOffsetTime;
                    }
                    try {
                        if (status == 1) {
                            CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", videoOffset * 1000, "video_play", "");
                        } else if (status == 2) {
                            CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", videoOffset * 1000, "video_play", "");
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    aliyunLog("handleVideoUrls", "自习室进入课堂，非接管状态，计算进度并同步，实际进度ms = " + realVideoOffsetTime + ", 实际进度s = " + videoOffset + "，videoDuration = " + Math.round(videoDuration / 1000.0f));
                }
            }
            videoId = model.coursewareStructure.videoId;
        }
        List<VideoAllResourceModel.VideoResource> videoResourceList = model.videoResource;
        List<VideoAllResourceModel.StudentInfo> stuVideoResourceList = model.stuVideoResource;
        mLiveVideoPlayerModelsRightTop.clear();
        mLiveVideoPlayerModelsRight.clear();
        actorUrls.clear();

        // Each resource is scanned four times (m3u8 720p, m3u8 1080p, mp4 720p, mp4 1080p), which
        // is the order streams enter the lists.
        if (videoResourceList != null && videoResourceList.size() > 0) {
            for (VideoAllResourceModel.VideoResource video : videoResourceList) {
                if (video.m3u8 != null) {
                    getPlaybackPlayerModels(video.m3u8, videoDuration, videoId, videoOffset, "720p", video.resourceTemplateId, status);
                }
                if (video.m3u8 != null) {
                    getPlaybackPlayerModels(video.m3u8, videoDuration, videoId, videoOffset, "1080p", video.resourceTemplateId, status);
                }
                if (video.mp4 != null) {
                    getPlaybackPlayerModels(video.mp4, videoDuration, videoId, videoOffset, "720p", video.resourceTemplateId, status);
                }
                if (video.mp4 != null) {
                    getPlaybackPlayerModels(video.mp4, videoDuration, videoId, videoOffset, "1080p", video.resourceTemplateId, status);
                }
            }
        }

        handlActorInfo(status, stuVideoResourceList);
    }

    /**
     * Builds one SeatStudentVideoUrl per student stream, collecting URLs in the order m3u8 240p,
     * m3u8 720p, mp4 240p, mp4 720p. "seat" entries keep the URL list directly; other types file
     * it under their videoId. Nothing is published when the response has no student streams.
     */
    private void handlActorInfo(int status, List<VideoAllResourceModel.StudentInfo> stuVideoResourceList) {
        if (stuVideoResourceList != null && stuVideoResourceList.size() > 0) {
            for (VideoAllResourceModel.StudentInfo info : stuVideoResourceList) {
                SeatStudentVideoUrl videoUrl = new SeatStudentVideoUrl();
                videoUrl.stuId = info.stuId;
                videoUrl.type = info.type;
                videoUrl.duration = info.videoDuration;
                videoUrl.playStatus = status;
                videoUrl.videoId = info.videoId;
                ArrayList<String> urls = new ArrayList<>();
                if (info.m3u8 != null) {
                    getPlaybackPlayerModels(info.m3u8, "240p", urls, videoUrl);
                }
                if (info.m3u8 != null) {
                    getPlaybackPlayerModels(info.m3u8, "720p", urls, videoUrl);
                }
                if (info.mp4 != null) {
                    getPlaybackPlayerModels(info.mp4, "240p", urls, videoUrl);
                }
                if (info.mp4 != null) {
                    getPlaybackPlayerModels(info.mp4, "720p", urls, videoUrl);
                }
                if (TextUtils.equals("seat", videoUrl.type)) {
                    videoUrl.urls = urls;
                } else {
                    videoUrl.urlByVideoId.put(videoUrl.videoId, urls);
                }
                actorUrls.add(videoUrl);
            }
            AppGlobal.getInstance().setmSeatStudentVideoUrl(actorUrls);
            if (AppGlobal.getInstance().isSuperClass()) {
                LiveDataBus.get().with("study_classroom_getresource_success").setValue("");
            }
        }
    }

    //1080p 720p
    private void getPlaybackPlayerModels(List<VideoAllResourceModel.VideoResourceModel> models, long mDuration, String videoId, long offsetTime, String definition, String type, int status) {
        // Adds one LiveVideoPlayerModel per encrypted URL at the matching resolution, carrying
        // key, IV, start offset in seconds, duration in ms and status. resourceTemplateId picks
        // the list; templates other than headTopRightCorner and headRight are dropped.
        if (models != null && models.size() > 0) {
            for (VideoAllResourceModel.VideoResourceModel model : models) {
                if (model != null) {
                    if (TextUtils.equals(model.resolutionRatio, definition)) {
                        String encKey = model.encKey;
                        String encIv = model.encIv;
                        if (model.encUrl != null) {
                            for (String url : model.encUrl) {
                                LiveVideoPlayerModel videoPlayerModel = new LiveVideoPlayerModel(url, offsetTime, mDuration, videoId, encKey, encIv, status, model.resolutionRatio);
                                if (TextUtils.equals(type, "headTopRightCorner")) {
                                    mLiveVideoPlayerModelsRightTop.add(videoPlayerModel);
                                } else if (TextUtils.equals(type, "headRight")) {
                                    mLiveVideoPlayerModelsRight.add(videoPlayerModel);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Appends the origin URLs of every entry at the given resolution to urls; student streams get
     * no key, offset or status here.
     */
    private void getPlaybackPlayerModels(List<VideoAllResourceModel.StudentVideoUrl> models, String definition, ArrayList<String> urls, SeatStudentVideoUrl info) {
        if (models != null && models.size() > 0) {
            for (VideoAllResourceModel.StudentVideoUrl model : models) {
                if (model != null && model.origin != null) {
                    if (TextUtils.equals(model.resolutionRatio, definition)) {
                        if (model.origin.url != null) {
                            for (String url : model.origin.url) {
                                urls.add(url);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取真正需要播放的offsetTime
     */
    private long getRealVideoOffsetTime(long offsetTime, long timeStamp, long systemTimeStamp) {
        //返回timeStamp到systemTimeStamp的时间秒
        long gap = Math.round((systemTimeStamp - timeStamp) / 1000.0f);
        // gap starts as the elapsed seconds since timeStamp. Each inserted interaction whose start
        // second falls in [offset, offset + gap) has the video time up to it plus its own duration
        // taken out of gap, and becomes the new offset. Example: offset 100, gap 50, one starting
        // at 120000 ms and lasting 20000 ms gives gap = 50 - 20 - 20 = 10 and offset 120, so the
        // result is 120 + 10 = 130.
        if (mAttachesList != null && mAttachesList.size() > 0) {
            VideoAllResourceModel.Attaches lastInsertTypeItem = null;
            for (VideoAllResourceModel.Attaches attaches : mAttachesList) {
                if (attaches.insertType != 1) {
                    continue;
                }
                long inertInteractOffsetTime = Math.round(attaches.fromOffset / 1000.0f);
                long inertInteractDuration = Math.round(attaches.duration / 1000.0f);
                if (inertInteractOffsetTime >= offsetTime && inertInteractOffsetTime < offsetTime + gap && attaches != lastInsertTypeItem) {
                    gap = gap - (inertInteractOffsetTime - offsetTime) - inertInteractDuration;
                    lastInsertTypeItem = attaches;
                    offsetTime = inertInteractOffsetTime;
                }
            }
            // A zero or positive remainder plays on past the last inserted interaction crossed.
            // When none was crossed, it plays on past the start offset, clamped to the video
            // length.
            if (gap >= 0) {
                if (lastInsertTypeItem == null) {
                    offsetTime += gap;
                    if (offsetTime >= Math.round(videoDuration / 1000.0f)) { //超过视频时长,取视频时长
                        offsetTime = Math.round(videoDuration / 1000.0f);
                    }
                } else {
                    offsetTime = Math.round(lastInsertTypeItem.fromOffset / 1000.0f) + gap;
                }
            }

            // A negative remainder means the class is still inside the last inserted interaction,
            // so the offset is its start. With gap 30 in the example above, 30 - 40 = -10 gives
            // 120.
            if (gap < 0 && lastInsertTypeItem != null) {
                offsetTime = Math.round(lastInsertTypeItem.fromOffset / 1000.0f);
            }
        }
        return offsetTime;
    }

    /**
     * @param offsetTime       偏移时间(秒)
     * @param mStartTime       开始时间
     * @param systemTimeStamp  系统时间
     */
    private long getVideoOffsetTime(long offsetTime, long mStartTime, long systemTimeStamp) {
        // Same idea in milliseconds. The window runs from offsetTime to offsetTime plus the
        // elapsed time, and durations of attachments wholly inside it are subtracted; non-inserted
        // type 1 attachments are skipped. One still running at stopTime sets isLastAttcher and
        // lastAttacherOffsetTime and ends the scan. Example: offset 10 s, 60000 ms elapsed, a type
        // 2 attachment at 20000 lasting 15000 gives 10000 + 60000 - 15000 = 55000. Results are
        // clamped to videoDuration.
        long currTime = offsetTime * 1000l;
        long stopTime = offsetTime * 1000l + systemTimeStamp - mStartTime;
        long time = 0;
        if (mAttachesList != null && mAttachesList.size() > 0) {
            for (VideoAllResourceModel.Attaches attaches : mAttachesList) {
                //需要排除插入型互动
                if (attaches.type == 1 && attaches.insertType == 0) {
                    continue;
                }
                long attacherOffsetTime = Math.round(attaches.fromOffset / 1000f) * 1000;
                long duration = attaches.duration;
                if (attacherOffsetTime >= currTime && attaches.fromOffset < stopTime) {
                    //加上本身
                    if (attaches.fromOffset + duration > stopTime) {
                        //只要出现，就标识最后一个了
                        isLastAttcher = true;
                        lastAttacherOffsetTime = attaches.fromOffset;
                        break;
                    } else {
                        time += duration;
                    }
                }
            }
        }
        long currentPlayOffset = 0;
        if (isLastAttcher) {
            //最后一个附件需要使用该附件的开始时间
            currentPlayOffset = lastAttacherOffsetTime;
        } else {
            //获取当前位置
            currentPlayOffset = currTime + ((stopTime - currTime) - time);
        }
        if (currentPlayOffset >= videoDuration) { //超过视频时长,取视频时长
            return videoDuration;
        }
        return currentPlayOffset;
    }

    /**
     * Reports an interaction start to the server without waiting; the response is not used.
     */
    public void reportInteractStart(String actId) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportInteractStart(actId),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String s) {

                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        if (throwable != null) {
                            throwable.toString();
                            throwable.getMessage();
                            Arrays.toString(throwable.getStackTrace());
                        }
                    }
                });

    }

    //获取互动数据
    public VideoAllResourceModel.Attaches getInteractionSegment(long currprogress, long videoDuration) {
        // Given the play position in ms, walks mAttachesList in order and stops at the first
        // attachment whose window holds the current second. Non-inserted windows run from the
        // start second to start plus duration, both truncated; inserted ones have only a start, so
        // their window is a single rounded second. A match is returned only if it is not current,
        // not shown before, and not the same id as mLastModel; it is then marked shown and becomes
        // current.
        if (mAttachesList == null) {
            aliyunLog("getInteractionSegment", "mAttachesList 为 null");
            return null;
        }

        this.videoDuration = videoDuration;

        for (int i = 0; i < mAttachesList.size(); i++) {
            VideoAllResourceModel.Attaches attache = mAttachesList.get(i);
            // A null entry ends the whole scan with no result.
            if (attache == null) {
                return null;
            }
            int currentPlayingOffset = (int) (currprogress / 1000);
            //互动起始点和结束点
            int offsetTimeSecond = (int) (attache.fromOffset / 1000);
            int currOffset = offsetTimeSecond; //起始点和结束点
            int currEndOffset = offsetTimeSecond; //起始点和结束点
            // Example: fromOffset 30500 gives a window of second 31 only for an inserted
            // attachment (Math.round(30.5) = 31). A non-inserted one lasting 10000 ms gets seconds
            // 30 to 40.
            if (attache.insertType == 1) { //表示插入型互动（只有起始点，没有结束点）
                currentPlayingOffset = (int) Math.round(currprogress / 1000.0);
                currOffset = (int) Math.round(attache.fromOffset / 1000.0);
                currEndOffset = (int) Math.round(attache.fromOffset / 1000.0);
            }
            if (attache.insertType == 0) { //表示非插入型互动（起始点 --- 结束点）
                currEndOffset = (int) ((attache.fromOffset + attache.duration) / 1000);
            }
            if ((currentPlayingOffset >= currOffset) && (currentPlayingOffset <= currEndOffset)) {
                aliyunLog("getInteractionSegment", "currprogress:" + currentPlayingOffset + "--offset:" + currOffset + "--endOffset:" + currEndOffset);
                if (attache.type == 1) {
                    //当前的不是不支持的类型，继续执行下去
                    InteractEventType interactionType = InteractEventType.getInteractType(attache.interactionType);
                    // An unsupported type clears the current index and flag without calling
                    // closeInteract, so no finish is reported for what was running.
                    if (!arrayInteractList.contains(interactionType)) {
                        aliyunLog("getInteractionSegment", "currprogress:" + currentPlayingOffset + "--不支持的互动类型:" + interactionType.getName());
                        LogUtil.e(TAG, () -> "不支持的互动类型:" + interactionType.getName());
                        isCurrentPosition = -1;
                        isCurrentInteract = false;
                        return null;
                    }
                }
                // At the exact end second of a non-inserted window nothing is returned, leaving
                // processInteractionFinishAndStopSegment to finish it.
                if (attache.insertType == 0) {
                    if (currentPlayingOffset == currEndOffset) {
                        aliyunLog("getInteractionSegment", "互动结束点进入");
                        return null;
                    }
                }
                // The attachment at this index is already running, so nothing new is returned.
                if (isCurrentPosition == i) {
                    aliyunLog("getInteractionSegment", "当前互动正在进行中isCurrentPosition = " + isCurrentPosition);
                    LogUtil.e(TAG, () -> "isCurrentPosition == i");
                } else {
                    //如果已经在显示了，就不处理了
                    if (attache.isInteractDisplay) {
                        // Already shown: the scan moves on in case a later attachment's window
                        // also holds this second.
                        aliyunLog("getInteractionSegment", "当前互动已展示过");
                        LogUtil.e(TAG, () -> "互动正在展示isInteractDisplay");
                        continue;
                    }
                    //如果相同的互动，不用再次展示
                    if (null != mLastModel && TextUtils.equals(mLastModel.id, attache.id)) {
                        aliyunLog("getInteractionSegment", "当前互动正在展示");
                        LogUtil.e(TAG, () -> "互动和上次互动相同");
                        return null;
                    }
                    //这里还需要考虑到最后一个互动，时长超过视频同步时间，然后露出来
                    if (attache.duration + currprogress >= videoDuration && attache.type == 1) {
                        // For a type 1 attachment whose duration runs past the video end, an
                        // inserted one is still shown. A non-inserted one is held back only when
                        // progress sits exactly at the end and nothing is running.
                        if (attache.insertType == 1) {
                            //插入型互动可以继续去演示
                            attache.isInteractDisplay = true;
                        } else {
                            //当前进度>=video总时长&&isCurrentPosition==-1(也就是当前的互动没有在展开)
                            if (currprogress == videoDuration && isCurrentPosition == -1) {
                                return null;
                            }
                        }
                    }
                    attache.isInteractDisplay = true;
                    mLastModel = attache;
                    LogUtil.e(TAG, () -> "获取到了互动数据，互动类型：" + attache.interactionType);
                    //开始互动，显示互动布局
                    aliyunLog("getInteractionSegment", "展示互动（ITS或暂停点）isCurrentPosition = " + isCurrentPosition + ", i = " + i);
                    isCurrentPosition = i;
                    return attache;
                }
                return null;
            }
        }
        // No window holds the current second. A running non-inserted interaction is closed here,
        // while an inserted one stays open.
        if (null != mLastModel && mLastModel.insertType == 0) {
            closeInteract();
        }
        return null;
    }


    /**
     * Play id from the attached view, or -1 when none is set.
     */
    public Long getCurrentPlayId() {
        if (getVideoView() != null) {
            return getVideoView().getCurrentPlayId();
        } else {
            return -1l;
        }
    }

    /**
     * 处理互动的暂停及结束
     */
    public void processInteractionFinishAndStopSegment(long currTime) {
        // Runs on progress ticks for a displayed non-inserted interaction; inserted ones are left
        // alone. The end second is start plus duration, each truncated to seconds: fromOffset
        // 61500 and duration 30000 give 61 + 30 = 91, so a tick at 91200 ms reaches it.
        if (mAttachesList == null) {
            return;
        }
        if (isCurrentPosition == -1) {
            return;
        }
        if (!isCurrentInteract) {
            //表示没有展示互动
            return;
        }
        if (mAttachesList.size() <= isCurrentPosition) {
            return;
        }
        VideoAllResourceModel.Attaches model = mAttachesList.get(isCurrentPosition);
        if (model == null) {
            return;
        }
        if (model.insertType == 0) {
            //插入型互动不需要发 ITS_STOP ITS_FINISH
            InteractEventType interactType = InteractEventType.getInteractType(model.interactionType);
            String actId = model.actId;
            int tmpCurrTime = (int) (currTime / 1000);
            int tmpStopTime = (int) ((model.fromOffset / 1000) + (model.duration / 1000));
            LogUtil.e("BSLog", () -> "currTime == " + tmpCurrTime + ", stopTime == " + tmpStopTime + ", finishTime == " + tmpStopTime);
            // The stop is reported first, and the finish block below runs in the same call.
            // isFinish, set by finishInteract, suppresses that block's finish event.
            if (tmpCurrTime >= tmpStopTime && !isStop) {//互动结束
                LogUtil.e(TAG, () -> "22互动结束:" + tmpCurrTime);
                aliyunLog("processInteractionFinishAndStopSegment", "互动结束(stop)：互动id" + model.actId + "--互动类型interactType：" + interactType.toString());
                isStop = true;
                LogUtil.e(TAG, () -> "自习室非接管状态上报互动STOP事件 - 1");
                CourseFullLinkUtils.trackStudyRoomInteractStop(Math.round(currTime / 1000.0f), interactType.getType(), actId, "1001", "");
                interactMsg.setValue(new StudyInteractStartModel(model, interactType, "stop"));
            }
            if (tmpCurrTime >= tmpStopTime) {//互动结束
                LogUtil.e(TAG, () -> "33互动结束:" + tmpCurrTime);
                aliyunLog("processInteractionFinishAndStopSegment", "互动结束(finish)：互动id" + model.actId + "--互动类型interactType：" + interactType.toString());
                isStop = false;
                mOnProgressPass = true;
                if (isFinish) {
                    return;
                }
                // Voice interactions get their finish one second later on a fresh Handler, which
                // release and onCleared do not cancel.
                if (interactType == InteractEventType.QUESTION_ONCE_VOICE) {//语音互动单独处理
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(TAG, () -> "自习室非接管状态上报互动FINISH事件 - 1");
                            CourseFullLinkUtils.trackStudyRoomInteractFinish(Math.round(currTime / 1000.0f), interactType.getType(), actId, "1001", "");
                            interactMsg.setValue(new StudyInteractStartModel(model, interactType, "finish"));
                        }
                    }, PROGRESS_DELAY_TIME_1);
                } else {
                    LogUtil.e(TAG, () -> "自习室非接管状态上报互动FINISH事件 - 2");
                    CourseFullLinkUtils.trackStudyRoomInteractFinish(Math.round(currTime / 1000.0f), interactType.getType(), actId, "1001", "");
                    interactMsg.setValue(new StudyInteractStartModel(model, interactType, "finish"));
                }
            }
        }
    }

    //开始互动
    public void startInteract(VideoAllResourceModel.Attaches attache) {
        // Marks an interaction as running and posts the start event. mLastInteractTime becomes the
        // point where finishInteract looks for a following attachment: the start for an inserted
        // one, or start plus duration for the others, e.g. 30000 + 10000 = 40000 ms.
        if (attache != null) {
            isCurrentInteract = true;
            LogUtil.e(TAG, () -> "startInteract:" + attache.interactionType);
            aliyunLog("startInteract", "startInteract:" + attache);
            InteractEventType interactType = InteractEventType.getInteractType(attache.interactionType);
            //记录实际result中offset
            if (attache.insertType == 1) {
                mLastInteractTime = attache.fromOffset;
            } else {
                mLastInteractTime = attache.fromOffset + attache.duration;
            }
            if (isCurrentInteract) {
                // postValue delivers asynchronously on the main thread, so a setValue issued right
                // after it can reach observers first.
                interactMsg.postValue(new StudyInteractStartModel(attache, interactType, "start"));
                if (attache.insertType == 1) {
                    isInsertInteractOnGoing = true;
                } else {
                    isInsertInteractOnGoing = false;
                }
                //上报互动开始
                reportInteractStart(attache.actId);
                currentActId = attache.actId;
            } else {
                currentActId = "-1";
            }
        }
    }

    //关闭当前互动
    public void closeInteract() {
        // Sends a finish only when an index is current, then clears the running state either way.
        LogUtil.e(TAG, () -> "closeInteract... isCurrentPosition:" + isCurrentPosition);
        if (isCurrentPosition != -1) {
            finishInteract();
        }
        isInsertInteractOnGoing = false;
        isCurrentPosition = -1;
        isCurrentInteract = false;
    }

    /**
     * Sends the finish event for the current attachment. Before that, it looks up an attachment at
     * mLastInteractTime and starts it when its actId differs from the last one started.
     */
    private void finishInteract() {
        long currTime = getVideoView() != null ? getVideoView().getVideoCurrentPosition() : 0;
        // mLastModel is cleared before the lookup. The nested getInteractionSegment therefore does
        // not treat the next attachment as a repeat, and when nothing matches, its closing branch
        // does not call closeInteract again.
        mLastModel = null;
        VideoAllResourceModel.Attaches attache = mAttachesList.get(isCurrentPosition);
        InteractEventType interactionType = InteractEventType.getInteractType(attache.interactionType);
        VideoAllResourceModel.Attaches nextAttaches = getInteractionSegment(mLastInteractTime, videoDuration);
        // In a super class, the end of a RESTCLASS interaction sets the rest bell value.
        if (AppGlobal.getInstance().isSuperClass() && TextUtils.equals(interactionType.getType(), InteractEventType.RESTCLASS.getType())) {
            classBellTypeMutableLiveData.setValue(ClassBellType.CLASS_BELL_REST);
        }
        if (nextAttaches != null) {
            LogUtil.e(TAG, () -> "finishInteract====currentActId:" + currentActId + "====attache.actId:" + attache.actId);
            mOnProgressPass = false;
            if (isCurrentInteract) {
                // If the next attachment has the same act id as the one last started, this returns
                // without sending FINISH or setting `isFinish`.
                if (currentActId.equals(nextAttaches.actId)) {
                    return;
                }
                startInteract(nextAttaches);
            } else {
                currentActId = "-1";
            }
        } else {
            mOnProgressPass = true;
        }
        LogUtil.e(TAG, () -> "自习室非接管状态上报互动FINISH事件 - 3");
        CourseFullLinkUtils.trackStudyRoomInteractFinish(Math.round(currTime / 1000.0f), attache.interactionType, attache.actId, "1001", "");
        interactMsg.setValue(new StudyInteractStartModel(attache, interactionType, "finish"));
        isFinish = true;
        LogUtil.e(TAG, () -> "finishInteract:null");
    }

    /**
     * Finishes the current interaction on request and clears the index; isCurrentInteract is left
     * as it is. isStop is reset even when finishing throws.
     */
    public void skipInteract() {
        if (isCurrentPosition == -1) {
            return;
        }
        try {
            finishInteract();
            isCurrentPosition = -1;
            isStop = false;
        } catch (Exception e) {
            e.printStackTrace();
            isStop = false;
        }
    }

    /**
     * 1秒
     */
    public static final long PROGRESS_DELAY_TIME_1 = 1000; //1秒
    /**
     * 10秒
     */
    public static final long PROGRESS_DELAY_TIME_10 = 10 * 1000; //10秒
    /**
     * Sync interval from AppGlobal in seconds, turned into ms once when the view model is built.
     * Later changes in AppGlobal are not picked up.
     */
    public long PROGRESS_DELAY_TIME_10_NEW = AppGlobal.getInstance().getStudyRoomSyncTime() * 1000;

    /**
     * Restarts itself from onFinish, so getSysMsgTask runs every sync interval plus 3 s until
     * release or onCleared cancels it. Interval and total are equal, so onTick does no periodic
     * work.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(PROGRESS_DELAY_TIME_10_NEW + 3000, PROGRESS_DELAY_TIME_10_NEW + 3000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getSysMsgTask();
                startTimer();
            }
        };
        countDownTimer.start();
    }

    private void getSysMsgTask() {
    }

    /**
     * Dispatches channel messages only after the resource has loaded. sync messages go to
     * handlePomeloMsg outside super classes. Interaction FINISH or STOP for the shown actId is
     * applied only under takeover. compose resets state and fetches the resource again.
     */
    public void onChannelMsgLiveData(final TeacherPomeloManager.ChatMessage message) {
        if (message != null && allResourceRequestSuccess) {
            LogUtil.e(TAG, () -> "pomelo:" + message);
            if (TextUtils.equals("sync", message.type)) {
                LogUtil.e(TAG, () -> "收到pomelo消息");
                aliyunLog("onChannelMsgLiveData", "收到pomelo消息 chatMessage：" + message.toString());
                if (!AppGlobal.getInstance().isSuperClass()) {
                    handlePomeloMsg(message.originalBodyStr);
                }
            } else if (TextUtils.equals(message.parentType, "interaction") && mLastModel != null) {
                //做一个拦截，如果收到的互动结束或暂停消息不匹配就不再处理
                //老师接管了
                if (curTakeOver == StudyRoomSyncMsgModel.CURTAKEOVER.YES.getValue()) {
                    //actId相同
                    String actId = InteractMessageUtil.getActId(message.body);
                    if (TextUtils.equals(actId, mLastModel.actId)) {
                        //结束
                        if (TextUtils.equals(message.module, "FINISH")) {
                            aliyunLog("onChannelMsgLiveData", "pomelo消息结束互动：" + mLastModel.actId);
                            //主动结束互动
                            closeInteract();
                        } else if (TextUtils.equals(message.module, "STOP") && isCurrentPosition != -1) {
                            aliyunLog("onChannelMsgLiveData", "pomelo消息暂停互动：" + mLastModel.actId);
                            VideoAllResourceModel.Attaches attache = mAttachesList.get(isCurrentPosition);
                            InteractEventType interactionType = InteractEventType.getInteractType(attache.interactionType);
                            interactMsg.postValue(new StudyInteractStartModel(attache, interactionType, "stop"));
                        }
                    }
                }
            } else if (TextUtils.equals(message.type, "teachingFrame")) {
                Map bodyMessage = message.body;
                if (bodyMessage != null) {
                    String streamType = (String) bodyMessage.get("streamType");
                    if (TextUtils.equals(streamType, "h5")) {
                        //在展示its中不用管
                        if (curVideoType != 2) {
                            LogUtil.e(TAG, () -> "收到授课方式变化，h5");
                        }
                    }
                }
            } else if (TextUtils.equals(message.type, "compose")) {
                LogUtil.e(TAG, () -> "compose success");
                aliyunLog("onChannelMsgLiveData", "compose success");
                // getAllResFailLd receives "1" here, as opposed to the empty string set on
                // failures.
                resetDdata();
                getAllResFailLd.setValue("1");
                getAllResource();
            }
        }
    }

    /**
     * Parses a sync message, converts its offset to ms, and compares it with the current takeover
     * state and content type before syncProgress applies it. Any exception is printed and the
     * message dropped.
     */
    private void handlePomeloMsg(String msg) {
        try {
            LogUtil.e(TAG, () -> "收到pomelo消息:" + msg);
            StudyRoomSyncMsgModel model = GsonUtils.parseJsonWithGson(msg, StudyRoomSyncMsgModel.class);
            model.curOffset = model.curOffset * 1000;
            // Example: curTakeOver 0 and a message with takeOver 1 set the flag, which then
            // publishes a paused seek target and sets showTakeOverLottieVM.
            takeOverStateChanged = (curTakeOver != model.takeOver);
            if (curVideoType == 2 && model.curAttchType != 2) {
                //ITS -->  三分屏/视频
                fromItsToOther = true;
            } else {
                fromItsToOther = false;
            }
            // 接管状态有变化 / 拖动进度条 / 未接管且为ITS / 从ITS切出且为拖动同步 时，移除定时任务
            if (takeOverStateChanged
                    || "clickSeek".equals(model.seekType)
                    || (model.takeOver == 0 && model.curAttchType == 2)
                    || (fromItsToOther && model.syncType == 1)) {
                // Clearing the handler cancels pending ITS, pause-point and restore timers, whose
                // expiry would otherwise resume video or clear takeover on its own.
                if (handler != null) {
                    LogUtil.e(TAG, () -> "移除handler的定时任务");
                    handler.removeCallbacksAndMessages(null);
                }
            }
            // 进入接管或拖动进度条，并且当前存在互动
            if (((takeOverStateChanged && model.takeOver == 1) || "clickSeek".equals(model.seekType))
                    && isCurrentPosition != -1) {
                // The stop is reported before closeInteract, whose finishInteract then sends a
                // finish, so observers see stop and then finish for this interaction.
                LogUtil.e(TAG, () -> "接管时或者老师拖动进度时结束当前互动");
                VideoAllResourceModel.Attaches attache = mAttachesList.get(isCurrentPosition);
                InteractEventType interactionType = InteractEventType.getInteractType(attache.interactionType);
                LogUtil.e(TAG, () -> "自习室非接管状态上报互动STOP事件 - 2");
                CourseFullLinkUtils.trackStudyRoomInteractStop(Math.round(AppGlobal.getInstance().currentPosition / 1000.0f), attache.interactionType, attache.actId, "1001", "");
                interactMsg.setValue(new StudyInteractStartModel(attache, interactionType, "stop"));
                //主动结束互动
                closeInteract();
                closeInteractByTakeOverOrClickSeek.setValue(true);
            }

            if (takeOverStateChanged && model.takeOver == 1) {
                showTakeOverLottieVM.setValue(1);
            }

            // A teacher seek shows a centered toast on the application context.
            if ("clickSeek".equals(model.seekType)) {
                Toasty.showToastCenter(OnlineApplication.APPLICATION, "课件切换中...");
            }

            syncProgress(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a parsed sync message and needs a view from setVideoView. When the student's
     * position is past the teacher's offset, every attachment is marked not shown so interactions
     * can open again on reaching them. Takeover then decides between handerTakeOver and
     * handlerUntakeOver.
     */
    private void syncProgress(StudyRoomSyncMsgModel studyRoomSyncMsgModel) {
        if (studyRoomSyncMsgModel != null) {
            updateStatus(studyRoomSyncMsgModel);
            isUploadData = true;
            // Both values are seconds: an offset of 95400 ms gives 95 by truncation, while a
            // position of 95600 ms gives 96 by rounding.
            tch_progress = (int) (studyRoomSyncMsgModel.curOffset / 1000);
            stu_progress = Math.round(getVideoView().getVideoCurrentPosition() / 1000.0f);
            event = 10;
            play_mcl = 1;//目前固定死1
            //本次同步返回的系统时间戳，暂时没用到
            curSysTime = studyRoomSyncMsgModel.serverTimestamp;
            if (getVideoView().getVideoCurrentPosition() > studyRoomSyncMsgModel.curOffset) {
                isCurrentInteract = false;
                mOnProgressPass = true;
                if (mAttachesList != null && mAttachesList.size() > 0) {
                    for (VideoAllResourceModel.Attaches attaches : mAttachesList) {
                        attaches.isInteractDisplay = false;
                    }
                }
            }
            if (studyRoomSyncMsgModel.takeOver == StudyRoomSyncMsgModel.CURTAKEOVER.NO.getValue()) {
                handlerUntakeOver(studyRoomSyncMsgModel);
            } else {
                handerTakeOver(studyRoomSyncMsgModel);
            }
        }
    }

    private void updateStatus(StudyRoomSyncMsgModel model) {
        if (model != null) {
            uploadTakeOver = model.takeOver;
            uploadPlayStatus = model.curStatus;
        }
    }

    /**
     * Under takeover the player is set to paused on every message. The content switch and seek
     * upload run only when takeover or attachment type differs from what is applied, so repeated
     * messages during one takeover only refresh the pause.
     */
    private void handerTakeOver(StudyRoomSyncMsgModel studyRoomSyncMsgModel) {
        seek = "0"; //操作默认0未接管
        code = "1002"; //默认暂停事件
        //默认拖动事件
        event = 1;
        // Only a change into takeover publishes the teacher offset as a paused seek target.
        if (takeOverStateChanged) {
            progressNoplayVm.setValue(studyRoomSyncMsgModel.curOffset);
            seek = "1";//操作1接管
        }
        playerState.setValue(2);
        if (curTakeOver != studyRoomSyncMsgModel.takeOver || curVideoType != studyRoomSyncMsgModel.curAttchType) {
            LogUtil.e(TAG, () -> "curTakeOver:" + curTakeOver + "--curVideoType:" + curVideoType);
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", studyRoomSyncMsgModel.curOffset, "take_start","");
            handlerTakeOverMsg(studyRoomSyncMsgModel.takeOver);
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
            if (studyRoomSyncMsgModel.curAttchType == 2) {
                curVideoType = 2;
                if (!"clickSeek".equals(studyRoomSyncMsgModel.seekType)) {
                    event = 3; //切换3
                }
                AppGlobal.getInstance().setStudyRoomItsShow(true);
                handlerTakeOverIts(studyRoomSyncMsgModel.curPageId, studyRoomSyncMsgModel.curPageNo, false);
            } else if (studyRoomSyncMsgModel.curAttchType == 3) {
                curVideoType = 3;
                AppGlobal.getInstance().setStudyRoomItsShow(false);
                handlerTakeOverVideo(false);
                CourseFullLinkUtils.setLoadFullStudyRoomTag("", studyRoomSyncMsgModel.curOffset, "suspend_start", "");
            } else if (studyRoomSyncMsgModel.curAttchType == 1) {
                curVideoType = 1;
                AppGlobal.getInstance().setStudyRoomItsShow(false);
                handlerTakeOverVideo(false);
            } else {
                curVideoType = 100;
                AppGlobal.getInstance().setStudyRoomItsShow(false);
                handlerTakeOverVideo(false);
            }
            uploadSeekData();
        }

    }

    /**
     * Opens the ITS courseware at the given page, posting init, page-info and loading-finished bus
     * events and showing the courseware view. Page numbers are 1-based: pageNo "3" syncs index 2
     * when opened from video. A non-numeric pageNo throws after the bus events, so only the page
     * sync is skipped and courseShowVm is still set.
     */
    private void handlerTakeOverIts(String pageId, String pageNo, boolean isFromVideo) {
        CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", -1, "content_change", "");
        curVideoType = 2;
        AppGlobal.getInstance().setStudyRoomItsShow(true);
        LogUtil.e(TAG, () -> "接管课堂itsId:" + pageId + "  接管课堂页码:" + pageNo);
        try {
            JSONObject object = new JSONObject();
            object.put("itsId", courseId);
            object.put("currentIndex", pageNo);
            object.put("newId", pageId);
            AppGlobal.getInstance().setCourseId(pageId);
            LogUtil.e(TAG, () -> "课件课件课件....");
            LiveDataBus.get().with("study_classroom_its_courseware_init").setValue(object.toString());
            LiveDataBus.get().with("courseware_page_info_string").setValue(object.toString());
            LiveDataBus.get().with("courseware_loading_finish").setValue("ready");
            if (isFromVideo) {
                int index = Integer.valueOf(pageNo).intValue() - 1;
                syncToItsPage(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        courseShowVm.setValue(true);
    }

    /**
     * Builds the page-sync message with realItsId, the structure's itsId, rather than courseId. It
     * adds a random uuid and the current time as seq, then hands the message to the view.
     */
    private void syncToItsPage(int index) {
        JSONObject object = new JSONObject();
        try {
            object.put("online_client_tutor", "1");
            object.put("isVirtualPage", false);
            object.put("origin", "autoSync");
            object.put("online_client_choose", true);
            object.put("itsId", realItsId);
            object.put("currentIndex", index);
            object.put("uuid", UUID.randomUUID());
            object.put("seq", System.currentTimeMillis());
            object.put("pages", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        syncStudyRoomItsPageVM.setValue(object);
    }


    /**
     * Returns from ITS to video: hides the courseware and republishes the course ids without a
     * page index. isCallBack only adds a content-change tracking tag.
     */
    public void handlerTakeOverVideo(boolean isCallBack) {
        if (isCallBack) {
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", -1, "content_change", "");
        }
        AppGlobal.getInstance().setStudyRoomItsShow(false);
        courseShowVm.setValue(false);
        try {
            JSONObject object = new JSONObject();
            object.put("itsId", courseId);
            object.put("newId", pageId);
            LogUtil.e(TAG, () -> "视频视频视频....");
            LiveDataBus.get().with("study_classroom_its_courseware_init").setValue(object.toString());
            LiveDataBus.get().with("courseware_page_info_string").setValue(object.toString());
            LiveDataBus.get().with("courseware_loading_finish").setValue("ready");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Publishes and records the takeover value; startStopPonit also uses it to mark a local pause
     * point as takeover.
     */
    private void handlerTakeOverMsg(int takeOverType) {
        LogUtil.e(TAG, () -> "开始接管");
        takeOverVm.setValue(takeOverType);
        curTakeOver = takeOverType;
    }


    /**
     * On a change out of takeover, event becomes 2, or 3 when curVideoType was 2, or 7 when it was
     * 3. The view returns to video, and curVideoType takes the message's type. The content is then
     * synced by attachment type.
     */
    private void handlerUntakeOver(StudyRoomSyncMsgModel model) {
        if (curTakeOver != model.takeOver) {
            event = 2; //状态切换2
            handlerTakeOverMsg(model.takeOver);
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1000", model.curOffset, "take_stop", "");
            if (curVideoType == 2) {
                event = 3; //切换3
                handlerTakeOverVideo(true);
            } else if (curVideoType == 3) {
                event = 7; //从暂停点切换
                CourseFullLinkUtils.setLoadFullStudyRoomTag("", model.curOffset, "suspend_stop", "");
            }
            handlerTakeOverVideo(false);
            curVideoType = model.curAttchType;
            curTakeOver = 0;
        }
        if (model.curAttchType == 1) {
            // version is a numeric string. From version 2 on, progress is forced only on a teacher
            // seek or takeover change; older messages go through handlerUntakeOverInteract.
            if (Integer.valueOf(model.version).intValue() >= 2) {
                if ("clickSeek".equals(model.seekType) || takeOverStateChanged) {
                    syncProgressTime(model, model.curOffset);
                }
            } else {
                handlerUntakeOverInteract(model);
            }
        } else if (model.curAttchType == 2) {
            curVideoType = 2;
            playerState.setValue(2);//1-->播放   2-->暂停
            handlerTakeOverIts(model.curPageId, model.curPageNo, false);
        } else {
            handlerUntakeOverVideo(model);
        }
    }


    /**
     * Decides whether the player must jump to targetProgress (ms). Version 2 and up jumps on
     * takeover change, on a teacher seek, or when leaving ITS with syncType 1. Older versions jump
     * on takeover change or when the gap reaches PROGRESS_DELAY_TIME_10 in either direction.
     * Example: target 50000 and position 38000 differ by 12000, so it seeks; at 45000 the 5000 ms
     * gap is left alone.
     */
    private void syncProgressTime(StudyRoomSyncMsgModel model, long targetProgress) {
        long currentPosition = 0;
        if (getVideoView() != null) {
            currentPosition = getVideoView().getVideoCurrentPosition();
        }
        seek = "0";
        if (Integer.valueOf(model.version).intValue() >= 2) {
            if (takeOverStateChanged
                    || "clickSeek".equals(model.seekType)
                    || (fromItsToOther && model.syncType == 1)) {
                LogUtil.e(TAG, () -> "version 2, syncProgressTime... seek seek seek");
                progressVm.setValue(targetProgress);
                seek = "1";
                if ("clickSeek".equals(model.seekType)) {
                    event = 9;
                }
                uploadSeekData();
            }
        } else {
            if (takeOverStateChanged) {
                LogUtil.e(TAG, () -> "version 1, 接管状态有变化，syncProgressTime... seek seek seek");
                progressVm.setValue(targetProgress);
                seek = "1";
                uploadSeekData();
            } else if (targetProgress - currentPosition >= PROGRESS_DELAY_TIME_10
                    || currentPosition - targetProgress >= PROGRESS_DELAY_TIME_10) {
                LogUtil.e(TAG, () -> "version 1, 接管状态没有变化，syncProgressTime... seek seek seek");
                progressVm.setValue(targetProgress);
                seek = "1";
                uploadSeekData();
            }
        }
    }

    /**
     * Sends the accumulated seek fields only after a sync message has set tch_progress.
     */
    private void uploadSeekData() {
        if (isUploadData && tch_progress != -1) {
            CourseFullLinkUtils.setLoadFullStudyRoomEvent(tch_progress, stu_progress, play_mcl, seek, event, code);
        }
    }

    /**
     * Free play without takeover. A playing message syncs the position and starts the player; a
     * paused or no-status message pauses it; other statuses change nothing.
     */
    private void handlerUntakeOverVideo(StudyRoomSyncMsgModel model) {
        if (model.curStatus == StudyRoomSyncMsgModel.CURSTATUS.PLAYING.getValue()) {
            code = "1003";
            syncProgressTime(model, model.curOffset);
            //学生端先发起了its，学生端比授课端快，在这里还是用startIts自己的timer逻辑，不播放视频
            if (AppGlobal.getInstance().isStudyRoomItsShow()
                    && !"clickSeek".equals(model.seekType)
                    && !(fromItsToOther && model.syncType == 1)) {
                LogUtil.e(TAG, () -> "学生端先发起了its，学生端比授课端快，在这里还是用startIts自己的timer逻辑，不播放视频");
                aliyunLog("handlerUntakeOverVideo", "学生端先发起了its，学生端比授课端快，在这里还是用startIts自己的timer逻辑，不播放视频");
                return;
            }
            // While an inserted interaction runs, the play state is left alone and only the
            // courseware view is reset.
            if (!isInsertInteractOnGoing) {
                if (getVideoView() != null && !getVideoView().playing()) {
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() != null ? getVideoView().getVideoCurrentPosition() : -1, "video_play", "");
                }
                playerState.setValue(1);//1-->播放   2-->暂停
            }
            handlerTakeOverVideo(false);
            courseShowVm.setValue(false);
            LogUtil.e(TAG, () -> "开始播放");
        } else if (model.curStatus == StudyRoomSyncMsgModel.CURSTATUS.PAUSE.getValue() || model.curStatus == StudyRoomSyncMsgModel.CURSTATUS.NO.getValue()) {
            if (getVideoView() != null && getVideoView().playing()) {
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", getVideoView() != null ? getVideoView().getVideoCurrentPosition() : -1, "video_play", "");
            }
            playerState.setValue(2);//1-->播放   2-->暂停
            code = "1002";
            seek = "0";
            LogUtil.e(TAG, () -> "暂停播放");
        }
    }


    /**
     * Handles older sync messages at an attachment of type 1 and needs a view from setVideoView.
     * If the shown interaction is the one named in the message, only a playing status syncs and
     * resumes. Otherwise, a student already at or past the offset with nothing running just syncs.
     * Else the interaction point offset is published and the player seeks there, playing or paused
     * as the message says.
     */
    private void handlerUntakeOverInteract(StudyRoomSyncMsgModel model) {
        LogUtil.e(TAG, () -> "互动点 isCurrentInteract:" + isCurrentInteract);
        if (isCurrentInteract && null != mLastModel
                && TextUtils.equals(mLastModel.id, model.curAttchId)) {
            aliyunLog("handlerUntakeOverInteract", "互动正在进行中，同步进度");
            if (model.curStatus == 1) {
                LogUtil.e(TAG, () -> "互动中播放");
                code = "1003";
                syncProgressTime(model, model.curOffset);
                if (getVideoView() != null && !getVideoView().playing()) {
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() != null ? getVideoView().getVideoCurrentPosition() : -1, "video_play", "");
                }
                playerState.setValue(1);
            }
        } else {
            //未接管的时候而且为当前互动恢复
            if (!isCurrentInteract && getVideoView().getVideoCurrentPosition() >= model.curOffset) {
                code = "1003";
                syncProgressTime(model, model.curOffset);
                return;
            }
            LogUtil.e(TAG, () -> "获得互动点");
            interationVm.setValue(model.curOffset);
            event = 4; //暂停点4
            if (model.curStatus == 1) {
                code = "1003";
                progressVm.setValue(model.curOffset);
                playerState.setValue(1);//1-->播放   2-->暂停
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() != null ? getVideoView().getVideoCurrentPosition() : -1, "video_play", "");
            } else {
                code = "1002";
                progressNoplayVm.setValue(model.curOffset);
                playerState.setValue(2);//1-->播放   2-->暂停
                CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", getVideoView() != null ? getVideoView().getVideoCurrentPosition() : -1, "video_play", "");
            }
            seek = "1"; //拖进度
        }
    }

    /**
     * Sums durations of all type 2 attachments starting at the same offset as the given one, so
     * several ITS pages at one point share a single timer: 20000 + 15000 gives 35000 ms.
     */
    private long getCurItsTotalDuration(VideoAllResourceModel.Attaches attaches) {
        long fromOffset = attaches.fromOffset;
        long duration = 0;
        if (mAttachesList != null && mAttachesList.size() > 0) {
            for (VideoAllResourceModel.Attaches attache : mAttachesList) {
                if (attache.fromOffset == fromOffset && attache.type == 2) {
                    duration += attache.duration;
                }
            }
        }
        return duration;
    }

    /**
     * Runs when the ITS time from startIts ends. It resumes the video, clears takeover, returns to
     * the video view, and resets curVideoType to 100.
     */
    private Runnable itsStop = new Runnable() {
        @Override
        public void run() {
            mOnProgressPass = true;
            playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PLAYING.getValue());
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
            handlerTakeOverMsg(StudyRoomSyncMsgModel.CURTAKEOVER.NO.getValue());
            handlerTakeOverVideo(true);
            curVideoType = 100;
        }
    };

    /**
     * Runs when a pause point's duration ends. It resumes playback and clears the takeover that
     * startStopPonit set.
     */
    private Runnable pointStop = new Runnable() {
        @Override
        public void run() {
            mOnProgressPass = true;
            playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PLAYING.getValue());
            CourseFullLinkUtils.setLoadFullStudyRoomTag("1001", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
            handlerTakeOverMsg(StudyRoomSyncMsgModel.CURTAKEOVER.NO.getValue());
        }
    };
    /**
     * Posts normal speed 1.0 to speedVm.
     */
    private Runnable normalSpeed = new Runnable() {
        @Override
        public void run() {
            speedVm.postValue(1.0f);
        }
    };

    /**
     * Skipped under takeover. Pauses the video, opens the ITS page and syncs to it, then schedules
     * itsStop after the summed ITS duration. Any earlier itsStop is cancelled so only one is
     * pending, and a sync message that clears handler tasks cancels it too.
     */
    public void startIts(VideoAllResourceModel.Attaches attache, long currPlayingTime) {
        LogUtil.e(TAG, () -> "开始its, curTakeOver == " + curTakeOver);
        if (curTakeOver == StudyRoomSyncMsgModel.CURTAKEOVER.YES.getValue()) {
            return;
        }
        playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PAUSE.getValue());
        CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
        handlerTakeOverIts(attache.pageId, attache.pageNo, true);
        long itsTotalTime = getCurItsTotalDuration(attache);
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(itsStop);
        handler.postDelayed(itsStop, itsTotalTime);
    }

    /**
     * Skipped under takeover. Pauses at a pause point and marks takeover locally, so further
     * startIts or startStopPonit calls return early until pointStop clears it after the
     * attachment's duration. A sync message with takeOver 0 then counts as a state change and
     * cancels pointStop.
     */
    public void startStopPonit(long currPlayingTime, final VideoAllResourceModel.Attaches attache) {
        if (curTakeOver == StudyRoomSyncMsgModel.CURTAKEOVER.YES.getValue()) {
            return;
        }
        CourseFullLinkUtils.setLoadFullStudyRoomTag("", currPlayingTime, "suspend_start", "");
        playerState.setValue(StudyRoomSyncMsgModel.CURSTATUS.PAUSE.getValue());
        CourseFullLinkUtils.setLoadFullStudyRoomTag("1002", getVideoView() == null ? -1 : getVideoView().getVideoCurrentPosition(), "video_play", "");
        handlerTakeOverMsg(StudyRoomSyncMsgModel.CURTAKEOVER.YES.getValue());
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(pointStop);
        handler.postDelayed(pointStop, attache.duration);
    }

    /**
     * Cancels pending handler tasks and both timers like onCleared, but keeps the view reference.
     * Later calls to setmRecoverInteractModel, startIts or startStopPonit create a new handler.
     */
    public void release() {
        LogUtil.e(TAG, () -> "release");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimerFullLine != null) {
            countDownTimerFullLine.cancel();
            countDownTimerFullLine = null;
        }
    }

    /**
     * Sends a log entry under the BaseVideoViewModel main module, with the given sub-module and
     * text, through AliyunLogManager.
     */
    private void aliyunLog(String subModule, final String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "BaseVideoViewModel";
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }


    /**
     * On an IO task, downloads the actor data into a per-user, per-live file under the app files
     * directory; an empty URL does nothing.
     */
    public void getActorResource(final String url) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("ActorInfoLoad") {
            @Override
            public void runTask() {
                if (TextUtils.isEmpty(url)) {
                    LogUtil.e("BaseVideoViewModel", () -> "【actor数据为空】:" + url);
                    return;
                }
                String liveIdDirFileName = getLiveIdDirFileName();
                String saveDirFileName = getSaveDirFile();
                File dirFile = new File(saveDirFileName);

                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File fileActor = new File(dirFile, liveIdDirFileName);
                downloadInfo(fileActor, url);
            }
        });
    }

    /**
     * 从服务器获取Actor数据
     *
     * @param url
     */
    private void downloadInfo(File fileActor, final String url) {
        // Keeps one downloader. A request for a URL already downloading is ignored; any other
        // running download is stopped first. On completion loadFile reads the file; failures are
        // only logged.
        if (fileDownLoad == null) {
            fileDownLoad = new FileDownLoad();
        } else { //否则查看下载队列中是否有同样的url
            if (fileDownLoad.isDownLoading(url)) {
                return;
            } else { //否则停止之前的下载
                fileDownLoad.stopDownLoad();
            }
        }
        fileDownLoad.downLoadFile(fileActor, url);
        fileDownLoad.setListener(new FileDownLoad.FileDownloadListener() {

            @Override
            public void complete(String loadFilePath) {
                LogUtil.e("BaseVideoViewModel", () -> "【actor数据下载成功】:" + loadFilePath);
                File file = new File(loadFilePath);
                loadFile(file);
            }

            @Override
            public void fail(int code, String message) {
                LogUtil.e("BaseVideoViewModel", () -> "【actor数据下载失败code】:" + code + "【message：】" + message);
            }

            @Override
            public void loadFail(String cause) {
                LogUtil.e("BaseVideoViewModel", () -> "【actor数据下载失败message：】" + cause);
            }
        });
    }

    /**
     * Passes the task list and timeline from the downloaded JSON to SuperExpClassEventUtil. The
     * file is deleted whenever it had content, even if parsing returned null.
     */
    private void loadFile(File fileActor) {
        String data = FileUtil.readUTFFileToString(fileActor);
        if (!TextUtils.isEmpty(data)) {
            VideoAllResourceModel model = GsonUtils.parseJsonWithGson(data, VideoAllResourceModel.class);
            if (model != null) {
                SuperExpClassEventUtil.setTimeLineTaskEvent(model.taskList);
                SuperExpClassEventUtil.setTimeLineCommonEvent(model.timeLine);
            }
            FileUtil.deleteFile(fileActor);
        }
    }

    /**
     * Directory FILE_NAME under the app files directory, or null when the application object is
     * not set.
     */
    private String getSaveDirFile() {
        if (OnlineApplication.APPLICATION == null) {
            return null;
        }
        return OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + File.separator + FILE_NAME;
    }

    /**
     * The name is stuId_liveId_liveEndtime. Absent user or live info throws a NullPointerException
     * that is caught, giving an empty name.
     */
    private String getLiveIdDirFileName() {
        String fileName = "";
        try {
            fileName = AppGlobal.getInstance().getUserInfo().stuId + "_" + AppGlobal.getInstance().getmLiveInfo().liveId + "_"
                    + AppGlobal.getInstance().getmLiveInfo().liveEndtime;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return fileName;
    }

}
