package com.elbevio.business.util;

import static org.junit.Assert.assertEquals;


import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token the web pages ask for (getUserToken): a guest's is the one kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class PrefKeyTest {

    @Test
    public void aGuestsTokenIsTheLocallyStoredOne() {
        // no login module registers itself here (business.spi.login), so the user counts as a guest
        PreferenceUtil.put(PrefKey.TOKEN, "guest-token-7");
        assertEquals("guest-token-7", PrefKey.getToken());
    }
}
