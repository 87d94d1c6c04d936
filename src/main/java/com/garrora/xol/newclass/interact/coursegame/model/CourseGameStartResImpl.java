/*
 * Implements the CourseGameStartRes service hook. startLoadRes hands
 * CourseGameResLogic.downGameRes to the app's main task service instead of running it inline, so
 * the pruning, template scan and download queueing happen there.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.content.Context;
import android.util.Log;

import com.garrora.xol.base.business.service.CourseGameStartRes;
import com.garrora.xol.thread.AppTaskServiceMan;

public class CourseGameStartResImpl implements CourseGameStartRes {

    @Override
    public void init(Context context) {

    }

    /**
     * 开启加载交互游戏资源
     */
    @Override
    public void startLoadRes(boolean positive) {
        Log.d("HB","交互游戏开始下载资源");
        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> {
            CourseGameResLogic.getInstance().downGameRes();
        });
    }
}
