package com.synenix.services.api.ai;

import com.garrora.service_provider.IService;

/**
 * The single abstract method receives the audio URL and the report URL together in one call.
 */
public interface IAiExpressionSettlementService extends IService{

    /**
     * 恢复连接
     * @param url 音频
     * @param reportUrl 报告
     */
    void handResumeData(String url,String reportUrl);
}
