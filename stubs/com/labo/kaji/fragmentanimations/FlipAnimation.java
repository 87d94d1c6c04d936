// Stand-in for the fragment-animations library (com.labo.kaji.fragmentanimations), which no registry serves: only
// what the app calls. A fragment's view turns over about its middle as it comes in or goes out.
package com.labo.kaji.fragmentanimations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    private final int direction;
    private final boolean enter;
    private final Camera camera = new Camera();
    private float width;
    private float height;

    /** The turn towards direction (UP, DOWN, LEFT, RIGHT), entering (from edge-on to flat) or leaving, in duration ms. */
    public static FlipAnimation create(int direction, boolean enter, long duration) {
        FlipAnimation animation = new FlipAnimation(direction, enter);
        animation.setDuration(duration);
        return animation;
    }

    private FlipAnimation(int direction, boolean enter) {
        this.direction = direction;
        this.enter = enter;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // entering: from 90 degrees (edge-on) to 0; leaving: from 0 to -90
        float degrees = enter ? 90f * (1f - interpolatedTime) : -90f * interpolatedTime;
        if (direction == LEFT || direction == DOWN) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        if (direction == UP || direction == DOWN) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-width / 2f, -height / 2f);
        matrix.postTranslate(width / 2f, height / 2f);
    }
}
