/*
 * Declares a service with one no-argument handler for completion of the class view.
 */
package com.synenix.services.api.preview;

import com.garrora.service_provider.IService;

public interface IPreviewClassFinishService  extends IService {

	void handleClassViewComplete();


}
