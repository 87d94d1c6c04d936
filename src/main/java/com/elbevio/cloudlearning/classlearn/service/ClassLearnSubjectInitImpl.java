/*
 * Configures the shared ClasslearnConfig singleton when the subject component starts.
 * initClassLearnSubject applies the platform mode, the current app and a new JumpUtils in one
 * chained call, then logs success; init(Context) does nothing.
 */
package com.elbevio.cloudlearning.classlearn.service;

import android.content.Context;
import android.util.Log;

import com.tormetra.service.subjects.ClassLearnSubjectService;
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig;
import com.elbevio.cloudlearning.classlearn.util.JumpUtils;

public class ClassLearnSubjectInitImpl implements ClassLearnSubjectService {

    @Override
    public void initClassLearnSubject(int plateform, int currentApp) {
        ClasslearnConfig.getInstance()
                .initMode(plateform)
                .setCurrentApp(currentApp)
                .setJumpUtils(new JumpUtils());
        Log.d("init","------基础学科组件初始化成功");
    }

    @Override
    public void init(Context context) {

    }

}
