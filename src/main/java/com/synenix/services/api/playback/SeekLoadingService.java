/*
 * Declares a service with a call to show loading, taking a cancelable flag, and a call to hide it.
 */
package com.synenix.services.api.playback;

import com.garrora.service_provider.IService;

public interface SeekLoadingService extends IService {

    /**
     * seek进度加载
     * @param cancelable
     */
    void showLoading(boolean cancelable);

    /**
     * 关闭
     */
    void hideLoading();
}
