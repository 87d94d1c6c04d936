/*
 * Records voice to WAV files and plays them back, reporting recorder, player and permission events
 * to one overridable listener. Each start picks one of two recorders: a TalPlayerRecorder, used
 * while the source is TAL or the group live publisher is publishing, or a local MsRecorder WAV
 * recorder used otherwise. Every new recording gets a fresh timestamped file whose path is kept in
 * filePath, so the no-argument startPlayAudio can replay the latest take. The ISPLAYING and
 * ISRECORDING flags and the source selector are static, so they are shared by every instance.
 * release tears down the player and listener, and clearTemporaryWavFiles deletes recorded folders
 * on an IO thread.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.recorder.player.ExoAudioPlayer;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class VoiceManager {

    /**
     * Shared by all instances and changed only through changeRecorderSource; even when set to
     * SYSTEM, the TAL path is still used while the live publisher is publishing.
     */
    static RecorderSource RECORDER_SOURCE = RecorderSource.TAL;

    /**
     * Static, so one instance's recording blocks playback requested through another instance's
     * startPlayAudio(String).
     */
    public static boolean ISPLAYING=false;
    public static boolean ISRECORDING=false;

    /**
     * Resolved once at class load from the application's files directory; each recording gets its
     * own subfolder named by its millisecond timestamp.
     */
    static final String wavPackagePath = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + "/lele/record";

    public enum RecorderSource {
        SYSTEM,
        TAL,
    }

    /**
     * 录音状态
     */
    public enum RecordStatus {
        IDLE, RECORD, FINISH,ERROR
    }
    /**
     * 录音类型
     */
    public enum RecordType {
        AUTO, ARTIFICIAL
    }
    /**
     * 播放状态
     */
    public enum PlayStatus {
        IDLE, PLAY
    }

    private Recorder recorder;
    private RecordStatus recordStatus = RecordStatus.IDLE;
    private RecordType recordType = RecordType.ARTIFICIAL;
    private PlayStatus playStatus = PlayStatus.IDLE;
    private int recordDuration=10000;

    /**
     * Overwritten by getVoicePath whenever a recorder of either kind is created, so it always
     * points at the newest recording file.
     */
    private String filePath;
    /**
     * Last level reported by whichever recorder is active; both recorder callbacks write it.
     */
    private double volumeDB;

    private ExoAudioPlayer recordPlayer;
    public VoiceListener mVoiceListener;

    private TalPlayerRecorder mTalPlayerRecorder;


    /**
     * The play listener is attached once here; its callbacks read mVoiceListener when they run, so
     * a listener set later still receives playback events.
     */
    public VoiceManager() {
        recordPlayer = new ExoAudioPlayer();
        recordPlayer.init();
        setPlayListener();
    }

    /**
     * getRecorder also creates a new empty WAV file and replaces filePath as a side effect.
     */
    private void createRecorder() {
        recordStatus = RecordStatus.IDLE;
        playStatus = PlayStatus.IDLE;
        recorder = getRecorder();
    }

    /**
     * 切换录音方式
     * @param recorderSource
     */
    public static void changeRecorderSource(RecorderSource recorderSource){
        RECORDER_SOURCE = recorderSource;
    }

    /**
     * 设置录音时长
     * @param recordDuration
     */
    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    /**
     * 获取录音，播放权限
     */
    public void requestPermissions(FragmentActivity activity) {

        AppGlobal appGlobal = AppGlobal.getInstance();
        DeviceType deviceType = appGlobal.getmDeviceType();
        // On other device types nothing is requested and no permission callback fires at all, so
        // callers must not wait on one.
        if (deviceType != DeviceType.PAD && deviceType != DeviceType.PHONE) {
            return;
        }

        // With several permissions, RxPermissions emits a single true only when every one is
        // granted; a single denial yields false.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    // The result is dropped if no listener is set when it arrives.
                    if(null != mVoiceListener){
                        if (granted) {
                            LogUtil.e("VoiceManager1","permission");
                            mVoiceListener.onPermissionGranted();
                        } else {
                            LogUtil.e("VoiceManager2","Deny");
                            mVoiceListener.onPermissionDenied();
                        }
                    }
                });
    }

    /**
     * 开始录音
     */
    private void startRecordAudio() {
        LogUtil.e("startRecordAudio","startRecordAudio" + (null == recorder));
        // stopRecordAudio clears recorder, so each start after a stop builds a new recorder and a
        // new file; a start without a stop reuses the old one.
        if (null == recorder) {
            createRecorder();
        }

        // The listener hears onRecordStart before the recorder actually starts.
        if (null != mVoiceListener) mVoiceListener.onRecordStart();
        recorder.startRecording();
        recordStatus = RecordStatus.RECORD;
        ISRECORDING=true;
    }
    /**
     * 结束录音
     */
    public void stopRecordAudio() {
        // On this path onRecordFinish is sent synchronously from the calling thread; the TAL path
        // instead delivers it from its onRecordEnd callback.
        if (null != recorder) {
            recorder.stopRecording();
            recordStatus = RecordStatus.FINISH;
            ISRECORDING=false;
            if (null != mVoiceListener) mVoiceListener.onRecordFinish();

            recorder = null;
        }
    }

    public void startTalPlayerAudio() {
        // The source is re-evaluated here and again in stopTalPlayerAudio, so a change in
        // publishing state between start and stop sends the stop down the other branch.
        if (isTalRecorderEnable()) {
            LogUtil.d("startRecordAudio" + System.currentTimeMillis());
            // A new TalPlayerRecorder is built on every start, which also creates a new file and
            // updates filePath.
            mTalPlayerRecorder = getTalPlayerRecorder();
            recordStatus = RecordStatus.RECORD;
            ISRECORDING = true;
            if (null != mVoiceListener) mVoiceListener.onRecordStart();

            mTalPlayerRecorder.startRecorder();
            aliyunLog("Tal Recorder", "开始录音");
        } else {
            startRecordAudio();
            aliyunLog("System Recorder", "开始录音");
        }
    }


    private boolean isTalRecorderEnable() {
        return RECORDER_SOURCE == RecorderSource.TAL || GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    public void stopTalPlayerAudio() {
        LogUtil.d("YH","stopTalPlayerAudio");
        if (isTalRecorderEnable()) {
            // Without an active TAL recorder, a system recording is stopped instead.
            if (null == mTalPlayerRecorder) {
                stopRecordAudio();
                return;
            }
            LogUtil.d("haom","stopTalPlayerAudio" + System.currentTimeMillis());

            // No onRecordFinish is sent here; it arrives through the recorder's onRecordEnd
            // callback set up in getTalPlayerRecorder.
            mTalPlayerRecorder.stopRecorder();
            ISRECORDING = false;
            recordStatus = RecordStatus.FINISH;
            mTalPlayerRecorder = null;

            aliyunLog("Tal Recorder", "结束录音");
        } else {
            stopRecordAudio();
            aliyunLog("System Recorder", "结束录音");
        }
    }

    public void stopTalRecordEvalAndTalPlayerAudio() {
        stopTalPlayerAudio();
    }

    /**
     * 开始播放
     */
    public void startPlayAudio() {
        // Unlike the overload that takes a path, this does not check ISRECORDING and plays the
        // latest recording even while one is running.
        if (null != recordPlayer && null != filePath) {
            recordPlayer.startPlaying(filePath);
            playStatus = PlayStatus.PLAY;
            ISPLAYING=true;
        }
    }

    private void setPlayListener() {

        recordPlayer.setPlayListener(new ExoAudioPlayer.PlayListener(){
            @Override
            public void onStart(int duration) {
                LogUtil.d("音频时长："+duration);
                if (null != mVoiceListener)
                    mVoiceListener.onPlay();
            }

            @Override
            public void onProgress(int currentPosition) {
                if (null != mVoiceListener) mVoiceListener.onPlayProgress(currentPosition);
            }

            @Override
            public void onPause() {
                if (null != mVoiceListener)
                    mVoiceListener.onPlayPause();
            }

            @Override
            public void onResume() {
                if (null != mVoiceListener)
                    mVoiceListener.onPlayResume();
            }

            @Override
            public void onStop() {
                // Playback state is reset only through this callback when the player stops on its
                // own.
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                if (null != mVoiceListener) {
                    mVoiceListener.onPlayStop();
                }
            }
        });
    }

    /**
     * 开始播放
     */
    public void startPlayAudio(String filePath) {
        // The listener is re-attached if the player reports none, so playback events keep reaching
        // mVoiceListener.
        if(this.recordPlayer.getPlayListener()==null){
            setPlayListener();
        };
        // While any instance is recording, playback is refused and reported as a stop so the
        // caller's UI can reset; the state fields are reset only when a listener is present.
        if(ISRECORDING){
            if (null != mVoiceListener) {
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                mVoiceListener.onPlayStop();
            }
            return;
        }
        if (null != recordPlayer && null != filePath) {
            recordPlayer.startPlaying(filePath);
            playStatus = PlayStatus.PLAY;
            ISPLAYING=true;
        }
    }

    public void stopPlayAudio() {
        recordPlayer.stopPlayingAndRelease();
        playStatus = PlayStatus.IDLE;
        ISPLAYING=false;
    }

    public void pause() {
        recordPlayer.pausePlay();
        // PlayStatus has no paused value, so a paused player is reported as IDLE.
        playStatus = PlayStatus.IDLE;
        ISPLAYING=false;
    }

    public void resume() {
        recordPlayer.resumePlay();
        playStatus = PlayStatus.PLAY;
        ISPLAYING=true;
    }

    /**
     * Returns 0 when there is no player.
     */
    public int getDuration(){
        if (recordPlayer != null) {
            return recordPlayer.getDuration();
        }

        return 0;
    }

    public RecordStatus getRecordStatus() {
        return recordStatus;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    private TalPlayerRecorder getTalPlayerRecorder() {
        TalPlayerRecorder recorder = new TalPlayerRecorder(getVoicePath(), new AudioRecordConfig.Default());
        // volumeDB and onRecordData are forwarded on whatever thread the recorder calls them.
        recorder.setTalPlayRecordCallback(new TalPlayerRecorder.ITalPlayRecorderCallback() {
            @Override
            public void onVolumebD(double dB) {
                volumeDB = dB;
                if (null != mVoiceListener) mVoiceListener.onVolumeDB(dB);
            }

            @Override
            public void onRecordData(byte[] bytes) {
                if (null != mVoiceListener) mVoiceListener.onRecordData(bytes);
            }

            @Override
            public void onRecordEnd() {
                // Only the end event is posted to the main task service, so listeners receive
                // onRecordFinish on that thread.
                AppTaskServiceMan.getInstance().getMainTaskService().execute(()->{
                    if (null != mVoiceListener) mVoiceListener.onRecordFinish();
                });
            }
        });

        return recorder;
    }

    private Recorder getRecorder() {

        // Audio chunks are ignored on this path, so onRecordData fires only for TalPlayerRecorder
        // recordings.
        PullTransport.OnAudioChunkPulledListener listener = new PullTransport.OnAudioChunkPulledListener() {
            @Override
            public void onAudioChunkPulled(AudioChunk audioChunk) {
            }

            @Override
            public void onVolumebD(double dB) {
                volumeDB = dB;
                if (null != mVoiceListener) mVoiceListener.onVolumeDB(dB);
            }
        };
        PullTransport pullTransport = new PullTransport.Default().setOnAudioChunkPulledListener(listener);

        return MsRecorder.wav(getVoicePath(), new AudioRecordConfig.Default(), pullTransport);
    }

    /**
     * Builds wavPackagePath/<time>/rewav-<time>.wav; for time 123 the file is
     * .../123/rewav-123.wav, then deletes any existing file and creates an empty one.
     */
    private File getVoicePath() {
        long time = System.currentTimeMillis();
        String fileName = "wav-" + time + ".wav";
        filePath = wavPackagePath +"/" +  time + "/re" + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        File temp = file.getParentFile();
        if (!temp.exists()) {//文件不存在
            makeDir(temp);
        }
        try {
            // A failed createNewFile is only printed; the File is still returned and used by the
            // recorder.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Only builds an oral- path in the same layout; it creates no folder or file and leaves
     * filePath unchanged.
     */
    public String getOralVoicePath() {
        long time = System.currentTimeMillis();
        String fileName = "oral-" + time + ".wav";
        String path = wavPackagePath +"/" +  time + "/re" + fileName;
        return path;

    }

    /**
     * Deletes every timestamp subfolder under the record folder but keeps the folder itself; plain
     * files directly inside it are left, and any exception is swallowed.
     */
    public static void clearTemporaryWavFiles() {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("leleClearWaveFiles") {
            @Override
            public void runTask() {
                try {

                    String text = wavPackagePath;
                    File file_text = new File(text);
                    if (file_text.exists()) {
                        String[] child_text = file_text.list();
                        for (int i = 0, size = child_text.length; i < size; ++i) {
                            deleteDirectory(text + "/" + child_text[i]);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Deletes depth first and stops at the first entry that cannot be removed, leaving the rest in
     * place; returns true only when the directory itself is finally deleted.
     */
    private static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param sPath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String sPath) {
        // Returns false for a missing path or a directory, so deleteDirectory stops there.
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Recurses up to the first existing ancestor and then creates each missing level on the way
     * back down; mkdir results are not checked.
     */
    private void makeDir(File dir) {
        if (!dir.exists()) {
            makeDir(dir.getParentFile());
            dir.mkdir();
        }
    }

    /**
     * Stops any MsRecorder and releases the player, then resets every status field and the shared
     * flags.
     */
    public void release() {
        if (null != recorder) {
            recorder.stopRecording();
        }
        if (null != recordPlayer) {
            recordPlayer.stopPlayingAndRelease();
        }
        recordStatus = RecordStatus.IDLE;
        playStatus = PlayStatus.IDLE;
        ISPLAYING=false;
        ISRECORDING=false;
        recorder = null;
        // After this the null checks in each callback drop further recorder and player events.
        mVoiceListener = null;
        // While a TalPlayerRecorder is held, the live publisher's audio record callback is
        // cleared; the TalPlayerRecorder field itself is left set.
        if (mTalPlayerRecorder != null) {
            GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
        }

    }

    /**
     * Detaches this manager from the TalPlayerRecorder's volume, data and end events without
     * stopping it.
     */
    public void releaseAudioRecordCallback() {
        if (null != mTalPlayerRecorder) {
            mTalPlayerRecorder.setTalPlayRecordCallback(null);
        }
    }


    public void setVoiceListener(VoiceListener voiceListener) {
        mVoiceListener = voiceListener;
    }

    public VoiceListener getVoiceListener() {
        return mVoiceListener;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getVolumeDB() {
        return volumeDB;
    }
    /**
     * A concrete class with empty methods, so callers override only the events they need.
     */
    public static class VoiceListener {
        //录音
        public void onRecordStart() {
        }

        public void onRecordData(byte[] bytes) {

        }

        public void onRecordFinish() {
        }

        public void onVolumeDB(double dB) {
        }

        //播放
        public void onPlay() {
        }

        public void onPlayStop() {
        }

        public void onPlayPause() {
        }

        public void onPlayResume() {
        }

        public void onPlayProgress(int currentProgress) {
        }

        //权限
        public void onPermissionDenied() {
        }

        public void onPermissionGranted() {

        }
    }

    /**
     * Sends start and stop events to the Aliyun log with the main module fixed to VoiceManager and
     * the recorder kind as the sub-module.
     */
    private void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunModel = new AliyunLogModel();
        aliyunModel.mainModule = "VoiceManager";
        aliyunModel.subModule = subModule;
        aliyunModel.content = content;
        AliyunLogManager.log(aliyunModel);
    }
}
