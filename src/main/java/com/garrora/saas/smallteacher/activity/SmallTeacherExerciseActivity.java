/*
 * Hosts the small-teacher exercise screen, which either records the student or shows a playback
 * container, driven by a shared SmallTeacherViewModel. initData sends the launch intent through
 * SmallTeacherDataManager into the ViewModel, then observes its LiveData streams. A matching
 * exercise type starts SmallTeacherDownloadManager, whose end callback asks the ViewModel for
 * commit status, and the resulting answer target decides between SmallTeacherRecordRootView and
 * SmallTeacherContainerView. showPage marks loading done, releases the downloader and, in record
 * mode, starts the permission check whose grant hands the camera controller to the record view and
 * checks free storage. onRelease, run from onDestroy, tears views and managers down.
 */
package com.garrora.saas.smallteacher.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.saas.base.bean.ClassAfterGameType;
import com.garrora.saas.base.permission.CustomDialog;
import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.base.utils.AliyunUploadManager;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.bean.SmallTeacherIntentModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.callback.SmallTeacherCallBack;
import com.garrora.saas.smallteacher.callback.SmallTeacherCreateJsonFileCallBack;
import com.garrora.saas.smallteacher.callback.SmallTeacherExerciseActivityAction;
import com.garrora.saas.smallteacher.callback.SmallTeacherGuildCallBack;
import com.garrora.saas.smallteacher.callback.SmallTeacherRecordCallBack;
import com.garrora.saas.smallteacher.callback.SmallTeacherShareCallBack;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.record.SmallTeacherCameraController;
import com.garrora.saas.smallteacher.record.SmallTeacherMediaStorageManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherDataManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherDownloadManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherMccDataHandleManager;
import com.garrora.saas.smallteacher.utils.SmallTeacherPermissionManager;
import com.garrora.saas.smallteacher.view.SmallTeacherContainerView;
import com.garrora.saas.smallteacher.view.SmallTeacherGuildView;
import com.garrora.saas.smallteacher.view.record.SmallTeacherRecordRootView;
import com.garrora.saas.smallteacher.viewmodel.SmallTeacherViewModel;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.storeage.StorageUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.base.BaseActivity;

/**
 * Acts as the callback target for the record view, the guide view, the container view, sharing and
 * the permission manager, so most interface methods just forward to the ViewModel or finish the
 * activity.
 */
public class SmallTeacherExerciseActivity extends BaseActivity implements SmallTeacherExerciseActivityAction, SmallTeacherShareCallBack, SmallTeacherGuildCallBack, SmallTeacherRecordCallBack, SmallTeacherCallBack, SmallTeacherPermissionManager.SmallTeacherPermissionListener {

    private static final String TAG = "SmallTeacherExerciseActivity";
    private FrameLayout mFlContent;
    private FrameLayout mFlGuide;
    private FrameLayout mFlDownload;
    /**
     * Set only by showPage; it gates the camera hand-off in noticeSmallTeacherPermission and the
     * permission re-check in onResume.
     */
    private boolean loadSuccess = false;
    private ClassAfterGameType mClassAfterType;
    private SmallTeacherDownloadManager downloadManager;
    private SmallTeacherRecordRootView mRecordView;
    private SmallTeacherDataManager afterExerciseDataManager;
    private SmallTeacherViewModel mViewModel;
    private SmallTeacherIntentModel mExerciseIntentModel;
    private SmallTeacherCameraController mCameraController;
    private SmallTeacherGuildView smallTeacherGuildView;
    /**
     * Holds the low-storage dialog once built; it is never cleared, so the warning appears at most
     * once per activity instance.
     */
    private CustomDialog mCheckUserDeviceSpaceDialog;

    /**
     * Defaults to RECORD, so a MCC-ready event that arrives before any answer target is handled as
     * record mode and calls showPage.
     */
    private SmallTeacherTargetType mTargetType = SmallTeacherTargetType.RECORD;
    /**
     * Equals 1,000,000,000 and is compared directly with StorageUtil.getAvailableSize, so it is in
     * whatever unit that call returns.
     */
    private static final long defaultRecordSpace = 1000l * 1000l * 1000l;

