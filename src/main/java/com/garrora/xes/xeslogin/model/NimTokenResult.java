package com.garrora.xes.xeslogin.model;

/**
 * The IM account of a user (its NetEase id and token, name, push switch): the message plugin's
 * NimTokenResult, which the login module's IM requests answer too.
 */
public class NimTokenResult extends com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult {
}
