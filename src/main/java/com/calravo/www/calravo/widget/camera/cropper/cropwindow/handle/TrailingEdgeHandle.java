/*
 * Mirror of LeadingEdgeHandle for a left or right edge. The anchor edge follows the pointer, then
 * top and bottom move equally about their midpoint to the height CropMath.calculateHeight gives
 * for the new width. If top or bottom then passes the margin, it is snapped to the bounds, the
 * opposite edge is shifted, and the anchor is re-fitted to the ratio.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.calravo.www.calravo.widget.camera.cropper.util.CropMath;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;

//控制左边或右边的Handle。
class TrailingEdgeHandle extends Handle {

    //边的控制
    private Edge anchorEdge;

    TrailingEdgeHandle(Edge anchorEdge) {
        super(null, anchorEdge);
        this.anchorEdge = anchorEdge;
    }

    @Override
    void dragEdges(float x, float y, float targetAspectRatio, Rect bounds, float maxWidth) {
        //点击位置赋值
        anchorEdge.adjustCoordinate(x, y, bounds, maxWidth, targetAspectRatio);

        //找跟随边
        float newLeft = Edge.LEFT.getCoordinate();
        float newTop = Edge.TOP.getCoordinate();
        float newRight = Edge.RIGHT.getCoordinate();
        float newBottom = Edge.BOTTOM.getCoordinate();

        float newHeight = newBottom - newTop;
        float newWidth = CropMath.calculateHeight(newLeft, newRight, targetAspectRatio);
        float adjustedWidthOffset = (newWidth - newHeight) / 2;
        // Example: top 100 and bottom 300 (height 200) with a computed value of 240 give an offset
        // of 20, moving top to 80 and bottom to 320.
        float newTopOffset = newTop - adjustedWidthOffset;
        float newBottomOffset = newBottom + adjustedWidthOffset;

        Edge.TOP.setCoordinate(newTopOffset);
        Edge.BOTTOM.setCoordinate(newBottomOffset);

        //方框判定
        if (Edge.TOP.isOutsideMargin(bounds, maxWidth)) {
            // Each side is clamped only if isNewRectangleOutOfBounds allows it; the opposite edge
            // moves by the negated snap amount, and the anchor is recomputed from the ratio.
            if (!anchorEdge.isNewRectangleOutOfBounds(Edge.TOP, bounds, targetAspectRatio)) {
                float maxLeft = Edge.TOP.snapToRect(bounds);
                Edge.BOTTOM.offset(-maxLeft);
                anchorEdge.adjustCoordinate(targetAspectRatio);
            }
        }
        if (Edge.BOTTOM.isOutsideMargin(bounds, maxWidth)) {
            if (!anchorEdge.isNewRectangleOutOfBounds(Edge.BOTTOM, bounds, targetAspectRatio)) {
                float maxLeft = Edge.BOTTOM.snapToRect(bounds);
                Edge.TOP.offset(-maxLeft);
                anchorEdge.adjustCoordinate(targetAspectRatio);
            }
        }
    }
}
