package com.elbevio.cloudlearning.bcmpt.constant;

import com.elbevio.cloudlearning.bcmpt.bean.AliYunPolicyBean;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunTokenBean;

import java.util.ArrayList;
import java.util.List;

/** Upload policies and the OSS token fetched once and kept for later uploads. */
public class BcmptConstant {
    public static final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList = new ArrayList<>();
    public static final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyListErrorBook = new ArrayList<>();
    public static AliYunTokenBean aliYunTokenBean;
}
