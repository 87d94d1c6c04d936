/*
 * Relays courseware service calls to the layer: setOperationCourseWareStudent and setToastModel
 * forward to the registered ICourseWareLayerListener and return quietly while none is set. init
 * does nothing.
 */
package com.garrora.xol.newclass.newclassroom.vm;

import android.content.Context;

import com.garrora.xol.newclass.newclassroom.courseware.service.ICourseWareService;

import java.util.List;

public class ICourseWareServiceImpl implements ICourseWareService {
    private ICourseWareLayerListener iCourseWareLayerListener;

    @Override
    public void init(Context context) {

    }

    @Override
    public void setOperationCourseWareStudent(List cId) {
        if (iCourseWareLayerListener == null) {
            return;
        }
        iCourseWareLayerListener.setToCourseLayerOperationCourseWareStudent(cId);
    }

    @Override
    public void setToastModel(boolean isToastModel) {
        if (iCourseWareLayerListener == null) {
            return;
        }
        iCourseWareLayerListener.setToCourseLayerToastModel(isToastModel);
    }

    @Override
    public void setICourseWareLayerListener(ICourseWareLayerListener iCourseWareLayerListener) {
        // Replaces any earlier listener. Passing null, as BaseLayerCourseVM.onCleared does, makes
        // later calls no-ops.
        this.iCourseWareLayerListener = iCourseWareLayerListener;
    }
}
