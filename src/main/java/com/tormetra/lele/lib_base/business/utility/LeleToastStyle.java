/*
 * Toast style from the toast library that can hand back a view set up front, in place of building
 * one from the layout id given to the parent style.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.view.View;

import com.hjq.toast.style.CustomToastStyle;

public class LeleToastStyle extends CustomToastStyle {

    private View mLeleToastView;

    public LeleToastStyle(int layoutId) {
        super(layoutId);
    }

    public LeleToastStyle(int layoutId, int gravity) {
        super(layoutId, gravity);
    }

    public LeleToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        super(layoutId, gravity, xOffset, yOffset);
    }

    @Override
    public View createView(Context context) {
        // After setLeleToastView, every call returns that same View instance, and the layout id is
        // not used.
        if (mLeleToastView != null){
            return mLeleToastView;
        }
        return super.createView(context);
    }

    /**
     * Passing null restores the default path, where the parent style creates the view.
     */
    public void setLeleToastView(View leleToastView){
        mLeleToastView = leleToastView;
    }
}
