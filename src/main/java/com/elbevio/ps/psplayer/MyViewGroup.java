/*
 * An AbsoluteLayout subclass built from a Context; TalMMPController creates one as the root view
 * and hands it to its player manager.
 */
package com.elbevio.ps.psplayer;

import android.content.Context;
import android.widget.AbsoluteLayout;

/**
 * 用于视频展示的ViewGroup
 */
public class MyViewGroup extends AbsoluteLayout {

    public MyViewGroup(Context context) {
        super(context);
    }
}
