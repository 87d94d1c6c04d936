/*
 * Base for aligners that move the rectangle's edges toward a drag point. It keeps a start and an
 * end edge plus an EdgePair built from them; layout places pair.first, then pair.second, at ratio
 * 1.0 and skips null edges, while layoutScaled is left to subclasses.
 */
package app.layout.align;

import android.graphics.Rect;

import app.layout.core.Edge;
import app.layout.core.EdgePair;

public abstract class BaseAligner {

  public Edge start;
  public Edge end;

  public EdgePair pair;

  public BaseAligner(Edge start, Edge end) {
    this.start = start;
    this.end = end;
    pair = new EdgePair(start, end);
  }

  public void layout(float anchorX, float anchorY, Rect contentRect, float tolerance) {
    // SmartAligner reorders pair, so this follows whatever order it last set.
    Edge horizontalEdge = pair.first;
    Edge verticalEdge = pair.second;
    //布局当前的两边
    if (horizontalEdge != null) {
      horizontalEdge.layout(anchorX, anchorY, contentRect, tolerance, 1.0F);
    }
    if (verticalEdge != null) {
      verticalEdge.layout(anchorX, anchorY, contentRect, tolerance, 1.0F);
    }
  }

  /**
   * 按目标宽高比布局各边，限制在contentRect内
   *
   * @param anchorX      锚点X
   * @param anchorY      锚点Y
   * @param aspectRatio  目标宽高比
   * @param contentRect  外框矩形
   * @param tolerance 越界判断所用的参数
   */
  public abstract void layoutScaled(float anchorX, float anchorY, float aspectRatio,
      Rect contentRect,
      float tolerance);
}
