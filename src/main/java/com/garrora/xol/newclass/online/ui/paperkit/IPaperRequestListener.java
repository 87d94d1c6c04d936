package com.garrora.xol.newclass.online.ui.paperkit;

/**
 * The paper page's events, as PaperHandler hands them on by bridge event name: the bridge is up,
 * the keyboard hid or showed, the answer changed (its data), the page asked to submit, the page
 * finished loading.
 */
public interface IPaperRequestListener {
    void onBridgeConnect();

    void onKeyboardHide();

    void onKeyboardShow();

    void operationFeedback(String data);

    void onSubmit();

    void onPaperOnLoad();
}
