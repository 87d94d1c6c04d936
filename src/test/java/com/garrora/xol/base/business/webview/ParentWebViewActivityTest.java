package com.garrora.xol.base.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentWebViewActivityTest {

    @Test
    public void startShowsThePageUnderItsNameAndBackClosesIt() {
        // As the class dispatch screen does: ParentWebViewActivity.start(this, title, url).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ParentWebViewActivity.Companion.start(caller, "Class guide", "https://example.org/guide");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ParentWebViewActivity page = Robolectric.buildActivity(ParentWebViewActivity.class, intent).setup().get();

        assertEquals("Class guide", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) ((FrameLayout) page.findViewById(R.id.content_container)).getChildAt(0);
        assertEquals("https://example.org/guide", shadowOf(webView.getSystemWebView()).getLastLoadedUrl());
        // Scripts run only while the page is in front.
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
