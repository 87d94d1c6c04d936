package com.garrora.xes.plugin.classgroup.imbuild.im.audio;

/**
 * 播放语音文件接口
 */
public interface Playable {

    /**
     * 判断两条语音是否一致
     */
    boolean isAudioEqual(Playable playable);

    /**
     * 获取音频路径
     */
    String getPath();

    /**
     * 获取音频时长
     */
    long getDuration();
}
