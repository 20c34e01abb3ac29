/*
 * Drags a single top or bottom edge while holding the target aspect ratio. The anchor edge follows
 * the pointer. Left and right are then spread or pulled equally about their midpoint to the width
 * CropMath.calculateWidth gives for the new height. If a side then passes the margin, it is
 * snapped back, its partner is shifted, and the anchor is readjusted.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.calravo.www.calravo.widget.camera.cropper.util.CropMath;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;

//控制顶部或底部边的Handle。
class LeadingEdgeHandle extends Handle {

    //边的控制
    private Edge anchorEdge;

    LeadingEdgeHandle(Edge primaryEdge) {
        super(primaryEdge, null);
        anchorEdge = primaryEdge;
    }

    @Override
    /* package */ void dragEdges(float x, float y, float targetAspectRatio, Rect bounds, float maxWidth) {
        //点击位置赋值
        anchorEdge.adjustCoordinate(x, y, bounds, maxWidth, targetAspectRatio);

        //找跟随边
        float newLeft = Edge.LEFT.getCoordinate();
        float newTop = Edge.TOP.getCoordinate();
        float newRight = Edge.RIGHT.getCoordinate();
        float newBottom = Edge.BOTTOM.getCoordinate();

        float newWidth = newRight - newLeft;
        float newHeight = CropMath.calculateWidth(newTop, newBottom, targetAspectRatio);
        float adjustedHeightOffset = (newHeight - newWidth) / 2;
        // Example: left 100 and right 300 (width 200) with a computed value of 260 give an offset
        // of 30, so left becomes 70 and right 330, a width of 260 around the same centre.
        float newLeftOffset = newLeft - adjustedHeightOffset;
        float newRightOffset = newRight + adjustedHeightOffset;

        Edge.LEFT.setCoordinate(newLeftOffset);
        Edge.RIGHT.setCoordinate(newRightOffset);

        //方框判定
        if (Edge.LEFT.isOutsideMargin(bounds, maxWidth)) {
            // The snap happens only when isNewRectangleOutOfBounds says the anchor can still fit;
            // both sides are checked independently, not as an either/or.
            if (!anchorEdge.isNewRectangleOutOfBounds(Edge.LEFT, bounds, targetAspectRatio)) {
                float maxLeft = Edge.LEFT.snapToRect(bounds);
                Edge.RIGHT.offset(-maxLeft);
                anchorEdge.adjustCoordinate(targetAspectRatio);
            }
        }
        if (Edge.RIGHT.isOutsideMargin(bounds, maxWidth)) {
            if (!anchorEdge.isNewRectangleOutOfBounds(Edge.RIGHT, bounds, targetAspectRatio)) {
                float maxLeft = Edge.RIGHT.snapToRect(bounds);
                Edge.LEFT.offset(-maxLeft);
                anchorEdge.adjustCoordinate(targetAspectRatio);
            }
        }
    }
}
