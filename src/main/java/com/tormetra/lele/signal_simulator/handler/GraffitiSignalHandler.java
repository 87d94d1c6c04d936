/*
 * Answers graffiti queries per page: it fetches the page's signals from a GraffitiSignalCache and
 * selects the ones due by triggerTime. If play advances within the same page as the last query,
 * the window starts after the shared lastTime. On a seek or a page change, it restarts from the
 * page's first signal, so earlier strokes are replayed. Each selected signal is wrapped in a new
 * ResultModel tagged graffiti.
 */
package com.tormetra.lele.signal_simulator.handler;

import com.tormetra.lele.signal_simulator.cache.GraffitiSignalCache;
import com.tormetra.lele.signal_simulator.cache.IPageSignalQuery;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;
import com.tormetra.lele.signal_simulator.utils.PageSignalUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 涂鸦信令
 *
 * 注意信令转换时间轴（录屏数据需要基于偏移量）
 */
public class GraffitiSignalHandler implements ISignalHandler {

    private IPageSignalQuery pageSignalQuery;

    public GraffitiSignalHandler() {
        this.pageSignalQuery = configPageSignalQuery();
    }

    @Override
    public IPageSignalQuery configPageSignalQuery() {
        return new GraffitiSignalCache();
    }

    @Override
    public List<ResultModel> querySignals(boolean isSeek, long triggerTime, SignalFileMapperModel mapperModel) {
        // Without a mapper there is no page to read, so nothing is emitted.
        if (mapperModel == null) {
            return Collections.emptyList();
        }
        String pageId = mapperModel.pageId;
        SignalFileMapperModel.TimeRange tr = null;
        // Only record mode passes the page's last time range to the cache; otherwise the cache
        // gets 0..0.
        if (GlobalShareData.getInstance().isRecordType) {
            tr = mapperModel.getLastTimeRange();
        }
        List<SignalModel> signalModels = pageSignalQuery.queryPageSignals(pageId, mapperModel.graffitiSignalPath, tr == null ? 0 : tr.startOffset, tr == null ? 0 : tr.endOffset);
        if (signalModels == null || signalModels.isEmpty()) {
            return Collections.emptyList();
        }
        long lastTime = GlobalShareData.getInstance().lastTime;
        String lastPageId = GlobalShareData.getInstance().lastPageId;
        List<SignalModel> timeGoingSignalModels;
        // The same-page test uses the last page id from shared state, so a different page id takes
        // the replay branch even without a seek.
        if (!isSeek && pageId.equals(lastPageId)) {
            //同页内时间正常推进情景
            timeGoingSignalModels = querySignalsByRangeInPage(signalModels, lastTime, triggerTime, false);
        } else {
            //seek或翻页情景
            timeGoingSignalModels = querySignalsByRangeInPage(signalModels, signalModels.get(0).offset, triggerTime, true);
        }

        List<ResultModel> clonedSignalModels = new ArrayList<>();
        for (SignalModel signalModel : timeGoingSignalModels) {
            ResultModel resultModel = new ResultModel(signalModel);
            resultModel.category = "graffiti";

            clonedSignalModels.add(resultModel);
        }
        return clonedSignalModels;
    }

    /**
     * Thin delegate to PageSignalUtil. Its lastTime argument is the window's left bound, which is
     * the first signal's offset on a seek or page change.
     */
    private List<SignalModel> querySignalsByRangeInPage(List<SignalModel> signals, long lastTime, long triggerTime, boolean isLeftClose) {
        return PageSignalUtil.querySignalsByRangeInPage(signals, lastTime, triggerTime,isLeftClose);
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
