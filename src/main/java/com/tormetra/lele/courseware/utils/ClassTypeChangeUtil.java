/*
 * Turns a small-class notification into a teaching frame change. The caller subclasses this type,
 * and changeClassType wires that subclass's callback to a library class-type helper.
 */
package com.tormetra.lele.courseware.utils;

import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * 根据班型切换课件
 */
public abstract class ClassTypeChangeUtil {
    public static void changeClassType(ClassTypeChangeUtil util){
        new com.tormetra.lele.lib_base.business.utility.ClassTypeUtil() {
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                // A small class always maps to an H5 teaching type.
                TeachingType teachingType = new TeachingType();
                teachingType.setType(TeachingType.Type.H5);
                util.onTeachingFrameChanged(teachingType);
            }
        };
    }

    public abstract void onTeachingFrameChanged(TeachingType type);
}
