/*
 * Drives ModuleKickoutUtil.moduleIn against a local server whose handler refuses the first entry
 * request and permits any later one, recording each request body. The refusal must bring up the
 * kickout dialog with a fixed title and the server's message. Clicking OK must then send a second
 * request with foreReject set to "1", close the dialog and leave the activity running. Requests
 * reach the server from other threads, so each wait polls and idles the main looper until the
 * results land.
 */
package com.elbevio.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.elbevio.business.R;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Entering a module: the server's refusal shows the kick-out dialog; OK enters anyway. */
@RunWith(RobolectricTestRunner.class)
public class ModuleKickoutUtilTest {
    /**
     * Filled on the server's handler thread and read by the test thread.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Test
    public void refusedEntryShowsTheKickoutDialogAndOkEntersAnyway() throws Exception {
        // the run's one API server (AppApiServer): the module's NetManager is made once, with the host of its time
        String host = AppApiServer.use(exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The count is taken after adding, so the first request sees 1 and is refused, and the
            // second sees 2 and is permitted.
            boolean permitted = bodies.size() > 1;
            // The status is "0" even when refused, so the refusal arrives as a normal answer whose
            // msg becomes the dialog's message.
            byte[] body = ("{\"status\":\"0\",\"msg\":\"Your other device is in this module\",\"data\":{\"permission\":"
                    + permitted + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        XesApplicationUtil.setHost(host, host, host, host, host, host, host, host, host, host);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceUtil.put(NetUtil.LOCAL_INTERFACE_ENCRYPT, false);
        PreferenceUtil.put("student_id", "s1");

        ModuleKickoutUtil.INSTANCE.moduleIn(activity, ModuleKickoutUtil.ModuleKickTypeDiagnose, "0");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // ModuleKickTypeDiagnose is sent as sceneType "2", and the first attempt carries
        // foreReject "0".
        assertTrue(bodies.get(0).contains("\"sceneType\":\"2\""));
        assertTrue(bodies.get(0).contains("\"foreReject\":\"0\""));
        // The expected title is the string resource followed by a full-width question mark.
        assertEquals(activity.getString(R.string.sure_to_modulein) + "？",
                ((TextView) dialog.findViewById(R.id.tv_kickout_dialog_title)).getText().toString());
        assertEquals("Your other device is in this module",
                ((TextView) dialog.findViewById(R.id.tv_kickout_dialog_msg)).getText().toString());

        dialog.findViewById(R.id.tv_kickout_dialog_y).performClick();
        // OK leads to a second request to the server; the wait ends once the server has recorded
        // it.
        waitFor(() -> bodies.size() == 2);
        assertTrue(bodies.get(1).contains("\"foreReject\":\"1\""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Entry was permitted on the second request, so the activity must not be finishing.
        assertFalse(activity.isFinishing());
    }

    /**
     * Polls at most 200 times at 50 ms, about 10 s, idling the main looper each time so responses
     * posted to it run. It returns silently on timeout, leaving failure to the assertions.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
