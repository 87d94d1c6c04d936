/*
 * Serializable result bean holding two ids, a token, a name and an integer push switch value.
 */
package com.garrora.xes.plugin.classgroup.net.bean;

import java.io.Serializable;

public class NimTokenResult implements Serializable {

    public String tal_id;
    public String netease_id;
    public String token;
    public String name;
    public int message_push_switch;

}
