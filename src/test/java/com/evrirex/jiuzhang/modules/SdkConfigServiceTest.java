package com.evrirex.jiuzhang.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evrirex.jiuzhang.modules.buss.domain.ConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigServiceTest {

    /**
     * The first client finds no config in the service and is asked to fetch it; once it hands the
     * fetched config over, a later bind gets that config back from the service.
     */
    @Test
    public void configHandedToTheServiceIsGivenToTheNextBind() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfigService service = Robolectric.buildService(SdkConfigService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SdkConfigService.class),
                new ComponentName(app, SdkConfigService.class), service.onBind(null));

        List<ConfigBean> answers = new ArrayList<>();
        SdkInitHelper first = new SdkInitHelper();
        first.bindService(app, "u1", "app1", app.getPackageName(), null, config -> {
            answers.add(config);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        first.setData(new ConfigBean(null, null, null, null, null, "https://qa.example", null, null, null, null, null,
                "jwt-1", "app1", null, null, null, null, null, "u1", null, null, null, null, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        SdkInitHelper second = new SdkInitHelper();
        second.bindService(app, "u1", "app1", app.getPackageName(), null, config -> {
            answers.add(config);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertEquals("jwt-1", answers.get(1).getToken());
        assertEquals("u1", answers.get(1).getUserId());
    }
}
