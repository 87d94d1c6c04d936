/*
 * Receives the parsed function state each time recoverClassFunctionState succeeds.
 */
package com.tormetra.lele.basic_business.online.base;

import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;

public interface IClassRoomFunctionListener {
    /**
     * 获取到新功能状态
     */
    void onReceiveFunctionState(ClassStateFunctionInfo classFunctionInfo);
}
