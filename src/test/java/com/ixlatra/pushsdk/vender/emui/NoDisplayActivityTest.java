package com.ixlatra.pushsdk.vender.emui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoDisplayActivityTest {

    private NoDisplayActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolved through the manifest's intent filter, as a notification link is
        assertEquals(NoDisplayActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(NoDisplayActivity.class, intent).setup().get();
    }

    @Test
    public void notificationLinkHandsThePayloadToTheAppAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        NoDisplayActivity activity = open("pspush://com.ixlatra.push/notify?payload=%7B%22page%22%3A1%7D");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.ixlatra.push.NOTIFY_CLICKED", sent.get(0).getAction());
        assertEquals("{\"page\":1}", sent.get(0).getStringExtra("com.ixlatra.push.MESSAGE_PAYLOAD"));
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkOfAnotherPathSendsNothing() {
        NoDisplayActivity activity = Robolectric.buildActivity(NoDisplayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pspush://com.ixlatra.push/other?payload=x"))).setup().get();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        assertTrue(activity.isFinishing());
    }
}
