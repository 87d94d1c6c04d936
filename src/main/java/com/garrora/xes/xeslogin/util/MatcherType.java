/*
 * Pairs an input field with the length-check type code CodeLoginMatcherUtil reads.
 */
package com.garrora.xes.xeslogin.util;

import android.widget.EditText;

public class MatcherType {
    public int type;
    public EditText editText;

    public MatcherType(EditText editText, int type) {
        this.editText = editText;
        this.type = type;
    }

}
