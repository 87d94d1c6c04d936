package com.synenix.services.api.courseware;

/**
 * 高阶课 涂鸦相关接口单独抽象 方便依赖注入
 */
public interface SubGraffitiServiceForLikeLive extends GraffitiService {
    /**
     * 白板是否可见
     * @param visible
     */
    default void visibleWhiteBoard(boolean visible) {}
}
