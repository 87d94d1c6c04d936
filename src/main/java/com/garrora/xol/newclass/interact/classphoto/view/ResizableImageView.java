package com.garrora.xol.newclass.interact.classphoto.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The class photo's picture view (the class-photo screen's layouts name it). The tree holds its twin as lele's
 * {@code com.tormetra.lele.interact.interact.classphoto.component.view.ResizableImageView}; this class is that view
 * under the classroom's package.
 */
public class ResizableImageView extends com.tormetra.lele.interact.interact.classphoto.component.view.ResizableImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
