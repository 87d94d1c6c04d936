/*
 * Implements the courseware channel service by passing each outgoing message to the shared
 * CourseWareTransportManager; its init step does nothing.
 */
package com.garrora.xol.newclass.business.courseware;

import android.content.Context;

import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareChannelService;

import org.json.JSONObject;

public class ICourseWareChannelServiceImpl implements ICourseWareChannelService {
    @Override
    public void sendItsMessageToServer(JSONObject mJSONObject) {
        CourseWareTransportManager.getInstance().sendItsMessageToServer(mJSONObject);
    }

    @Override
    public void init(Context context) {

    }
}
