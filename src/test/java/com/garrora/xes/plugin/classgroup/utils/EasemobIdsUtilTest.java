package com.garrora.xes.plugin.classgroup.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A business id turned into its chat id and back. */
public class EasemobIdsUtilTest {

    @Test
    public void aTwelveDigitIdComesBackFromItsChatId() throws Exception {
        String chatId = EasemobIdsUtil.convertEasemobLoginCodeId("123456789012", "010", EasemobIdsUtil.BusinessType.TEACHER);

        assertEquals("123456789012", EasemobIdsUtil.convertBusinessId(chatId));
    }
}
