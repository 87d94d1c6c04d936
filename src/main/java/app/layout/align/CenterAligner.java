/*
 * Moves the whole rectangle so its center follows the drag point, then pulls back at most one side
 * per axis if it leaves the content bounds; the aspect ratio is ignored.
 */
package app.layout.align;

import android.graphics.Rect;

import app.layout.core.Edge;

public class CenterAligner extends BaseAligner {

  public CenterAligner() {
    // Both edges are null, which is harmless only because layout is overridden and never reads the
    // base pair.
    super(null, null);
  }

  @Override
  public void layout(float lineX, float lineY, Rect contentRect, float tolerance) {
    float left = Edge.LEFT.position;
    float top = Edge.TOP.position;
    float right = Edge.RIGHT.position;
    float bottom = Edge.BOTTOM.position;
    // These are midpoints, not half sizes: left 100 and right 300 give 200, and an anchor at 250
    // yields an offset of 50, which is passed to both left and right.
    float halfWidth = (left + right) / 2;
    float halfHeight = (top + bottom) / 2;
    float offsetX = lineX - halfWidth;
    float offsetY = lineY - halfHeight;

    Edge.LEFT.setPosition(offsetX);
    Edge.TOP.setPosition(offsetY);
    Edge.RIGHT.setPosition(offsetX);
    Edge.BOTTOM.setPosition(offsetY);

    // Left is checked before right, and top before bottom, so on each axis only one out-of-bounds
    // side is handled, by setting the opposite side from that side's extent.
    if (Edge.LEFT.isOutside(contentRect, tolerance)) {
      Edge.RIGHT.setPosition(Edge.LEFT.getExtent(contentRect));
    } else if (Edge.RIGHT.isOutside(contentRect, tolerance)) {
      Edge.LEFT.setPosition(Edge.RIGHT.getExtent(contentRect));
    }

    if (Edge.TOP.isOutside(contentRect, tolerance)) {
      Edge.BOTTOM.setPosition(Edge.TOP.getExtent(contentRect));
    } else if (Edge.BOTTOM.isOutside(contentRect, tolerance)) {
      Edge.TOP.setPosition(Edge.BOTTOM.getExtent(contentRect));
    }
  }

  @Override
  public void layoutScaled(float anchorX, float anchorY, float aspectRatio, Rect contentRect,
      float tolerance) {
    layout(anchorX, anchorY, contentRect, tolerance);
  }
}
