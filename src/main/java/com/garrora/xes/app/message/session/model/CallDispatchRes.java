/*
 * Holds the reply to a dispatch request: a status kept as text, plus the consult ID, user name,
 * account ID and identity type filled in during the dispatch step.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class CallDispatchRes implements Serializable {
    public static final long serialVersionUID = 42L;
    public String status;   //检测: true - 正常返回， false - 异常返回;
    /*恢复*/
    public String consultId;
    /**
     * 跟调过程返回参数
     */
    public String userName;
    public String nimAccid;
    public String belongIdentityType;

    @Override
    public String toString() {
        // Prints status, consultId, nimAccid and userName; belongIdentityType does not appear in
        // the output.
        return "CallDispatchRes{" +
                "status='" + status + '\'' +
                ", consultId='" + consultId + '\'' +
                ", nimAccid='" + nimAccid + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

}
