package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.io.Serializable;
import java.util.*;

public class SaveOrderResult implements Serializable {
    private String priceInfo;
    public long createTime;
    public long expireTime;
    public long orderCreateTime;
    public String orderToken;

    public String getPriceInfo() {
        return priceInfo;
    }

}
