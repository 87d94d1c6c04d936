package com.garrora.xes.app.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/** Names are indexed by the pinyin of their Chinese characters; other characters stay as they are. */
public class PinyinUtilsTest {

    @Test
    public void chineseCharactersBecomePinyinAndTheRestStays() {
        assertEquals("zhangsan2b", PinyinUtils.getPinYin("张三2B"));

        List<PinyinUtils.Token> tokens = PinyinUtils.getInstance().get("李A");
        assertEquals(PinyinUtils.Token.PINYIN, tokens.get(0).type);
        assertEquals("li", tokens.get(0).target);
        assertEquals("A", tokens.get(1).source);
    }
}
