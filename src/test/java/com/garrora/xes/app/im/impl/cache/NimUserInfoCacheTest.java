/*
 * Logs an account in through the IM kit, builds the data cache for it, then renames the profile
 * twice through the SDK's user service and reads the new name back from NimUserInfoCache each
 * time. The cache is built after login so that it serves the logged-in account. Each update is
 * drained from the main looper before the cache is read. An account the cache has never seen gives
 * a null profile, and its display name falls back to the account id itself.
 */
package com.garrora.xes.app.im.impl.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A profile shows under its name, a renamed one under the new name; an account without a profile by its id. */
@RunWith(RobolectricTestRunner.class)
public class NimUserInfoCacheTest {

    @Test
    public void cacheFollowsProfileChangesAfterLogin() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        NimUIKit.login(new LoginInfo("stu_8", "token"), null);
        DataCacheManager.buildDataCache();
        NIMClient.getService(UserService.class).updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.Name, "Xiao Hong"));
        // The update's result is handled through the main looper, so the assertion reads the cache
        // only after this idle has run what was posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Xiao Hong", NimUserInfoCache.getInstance().getUserDisplayName("stu_8"));

        NIMClient.getService(UserService.class).updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.Name, "Hong"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hong", NimUserInfoCache.getInstance().getUserName("stu_8"));

        assertNull(NimUserInfoCache.getInstance().getUserInfo("nobody_1"));
        assertEquals("nobody_1", NimUserInfoCache.getInstance().getUserDisplayName("nobody_1"));
    }
}
