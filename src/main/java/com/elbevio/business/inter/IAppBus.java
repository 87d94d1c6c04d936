package com.elbevio.business.inter;

/**
 * What the main app answers to the business modules, handed to Business by the app at start.
 */
public interface IAppBus {

    boolean isAppSafePolicyAgreed();

    void getClassRoomConfig();

    String getAppVersionName();
}
