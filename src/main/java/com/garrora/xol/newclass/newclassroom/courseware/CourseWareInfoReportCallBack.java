package com.garrora.xol.newclass.newclassroom.courseware;

import com.garrora.xol.newclass.newclassroom.courseware.model.CoursewareStatusModel;

/**
 * Receives the courseware's status collected for the class log.
 */
public interface CourseWareInfoReportCallBack {
    void onBack(CoursewareStatusModel coursewareStatusModel);
}
