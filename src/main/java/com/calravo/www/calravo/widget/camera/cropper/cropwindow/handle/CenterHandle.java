package com.calravo.www.calravo.widget.camera.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;

/***
 * Handle the center handle for moving/translating the crop window.
 */
/* package */ class CenterHandle extends Handle {

    // Constructor //////////////////////////////////////////////////////////////

    CenterHandle() {
        // null for both edges, the center handle moves all four edges itself.
        super(null, null);
    }

    // Package-Private Methods //////////////////////////////////////////////////

    /**
     * Moves the crop window so that its center follows the given point,
     * then pushes it back inside the bounding rectangle.
     *
     * @param x x-coordinate of the target point
     * @param y y-coordinate of the target point
     * @param bounds target bounding rectangle
     * @param maxWidth margin used for the bounds check
     */
    /* package */ @Override
    void moveEdges(float x, float y, Rect bounds, float maxWidth) {

        // Current edge coordinates.
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Move the center.
        float centerX = x - (left + right) / 2;
        // Despite the name, this is the offset from the window's current center to the pointer,
        // not a center. Example: left 10, right 30, x 25 gives 25 - 20 = 5.
        float centerY = y - (top + bottom) / 2;
        // All four edges move by the same offset, so width and height stay the same and only the
        // position changes.
        Edge.LEFT.offset(centerX);
        Edge.TOP.offset(centerY);
        Edge.RIGHT.offset(centerX);
        Edge.BOTTOM.offset(centerY);
        // Check for bounds.
        if (Edge.LEFT.isOutsideMargin(bounds, maxWidth)) {
            float padding = Edge.LEFT.snapToRect(bounds);
            Edge.RIGHT.offset(padding);
        } else if (Edge.RIGHT.isOutsideMargin(bounds, maxWidth)) {
            float padding = Edge.RIGHT.snapToRect(bounds);
            Edge.LEFT.offset(padding);
        }
        // The vertical pass is independent of the horizontal one, so a corner overshoot is
        // corrected on both axes.
        if (Edge.TOP.isOutsideMargin(bounds, maxWidth)) {
            float padding = Edge.TOP.snapToRect(bounds);
            Edge.BOTTOM.offset(padding);
        } else if (Edge.BOTTOM.isOutsideMargin(bounds, maxWidth)) {
            float padding = Edge.BOTTOM.snapToRect(bounds);
            Edge.TOP.offset(padding);
        }
    }

    @Override
    /* package */ void dragEdges(float x, float y, float targetAspectRatio, Rect bounds, float maxWidth) {
        // Dragging the center ignores the aspect ratio; it only translates the window.
        moveEdges(x, y, bounds, maxWidth);
    }
}
