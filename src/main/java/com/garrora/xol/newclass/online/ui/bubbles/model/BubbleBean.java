/*
 * Plain mutable holder pairing an image path, a name and a view, with isMyself false by default.
 */
package com.garrora.xol.newclass.online.ui.bubbles.model;

import android.view.View;

public class BubbleBean {
    public String pathUrl;
    public String name;
    public View showView;
    public boolean isMyself = false;
}
