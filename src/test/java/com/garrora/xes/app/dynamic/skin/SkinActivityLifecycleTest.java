/*
 * Copies the skin.apk test resource into the dynamic folder and loads it with
 * DynamicResourceManager.init. It then registers SkinActivityLifecycle and creates an Activity,
 * which must hand out ProxyResources that resolve share_wechat to the skin package's text.
 */
package com.garrora.xes.app.dynamic.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** An Activity created under the skin lifecycle reads the dynamic package's text through its own resources. */
@RunWith(RobolectricTestRunner.class)
public class SkinActivityLifecycleTest {

    @Test
    public void createdActivityReadsTheSkinPackageFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), DynamicResourceManager.DYNAMIC_DIR);
        dir.mkdirs();
        // REPLACE_EXISTING overwrites a copy an earlier test left in the folder.
        try (InputStream in = getClass().getResourceAsStream("/dynamic/skin.apk")) {
            Files.copy(in, new File(dir, "skin.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        DynamicResourceManager.init(app);
        // Registered before the Activity is built, so its create callback is seen.
        app.registerActivityLifecycleCallbacks(new SkinActivityLifecycle());

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        assertTrue(activity.getResources() instanceof ProxyResources);
        assertEquals("WeChat (skin)", activity.getText(com.garrora.xes.app.share.R.string.share_wechat).toString());
    }
}
