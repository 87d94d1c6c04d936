package com.garrora.saas.smallteacher.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.saas.base.bean.UserInfo;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small-teacher game's web view: a message the game sends through its "htHammer" interface reaches the
 * registered web action, whose answer goes back to the game's jsHandler (here the init parameters).
 */
@RunWith(RobolectricTestRunner.class)
public class SmallTeacherWebViewTest {

    @Test
    public void theGamesInitParamRequestIsAnsweredWithTheLearnersParams() throws Exception {
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserInfo user = new UserInfo();
        user.stuId = 42;
        user.userName = "小明";
        AppGlobalUtil.getInstance().setUserInfo(user);
        SmallTeacherWebView webView = new SmallTeacherWebView(activity);
        activity.setContentView(webView);

        Object bridge = shadowOf(webView.getSystemWebView()).getJavascriptInterface("htHammer");
        bridge.getClass().getMethod("nativeHandler", String.class).invoke(bridge,
                "{\"type\":\"event\",\"data\":{\"command\":\"getInitParam\",\"callbackCommand\":\"initParamBack\",\"id\":\"7\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        String sent = shadowOf(webView.getSystemWebView()).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:jsHandler("));
        JSONObject message = new JSONObject(sent.substring("javascript:jsHandler(".length(), sent.length() - 1));
        String text = message.toString();
        assertTrue(text, text.contains("initParamBack") && text.contains("\"7\""));
        JSONObject params = findInitParams(message);
        assertEquals(42, params.getInt("userId"));
        assertEquals("小明", params.getString("userName"));
    }

    /** The answer's "initParams" object, wherever the message wraps it. */
    private static JSONObject findInitParams(JSONObject o) throws Exception {
        if (o.has("initParams")) {
            return o.getJSONObject("initParams");
        }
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
}
