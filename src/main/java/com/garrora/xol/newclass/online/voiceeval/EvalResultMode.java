package com.garrora.xol.newclass.online.voiceeval;

/**
 * The outcome of one speech evaluation: the score, and why there is none when the engine failed.
 */
public class EvalResultMode {
    /**
     * The evaluation engine could not be set up or failed.
     */
    public static final int REASON_INIT_ERR = 1;

    private int result;
    private int reason;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "EvalResultMode{result=" + result + ", reason=" + reason + "}";
    }
}
