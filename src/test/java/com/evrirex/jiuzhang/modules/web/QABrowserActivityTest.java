/*
 * Exercises the SDK's question browser through its JavaScript bridge. setUp opens the home page.
 * The open helper has that page's bridge request a new page via appOpenPage, and each test builds
 * the resulting QABrowserActivity from the captured intent, then calls bridge messages on it.
 * Bridge calls that post work are followed by idling the main looper before checking. The activity
 * stack manager is a shared singleton, so tearDown clears it and stops the SDK to keep one test's
 * pages out of the next.
 */
package com.evrirex.jiuzhang.modules.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.qa.jump.QAJumpUtils;
import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity;
import com.evrirex.ubiqask.sdk.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QABrowserActivityTest {
    private Application app;
    private HomeQaBrowserActivity home;

    @After
    public void tearDown() throws Exception {
        QAActivityStackManager.INSTANCE.clearStack();
        QaSdkStart.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The home page is opened before every test; pageClosesWithoutASignedInUser clears the JWT
        // token afterwards to get its signed-out case.
        home = QaSdkStart.openHome();
    }

    /** A page the SDK's home page opens (its bridge's appOpenPage). */
    private QABrowserActivity open(String url) throws Exception {
        // The url is pasted into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        bridgeOf(home).mathAiSdk("{\"type\":\"appOpenPage\",\"data\":{\"url\":\"" + url + "\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, so each open call reads the intent
        // its own bridge call caused.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QABrowserActivity.class.getName(), started.getComponent().getClassName());
        QABrowserActivity activity = Robolectric.buildActivity(QABrowserActivity.class, started).setup().get();
        // A page that finishes during setup, as when no user is signed in, fails here.
        assertFalse(activity.isFinishing());
        return activity;
    }

    private QABrowserActivity.MathXJSBridge bridgeOf(QABrowserActivity activity) {
        WebView webView = activity.findViewById(R.id.webview);
        // The interface lives on the system WebView wrapped by the SDK WebView, where the activity
        // registered it as androidMobile.
        return (QABrowserActivity.MathXJSBridge) shadowOf(webView.getSystemWebView()).getJavascriptInterface("androidMobile");
    }

    /** The question page opens at its URL with the title bar it asks for; the page sets the title through the bridge. */
    @Test
    public void pageOpensAndSetsItsTitle() throws Exception {
        QABrowserActivity activity = open("http://127.0.0.1:8080/qa/index?hidetitle=0");
        WebView webView = activity.findViewById(R.id.webview);
        // The loaded URL is the requested one with a jzTime parameter appended, so only its start
        // is compared.
        assertTrue(shadowOf(webView.getSystemWebView()).getLastLoadedUrl().startsWith("http://127.0.0.1:8080/qa/index?hidetitle=0&jzTime="));
        // hidetitle=0 leaves the title bar shown; hiddenTitleBarStaysHidden checks hidetitle=1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title_bar).getVisibility());

        // setHeaderTitle takes its data as a plain string, unlike takePhotos, whose data is an
        // escaped JSON string.
        bridgeOf(activity).mathAiSdk("{\"type\":\"setHeaderTitle\",\"data\":\"Question 3\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Question 3", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void hiddenTitleBarStaysHidden() throws Exception {
        QABrowserActivity activity = open("http://127.0.0.1:8080/qa/index?hidetitle=1");
        assertEquals(View.GONE, activity.findViewById(R.id.rl_title_bar).getVisibility());
    }

    /** With the camera allowed, "takePhotos" opens the camera with the page's data kept for it. */
    @Test
    public void takePhotosOpensTheCamera() throws Exception {
        // The permission is granted before the page opens, so takePhotos starts the camera screen
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        QABrowserActivity activity = open("http://127.0.0.1:8080/qa/index");

        bridgeOf(activity).mathAiSdk("{\"type\":\"takePhotos\",\"data\":\"{\\\"path\\\":\\\"explain\\\"}\"}");

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        // The page's data string is kept in SdkConfigManager's web data exactly as sent.
        assertEquals("{\"path\":\"explain\"}", SdkConfigManager.getInstance().getWebData());
    }

    /** Without a user the SDK signed in, the page closes at once. */
    @Test
    public void pageClosesWithoutASignedInUser() {
        // A null JWT token is what makes the user count as signed out.
        SdkConfigManager.getInstance().setJwtToken(null);
        // Launched from the application, so the started intent is read from the application's
        // shadow, not an activity's.
        QAJumpUtils.launcher.startBrowser(app, "http://127.0.0.1:8080/qa/index", null, false, null);
        QABrowserActivity activity = Robolectric.buildActivity(QABrowserActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens a page directly with a temp URL, the relative path backCertainPage matches. The full
     * URL is the local test host plus that path.
     */
    private QABrowserActivity openRegistered(String tempUrl) {
        Intent intent = new Intent(app, QABrowserActivity.class)
                .putExtra(QABrowserActivity.KEY_EXTRA_URL, "http://127.0.0.1:8080/" + tempUrl)
                .putExtra(QABrowserActivity.KEY_EXTRA_TEMP_URL, tempUrl);
        return Robolectric.buildActivity(QABrowserActivity.class, intent).setup().get();
    }

    /** "backCertainPage" goes back to the named page: the pages opened above it close, it stays. */
    @Test
    public void backCertainPageClosesThePagesAboveIt() throws Exception {
        // Opened in this order, so home is lowest and result on top; pageUrl v2/home still selects
        // home although its temp URL carries ?from=sdk.
        QABrowserActivity home = openRegistered("v2/home?from=sdk");
        QABrowserActivity detail = openRegistered("v2/detail");
        QABrowserActivity result = openRegistered("v2/result");

        bridgeOf(result).mathAiSdk("{\"type\":\"backCertainPage\",\"data\":{\"pageUrl\":\"v2/home\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(home.isFinishing());
        assertTrue(detail.isFinishing());
        assertTrue(result.isFinishing());
        // The two closed pages are gone from the stack manager's count, leaving one.
        assertEquals(1, QAActivityStackManager.INSTANCE.getStackSize());
    }

    /** "closePage" finishes the page with its close result. */
    @Test
    public void closePageFinishes() throws Exception {
        QABrowserActivity activity = open("http://127.0.0.1:8080/qa/index");
        bridgeOf(activity).mathAiSdk("{\"type\":\"closePage\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // closePage sets 4353 as the result code before finishing.
        assertEquals(4353, shadowOf(activity).getResultCode());
    }
}
