/*
 * Service contract to show the correction UI, with a lesson-review flag, and hide it.
 */
package com.synenix.services.api.enlighten;

import com.garrora.service_provider.IService;

public interface IEnlightenCorrectionService extends IService {
    void showCorrectionUI(boolean lessonReview);

    void hideCorrectionUI();
}
