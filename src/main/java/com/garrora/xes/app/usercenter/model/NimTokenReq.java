package com.garrora.xes.app.usercenter.model;

/**
 * The IM token request body (the user's id and name): the message module's NimTokenReq.
 */
public class NimTokenReq extends com.garrora.xes.app.message.model.NimTokenReq {
}
