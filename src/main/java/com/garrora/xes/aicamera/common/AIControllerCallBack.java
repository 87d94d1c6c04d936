/*
 * Callbacks for the bottom controls; only onNext has a no-op default.
 */
package com.garrora.xes.aicamera.common;

/**
 * 底部点击控制器
 */
public interface AIControllerCallBack {
    void onTake();
    void onSelectPicture();
    void onClose();
    void onHelp();
    default void onNext(){}
}
