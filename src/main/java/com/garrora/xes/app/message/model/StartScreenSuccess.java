/*
 * Immutable event with one flag for whether screen sharing is on, which toString prints for logs.
 */
package com.garrora.xes.app.message.model;

public class StartScreenSuccess {
    private boolean isSharing;
    public StartScreenSuccess(boolean isSharing){
        this.isSharing=isSharing;
    }

    public boolean isSharing() {
        return isSharing;
    }

    @Override
    public String toString() {
        return "StartScreenSuccess{" +
                "isSharing=" + isSharing +
                '}';
    }

}
