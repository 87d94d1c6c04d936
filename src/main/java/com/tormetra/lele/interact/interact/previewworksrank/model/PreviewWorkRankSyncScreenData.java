package com.tormetra.lele.interact.interact.previewworksrank.model;

/**
 *屏幕同步数据
 */
public class PreviewWorkRankSyncScreenData {
}