    @Override
    protected int getLayout() {
        return R.layout.common_business_climb_game_activity_class_after_exercise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onCreate", true);
        // Window flags are applied before the base class onCreate runs; on tablets
        // setFullScreenWindow returns without changing anything.
        setFullScreenWindow();
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onCreate", false);
    }

    @Override
    protected void initEventAndData() {
        setHasToolBar(false);
        setFullScreen(true);
        setStatusBarColor(Color.TRANSPARENT);
        mFlContent = findViewById(R.id.fl_content);
        mFlGuide = findViewById(R.id.fl_guide);
        mFlDownload = findViewById(R.id.fl_download);

        // The activity is registered as both context and listener, so permission results come back
        // through onPermissionGranted, permissionState and finishActivityByPermission.
        SmallTeacherPermissionManager.getInstance().init(this, this);

        initData();
    }

    protected void initData() {
        // Global state is reset before the ViewModel is fetched, so nothing carries over from an
        // earlier session.
        AppGlobalUtil.reset();
        mViewModel = ViewModelProviders.of(this).get(SmallTeacherViewModel.class);
        afterExerciseDataManager = new SmallTeacherDataManager(mViewModel);
        // Parsing the intent must come after the ViewModel exists, because the data manager pushes
        // its results into it and the observers below consume them.
        afterExerciseDataManager.handleIntentData(getIntent());

        mViewModel.getClassAfterExerciseModel().observe(this, classAfterExerciseModel -> {
            this.mExerciseIntentModel = classAfterExerciseModel;
            // getClimbGameType may return null for an unknown questionType; that case, like any
            // type other than SMALL_TEACHER, shows the unsupported dialog and no download starts.
            mClassAfterType = ClassAfterGameType.getClimbGameType(classAfterExerciseModel.questionType);
            // The OSS configuration is requested before the type check, so it is fetched even when
            // the exercise type turns out to be unsupported.
            AliyunUploadManager.getInstance().getOssConfig(this, null);
            if (mClassAfterType != null && mClassAfterType.equals(ClassAfterGameType.SMALL_TEACHER)) {
                initDownload();
            } else {
                showUnKnowClassTips();
            }
        });

        mViewModel.getErrorMsg().observe(this, s -> {
            // An empty message skips the toast, but the failure dialog is still shown for every
            // emission.
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.show(this, s);
            }
            showFailurePage();
        });

        mViewModel.getAnswerTargetModel().observe(this, model -> {
            // A model without question details is ignored, so neither view is built and
            // mTargetType keeps its previous value.
            if (model == null || model.questionDetailModel == null) {
                return;
            }
            // mTargetType is updated before any view is built, because showPage, onResume and
            // onPause all branch on it later.
            mTargetType = model.type;
            SmallTeacherMccDataHandleManager.getInstance().setMccGameData(mViewModel.getMccGameData());

            if (SmallTeacherTargetType.RECORD.equals(model.type)) {
                // In record mode the guide record is requested; its reply arrives through the
                // guide-step observer and can overlay the guide view.
                mViewModel.getOneUserGuideRecord();
                initRecordView(model.questionDetailModel);
            } else {
                // The shared small-teacher model is filled before initContainerView, because that
                // method passes it to the container view's setData.
                mViewModel.getSmallTeacherModel().setSmallTeacherQuestionDetailModel(model.questionDetailModel);
                mViewModel.getSmallTeacherModel().setSmallTeacherDetailModel(model.detailModel);
                mViewModel.getSmallTeacherModel().setSmallTeacherTargetType(model.type);
                initContainerView();
            }
        });

        mViewModel.getGameCommitResult().observe(this, gameCommitResult -> {
            // Commit results that arrive while no record view exists are dropped.
            if (mRecordView != null) {
                mRecordView.setCommitAnswerResult(gameCommitResult);
            }
        });

        mViewModel.getGuildBeanMutableLiveData().observe(this, guildStep -> {
            handleGuildData(guildStep);
        });

        mViewModel.getMccSyncData().observe(this, syncData -> {
            SmallTeacherMccDataHandleManager.getInstance().updateMccSyncData(syncData, "");
        });

