/*
 * Builds start_lianmai and end_lianmai events and their get_ counterparts, then sends them through
 * an attached ReporterViewModel. onAttachViewModel must come first, because until then both report
 * methods return without doing anything. Each report fills a ParamBuilder with a pull_uid JSON
 * array, the trace id, second log type "2", an event name chosen by the boolean, and a trace id of
 * "-".
 */
package com.tormetra.lele.basic_business.online.live;

import com.google.gson.JsonArray;
import com.cytato.livecore.viewmodel.ReporterViewModel;

import java.util.List;

public class LiveAliyunReporter implements ILiveAliyunReporter {

    private ReporterViewModel reporterViewModel;

    @Override
    public void onAttachViewModel(ReporterViewModel reporterViewModel) {
        this.reporterViewModel = reporterViewModel;
    }

    /**
     * 阿里云报点：主动开始连麦或结束连麦
     *
     * @param isStartOrEnd
     *            ：表示 开始连麦或者结束连麦
     * @param pullUid
     * @param operationId
     */
    @Override
    public void reportActiveLianmaiEvent(boolean isStartOrEnd, String pullUid, String operationId) {
        // Guards the period before onAttachViewModel, so early calls are dropped instead of
        // throwing.
        if (reporterViewModel == null) {
            return;
        }
        ReporterViewModel.ParamBuilder paramBuilder = new ReporterViewModel.ParamBuilder();
        JsonArray pull_uid = new JsonArray();

        // The single uid is wrapped in a one-element array so pull_uid has the same shape as in
        // reportLianmaiEvent.
        pull_uid.add(pullUid);
        paramBuilder
                .addEventContentParam("pull_uid", pull_uid)
                .addEventContentParam("trace_id", operationId)
                .addSecondLogType("2")
                .addEventNameParam(isStartOrEnd ? "start_lianmai" : "end_lianmai")
                .addTraceId("-");
        reporterViewModel.report(paramBuilder);
    }

    /**
     * 阿里云报点：收到开始连麦或结束连麦
     *
     * @param isStartOrEnd
     *            ：表示 开始连麦或者结束连麦
     * @param uids
     * @param operationId
     */
    @Override
    public void reportLianmaiEvent(boolean isStartOrEnd, List<String> uids, String operationId) {
        if (reporterViewModel == null) {
            return;
        }
        ReporterViewModel.ParamBuilder paramBuilder = new ReporterViewModel.ParamBuilder();
        JsonArray jsonArray = new JsonArray();
        // A null or empty list still sends the event with an empty pull_uid array; for example
        // ["a","b"] becomes a two-element array.
        if (uids != null && uids.size() != 0) {
            for (int i = 0; i < uids.size(); i++) {
                jsonArray.add(uids.get(i));
            }
        }
        paramBuilder.addEventContentParam("pull_uid", jsonArray);
        paramBuilder.addEventNameParam(isStartOrEnd ? "get_start_lianmai" : "get_end_lianmai")
                .addEventContentParam("trace_id", operationId)
                .addSecondLogType("2")
                .addTraceId("-");
        reporterViewModel.report(paramBuilder);
    }
}
