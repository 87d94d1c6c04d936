/*
 * ARouter provider contract for initialising online classes from the Application, an env string
 * and the app version.
 */
package com.tormetra.service.online.lele;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 乐乐接口初始化
 */
public interface LLOnlineInitService extends IProvider {

    void initOnline(Application application, String env, String appVersion);

}
