/*
 * Int codes for voice evaluation: idle, recording progress and playback states. The groups overlap
 * in value (STATE_IDLE and RECORD_STATE_READY are both 0, STATE_PLAY equals RECORD_STATE_FINISHED
 * at 2), so a code only reads correctly alongside the group it came from.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside;

/**
 * 语音评测状态Const
 */
public final class VoiceStateConst {

    private VoiceStateConst() {
    }

    public static final int STATE_IDLE = 0;
    /**
     * 录音多种状态
     */
    public static final int RECORD_STATE_READY = 0;
    public static final int RECORD_STATE_RECORDING = 1;
    public static final int RECORD_STATE_FINISHED = 2;
    public static final int RECORD_STATE_CANCEL = 3;
    /**
     * 播放多种状态
     */
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_REPLAY = 4;
    private static final int STATE_COMPLETE = 5;

}
