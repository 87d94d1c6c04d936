package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;
import java.util.*;

public class GetContractListRequestBean implements Serializable {
    private int pageNo;
    // Page size chosen: nothing in the tree sets it; the agreement list pages by it (see MyElectronicAgreementActivity)
    private int pageSize = 10;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

}
