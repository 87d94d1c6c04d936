package com.garrora.xol.base.business.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in chat text. Where emoji travel in their byte form, each is written as its code point in
 * hex between "[e]" and "[/e]" (e.g. "[e]1f44d[/e]"); before sending, the chat inputs turn those
 * back into the emoji characters.
 */
public class EmojiUtil {

    private static final Pattern BYTE_FORM = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

    /**
     * Replaces every "[e]hex[/e]" with the character of that code point; text without that form,
     * or a hex value that is no code point, stays as it is. Null stays null.
     */
    public static String resolveToEmojiFromByte(String text) {
        if (text == null || text.indexOf("[e]") < 0) {
            return text;
        }
        Matcher matcher = BYTE_FORM.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            int codePoint = Integer.parseInt(matcher.group(1), 16);
            String replacement = Character.isValidCodePoint(codePoint)
                    ? new String(Character.toChars(codePoint)) : matcher.group();
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
