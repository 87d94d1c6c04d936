/*
 * One game record: a type, a long time, an int actionGid and an org.json JSONObject payload.
 */
package com.garrora.saas.smallteacher.bean;

import org.json.JSONObject;

public class SmallTeacherGameServerModel {
    public String type;
    public long time;
    public int actionGid;
    public JSONObject data;
}
