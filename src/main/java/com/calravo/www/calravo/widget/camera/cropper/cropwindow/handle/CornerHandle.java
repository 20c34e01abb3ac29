/*
 * Drags one corner of the crop window while keeping the target aspect ratio. The pointer position
 * decides which of the corner's two edges follows it, and the other edge is then recomputed from
 * the ratio and pulled back inside the bounds if needed.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.EdgePair;

/***
 * Represents a corner of the crop window.
 */
/* package */class CornerHandle extends Handle {

    CornerHandle(Edge horizontalEdge, Edge verticalEdge) {
        super(horizontalEdge, verticalEdge);
    }

    @Override
    /* package */ void dragEdges(float x, float y, float targetAspectRatio, Rect bounds, float maxWidth) {
        //依据当前点击的位置，获得控制的边
        EdgePair activeEdges = selectEdgePair(x, y, targetAspectRatio);

        Edge movableEdge = activeEdges.primary;
        Edge fixedEdge = activeEdges.secondary;

        movableEdge.adjustCoordinate(x, y, bounds, maxWidth, targetAspectRatio);

        fixedEdge.adjustCoordinate(targetAspectRatio);

        // If the recomputed edge lands outside the margin, it is snapped to the bounds and the
        // pointer-driven edge is recomputed from it, so the ratio still holds after the clamp.
        if (fixedEdge.isOutsideMargin(bounds, maxWidth)) {
            fixedEdge.snapToRect(bounds);
            movableEdge.adjustCoordinate(targetAspectRatio);
        }
    }
}
