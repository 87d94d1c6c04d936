package com.tormetra.lele.graffiti.service;

import com.tormetra.lele.graffiti.whiteboard.manager.BoardManager;
import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

/**
 * 涂鸦授权服务，负责授权状态下白板工具栏的显示与移除
 */
public interface GraffitiGrantService extends IService, ICommon {

    /**
     * 注入白板管理器
     * @param manager 白板管理器
     */
    void init(BoardManager manager);

    /**
     * 移除白板工具栏
     */
    void removeTools();

}
