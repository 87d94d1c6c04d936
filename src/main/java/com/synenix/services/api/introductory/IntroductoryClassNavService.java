/*
 * Extends NavService with a call that forces top navigation visibility from an isBack flag, and
 * one that enables refresh.
 */
package com.synenix.services.api.introductory;

import com.synenix.services.api.system.NavService;

public interface IntroductoryClassNavService extends NavService {

    void forceTopNavigationVisibility(boolean isBack);

    void enableRefreshFunction(boolean enable);
}
