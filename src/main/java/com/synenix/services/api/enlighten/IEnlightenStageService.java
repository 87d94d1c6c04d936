/*
 * Extends CoursewareService with setup by sub-level and a graded question entity. It adds practice
 * or correction at a position in that entity, viewing right answers, and a correction-mode query.
 */
package com.synenix.services.api.enlighten;

import com.tormetra.lele.lib_base.model.enlighten.GradedQueEntity;
import com.synenix.services.api.courseware.CoursewareService;

public interface IEnlightenStageService extends CoursewareService {
    void initStageChallenge(String subLevel, GradedQueEntity gradedQueEntity);

    void goPracticeStageQues(GradedQueEntity gradedQueEntity, int pos);

    void goCorrectionStageQues(GradedQueEntity gradedQueEntity, int pos);

    void lookRightStageQues(GradedQueEntity gradedQueEntity);

    boolean isCorrectionMode();
}
