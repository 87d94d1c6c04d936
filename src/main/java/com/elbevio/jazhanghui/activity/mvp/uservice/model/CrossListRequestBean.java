/*
 * Pairs a student uid with a list of KuabaoTermsBean year and term entries.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class CrossListRequestBean implements Serializable {
    public String studentUid;
    public List<KuabaoTermsBean>termGroup;
}
