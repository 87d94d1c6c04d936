/*
 * Describes the consultant attached to a consult session, including work hours, status and
 * evaluation flags. The constructor fills the ID, account, name and advisor type, and every other
 * field stays at its default until assigned.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

public class ConsultantInfo implements Serializable {
    /**
     * As the only constructor, it removes Java's implicit no-argument constructor, so an instance
     * can only be made by supplying these four values.
     */
    public ConsultantInfo(String consultId, String nimAccid, String userName, int advisorType) {
        this.consult_id = consultId;
        this.nim_accid = nimAccid;
        this.user_name = userName;
        this.advisor_type = advisorType;
    }

    public static final int VALUE_ADVISER_HOME = 5;
    public static final int VALUE_ADVISER_ONLINE = 8;

    public String user_name;
    public String consult_id;
    public String nim_accid;
    public String out_of_worktime;//下班模式拼接的xml文案
    public String work_start_time;
    public String work_end_time;
    public String worktime_hint;
    public int advisor_type;
    public int code;
    public String status;
    public String type;//碎片化还是后台模式
    public String long_time_no_response;
    public String toast;
    public String diagnosis_id;
    public boolean has_evaluate;
    public boolean evaluate_status;
    public int belong_identity_type; //初调顾问身份ID
}
