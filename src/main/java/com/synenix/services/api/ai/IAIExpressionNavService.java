/*
 * Declares abstract title handlers, one plain and one that also takes a question id and record
 * flag, plus handleAutoNav.
 */
package com.synenix.services.api.ai;

import com.garrora.service_provider.IService;

public interface IAIExpressionNavService extends IService {

    /**
     * 展示标题
     */
    void handleNavTitle(String title);

    /**
     * 展示标题带有是我的作品
     */
    void handleNavTitleWithLabel(String title,String queId , boolean isRecord);

    void handleAutoNav();
}
