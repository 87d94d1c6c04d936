/*
 * A ConstraintLayout subclass that adds no behaviour of its own: each of its three constructors
 * only forwards its arguments to the matching ConstraintLayout constructor, so it lays out
 * children exactly as its parent class does.
 */
package com.garrora.xol.newclass.business.classroom.submodules.userarea.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UserAreaView extends ConstraintLayout {
    public UserAreaView(Context context) {
        super(context);
    }

    public UserAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
