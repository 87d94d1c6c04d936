/*
 * Turns lianmai start and end events into ReporterViewModel reports. Each call builds a fresh
 * ParamBuilder with a pull_uid JSON array, a trace_id content field, second log type 2, an event
 * name chosen by isAck and a fixed builder trace id. The builder is then handed to the attached
 * view model.
 */
package com.garrora.xol.newclass.online.live;

import com.google.gson.JsonArray;
import com.cytato.livecore.viewmodel.ReporterViewModel;
import com.tormetra.lele.basic_business.online.live.ILiveAliyunReporter;

import java.util.List;

public class LiveAliyunReporter implements ILiveAliyunReporter {

    /**
     * Null until onAttachViewModel runs; while it is null both report methods return at once and
     * send nothing.
     */
    private ReporterViewModel reporterViewModel;

    @Override
    public void onAttachViewModel(ReporterViewModel viewModel) {
        reporterViewModel = viewModel;
    }

    @Override
    public void reportActiveLianmaiEvent(boolean isAck, String uid, String traceId) {
        if (reporterViewModel == null) return;
        ReporterViewModel.ParamBuilder lianmaiPB = new ReporterViewModel.ParamBuilder();
        JsonArray reportUserList = new JsonArray();
        // A single uid is still wrapped in an array, so pull_uid has the same shape as in
        // reportLianmaiEvent.
        reportUserList.add(uid);
        lianmaiPB.addEventContentParam("pull_uid", reportUserList);
        // The caller's traceId travels as event content, while the builder's own trace id below is
        // always the fixed dash.
        lianmaiPB.addEventContentParam("trace_id", traceId);
        lianmaiPB.addSecondLogType("2");
        lianmaiPB.addEventNameParam(isAck ? "start_lianmai" : "end_lianmai");
        lianmaiPB.addTraceId("-");//传 -

        reporterViewModel.report(lianmaiPB);
    }

    @Override
    public void reportLianmaiEvent(boolean isAck, List<String> lianmaiList, String traceId) {
        if (reporterViewModel == null) return;
        ReporterViewModel.ParamBuilder lianmaiPB = new ReporterViewModel.ParamBuilder();
        JsonArray jsonArray = new JsonArray();
        // A null or empty list leaves the array empty and pull_uid is still sent as []. For
        // example, isAck true with [a, b] reports get_start_lianmai with pull_uid [a, b].
        if (lianmaiList != null && lianmaiList.size() != 0) {
            for (int i = 0; i < lianmaiList.size(); i++) {
                jsonArray.add(lianmaiList.get(i));
            }
        }
        lianmaiPB.addEventContentParam("pull_uid", jsonArray);
        lianmaiPB.addEventNameParam(isAck ? "get_start_lianmai" : "get_end_lianmai");
        lianmaiPB.addEventContentParam("trace_id", traceId);
        lianmaiPB.addSecondLogType("2");
        lianmaiPB.addTraceId("-");//传 -

        reporterViewModel.report(lianmaiPB);
    }

}
