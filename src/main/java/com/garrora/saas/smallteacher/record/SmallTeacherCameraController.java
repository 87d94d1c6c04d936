/*
 * Drives a front-camera CameraX session that shows a live preview and records MP4 files with
 * audio. While a recording runs, it also samples the microphone to report a loudness level from 1
 * to 10. initCamera must run first: once permissions are granted it fetches the camera provider on
 * the main thread, and bindCameraUseCases then creates mVideoCapture, which startRecordingVideo
 * needs. Recording events arrive on a single background thread. There handleRecordingEvent sets
 * isRecording, calls the listeners on the UI thread, and starts or stops the AudioRecord polling
 * thread. Errors and warnings go through notifyRecordingError as a toast plus an optional
 * onRecordingError call.
 */
package com.garrora.saas.smallteacher.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ListUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 摄像头控制器
 * 基于 CameraX
 */
public class SmallTeacherCameraController {
    private static final String TAG = "SmallTeacherCameraController";
    private final Activity mActivity;
    /**
     * Single thread, so the recording events handled by handleRecordingEvent are processed one at
     * a time, in arrival order.
     */
    private final Executor mBackgroundExecutor = Executors.newSingleThreadExecutor();
    private final Executor mMainExecutor;
    private ProcessCameraProvider mCameraProvider;
    private CameraSelector mCurrentCameraSelector;
    private VideoCapture<Recorder> mVideoCapture;
    private Camera mCamera;
    private Recording mCurrentRecording;
    /**
     * Kept so handleRecordingEvent can tell, by object identity, whether a Finalize event belongs
     * to the latest recording or to an earlier one. It is never cleared, so it stays current until
     * the next start.
     */
    private FileOutputOptions mCurrentOutputOptions;
    public String mCurrentVideoPath;
    /**
     * Set true only when CameraX delivers the Start event, not when startRecordingVideo returns.
     * It is reset by Finalize, by stopRecordingVideo, or when a start attempt fails.
     */
    private boolean isRecording = false;
    private PreviewView mPreviewView;
    private String mFolderPath; // 选中的文件夹路径
    // 权限请求码
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    // 所需权限列表
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    // 音量监听回调和相关变量
    private OnVolumeChangeListener mVolumeListener;
    /**
     * Read by the polling loop on its own thread. Clearing it is what makes the loop in
     * startVolumeMonitoring exit.
     */
    private boolean isListeningVolume = false;
    private AudioRecord mAudioRecord;
    private Thread mVolumeMonitoringThread;
    // 音量范围常量
    private static final double VOLUME_MIN_DB = 20.0;   // 最小音量（分贝）
    private static final double VOLUME_MAX_DB = 80.0;   // 最大音量（分贝）
    private static final int VOLUME_UPDATE_INTERVAL_MS = 100; // 音量更新频率（10次/秒）

    /**
     * 录制状态回调
     */
    public interface OnRecordingStateChangeListener {
        void onRecordingStart(String videoPath);

        void onRecordingStop(String videoPath);

        void onRecordingError(String error);
    }

    private OnRecordingStateChangeListener mRecordingStateListener; // 录制状态监听

    // 供外部调用的音量回调接口
    public interface OnVolumeChangeListener {
        /**
         * @param volumeLevel 音量等级（1-10，10为最大）
         */
        void onVolumeChanged(int volumeLevel);
    }

    /**
     * activity must also be a LifecycleOwner. bindCameraUseCases casts it, and a failed cast is
     * logged and reported as a recording error.
     */
    public SmallTeacherCameraController(Activity activity) {
        mActivity = activity;
        // Main-thread executor; the camera provider future's listener runs on it, so binding
        // happens on the UI thread.
        mMainExecutor = ContextCompat.getMainExecutor(activity);
    }

