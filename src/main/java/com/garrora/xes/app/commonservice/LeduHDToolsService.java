package com.garrora.xes.app.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The pad tools service, which the host of the pad build registers (no route in this app's tables registers it,
 * so its users find none and go their phone way): whether the app runs on the Ledu pad, and going to the pad's
 * home page.
 */
public interface LeduHDToolsService extends IProvider {

    boolean isLeduPad();

    void jump2HomePage();
}
