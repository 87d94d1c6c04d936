package com.garrora.xol.base.business.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** What the chat inputs send: emoji in their byte form come out as the emoji characters. */
public class EmojiUtilTest {

    @Test
    public void theByteFormBecomesTheEmojiAndOtherTextStays() {
        assertEquals("good \ud83d\udc4d job \u2753", EmojiUtil.resolveToEmojiFromByte("good [e]1f44d[/e] job [e]2753[/e]"));
        assertEquals("[e]110000[/e] is no code point", EmojiUtil.resolveToEmojiFromByte("[e]110000[/e] is no code point"));
        assertEquals("[e]zz[/e] plain", EmojiUtil.resolveToEmojiFromByte("[e]zz[/e] plain"));
        assertNull(EmojiUtil.resolveToEmojiFromByte(null));
    }
}
