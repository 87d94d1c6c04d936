package com.garrora.xol.newclass.newclassroom.classevaluation.view;

import org.json.JSONObject;

/**
 * The evaluation page's web view as the wrapper drives it: load a page, send it a class message,
 * reload it, and reconnect its channel.
 */
public interface IProxy {
    void loading(String url);

    void sendMsg(JSONObject message);

    void reloadUrl();

    void reconnect();
}
