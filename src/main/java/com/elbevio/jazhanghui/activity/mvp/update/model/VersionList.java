/*
 * Serializable record of one app version's fields, all strings, including upgrade_url, url_host,
 * size and file_md5.
 */
package com.elbevio.jazhanghui.activity.mvp.update.model;

import java.io.Serializable;

public class VersionList implements Serializable{

    public String id;

    public String version;
    public String explain;
    public String is_pop;
    public String upgrade_url;
    public String size;
    public String is_force;
    public String url_host;
    public String file_md5;

}
