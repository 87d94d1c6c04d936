/*
 * Serializable record of one version entry. Every field is a String, including the flags and the
 * size, so callers must parse any numeric or boolean meaning themselves.
 */
package com.garrora.saas.corebusiness.bean;

import java.io.Serializable;

public class VersionList implements Serializable {

    public String id;
    public String version;
    public String url_host;
    public String explain;
    public String is_pop;
    public String is_force;
    public String size;
    public String upgrade_url;
    public String file_md5;
}
