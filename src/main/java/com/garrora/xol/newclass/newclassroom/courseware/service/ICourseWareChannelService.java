package com.garrora.xol.newclass.newclassroom.courseware.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * Sends the courseware's ITS messages to the class's server channel
 * (route /online_new/courseware/coursewareinfo).
 */
public interface ICourseWareChannelService extends IProvider {
    void sendItsMessageToServer(JSONObject jsonObject);
}
