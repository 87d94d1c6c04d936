/*
 * Signal consumer bound to an activity that subscribes only to the class-photo event type;
 * InteractClassPhotoServiceImpl drives its register and unregister calls.
 */
package com.tormetra.lele.interact.interact.classphoto.component.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

/**
 * @description: 信令事件处理
 */
public class InteractClassPhotoSignalConsumer extends AbsInteractSignalConsumer {


    private InteractClassPhotoServiceImpl service;

    public InteractClassPhotoSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.CLASS_PHOTO.getType()};
    }

}
