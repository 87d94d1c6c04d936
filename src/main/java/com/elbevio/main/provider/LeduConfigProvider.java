package com.elbevio.main.provider;

import android.content.Context;

import com.garrora.xes.app.commonservice.LeduConfigService;

/**
 * The app's LeduConfigService, registered at /commonservice/LeduConfigServicePath.
 */
public class LeduConfigProvider implements LeduConfigService {

    @Override
    public void init(Context context) {
        // Nothing to set up: the service keeps no state of its own.
    }
}
