package com.garrora.xol.newclass.newclassroom.peiqi;

import org.json.JSONObject;

/**
 * Events of the Y (interactive courseware) player: loading started, loaded, and a page loaded
 * (with the page's own message).
 */
public interface IItsEventCallBack {
    void onLoadStart();

    void onLoadSuccess();

    void loadPageSuccess(JSONObject jsonObject);
}
