/*
 * Callback through which a parser reports its status and a frame index.
 */
package com.elbevio.jazhanghui.activity.mvp.live.widget.gif;

public interface GifAction {
    /**
     * 解析回调
     */
    void parseOk(boolean parseStatus, int frameIndex);
}
