/*
 * Drives the main-process bridge service inside one Robolectric process. A handler class is
 * registered, the service is created and bound, and its binder is wrapped as the interface a web
 * process would call. A local stub of the web-process interface records what the handler sends
 * back, so the call's effect is visible without a second process.
 */
package com.garrora.xes.app.resource.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.garrora.xes.app.resource.IBridgeCallMainProcess;
import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.process.bridge.BridgeHandlerRegistry;
import com.garrora.xes.app.resource.process.service.BridgeCommandService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The main process's side of the multi-process JS bridge: a web process's call reaches the handler through the service. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCommandServiceTest {

    @Test
    public void aCallFromTheWebProcessRunsTheHandlerWhichCallsThePageBack() throws Exception {
        // Registration comes before the call, because the test expects the call named
        // getUserDeviceInfo below to reach this class's handler.
        BridgeHandlerRegistry.registerHandlerClass(XesAppBaseGetUserDeviceInfoBridge.class);
        BridgeCommandService service = Robolectric.buildService(BridgeCommandService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        // For a binder from the same process, asInterface returns the local stub, so calls run
        // directly instead of through IPC.
        IBridgeCallMainProcess mainProcess = IBridgeCallMainProcess.Stub.asInterface(binder);
        assertNotNull(mainProcess);

        List<String> sentToPage = new ArrayList<>();
        IBridgeCallWebProcess webProcess = new IBridgeCallWebProcess.Stub() {
            @Override
            public void postCallback2WebView(String response) {
                sentToPage.add("answer:" + response);
            }

            @Override
            public void sendMessage2WebView(String handlerName, String data) {
                sentToPage.add(handlerName);
            }
        };
        mainProcess.handleMessageFromWebProcess("webview-1", "getUserDeviceInfo", "{}", webProcess);
        // Work the handler posts to the main looper runs here, before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Only sendMessage2WebView was called, with h5RegisterHandler as the handler name. Nothing
        // came through postCallback2WebView.
        assertEquals(List.of("h5RegisterHandler"), sentToPage);
    }
}
