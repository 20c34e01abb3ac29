/*
 * Keeps the crop window as enum state: each constant holds one mutable coordinate, so every caller
 * reads and writes the same window. The pointer-based adjustCoordinate moves one edge, and the
 * ratio-based one sets an edge from the other three. isOutsideMargin, snapToRect and
 * isNewRectangleOutOfBounds measure or restore the window against a bounds rect. Array indexes and
 * opposite() rely on the declaration order LEFT, TOP, RIGHT, BOTTOM.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge;

import android.graphics.Rect;

/**
 * The four edges of the crop window, each holding its own coordinate: x for LEFT and RIGHT, y
 * for TOP and BOTTOM. There is one crop window, so the coordinates are shared. A ratio is width
 * over height.
 */
public enum Edge {
    /**
     * The order must stay LEFT, TOP, RIGHT, BOTTOM: currentCoordinates builds arrays in it, and
     * opposite() pairs ordinals two apart.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * The crop window is never narrower or shorter than this, in pixels.
     */
    public static final int MIN_CROP_LENGTH_PX = 40;

    /**
     * Has no initial value other than 0 until it is set.
     */
    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    /**
     * Moves this edge to the pointer. Within snapRadius of its side of bounds, or past it, the
     * edge lands on that side; otherwise it stops where the window would become smaller than
     * MIN_CROP_LENGTH_PX on either side once the other side follows the ratio.
     */
    public void adjustCoordinate(float x, float y, Rect bounds, float snapRadius, float aspectRatio) {
        // The minima keep the ratio reachable: at ratio 2 the window is at least 80 wide and 40
        // tall, and at 0.5 it is at least 40 wide and 80 tall.
        float minWidth = Math.max(MIN_CROP_LENGTH_PX, MIN_CROP_LENGTH_PX * aspectRatio);
        float minHeight = Math.max(MIN_CROP_LENGTH_PX, MIN_CROP_LENGTH_PX / aspectRatio);
        switch (this) {
            case LEFT:
                // A pointer left of bounds gives a negative difference and also snaps. Otherwise,
                // with bounds.left 0, snapRadius 20, ratio 1 and RIGHT at 130, x = 100 leaves LEFT
                // at 90.
                coordinate = x - bounds.left < snapRadius ? bounds.left : Math.min(x, RIGHT.coordinate - minWidth);
                break;
            case RIGHT:
                coordinate = bounds.right - x < snapRadius ? bounds.right : Math.max(x, LEFT.coordinate + minWidth);
                break;
            case TOP:
                coordinate = y - bounds.top < snapRadius ? bounds.top : Math.min(y, BOTTOM.coordinate - minHeight);
                break;
            case BOTTOM:
                coordinate = bounds.bottom - y < snapRadius ? bounds.bottom : Math.max(y, TOP.coordinate + minHeight);
                break;
        }
    }

    /**
     * Moves this edge so that, with the other three where they are, the window has the ratio.
     */
    public void adjustCoordinate(float aspectRatio) {
        // Example: LEFT 0, TOP 0, RIGHT 300 and ratio 1.5 put BOTTOM at 200.
        coordinate = fromRatio(currentCoordinates(), aspectRatio);
    }

    /**
     * Whether this edge is within margin of its side of rect, or past it.
     */
    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                // A negative difference, where the edge is already past its side, also counts as
                // outside.
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    /**
     * Puts this edge on its side of rect and returns how far it moved (new minus old).
     */
    public float snapToRect(Rect rect) {
        float old = coordinate;
        coordinate = sideOf(rect);
        // The result is positive when the edge moved right or down.
        return coordinate - old;
    }

    /**
     * Whether the window would leave bounds if edge were snapped to its side of bounds, the edge
     * opposite it moved back by the same distance, and this edge then set from the ratio, as the
     * edge handles do. Nothing is changed.
     */
    public boolean isNewRectangleOutOfBounds(Edge edge, Rect bounds, float aspectRatio) {
        float[] c = currentCoordinates();
        // c is a copy, so the trial never touches the real coordinates. Example: bounds
        // 0,0,400,300, window -20,50,180,150, edge LEFT, this TOP, ratio 2. LEFT moves 20 to 0,
        // RIGHT moves back to 160, and TOP becomes 150 - 160/2 = 70, all inside, so the result is
        // false.
        float moved = edge.sideOf(bounds) - c[edge.ordinal()];
        c[edge.ordinal()] += moved;
        c[edge.opposite().ordinal()] -= moved;
        c[ordinal()] = fromRatio(c, aspectRatio);
        return c[LEFT.ordinal()] < bounds.left || c[TOP.ordinal()] < bounds.top
                || c[RIGHT.ordinal()] > bounds.right || c[BOTTOM.ordinal()] > bounds.bottom;
    }

    private Edge opposite() {
        // Two steps along the declaration order pair LEFT with RIGHT and TOP with BOTTOM, in both
        // directions.
        return values()[(ordinal() + 2) % 4];
    }

    private float sideOf(Rect rect) {
        switch (this) {
            case LEFT:
                return rect.left;
            case TOP:
                return rect.top;
            case RIGHT:
                return rect.right;
            default:
                return rect.bottom;
        }
    }

    private static float[] currentCoordinates() {
        return new float[]{LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
    }

    /**
     * This edge's coordinate that gives the window in c (indexed by ordinal) the ratio.
     */
    private float fromRatio(float[] c, float aspectRatio) {
        // The edge being set never feeds its own result: LEFT and RIGHT are derived from the
        // height, and TOP and BOTTOM from the width.
        float width = c[RIGHT.ordinal()] - c[LEFT.ordinal()];
        float height = c[BOTTOM.ordinal()] - c[TOP.ordinal()];
        switch (this) {
            case LEFT:
                return c[RIGHT.ordinal()] - height * aspectRatio;
            case TOP:
                return c[BOTTOM.ordinal()] - width / aspectRatio;
            case RIGHT:
                return c[LEFT.ordinal()] + height * aspectRatio;
            default:
                return c[TOP.ordinal()] + width / aspectRatio;
        }
    }
}