    /**
     * 初始化相机（绑定生命周期）
     */
    public void initCamera(PreviewView previewView) {
        mPreviewView = previewView;

        // 检查权限
        if (!allPermissionsGranted()) {
            // The camera is not bound on this call. Binding happens only on a later initCamera
            // call made after both CAMERA and RECORD_AUDIO are granted.
            ActivityCompat.requestPermissions(mActivity, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            return;
        }
        checkAndShowMutedWarning();
        // 获取 CameraProvider
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(mActivity);
        // getInstance completes asynchronously. Until this listener has run and bound the use
        // cases, mVideoCapture stays null and startRecordingVideo returns early.
        cameraProviderFuture.addListener(() -> {
            try {
                mCameraProvider = cameraProviderFuture.get();
                // 配置摄像头选择器（前置）
                mCurrentCameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build();
                // 绑定所有用例（预览+录制）
                bindCameraUseCases();
            } catch (ExecutionException | InterruptedException e) {
                SmallTeacherLog.logE(TAG, "相机初始化失败: " + e.getMessage());
                notifyRecordingError("相机初始化失败：" + e.getMessage(),false);
            }
        }, mMainExecutor);
    }

    /**
     * Binds in two passes because the lowest supported quality can only be read from a bound
     * Camera. The first pass binds the preview alone, and the second rebinds preview plus
     * VideoCapture. Any failure, including a failed LifecycleOwner cast, is reported as a
     * recording error rather than thrown.
     */
    private void bindCameraUseCases() {
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }

        // 是否存在前置相机，存在时对预览做镜像
        boolean isFrontCamera = isFrontCamera();

        Preview.Builder previewBuilder = new Preview.Builder();
        // 防旋转处理
        if (isRightRotation()) {
            // On devices matched by DeviceRotationConfig the target rotation is forced to 0.
            // Otherwise it uses the display's rotation when the view is attached, or the Preview
            // default when getDisplay returns null.
            previewBuilder.setTargetRotation(Surface.ROTATION_0);
        } else if (mPreviewView.getDisplay() != null) {
            previewBuilder.setTargetRotation(mPreviewView.getDisplay().getRotation());
        }
        Preview preview = previewBuilder.build();
        preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

        // 解决预览画面变形：强制缩放模式为填充+中心裁剪
        mPreviewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);

