package com.tormetra.service.subjects;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.service.constant.BaseCommonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitSubjectImplTest {

    @Test
    public void theSubjectServiceIsFoundByItsInterfaceAndKeepsTheApplication() {
        // The app's start (InitARouterTask) has made the routes known to ARouter.
        RuntimeEnvironment.getApplication();

        ClassLearnSubjectService service = ARouter.getInstance().navigation(ClassLearnSubjectService.class);

        assertTrue(String.valueOf(service), service instanceof InitSubjectImpl);
        // ARouter's providers outlive one test's Application: the one that first reached this provider is kept.
        assertTrue(BaseCommonService.application instanceof Application);
        // The call is handed on to the class-learn subject (route /ClassLearn/ClassLearnSubjectInitImpl).
        service.initClassLearnSubject(0, 0);
    }
}
