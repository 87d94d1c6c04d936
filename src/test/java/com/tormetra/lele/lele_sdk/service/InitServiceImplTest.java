package com.tormetra.lele.lele_sdk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.service_provider.ServiceProvider;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lele_sdk.LeleSDK;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.http.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live class's init service: a liveStatus signal moves the class to the status it names (its body may come as a
 * JSON string); while the app is in the background, signals off the whitelist are dropped until it is back in front.
 */
@RunWith(RobolectricTestRunner.class)
public class InitServiceImplTest {

    private InitServiceImpl service;

    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        AppGlobal.getInstance().setClassStatus(null);
    }

    private static void liveStatus(String status) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "liveStatus";
        model.channel = "1";
        model.data = new JSONObject().put("type", "liveStatus").put("body", "{\"status\":\"" + status + "\"}");
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String classLiveStatus() {
        return AppGlobal.getInstance().getClassStatus().classStatus.liveStatus;
    }

    @Test
    public void aLiveStatusSignalSetsTheClassStatusButWaitsOutTheBackground() throws Exception {
        // The host's start inits the SDK, which watches the app's front/back switches.
        LeleSDK.init(RuntimeEnvironment.getApplication(), Constant.Env.TEST, 1);
        ClassStatusAndConf conf = new ClassStatusAndConf();
        conf.classStatus = new ClassStatusAndConf.ClassStatus();
        AppGlobal.getInstance().setClassStatus(conf);
        ServiceProvider.getInstance().release(); // as the class screens do before they build their services
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(page.get());
        page.get().setContentView(container);
        service = new InitServiceImpl(container);

        liveStatus("end");
        assertEquals("end", classLiveStatus());
        liveStatus("paused"); // neither start nor end
        assertEquals("end", classLiveStatus());

        page.pause().stop(); // the app goes to the background
        liveStatus("start");
        assertEquals("end", classLiveStatus());

        page.restart().resume(); // and back in front
        liveStatus("start");
        assertEquals("start", classLiveStatus());
    }
}
