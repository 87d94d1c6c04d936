/*
 * Drives the web view's JavaScript bridge directly instead of through a page. The test fetches the
 * object registered as "htHammer" from Robolectric's shadow web view and calls its nativeHandler
 * by reflection with envelopes built by message. It then idles the main looper so any posted work
 * runs. Finally it checks the activity-scoped view model's loading LiveData and the last
 * javascript: URL loaded.
 */
package com.tormetra.lele.enlighten.stage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.enlighten.stage.vm.EnlightenStageViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The stage game page's bridge: "gameStart" from the page ends the stage's loading, and "getCatalogueInfo"
 * is answered on the page's callback command with the id it gave.
 */
@RunWith(RobolectricTestRunner.class)
public class EnlightenStageWebViewTest {

    /**
     * Wraps the command, callback command and id in a "nativeEvent" envelope, with an empty param
     * object.
     */
    private static String message(String command, String callback, String id) throws Exception {
        return new JSONObject().put("type", "nativeEvent").put("data", new JSONObject()
                .put("command", command).put("callbackCommand", callback).put("id", id)
                .put("param", new JSONObject())).toString();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void theGamesMessagesRunTheStageActions() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnlightenStageWebView webView = new EnlightenStageWebView(activity);
        activity.setContentView(webView);
        // The shadow returns the object that the view registered under this interface name.
        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        Method nativeHandler = bridge.getClass().getMethod("nativeHandler", String.class);
        // Lets the reflective call succeed even when the bridge's class is not public.
        nativeHandler.setAccessible(true);
        // Scoped to the same activity as the web view; the test relies on both getting this one
        // instance.
        EnlightenStageViewModel viewModel = ViewModelProviders.of(activity).get(EnlightenStageViewModel.class);
        // Set to true first, so that a false value afterwards can only come from "gameStart".
        viewModel.setLoadingEvent.setValue(true);

        nativeHandler.invoke(bridge, message("gameStart", "", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, viewModel.setLoadingEvent.getValue());

        nativeHandler.invoke(bridge, message("getCatalogueInfo", "catalogueBack", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:"));
        // Takes the text between the first '(' and the last ')', so "javascript:f({\"a\":1})"
        // yields {"a":1}.
        String json = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
        JSONObject reply = new JSONObject(json);
        // The reply's command is the callbackCommand the page sent, and its id echoes the page's
        // "2".
        assertEquals("catalogueBack", reply.getJSONObject("data").getString("command"));
        assertEquals("2", reply.getJSONObject("data").getString("id"));
    }
}
