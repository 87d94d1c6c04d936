/*
 * Carries a popup's integer type and its message text; when unset they stay at 0 and null.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

public class TransfOrderDialogBean implements Serializable {

    /**
     * popupType : 0
     * popupMsg : AA
     */

    public int popupType;
    public String popupMsg;
}
