/*
 * Extends InteractService for yes/no questions and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractYesNoService extends InteractService {
    // yes no 选择题
}
