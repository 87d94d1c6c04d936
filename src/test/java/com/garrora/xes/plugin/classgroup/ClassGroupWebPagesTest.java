/*
 * Opens the class group's two web-page screens in Robolectric with the extras the chat passes,
 * then checks what each page loads and how its WebViewClient answers links. Each test builds the
 * activity and reads the WebView's last loaded URL from its shadow. It then calls
 * shouldOverrideUrlLoading directly, as the WebView would for a tapped link. The
 * group-introduction page loads https links and refuses http ones with a toast. The ITS page turns
 * a previewImg protocol link into a picture-viewer launch and lets the WebView handle https links.
 * Every test ends by taking its activity through pause, stop and destroy.
 */
package com.garrora.xes.plugin.classgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.NewUserGuideActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.FeedbackImageShowActivity;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.ITSWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The class group's web pages, each opened as the chat opens it: the group's introduction (the new-user guide page)
 * and a card's page (the ITS page), each following a link the page asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupWebPagesTest {

    /**
     * Robolectric's application for the current test, set before each test; it is the context for
     * the launch intents and resolves the string resources.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so the screens always open with the IM already
        // started.
        NimStart.start(); // the IM as the home screen starts it
    }

    @Test
    public void theGroupsIntroductionFollowsItsSecureLinksOnly() {
        // The type extra selects the introduction variant of the guide page; the title assertion
        // below confirms that it picked the introduction title resource.
        Intent open = new Intent(app, NewUserGuideActivity.class).putExtra("url", "https://class.example/intro")
                .putExtra("type", NewUserGuideActivity.GROUP_INTRO_TYPE);
        ActivityController<NewUserGuideActivity> page = Robolectric.buildActivity(NewUserGuideActivity.class, open).setup();
        assertEquals(app.getString(R.string.classgroup_im_new_user_guide_name_gradle_introduce),
                ((TextView) page.get().findViewById(R.id.tv_middle_title)).getText().toString());
        WebView web = page.get().findViewById(R.id.webView);
        // setup() runs creation through resume, so by now the page must already have loaded the
        // url extra.
        assertEquals("https://class.example/intro", shadowOf(web).getLastLoadedUrl());

        // An https link handed to the page's client is loaded, so the last loaded URL moves on to
        // it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://class.example/intro/2");
        assertEquals("https://class.example/intro/2", shadowOf(web).getLastLoadedUrl());
        // A plain http link is not loaded: the last loaded URL stays on the previous https page
        // and a toast appears instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://class.example/plain");
        assertEquals("https://class.example/intro/2", shadowOf(web).getLastLoadedUrl());
        assertEquals("当前不支持http链接", ShadowToast.getTextOfLatestToast());
        // Finishes the lifecycle so the activity and its WebView are torn down before the next
        // test.
        page.pause().stop().destroy();
    }

    @Test
    public void aCardsPageOpensThePicturesItLinks() {
        Intent open = new Intent(app, ITSWebActivity.class).putExtra(ITSWebActivity.TITLENAME, "学习报告")
                .putExtra(ITSWebActivity.WEBURL, "https://class.example/report?id=1");
        ActivityController<ITSWebActivity> page = Robolectric.buildActivity(ITSWebActivity.class, open).setup();
        assertEquals("学习报告", ((TextView) page.get().findViewById(R.id.title)).getText().toString());
        // The ITS layout nests its WebView inside the container with id ll, so the test finds it
        // by a depth-first search rather than by an id.
        WebView web = findWebView(page.get().findViewById(R.id.ll));
        assertEquals("https://class.example/report?id=1", shadowOf(web).getLastLoadedUrl());

        // A previewImg link carries the picture addresses in imgArr joined by '*' and the position
        // to show in index: here two addresses and index 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "protocol://previewImg?imgArr=https://class.example/a.png*https://class.example/b.png&index=1");
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would return a later launch, not this one.
        Intent pictures = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(FeedbackImageShowActivity.class.getName(), pictures.getComponent().getClassName());
        // The split addresses arrive as a Serializable list: "a.png*b.png" gives two entries, the
        // second being b.png, and index 1 becomes the pager position.
        List<?> images = (List<?>) pictures.getSerializableExtra(FeedbackImageShowActivity.IMAGES);
        assertEquals(2, images.size());
        assertEquals("https://class.example/b.png", images.get(1));
        assertEquals(1, pictures.getIntExtra(FeedbackImageShowActivity.PAGERPOSITION, -1));
        page.pause().stop().destroy();
    }

    @Test
    public void aCardsPageFollowsItsSecureLinks() {
        Intent open = new Intent(app, ITSWebActivity.class).putExtra(ITSWebActivity.TITLENAME, "学习报告")
                .putExtra(ITSWebActivity.WEBURL, "https://class.example/report?id=1");
        ActivityController<ITSWebActivity> page = Robolectric.buildActivity(ITSWebActivity.class, open).setup();
        WebView web = findWebView(page.get().findViewById(R.id.ll));

        // Returning false, per the WebViewClient contract, lets the WebView load the https link
        // itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://class.example/report/2"));
        page.pause().stop().destroy();
    }

    /**
     * Walks the tree depth-first in child order and returns the first WebView it meets, or null if
     * there is none; a null view also gives null, since instanceof is false for null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
