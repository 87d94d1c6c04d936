/*
 * Result callback for the consultant info query; failure carries no detail.
 */
package com.garrora.xes.app.message.session.helper;

import com.garrora.xes.app.message.session.model.ConsultantInfo;

public interface ConsultantInfoCallback {

    void consultantInfoSucc(ConsultantInfo data);

    void consultantInfoFail();
}
