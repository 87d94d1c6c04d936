/*
 * Attaches the current live type to each player log report and forwards it to FullLinkLogManager
 * with business type 1. The type is read once in the constructor. If no live info exists at that
 * point, the first log type stays null for every report. Null reports are dropped.
 */
package com.tormetra.lele.basic_business.online.live;

import com.tormetra.lele.lib_base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.cytato.livecore.listener.ILogReporterInterceptor;

public class LiveReporterInterceptor implements ILogReporterInterceptor {
    private String first_log_type;

    public LiveReporterInterceptor() {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            this.first_log_type = AppGlobal.getInstance().getmLiveInfo().liveTypeId;
        }
    }

    @Override
    public void report(ILogReporterInterceptor.ReportParams reportParams) {
        if (reportParams != null) {
            FullLinkLogManager.logger()
                .setBusinessType(1)
                .setFirstLogType(first_log_type)
                .setSecondLogType(reportParams.getSecondLogType())
                .setTraceId(reportParams.getTraceId())
                .setContent(reportParams.getLc())
                .log();
        }
    }
}
