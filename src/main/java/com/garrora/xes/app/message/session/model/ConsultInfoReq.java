package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

/**
 * The consult-info request: where the chat with a consultant was opened from (type), sent as the
 * body of the consultant query, and handed to the online chat screen as the "onlineConsult" extra.
 */
public class ConsultInfoReq implements Serializable {
    public static final long serialVersionUID = 42L;

    /**
     * The source a consult chat was opened from.
     */
    public enum FromType {
        // Codes chosen: the tree gives these nowhere
        FROM_TYPE_HOME_PAGE("from_type_home_page"),
        FROM_TYPE_CONTACTS("from_type_contacts"),
        FROM_TYPE_EVALUATION("from_type_evaluation"),
        FROM_TYPE_LIVE("from_type_live"),
        FROM_TYPE_PUSH("from_type_push"),
        FROM_TYPE_RETURN("from_type_return");

        public final String value;

        FromType(String value) {
            this.value = value;
        }
    }

    /** One of the FromType values, or a link's own type. */
    public String type;
    /** The live broadcast's name when opened from a live room. */
    public String title;
    /** Whether the chat calls the consultant as soon as it is connected (a link's auto_call=1). */
    public boolean isAutoCall;
    /** Whether a call is asked for: 0 for push and return sources. */
    public int is_call;
    public String diagnosis_content;
    public String diagnosis_id;
    public String diagnosis_url;
}
