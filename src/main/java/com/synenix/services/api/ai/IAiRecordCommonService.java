/*
 * IAiCourseInfoService, IAiCourseRecordTimeLineService and IAiVideoPlayerService extend this
 * interface. Each implementer therefore writes its abstract methods: question detail, preview
 * status, reset and initStatus.
 */
package com.synenix.services.api.ai;

import com.tormetra.lele.lib_base.model.ai_express.AIExpressQuesDetailEntity;
import com.garrora.service_provider.IService;

public interface IAiRecordCommonService extends IService {

    void handleQuesDetail(AIExpressQuesDetailEntity entity);

    /**
     *
     * @param audioTime 音频时间
     * @param previewStatue : 当前模式 录制-preview 播放-viewing
     */
    void handlePreviewStatue(String audioTime, String previewStatue);

    void handleReset(boolean isPlayMode);

    void initStatus();

}
