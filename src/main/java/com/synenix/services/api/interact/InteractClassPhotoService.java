/*
 * Extends InteractService for class personal photos and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractClassPhotoService extends InteractService {
    // 班级个性照
}
