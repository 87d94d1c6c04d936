/*
 * Compound view that inflates the arrow_line layout into itself and lets callers show or hide only
 * its arrow image.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbevio.jazhanghui.activity.R;

public class CenterArrowView extends LinearLayout {
    ImageView arrow;

    public CenterArrowView(Context context) {
        super(context);
        init();
    }

    public CenterArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    View rootview;
    private void init() {
        rootview= LayoutInflater.from(getContext()).inflate(R.layout.arrow_line, this);
        arrow= (ImageView) rootview.findViewById(R.id.arrow);
    }

    /**
     * Takes a View visibility constant; arrow is looked up in init during both constructors, so
     * this works right after construction.
     */
    public void setArrowVisibly(int visibly){
        arrow.setVisibility(visibly);
    }
}
