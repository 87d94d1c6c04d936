package com.garrora.camera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the search service's preHandler call for an uploaded page photo: the rotation that turns the photo
 * upright and the questions found on it, each as the corner points of its box (in the photo's pixels).
 */
public class PreHandlerBean implements Serializable {
    private int rotate;
    private List<Items> items;

    public int getRotate() {
        return rotate;
    }

    public List<Items> getItems() {
        return items;
    }

    /** One question found on the page: the corners of its box. */
    public static class Items implements Serializable {
        private List<Position> position;

        public List<Position> getPosition() {
            return position;
        }

        public void setPosition(List<Position> position) {
            this.position = position;
        }
    }

    /** A corner point of a box, in the photo's pixels. */
    public static class Position implements Serializable {
        private int x;
        private int y;

        public Position(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
