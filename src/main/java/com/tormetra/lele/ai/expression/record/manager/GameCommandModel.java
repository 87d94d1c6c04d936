/*
 * One recorded game message with its id, time offset, payload and kind.
 */
package com.tormetra.lele.ai.expression.record.manager;

import org.json.JSONObject;

public class GameCommandModel {
    public int actionGid;
    public long time;
    public JSONObject data;
    public String type;

}
