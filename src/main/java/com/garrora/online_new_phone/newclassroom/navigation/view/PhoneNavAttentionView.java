/*
 * Phone variant of AbNavAttentionView that only passes each of the three standard view
 * constructors to the superclass and adds no behaviour of its own.
 */
package com.garrora.online_new_phone.newclassroom.navigation.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.newclassroom.navigation.view.AbNavAttentionView;

public class PhoneNavAttentionView extends AbNavAttentionView {
    public PhoneNavAttentionView(Context context) {
        super(context);
    }

    public PhoneNavAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNavAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
