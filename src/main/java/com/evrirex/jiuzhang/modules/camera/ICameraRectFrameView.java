package com.evrirex.jiuzhang.modules.camera;

/**
 * 拍题工具视图
 */
public interface ICameraRectFrameView {
    /**
     * 方向
     */
    void setOrientation(int orientation);
}
