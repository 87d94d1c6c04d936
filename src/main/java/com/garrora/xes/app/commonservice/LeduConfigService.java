package com.garrora.xes.app.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's configuration service (route /commonservice/LeduConfigServicePath).
 */
public interface LeduConfigService extends IProvider {
}
