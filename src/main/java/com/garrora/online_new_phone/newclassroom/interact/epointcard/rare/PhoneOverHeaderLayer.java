/*
 * Phone subclass of AbsOverHeaderLayer that adds only the three standard view constructors. Each
 * forwards to the base class, so the layer can be created in code or inflated from XML with
 * attributes and a default style.
 */
package com.garrora.online_new_phone.newclassroom.interact.epointcard.rare;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.newclass.interact.epointcard.view.rare.AbsOverHeaderLayer;

public class PhoneOverHeaderLayer extends AbsOverHeaderLayer {
    public PhoneOverHeaderLayer(Context context) {
        super(context);
    }

    public PhoneOverHeaderLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneOverHeaderLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
