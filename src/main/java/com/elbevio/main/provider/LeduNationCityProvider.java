package com.elbevio.main.provider;

import android.content.Context;

import com.garrora.xes.app.commonservice.LeduNationCityService;

/**
 * The app's LeduNationCityService, registered at /commonservice/LeduNationCityServicePath.
 */
public class LeduNationCityProvider implements LeduNationCityService {

    @Override
    public void init(Context context) {
        // Nothing to set up: the service keeps no state of its own.
    }
}
