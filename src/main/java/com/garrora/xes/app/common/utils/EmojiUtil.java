package com.garrora.xes.app.common.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Emoji in text input: appendEmojiFilterToEditext adds a filter to an input box that drops emoji (characters of the
 * supplementary planes, the symbol and dingbat ranges and variation selectors) from what is typed or pasted, keeping
 * the box's own filters (e.g. its length limit).
 */
public class EmojiUtil {

    public static void appendEmojiFilterToEditext(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                int n = Character.charCount(cp);
                if (isEmoji(cp)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.appendCodePoint(cp);
                }
                i += n;
            }
            // null keeps the typed text as it is.
            return kept;
        };
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D;
    }
}
