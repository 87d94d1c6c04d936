/*
 * Contract for fetching one page's signals from a file within an offset range, and for freeing
 * them.
 */
package com.tormetra.lele.signal_simulator.cache;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.List;

public interface IPageSignalQuery {

    List<SignalModel> queryPageSignals(String pageId, String filePath, long startOffset, long endOffset);

    void release();
}
