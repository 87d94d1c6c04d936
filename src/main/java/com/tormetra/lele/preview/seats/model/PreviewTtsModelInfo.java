/*
 * Plain holder pairing a word with its start time; toString prints it under the label
 * AiTtsModelInfo.
 */
package com.tormetra.lele.preview.seats.model;

public class PreviewTtsModelInfo {
    public String word;
    public long startTime;
    
    @Override
    public String toString() {
        return "AiTtsModelInfo{" +
                "word='" + word + '\'' +
                ", startTime=" + startTime +
                '}';
    }
}
