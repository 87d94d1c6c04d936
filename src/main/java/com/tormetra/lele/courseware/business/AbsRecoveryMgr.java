/*
 * Base for holders of one recovery JSON object. syncData replaces it, getRecoveryData returns it
 * and clear sets it to null; init does nothing here.
 */
package com.tormetra.lele.courseware.business;

import org.json.JSONObject;

public abstract class AbsRecoveryMgr {
    protected JSONObject recoveryData;

    public void syncData(JSONObject recoveryData) {
        this.recoveryData = recoveryData;
    }

    public JSONObject getRecoveryData() {
        return recoveryData;
    }

    public void clear() {
        recoveryData = null;
    }

    public void init() {

    }
}
