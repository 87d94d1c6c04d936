/*
 * Load-more footer that lets the base class handle each state change, then blanks the inherited
 * footer text for states 1 and 2; getTextView hands that text view to callers.
 */
package com.elbevio.classroom.mvp.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

public class ClassRoomMoreFooter extends LoadMoreClickToAddMoreFooter {
    private Context context;

    public ClassRoomMoreFooter(Context context) {
        super(context);
        this.context = context;
    }

    public ClassRoomMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        switch (state) {
            case 1:
            case 2:
                // Runs after super.setState, so it replaces whatever text the base class just set
                // for these two states.
                mText.setText("");
                break;
            default:
                break;

        }
    }

    public View getTextView() {
        return mText;
    }
}
