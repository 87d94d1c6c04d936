/*
 * Lays out one anchor edge, then grows or shrinks the rectangle equally at the top and bottom so
 * that the height equals the width divided by the aspect ratio. It corrects the far side when that
 * leaves the content bounds.
 */
package app.layout.align;

import android.graphics.Rect;

import app.layout.core.Edge;

/**
 * 顶边-底边扩展
 * 布局anchor边后，按宽高比对称调整顶边和底边
 */
public class TopBottomSpreader extends BaseAligner {


    public Edge anchor;

    public TopBottomSpreader(Edge anchor) {
        super(null, anchor);
        this.anchor = anchor;
    }

    @Override
    public void layoutScaled(float anchorX, float anchorY, float aspectRatio, Rect contentRect, float tolerance) {
        anchor.layout(anchorX, anchorY, contentRect, tolerance, aspectRatio);
        float left = Edge.LEFT.position;
        float top = Edge.TOP.position;
        float right = Edge.RIGHT.position;
        float bottom = Edge.BOTTOM.position;

        // Example: left 0, right 400, top 100, bottom 300 and ratio 1 give a change of 200 and a
        // delta of 100, so top becomes 0 and bottom 400.
        float heightChange = (right - left) / aspectRatio - (bottom - top);
        float delta = heightChange / 2;
        Edge.TOP.position = top - delta;
        Edge.BOTTOM.position = bottom + delta;

        // 如果出界，平移另一边并按比例重新缩放anchor边
        if (Edge.TOP.isOutside(contentRect, tolerance) && !anchor.isWithin(Edge.TOP, contentRect, aspectRatio)) {
            Edge.BOTTOM.setPosition(-Edge.TOP.getExtent(contentRect));
            anchor.applyScale(aspectRatio);
        }

        if (Edge.BOTTOM.isOutside(contentRect, tolerance) && !anchor.isWithin(Edge.BOTTOM, contentRect, aspectRatio)) {
            Edge.TOP.setPosition(-Edge.BOTTOM.getExtent(contentRect));
            anchor.applyScale(aspectRatio);
        }
    }
}
