/*
 * Carries one call-dispatch request: the consult session ID, the identity ID and a type code that
 * picks one of the three dispatch constants below, and toString renders all three fields for
 * logging.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class CallDispatchReq implements Serializable {
    /**
     * 通知调度中心监测
     */
    public static final int DISPATCH_DETECTION = 0;

    /**
     * 调度确认 , 跟调度中心产生交互
     */
    public static final int DISPATCH_CONFIRM = 1;

    /**
     * 向调度中心告知 调度确认的结果失败，恢复状态
     */
    public static final int DISPATCH_REVERT = 2;
    public static final long serialVersionUID = 42L;
    public String consultId;
    /**
     * Defaults to 1, DISPATCH_CONFIRM, so a request whose type is never set reads as a
     * confirmation.
     */
    public int type = 1; //标识当前调用请求 1是确认调度,2是告知恢复,0是通知检测
    public int identityId;
    @Override
    public String toString() {
        return "CallDispatchReq{" +
                "consultId='" + consultId + '\'' +
                ", type=" + type +
                ", identityId=" + identityId +
                '}';
    }
}
