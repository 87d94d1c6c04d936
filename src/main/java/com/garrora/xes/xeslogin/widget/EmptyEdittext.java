/*
 * Adds an input filter that deletes spaces from whatever is typed or pasted.
 */
package com.garrora.xes.xeslogin.widget;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Keeps spaces out of a text field (phone numbers).
 */
public class EmptyEdittext {

    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            // Returning null accepts the input as is. Otherwise the text without spaces replaces
            // it, so pasting "a b" inserts "ab".
            return text.contains(" ") ? text.replace(" ", "") : null;
        };
        // Existing filters, such as a length limit, are kept and the new one is appended after
        // them.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }
}
