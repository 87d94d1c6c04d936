/*
 * Answers its-signal queries per page. It fetches the page's signals from an ItsSignalCache, using
 * the page's last time range in record mode and 0..0 otherwise. It then picks a window ending at
 * triggerTime and wraps each selected signal in a new ResultModel tagged its. The window's left
 * end depends on how time moved: going backwards or jumping outside the current range restarts at
 * that range's start, while steady progress inside the range resumes after the shared lastTime.
 * Seeks use PageSignalUtil's latest-sync query and then pass the list to FakeGameSignalUtil;
 * normal play uses the time-going query.
 */
package com.tormetra.lele.signal_simulator.handler;

import com.tormetra.lele.signal_simulator.cache.IPageSignalQuery;
import com.tormetra.lele.signal_simulator.cache.ItsSignalCache;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;
import com.tormetra.lele.signal_simulator.utils.FakeGameSignalUtil;
import com.tormetra.lele.signal_simulator.utils.PageSignalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 注意信令转换时间轴（录屏数据需要基于偏移量）
 */
public class ItsSignalHandler implements ISignalHandler {
    private static final String TAG = "ItsSignalHandler";
    private IPageSignalQuery pageSignalQuery;

    public ItsSignalHandler() {
        this.pageSignalQuery = configPageSignalQuery();
    }

    @Override
    public IPageSignalQuery configPageSignalQuery() {
        return new ItsSignalCache();
    }

    @Override
    public List<ResultModel> querySignals(boolean isSeek, long triggerTime, SignalFileMapperModel mapperModel) {
        // Without a mapper there is no page to read, so nothing is emitted.
        if (mapperModel == null) {
            return Collections.emptyList();
        }

        String pageId = mapperModel.pageId;
        SignalFileMapperModel.TimeRange tr = null;
        if (GlobalShareData.getInstance().isRecordType) {
            tr = mapperModel.getLastTimeRange();
        }
        List<SignalModel> tmp = pageSignalQuery.queryPageSignals(pageId, mapperModel.itsSignalPath, tr == null ? 0 : tr.startOffset, tr == null ? 0 : tr.endOffset);
        if (tmp == null || tmp.isEmpty()) {
            return Collections.emptyList();
        }

        long lastTime = GlobalShareData.getInstance().lastTime;
        String lastPageId = GlobalShareData.getInstance().lastPageId;

        List<SignalModel> signalModelResult;
        // This is the page time range holding triggerTime. Its bounds are read below without a
        // null check, so the mapper must have a range containing triggerTime.
        SignalFileMapperModel.TimeRange timeRangeInPageOfNow = mapperModel.findTimeRange(triggerTime);
        // For example, lastTime 8000 and triggerTime 5000 means time went back, so the window
        // restarts at the range start, closed on the left.
        if (triggerTime - lastTime < 0) {//回退
            signalModelResult = queryLatestItsSyncSignals(isSeek, tmp, timeRangeInPageOfNow.startOffset, triggerTime, true);
        }else if (timeRangeInPageOfNow.startOffset <= lastTime && timeRangeInPageOfNow.endOffset >= lastTime) { //处理时间正常消耗，lastTime在当前页时间段内
            signalModelResult = queryLatestItsSyncSignals(isSeek, tmp, lastTime, triggerTime, false);
        } else {//处理明显跳跃，包含首次、seek、翻页,PPT翻页
            signalModelResult = queryLatestItsSyncSignals(isSeek,tmp, timeRangeInPageOfNow.startOffset, triggerTime, true);
        }

        // Only seeks hand the selected list and page id to FakeGameSignalUtil before wrapping.
        if (isSeek) {
            FakeGameSignalUtil.tryHandleFakeGameSignal(mapperModel.pageId, signalModelResult);
        }

        //clone，避免修改共享缓存
        List<ResultModel> clonedSignalModels = new ArrayList<>();
        for (SignalModel signalModel : signalModelResult) {
            ResultModel resultModel = new ResultModel(signalModel);
            resultModel.category = "its";
            clonedSignalModels.add(resultModel);
        }
        return clonedSignalModels;
    }

    /**
     * isSeek chooses the PageSignalUtil query: seeks use the latest-sync query, normal play the
     * time-going one. Its lastTime parameter is the window's left bound, which is not always the
     * shared lastTime.
     */
    private List<SignalModel> queryLatestItsSyncSignals(boolean isSeek,List<SignalModel> timeGoingSignals, long lastTime, long triggerTime, boolean isLeftClose) {
        List<SignalModel> signalModelList;
        if (isSeek) {
            signalModelList = PageSignalUtil.queryOnlyLatestSyncSignalsByRangeInPage(timeGoingSignals, lastTime, triggerTime, isLeftClose);
        } else {
            signalModelList = PageSignalUtil.queryTimeGoingSignalsByRangeInPage(timeGoingSignals, lastTime, triggerTime, isLeftClose);
        }
        return signalModelList;
    }


    /**
     * The page cache is the handler's only state, so releasing it frees everything held here.
     */
    @Override
    public void release() {
        if (pageSignalQuery != null) {
            pageSignalQuery.release();
        }
    }


}
