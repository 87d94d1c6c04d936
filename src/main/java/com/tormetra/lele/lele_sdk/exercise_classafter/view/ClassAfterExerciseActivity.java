/*
 * Runs one after-class exercise inside a bridged web page. The launch intent is parsed into the
 * view model, and when the exercise model arrives the activity sets shared request headers, asks
 * for an upload config suited to the exercise type, and starts a download whose end loads the web
 * view into the content frame. From then on the page drives the native side through action strings
 * passed to getJsToAndroid: page shown, permissions, sharing, photo capture, image picking, speech
 * evaluation and upload task control. Results go back to the page from LiveData observers in
 * initData, via callBack or callHandler. onRelease tears everything down and is used both on
 * destroy and on reset after a WebGL loss.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.view;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tormetra.lele.basic_business.base.h5.H5JsBridgeCallBack;
import com.tormetra.lele.basic_business.base.h5.share.CommonShareUtils;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.listener.IGameVoiceEvalListener;
import com.tormetra.lele.basic_business.online.voiceeval.manager.GameVoiceEvalManager;
import com.tormetra.lele.basic_business.online.wiget.CustomDialog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleActivityClassAfterExerciseBinding;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseImagePickerFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.fragment.ClassAfterExerciseTakePhotoFragment;
import com.tormetra.lele.lele_sdk.exercise_classafter.log.ClassAfterExerciseLog;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseIntentModel;
import com.tormetra.lele.lele_sdk.exercise_classafter.model.ClassAfterExerciseType;
import com.tormetra.lele.lele_sdk.exercise_classafter.utils.ClassAfterExerciseDataManager;
import com.tormetra.lele.lele_sdk.exercise_classafter.utils.ClassAfterExerciseDownloadManager;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseBridgeWebView;
import com.tormetra.lele.lele_sdk.exercise_classafter.webview.ClassAfterExerciseWebViewDataHandler;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.garrora.xes.app.share.bean.XesShareBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The base activity supplies binding and mViewModel. Implementing the JS bridge callback is what
 * lets the web view deliver page actions to getJsToAndroid. Protected hooks such as
 * configClassAfterTypes, initExpressionDownload, loadPracticeRtcWebView and handleOnWebLost can be
 * overridden by subclasses.
 */
public class ClassAfterExerciseActivity extends BaseActivity<LeleActivityClassAfterExerciseBinding, ClassAfterExerciseVM> implements H5JsBridgeCallBack {
    private static final String TAG = "ClassAfterExerciseActivity";
    //Class After Exercise intent conf
    protected ClassAfterExerciseIntentModel mExerciseIntentModel;
    /**
     * Resolved from questionType in the model observer, and null until then or when the type is
     * unknown. getJsToAndroid's permission branch and onReset call equals on it directly, so they
     * expect the model to have arrived.
     */
    protected ClassAfterExerciseType mClassAfterType; //课后练习类型
    /**
     * Created together with the web view in loadRtcWebView. The null checks on it throughout mean
     * bridge replies are skipped until a page has been set up.
     */
    protected ClassAfterExerciseWebViewDataHandler classAfterExerciseDataHandler;
    /**
     * Last known microphone result. The camera step reads it to choose between notifying the page
     * and showing the settings dialog.
     */
    private boolean mMicPermission = false;
    private boolean mCameraPermission = false;
    /**
     * Set by showPage. onResume re-runs the permission chain only once this is true.
     */
    private boolean loadSuccess = false;
    /**
     * True while the guardian dialog for that permission is pending. It blocks re-entry into the
     * same check and also blocks showSettingPermissionDialog.
     */
    private boolean requestMicPermissionDialog = false;
    private boolean requestCameraPermissionDialog = false;
    private CommonShareUtils commonShareUtils;
    /**
     * Stored on each share call so the single share listener, created once, answers with the
     * latest action and callback id.
     */
    private String shareAction;
    private String shareCallbackId;
    /**
     * Created lazily on the first startSpeechEvaluator action and released and nulled in
     * onRelease.
     */
    private GameVoiceEvalManager mVoiceManager;
    protected ClassAfterExerciseBridgeWebView classAfterExerciseWebView;
    /**
     * Assigned whenever a fragment is loaded. While it is null, both release methods do nothing.
     */
    private FragmentManager manager;
    private ClassAfterExerciseTakePhotoFragment takePhotoFragment;
    private ClassAfterExerciseDownloadManager downloadManager;
    private ClassAfterExerciseImagePickerFragment imagePickerFragment;
    /**
     * Picker limit from the last selectImage payload, kept so the storage permission callback can
     * open the picker with it.
     */
    private int mMaxSelectCount = 0;
    /**
     * Registered once in initBackPress.
     */
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * The most recent settings dialog, dismissed before a new one replaces it so only one is
     * visible.
     */
    CustomDialog dialog;

