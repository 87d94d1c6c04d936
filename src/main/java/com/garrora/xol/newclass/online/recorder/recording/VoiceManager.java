/*
 * Records microphone audio into timestamped WAV files, plays recordings back, and forwards each
 * recording and playback event to a single VoiceListener. Each start and stop picks one of two
 * recorders: a TalPlayerRecorder when RECORDER_SOURCE is TAL or the group live publisher is
 * publishing, otherwise a Recorder from MsRecorder.wav fed by a pull transport. Starting either
 * recorder calls getVoicePath, which sets filePath, so the no-argument startPlayAudio plays the
 * most recent recording. Instance status fields and the static ISRECORDING/ISPLAYING flags change
 * together, and startPlayAudio(String) reads ISRECORDING to refuse playback.
 * clearTemporaryWavFiles deletes the per-recording directories on an IO thread.
 */
package com.garrora.xol.newclass.online.recorder.recording;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.recorder.recording.AudioChunk;
import com.tormetra.lele.basic_business.online.recorder.recording.AudioRecordConfig;
import com.tormetra.lele.basic_business.online.recorder.recording.MsRecorder;
import com.tormetra.lele.basic_business.online.recorder.recording.PullTransport;
import com.tormetra.lele.basic_business.online.recorder.recording.Recorder;
import com.garrora.xol.newclass.online.recorder.player.ExoAudioPlayer;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class VoiceManager {
    public static final String TAG = "VoiceManager";
    /**
     * Root under the app's internal files directory; every recording gets its own subdirectory
     * named by its millisecond timestamp, and clearTemporaryWavFiles deletes the directories below
     * this root.
     */
    static final String wavPackagePath = OnlineApplication.APPLICATION.getFilesDir().getAbsolutePath() + "/record";

    /**
     * Static, so changeRecorderSource affects every VoiceManager at once; it is read at each start
     * and each stop through isTalRecorderEnable.
     */
    static VoiceManager.RecorderSource RECORDER_SOURCE = VoiceManager.RecorderSource.TAL;

    public static void changeRecorderSource(VoiceManager.RecorderSource recorderSource) {
        RECORDER_SOURCE = recorderSource;
    }


    public enum RecorderSource {
        SYSTEM, TAL
    }

    public enum RecordStatus {
        IDLE, RECORD, FINISH , ERROR
    }

    public enum RecordType {
        AUTO,  ARTIFICIAL
    }

    public enum PlayStatus {
        IDLE, PLAY
    }

    /**
     * System-path recorder, created lazily by startRecordAudio and set to null by stopRecordAudio,
     * so each recording gets a fresh instance and a new file.
     */
    private Recorder recorder;

    private RecordStatus recordStatus = RecordStatus.IDLE;

    private RecordType recordType = RecordType.ARTIFICIAL;

    private PlayStatus playStatus = PlayStatus.IDLE;

    private ExoAudioPlayer recordPlayer;

    /**
     * Path of the newest file made by getVoicePath; both recorder paths set it when they start,
     * and it stays null until the first recording.
     */
    private String filePath;

    /**
     * 10 * 1000 gives 10000; the value is only stored and returned here and is not applied to any
     * recorder in this class.
     */
    private int recordDuration = 10 * 1000;
    /**
     * Last level reported by whichever recorder is active; it keeps that value after recording
     * stops.
     */
    private double volumeDB;

    public double getVolumeDB() {
        return volumeDB;
    }

    /**
     * Static flags shared by all instances; a recording running in one instance therefore blocks
     * startPlayAudio(String) in every instance.
     */
    public static boolean ISPLAYING = false;  // 录音文件是否在播放
    public static boolean ISRECORDING = false; // 录音文件是否在录音

    public void setRecordDuration(int second) {
        recordDuration = second;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    private TalPlayerRecorder mTalPlayerRecorder;

    /**
     * Every method is empty, so callers override only the events they need; only the Tal path's
     * finish event is posted to the main task service, the rest are forwarded on the thread that
     * reports them.
     */
    public static class VoiceListener {
        public void onRecordStart() {
        }

        public void onRecordData(byte[] data) {
        }

        public void onRecordFinish() {
        }

        public void onVolumeDB(double value) {
        }

        public void onPermissionGranted() {
        }

        public void onPermissionDenied() {
        }

        public void onPlay() {
        }

        public void onPlayProgress(int position) {
        }

        public void onPlayPause() {
        }

        public void onPlayResume() {
        }

        public void onPlayStop() {
        }

    }

    /**
     * Single listener; release sets it to null, after which every forwarded event is skipped.
     */
    public VoiceListener mVoiceListener;

    /**
     * The player is created, initialised and given its listener once; no recorder exists until
     * recording starts.
     */
    public VoiceManager() {
        recordPlayer = new ExoAudioPlayer();
        recordPlayer.init();
        setPlayListener();
    }

    /**
     * Both statuses are reset before the new recorder is built, so a new recording starts from
     * IDLE even if playback was last reported as PLAY.
     */
    private void createRecorder() {
        recordStatus = RecordStatus.IDLE;
        playStatus = PlayStatus.IDLE;
        recorder = getRecorder();
    }

    /**
     * 申请麦克风权限
     */
    public void requestPermissions(FragmentActivity activity) {
        // Only PAD and PHONE device types ask for permissions; for any other type the method
        // returns without calling either listener method.
        DeviceType mDeviceType = AppGlobal.getInstance().getmDeviceType();
        if (mDeviceType != DeviceType.PAD && mDeviceType != DeviceType.PHONE) {
            return;
        }
        // The subscriber receives one combined boolean, true only when both storage and microphone
        // permissions are granted; the result is dropped if no listener is set when it arrives.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (mVoiceListener != null) {
                        if (aBoolean) {//通过
                            LogUtil.e("VoiceManager1", () -> "permission");
                            mVoiceListener.onPermissionGranted();
                        } else {
                            LogUtil.e("VoiceManager2", () -> "Deny");
                            mVoiceListener.onPermissionDenied();
                        }
                    }

                });


    }

    /*开启录音*/
    private void startRecordAudio() {
        LogUtil.e("startRecordAudio", () -> "startRecordAudio" + (recorder == null));
        // After stopRecordAudio clears the recorder, the next start builds a new one, which also
        // creates a new file and updates filePath.
        if (recorder == null) {
            createRecorder();
        }
        if (mVoiceListener != null) {
            // onRecordStart is sent before startRecording is called.
            mVoiceListener.onRecordStart();
        }
        recorder.startRecording();
        recordStatus = RecordStatus.RECORD;
        ISRECORDING = true;
    }

    /*停止录音*/
    public void stopRecordAudio() {
        if (recorder != null) {
            recorder.stopRecording();
            recordStatus = RecordStatus.FINISH;
            ISRECORDING = false;
            if (mVoiceListener != null) {
                mVoiceListener.onRecordFinish();
            }
            // Clearing the reference means a second stop finds null and does nothing, so
            // onRecordFinish is not sent twice.
            recorder = null;
        }
    }

    //tal record
    public void startTalPlayerAudio() {
        if (isTalRecorderEnable()) {
            LogUtil.d(() -> "startRecordAudio" + System.currentTimeMillis());
            // A new TalPlayerRecorder per start, which also creates a fresh file through
            // getVoicePath.
            mTalPlayerRecorder = getTalPlayerRecorder();
            recordStatus = RecordStatus.RECORD;
            ISRECORDING = true;
            if (mVoiceListener != null) {
                mVoiceListener.onRecordStart();
            }
            mTalPlayerRecorder.startRecorder();
            // Remote log entry naming the path taken; the stop branches log the matching end.
            aliyunLog("Tal Recorder", "开始录音");
        } else {
            startRecordAudio();
            aliyunLog("System Recorder", "开始录音");
        }
    }

    /**
     * Evaluated again when stopping. A stop on the Tal path with no Tal recorder stops the system
     * recorder instead.
     */
    private boolean isTalRecorderEnable() {
        return RECORDER_SOURCE == RecorderSource.TAL
                || GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    public void stopTalPlayerAudio() {
        LogUtil.d("YH", () -> "stopTalPlayerAudio");
        if (isTalRecorderEnable()) {
            // Example: the source is SYSTEM and nothing is publishing, so start takes the system
            // path; publishing then begins, so stop takes the Tal branch and finds no Tal
            // recorder.
            if (mTalPlayerRecorder == null) {
                stopRecordAudio();
                return;
            }
            LogUtil.d("haom", () -> "stopTalPlayerAudio" + System.currentTimeMillis());
            mTalPlayerRecorder.stopRecorder();
            // This path sends no onRecordFinish itself; that arrives from the recorder's
            // onRecordEnd callback.
            ISRECORDING = false;
            //mTalPlayerRecorder关闭后再设置为 RecordStatus.FINISH
            recordStatus = RecordStatus.FINISH;
            mTalPlayerRecorder = null;
            aliyunLog("Tal Recorder", "结束录音");
        } else {
            stopRecordAudio();
            aliyunLog("System Recorder", "结束录音");
        }
    }

    /**
     * Only delegates to stopTalPlayerAudio.
     */
    public void stopTalRecordEvalAndTalPlayerAudio() {
        stopTalPlayerAudio();
    }
    /*播放录音*/
    public void startPlayAudio() {
        // Does nothing until a recording has set filePath; this overload does not consult
        // ISRECORDING.
        if(recordPlayer!=null&&filePath!=null){
            if (recordPlayer.getPlayListener() == null) {
                setPlayListener();
            }
            recordPlayer.startPlaying(filePath);
            // Status is set as soon as startPlaying returns; onPlay arrives separately through the
            // player's onStart callback.
            playStatus = PlayStatus.PLAY;
            ISPLAYING = true;
        }

    }

    /**
     * Bridges player events to the VoiceListener; onStop is the only callback that changes state.
     */
    private void setPlayListener() {
        recordPlayer.setPlayListener(new ExoAudioPlayer.PlayListener() {
            @Override
            public void onStart(int duration) {
                LogUtil.d(() -> "音频时长：" + duration);
                if (mVoiceListener != null) {
                    mVoiceListener.onPlay();
                }
            }

            @Override
            public void onProgress(int position) {
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayProgress(position);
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
                // Play state is reset here whether or not a listener is set.
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                if (mVoiceListener != null) {
                    mVoiceListener.onPlayStop();
                }
            }
        });
    }

    /*播放录音*/
    public void startPlayAudio(String localPath) {
        if (recordPlayer.getPlayListener() == null) {
            setPlayListener();
        }
        // While any instance is recording, playback is refused and the listener gets onPlayStop as
        // if playback had ended; with no listener the call simply returns.
        if (ISRECORDING) {
            // 录音中不播放，直接通知播放结束
            if (mVoiceListener != null) {
                playStatus = PlayStatus.IDLE;
                ISPLAYING = false;
                mVoiceListener.onPlayStop();
            }
            return;
        }
        if(recordPlayer!=null&&localPath!=null){
            recordPlayer.startPlaying(localPath);
            playStatus = PlayStatus.PLAY;
            ISPLAYING = true;
        }
    }

    /*停止播放*/
    public void stopPlayAudio() {
        recordPlayer.stopPlayingAndRelease();
        // Status goes to IDLE at once; the player's onStop callback, if it fires, resets the same
        // values.
        playStatus = PlayStatus.IDLE;
        ISPLAYING = false;
    }

    /*暂停播放*/
    public void pause() {
        recordPlayer.pausePlay();
        // PlayStatus has no paused value, so a pause reports IDLE and getPlayStatus cannot tell
        // paused from stopped; resume sets PLAY again.
        playStatus = PlayStatus.IDLE;
        ISPLAYING = false;
    }

    /*恢复播放*/
    public void resume() {
        recordPlayer.resumePlay();
        playStatus = PlayStatus.PLAY;
        ISPLAYING = true;
    }

    public int getDuration() {
        // Returns 0 only when there is no player; otherwise whatever the player reports.
        if (recordPlayer != null) {
            return recordPlayer.getDuration();
        } else {
            return 0;
        }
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


    private Recorder getRecorder() {
        // The transport forwards each pulled chunk as bytes and each volume reading to the
        // listener, caching the volume in volumeDB.
        PullTransport.Default transport = new PullTransport.Default()
                .setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                    @Override
                    public void onAudioChunkPulled(AudioChunk audioChunk) {
                        if (mVoiceListener != null) {
                            mVoiceListener.onRecordData(audioChunk.toBytes());
                        }
                    }

                    @Override
                    public void onVolumebD(double db) {
                        volumeDB = db;
                        if (mVoiceListener != null) {
                            mVoiceListener.onVolumeDB(db);
                        }
                    }
                });
        // Writes WAV with the default record config into a new file from getVoicePath, which also
        // updates filePath.
        return MsRecorder.wav(getVoicePath(),new AudioRecordConfig.Default(), transport);
    }

    private TalPlayerRecorder getTalPlayerRecorder() {
        // Same file layout and default config as the system path.
        TalPlayerRecorder talPlayerRecorder = new TalPlayerRecorder(getVoicePath(), new AudioRecordConfig.Default());
        talPlayerRecorder.setTalPlayRecordCallback(new TalPlayerRecorder.ITalPlayRecorderCallback() {
            @Override
            public void onVolumebD(double db) {
                volumeDB = db;
                if (mVoiceListener != null) {
                    mVoiceListener.onVolumeDB(db);
                }
            }

            @Override
            public void onRecordData(byte[] data) {
                if (mVoiceListener != null) {
                    mVoiceListener.onRecordData(data);
                }
            }

            @Override
            public void onRecordEnd() {
                // The end of recording is posted to the main task service, so onRecordFinish runs
                // there while volume and data callbacks are forwarded directly.
                AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> {
                    if (mVoiceListener != null) {
                        mVoiceListener.onRecordFinish();
                    }
                });
            }
        });
        return talPlayerRecorder;
    }

    /**
     * Same layout as getVoicePath with an oral prefix, but nothing is created on disk and filePath
     * is not changed; at millis 123 the result is the root plus /123/reoral-123.wav.
     */
    public String getOralVoicePath() {
        String oralFilePath = null;
        long currentTimeMillis = System.currentTimeMillis();
        String firstCharacter = "oral";
        String suffixName = firstCharacter + "-" + currentTimeMillis + ".wav";
        oralFilePath = wavPackagePath + "/" + currentTimeMillis + "/re" + suffixName;
        return oralFilePath;
    }

    private File getVoicePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String firstCharacter = "wav";
        String suffixName = firstCharacter + "-" + currentTimeMillis + ".wav";
        // Example: at millis 123 filePath becomes the root plus /123/rewav-123.wav.
        filePath = wavPackagePath + "/" + currentTimeMillis + "/re" + suffixName;

        File file = new File(filePath);
        // A file already at that path, as from two calls in the same millisecond, is deleted so
        // the recording starts empty.
        if(file.exists())
            file.delete();
        // 判断父目录是否存在，不存在递归创建
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            makeDir(parentFile);
        }
        try {
            // A creation failure is only printed; the File is returned regardless.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static void clearTemporaryWavFiles() {
        // Runs on the IO task service and swallows every exception, so callers get no result and
        // no error.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("clearWaveFiles") {
            @Override
            public void runTask() {
                try {
                    String path = wavPackagePath;
                    File file = new File(path);
                    if (file.exists()) {
                        String[] tempList = file.list();
                        int length = tempList.length;
                        for (int i = 0; i < length; i++) {
                            // Each entry under the root goes to deleteDirectory; plain files
                            // directly under the root make it return false and are left in place.
                            deleteDirectory(path + "/" + tempList[i]);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Depth-first delete that stops at the first failed entry and returns false, leaving the rest;
     * true only when all contents and the directory itself are gone.
     */
    private static boolean deleteDirectory(String filePath) {
        boolean deleted = false;
        // 末尾补全路径分隔符 “/”
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果目录不存在或者不是目录，则直接返回
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Starts as true so an empty directory is still deleted.
        deleted = true;

        File[] files = dirFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                deleted = deleteFile(files[i].getAbsolutePath());
                if (!deleted) break;
            } else {
                deleted = deleteDirectory(files[i].getAbsolutePath());
                if (!deleted) break;
            }
        }

        if (!deleted) return false;

        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the path is an existing regular file and its deletion succeeds.
     */
    private static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Recurses up to the highest missing ancestor, then creates each level on the way back down;
     * mkdir results are ignored.
     */
    private void makeDir(File file) {
        if (!file.exists()) {
            makeDir(file.getParentFile());
            file.mkdir();
        }
    }

    /**
     * Stops the system recorder and the player, resets both statuses and the static flags, and
     * drops the listener; when a Tal recorder exists, the live publisher's audio record callback
     * is cleared.
     */
    public void release() {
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
        if(mTalPlayerRecorder != null) {
            GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
        }
    }

    public void setVoiceListener(VoiceListener listener) {
        mVoiceListener = listener;
    }

    public VoiceListener getVoiceListener() {
        return mVoiceListener;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Sends one remote log entry with the main module fixed, the sub-module naming the recorder
     * path and the content describing the event.
     */
    private void aliyunLog(String sub,String content){
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "VoiceManager";
        aliyunLogModel.subModule = sub;
        aliyunLogModel.content =  content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
