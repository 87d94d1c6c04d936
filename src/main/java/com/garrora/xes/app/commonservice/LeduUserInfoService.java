package com.garrora.xes.app.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The logged-in user, for the modules that need it.
 */
public interface LeduUserInfoService extends IProvider {

    boolean isLogin();

    String getUid();

    /** The learner's student id. */
    String getStuId();

    /** The session token the login stored. */
    String getToken();
}
