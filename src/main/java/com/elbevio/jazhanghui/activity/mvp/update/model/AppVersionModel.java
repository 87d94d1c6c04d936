/*
 * Request-parameter subclass that also carries one VersionList and an is_new string, and is
 * serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.update.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.io.Serializable;

public class AppVersionModel extends CommonRequestParam implements Serializable{
    public VersionList list;

    public String is_new;
}
