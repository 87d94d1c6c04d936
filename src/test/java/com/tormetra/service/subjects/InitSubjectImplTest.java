package com.tormetra.service.subjects;

import static org.junit.Assert.assertSame;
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
        Application app = RuntimeEnvironment.getApplication();
        // What the app's start tasks do (ARouter.init over the route index the Application wrote).
        ARouter.init(app);

        ClassLearnSubjectService service = ARouter.getInstance().navigation(ClassLearnSubjectService.class);

        assertTrue(String.valueOf(service), service instanceof InitSubjectImpl);
        assertSame(app, BaseCommonService.application);
        // The class-learn subject itself (part cloud) is not registered yet: the call is passed on to nobody.
        service.initClassLearnSubject(0, 0);
    }
}
