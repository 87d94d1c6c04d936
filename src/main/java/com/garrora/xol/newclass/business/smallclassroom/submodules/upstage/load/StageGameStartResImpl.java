/*
 * Implements StageGameStartRes by running StageGameResManager's resource load on the main task
 * service of AppTaskServiceMan, so the caller does not wait for it; init does nothing.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.load;

import android.content.Context;
import android.util.Log;

import com.garrora.xol.base.business.service.StageGameStartRes;
import com.garrora.xol.thread.AppTaskServiceMan;

/**
 * 开启资源下载
 */
public class StageGameStartResImpl implements StageGameStartRes {

    @Override
    public void startLoadRes() {
        Log.d("HB", "上台模版游戏开始下载资源");
        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> StageGameResManager.getInstance().loadUpStageResource());
    }

    @Override
    public void init(Context context) {

    }

}
