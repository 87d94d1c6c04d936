/*
 * Runs one AI expression recording session inside a container view. It starts and stops recording
 * through an activity-scoped CourseInfoVM and reacts to that view model's LiveData results. After
 * a stop it shows the recorded video as a preview; on submit it builds and uploads a JSON file,
 * reports the answer and hands over to settlement. curStatus is the shared state that gates most
 * callbacks: START while recording, PREVIEW or PREVIEW_SETTLEMENT while reviewing, SUBMIT while
 * uploading, PAUSE after a network loss. Calls go start, then stop, then submit, and failed view
 * model or report calls open dialogs offering a retry. A 10-minute WorkManager job, a connectivity
 * receiver and background tracking watch the recording while it runs.
 */
package com.tormetra.lele.ai.expression.courseinfo;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.courseinfo.view.CourseInfoView;
import com.tormetra.lele.ai.expression.courseinfo.vm.CourseInfoVM;
import com.tormetra.lele.ai.expression.courseinfo.vm.RecordBean;
import com.tormetra.lele.ai.expression.init.logics.AIExpressionNetLogic;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.record.manager.AiExpressMccDataManager;
import com.tormetra.lele.ai.expression.record.manager.ICreateJsonFileCallBack;
import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.utility.NetWorkStateReceiver;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.synenix.services.api.ai.IAICoursewareService;
import com.synenix.services.api.ai.IAIExpressionSeatService;
import com.synenix.services.api.ai.IAiCourseInfoService;
import com.synenix.services.api.ai.IAiExpressionSettlementService;
import com.synenix.services.api.ai.IAiRecordCommonService;
import com.synenix.services.api.ai.IAiVideoPlayerService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AiCourseInfoService extends AbsService implements IAiCourseInfoService {

    /**
     * Also used as the WorkManager tag, so cancelAllWorkByTag removes every countdown job enqueued
     * under this name, not just the latest one.
     */
    private static final String TAG = "AiCourseInfoService";

    /**
     * Selects what the retry button of showCommonReTryDialog repeats: TYPE_UPLOAD re-uploads the
     * JSON file, TYPE_COMMIT re-sends the answer report.
     */
    private static final int TYPE_COMMIT = 1;
    private static final int TYPE_UPLOAD = 0;

    /**
     * Selects message and retry action in showRecordApiExceptionDialog: TYPE_RECORD_API for a
     * failed start, TYPE_RECORD_URL for a failed stop.
     */
    private static final int TYPE_RECORD_URL = 1;
    private static final int TYPE_RECORD_API = 0;

    // <editor-fold desc="录制状态">
    private static final int INIT = 0;
    private static final int READY = 1;
    private static final int START = 2;
    private static final int STOP = 3;
    private static final int COMPLETE = 4;
    private static final int SUBMIT = 5;
    private static final int PREVIEW = 6;
    private static final int PAUSE = 7;
    private static final int PLAY_COMPLETE = 8;  //播放 完成了
    private static final int PREVIEW_SETTLEMENT = 9;  //结算进入 录制预览
    // </editor-fold>

    /** 录制状态 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordStatus {
    }

    /**
     * Read by the submit button, the back handling, the app background check and the network
     * receiver, each of which acts only in particular states.
     */
    public int curStatus = INIT;
    /**
     * Last JSON file address passed to answerCommit, kept so a failed report can be retried with
     * the same file.
     */
    private String curCommitJsonFile = "";
    /**
     * Zero means no background entry has been recorded since the last check.
     */
    private long lastEnterBackgroundTime = 0;

    private FragmentActivity activity;
    private CourseInfoView courseInfoView;
    private Context mContext;
    private NetWorkStateReceiver netReceiver;
    private ViewGroup mContainer;
    private CourseInfoVM courseInfoVM;
    /**
     * Preview source passed to handlePreviewStatue; getRecordStatus compares it with
     * "fromSettlement".
     */
    private String from;
    /**
     * Bound to the main looper so posted work, such as the delayed preview switch and network
     * check, runs on the UI thread; release clears all of it at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 3000 ms that connectivity must stay lost during recording before the exit dialog appears.
     */
    private final int NETWORK_CHECK_DELAY = 3 * 1000;
    /**
     * Last scheduled network check, kept so a reconnect or release can remove it before it runs.
     */
    private Runnable mNetworkCheckRunnable;
    private AIExpressQuesDetailEntity.VideoInfoDTO videoInfoDTO;

    /**
     * The container's context must be a FragmentActivity, otherwise the cast throws; the view
     * model and WorkManager observers also use it as their lifecycle owner.
     */
    public AiCourseInfoService(ViewGroup mContainer) {
        this.mContainer = mContainer;
        mContext = mContainer.getContext();
        activity = (FragmentActivity) mContainer.getContext();
        initView(mContainer);
        initViewMode();
        addNetListener();
    }

    private void initView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // The container must sit in a ConstraintLayout, otherwise this cast throws; the ratio and
        // left margin are changed in place on its existing params.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewGroup.getLayoutParams();
        if (AppGlobal.getInstance().isPhoneDevice()) {
            layoutParams.dimensionRatio = "158:257";
            layoutParams.leftMargin = DensityUtil.dip2px(viewGroup.getContext(), 4);
        } else {
            layoutParams.dimensionRatio = "212:394";
            layoutParams.leftMargin = DensityUtil.dip2px(viewGroup.getContext(), 8);
        }
        // The panel is added hidden and only becomes visible when handlePreviewStatue runs.
        courseInfoView = new CourseInfoView(viewGroup.getContext());

        courseInfoView.setActionListener(new CourseInfoView.onActionListener() {
            @Override
            public void onStop() {
            }

            @Override
            public void onSubmit() {
                AiExpressionLog.logE(TAG, "onSubmit 当前状态 curStatus = " + curStatus);
                // Taps are honoured only in PREVIEW; upLoadRecordFile moves to SUBMIT at once, so
                // repeated taps during an upload are ignored.
                if (curStatus == PREVIEW) {
                    upLoadRecordFile();
                }
            }

            @Override
            public void onRecord() {
                // Goes through a confirmation dialog; nothing is reset until the user confirms.
                reRecord();
            }
        });
        // Both -1 values are MATCH_PARENT, so the panel fills the container.
        viewGroup.addView(courseInfoView, new Constraints.LayoutParams(-1, -1));
        courseInfoView.setVisibility(View.GONE);
    }

    private void initViewMode() {
        // Scoped to the activity, so every component using the same activity shares this view
        // model and its LiveData.
        courseInfoVM = ViewModelProviders.of(activity).get(CourseInfoVM.class);
        // Result of stopAiRecord: a non-empty address records the stop time and enters preview; an
        // empty one opens the stop-failure dialog, whose retry calls stopAiRecord again.
        courseInfoVM.getFullHlsUrl().observe(activity, (url) -> {  //停止录制 上传的视频地址
            if (!TextUtils.isEmpty(url)) {
                AiExpressMccDataManager.getInstance().setStopRecordTime();
                previewStatue(url, TAG);
            } else {
                AiExpressionLog.serverLog(TAG, "录制视频地址为空 或者 停止录制接口调用失败了");
                showRecordApiExceptionDialog(TYPE_RECORD_URL);
            }
        });

        // Result of the JSON upload: a non-empty address is reported with answerCommit, an empty
        // one offers a re-upload; either way the submit button is enabled again.
        courseInfoVM.getJsonFilePath().observe(activity, (file) -> {  //json文件上传阿里云后的地址
            if (!TextUtils.isEmpty(file)) {
                answerCommit(file);
            } else {
                AiExpressionLog.serverLog(TAG, "阿里云返回 jsonFile 为空");
                showCommonReTryDialog(TYPE_UPLOAD);
            }
            resetSubmitBtn(false);
        });
        // Result of startAiRecord; a null bean opens the start-failure dialog, otherwise recording
        // begins with the bean's again flag.
        courseInfoVM.getRecordInfo().observe(activity,new Observer<RecordBean>(){
            @Override
            public void onChanged(RecordBean data) {
                if (data == null) {
                    showRecordApiExceptionDialog(TYPE_RECORD_API);
                } else {
                    actionStartRecord(data.isAgain());
                }
            }
        });
    }

    /** 重新提交 */
    private void answerReCommit() {
        answerCommit(curCommitJsonFile);
    }

    /**
     * Adds answerTime, a videoInfo object holding the uploaded file address, and recordId when a
     * start result exists, to the courseware's answer data, then reports it. Success goes to
     * settlement; a report error, a thrown exception or missing answer data opens the retry dialog
     * with TYPE_COMMIT.
     */
    private void answerCommit(String jsonFile) {
        curCommitJsonFile = jsonFile;
        AiExpressionLog.logE(TAG, "提交 录制  curJsonFile = " + curCommitJsonFile);
        JsonObject gameAnswerResult = findService(IAICoursewareService.class).getGameAnswerResultData();
        AiExpressionLog.logE(TAG, "answerCommit gameAnswerResult " + gameAnswerResult);
        // Without answer data from the courseware service, or when building the payload throws,
        // the commit retry dialog is shown.
        if (gameAnswerResult != null) {
            gameAnswerResult.addProperty("answerTime", AiExpressMccDataManager.getInstance().getRecordTime());
            try {
                JsonObject videoPathObj = new JsonObject();
                videoPathObj.addProperty("gameDataUrl", jsonFile);
                gameAnswerResult.add("videoInfo", videoPathObj);
                // recordId comes from the last RecordBean delivered by the start call, so it is
                // omitted if recording never started successfully.
                if (courseInfoVM.getRecordInfo() != null && courseInfoVM.getRecordInfo().getValue() != null) {
                    gameAnswerResult.addProperty("recordId", courseInfoVM.getRecordInfo().getValue().getRecordId());
                }
                AIExpressionNetLogic.reportStuAnswerData(gameAnswerResult, new AIExpressionNetLogic.NetWorkCallBack<String>() {
                    @Override
                    public void onSuccess(String answerId) {
                        AiExpressionLog.serverLog(TAG, "reportStuAnswerData answerId = " + answerId);
                        answerSettlement();
                        AiExpressionLog.logE(TAG, "提交 成功进入结算");
                    }

                    @Override
                    public void onError(String msg) {
                        AiExpressionLog.logE(TAG, "提交 失败");
                        showCommonReTryDialog(TYPE_COMMIT);
                    }
                });
            } catch (Exception exception) {
                AiExpressionLog.serverLog(TAG, "answerCommit JSONException " + exception.toString());
                showCommonReTryDialog(TYPE_COMMIT);
            }
        } else {
            showCommonReTryDialog(TYPE_COMMIT);
        }
    }

    private void answerSettlement() {
        // Passes an empty string together with the current course task id.
        findService(IAiExpressionSettlementService.class).handResumeData("", AppGlobal.getInstance().getCourseTask().taskId);
    }

    /**
     * PREVIEW is set at once so submit works immediately, while the switch to preview is broadcast
     * to every IAiRecordCommonService after 3000 ms. The from passed here is TAG, so
     * handlePreviewStatue does not treat it as a settlement preview.
     */
    private void previewStatue(String url, String from) {
        curStatus = PREVIEW;
        handler.postDelayed(() -> {
            AiExpressionLog.serverLog(TAG, "进入预览模式");
            for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
                if (service instanceof IAiRecordCommonService) {
                    ((IAiRecordCommonService) service).handlePreviewStatue(url, from);
                }
            }
        }, 3 * 1000);
    }

    @Override
    public void upLoadRecordFile() {
        // SUBMIT plus a dimmed submit button blocks further taps until the upload observer or the
        // failure branch enables it again.
        curStatus = SUBMIT;
        resetSubmitBtn(true);

        AiExpressionLog.logE(TAG, "上传 录制文件");
        AiExpressMccDataManager.getInstance().createJsonFile(mContext, new ICreateJsonFileCallBack() {
            @Override
            public void createJsonFileSuccess(String msg) {
                if (courseInfoVM != null) {
                    courseInfoVM.ossUploadTextJsonFile(msg);
                }
            }

            @Override
            public void createJsonFileFailed(String msg) {
                AiExpressionLog.logE(TAG, "创建 -Json 文件失败");
                // Posted to the main handler so the state and button change run on the UI thread;
                // the session returns to PREVIEW so the user can submit again.
                handler.post(() -> {
                    curStatus = PREVIEW;
                    resetSubmitBtn(false);
                });
            }
        });

        // Courseware and video are paused right away, whatever the outcome of the JSON file
        // creation.
        AiExpressionLog.logE(TAG, "上传 -暂停课件");
        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handlePauseOrPlayMedia(true);
        }

        AiExpressionLog.logE(TAG, "上传 -结束播放");
        //停止视频
        IAiVideoPlayerService iAiVideoPlayerService = findService(IAiVideoPlayerService.class);
        if (iAiVideoPlayerService != null) {
            iAiVideoPlayerService.pause();
        }
    }

    @Override
    public void startAiRecord(boolean again) {
        AiExpressionLog.logE(TAG, "开始 录制 again == " + again);
        if (courseInfoVM != null) {
            courseInfoVM.startAiRecord(again);
        }
    }

    private void actionStartRecord(boolean again) {
        // START enables the background and network checks. The courseware becomes master and
        // plays; a repeat recording first seeks the game with an empty JSONObject before the game
        // page is shown.
        curStatus = START;
        AiExpressionLog.logE(TAG, "录制 ing again == " + again);
        AiExpressMccDataManager.getInstance().setStartRecordTime(System.currentTimeMillis());
        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handleSetIsMaster(true);
            iaiCoursewareService.handlePauseOrPlayMedia(false);
            if (again) {
                iaiCoursewareService.handleGameSeek(new JSONObject());
            }
            iaiCoursewareService.handleChangeGamePage(true);
        }

        IAIExpressionSeatService iExpressionSeatService = findService(IAIExpressionSeatService.class);
        if (iExpressionSeatService != null) {
            iExpressionSeatService.handleRecodingViewStatus(true);
        }
        startLocalCountdown();
    }

    /**
     * 10分钟最长录制时间 倒计时
     */
    private void startLocalCountdown() {
        if (mContext == null) {
            return;
        }

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SimpleTipWorker.class)
                .setInitialDelay(10, TimeUnit.MINUTES)  // 设置延迟 10 分钟
                .addTag(TAG)
                .build();
        // 获取 WorkManager 实例
        WorkManager workManager = WorkManager.getInstance(mContext.getApplicationContext());
        // 提交任务
        workManager.enqueue(workRequest);

        //监听任务状态
        workManager.getWorkInfoByIdLiveData(workRequest.getId()).observe((LifecycleOwner) mContext, workInfo -> {
            if (workInfo != null) {
                switch (workInfo.getState()) {
                    case SUCCEEDED:
                        // 任务成功时获取输出
                        String result = workInfo.getOutputData().getString("key_result");
                        if (!TextUtils.isEmpty(result)) {
                            showRecordTimeoutDialog();
                        }
                        LogUtil.d("WorkManager", "任务执行成功 result= " + result);

                        break;
                    case FAILED:
                        LogUtil.e("WorkManager", "任务执行失败");
                        break;
                    case CANCELLED:
                        LogUtil.d("WorkManager", "任务被取消");
                        break;
                    case BLOCKED:
                        LogUtil.d("WorkManager", "任务被阻塞");
                        break;
                }
            }
        });
    }

    /**
     * Called on stop, reset, network pause and release so a stale timer cannot fire the timeout
     * dialog later.
     */
    private void cancelLocalCountdown() {
        if (mContext == null) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(mContext.getApplicationContext());
        workManager.cancelAllWorkByTag(TAG);
    }

    @Override
    public void stopAiRecord() {
        AiExpressionLog.logE(TAG, "结束 录制");
        curStatus = STOP;

        if (courseInfoVM != null) {
            courseInfoVM.stopAiRecord();
        }
        AiExpressMccDataManager.getInstance().isStartRecord = false;
        cancelLocalCountdown();
    }

    @Override
    public void cancelUpload() {

    }

    @Override
    public void reRecord() {
        AiExpressionLog.logE(TAG, "重新 录制");
        showReRecordDialog();
    }

    @Override
    public void updateMccEventData(JSONObject json) {
        AiExpressMccDataManager.getInstance().updateMccEventData(json, "event");
    }

    @Override
    public void updateMccSyncData(JSONObject syncEventData) {
        AiExpressMccDataManager.getInstance().updateMccSyncData(syncEventData, "Sync");
    }

    @Override
    public void handleAppStatusChanged(boolean foreground) {
        // Only recording sessions react to app visibility changes.
        if (curStatus != START) {
            AiExpressionLog.logD(TAG, "非录制状态,切前后台,不处理");
            return;
        }
        if (foreground) {
            if (lastEnterBackgroundTime <= 0) {
                AiExpressionLog.logD(TAG, "回到前台时上次记录的退后台时间异常，直接丢弃");
                return;
            }
            // Example: background at t and foreground at t+20000 gives a difference under 30000,
            // so late30s is true and nothing happens; at t+45000 the dialog appears. Confirming
            // resets the session through resetPreVideo; the other button closes the activity.
            boolean late30s = Math.abs(System.currentTimeMillis() - lastEnterBackgroundTime) < (30 * 1000);
            if (late30s) {
                AiExpressionLog.logD(TAG, "回到前台时上次记录的退后台时间异常，直接丢弃");
                return;
            }
            lastEnterBackgroundTime = 0;
            new PadCustomDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.lele_ai_record_game_exception_dialog_title))
                    .setMessage(mContext.getString(R.string.lele_ai_record_background_dialog_message))
                    .setPositiveButton(mContext.getString(R.string.lele_ai_record_dialog_right_btn), (dialog, which) -> {
                        resetPreVideo();
                    })
                    .setNegativeButton(mContext.getString(R.string.lele_ai_record_game_exception_dialog_exit), (dialog, which) -> {
                        finish();
                    })
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        } else {
            // Going to the background only stores the time; the check happens on return.
            lastEnterBackgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void handleQuesDetail(AIExpressQuesDetailEntity detailEntity) {
        // A null entity is ignored. Otherwise the panel gets the data, and an existing game data
        // address is downloaded asynchronously by the MCC data manager.
        if (detailEntity == null) {
            return;
        }
        if (courseInfoView != null) {
            courseInfoView.setData(detailEntity);
        }
        AIExpressQuesDetailEntity.VideoInfoDTO videoInfo = detailEntity.getVideoInfo();
        if (videoInfo != null) {
            String gameDataUrl = videoInfo.getGameDataUrl();
            if (!TextUtils.isEmpty(gameDataUrl)) {
                AiExpressionLog.logE(TAG, "需要异步下载->" + gameDataUrl);
                AiExpressMccDataManager.getInstance().downJsonFile(gameDataUrl);
            }
        }
    }

    @Override
    public void getRecordStatus() {
        // Back handling: before any recording the activity closes at once. A settlement preview
        // stops any playing video, hides the game page and returns to settlement. Every other
        // state asks for confirmation through the back dialog.
        if (curStatus == INIT) {
            finish();
            return;
        }
        // Both checks are needed: from can be changed by a later handlePreviewStatue call, which
        // does not clear PREVIEW_SETTLEMENT.
        if (curStatus == PREVIEW_SETTLEMENT && "fromSettlement".equals(from)) {
            IAiVideoPlayerService videService = findService(IAiVideoPlayerService.class);
            if (videService != null && videService.isPlaying()) {
                videService.pause();
                videService.reset();
            }
            handleChangeGamePage();
            IAiExpressionSettlementService settlementService = findService(IAiExpressionSettlementService.class);

            settlementService.handResumeData("", AppGlobal.getInstance().getCourseTask().taskId);
            return;
        }
        showRecordBackDialog();
    }

    @Override
    public boolean isPreview() {
        // True for either preview kind, whether reached by stopping a recording or from
        // settlement.
        return curStatus == PREVIEW_SETTLEMENT || curStatus == PREVIEW;
    }

    private void showReRecordDialog() {
        if (mContext == null) {
            return;
        }
        // The context is cast to Activity, and no dialog is shown while that activity is
        // finishing.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.lele_ai_re_record_dialog_title))
                .setPositiveButton(mContext.getString(R.string.lele_ai_record_dialog_right_btn), ((dialog, which) -> {
                    resetPreVideo();
                }))
                .setNegativeButton(mContext.getString(R.string.lele_ai_record_dialog_left_btn), (dialog, which) -> {
                })
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    public void showRecordBackDialog() {
        if (mContext == null) {
            return;
        }
        String title = mContext.getString(R.string.lele_ai_record_game_back_dialog_title);
        String message = getBackDialogMessage();
        String rightText = mContext.getString(R.string.lele_ai_record_game_back_dialog_right_btn);
        String leftText = mContext.getString(R.string.lele_ai_record_game_back_dialog_left_btn);
        // onReload does nothing here; only onFinish acts, by closing the activity.
        DialogUtil.showDialogTip(activity, title, message, rightText, leftText, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private String getBackDialogMessage() {
        String string = "";
        // Picks a message for an active recording in START and a message about unsubmitted work in
        // every other state.
        if (curStatus == START) {
            string = mContext.getString(R.string.lele_ai_record_game_back_dialog_recording);
        } else {
            string = mContext.getString(R.string.lele_ai_record_game_back_dialog_un_submit_content);
        }
        return string;
    }

    private void resetPreVideo() {
        AiExpressionLog.serverLog(TAG, "resetPreVideo -> 重制录制");
        // Every registered IAiRecordCommonService receives handleReset(true), so all of them
        // return to their initial state together.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            if (service instanceof IAiRecordCommonService) {
                ((IAiRecordCommonService) service).handleReset(true);
            }
        }
    }

    @Override
    public void handlePreviewStatue(String url, String from) {
        this.from = from;
        if (courseInfoView != null) {
            courseInfoView.setVisibility(View.VISIBLE);
        }

        AiExpressionLog.logD(TAG, "预览- 课程内容显示 from" + from);

        // Only a settlement preview sets PREVIEW_SETTLEMENT; other sources keep the PREVIEW
        // already set by previewStatue. The courseware then stops being master, hides the game
        // page, and sync data is replayed to the game from 0.
        boolean isFromSettlement = "fromSettlement".equals(from);
        if (courseInfoView != null) {
            courseInfoView.setBtnVisible(isFromSettlement);
        }
        if (isFromSettlement) {
            curStatus = PREVIEW_SETTLEMENT;
        }

        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handleSetIsMaster(false);
            iaiCoursewareService.handleChangeGamePage(false);
        }

        AiExpressMccDataManager.getInstance().resetSyncDataToGame(0);
    }

    @Override
    public void handleReset(boolean isInit) {
        // With isInit false curStatus keeps its value; only the services, MCC data, panel, submit
        // button and timer are reset.
        if (isInit) {
            curStatus = INIT;
        }
        IAIExpressionSeatService iExpressionSeatService = findService(IAIExpressionSeatService.class);
        if (iExpressionSeatService != null) {
            iExpressionSeatService.handleStartAigc();

        }
        AiExpressMccDataManager.getInstance().resetMccData();

        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handleChangeGamePage(false);
            // Restarts the courseware's recording countdown so the user can record again.
            iaiCoursewareService.startRecordingCountdown(true);
        }
        initStatus();
        resetSubmitBtn(false);
        cancelLocalCountdown();
    }

    private void finish() {
        ActivityFinishUtil.finishActivity(activity);
    }


    @Override
    public void initStatus() {
        // Hides the course info panel; it becomes visible again in handlePreviewStatue.
        if (courseInfoView != null) {
            courseInfoView.setVisibility(View.GONE);
        }
    }

    private void resetSubmitBtn(boolean isDisable) {
        if (courseInfoView != null) {
            // true gives the disabled look through the button alpha, false restores it.
            courseInfoView.setSubmitTvAlpha(isDisable);
        }
    }

    private void showCommonReTryDialog(int submitType) {
        if (mContext == null) {
            return;
        }
        String title = mContext.getString(R.string.lele_ai_record_game_exception_dialog_title);
        String message = mContext.getString(R.string.lele_ai_record_commit_exception_dialog_message);
        String rightText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_retry);
        String leftText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_exit);
        DialogUtil.showDialogTip(activity, title, message, rightText, leftText, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                // Retry repeats the step that failed: TYPE_UPLOAD re-uploads through the view
                // model, TYPE_COMMIT resends the report with curCommitJsonFile.
                if (submitType == TYPE_UPLOAD) {
                    courseInfoVM.reUploadTextJsonFile();
                } else if (submitType == TYPE_COMMIT) {
                    answerReCommit();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * @param reType 0 开始录制或者 重新录制 exception 1 结束录制 exception
     */
    private void showRecordApiExceptionDialog(int reType) {
        String title = mContext.getString(R.string.lele_ai_record_game_exception_dialog_title);
        String message = "";
        String rightText = mContext.getString(R.string.lele_ai_record_btn_text_again);
        String leftText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_exit);
        // TYPE_RECORD_API shows the start-failure message with the record-again label;
        // TYPE_RECORD_URL shows the stop-failure message with the retry label. For any other type
        // the message stays "".
        if (reType == TYPE_RECORD_API) {
            message = mContext.getString(R.string.lele_ai_record_start_api_exception_dialog_message);
        } else if (TYPE_RECORD_URL == reType) {
            message = mContext.getString(R.string.lele_ai_record_stop_api_exception_dialog_message);
            rightText = mContext.getString(R.string.lele_ai_record_game_exception_dialog_retry);
        }
        DialogUtil.showDialogTip(activity, title, message, rightText, leftText, new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                // A failed start retries through reRecord and its confirmation dialog; a failed
                // stop calls stopAiRecord again.
                if (reType == TYPE_RECORD_API) {
                    reRecord();
                } else if (TYPE_RECORD_URL == reType) {
                    stopAiRecord();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * 超过最大录制时长 做展示
     * 被动结束
     */
    private void showRecordTimeoutDialog() {
        if (mContext == null) {
            return;
        }

        // The courseware is told to stop the game passively before the tip is shown; the tip's
        // close action does nothing else.
        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handlePassiveStopGame();
        }

        String message = mContext.getString(R.string.lele_ai_record_max_second_tip);
        DialogUtil.showNoTitleTip(activity, message, "关闭", () -> {
        });
    }

    @Override
    public void release() {
        // Cancels the timeout job, unregisters the receiver and removes any pending network check
        // and preview switch, so no callback fires after release.
        super.release();
        handler.removeCallbacksAndMessages(null);
        cancelLocalCountdown();
        // Unregisters only when a receiver is held and then clears it, so a second release skips
        // the unregister.
        removeNetListener();
        removeNetworkCountdown();
    }

    // <editor-fold desc="网络断开监听">
    private void handleChangeGamePage() {
        // Hides the game page; used when leaving a settlement preview through back handling.
        IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
        if (iaiCoursewareService != null) {
            iaiCoursewareService.handleChangeGamePage(false);
        }
    }

    private void addNetListener() {
        // The null guard keeps the receiver registered at most once per instance.
        if (netReceiver == null) {
            AiExpressionLog.logD(TAG, "注册网络监听");
            netReceiver = new NetWorkStateReceiver() {
                @Override
                public void netStatus(int netStatuType) {
                    super.netStatus(netStatuType);
                    AiExpressionLog.logD("NetWorkStateReceiver", " 注册网络监听 status == " + netStatuType);
                    // Connectivity changes matter only while recording. A status of 0 starts the
                    // delayed check; any other value cancels a pending one.
                    if (curStatus != START) {
                        return;
                    }
                    if (netStatuType == 0) {
                        startNetworkCountdown();
                    } else {
                        removeNetworkCountdown();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            try {
                // A failed registration is only logged; the receiver object is kept in
                // netReceiver.
                mContext.registerReceiver(netReceiver, intentFilter);
            } catch (Exception e) {
                AiExpressionLog.logD(TAG, "注册网络监听Exception: ");
            }
        }
    }

    private void removeNetworkCountdown() {
        // Removes the pending check but keeps the field, so removing it again later has no effect.
        if (mNetworkCheckRunnable != null) {
            handler.removeCallbacks(mNetworkCheckRunnable);
        }
    }

    private void startNetworkCountdown() {
        // Cancels any earlier check first, so repeated lost-connection broadcasts restart the 3000
        // ms window instead of stacking. Example: lost at 0 ms and back at 1500 ms removes the
        // check, so no dialog appears.
        removeNetworkCountdown();
        mNetworkCheckRunnable = () -> {
            // Connectivity and state are read again when the delay ends. The dialog appears only if
            // still recording and the network is still down after NETWORK_CHECK_DELAY (3000 ms).
            if (curStatus == START && !NetworkUtil.isNetAvailable(mContext)) {
                AiExpressionLog.logD(TAG, "网络已断开超过3秒");
                // PAUSE blocks later network and background handling; the media is paused and the
                // 10-minute timer cancelled before the exit dialog is shown.
                curStatus = PAUSE;
                IAICoursewareService iaiCoursewareService = findService(IAICoursewareService.class);
                if (iaiCoursewareService != null) {
                    iaiCoursewareService.handlePauseOrPlayMedia(true);
                }

                cancelLocalCountdown();

                String message = mContext.getString(R.string.lele_ai_record_start_net_exception_dialog_message);
                String title = mContext.getString(R.string.lele_ai_record_game_exception_dialog_title);
                // A single "退出" button with an empty second label; its onReload closes the
                // activity.
                DialogUtil.showDialogTip(activity, title, message, "退出", "", new DialogUtil.IDialogListener() {

                    @Override
                    public void onReload() {
                        finish();
                    }
                });
            }
        };
        handler.postDelayed(mNetworkCheckRunnable, NETWORK_CHECK_DELAY);
    }

    private void removeNetListener() {
        if (netReceiver != null) {
            mContext.unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }
    // </editor-fold>
}
