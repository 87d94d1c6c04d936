/*
 * Puts the input bar into typing mode: the text field shows, the audio record button hides, both
 * extra panels and their container hide, and the keyboard opens after a short delay.
 * rightEmotionsButton hides the emoticon panel, while moreEmotionsPanel shows the emotions button
 * with the emoji drawable.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrora.xes.plugin.classgroup.R;

public class InputShowKeybordState extends InputBaseState implements InputState {

    public InputShowKeybordState(InputContainWidgts mInputContainWidgts) {
        super(mInputContainWidgts);
    }

    @Override
    public void leftInputButton() {
        mInputContainWidgts.leftInputButton.setVisibility(View.GONE);
    }

    @Override
    public void leftRecodAudioButton() {
        mInputContainWidgts.leftRecodAudioButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void midEdittext() {
        mInputContainWidgts.midEdittext.setVisibility(View.VISIBLE);
    }

    @Override
    public void midRecodAudioButton() {
        mInputContainWidgts.midRecodAudioButton.setVisibility(View.GONE);
    }

    @Override
    public void rightEmotionsButton() {
        if (mInputContainWidgts.moreEmotionsPanel != null) {
            mInputContainWidgts.moreEmotionsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void rightSendButton() {

    }

    @Override
    public void rightPlusButton() {
        mInputContainWidgts.rightPlusButton.setBackgroundResource(
                R.drawable.classgroup_im_msgbottom_add_selector);
    }

    @Override
    public void moreEmotionsPanel() {
        mInputContainWidgts.rightEmotionsButton.setVisibility(View.VISIBLE);
        mInputContainWidgts.rightEmotionsButton.setBackgroundResource(
                R.drawable.classgroup_im_msgbottom_emoji_selector);
    }

    @Override
    public void moreActionsPanel() {
        if (mInputContainWidgts.moreActionsPanel != null) {
            mInputContainWidgts.moreActionsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void keyboard() {
        // The focus and keyboard request run 300 ms later on a Handler tied to the calling
        // thread's Looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mInputContainWidgts.midEdittext.requestFocus();
                // Only when the keyboard is not already showing is the cursor moved to the end of
                // the current text, so with 5 characters it lands at 5.
                if (!InputUtils.isSoftShowing(mInputContainWidgts.mActivity)) {
                    mInputContainWidgts.midEdittext.setSelection(
                            mInputContainWidgts.midEdittext.getText().length());
                }
                InputMethodManager imm =
                        (InputMethodManager) mInputContainWidgts.mActivity.getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                // showSoftInput with flags 0 asks the system to open the keyboard for the field;
                // focus is requested first so the field can receive it.
                imm.showSoftInput(mInputContainWidgts.midEdittext, 0);

            }
        }, 300);
    }

    @Override
    public void wholeMoresView() {
        // The whole extra area is hidden, skipped if that view is null.
        if (mInputContainWidgts.wholeMoresView != null) {
            mInputContainWidgts.wholeMoresView.setVisibility(View.GONE);
        }
    }
}
