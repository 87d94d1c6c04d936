package app.camera.focus;

import android.graphics.Rect;

/**
 * The camera focus (or metering) area for a tap: a box of width x height scaled by the factor, centred on the tap
 * and kept inside the preview's screen bounds, given in the Camera.Area space (-1000..1000 on both axes).
 */
public final class FocusRectCalculator {
    private static final int AREA_MIN = -1000;
    private static final int AREA_MAX = 1000;

    private FocusRectCalculator() {
    }

    public static Rect computeFocusRect(int width, int height, float scale, float x, float y,
                                        int minX, int maxX, int minY, int maxY) {
        int boxWidth = Math.round(width * scale);
        int boxHeight = Math.round(height * scale);
        int left = clamp(Math.round(x - boxWidth / 2f), minX, Math.max(minX, maxX - boxWidth));
        int top = clamp(Math.round(y - boxHeight / 2f), minY, Math.max(minY, maxY - boxHeight));
        int right = Math.min(maxX, left + boxWidth);
        int bottom = Math.min(maxY, top + boxHeight);
        return new Rect(toArea(left, minX, maxX), toArea(top, minY, maxY),
                toArea(right, minX, maxX), toArea(bottom, minY, maxY));
    }

    private static int toArea(int value, int min, int max) {
        if (max <= min) {
            return 0;
        }
        return clamp(Math.round(AREA_MIN + (value - min) * (float) (AREA_MAX - AREA_MIN) / (max - min)), AREA_MIN, AREA_MAX);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
