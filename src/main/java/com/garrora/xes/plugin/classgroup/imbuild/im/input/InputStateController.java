/*
 * Switches the input bar to a given InputState by calling all eleven of its callbacks in order:
 * the bottom panels first, then the left, middle and right controls, and the keyboard last. Each
 * state decides what its callbacks do.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

public class InputStateController {
    public static void setInputState(InputState inputState) {
        inputState.wholeMoresView();
        inputState.moreActionsPanel();
        inputState.moreEmotionsPanel();
        inputState.leftInputButton();
        inputState.leftRecodAudioButton();
        inputState.midEdittext();
        inputState.midRecodAudioButton();
        inputState.rightPlusButton();
        inputState.rightEmotionsButton();
        inputState.rightSendButton();
        inputState.keyboard();
    }
}
