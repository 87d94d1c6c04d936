package com.garrora.xes.app.message.model;

/**
 * 语音通话开始 / 结束: told to the screens that play sound (they pause while a call goes on).
 */
public class AVChatStartEvent {
    private final boolean start;

    public AVChatStartEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }

    @Override
    public String toString() {
        return "AVChatStartEvent{" +
                "start=" + start +
                '}';
    }
}
