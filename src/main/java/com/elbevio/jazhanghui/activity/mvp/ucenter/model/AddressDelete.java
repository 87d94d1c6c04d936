/*
 * Serializable holder of one address_id, set through its only setter and read back only by
 * serialization.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class AddressDelete implements Serializable {
    private String address_id;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

}