    /**
     * Pushes each evaluation result as a JSON string into the view model. The observer in initData
     * then returns it to the page as the startSpeechEvaluator callback.
     */
    private final IGameVoiceEvalListener mVoiceEvalListener = new IGameVoiceEvalListener() {
        @Override
        public void onEvalResult(JSONObject resultJson) {
            if (mViewModel != null) {
                mViewModel.getVoiceEvalDate().setValue(resultJson.toString());
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Goes straight to the camera check with camera=true, which opens the take-photo fragment
        // once the permission is granted.
        binding.tvTakePhoto.setOnClickListener(v -> {
                checkCameraPermission(true);
        });
    }

    @Override
    protected void initData() {
        // LiveData replays its latest value to an observer when the lifecycle becomes active, so
        // the parsed model reaches the observer below even though it is set before that observer
        // registers.
        new ClassAfterExerciseDataManager(mViewModel).handleIntentData(getIntent());
        mViewModel.getClassAfterExerciseModel().observe(this, mExerciseIntentModel -> {
            ClassAfterExerciseActivity.this.mExerciseIntentModel = mExerciseIntentModel;
            updateHeaderMap(mExerciseIntentModel);
            // An unknown questionType gives null, and it falls to the unsupported dialog, as does
            // any type missing from configClassAfterTypes.
            mClassAfterType = ClassAfterExerciseType.getClassAfterExerciseType(mExerciseIntentModel.questionType);
            if (mClassAfterType != null && configClassAfterTypes().contains(mClassAfterType)) {
                // QUESTIONS requests the upload config under the homework business type; every
                // other supported type uses the storage type. No listener is passed.
                if (mClassAfterType.equals(ClassAfterExerciseType.QUESTIONS)) {
                    AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.LELE_HOMEWORK.getType(), null);
                } else {
                    AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.STORAGE.getType(), null);
                }

                // Expression practice goes through its own download hook; every other type uses
                // initDownload, whose completion loads the web view.
                if (mClassAfterType.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)) {
                    this.initExpressionDownload();
                } else {
                    initDownload();
                }
            } else {
                showUnKnowClassTips();
            }
        });
        // Any new photo URL list removes both capture fragments, so the page shows again. The list
        // itself is only logged here.
        mViewModel.getTakePhotoUrl().observe(this, list -> {
            ClassAfterExerciseLog.logD(TAG, "getTakePhotoUrl=" + list);
            releaseTakePhotoFragment();
            releaseImagePickerFragment();
        });
        // Closing capture answers the page's takePhoto request with empty data and the true flag,
        // then removes both fragments.
        mViewModel.getCloseTakePhoto().observe(this, aBoolean -> {
            if (classAfterExerciseWebView != null && classAfterExerciseDataHandler != null) {
                classAfterExerciseWebView.callBack(classAfterExerciseDataHandler.getTakePhotoData("",true), "lele_afterClass_takePhoto");
            }
            releaseTakePhotoFragment();
            releaseImagePickerFragment();
        });
        mViewModel.getErrorMsg().observe(this, msg -> {
            Toasty.showToastScreenCenter(ClassAfterExerciseActivity.this, msg);
        });
        // Upload progress events go to the page through callHandler, carrying the task ids, the
        // URL and the event name.
        mViewModel.getUploadTaskEventMutableLiveData().observe(this, uploadTaskEvent -> {
            if (classAfterExerciseWebView != null && classAfterExerciseDataHandler != null) {
                List<String> ids = uploadTaskEvent.getTaskIds();
                classAfterExerciseWebView.callHandler(classAfterExerciseDataHandler.getImagePickerDataForHandlerName(ids, uploadTaskEvent.getUrl(), uploadTaskEvent.getEventName()));
            }
        });
        // Evaluation strings arrive here from mVoiceEvalListener and are returned as the reply to
        // startSpeechEvaluator.
        mViewModel.getVoiceEvalDate().observe(this, voiceEverData -> {
            if (classAfterExerciseWebView != null && classAfterExerciseDataHandler != null) {
                classAfterExerciseWebView.callBack(classAfterExerciseDataHandler.getVoiceEvalResult(voiceEverData), "lele_afterClass_startSpeechEvaluator");
            }
        });
        CommonFullLinkTrackManager.logBaseInfo();
    }

    /**
     * Builds the shared request headers from the intent model and hands the whole map to the
     * network manager. For expression practice, classId is sent a second time as stdClassId, and
     * expireTime is the current milliseconds taken when the model arrives, not at each request.
     */
    private void updateHeaderMap(ClassAfterExerciseIntentModel mExerciseIntentModel) {
        Map<String, String> headerMap = new HashMap<>();
        ClassAfterExerciseLog.logD(TAG, "handleIntentData=" + mExerciseIntentModel);
        headerMap.put("branchId", mExerciseIntentModel.branchId);
        headerMap.put("cityCode", mExerciseIntentModel.cityCode);
        headerMap.put("curriculumId", mExerciseIntentModel.curriculumId);
        headerMap.put("curriculumNo", mExerciseIntentModel.curriculumNo);
        headerMap.put("productId", mExerciseIntentModel.productId);
        headerMap.put("stdCourseId", mExerciseIntentModel.stdCourseId);
        headerMap.put("stdGrade", mExerciseIntentModel.stdGrade);
        headerMap.put("classId", mExerciseIntentModel.classId);
        headerMap.put("liveId", mExerciseIntentModel.liveId);
        headerMap.put("stuId", mExerciseIntentModel.stuId);
        LogUtil.isOpenLog();
        // The type is resolved again here from questionType, with the same lookup the observer
        // uses, so the extra headers follow the same rule.
        ClassAfterExerciseType classAfterExerciseType = ClassAfterExerciseType.getClassAfterExerciseType(mExerciseIntentModel.questionType);
        if (classAfterExerciseType != null && classAfterExerciseType.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)){
            ClassAfterExerciseLog.logD(TAG, "表达练 公共参数校验");
            headerMap.put("stdClassId", mExerciseIntentModel.classId);
            headerMap.put("stdSubject", mExerciseIntentModel.stdSubject);
            headerMap.put("lecturerId", mExerciseIntentModel.lecturerId);
            headerMap.put("liveType", mExerciseIntentModel.liveType);
            headerMap.put("tutorId", mExerciseIntentModel.tutorId);
            headerMap.put("expireTime", String.valueOf(System.currentTimeMillis()));
            headerMap.put("version", AppInfoUtil.getVersionName(OnlineApplication.APPLICATION));
            headerMap.put("lang", "ch");
            headerMap.put("encrypt", "true");
            headerMap.put("terminal", OnlineApplication.deviceType.getName());
        }
        //设置公用参数
        AnyNetWorkManager.getInstance().updateRequestHeaders(headerMap);
    }

    /**
     * Shows download progress in flDownload. Finishing the download loads the web view. Closing
     * the download shows the unsupported dialog, whose confirm button finishes the activity.
     */
    private void initDownload() {
        downloadManager = new ClassAfterExerciseDownloadManager(binding.flDownload, new ClassAfterExerciseDownloadManager.IOnDownloadStatus() {
            @Override
            public void onDownloadEnd() {
                loadRtcWebView();
            }

            @Override
            public void closeFinish() {
                showUnKnowClassTips();
            }
        }, mExerciseIntentModel);
    }

    /**
     * Only membership is checked, so order does not matter. A subclass can return a wider or
     * narrower list.
     */
    protected List<ClassAfterExerciseType> configClassAfterTypes() {
        return Arrays.asList(ClassAfterExerciseType.VIDEO, ClassAfterExerciseType.QUESTIONS,
                ClassAfterExerciseType.SMALL_TEACHER,ClassAfterExerciseType.EXPRESSION_PRACTICE);
    }

    /**
     * The isFinishing guard skips the dialog when the activity is already closing. The dialog
     * cannot be dismissed by an outside touch, and confirming finishes the activity.
     */
    protected void showUnKnowClassTips() {
        if (!isFinishing()) {
            CustomDialog dialog = new PadCustomDialog.Builder(this)
                    .setTitle("暂不支持本次学习")
                    .setMessage("当前版本不支持本次学习，请尝试升级，或联系老师获取下载安装方式。")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setCanceledOnTouchOutside(false) // 设置点击屏幕是否能消失
                    .create();
            dialog.show();
        }
    }

    @Override
    protected void initViewModel() {
        //清空所有缓存数据
        AppGlobalUtil.reset();
        // This runs after the global reset, so the view model starts without leftover global
        // state. ViewModelProviders.of(this) returns the same instance across configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(ClassAfterExerciseVM.class);
    }

    @Override
    protected LeleActivityClassAfterExerciseBinding getViewBinding() {
        return LeleActivityClassAfterExerciseBinding.inflate(getLayoutInflater());
    }

    /**
     * First step of the microphone then camera chain. The camera step always runs with
     * camera=false, so it ends by notifying the page or by showing the settings dialog.
     */
    public void checkRecordPermission() {
        if (requestMicPermissionDialog) {
            return;
        }
        boolean gotPermission = PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO);
        if (gotPermission) {
            mMicPermission = true;
            checkCameraPermission(false);
            return;
        }
        // Set before the dialog opens so repeated calls from onResume or the page return early
        // until the callback clears it.
        requestMicPermissionDialog = true;
        // After the dialog answers, the camera step runs whether the microphone was granted or
        // refused.
        XesGuardianPermissionUtils.requestGuardianPmsDialog(this, new PadCustomDialog.Builder(this), PermissionRequestDialog.PermissionType.MIKE, microPermission -> {
            mMicPermission = microPermission;
            requestMicPermissionDialog = false;
            checkCameraPermission(false);
        });
    }

    /**
     * Granted, or already held: open the picker with the stored limit. Refused: show the storage
     * settings dialog, whose cancel button keeps the activity open.
     */
    private void checkReadExTStorage() {
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this, new PadCustomDialog.Builder(this), PermissionRequestDialog.PermissionType.STORAGE, storagePermission -> {
                if (!storagePermission) {
                    showSettingStoragePermissionDialog();
                } else {
                    loadImagePickerFragment(mMaxSelectCount);
                }
            });
        } else {
            loadImagePickerFragment(mMaxSelectCount);

        }
    }


    /**
     * With camera=true, a grant opens the take-photo fragment. With camera=false it ends the
     * permission chain: microphone granted as well notifies the page, microphone missing shows the
     * settings dialog. A camera refusal shows the settings dialog in both modes. For example, mic
     * refused and camera granted with camera=false leads to the record-permission title.
     */
    public void checkCameraPermission(boolean camera) {
        if (requestCameraPermissionDialog) {
            return;
        }
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            // The flag is cleared in the callback before showSettingPermissionDialog can run,
            // because that dialog returns early while either flag is set.
            requestCameraPermissionDialog = true;
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this, new PadCustomDialog.Builder(this), PermissionRequestDialog.PermissionType.CAMERA, cameraPermission -> {
                mCameraPermission = cameraPermission;
                requestCameraPermissionDialog = false;
                if (mCameraPermission) {
                    if (camera) {
                        loadTakePhotoFragment();
                    } else {
                        if (!mMicPermission) {
                            showSettingPermissionDialog();
                        } else {
                            noticeSmallTeacherPermission();
                        }
                    }
                } else {
                    showSettingPermissionDialog();
                }
            });
        } else {
            mCameraPermission = true;
            if (camera) {
                loadTakePhotoFragment();
            } else {
                if (!mMicPermission) {
                    showSettingPermissionDialog();
                } else {
                    noticeSmallTeacherPermission();
                }
            }
        }
    }

    /**
     * Replies to the page's permission request with success true, so only the fully granted path
     * reaches the page.
     */
    private void noticeSmallTeacherPermission() {
        if (classAfterExerciseWebView != null && classAfterExerciseDataHandler != null) {
            classAfterExerciseWebView.callBack(classAfterExerciseDataHandler.getPermissionSuccess(true), "lele_afterClass_permission");
        }
    }

    /**
     * Dispatches page actions by name, and unlisted actions are ignored. jsonObject may be null,
     * which the speech branch checks for.
     */
    @Override
    public void getJsToAndroid(String action, JSONObject jsonObject) {
        switch (action) {
            case "lele_afterClass_showPage":
                showPage();
                break;
            case "lele_afterClass_back":
                finish();
                break;
            case "lele_afterClass_permission":
                // Only SMALL_TEACHER and EXPRESSION_PRACTICE run the permission chain; other types
                // get no reply here.
                if (mClassAfterType.equals(ClassAfterExerciseType.SMALL_TEACHER)) {
                    checkRecordPermission();
                }
                if (mClassAfterType.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)) {
                    checkRecordPermission();
                }
                break;
            case "lele_afterClass_getConfig":
                if (classAfterExerciseDataHandler != null) {
                    // The config reply is sent back under the same action name the page used.
                    callback(classAfterExerciseDataHandler.getConfigData(action), action);
                }
                break;
            case "lele_afterClass_share":
            // Both share actions take one path with an empty callback id.
            case "expression_practice_settlement_share":
                share(action, jsonObject, "");
                break;
            case "lele_afterClass_takePhoto":
                checkCameraPermission(true);
                break;
            case "selectImage":
                if (classAfterExerciseDataHandler != null) {
                    // The limit comes from the payload, and showImagePickerDialog does nothing
                    // when it is zero or negative.
                    mMaxSelectCount = classAfterExerciseDataHandler.getPickerNum(jsonObject);
                    showImagePickerDialog(mMaxSelectCount);
                }
                break;
            case "lele_afterClass_startSpeechEvaluator":
                // One manager is reused across evaluations, recording from the system source and
                // reporting through mVoiceEvalListener.
                if (mVoiceManager == null) {
                    mVoiceManager = new GameVoiceEvalManager(LeleVoiceBizType.VOICE_VALUATION, VoiceManager.RecorderSource.SYSTEM, mVoiceEvalListener);
                }
                if (jsonObject != null && jsonObject.has("content")) {
                    // Only the "content" object is passed on. A missing payload is logged to the
                    // server, and the page gets no reply.
                    mVoiceManager.startRecord(this, jsonObject.optJSONObject("content"));
                } else {
                    ClassAfterExerciseLog.serverLog(TAG, "startSpeechEvaluator jsonObject == " + jsonObject);
                }
                break;
            case "lele_afterClass_stopSpeechEvaluator":
                if (mVoiceManager != null) {
                    mVoiceManager.finishRecord();
                }
                break;
            case "lele_afterClass_cancelSpeechEvaluator":
                if (mVoiceManager != null) {
                    mVoiceManager.cancelRecord();
                }
                break;
            // A lost WebGL context shows an error dialog whose confirm button rebuilds the page
            // through onReset.
            case "onWebglContextLost":
                ClassAfterExerciseLog.logD(TAG, "webGl context lost");
                handleOnWebLost();
                break;
            case "cancelTask":
                if (classAfterExerciseDataHandler != null) {
                    // The task id comes from the payload. The outcome reaches the page later
                    // through the upload task event observer.
                    String taskId = classAfterExerciseDataHandler.getTaskId(jsonObject);
                    mViewModel.cancelUpload(taskId);
                }
                break;
            case "beginTask":
                if (classAfterExerciseDataHandler != null) {
                    String taskId = classAfterExerciseDataHandler.getTaskId(jsonObject);
                    mViewModel.restartUpload(taskId);
                }
                break;
        }
    }

    /**
     * The dialog text starts with questionType joined directly to questionName. The confirm button
     * tears down and rebuilds the web view.
     */
    protected void handleOnWebLost() {
        WebViewErrorTipUtil.showError(
                this,
                mExerciseIntentModel.questionType + mExerciseIntentModel.questionName,
                (dialog, which) -> {
                    onReset();
                });
    }

    /**
     * Does nothing until a web view exists.
     */
    protected void callback(String data, String action) {
        if (classAfterExerciseWebView != null) {
            classAfterExerciseWebView.callBack(data, action);
        }
    }

    /**
     * 分享功能
     **/
    protected void share(String action, JSONObject jsonObject, String callbackId) {
        // The share listener is built only on the first call. Because it reads the shareAction and
        // shareCallbackId fields when a result arrives, it answers the most recent share. If
        // showing the board throws, this is only logged and the page gets no reply.
        if (classAfterExerciseDataHandler != null) {
            XesShareBean shareBean = classAfterExerciseDataHandler.getShareBean(jsonObject);
            shareAction = action;
            shareCallbackId = callbackId;
            if (commonShareUtils == null) {
                commonShareUtils = new CommonShareUtils(this, (result, errMsg) -> {
                    if (classAfterExerciseWebView != null) {
                        classAfterExerciseWebView.callBack(classAfterExerciseDataHandler.returnShareResult(result, errMsg, shareCallbackId), shareAction);
                    }
                });
            }
            try {
                commonShareUtils.showShareBoard(shareBean);
            } catch (Exception e) {
                ClassAfterExerciseLog.logD(TAG, "showShareBoard 异常");
            }
        }
    }

    /**
     * Called instead of initDownload for EXPRESSION_PRACTICE. It is empty in this class and can be
     * overridden by a subclass.
     */
    protected void initExpressionDownload(){

    }


    /**
     * The page reports it is visible: mark success, which enables the onResume recheck, and remove
     * the download overlay.
     */
    protected void showPage() {
        loadSuccess = true;

        if (downloadManager!=null) {
            downloadManager.release();
            downloadManager = null;
        }
    }


    /**
     * Registered only once. Because the callback is enabled, it consumes every back press and only
     * logs it, so system back does not close the screen; the page's back action and the dialogs
     * finish it instead.
     */
    @Override
    public void initBackPress() {
        if (null == onBackPressedCallback) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    ClassAfterExerciseLog.logD(TAG, "handleOnBackPressed");
                }
            };
            getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        }
    }

    /**
     * Runs a full teardown, including cancelling uploads and dropping the voice manager, then
     * rebuilds per type. mClassAfterType must already be set.
     */
    @Override
    public void onReset() {
        onRelease();
        if (mClassAfterType.equals(ClassAfterExerciseType.EXPRESSION_PRACTICE)){
            loadPracticeRtcWebView();
        }else {
            loadRtcWebView();
        }
    }

    /**
     * Each call creates a new web view filling flContent, sets this activity as its callback, and
     * seeds a new data handler with the intent model.
     */
    private void loadRtcWebView() {
        classAfterExerciseWebView = new ClassAfterExerciseBridgeWebView(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.flContent.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        classAfterExerciseWebView.setLayoutParams(layoutParams);
        binding.flContent.addView(classAfterExerciseWebView);
        classAfterExerciseWebView.setWebViewCallBack(this);
        classAfterExerciseDataHandler = new ClassAfterExerciseWebViewDataHandler();
        classAfterExerciseDataHandler.postJsInit(mExerciseIntentModel);
        String url = null;
        // When the type's exercise name differs from VIDEO's exercise type, the index path for
        // that name is used; otherwise the video URL is used.
        if (!mClassAfterType.getExerciseName().equals(ClassAfterExerciseType.VIDEO.getExerciseType())) {
            url = classAfterExerciseDataHandler.getAfterClassIndexPath(mClassAfterType.getExerciseName());
        } else {
            url = classAfterExerciseDataHandler.getVideoUrl();
        }
        // With no URL the method returns after logging, leaving the new web view attached but with
        // nothing loaded.
        if (TextUtils.isEmpty(url)) {
            ClassAfterExerciseLog.logE(TAG, "url===null");
            return;
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // When user info exists, the student id is appended as a query string: a path P
            // becomes P?stuId= followed by that id.
            url = url + "?stuId=" + AppGlobal.getInstance().getUserInfo().stuId;
        }
        ClassAfterExerciseLog.logD(TAG, "url==" + url);
        if (classAfterExerciseWebView.isAlive()) {
            classAfterExerciseWebView.loadUrl(url);
        }
    }

    /**
     * Reset path for EXPRESSION_PRACTICE, used instead of loadRtcWebView. It is empty in this
     * class.
     */
    public void loadPracticeRtcWebView() {
    }


    /**
     * Keeps at most one take-photo fragment. Any existing one is removed first, and the new one is
     * added into flContent on top of the web view. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    private void loadTakePhotoFragment() {
        if (takePhotoFragment != null) {
            releaseTakePhotoFragment();
        }
        FragmentTransaction transaction;
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        takePhotoFragment = new ClassAfterExerciseTakePhotoFragment();
        transaction.add(binding.flContent.getId(), takePhotoFragment).commitAllowingStateLoss();
    }

    /**
     * Removes the fragment, calls its onDestroyView directly, and drops the reference, so a second
     * call does nothing.
     */
    private void releaseTakePhotoFragment() {
        if (manager != null && takePhotoFragment != null) {
            manager.beginTransaction().remove(takePhotoFragment).commitAllowingStateLoss();
            takePhotoFragment.onDestroyView();
            takePhotoFragment = null;
        }
    }

    /**
     * The limit is stored in the view model before the picker fragment is added, and any existing
     * picker is removed first.
     */
    private void loadImagePickerFragment(int maxSelectCount) {
        if (imagePickerFragment != null) {
            releaseImagePickerFragment();
        }
        mViewModel.setMaxSelectCount(maxSelectCount);
        FragmentTransaction transaction;
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        imagePickerFragment = new ClassAfterExerciseImagePickerFragment();
        transaction.add(binding.flContent.getId(), imagePickerFragment).commitAllowingStateLoss();
    }

    private void releaseImagePickerFragment() {
        if (manager != null && imagePickerFragment != null) {
            manager.beginTransaction().remove(imagePickerFragment).commitAllowingStateLoss();
            imagePickerFragment.onDestroyView();
            imagePickerFragment = null;
        }
    }

    /**
     * Returns while any permission dialog is still pending, so it appears only after the chain
     * settles. QUESTIONS always gets the camera-only title. Otherwise: both missing gives the
     * combined title, microphone missing gives the record title, and anything else gives the
     * camera title. The positive button opens system settings; the negative button finishes the
     * activity.
     */
    private void showSettingPermissionDialog() {
        if (requestMicPermissionDialog || requestCameraPermissionDialog) {
            return;
        }
        ClassAfterExerciseLog.logD(TAG, "showSettingPermissionDialog==mMicPermission" + mMicPermission + "==mCameraPermission==" + mCameraPermission);
        String title;
        if (mClassAfterType == ClassAfterExerciseType.QUESTIONS) {
            //单纯照相
            title = getResources().getString(R.string.lele_after_class_question_camera_permission);
        } else if (!mCameraPermission && !mMicPermission) {
            title = getResources().getString(R.string.lele_after_class_small_teacher_camera_and_permission);
        } else if (!mMicPermission) {
            title = getResources().getString(R.string.lele_after_class_small_teacher_record_permission);
        } else {
            title = getResources().getString(R.string.lele_after_class_small_teacher_camera_permission);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new PadCustomDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(getString(R.string.lele_after_class_small_teacher_permission_dialog), (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtil.gotoSetActivity();
                })
                .setNegativeButton(getString(R.string.lele_after_class_download_fail_left_btn), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCanceledOnTouchOutside(false) // 设置点击屏幕是否能消失
                .setCancelable(false).create();
        dialog.show();
    }

    /**
     * Same layout as the camera and microphone dialog, but cancel only dismisses, so the exercise
     * keeps running without the picker.
     */
    private void showSettingStoragePermissionDialog() {
        String title = getResources().getString(R.string.lele_after_class_storage_permission);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new PadCustomDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(getString(R.string.lele_after_class_small_teacher_permission_dialog), (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtil.gotoSetActivity();
                })
                .setNegativeButton(getString(R.string.lele_after_class_cancel_btn), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCanceledOnTouchOutside(false) // 设置点击屏幕是否能消失
                .setCancelable(false).create();
        dialog.show();
    }


    /**
     * After returning from system settings, SMALL_TEACHER re-runs the chain once the page has
     * shown, so newly granted permissions reach the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mClassAfterType != null && mClassAfterType == ClassAfterExerciseType.SMALL_TEACHER && loadSuccess) {
            checkRecordPermission();
        }
    }

    /**
     * The web view is destroyed and nulled first, so bridge observers that fire later see null and
     * skip. Fragments, uploads, the download and the voice manager are then released, and each
     * step checks for null, so the method can run more than once.
     */
    private void onRelease() {
        if (classAfterExerciseWebView != null) {
            classAfterExerciseWebView.stopLoading();
            classAfterExerciseWebView.clearWebView();
            classAfterExerciseWebView.destroy();
            classAfterExerciseWebView = null;
        }
        releaseTakePhotoFragment();
        releaseImagePickerFragment();
        if (mViewModel != null) {
            mViewModel.cancelAllUpload();
        }
        if (downloadManager!=null) {
            downloadManager.release();
            downloadManager = null;
        }
        if (mVoiceManager != null) {
            mVoiceManager.release();
            mVoiceManager = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRelease();
    }

    /**
     * Zero or negative limits show nothing. Camera runs the camera check with camera=true, and
     * Photo runs the storage check.
     */
    private void showImagePickerDialog(int mMaxSelectCount) {
        if (mMaxSelectCount <= 0) {
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, com.tormetra.lele.basic_business.R.style.CustomBottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(com.tormetra.lele.basic_business.R.layout.lele_layout_bottom_sheet, null);
        TextView tvCamera = view.findViewById(com.tormetra.lele.basic_business.R.id.tv_camera);
        TextView tvCancel = view.findViewById(com.tormetra.lele.basic_business.R.id.tv_cancel);
        TextView tvPhoto = view.findViewById(com.tormetra.lele.basic_business.R.id.tv_photo);
        tvCamera.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
            checkCameraPermission(true);
        });
        tvPhoto.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
            checkReadExTStorage();
        });
        tvCancel.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(view);
        // The view's parent exists only after setContentView, so this must follow it. Expanding
        // and skipping the collapsed state opens the sheet fully at once.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        bottomSheetDialog.show();

    }
}
