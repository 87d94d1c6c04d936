/*
 * Implements both subject interfaces by looking up another provider by route path through ARouter
 * and forwarding the call with the same arguments. It also stores the Application when the
 * provider's init runs.
 */
package com.tormetra.service.subjects;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.service.constant.BaseCommonService;

public class InitSubjectImpl  implements ClassLearnSubjectService, EnglishSubjectService {

    @Override
    public void initClassLearnSubject(int libEnv, int useAi){

        ClassLearnSubjectService classLearnSubjectService =
                (ClassLearnSubjectService)
                        ARouter.getInstance().build("/ClassLearn/ClassLearnSubjectInitImpl")
                                .navigation();
        // When navigation returns null, the call is skipped silently; a provider at that path that
        // does not implement the interface fails at the cast instead.
        if (classLearnSubjectService != null) {
            classLearnSubjectService.initClassLearnSubject(libEnv, useAi);
        }

    }

    @Override
    public void initEnglishSubject(int libEnv){
        EnglishSubjectService englishSubjectService =
                (EnglishSubjectService)
                        ARouter.getInstance().build("/englishTools/EnglishSubjectImpl")
                                .navigation();
        if (englishSubjectService != null) {
            englishSubjectService.initEnglishSubject(libEnv);
        }
    }

    @Override
    public void init(Context context) {

        // The cast needs an Application instance; any other Context throws ClassCastException.
        BaseCommonService.application = (Application) context;
    }
}
