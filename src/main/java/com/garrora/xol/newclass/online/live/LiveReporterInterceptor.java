/*
 * Forwards the SDK's log reports to the full-link logger. Each report is tagged with business type
 * 1 and with the live type id read once from AppGlobal at construction; the report supplies the
 * second log type, trace id and content.
 */
package com.garrora.xol.newclass.online.live;

import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.cytato.livecore.listener.ILogReporterInterceptor;

public class LiveReporterInterceptor implements ILogReporterInterceptor {

    private String first_log_type;

    public LiveReporterInterceptor() {
        // Read only here, so later changes to the live info are not seen; the field stays null
        // when there is no live info.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            first_log_type = AppGlobal.getInstance().getmLiveInfo().liveTypeId;
        }
    }

    @Override
    public void report(ReportParams reportParams) {
        // Null reports are dropped.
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
