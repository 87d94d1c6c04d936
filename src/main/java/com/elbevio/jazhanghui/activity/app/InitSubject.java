/*
 * Starts the class-learn and English subject modules, each found through ARouter, with the current
 * environment mode; a service that is not found is skipped.
 */
package com.elbevio.jazhanghui.activity.app;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.service.subjects.ClassLearnSubjectService;
import com.tormetra.service.subjects.EnglishSubjectService;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;

public class InitSubject {
    public static void initSubjectComponents() {
        try {
            int mode = LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode().mode;

            ClassLearnSubjectService classLearnSubjectService = ARouter.getInstance().navigation(ClassLearnSubjectService.class);
            if (classLearnSubjectService != null) {
                // The inner catch lets English set-up still run when class-learn set-up fails;
                // English errors reach the outer catch.
                try {
                    classLearnSubjectService.initClassLearnSubject(mode, 0);
                } catch (Exception e) {
                    Log.e("InitSubject", "class learn subject init failed", e);
                }
            }
            EnglishSubjectService englishSubjectService = ARouter.getInstance().navigation(EnglishSubjectService.class);
            if (englishSubjectService != null) {
                englishSubjectService.initEnglishSubject(mode);
            }
        } catch (Exception e) {
            Log.e("InitSubject", "subject init failed", e);
        }
    }
}
