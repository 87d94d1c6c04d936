/*
 * Lays out one anchor edge, then widens or narrows the rectangle equally on the left and right so
 * that the width equals the height times the aspect ratio. It then corrects the far side when that
 * spread leaves the content bounds.
 */
package app.layout.align;

import android.graphics.Rect;

import app.layout.core.Edge;

/**
 * 左右扩展
 * 布局anchor边后，按宽高比对称调整左右两边
 */
public class LeftRightSpreader extends BaseAligner {

    public Edge anchor;

    public LeftRightSpreader(Edge anchor) {
        super(anchor, null);
        this.anchor = anchor;
    }

    @Override
    public void layoutScaled(float anchorX, float anchorY, float aspectRatio, Rect contentRect, float tolerance) {
        anchor.layout(anchorX, anchorY, contentRect, tolerance, aspectRatio);
        float left = Edge.LEFT.position;
        float top = Edge.TOP.position;
        float right = Edge.RIGHT.position;
        float bottom = Edge.BOTTOM.position;

        // Example: top 0, bottom 300, left 100, right 300 and ratio 1 give a change of 100 and a
        // delta of 50, so left becomes 50 and right 350.
        float widthChange = (bottom - top) * aspectRatio - (right - left);
        float delta = widthChange / 2;
        Edge.LEFT.position = left - delta;
        Edge.RIGHT.position = right + delta;

        //如果出界，平移另一边并按比例重新缩放anchor边
        if (Edge.LEFT.isOutside(contentRect, tolerance) && !anchor.isWithin(Edge.LEFT, contentRect, aspectRatio)) {
            Edge.RIGHT.setPosition(-Edge.LEFT.getExtent(contentRect));
            anchor.applyScale(aspectRatio);
        }

        if (Edge.RIGHT.isOutside(contentRect, tolerance) && !anchor.isWithin(Edge.RIGHT, contentRect, aspectRatio)) {
            Edge.LEFT.setPosition(-Edge.RIGHT.getExtent(contentRect));
            anchor.applyScale(aspectRatio);
        }
    }
}
