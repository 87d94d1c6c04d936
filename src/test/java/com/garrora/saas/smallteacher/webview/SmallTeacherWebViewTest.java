/*
 * Drives SmallTeacherWebView from the game's side. Each test looks up the JavaScript object
 * registered under "htHammer" on the system web view and calls its nativeHandler by reflection.
 * The call carries a JSON message of type "event" whose data holds a command, a callbackCommand
 * and an id. The test then idles the main looper so work posted there runs. Answers are read back
 * as the last URL loaded into the system web view, a "javascript:jsHandler(...)" call. Commands
 * that only feed the exercise are checked on the SmallTeacherViewModel scoped to the hosting
 * activity.
 */
package com.garrora.saas.smallteacher.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.saas.base.bean.UserInfo;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.smallteacher.viewmodel.SmallTeacherViewModel;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The small-teacher game's web view: a message the game sends through its "htHammer" interface reaches the
 * registered web action, whose answer goes back to the game's jsHandler (here the init parameters); the game's
 * ready, start, submitted result, record data and catalogue request reach the exercise's model or are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallTeacherWebViewTest {

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
    }

    @Test
    public void theGamesInitParamRequestIsAnsweredWithTheLearnersParams() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserInfo user = new UserInfo();
        user.stuId = 42;
        user.userName = "小明";
        // The user is set globally before the web view is built, and the answer's parameters are
        // expected to come from it: stuId 42 must come back as userId 42.
        AppGlobalUtil.getInstance().setUserInfo(user);
        SmallTeacherWebView webView = new SmallTeacherWebView(activity);
        activity.setContentView(webView);

        // The bridge object's class is not named here, so nativeHandler is looked up and invoked
        // by reflection with the raw JSON string, the way page script passes it.
        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        bridge.getClass().getMethod("nativeHandler", String.class).invoke(bridge,
                "{\"type\":\"event\",\"data\":{\"command\":\"getInitParam\",\"callbackCommand\":\"initParamBack\",\"id\":\"7\"}}");
        // Idling runs what the handler posted to the main thread, such as the loadUrl carrying the
        // answer; without it the last loaded URL could still be an earlier one.
        shadowOf(Looper.getMainLooper()).idle();

        String sent = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:jsHandler("));
        // Strips the prefix and the closing parenthesis to leave the JSON argument, e.g.
        // javascript:jsHandler({...}) leaves {...}.
        JSONObject message = new JSONObject(sent.substring("javascript:jsHandler(".length(), sent.length() - 1));
        String text = message.toString();
        // The answer has to echo the request's callbackCommand and its id "7".
        assertTrue(text, text.contains("initParamBack") && text.contains("\"7\""));
        // The parameters are searched for at any depth, so the test does not fix how the answer
        // nests them.
        JSONObject params = findInitParams(message);
        assertEquals(42, params.getInt("userId"));
        assertEquals("小明", params.getString("userName"));
    }

    /** The answer's "initParams" object, wherever the message wraps it. */
    private static JSONObject findInitParams(JSONObject o) throws Exception {
        if (o.has("initParams")) {
            return o.getJSONObject("initParams");
        }
        // Depth-first over the object's values; arrays are not searched, and null comes back when
        // no nested object has the key, which makes the caller's getInt throw.
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
            Object v = o.get(it.next());
            if (v instanceof JSONObject) {
                JSONObject found = findInitParams((JSONObject) v);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Filled by the first send of a test and reused by its later sends and by model; JUnit makes a
     * fresh instance per test, so each test starts with null.
     */
    private AppCompatActivity activity;
    private SmallTeacherWebView webView;

    /** The exercise page's game view, and the message the game sends it (its command and its param). */
    private void send(String command, JSONObject param) throws Exception {
        if (webView == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            webView = new SmallTeacherWebView(activity);
            activity.setContentView(webView);
        }
        // The callback command is derived from the command, e.g. "getCatalogueInfo" gives
        // "getCatalogueInfoBack", which the catalogue test looks for; the id is fixed at "9".
        JSONObject data = new JSONObject().put("command", command).put("callbackCommand", command + "Back").put("id", "9");
        // A null param leaves the "param" key out altogether rather than sending an empty object.
        if (param != null) {
            data.put("param", param);
        }
        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        bridge.getClass().getMethod("nativeHandler", String.class).invoke(bridge,
                new JSONObject().put("type", "event").put("data", data).toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SmallTeacherViewModel model() {
        // The assertions rely on the web view's handlers writing to this activity-scoped model, so
        // it must be fetched with the same activity the view was built on.
        return ViewModelProviders.of(activity).get(SmallTeacherViewModel.class);
    }

    @Test
    public void theGamesReadyGetsItsPageAndMarksTheExerciseReady() throws Exception {
        send("ready", new JSONObject());

        String sent = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        // ready has two effects checked here: an answer to the game containing changeGamePage, and
        // the model's ready flag set to true.
        assertTrue(sent, sent.startsWith("javascript:jsHandler(") && sent.contains("changeGamePage"));
        assertEquals(Boolean.TRUE, model().getMccReady().getValue());
    }

    @Test
    public void theGamesStartMarksTheGameLoaded() throws Exception {
        send("gameStart", new JSONObject());

        assertEquals(Boolean.TRUE, model().gameLoadingSuccess.getValue());
    }

    @Test
    public void theGamesSubmittedResultReachesTheExercise() throws Exception {
        send("commitAnswerResult", new JSONObject().put("data", new JSONObject().put("gameOver", new JSONObject().put("rightNum", 3))));

        // The asserted path starts at gameOver, so the model is expected to hold the param's inner
        // "data" object, not the whole param.
        assertEquals(3, model().getGameCommitResult().getValue().getJSONObject("gameOver").getInt("rightNum"));
    }

    @Test
    public void theGamesRecordDataReachTheExercise() throws Exception {
        // Both messages go through one web view and one model, so the second send must not replace
        // what the first stored in the other field.
        send("sendSyncData", new JSONObject().put("step", 2));
        send("sendEventData", new JSONObject().put("event", "tap"));

        assertEquals(2, model().getMccSyncData().getValue().getInt("step"));
        assertEquals("tap", model().getMccEventData().getValue().getString("event"));
    }

    @Test
    public void theGamesCatalogueRequestIsAnswered() throws Exception {
        send("getCatalogueInfo", null);

        String sent = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:jsHandler(") && sent.contains("getCatalogueInfoBack"));
    }

    @Test
    public void aGameMessageWithoutDataIsPassedOver() throws Exception {
        // The first send builds the view; the bare message with a type but no data then goes
        // straight to the bridge, and the later catalogue request still has to be answered.
        send("gameStart", new JSONObject());
        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        bridge.getClass().getMethod("nativeHandler", String.class).invoke(bridge, "{\"type\":\"event\"}");
        shadowOf(Looper.getMainLooper()).idle();

        send("getCatalogueInfo", null);
        String sent = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.contains("getCatalogueInfoBack"));
    }
}
