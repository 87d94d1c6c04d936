/*
 * Adds a single refresh callback to the IService contract.
 */
package com.synenix.services.api;

import com.garrora.service_provider.IService;

public interface InitService extends IService {

    void onRefresh();
}
