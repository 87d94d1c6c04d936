/*
 * Wraps one WAV recorder and one ExoAudioPlayer behind a single object, tracks record and playback
 * state, and forwards their events to an optional VoiceListener. A recording starts by lazily
 * building a recorder whose file path is generated per recording and kept in filePath, so the last
 * recording can be played back later. Stopping drops the recorder, so the next start writes to a
 * fresh file. Player callbacks reach the listener through setPlayListener. The static ISRECORDING
 * and ISPLAYING flags are shared by every instance, and playing a given file is refused while any
 * recording is in progress.
 */
package com.garrora.saas.climbgame.recorder.recording;

import com.tormetra.lele.basic_business.online.recorder.recording.AudioChunk;
import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.PullTransport;
import com.tormetra.lele.basic_business.online.recorder.recording.Recorder;
import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.saas.climbgame.recorder.player.ExoAudioPlayer;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class VoiceManager {

    private final static String TAG = "VoiceManager";

    /**
     * Resolved once, when the class is first loaded, from the application's external files
     * directory; each recording gets its own subdirectory under this root.
     */
    static final String wavPackagePath = CoreBusiness.getApplication().getExternalFilesDir("/climbGame/record").getAbsolutePath();
    private Recorder recorder;
    private ExoAudioPlayer recordPlayer;
    private String filePath;
    public VoiceListener mVoiceListener;
    /**
     * Latest volume level reported by the recorder's pull transport.
     */
    private double volumeDB;
    /**
     * Static, so these flags reflect the most recent change made by any VoiceManager instance, not
     * just this one.
     */
    public static boolean ISPLAYING = false;
    public static boolean ISRECORDING = false;

    public enum RecordStatus {
        IDLE,        //未录音的初始状态
        RECORD,      //录音状态
        FINISH,      //录音完成的状态
        ERROR;
    }

    public enum PlayStatus {
        IDLE,        //未播放的初始状态
        PLAY;      //播放状态
    }

    public enum RecordType {
        AUTO,        //自动
        ARTIFICIAL;      //手动
    }

    private RecordStatus recordStatus = RecordStatus.IDLE;
    private RecordType recordType = RecordType.ARTIFICIAL;
    private PlayStatus playStatus = PlayStatus.IDLE;
    /**
     * In milliseconds; only stored and returned by the two accessors below.
     */
    private int recordDuration = 10000;//默认为10S

    /**
     * The player is created and initialised once per manager, and its callbacks are wired at once;
     * each callback reads mVoiceListener when it fires, so a listener set later still receives
     * events.
     */
    public VoiceManager() {
        recordPlayer = new ExoAudioPlayer();
        recordPlayer.init();
        setPlayListener();
    }

    /**
     * Resets both statuses before building; getRecorder also sets filePath to the new file,
     * replacing the path of the previous recording.
     */
    private void createRecorder() {
        recordStatus = RecordStatus.IDLE;
        playStatus = PlayStatus.IDLE;
        recorder = getRecorder();
    }

    /**
     * 设置自动录音最大时长毫秒数
     *
     * @param recordDuration
     */
    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    /**
     * 获取自动录音最大时长毫秒数
     */
    public int getRecordDuration() {
        return recordDuration;
    }

    /**
     * 请求录音权限
     */
    @SuppressLint("CheckResult")
    public void requestPermissions(FragmentActivity activity) {
        // RxPermissions emits true only when both the storage and the audio permission are
        // granted; if no listener is set when the result arrives, it is dropped.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (mVoiceListener != null) {
                if (granted) {
                    ClimbGameLog.logE("VoiceManager1", "permission");
                    mVoiceListener.onPermissionGranted();
                } else {
                    ClimbGameLog.logE("VoiceManager2", "Deny");
                    //权限被拒绝
                    mVoiceListener.onPermissionDenied();
                }
            }
        });
    }

    /**
     * 开始录音
     */
    private void startRecordAudio() {
        // The recorder is created on the first start and again after each stop, so every recording
        // writes to a new timestamped file.
        if (recorder == null) {
            createRecorder();
        }
        if (mVoiceListener != null) {
            // The listener hears onRecordStart before recording actually begins.
            mVoiceListener.onRecordStart();
        }
        recorder.startRecording();
        recordStatus = RecordStatus.RECORD;
        ISRECORDING = true;
    }

    /**
     * Does nothing if no recording was started. Nulling recorder after notifying makes the next
     * start create a new recorder and file, while filePath keeps pointing at the file just
     * finished.
     */
    public void stopRecordAudio() {
        if (recorder != null) {
            recorder.stopRecording();
            recordStatus = RecordStatus.FINISH;
            ISRECORDING = false;
            if (mVoiceListener != null) {
                mVoiceListener.onRecordFinish();
            }
            recorder = null;
        }
    }

    /**
     * Public entry for recording: the same as startRecordAudio plus a log line through
     * ClimbGameLog.
     */
    public void startTalPlayerAudio() {
        startRecordAudio();
        aliyunLog("System Recorder", "开始录音");
    }

    public void stopTalPlayerAudio() {
        ClimbGameLog.logD("YH", "stopTalPlayerAudio");
        stopRecordAudio();
        aliyunLog("System Recorder", "结束录音");
    }

    /**
     * 开始播放录音
     */
    public void startPlayAudio() {
        // Plays the most recent recording; does nothing until a recording has set filePath.
        if (recordPlayer != null && filePath != null) {
            recordPlayer.startPlaying(filePath);
            playStatus = PlayStatus.PLAY;
            ISPLAYING = true;
        }
    }


    /**
     * Each callback checks mVoiceListener at call time, so a listener cleared by release stops
     * receiving events.
     */
    private void setPlayListener() {
        recordPlayer.setPlayListener(new ExoAudioPlayer.PlayListener() {

            @Override
            public void onStart(int duration) {
                ClimbGameLog.logD(TAG, "音频时长：" + duration);
                if (mVoiceListener != null) {
                    mVoiceListener.onPlay();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayProgress(progress);
                }
            }

            @Override
            public void onPause() {
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayPause();
                }
            }

            @Override
            public void onResume() {
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayResume();
                }
            }

            @Override
            public void onStop() {
                // Play status and ISPLAYING are reset here whether or not a listener is set.
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayStop();
                }
            }

        });
    }

    /**
     * 播放传入的音频文件
     */
    public void startPlayAudio(String filePath) {

        // Re-registers the bridge if the player no longer holds a listener.
        if (recordPlayer.getPlayListener() == null) {
            setPlayListener();
        }

        // Playback is refused while any instance is recording, and the caller is told through
        // onPlayStop; the status reset happens only when a listener is set.
        if (ISRECORDING) {//如果正在录制语音，则不播放音频下载播放
            if (mVoiceListener != null) {
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                mVoiceListener.onPlayStop();
            }
            return;
        }

        // Here filePath is the parameter, not the field, so playing an arbitrary file does not
        // change what getFilePath returns.
        if (recordPlayer != null && filePath != null) {
            recordPlayer.startPlaying(filePath);
            playStatus = PlayStatus.PLAY;
            ISPLAYING = true;
        }
    }

    /**
     * 结束播放
     */
    public void stopPlayAudio() {
        // The status flags are reset directly here, not left to the player's onStop callback.
        recordPlayer.stopPlayingAndRelease();
        playStatus = PlayStatus.IDLE;
        ISPLAYING = false;
    }

    public void pause() {
        recordPlayer.pausePlay();
        // There is no paused PlayStatus, so pausing reports IDLE and clears ISPLAYING; resume sets
        // both back to playing.
        playStatus = PlayStatus.IDLE;
        ISPLAYING = false;
    }

    public void resume() {
        recordPlayer.resumePlay();
        playStatus = PlayStatus.PLAY;
        ISPLAYING = true;
    }

    //获取音频文件总时长
    public int getDuration() {
        // Returns 0 if the player is null.
        if (recordPlayer != null) {
            return recordPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 音频存储设置
     */
    private Recorder getRecorder() {

        // Only the volume level is forwarded to the listener; pulled audio chunks are ignored
        // here.
        PullTransport.OnAudioChunkPulledListener listener = new PullTransport.OnAudioChunkPulledListener() {
            @Override
            public void onVolumebD(double volumebD) {
                volumeDB = volumebD;
                if (mVoiceListener != null) {
                    mVoiceListener.onVolumeDB(volumeDB);
                }
            }

            @Override
            public void onAudioChunkPulled(AudioChunk audioChunk) {

            }
        };
        PullTransport pullTransport = new PullTransport.Default().setOnAudioChunkPulledListener(listener);
        // Always a WAV recorder with the default AudioRecordConfig, writing to the path built by
        // getVoicePath.
        return MsRecorder.wav(getVoicePath(), new AudioRecordConfig.Default(), pullTransport);
    }


    /**
     * 录音文件保存位置
     */
    private File getVoicePath() {
        // With a timestamp of 123 the path becomes wavPackagePath + "/123/rewav-123.wav": one
        // directory per recording, named by its timestamp.
        long timeStamp = System.currentTimeMillis();
        String fileName = "wav-" + timeStamp + ".wav";
        filePath = wavPackagePath + "/" + timeStamp + "/re" + fileName;

        File file = new File(filePath);
        // A leftover file with the same name is removed, so createNewFile starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
        }

        // The timestamp directory usually does not exist yet, so it and any missing ancestors are
        // created first.
        File dir = file.getParentFile();
        if (!dir.exists()) {
            makeDir(dir);
        }

        // A failure to create the file is only printed; the File is still returned and the
        // recorder is built on it.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /***
     * 清除临时录音文件
     */
    public static void clearTemporaryWavFiles() {
        // Runs on the IO task service, so deletion does not block the caller; any exception is
        // swallowed and a failed cleanup stays silent.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("leleClearWaveFiles") {
            @Override
            public void runTask() {
                try {
                    String fileName = wavPackagePath;
                    File file = new File(fileName);
                    if (file.exists()) {
                        String[] content = file.list();
                        //遍历删除
                        for (String name : content) {
                            // Each entry under the root goes to deleteDirectory, which returns
                            // false for anything that is not a directory, so only the
                            // per-recording directories are removed.
                            deleteDirectory(fileName + "/" + name);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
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
        // flag records success; the loop stops at the first file or subdirectory that cannot be
        // deleted, and the directory itself is then kept.
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        return dirFile.delete();

    }


    /**
     * 删除单个文件
     *
     * @param sPath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String sPath) {
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            // Returns false for directories and missing paths, which makes deleteDirectory stop
            // its loop.
            return file.delete();
        }
        return false;
    }

    // 递规创建文件夹
    private void makeDir(File dir) {
        // The recursion climbs to the topmost missing ancestor and creates directories from the
        // outside in; a null parent ends it at the root.
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            makeDir(dir.getParentFile());
            dir.mkdir();
        }
    }

    /**
     * 释放所有资源
     */
    public void release() {
        // Stops any active recording without calling onRecordFinish, and later clears the
        // listener, so no callback is delivered until setVoiceListener is called again.
        if (recorder != null) {
            recorder.stopRecording();
        }

        if (recordPlayer != null) {
            recordPlayer.stopPlayingAndRelease();
        }

        recordStatus = RecordStatus.IDLE;
        playStatus = PlayStatus.IDLE;
        ISPLAYING = false;
        ISRECORDING = false;
        recorder = null;
        mVoiceListener = null;
    }


    public void setVoiceListener(VoiceListener voiceListener) {
        mVoiceListener = voiceListener;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Every callback has an empty default body, so callers override only the events they need.
     */
    public static class VoiceListener {
        public void onRecordFinish() {

        }

        public void onRecordStart() {

        }

        public void onRecordData(byte[] data) {

        }

        public void onPermissionGranted() {

        }

        public void onPermissionDenied() {

        }

        public void onPlay() {
        }

        public void onPlayPause() {

        }

        public void onPlayResume() {

        }

        public void onPlayStop() {

        }

        public void onPlayProgress(int duration) {

        }

        public void onVolumeDB(double db) {

        }
    }

    /**
     * Writes the header and message through ClimbGameLog under this class's tag.
     */
    private void aliyunLog(String header, String msg) {
        ClimbGameLog.log(TAG, header, msg);
    }
}
