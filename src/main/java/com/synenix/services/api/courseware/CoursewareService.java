/*
 * Declares the courseware service contract on top of IService and ICommon. It has two load-state
 * queries and a call to start loading the component. It also has handlers for pausing or playing
 * media, pausing or resuming a game, play speed, class end and incoming interaction data.
 */
package com.synenix.services.api.courseware;

import com.synenix.services.api.abs.ICommon;
import com.garrora.service_provider.IService;

import org.json.JSONObject;

public interface CoursewareService extends IService, ICommon {
    /**
     * 课件是否ready
     * @return
     */
    boolean isCourseWareLoadReady();

    /**
     * 课件是否加载ok
     * @return
     */
    boolean isCourseWareLoadDone();

    /**
     * 开始加载课件组件
     */
    void startLoadComponent();

    void handlePauseOrPlayMedia(boolean isPlay);

    void handleEndClassStatus();

    void handlePauseOrResumeGame(boolean isPlay);

    void handleResetPlaySpeed(float rate);

    void onReceiveInteractDataToMcc(String action, String gameId, JSONObject message);

}
