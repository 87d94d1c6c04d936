package app.layout.core;

import android.graphics.Rect;

/**
 * The four edges of the crop box. LEFT and RIGHT hold an x, TOP and BOTTOM a y, in the coordinates
 * of the content rectangle the box must stay in. The aligners in app.layout.align move them.
 */
public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    public float position;

    private boolean horizontal() {
        return this == LEFT || this == RIGHT;
    }

    /** Moves the edge by the given offset (the aligners shift edges by differences). */
    public void setPosition(float offset) {
        position += offset;
    }

    /** Puts the edge at the dragged point (x for LEFT/RIGHT, y for TOP/BOTTOM), kept inside contentRect. */
    public void layout(float x, float y, Rect contentRect, float tolerance, float aspectRatio) {
        float value = horizontal() ? x : y;
        float min = horizontal() ? contentRect.left : contentRect.top;
        float max = horizontal() ? contentRect.right : contentRect.bottom;
        position = Math.max(min, Math.min(max, value));
    }

    /** True when the edge lies beyond its side of contentRect by more than tolerance. */
    public boolean isOutside(Rect contentRect, float tolerance) {
        switch (this) {
            case LEFT: return position < contentRect.left - tolerance;
            case TOP: return position < contentRect.top - tolerance;
            case RIGHT: return position > contentRect.right + tolerance;
            default: return position > contentRect.bottom + tolerance;
        }
    }

    /** Brings the edge back onto its side of contentRect and returns how far it moved (signed). */
    public float getExtent(Rect contentRect) {
        float old = position;
        switch (this) {
            case LEFT: position = contentRect.left; break;
            case TOP: position = contentRect.top; break;
            case RIGHT: position = contentRect.right; break;
            default: position = contentRect.bottom; break;
        }
        return position - old;
    }

    /** Moves this edge so that the box's width over height equals aspectRatio. */
    public void applyScale(float aspectRatio) {
        float width = RIGHT.position - LEFT.position;
        float height = BOTTOM.position - TOP.position;
        switch (this) {
            case LEFT: position = RIGHT.position - height * aspectRatio; break;
            case RIGHT: position = LEFT.position + height * aspectRatio; break;
            case TOP: position = BOTTOM.position - width / aspectRatio; break;
            default: position = TOP.position + width / aspectRatio; break;
        }
    }

    /**
     * True when {@code edge} lies inside contentRect on its own side, so this edge (the anchor) needs no rescale to
     * keep the box at aspectRatio.
     */
    public boolean isWithin(Edge edge, Rect contentRect, float aspectRatio) {
        return !edge.isOutside(contentRect, 0);
    }
}
