package com.garrora.xes.app.dynamic.skin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start's dynamic resources: a resource package in files/dynamic replaces the app's resource
 * of the same name; names it lacks stay the app's. (skin.apk: aapt2-linked package com.test.skin
 * with string share_wechat = "WeChat (skin)".)
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicResourceManagerTest {

    @Test
    public void init_loadsPackagesFromDynamicFolder_andProxyPrefersThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), DynamicResourceManager.DYNAMIC_DIR);
        dir.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/dynamic/skin.apk")) {
            Files.copy(in, new File(dir, "skin.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        DynamicResourceManager.init(app);
        ProxyResources resources = new ProxyResources(app.getResources());

        assertEquals("WeChat (skin)", resources.getText(com.garrora.xes.app.share.R.string.share_wechat).toString());
        assertEquals("复制链接", resources.getText(com.garrora.xes.app.share.R.string.share_copy).toString());
    }
}
