/*
 * Every hook has an empty default body, so an implementer overrides only the events it reacts to,
 * and a caller can invoke any hook on any implementer. The two handleRecoveryMessages overloads
 * are picked by argument type; a bare null argument matches both and does not compile.
 */
package com.synenix.services.api.abs;

import android.graphics.RectF;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult;

public interface ICommon {

    default void handleSafeCourseWareChanged(RectF rectF,RectF coursewareRectF){}

    default void handleRefresh(String refreshType){}

    /**
     * 恢复消息
     */
    default void handleRecoveryMessages(ClassStateFunctionInfo info){}
    /**
     * 恢复消息
     */
    default void handleRecoveryMessages(GetRecoveryMessageResult result){}

    /**
     * isDemotionMode is a boxed Boolean, so an implementation that unboxes it must handle null.
     */
    default void handleDemotionModeChanged(Boolean isDemotionMode){}

    default void handleAttentionModeChanged(AttentionType attentionType){}

    default void onCourseWareLoadDone(){}

    default void onCourseWareLoadReady(){}
    /**
     * 课件 page 页面加载结束 ，可以接收课件操作信息
     */
    default void onCoursewarePageLoadEnd(){}

    /**
     * 课件 page 页面加载开始，不能接收课件操作信息
     */
    default void onCoursewarePageLoadStart(){}
}
