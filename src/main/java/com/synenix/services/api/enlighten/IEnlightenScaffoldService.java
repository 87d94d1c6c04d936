/*
 * Service contract with a single call that toggles full-screen mode.
 */
package com.synenix.services.api.enlighten;

import com.garrora.service_provider.IService;

public interface IEnlightenScaffoldService extends IService {
    void setFullScreenMode(boolean isFullScreen);

}
