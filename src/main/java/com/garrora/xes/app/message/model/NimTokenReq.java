/*
 * Serializable request with two public string fields, tal_id and name, both null until assigned.
 */
package com.garrora.xes.app.message.model;

import java.io.Serializable;

public class NimTokenReq implements Serializable{
    public String tal_id;
    public String name;

}
