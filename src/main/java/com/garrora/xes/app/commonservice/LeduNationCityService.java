package com.garrora.xes.app.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The nationwide city service (route /commonservice/LeduNationCityServicePath).
 */
public interface LeduNationCityService extends IProvider {
}
