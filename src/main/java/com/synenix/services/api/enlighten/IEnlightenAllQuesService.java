/*
 * Extends CoursewareService with setup by game id and a flag, then loading all question URLs.
 */
package com.synenix.services.api.enlighten;

import com.synenix.services.api.courseware.CoursewareService;

public interface IEnlightenAllQuesService extends CoursewareService {
    void initEnlightenAllQues(String gameId, boolean isYoukeEdu);
    void loadAllQuesUrl();
}
