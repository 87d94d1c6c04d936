/*
 * A year and term id pair, both kept as strings.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class KuabaoTermsBean implements Serializable {
    public String year;
    public String termId;
}