        // In the first pass mCamera is assigned before getMinQualitySelector reads it. Without
        // that pass, the first call would see a null mCamera and fall back to SD.
        try {
            // 第1步：绑定Preview（仅预览），以便获取相机信息
            mCamera = mCameraProvider.bindToLifecycle(
                    (LifecycleOwner) mActivity,
                    mCurrentCameraSelector,
                    preview
            );

            // 第2步：按相机支持的最低画质初始化VideoCapture
            QualitySelector minQualitySelector = getMinQualitySelector();
            // The Recorder is built with a single quality, the lowest that the bound camera
            // reports (SD when none can be read).
            mVideoCapture = VideoCapture.withOutput(new Recorder.Builder().setQualitySelector(minQualitySelector).build());

            // 第3步：重新绑定Preview + VideoCapture
            mCameraProvider.unbindAll();
            // unbindAll is needed because bindToLifecycle adds to existing bindings. The rebound
            // mCamera is the one the layout listener reads.
            mCamera = mCameraProvider.bindToLifecycle(
                    (LifecycleOwner) mActivity,
                    mCurrentCameraSelector,
                    preview,
                    mVideoCapture
            );

            // 监听PreviewView布局变化，前置相机时对预览做水平镜像
            mPreviewView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                // A new listener is added on every bind. It acts only when a front camera exists
                // and the view has a non-zero size, then removes itself, so it applies the mirror
                // once per bind.
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // 仅在前置相机且控件已有尺寸时处理
                    if (isFrontCamera && right > left && bottom > top) {
                        // 获取当前窗口旋转方向
                        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
                        // 获取相机传感器的旋转角度
                        int cameraRotation = mCamera.getCameraInfo().getSensorRotationDegrees();
                        // 控件尺寸
                        int width = right - left;
                        int height = bottom - top;
                        float targetRotation = 0f;

                        // 强制角度归0
                        v.setRotation(targetRotation);
                        // 以控件中心为轴水平镜像
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        v.setPivotX(width / 2f);
                        v.setPivotY(height / 2f);
                        // Scale is reset to 1 and the pivot moved to the center before flipping.
                        // This makes scaleX -1 a horizontal mirror around the middle of the view
                        // rather than around its left edge.
                        v.setScaleX(-1f);
                        v.invalidate();

                        // 仅执行一次
                        mPreviewView.removeOnLayoutChangeListener(this);
                        SmallTeacherLog.logD(TAG, "最终适配完成 | 旋转值：" + rotation
                                + " | 预览旋转角度：" + v.getRotation() +  "==相机旋转角度==" + cameraRotation
                                + "==width===" + width + "===height===" +height );
                    }
                }
            });

        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "绑定相机用例失败: " + e.getMessage());
            notifyRecordingError("绑定相机用例失败：" + e.getMessage(), false);
        }
    }

    /**
     * 判断设备是否静音（音量为0 或 麦克风被静音）
     * @return true=静音（麦克风静音/音量0），false=正常
     */
    private boolean isMuted() {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // 1. 检测音量是否为0
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 音量为0（静音）
        boolean isVolumeMuted = (maxVolume > 0 && currentVolume == 0);
        // 2. 检测麦克风是否被静音
        boolean isMicMuted = audioManager.isMicrophoneMute();
        // Returns true if either the microphone is muted or the media stream (STREAM_MUSIC) volume
        // is 0. A device with a max volume of 0 is not counted as muted by volume.
        return isMicMuted || isVolumeMuted;
    }

    /**
     * 检查静音状态，静音时仅提示，不回调错误
     */
    private void checkAndShowMutedWarning() {
        // Called in tip-only mode, so the user sees a toast, but onRecordingError is not called
        // and initialization or recording continues.
        if (isMuted()) {
            SmallTeacherLog.logE(TAG, "当前为静音状态，可能影响录制音频");
            notifyRecordingError("当前为静音状态，可能影响录制音频",true);
        }
    }

    /**
     * 设备识别配置：品牌与型号均匹配时，预览固定使用 0 度目标旋转
     */
    private static final class DeviceRotationConfig {
        /**
         * Substring keywords matched against the lowercased Build.BRAND and Build.MODEL. Both must
         * match for isRightRotation to return true.
         */
        public static final String[] MIC_RECORD_BRAND_KEYWORDS = {"seewo"};
        public static final String[] MIC_RECORD_MODEL_KEYWORDS = {"xtw31"};
    }

    /**
     * 设备识别配置：品牌与型号均匹配时，音量监听使用 16000 采样率
     */
    private static final class DeviceRecordConfig {
        /**
         * Used by isMicRecord. Only the brand and model arrays are consulted there.
         */
        public static final String[] MIC_RECORD_BRAND_KEYWORDS = {"e3"};
        public static final String[] MIC_RECORD_MODEL_KEYWORDS = {"21a900"};
        public static final String[] MIC_RECORD_DEVICE_KEYWORDS = {};
    }

    /**
     * Returns true only when the lowercased brand contains a brand keyword and the lowercased
     * model contains a model keyword. Any exception yields false, so the normal rotation path is
     * used.
     */
    private boolean isRightRotation() {
        try {
            // 获取设备基础信息（小写匹配，避免大小写不一致）
            String deviceBrand = Build.BRAND.toLowerCase(Locale.getDefault());
            String deviceModel = Build.MODEL.toLowerCase(Locale.getDefault());
            // 分别校验品牌、型号（每个维度须至少匹配1个字段）
            boolean isBrandMatch = matchAnyKeyword(deviceBrand, DeviceRotationConfig.MIC_RECORD_BRAND_KEYWORDS);
            boolean isModelMatch = matchAnyKeyword(deviceModel, DeviceRotationConfig.MIC_RECORD_MODEL_KEYWORDS);
            // 最终结果：所有维度均匹配才生效
            SmallTeacherLog.logD(TAG, "isRightRotation | 品牌匹配：" + isBrandMatch
                    + " | 型号匹配：" + isModelMatch);
            return isBrandMatch && isModelMatch;
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "isRightRotation 设备识别异常：" + e.getMessage());
            return false;
        }
    }

    /**
     * 设备识别：品牌与型号均匹配 DeviceRecordConfig 时返回 true
     * @return true=匹配，false=不匹配
     */
    private boolean isMicRecord() {
        // Same brand-and-model substring test as isRightRotation, but against DeviceRecordConfig.
        // A match switches volume sampling to 16000 Hz.
        try {
            // 获取设备基础信息（小写匹配，避免大小写不一致）
            String deviceBrand = Build.BRAND.toLowerCase(Locale.getDefault());
            String deviceModel = Build.MODEL.toLowerCase(Locale.getDefault());
            // 分别校验品牌、型号（每个维度须至少匹配1个字段）
            boolean isBrandMatch = matchAnyKeyword(deviceBrand, DeviceRecordConfig.MIC_RECORD_BRAND_KEYWORDS);
            boolean isModelMatch = matchAnyKeyword(deviceModel, DeviceRecordConfig.MIC_RECORD_MODEL_KEYWORDS);
            // 最终结果：所有维度均匹配才生效
            return isBrandMatch && isModelMatch;
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "isMicRecord 设备识别异常：" + e.getMessage());
            return false;
        }
    }

    /**
     * 工具方法：判断目标字符串是否包含关键词列表中的任意一个
     *
     * @param target   目标字符串（如设备品牌）
     * @param keywords 关键词列表
     * @return true=包含任意一个关键词或列表为空，false=不包含
     */
    private boolean matchAnyKeyword(String target, String[] keywords) {
        // A null or empty list counts as a match, so that dimension places no restriction.
        if (keywords == null || keywords.length == 0) {
            // 关键词列表为空时不校验（兼容无指定值场景）
            return true;
        }
        for (String keyword : keywords) {
            // contains is a substring test, so a keyword matches anywhere in the target. For
            // example, a model string with extra suffixes still matches its keyword.
            if (target.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断设备是否有前置相机
     */
    private boolean isFrontCamera() {
        try {
            // Checks whether the provider has any front camera, not which lens is bound. The
            // result decides whether the preview is mirrored.
            return mCameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
        } catch (CameraInfoUnavailableException e) {
            SmallTeacherLog.logE(TAG, "本地相机出错 hasBackCamera" + e.getMessage());
            return false;
        }
    }

    /**
     * 获取最低画质（Camera初始化后调用）
     */
    private QualitySelector getMinQualitySelector() {
        try {
            if (mCamera == null) {
                SmallTeacherLog.logE(TAG, "当前未绑定相机，使用默认最低画质SD");
                return QualitySelector.from(Quality.SD);
            }
            // Requires a bound camera, which is why bindCameraUseCases binds the preview before
            // calling this.
            List<Quality> qualities = QualitySelector.getSupportedQualities(mCamera.getCameraInfo());
            if (ListUtils.isEmpty(qualities)) {
                return QualitySelector.from(Quality.SD);
            }
            // Sorts in place by ascending rank. Collections.sort is stable, so qualities with
            // equal rank keep their reported order.
            Collections.sort(qualities, (q1, q2) -> Integer.compare(getQualityLevel(q1), getQualityLevel(q2)));
            // After the ascending sort, the first element is the lowest ranked. For a list of HD
            // and SD, SD (rank 1) comes first.
            Quality minQuality = qualities.get(0);
            SmallTeacherLog.logD(TAG, "当前摄像头支持的最低画质：" + minQuality);
            return QualitySelector.from(minQuality);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "获取最低画质失败，兜底使用SD: " + e.getMessage());
            return QualitySelector.from(Quality.SD);
        }
    }

    /**
     * Ranks SD=1 through UHD=4. Any other Quality also maps to 1, so it sorts as low as SD.
     */
    private int getQualityLevel(Quality quality) {
        if (quality == Quality.SD) return 1;
        if (quality == Quality.HD) return 2;
        if (quality == Quality.FHD) return 3;
        if (quality == Quality.UHD) return 4;
        return 1;
    }

    /**
     * 开始录制视频
     */
    public void startRecordingVideo() {
        // mVideoCapture is null until binding succeeds, and isRecording blocks a second start once
        // the Start event has arrived.
        if (mVideoCapture == null || isRecording) {
            SmallTeacherLog.logE(TAG,"录制失败：视频流未初始化 或 正在录制");
            return;
        }

        // 检查录音权限
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mActivity, "请授予录音权限后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        checkAndShowMutedWarning();
        // 生成视频文件
        mCurrentVideoPath = getVideoFilePath();
        File videoFile = new File(mCurrentVideoPath);

        FileOutputOptions options = new FileOutputOptions.Builder(videoFile).build();
        // Stored before start so a Finalize event can be matched to this recording by reference.
        mCurrentOutputOptions = options;
        try {
            // 启动录制
            PendingRecording pendingRecording = mVideoCapture.getOutput()
                    .prepareRecording(mActivity, options);
            pendingRecording.withAudioEnabled();
            // 监听录制事件
            mCurrentRecording = pendingRecording.start(mBackgroundExecutor, new Consumer<VideoRecordEvent>() {
                @Override
                public void accept(VideoRecordEvent videoRecordEvent) {
                    handleRecordingEvent(videoRecordEvent);
                }
            });
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG,"录制启动异常" + e);
            notifyRecordingError("录制启动异常：" + e.getMessage(),false);
            isRecording = false; // 标记录制失败
        }
    }

    /**
     * 统一处理录制事件
     */
    private void handleRecordingEvent(VideoRecordEvent event) {
        // Start marks recording active, notifies the page with the current path, and starts volume
        // polling when a volume listener is set. Polling is started from this background thread.
        if (event instanceof VideoRecordEvent.Start) {
            isRecording = true;
            // 通知录制开始
            mActivity.runOnUiThread(() -> {
                if (mRecordingStateListener != null) {
                    mRecordingStateListener.onRecordingStart(mCurrentVideoPath);
                }
            });
            if (mVolumeListener != null && !isListeningVolume) {
                startVolumeMonitoring();
            }
        } else if (event instanceof VideoRecordEvent.Finalize) {
            // Finalize comes for both success and failure; for the current recording, either way
            // monitoring stops and the recording reference is dropped.
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) event;
            // A Finalize for an older recording, for example one stopped just before a new start,
            // is not current. Its own file path is reported, and the newer recording's state is
            // left alone.
            boolean isCurrent = finalize.getOutputOptions() == mCurrentOutputOptions;
            String finalizedPath = isCurrent ? mCurrentVideoPath
                    : ((FileOutputOptions) finalize.getOutputOptions()).getFile().getPath();
            if (finalize.hasError()) {
                // 录制错误（通知页面）
                notifyRecordingError("录制失败：" + finalize.getError(),false);
            } else {
                mActivity.runOnUiThread(() -> {
                    if (mRecordingStateListener != null) {
                        mRecordingStateListener.onRecordingStop(finalizedPath);
                    }
                });
            }
            // Only the current recording resets state. stopVolumeMonitoring is posted to the UI
            // thread, where it joins the polling thread.
            if (isCurrent) {
                isRecording = false;
                // 在主线程停止音量监听
                mActivity.runOnUiThread(this::stopVolumeMonitoring);
                mCurrentRecording = null;
            }
        }
    }


    /**
     * 停止录制视频
     */
    public void stopRecordingVideo() {
        // Both checks are needed. A recording that has been started but has not yet received its
        // Start event is refused here.
        if (!isRecording || mCurrentRecording == null) {
            SmallTeacherLog.logE(TAG,"无正在进行的录制");
            return;
        }
        // stop() 会触发 Finalize 事件；无论成功与否都在此复位录制状态
        try {
            // stop() is asynchronous. The Finalize event arrives later on the background executor
            // and reports success or error.
            mCurrentRecording.stop();
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG,"停止录制失败" + e);
            notifyRecordingError("停止录制失败：" + e.getMessage(),false);
        }finally {
            // State is cleared right away, even if stop threw, so a new recording can start before
            // Finalize arrives.
            mCurrentRecording = null;
            isRecording = false;
        }
    }

    /**
     * 启动音量监听（独立线程，不干扰录制线程）
     */
    private void startVolumeMonitoring() {
        // Runs at most once at a time, and only when someone is listening.
        if (mVolumeListener == null || isListeningVolume) {
            return;
        }
        // Set before the permission and init checks. On AudioRecord init failure,
        // stopVolumeMonitoring clears it again.
        isListeningVolume = true;

        // 配置音频参数
        int sampleRate = isMicRecord()? 16000 : 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Doubled so each read returns more samples. The loop's short buffer holds bufferSize / 2
        // samples, which is exactly bufferSize bytes of 16-bit PCM.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat) * 2;

        // 检查录音权限
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 按系统版本选择音频源：Android 9 使用 MIC，其他版本使用 CAMCORDER
        int audioSource;
        // On Android 9 (P) the MIC source is used, and CAMCORDER on every other version. This
        // AudioRecord runs alongside CameraX's own audio capture.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            audioSource = MediaRecorder.AudioSource.MIC;
        } else {
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        }

        // 初始化独立AudioRecord
        mAudioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        // If the record did not initialize, stopVolumeMonitoring releases it and resets the flag.
        // No thread has been created at that point.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            SmallTeacherLog.logE(TAG, "AudioRecord 初始化失败");
            stopVolumeMonitoring();
            return;
        }

        mAudioRecord.startRecording();
        // The loop uses this local copy, so it keeps reading the same object even after
        // mAudioRecord is set to null by stopVolumeMonitoring.
        final AudioRecord audioRecord = mAudioRecord;
        mVolumeMonitoringThread = new Thread(() -> {
            short[] buffer = new short[bufferSize / 2];
            // Starting at 0 means the first successful read always reports a level immediately.
            long lastUpdateTime = 0;

            while (isListeningVolume && !Thread.currentThread().isInterrupted()) {
                int readSize = audioRecord.read(buffer, 0, buffer.length);
                if (readSize > 0) {
                    long currentTime = System.currentTimeMillis();
                    // Reads run continuously, but a level is computed only if at least
                    // VOLUME_UPDATE_INTERVAL_MS has passed since the last report, so at most about
                    // 10 reports a second.
                    if (currentTime - lastUpdateTime >= VOLUME_UPDATE_INTERVAL_MS) {
                        double sum = 0;
                        for (int i = 0; i < readSize; i++) {
                            // Each short is promoted to int, and 32768 squared still fits in an
                            // int, so no single product overflows.
                            sum += buffer[i] * buffer[i];
                        }
                        // Root mean square of the samples in this read. For example, samples
                        // alternating between +1000 and -1000 give an rms of 1000.
                        double rms = Math.sqrt(sum / readSize);
                        // Decibels relative to one sample unit. An rms of 1000 gives 60 dB, an rms
                        // of 10 gives 20 dB, and an all-zero buffer gives negative infinity, which
                        // convertDbToLevel clamps to level 1.
                        double db = 20 * Math.log10(rms);
                        int level = convertDbToLevel(db);

                        // level is captured per update, and the listener is re-checked on the UI
                        // thread because releaseCamera may have cleared it.
                        mActivity.runOnUiThread(() -> {
                            if (mVolumeListener != null) mVolumeListener.onVolumeChanged(level);
                        });
                        lastUpdateTime = currentTime;
                    }
                }
            }
        });
        mVolumeMonitoringThread.start();
    }

    /**
     * 将分贝值（dB）转换为音量等级（1-10）
     */
    private int convertDbToLevel(double db) {
        // 限制范围在 [VOLUME_MIN_DB, VOLUME_MAX_DB] 之间
        db = Math.max(VOLUME_MIN_DB, Math.min(VOLUME_MAX_DB, db));
        // 线性映射到 1-10 等级
        int level = (int) ((db - VOLUME_MIN_DB) / (VOLUME_MAX_DB - VOLUME_MIN_DB) * 9 + 1);
        // Clamps to 20–80 dB and maps linearly to 1–10, truncating. For example, 60 dB gives
        // (40/60)*9+1 = 7, 50 dB gives 5.5 which truncates to 5, and anything at or below 20 dB
        // gives 1.
        return Math.max(1, Math.min(10, level)); // 确保范围1-10
    }

    /**
     * 停止音量监听，释放资源
     */
    private void stopVolumeMonitoring() {
        // Clearing the flag first lets the polling loop leave on its next check.
        isListeningVolume = false;
        if (mAudioRecord != null) {
            try {
                if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioRecord.stop();
                }
            } catch (IllegalStateException e) {
                SmallTeacherLog.logE(TAG, "AudioRecord stop failed==" + e);
            } finally {
                // The record is released and the field cleared even if stop threw
                // IllegalStateException.
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }

        if (mVolumeMonitoringThread != null) {
            // The interrupt also ends the loop through its isInterrupted check. join then blocks
            // the caller, usually the UI thread, until the loop has finished.
            mVolumeMonitoringThread.interrupt();
            try {
                mVolumeMonitoringThread.join(); // 等待线程结束
            }catch (InterruptedException e) {
                SmallTeacherLog.logE(TAG, "停止音量监听线程失败" + e);
            }
            mVolumeMonitoringThread = null;
        }
    }

    /**
     * 释放相机资源
     */
    public void releaseCamera() {
        // Logs an error when nothing is recording, but otherwise does no harm. When something is
        // recording, its Finalize still arrives later.
        stopRecordingVideo();
        stopVolumeMonitoring(); // 确保音量监听也停止
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }
        // Listeners are cleared after stopping, so a Finalize or volume update that arrives later
        // reaches no page callback.
        mVolumeListener = null;
        mRecordingStateListener = null;

        if (mPreviewView != null) {
            // Removes the preview's child views and drops the reference, so initCamera must be
            // given a PreviewView again before reuse.
            mPreviewView.removeAllViews();
            mPreviewView = null;
        }
    }

    /**
     * 设置文件夹路径
     */
    public void setFolderPath(String folderPath) {
        mFolderPath = folderPath;
        // Creates any missing parent directories, so later file paths under this folder can be
        // written.
        File folder = new File(mFolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * 生成视频文件路径
     */
    private String getVideoFilePath() {
        if (mFolderPath == null) {
            // Used only when setFolderPath was never called. The resolved path is cached for later
            // recordings.
            mFolderPath = mActivity.getExternalFilesDir("videos").getAbsolutePath();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());
        return mFolderPath + File.separator + "VIDEO_" + timestamp + ".mp4";
    }

    /**
     * 检查权限
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示错误信息，并在非仅提示时回调录制错误
     * @param errorTip 错误信息
     * @param bTtile   true=仅弹出提示，不回调
     */
    private void notifyRecordingError(String errorTip, boolean bTtile) {
        // Always posted to the UI thread, so it can be called from the recording executor or the
        // camera listener. The toast uses the application context.
        try {
            mActivity.runOnUiThread(() -> {
                Toast.makeText(AppConfigManager.getApplication(), errorTip, Toast.LENGTH_SHORT).show();
                // In tip-only mode (true) the user sees only the toast. Otherwise the page's
                // onRecordingError also receives the same message.
                if (bTtile) {
                    return;
                }
                if (mRecordingStateListener != null) {
                    mRecordingStateListener.onRecordingError(errorTip);
                }
            });
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "通知录制错误失败" + "====" + errorTip + "++++++" + e);
        }
    }

    /**
     * 设置录制状态监听
     */
    public void setOnRecordingStateChangeListener(OnRecordingStateChangeListener listener) {
        // Read from the UI thread when posting start, stop and error callbacks, so replacing it
        // affects later events too.
        mRecordingStateListener = listener;
    }

    /**
     * Must be set before a recording's Start event for volume polling to begin with that
     * recording.
     */
    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.mVolumeListener = listener;
    }
}
