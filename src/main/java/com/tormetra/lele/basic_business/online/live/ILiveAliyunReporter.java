/*
 * Declares a reporter that, once given a view model, reports start or end events for one user or a
 * list of users.
 */
package com.tormetra.lele.basic_business.online.live;

import com.cytato.livecore.viewmodel.ReporterViewModel;

import java.util.List;

public interface ILiveAliyunReporter {

    void onAttachViewModel(ReporterViewModel reporterViewModel);

    void reportActiveLianmaiEvent(boolean isStart, String pullUid, String traceId);

    void reportLianmaiEvent(boolean isStart, List<String> uids, String traceId);
}
