/*
 * Wraps one SaveOrderRequest; with a setter only, it exists to be filled and sent.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class SaveOrderBean implements Serializable {
    private SaveOrderRequest saveOrderRequest;

    public void setSaveOrderRequest(SaveOrderRequest saveOrderRequest) {
        this.saveOrderRequest = saveOrderRequest;
    }

}
