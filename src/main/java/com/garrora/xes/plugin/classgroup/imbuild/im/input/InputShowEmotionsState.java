/*
 * Puts the input bar into emoticon mode, one widget per method: the text field stays visible, the
 * audio record button hides, the keyboard closes, the action panel hides and the emoticon panel
 * opens with the shared listener. Each method touches only its own widget, so the full state
 * appears only once each of them has run.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrora.xes.plugin.classgroup.R;

public class InputShowEmotionsState extends InputBaseState implements InputState {

    public InputShowEmotionsState(InputContainWidgts mInputContainWidgts) {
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
        // While emoticons are up, the emotions button shows the keypad drawable.
        mInputContainWidgts.rightEmotionsButton.setBackgroundResource(
                R.drawable.classgroup_sel_chat_keypad);
    }

    /**
     * Leaves the send button as it is.
     */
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
        // These two methods skip a panel that is null.
        if (mInputContainWidgts.moreEmotionsPanel != null) {
            mInputContainWidgts.moreEmotionsPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreActionsPanel() {
        if (mInputContainWidgts.moreActionsPanel != null) {
            mInputContainWidgts.moreActionsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void keyboard() {
        InputMethodManager imm = (InputMethodManager) mInputContainWidgts.mActivity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the text field's window token, then clears the field's focus.
        imm.hideSoftInputFromWindow(mInputContainWidgts.midEdittext.getWindowToken(), 0);
        mInputContainWidgts.midEdittext.clearFocus();
    }

    @Override public void wholeMoresView() {
        // If the soft keyboard still reports as showing, the emoticon panel is shown and the outer
        // container made visible after 300 ms, otherwise at once; new Handler() binds to the
        // calling thread's Looper, so this must run on the UI thread.
        if (InputUtils.isSoftShowing(mInputContainWidgts.mActivity)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mInputContainWidgts.moreEmotionsPanel.setVisibility(View.VISIBLE);
                    mInputContainWidgts.moreEmotionsPanel.show(mInputContainWidgts.iEmoticonSelectedListener);
                    if (mInputContainWidgts.wholeMoresView != null) {
                        mInputContainWidgts.wholeMoresView.setVisibility(View.VISIBLE);
                    }
                }
            }, 300);

        } else {
            mInputContainWidgts.moreEmotionsPanel.setVisibility(View.VISIBLE);
            mInputContainWidgts.moreEmotionsPanel.show(mInputContainWidgts.iEmoticonSelectedListener);
            if (mInputContainWidgts.wholeMoresView != null) {
                mInputContainWidgts.wholeMoresView.setVisibility(View.VISIBLE);
            }
        }

    }
}
