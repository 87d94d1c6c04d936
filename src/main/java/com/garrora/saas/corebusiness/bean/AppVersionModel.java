/*
 * Plain serializable record of string fields plus one nested VersionList in list, with public
 * fields and no logic.
 */
package com.garrora.saas.corebusiness.bean;

import java.io.Serializable;

public class AppVersionModel implements Serializable {

    public String token;

    public String is_new;

    public String v;

    public VersionList list;//版本号列表
}
