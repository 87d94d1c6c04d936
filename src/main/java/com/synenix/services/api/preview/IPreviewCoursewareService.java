/*
 * Extends the courseware service with preview calls: setup from a progress detail entity, and
 * handlers that take JSON objects for dialogue answer results and transferred text.
 */
package com.synenix.services.api.preview;

import com.tormetra.lele.lib_base.model.preview.PreviewProgressDetailEntity;
import com.synenix.services.api.courseware.CoursewareService;

import org.json.JSONObject;

public interface IPreviewCoursewareService extends CoursewareService {

	void initCourseware(PreviewProgressDetailEntity progressDetailEntity);

	void handleDialogueAnswerResult(JSONObject jsonObject);

	void handleTransferText(JSONObject transferStr);

}
