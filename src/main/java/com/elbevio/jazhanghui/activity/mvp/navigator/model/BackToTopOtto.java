/*
 * Event payload with a single show flag, fixed at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class BackToTopOtto {
    public boolean show = false;

    public BackToTopOtto(boolean show) {
        this.show = show;
    }
}
