/*
 * Immutable screen-share state holding one of four int codes, with a check for whether sharing is
 * active.
 */
package com.garrora.xes.app.message.model;

public class ScreenShareState {
    public final static int STATE_START = 0;
    public final static int STATE_END = 1;
    public final static int STATE_RESUME = 2;
    public final static int STATE_PAUSE = 3;
    private int mState;
    /**
     * Any int is accepted; no check against the four constants.
     */
    public ScreenShareState(int state){
        this.mState=state;
    }

    public int getCurrentState() {
        return mState;
    }

    /**
     * True for STATE_START and STATE_RESUME; STATE_END, STATE_PAUSE and any unknown code give
     * false.
     */
    public boolean isScreenSharing(){
        return mState==STATE_START || mState==STATE_RESUME;
    }

    @Override
    public String toString() {
        return "StartScreenShare{" +
                "mState=" + mState +
                '}';
    }
}
