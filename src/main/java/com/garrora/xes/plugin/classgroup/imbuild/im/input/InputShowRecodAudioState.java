/*
 * Sets the input bar to its voice-recording layout. Each InputState callback changes one widget
 * held in the shared InputContainWidgts: leftInputButton and midRecodAudioButton are shown, while
 * leftRecodAudioButton, the edit text, the send button and every bottom panel are hidden. The plus
 * and emotions buttons stay visible with their default selector backgrounds. InputStateController
 * calls these callbacks in a fixed order, and keyboard() runs last, so the soft keyboard is hidden
 * after the panels and the text field are already gone.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrora.xes.plugin.classgroup.R;

/**
 * 显示语音按钮
 */
public class InputShowRecodAudioState extends InputBaseState implements InputState {
    public InputShowRecodAudioState(InputContainWidgts widgts) {
        super(widgts);
    }

    @Override
    public void leftInputButton() {
        mInputContainWidgts.leftInputButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void leftRecodAudioButton() {
        mInputContainWidgts.leftRecodAudioButton.setVisibility(View.GONE);
    }

    @Override
    public void midEdittext() {
        mInputContainWidgts.midEdittext.setVisibility(View.GONE);
    }

    @Override
    public void midRecodAudioButton() {
        mInputContainWidgts.midRecodAudioButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void rightEmotionsButton() {
        mInputContainWidgts.rightEmotionsButton.setVisibility(View.VISIBLE);
        // The background is set every time this state is applied, so the button does not keep
        // whatever background an earlier state left on the same view.
        mInputContainWidgts.rightEmotionsButton.setBackgroundResource(
                R.drawable.classgroup_im_msgbottom_emoji_selector);
    }

    @Override
    public void rightPlusButton() {
        mInputContainWidgts.rightPlusButton.setVisibility(View.VISIBLE);
        mInputContainWidgts.rightPlusButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_add_selector);
    }

    @Override
    public void rightSendButton() {
        mInputContainWidgts.rightSendButton.setVisibility(View.GONE);
    }

    @Override
    public void moreEmotionsPanel() {
        // The bottom panels may be null in the widget holder, so they are hidden only when
        // present. The buttons and the edit text are used without such a check and must exist.
        if (mInputContainWidgts.moreEmotionsPanel != null)
            mInputContainWidgts.moreEmotionsPanel.setVisibility(View.GONE);
    }

    @Override
    public void moreActionsPanel() {
        if (mInputContainWidgts.moreActionsPanel != null)
            mInputContainWidgts.moreActionsPanel.setVisibility(View.GONE);
    }

    @Override
    public void keyboard() {
        // The keyboard is hidden using the edit text's window token, even though the field itself
        // was just set GONE. Clearing focus afterwards stops the hidden field from keeping input
        // focus.
        InputMethodManager imm = (InputMethodManager) mInputContainWidgts.mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mInputContainWidgts.midEdittext.getWindowToken(), 0);
        mInputContainWidgts.midEdittext.clearFocus();
    }

    @Override
    public void wholeMoresView() {
        // As with the other panels, the outer container is hidden only if the holder has one.
        if (mInputContainWidgts.wholeMoresView!= null)
            mInputContainWidgts.wholeMoresView.setVisibility(View.GONE);
    }
}
