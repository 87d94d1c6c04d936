/*
 * Extends CoursewareService with an init call, a handler for practice question data, and two
 * handlers for page lists, one of which also takes an int stage type. It adds a query for
 * correction mode.
 */
package com.synenix.services.api.enlighten;

import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;
import com.synenix.services.api.courseware.CoursewareService;

import java.util.List;

public interface IEnlightenCoursewareService extends CoursewareService {
    void initEnlightenCourseware();

    void handlePracticeQueData(LevelPracticeQueEntity queData);

    void lookParseRightQue(List<LevelPracticeQueEntity.PageListDTO> dtoList, boolean isLookPractice);

    void goToCorrection(List<LevelPracticeQueEntity.PageListDTO> dtoList, int stageType);

    boolean isCorrectionMode();
}
