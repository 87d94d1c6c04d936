/*
 * ARouter provider contract for initialising online classes from the Application, an env string
 * and the app version.
 */
package com.tormetra.service.online.ledu;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 在线课初始化
 */
public interface LDOnlineInitService extends IProvider {

    void initOnline(Application application, String env, String appVersion);

}
