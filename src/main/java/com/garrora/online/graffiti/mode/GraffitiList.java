/*
 * Pairs a list of drawing actions with the graffiti id they belong to, as public mutable fields.
 */
package com.garrora.online.graffiti.mode;

import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;

public class GraffitiList {
    public List<WXWBAction> wxwbActionList;
    public String graffitiId;


    public GraffitiList(List<WXWBAction> wxwbActionList, String graffitiId) {
        this.wxwbActionList = wxwbActionList;
        this.graffitiId = graffitiId;
    }
}
