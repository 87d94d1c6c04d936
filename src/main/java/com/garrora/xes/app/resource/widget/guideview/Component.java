package com.garrora.xes.app.resource.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One piece of a guide overlay: the view it shows, and where it sits against the highlighted
 * target (the side of the target it anchors to, how it lines up along that side, and a pixel
 * offset in each direction).
 */
public interface Component {

    /** The guide's own view, made with the overlay's inflater. */
    View getView(LayoutInflater inflater);

    /** The side of the target the view anchors to. */
    int getAnchor();

    /** How the view lines up along the anchored side. */
    int getFitPosition();

    /** Extra offset along x, in pixels. */
    int getXOffset();

    /** Extra offset along y, in pixels. */
    int getYOffset();
}
