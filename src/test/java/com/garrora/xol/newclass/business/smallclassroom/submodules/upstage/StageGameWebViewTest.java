/*
 * Puts a StageGameWebView with id 7 into a FrameLayout, loads an asset page and reports a lost
 * renderer through its own WebViewClient. It then finds whatever now sits under id 7 in the parent
 * and checks that it is a StageGameWebView with the aliyun JavaScript interface and the same URL.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview.StageGameWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stage game's web view: when its renderer is lost, it is rebuilt in place with the game's bridge. */
@RunWith(RobolectricTestRunner.class)
public class StageGameWebViewTest {

    @Test
    public void aLostRendererIsReplacedByAGameViewWithItsBridgeUnderTheSameId() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StageGameWebView view = new StageGameWebView(RuntimeEnvironment.getApplication());
        // The id is the only handle the test has on the replacement, which is looked up in the
        // parent under the same id.
        view.setId(7);
        parent.addView(view);
        view.loadUrl("file:///android_asset/stage_game/index.html");

        // Returning true from onRenderProcessGone tells WebView the app handled the loss; with
        // false the app process is killed. The detail argument is null here.
        assertTrue(view.getWebViewClient().onRenderProcessGone(view, null));

        View replacement = parent.findViewById(7);
        assertTrue(replacement instanceof StageGameWebView);
        StageGameWebView game = (StageGameWebView) replacement;
        // The shadow's getJavascriptInterface looks up the object registered under the name
        // aliyun.
        assertNotNull(shadowOf(game.getSystemWebView()).getJavascriptInterface("aliyun"));
        assertEquals("file:///android_asset/stage_game/index.html", game.getUrl());
    }
}
