/*
 * Public API of the graffiti manager: creating holders, updating authorization and sender ids,
 * recovery, state queries and teardown.
 */
package com.garrora.online.graffiti.holder;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;

public  interface IGraffitiManager {
    void recoverForce();
    void addSendName(String sendGraffitiName);
    void authorGraffiti(GraffitiAuthorizeMode authorizeMode);
    /**
     * May return null when the inputs fail validation.
     */
    IGraffitiHolder createGraffiti(FragmentActivity context, ConfigMode configMode, GraffitiInitMode graffitiInitMode);
    /**
     * Releases every created holder and the executor.
     */
    void destroy();

    /**
     * 获取各涂鸦的当前状态
     */
    void getGraffitiState(IGraffitiStateListener stateListener);
}
