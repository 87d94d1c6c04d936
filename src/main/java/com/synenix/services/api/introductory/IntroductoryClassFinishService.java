/*
 * Service contract with a single call that signals the class view is complete.
 */
package com.synenix.services.api.introductory;

import com.garrora.service_provider.IService;

/**
 * 课件完成
 */
public interface IntroductoryClassFinishService extends IService {
    void handleClassViewComplete();
}
