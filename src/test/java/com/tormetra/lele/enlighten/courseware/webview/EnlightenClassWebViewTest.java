/*
 * Puts an EnlightenClassWebView in a FragmentActivity and fetches the "htHammer" JavaScript
 * interface that Robolectric's shadow recorded. It calls that interface's nativeHandler through
 * reflection with JSON messages. Results are read from the activity-scoped
 * EnlightenCoursewareViewModel and from the last URL the WebView loaded. A second test drives the
 * view model directly with a practice parsed from JSON. Each test runs agreePolicy and tearDown
 * restores.
 */
package com.tormetra.lele.enlighten.courseware.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.enlighten.courseware.viewmodel.EnlightenCoursewareViewModel;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.enlighten.LevelPracticeQueEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The enlighten courseware page's bridge: a message the page posts to htHammer runs the action its command
 * names; "courseWareReady" marks the courseware ready, "getCatalogueInfo" answers the page on the callback
 * command it gave; an unknown command does nothing. A correction of a practice whose answers are all right finds
 * no question to correct and leaves the progress unset.
 */
@RunWith(RobolectricTestRunner.class)
public class EnlightenClassWebViewTest {

    /**
     * Builds {"type":"nativeEvent","data":{"command","callbackCommand","id","param":{}}}, the
     * message shape the bridge parses.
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
    public void thePagesMessagesRunTheirActions() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnlightenClassWebView webView = new EnlightenClassWebView(activity);
        activity.setContentView(webView);
        // The shadow keeps the objects given to addJavascriptInterface, so the test can call the
        // bridge the way the page would.
        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        Method nativeHandler = bridge.getClass().getMethod("nativeHandler", String.class);
        // setAccessible lets invoke succeed even when the bridge's class itself is not public.
        nativeHandler.setAccessible(true);
        // Fetched with the same activity as owner, so this is the instance scoped to that
        // activity.
        EnlightenCoursewareViewModel viewModel = ViewModelProviders.of(activity).get(EnlightenCoursewareViewModel.class);

        nativeHandler.invoke(bridge, message("noSuchCommand", "cb0", "1"));
        // Idling runs the action the bridge posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown command leaves the ready event unset.
        assertEquals(null, viewModel.setCoursewareReadyEvent.getValue());

        nativeHandler.invoke(bridge, message("courseWareReady", "", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.setCoursewareReadyEvent.getValue());

        nativeHandler.invoke(bridge, message("getCatalogueInfo", "catalogueBack", "3"));
        shadowOf(Looper.getMainLooper()).idle();
        // The answer goes back to the page as a loadUrl of a javascript: URL.
        String url = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:jsHandler("));
        // Stripping the "javascript:jsHandler(" prefix and the final ")" leaves just the JSON
        // argument.
        JSONObject reply = new JSONObject(url.substring("javascript:jsHandler(".length(), url.length() - 1));
        assertEquals("onEvent", reply.getString("type"));
        // The reply uses the callbackCommand given as its command and echoes the message id "3".
        assertEquals("catalogueBack", reply.getJSONObject("data").getString("command"));
        assertEquals("3", reply.getJSONObject("data").getString("id"));
    }

    @Test
    public void aCorrectionWhereEveryAnswerIsRightSetsNoProgress() throws Exception {
        OnlineStart.agreePolicy();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnlightenCoursewareViewModel viewModel = ViewModelProviders.of(activity).get(EnlightenCoursewareViewModel.class);
        // Both question pages are answered RIGHT, so there is no wrong question to correct.
        LevelPracticeQueEntity practice = GsonUtils.parseJsonWithGson("{\"level\":1,\"pageList\":["
                + "{\"type\":\"que\",\"pageId\":\"p1\",\"studentAnswerState\":\"RIGHT\"},"
                + "{\"type\":\"que\",\"pageId\":\"p2\",\"studentAnswerState\":\"RIGHT\"}]}", LevelPracticeQueEntity.class);
        viewModel.setPracticeQueData(practice);

        // Correction starts from index 0.
        viewModel.handleCorrectionWrongQue(practice.getPageList(), 0);

        // Finding no wrong question, the view model posts no progress update.
        assertEquals(null, viewModel.updateQueProgressEvent.getValue());
    }
}
