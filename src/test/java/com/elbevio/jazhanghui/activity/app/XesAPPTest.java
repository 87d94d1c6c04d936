package com.elbevio.jazhanghui.activity.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.alibaba.android.arouter.utils.Consts;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XesAPPTest {
    @Test
    public void startMakesTheRouteIndexKnownToARouter() {
        XesAPP app = (XesAPP) RuntimeEnvironment.getApplication();
        assertSame(app, XesAPP.getInstance());
        Set<String> cached = app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE)
                .getStringSet(Consts.AROUTER_SP_KEY_MAP, null);
        assertTrue(String.valueOf(cached), cached.contains("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"));
        assertTrue(String.valueOf(cached), cached.contains("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"));
    }
}
