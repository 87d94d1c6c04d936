package com.elbevio.jazhanghui.activity.mvp.homeworkdt.view;

/**
 * Told by the homework screen (DtDetailActivity) when the network changes: the new network's type
 * ("wifi", "4G", "3G", "2G", "unknown", or "none" when there is none).
 */
public interface NetWorkChangedListener {
    void onChanged(String netWorkType);
}