        mViewModel.getMccEventData().observe(this, eventData -> {
            SmallTeacherMccDataHandleManager.getInstance().updateMccEventData(eventData, "");
        });

        // Upload progress is forwarded only while a record view exists, for example 0 to 100
        // updates during an upload started by upLoadRecordFile.
        mViewModel.getUploadProgress().observe(this, mProgress -> {
            if (mRecordView != null) {
                mRecordView.getBottomRootView().updateUploadProgress(mProgress);
            }
        });

        mViewModel.getSubmitAnswer().observe(this, aBoolean -> {
            if (mRecordView != null) {
                // True means the submission went through, so the record view is detached and
                // released and the content area is left empty; false turns the bottom bar back to
                // a state that allows resubmitting.
                if (aBoolean) {
                    mFlContent.removeAllViews();
                    mRecordView.removeAllViews();
                    mRecordView.releaseView();
                    mRecordView = null;
                } else {
                    mRecordView.getBottomRootView().reSubmit();
                }
            }
        });

        // The Boolean value is not read; each emission runs this block.
        mViewModel.getMccReady().observe(this, aBoolean -> {
            try {
                if (SmallTeacherTargetType.RECORD.equals(mTargetType)) {
                    showPage();
                } else {
                    // In playback mode the game is told it is not the master before mute is
                    // decided.
                    SmallTeacherMccDataHandleManager.getInstance().setMasterToGame(false);
                    // 获取播放链接，视频由客户端录制时关闭游戏声音
                    String videoUrl = mViewModel.getSmallTeacherModel().getSmallTeacherDetailModel().getVideoUrl().get(0).getVideoInfo().getVideoUrl();
                    String transCodeUrl = mViewModel.getSmallTeacherModel().getSmallTeacherDetailModel().getVideoUrl().get(0).getVideoInfo().getTranscodeVideoUrl();
                    if (TextUtils.isEmpty(transCodeUrl)) {
                        transCodeUrl = videoUrl;
                    }

                    // The mute check runs only when a playable URL exists; the transcoded URL
                    // falls back to the original one when it is empty. Any exception in the long
                    // getter chain above, such as an empty video list, is caught below and only
                    // logged.
                    if (!TextUtils.isEmpty(transCodeUrl)) {
                        if (videoUrl.contains("/iOS/") || transCodeUrl.contains("/android/") || transCodeUrl.contains("/harmony/")) {
                            SmallTeacherMccDataHandleManager.getInstance().setMccMute(true);
                            SmallTeacherLog.logE(TAG, "视频来源客户端，关闭游戏声音" + mTargetType);
                        }
                    }
                }
            } catch (Exception e) {
                SmallTeacherLog.logE(TAG, "游戏加载成功监听异常：" + e.getMessage());
            }
        });
    }

    private void initContainerView() {
        // After onRelease sets mFlContent to null, a late answer-target event cannot add a view
        // here.
        if (mFlContent == null) {
            return;
        }
        SmallTeacherContainerView smallTeacherContainerView = new SmallTeacherContainerView(getContext());
        mFlContent.removeAllViews();
        mFlContent.addView(smallTeacherContainerView);
        smallTeacherContainerView.setData(mViewModel.getSmallTeacherModel());
        smallTeacherContainerView.setCallBack(SmallTeacherExerciseActivity.this);
        // The container path has no other loading step, so showPage is called as soon as the view
        // is attached.
        showPage();
    }

    private void initDownload() {
        // The download manager draws into mFlDownload and reads the intent model, so it is created
        // only after mExerciseIntentModel has been set by the observer.
        downloadManager = new SmallTeacherDownloadManager(mFlDownload, new SmallTeacherDownloadManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                // When resources are ready, commit status is requested; its answer comes back
                // through getAnswerTargetModel.
                mViewModel.getClassAfterExerciseCommitStatus();
            }

            @Override
            public void closeFinish() {
                // Closing the downloader counts as not being able to run the exercise, so the
                // unsupported dialog is shown.
                showUnKnowClassTips();
            }
        }, mExerciseIntentModel);
    }

    protected void showUnKnowClassTips() {
        // Skipped while finishing, so no dialog is built for an activity that is going away.
        if (!isFinishing()) {
            new PadCustomDialog.Builder(this)
                    .setTitle("暂不支持本次学习")
                    .setMessage("当前版本不支持本次学习，请尝试升级，或联系老师获取下载安装方式。")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        }
    }

    private void noticeSmallTeacherPermission() {
        // All three must hold: a record view, a camera controller and a finished load. A grant
        // that arrives earlier does nothing here, and a later checkRecordPermission from showPage
        // or onResume triggers this again.
        if (mRecordView != null && mCameraController != null && loadSuccess) {
            // Posting puts the hand-off on the record view's message queue, so it runs after any
            // pending layout work for that view.
            mRecordView.post(() -> {
                mRecordView.setCameraController(mCameraController);
                if (SmallTeacherTargetType.RECORD.equals(mTargetType)) {
                    checkUserDeviceSpace();
                }
            });
        }
    }

    @Override
    public void showPage() {
        // May run several times: from initContainerView, from MCC ready in record mode and from
        // each non-final guide step. The release below is guarded, so repeated calls are harmless.
        loadSuccess = true;
        if (SmallTeacherTargetType.RECORD.equals(mTargetType)) {
            SmallTeacherPermissionManager.getInstance().checkRecordPermission();
        }
        if (downloadManager != null) {
            downloadManager.release();
            downloadManager = null;
        }
    }

    private void initRecordView(SmallTeacherQuestionDetailModel questionDetailModel) {
        // With an empty course name no record view is built and the old one, if any, is kept.
        String title = questionDetailModel.getCourseInfo().getCourseName();
        if (!TextUtils.isEmpty(title)) {
            mFlContent.removeAllViews();
            // Any earlier record view is released before a new one replaces it, so two instances
            // never hold the camera or the content area at once.
            if (mRecordView != null) {
                mRecordView.removeAllViews();
                mRecordView.releaseView();
                mRecordView = null;
            }

            mRecordView = new SmallTeacherRecordRootView(this);
            mRecordView.setSmallTeacherActivityAction(this);
            mRecordView.getTitleView().setText(title);
            mRecordView.getStuNameView().setText(questionDetailModel.getCourseInfo().getStudentName());
            mRecordView.initStructure();
            mRecordView.getBottomRootView().setSmallTeacherRecordCallBack(this);
            mFlContent.addView(mRecordView);

            // The camera controller and media storage are created only once per activity. Clearing
            // all stored files happens just on that first build, so rebuilding the view keeps
            // files recorded since then.
            if (mCameraController == null) {
                SmallTeacherMediaStorageManager mediaStorageManager = new SmallTeacherMediaStorageManager(AppConfigManager.getApplication());
                mediaStorageManager.deleteAllFile();

                mCameraController = new SmallTeacherCameraController(SmallTeacherExerciseActivity.this);
                mRecordView.setMediaStorageManager(mediaStorageManager);
            }
        }
    }

    @Override
    public void onLoadError() {
        showFailurePage();
    }

    private void onRelease() {
        // Release order is downloader, camera, container view, record view, then guide area; the
        // container callback is cleared so it cannot call back into a destroyed activity.
        if (null != downloadManager) {
            downloadManager.release();
            downloadManager = null;
        }
        if (mCameraController != null) {
            mCameraController.releaseCamera();
        }
        if (mFlContent != null) {
            SmallTeacherContainerView smallTeacherContainerView = getSmallTeacherContainerView();
            if (smallTeacherContainerView != null) {
                smallTeacherContainerView.release();
                smallTeacherContainerView.setCallBack(null);
                smallTeacherContainerView.removeAllViews();
            }

            if (mRecordView != null) {
                mRecordView.removeAllViews();
                mRecordView.releaseView();
                mRecordView = null;
            }
            mFlContent.removeAllViews();
            // Setting the containers to null makes initContainerView and handleGuildData return
            // early if events arrive after release.
            mFlContent = null;
        }
        if (mFlGuide != null) {
            mFlGuide.removeAllViews();
            mFlGuide = null;
        }
        // Any OSS upload still running is cancelled too.
        mViewModel.releaseAliyunTask();
    }

    public void showFailurePage() {
        // Retry repeats the same commit-status request used after a download ends; the other
        // button finishes the activity.
        new PadCustomDialog.Builder(getContext())
                .setTitle(getString(R.string.common_business_climb_game_after_class_download_fail_left_title))
                .setPositiveButton(getString(R.string.common_business_climb_game_after_class_download_fail_right_btn), (dialog, which) -> {
                    mViewModel.getClassAfterExerciseCommitStatus();
                })
                .setNegativeButton(getString(R.string.common_business_climb_game_after_class_download_fail_left_btn), (dialog, which) -> {
                    finish();
                })
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    @Override
    public void onActivityBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onRightTopRefresh() {

    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    private void setFullScreenWindow() {
        // Tablets keep the default window; only other device types get full screen and cutout
        // handling.
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET) {
            return;
        }

        final int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().addFlags(flag);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 19
            final int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On API 28 and up, content is allowed to extend into the display cutout along the
            // short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void reportGuildStep(int step) {
        // The step is saved before the check, so step 4 is also stored even though the overlay is
        // then removed.
        mViewModel.saveOrUpdateUserGuideRecord(step);
        // Step 4 removes the guide view the same way handleGuildData does, and clears its callback
        // before release so no further step reports arrive.
        if (step == 4) {
            if (smallTeacherGuildView != null) {
                mFlGuide.removeView(smallTeacherGuildView);
                smallTeacherGuildView.setSmallTeacherGuildCallBack(null);
                smallTeacherGuildView.release();
                smallTeacherGuildView = null;
            }
        }
    }

    @Override
    public void onFinishActivity() {
        finish();
    }

    @Override
    public void onShareReport(String type) {
        mViewModel.reportShareStatus(type);
    }

    @Override
    public void upLoadRecordFile() {
        // The JSON file must exist before upload; on success it is uploaded together with the
        // current video path and homework id.
        SmallTeacherMccDataHandleManager.getInstance().createJsonFile(SmallTeacherExerciseActivity.this, new SmallTeacherCreateJsonFileCallBack() {
            @Override
            public void createJsonFileSuccess(@NonNull String pathJson) {
                // Without a camera controller or a recorded video path, nothing is uploaded and
                // the bottom bar is not reset.
                if (mCameraController != null && mCameraController.mCurrentVideoPath != null) {
                    mViewModel.uploadJsonFile(pathJson, mCameraController.mCurrentVideoPath, mExerciseIntentModel.homeworkId);
                }
            }

            @Override
            public void createJsonFileFailed(@NonNull String errMsg) {
                // A JSON failure puts the bottom bar back into its resubmit state so the user can
                // try again.
                if (mRecordView != null) {
                    mRecordView.getBottomRootView().reSubmit();
                }
            }
        });
    }

    @Override
    public void cancelUpload() {
        // Cancelling goes through the same ViewModel release that onRelease uses.
        mViewModel.releaseAliyunTask();
    }

    @Override
    public void shareSuccess(String shareType) {
        mViewModel.reportShareStatus(shareType);
    }

    @Override
    public void onPermissionGranted() {
        noticeSmallTeacherPermission();
    }

    @Override
    public void permissionState(boolean cameraPermission, boolean microState) {
        if (mRecordView != null) {
            // Camera and microphone states are shown separately, so the view can mark one
            // permission as missing while the other is granted.
            mRecordView.setPermissionView(cameraPermission, microState);
        }
    }

    @Override
    public void finishActivityByPermission() {
        finish();
    }

    public SmallTeacherContainerView getSmallTeacherContainerView() {
        SmallTeacherContainerView smallTeacherContainerView = null;
        if (mFlContent != null) {
            // Only the first child is inspected; the record view, or an empty area, gives null.
            View childView = mFlContent.getChildAt(0);
            if (childView instanceof SmallTeacherContainerView) {
                smallTeacherContainerView = (SmallTeacherContainerView) childView;
            }
        }
        return smallTeacherContainerView;
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onResume", true);
        super.onResume();
        // The screen is kept on for as long as the window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The permission check runs again each time the screen returns to the foreground, but only
        // after loading finished, for a SMALL_TEACHER exercise in record mode.
        if (mClassAfterType != null && mClassAfterType == ClassAfterGameType.SMALL_TEACHER && loadSuccess && SmallTeacherTargetType.RECORD.equals(mTargetType)) {
            SmallTeacherPermissionManager.getInstance().checkRecordPermission();
        }
        if (mRecordView != null) {
            mRecordView.getBottomRootView().onResume();
        }
        SmallTeacherContainerView smallTeacherContainerView = getSmallTeacherContainerView();
        if (smallTeacherContainerView != null) {
            smallTeacherContainerView.onResume();
        }
        SmallTeacherLog.logE(TAG, "进入前台");
        ActivityAgent.onTrace("com.garrora.saas.smallteacher.activity.SmallTeacherExerciseActivity", "onResume", false);
    }

    /**
     * 检查用户的设备存储空间
     */
    private void checkUserDeviceSpace() {
        long totalSpace = StorageUtil.getAvailableSize(getContext());
        SmallTeacherLog.logD(TAG, "用户设备空间====" + totalSpace);
        // Example: an available size of 500,000,000 is below 1,000,000,000, so the warning is
        // built and shown; a second low reading is skipped because the dialog field is already
        // set.
        if (totalSpace < defaultRecordSpace) {
            if (mCheckUserDeviceSpaceDialog != null) {
                return;
            }

            mCheckUserDeviceSpaceDialog = new PadCustomDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.common_business_climb_game_storage_space_not_enough_title))
                    .setMessage(getContext().getString(R.string.common_business_climb_game_storage_space_not_enough_content))
                    .setPositiveButton(getContext().getString(R.string.common_business_climb_game_storage_space_not_enough_button), (dialog, which) -> {
                        // The button only logs; recording is not blocked by the warning.
                        SmallTeacherLog.logD(TAG, "剩余空间不足提示，点击了我知道了==" + totalSpace);
                    })
                    .setCanceledOnTouchOutside(false)
                    .create();
            mCheckUserDeviceSpaceDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground in record mode pauses the bottom bar and stops any recording in
        // progress.
        if (SmallTeacherTargetType.RECORD.equals(mTargetType) && mRecordView != null) {
            mRecordView.getBottomRootView().onPause();
            if (mCameraController != null) {
                mCameraController.stopRecordingVideo();
            }
        }
        SmallTeacherContainerView smallTeacherContainerView = getSmallTeacherContainerView();
        if (smallTeacherContainerView != null) {
            smallTeacherContainerView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SmallTeacherLog.logE(TAG, "进入后台");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The permission manager is released before the views, so no permission callback reaches
        // views that onRelease is tearing down.
        SmallTeacherPermissionManager.getInstance().release();
        onRelease();
        // The data manager is released last, after onRelease has used the ViewModel to cancel
        // uploads.
        if (afterExerciseDataManager != null) {
            afterExerciseDataManager.release();
            afterExerciseDataManager = null;
        }
    }

    private void handleGuildData(Integer step) {
        if (mFlGuide == null) {
            return;
        }
        // Step 4 removes the guide overlay; every other step shows it at that step.
        if (step == 4) {
            if (smallTeacherGuildView != null) {
                mFlGuide.removeView(smallTeacherGuildView);
                smallTeacherGuildView.setSmallTeacherGuildCallBack(null);
                smallTeacherGuildView.release();
                smallTeacherGuildView = null;
            }
        } else {
            // Any guide step other than 4 also counts as the page being loaded, so showPage runs
            // first.
            showPage();
            if (smallTeacherGuildView == null) {
                smallTeacherGuildView = new SmallTeacherGuildView(getContext());
            }
            smallTeacherGuildView.setSmallTeacherGuildCallBack(this);
            // The view is removed before it is added again because a reused view may already have
            // a parent, and adding a view that has one throws IllegalStateException.
            mFlGuide.removeView(smallTeacherGuildView);
            mFlGuide.addView(smallTeacherGuildView);

            smallTeacherGuildView.setStep(step);
        }
    }
}
