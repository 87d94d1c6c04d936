/*
 * Caches parsed signals for one page at a time. A query for a page id not yet held loads the file
 * through the loader chosen by configPagerLoader, hands the list to the signal transfer with the
 * offset range, and stores it. A query for a different page id first drops the previous page.
 * Repeated queries for the same page return the stored list without reading the file again.
 */
package com.tormetra.lele.signal_simulator.cache;

import com.tormetra.lele.signal_simulator.cache.loader.SignalPageLoader;
import com.tormetra.lele.signal_simulator.cache.transfer.DefaultSignalTransferImpl;
import com.tormetra.lele.signal_simulator.cache.transfer.ISignalTransfer;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageSignalCache implements IPageSignalQuery {

    private String prePageId;
    //Map<pageId, List<信令>>
    protected Map<String, List<SignalModel>> pageSignalCache = new HashMap<>();
    private ISignalTransfer signalTransfer = new DefaultSignalTransferImpl();
    /**
     * Set during base-class field initialization, so an override of configPagerLoader runs before
     * subclass fields are assigned and cannot rely on them.
     */
    protected SignalPageLoader signalPageLoader= configPagerLoader();

    @Override
    public List<SignalModel> queryPageSignals(String pageId, String filePath, long startOffset, long endOffset) {
        tryLoadPageSignal(pageId, filePath, startOffset, endOffset);
        return pageSignalCache.get(pageId);
    }

    private void tryLoadPageSignal(String pageId, String filePath, long startOffset, long endOffset) {
        //重复查询同一页的SEI数据 不再重新加载
        if (prePageId != null && !prePageId.equals(pageId)) {
            pageSignalCache.clear();
        }
        prePageId = pageId;
        if (!pageSignalCache.containsKey(pageId)) {
            List<SignalModel> models = signalPageLoader.load(filePath);
            if (signalTransfer != null) {
                // The transfer sees the loader's raw result before the null check below, so it may
                // receive null.
                signalTransfer.transformSignalModel(pageId, models, startOffset, endOffset);
            }
            // The stored value is never null, so a repeat query for this page returns a list even
            // when loading produced nothing.
            pageSignalCache.put(pageId, models == null ? new ArrayList<>() : models);
        }
    }

    @Override
    public void release() {
        prePageId = null;
        if (pageSignalCache != null) {
            pageSignalCache.clear();
        }
        signalPageLoader = null;
    }

    protected SignalPageLoader configPagerLoader() {
        return null;
    }
}
