/*
 * Courseware service for live classes that decides at construction whether to show courseware at
 * all. For live or study-hall lessons whose status is end, it handles the ended class and stops
 * there; otherwise it either shows the no-courseware view or runs the base initialisation, and in
 * both of those cases starts the non-bind handler's monitoring.
 */
package com.tormetra.lele.courseware.service;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.courseware.components.NonBindCoursewareHandler;
import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.synenix.services.api.courseware.CoursewareService;

public class LivingClassCoursewareServiceImpl extends CoursewareServiceImpl implements CoursewareService {

    public LivingClassCoursewareServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);

        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
            // A missing status object or missing class status counts as not ended.
            boolean isEndClasses = classStatusAndConf != null
                    && classStatusAndConf.classStatus != null
                    && TextUtils.equals(classStatusAndConf.classStatus.liveStatus, "end");
            CourseWareLog.serverLog("LivingClassCoursewareServiceImpl", "是否下课:" + isEndClasses);
            if (isEndClasses) {
                handleEndClassStatus();
                return;
            }
        }

        NonBindCoursewareHandler nonBindCourseHandler = new NonBindCoursewareHandler(viewGroup);
        if (ResourcesLs.getInstance().isNoneBindCourseware()) {
            nonBindCourseHandler.handleNoneBindCoursewareView();
        } else {
            super.init();
        }
        nonBindCourseHandler.startMonit();
    }


    @Override
    protected void init() {
        // 子类初始化，不用重复调用
    }
}
