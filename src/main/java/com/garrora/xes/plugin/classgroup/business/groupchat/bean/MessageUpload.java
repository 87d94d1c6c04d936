package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

/**
 * The body of the group message upload (API sendSmsRequest). Nothing in the tree builds one, and the fields the
 * server takes are named nowhere, so it carries none.
 */
public class MessageUpload implements Serializable {
}
