/*
 * Extends CoursewareService with a single call that reloads the courseware.
 */
package com.synenix.services.api.introductory;

import com.synenix.services.api.courseware.CoursewareService;

public interface IntroductoryClassCoursewareService extends CoursewareService {
    void reloadCourseware();
}
