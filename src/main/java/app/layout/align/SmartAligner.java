/*
 * Drags two edges at once while keeping the target aspect ratio, and on each call chooses which
 * edge to lay out first by comparing the current ratio with the target.
 */
package app.layout.align;

import android.graphics.Rect;

import app.layout.core.Edge;
import app.layout.core.EdgePair;

/**
 * 拖动两条边生成矩形框，并保持目标宽高比。
 * 先布局的边按宽高比缩放另一条边；另一条边越界时再缩放先布局的边。
 */
public class SmartAligner extends BaseAligner {

    public SmartAligner(Edge first, Edge second) {
        super(first, second);
    }

    @Override
    public void layoutScaled(float anchorX, float anchorY, float aspectRatio, Rect contentRect, float tolerance) {

        // Only left and right are compared with end, and top and bottom with start, so the anchor
        // coordinate replaces the dragged edge's position. Example: end RIGHT, anchorX 400, left
        // 0, top 0 and bottom 200 give a ratio of 2.
        float left = (end == Edge.LEFT) ? anchorX : Edge.LEFT.position;
        float top = (start == Edge.TOP) ? anchorY : Edge.TOP.position;
        float right = (end == Edge.RIGHT) ? anchorX : Edge.RIGHT.position;
        float bottom = (start == Edge.BOTTOM) ? anchorY : Edge.BOTTOM.position;
        float currentRatio = (right - left) / (bottom - top);
        // 当前框比目标宽高比更宽时先布局end边，否则先布局start边
        if (currentRatio > aspectRatio) {
            pair.first = end;
            pair.second = start;
        } else {
            pair.first = start;
            pair.second = end;
        }

        Edge horizontalEdge = pair.first;
        Edge verticalEdge = pair.second;
        //布局当前的两边
        horizontalEdge.layout(anchorX, anchorY, contentRect, tolerance, aspectRatio);
        verticalEdge.applyScale(aspectRatio);
        // When the scaled second edge leaves the bounds, the first edge is rescaled to match.
        if (verticalEdge.isOutside(contentRect, tolerance)) {
            verticalEdge.getExtent(contentRect);
            horizontalEdge.applyScale(aspectRatio);
        }
    }
}
