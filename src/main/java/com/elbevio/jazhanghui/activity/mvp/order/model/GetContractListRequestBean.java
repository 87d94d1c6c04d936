package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class GetContractListRequestBean implements Serializable {
    private int pageNo;
    private String pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

}
