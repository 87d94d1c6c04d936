/*
 * Wraps a public list of policy entries, which is null until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.util.List;

public class PrivacyListGroupBean {
    public List<PolicyListBean> list;
}
