/*
 * Plain holder that pairs a piece of text to play with the time its playback starts, and prints
 * both through toString.
 */
package com.tormetra.lele.ai.expression.seats.model;

public class AiTtsModelInfo {

    /**
     * 文本播放内容
     */
    public String word;

    /**
     * 文案开始的播放时间
     */
    public long startTime;

    @Override
    public String toString() {
        return "AiTtsModelInfo{" +
                "word='" + word + '\'' +
                ", startTime=" + startTime +
                '}';
    }
}
