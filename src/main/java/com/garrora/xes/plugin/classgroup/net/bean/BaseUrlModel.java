/*
 * Serializable holder pairing a name with a URL string.
 */
package com.garrora.xes.plugin.classgroup.net.bean;

import java.io.Serializable;

public class BaseUrlModel implements Serializable {

    public String name;
    public String url;
}
