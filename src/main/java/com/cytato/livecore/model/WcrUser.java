/*
 * Holds one live-class participant's identity, role, online status, stream addresses and playback
 * flags, plus running statistics about that participant's media. The statistics live in private
 * fields of the user and are changed only through the Operater returned by operate(). Operater
 * measures the gaps between successive audio or video frames, sums the gaps that fall in an
 * accepted range, and keeps a comma-separated record of volume levels. Callers read the sums back
 * through getAudioInterval and getVideoInterval, and the volume record through getVolume. Between
 * reporting periods they clear them with resetFrameSpacing and resetVolume.
 */
package com.cytato.livecore.model;

import android.text.TextUtils;
import android.view.View;

public class WcrUser {
  /**
   * 角色，老师
   */
  public final static String ROLE_TEACHER = "teacher";

  /**
   * 角色，助教
   */
  public final static String ROLE_ASSISTANT = "assistant";

  /**
   * 角色，学生
   */
  public final static String ROLE_STUDENT = "student";

  /**
   * 离线
   */
  public static final int STATUS_OFFLINE = 0;
  /**
   * 在线
   */
  public static final int STATUS_ONLINE = 1;

  /**
   * 流类型
   */
  public static final int STREAM_TYPE_NONE = 0;
  /**
   * STREAM_TYPE_ALL (3) equals VIDEO | AUDIO (1 | 2), and STREAM_TYPE_SCREEN_ALL (6) equals
   * SCREEN_VIDEO | AUDIO (4 | 2).
   */
  public static final int STREAM_TYPE_VIDEO = 1;
  public static final int STREAM_TYPE_AUDIO = 2;
  public static final int STREAM_TYPE_ALL = 3;
  public static final int STREAM_TYPE_SCREEN_VIDEO = 4;
  public static final int STREAM_TYPE_SCREEN_ALL = 6;

  /**
   * 用户id
   */
  private String userId;

  /**
   * 用户名，nick name
   */
  private String userName;

  /**
   * 音视频流id
   */
  private String streamId;
  /**
   * 音频开关
   */
  private boolean audioPlayingOpen;
  /**
   * 视频开关
   */
  private boolean videoPlayingOpen;
  /**
   * 音频设备状态
   */
  private String audioDevicesStatus = "1";
  /**
   * 视频设备状态
   */
  private String videoDevicesStatus = "1";
  /**
   * 播放状态
   */
  private boolean playing;
  /**
   * 播放模式
   */
  private int playMode;

  /**
   * 离线：0，在线：1
   */
  private int status;

  /**
   * 角色类型
   */
  private String actorType;

  /**
   * 老师流地址
   */
  private String teacherStreamUrl;

  /**
   * 此用户的流的类型，音视频，还是仅音频
   */
  private int streamType;
  /**
   * 屏幕共享流地址
   */
  private String screenStreamUrl;
  /**
   * 视频帧间隔
   */
  private int videoInterval = 0;
  /**
   * 最后一次视频帧时间戳
   */
  private long lastVideoFrameTime = 0;
  /**
   * 最后一次音频帧时间戳
   */
  private long lastAudioFrameTime = 0;
  /**
   * 音频帧间隔
   */
  private int audioInterval = 0;
  /**
   * 是否已添加流
   */
  private boolean isStreamAdd;

  /**
   * 是否已收到首帧
   */
  private boolean isFirstframe;
  /**
   * 播放视图
   */
  private View playView;
  /**
   * 是否内部创建
   */
  private boolean innerCreate;

  /**
   * 音量记录，逗号分隔
   */
  private StringBuilder mVolume = new StringBuilder();


  /**
   * One Operater per user; as an inner class it reads and writes this user's timing and volume
   * fields directly.
   */
  private Operater mOperater = new Operater();

  /**
   * 摄像头的宽
   */
  private int mCaptureVideoWidth;

  /**
   * 摄像头的高
   */
  private int mCaptureVideoHeight;

  /**
   * 跨房间id
   */
  private String mCrossRoomId;


  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public WcrUser() {
  }

  public void setInnerCreate(boolean innerCreate) {
    this.innerCreate = innerCreate;
  }

  public String getStreamId() {
    return streamId;
  }

