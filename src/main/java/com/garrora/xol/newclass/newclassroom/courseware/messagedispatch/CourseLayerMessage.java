/*
 * Base for message handlers that keeps the view model weakly, so handlers stored in the config
 * never keep it alive.
 */
package com.garrora.xol.newclass.newclassroom.courseware.messagedispatch;

import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;

import java.lang.ref.WeakReference;

abstract class CourseLayerMessage implements ICourseLayerMessage {
    WeakReference<BaseLayerCourseVM> mLayerCourseVMWeakReference;

    public CourseLayerMessage(BaseLayerCourseVM baseLayerCourseVM) {
        mLayerCourseVMWeakReference = new WeakReference<>(baseLayerCourseVM);
    }
}
