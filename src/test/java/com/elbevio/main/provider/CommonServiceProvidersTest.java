package com.elbevio.main.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduConfigService;
import com.garrora.xes.app.commonservice.LeduNationCityService;
import com.garrora.xes.app.commonservice.LeduUserInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three providers of route group commonservice, found as the modules look them up. */
@RunWith(RobolectricTestRunner.class)
public class CommonServiceProvidersTest {

    @Test
    public void eachServiceInterfaceFindsItsProvider() {
        LeduUserInfoService userInfo = CommonServiceManager.getService(LeduUserInfoService.class);
        assertTrue(String.valueOf(userInfo), userInfo instanceof LeduUserInfoProvider);
        assertTrue(CommonServiceManager.getService(LeduConfigService.class) instanceof LeduConfigProvider);
        assertTrue(CommonServiceManager.getService(LeduNationCityService.class) instanceof LeduNationCityProvider);
        // a provider is made once and then handed out again
        assertSame(userInfo, CommonServiceManager.getService(LeduUserInfoService.class));
    }

    @Test
    public void theGroupPathsLeadToTheSameProviders() {
        Object config = ARouter.getInstance().build("/commonservice/LeduConfigServicePath").navigation();
        assertTrue(String.valueOf(config), config instanceof LeduConfigProvider);
        Object city = ARouter.getInstance().build("/commonservice/LeduNationCityServicePath").navigation();
        assertSame(CommonServiceManager.getService(LeduNationCityService.class), city);
    }

    @Test
    public void userInfoIsLoggedInWhileTheLoginsUidIsStored() {
        // the login keeps the user's uid under "uid" in the store the start opened
        LeduUserInfoService userInfo = CommonServiceManager.getService(LeduUserInfoService.class);
        PreferenceUtil.put("uid", "20481");
        assertEquals("20481", userInfo.getUid());
        assertTrue(userInfo.isLogin());

        // logging out clears the uid (a null value removes the key)
        PreferenceUtil.put("uid", null);
        assertEquals("", userInfo.getUid());
        assertFalse(userInfo.isLogin());
    }
}
