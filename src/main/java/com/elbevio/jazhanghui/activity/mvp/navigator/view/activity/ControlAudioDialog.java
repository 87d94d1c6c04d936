package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

/**
 * The EventBus event that shows or hides the floating audio bar (missing from the tree; written from its posters:
 * logout, student change, the bar's own close): showAudioDialog false asks the screens to hide it.
 */
public class ControlAudioDialog {
    public boolean showAudioDialog = true;
}
