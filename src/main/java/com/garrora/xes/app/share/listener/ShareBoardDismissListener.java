package com.garrora.xes.app.share.listener;

/** The share board was closed with its cancel button. */
public interface ShareBoardDismissListener {
    void onDismiss();
}
