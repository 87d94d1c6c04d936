/*
 * One payment option, giving its id, name, promotion and description texts and a checked flag.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class PayChannel implements Serializable {
    private int payTypeId;
    private String payTypeName;
    private String promotionText;
    private boolean checked;
    public String describeText;

    public int getPayTypeId() {
        return payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter, so a selection list can mark the chosen channel in place.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