  public void setStreamId(String streamId) {
    this.streamId = streamId;
  }

  public boolean isAudioOpen() {
    return audioPlayingOpen;
  }

  public void setAudioOpen(boolean audioPlayingOpen) {
    this.audioPlayingOpen = audioPlayingOpen;
  }

  public boolean isVideoOpen() {
    return videoPlayingOpen;
  }

  public void setVideoOpen(boolean videoPlayingOpen) {
    this.videoPlayingOpen = videoPlayingOpen;
  }

  public String getAudioDevicesStatus() {
    return audioDevicesStatus;
  }

  public void setAudioDevicesStatus(String audioDevicesStatus) {
    this.audioDevicesStatus = audioDevicesStatus;
  }

  public String getVideoDevicesStatus() {
    return videoDevicesStatus;
  }

  public void setVideoDevicesStatus(String videoDevicesStatus) {
    this.videoDevicesStatus = videoDevicesStatus;
  }

  public boolean isPlaying() {
    return playing;
  }

  public void setPlaying(boolean playing) {
    this.playing = playing;
  }

  public int getPlayMode() {
    return playMode;
  }

  public void setPlayMode(int playMode) {
    this.playMode = playMode;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getActorType() {
    return actorType;
  }

  public void setActorType(String actorType) {
    this.actorType = actorType;
  }

  public String getTeacherStreamUrl() {
    return teacherStreamUrl;
  }

  public int getStreamType() {
    return streamType;
  }

  public void setStreamType(int streamType) {
    this.streamType = streamType;
  }

  public void setTeacherStreamUrl(String teacherStreamUrl) {
    this.teacherStreamUrl = teacherStreamUrl;
  }

  public String getScreenStreamUrl() {
    return screenStreamUrl;
  }

  public void setScreenStreamUrl(String screenStreamUrl) {
    this.screenStreamUrl = screenStreamUrl;
  }

  public int getVideoInterval() {
    return videoInterval;
  }

  public int getAudioInterval() {
    return audioInterval;
  }

  public boolean isStreamAdd() {
    return isStreamAdd;
  }

  public void setStreamAdd(boolean streamAdd) {
    isStreamAdd = streamAdd;
  }

  public boolean isFirstframe() {
    return isFirstframe;
  }

  public void setFirstframe(boolean firstframe) {
    isFirstframe = firstframe;
  }

  public View getPlayView() {
    return playView;
  }

  public void setPlayView(View playView) {
    this.playView = playView;
  }

  /**
   * Returns the live builder, not a copy. After Operater.resetVolume a new builder replaces it, so
   * a reference taken earlier stops seeing new levels.
   */
  public StringBuilder getVolume() {
    return mVolume;
  }

  public Operater operate() {
    return mOperater;
  }

  public int getCaptureVideoWidth() {
    return mCaptureVideoWidth;
  }

  /**
   * Returns this so the width and height setters can be chained.
   */
  public WcrUser setCaptureVideoWidth(int captureVideoWidth) {
    mCaptureVideoWidth = captureVideoWidth;
    return this;
  }

  public int getCaptureVideoHeight() {
    return mCaptureVideoHeight;
  }

  public WcrUser setCaptureVideoHeight(int captureVideoHeight) {
    mCaptureVideoHeight = captureVideoHeight;
    return this;
  }

  @Override
  public String toString() {
    return "WcrUser{" +
        "userId='" + userId + '\'' +
        ", userName='" + userName + '\'' +
        ", streamId='" + streamId + '\'' +
        ", audioPlayingOpen=" + audioPlayingOpen +
        ", videoPlayingOpen=" + videoPlayingOpen +
        ", audioDevicesStatus='" + audioDevicesStatus + '\'' +
        ", videoDevicesStatus='" + videoDevicesStatus + '\'' +
        ", playing=" + playing +
        ", playMode=" + playMode +
        ", status=" + status +
        ", streamType=" + streamType +
        ", actorType='" + actorType + '\'' +
        ", teacherStreamUrl='" + teacherStreamUrl + '\'' +
        ", screenStreamUrl='" + screenStreamUrl + '\'' +
        ", videoInterval=" + videoInterval +
        ", lastVideoFrameTime=" + lastVideoFrameTime +
        ", lastAudioFrameTime=" + lastAudioFrameTime +
        ", audioInterval=" + audioInterval +
        ", isStreamAdd=" + isStreamAdd +
        ", isFirstframe=" + isFirstframe +
        ", playView=" + playView +
        ", innerCreate=" + innerCreate +
        ", mVolume=" + mVolume +
        ", mOperater=" + mOperater +
        ", mCrossRoomId='" + mCrossRoomId + '\'' +
        '}';
  }

  /**
   * 更新该用户的音视频帧间隔和音量记录
   */
  public class Operater {


    /**
     * The first call after creation only stores a timestamp, because lastAudioFrameTime starts at
     * 0. Later calls add the gap since the previous frame only when it is over 200 and under 6000
     * ms. Example: frames at 1000, 1500 and 1600 ms add 500, then skip 100, but the timestamp
     * still moves to 1600.
     */
    public void updateAudioFrameInterval() {
      if (lastAudioFrameTime == 0) {
        lastAudioFrameTime = System.currentTimeMillis();
      } else {
        final long currentTime = System.currentTimeMillis();
        final long time = currentTime - lastAudioFrameTime;
        lastAudioFrameTime = currentTime;
        // The long gap is added to an int field; the compound assignment narrows it implicitly.
        if (time > 200 && time < 6000) {
          audioInterval += time;
        }
      }
    }

    /**
     * Same scheme as the audio version, but with a lower bound of 600 ms. Example: frames 800 ms
     * apart add 800, while frames 400 ms apart add nothing and only move the timestamp.
     */
    public void updateVideoFrameInterval() {
      if (lastVideoFrameTime == 0) {
        lastVideoFrameTime = System.currentTimeMillis();
      } else {
        final long currentTime = System.currentTimeMillis();
        final long time = currentTime - lastVideoFrameTime;
        lastVideoFrameTime = currentTime;
        if (time > 600 && time < 6000) {
          videoInterval += time;
        }
      }
    }


    /**
     * With resetFlag true, only the timestamp is restarted, so the next measured gap starts from
     * now. With false, the gap is measured even if no timestamp was ever stored. That gap is then
     * the full epoch time, far above 6000, so it is not added.
     */
    public void updateAudioFrameInterval(boolean resetFlag) {
      if (resetFlag) {
        //重置的时候，将时间戳也重置
        lastAudioFrameTime = System.currentTimeMillis();
      } else {
        final long currentTime = System.currentTimeMillis();
        final long time = currentTime - lastAudioFrameTime;
        lastAudioFrameTime = currentTime;
        if (time > 200 && time < 6000) {
          audioInterval += time;
        }
      }
    }

    /**
     * Video counterpart of the reset-aware audio update, using the same 600 to 6000 ms window.
     */
    public void updateVideoFrameInterval(boolean resetFlag) {
      if (resetFlag) {
        lastVideoFrameTime = System.currentTimeMillis();
      } else {
        final long currentTime = System.currentTimeMillis();
        final long time = currentTime - lastVideoFrameTime;
        lastVideoFrameTime = currentTime;
        if (time > 600 && time < 6000) {
          videoInterval += time;
        }
      }
    }


    /**
     * Separates levels with commas, with none before the first. Example: levels 3 then 7 give
     * "3,7".
     */
    public void updateSoundLevel(int volumeLevel) {
      if (TextUtils.isEmpty(mVolume.toString())) {
        mVolume.append(volumeLevel);
      } else {
        mVolume.append(",").append(volumeLevel);
      }
    }

    /**
     * Clears only the sums. The last-frame timestamps are kept, so the next update measures from
     * the previous frame rather than restarting.
     */
    public void resetFrameSpacing() {
      videoInterval = 0;
      audioInterval = 0;
    }


    public void resetVolume() {
      mVolume = new StringBuilder();
    }

    @Override
    public String toString() {
      return "Operater{"
          + '}';
    }
  }


  public String getCrossRoomId() {
    return mCrossRoomId;
  }

  public void setCrossRoomId(String mCrossRoomId) {
    this.mCrossRoomId = mCrossRoomId;
  }
}
