/*
 * Puts the input bar into action-panel mode: the text field stays, the record and send buttons
 * hide, the plus button shows the keypad drawable and the emotions button the emoji drawable, the
 * emoticon panel hides, the keyboard closes, and the action panel and its container open.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garrora.xes.plugin.classgroup.R;

public class InputShowMoreActionsState extends InputBaseState implements InputState {

    public InputShowMoreActionsState(InputContainWidgts mInputContainWidgts) {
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
        mInputContainWidgts.rightEmotionsButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_emoji_selector);
    }

    @Override
    public void rightSendButton() {
        // Unlike the other two states, this one hides the send button instead of leaving it alone.
        mInputContainWidgts.rightSendButton.setVisibility(View.GONE);
    }

    @Override
    public void rightPlusButton() {
        mInputContainWidgts.rightPlusButton.setBackgroundResource(R.drawable.classgroup_sel_chat_keypad);
    }

    @Override
    public void moreEmotionsPanel() {
        if (mInputContainWidgts.moreEmotionsPanel != null) {
            mInputContainWidgts.moreEmotionsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void moreActionsPanel() {
        // While the soft keyboard still reports as showing, the action panel opens 300 ms later,
        // otherwise at once; the delay matches the other delayed steps in these states.
        if (InputUtils.isSoftShowing(mInputContainWidgts.mActivity)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mInputContainWidgts.moreActionsPanel.setVisibility(View.VISIBLE);
                }
            }, 300);

        } else {
            mInputContainWidgts.moreActionsPanel.setVisibility(View.VISIBLE);

        }

    }

    @Override public void keyboard() {
        InputMethodManager imm =
                (InputMethodManager) mInputContainWidgts.mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Closes the keyboard through the text field's window token, then clears its focus.
        imm.hideSoftInputFromWindow(mInputContainWidgts.midEdittext.getWindowToken(), 0);
        mInputContainWidgts.midEdittext.clearFocus();
    }

    @Override
    public void wholeMoresView() {
        // Same 300 ms rule for the container, so panel and container are delayed alike when both
        // are called in the same pass.
        if (InputUtils.isSoftShowing(mInputContainWidgts.mActivity)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mInputContainWidgts.wholeMoresView.setVisibility(View.VISIBLE);
                }
            }, 300);

        } else {
            mInputContainWidgts.wholeMoresView.setVisibility(View.VISIBLE);

        }

    }


}
