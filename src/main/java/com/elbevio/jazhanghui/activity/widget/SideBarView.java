package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's letter index beside its teacher lists (the teacher picker, the search filter's teacher list): common/ktx's
 * {@link com.garrora.xes.app.common.ktx.widget.SideBarView} with the letters preset, "#" first (the lists put the names
 * with no pinyin letter first, under "#") then A to Z, since its callers set none. Its listener is the ktx view's
 * {@code LetterSelectListener}.
 */
public class SideBarView extends com.garrora.xes.app.common.ktx.widget.SideBarView {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLetters(LETTERS);
    }
}
