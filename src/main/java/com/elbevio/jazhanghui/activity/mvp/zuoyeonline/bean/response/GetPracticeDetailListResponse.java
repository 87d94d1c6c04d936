/*
 * Exposes a single response value, hbtoken, read-only; with no setter, only deserialization fills
 * it.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response;

import java.io.Serializable;
import java.util.*;

public class GetPracticeDetailListResponse implements Serializable {
    private String hbtoken;

    public String getHbtoken() {
        return hbtoken;
    }

}
