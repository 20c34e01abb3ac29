/*
 * Base class for crop-window handles, each holding up to two Edge values plus one EdgePair that
 * callers read through getEdgePair. Free moves go through moveEdges, which passes UNIT_SCALE as
 * the ratio, while ratio-keeping drags are left to subclasses. Subclasses may call selectEdgePair
 * to decide which edge leads. selectEdgePair rewrites the same EdgePair object rather than making
 * a new one, so the primary/secondary order seen through getEdgePair is whatever the last
 * selection set.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.handle;

import android.graphics.Rect;

import com.calravo.www.calravo.widget.camera.cropper.util.CropMath;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.Edge;
import com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge.EdgePair;

/***
 * Represents one of the eight handles: TopLeft, TopRight, BottomLeft,
 * BottomRight, Left, Top, Right, Bottom;
 */
/* package */abstract class Handle {

    /***
     * 这个Handle控制的两条边。
     *
     * 可以为null，CenterHandle两条都为null。
     */
    private Edge firstEdge;

    private Edge secondEdge;

    private EdgePair edgePair;

    private static final float UNIT_SCALE = 1f;

    Handle(Edge firstEdge, Edge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;

        // The pair starts in constructor order (first, second) and keeps that order until
        // selectEdgePair swaps it.
        edgePair = new EdgePair(this.firstEdge, this.secondEdge);
    }

    //移动给的边到给的x，y点
    void moveEdges(float x, float y, Rect bounds, float maxWidth) {

        EdgePair edges = getEdgePair();

        Edge edge1 = edges.primary;
        Edge edge2 = edges.secondary;

        // Either edge may be null, as in the single-edge handles (LeadingEdgeHandle passes null
        // second, TrailingEdgeHandle null first), so each edge is moved only when present.
        if (edge1 != null) {
            edge1.adjustCoordinate(x, y, bounds, maxWidth, UNIT_SCALE);
        }
        if (edge2 != null) {
            edge2.adjustCoordinate(x, y, bounds, maxWidth, UNIT_SCALE);
        }
    }

    /***
     * 拖动边缘。根据targetAspectRatio适应窗口大小。
     *
     * @param x 更新的x坐标
     * @param y 更新的y坐标
     * @param bounds 边界矩形
     * @param maxWidth 抓取间距
     * @param targetAspectRatio 目标宽高比在底层图像上表现。
     *                          窗口维度将应用该比率。
     */
    /* package */ abstract void dragEdges(float x, float y, float targetAspectRatio, Rect bounds, float maxWidth);

    /***
     *获取这个Handle控制的两个Edge。
     *此方法返回EdgePair内的两个edge的顺序可能与这一边的两个构造函数参数的顺序不同。
     *EdgePair.primary和EdgePair.secondary可以为null。
     */
    /* package */ EdgePair getEdgePair() {
        return edgePair;
    }

    //依据当前点击的位置，获得控制的边
    EdgePair selectEdgePair(float x, float y, float targetAspectRatio) {
        // Compares the ratio the window would have if the pointer became its corner against the
        // target. When it is above the target, the edge passed second leads; otherwise the edge
        // passed first leads.
        if (getDistance(x, y) > targetAspectRatio) {
            edgePair.primary = secondEdge;
            edgePair.secondary = firstEdge;
        } else {
            edgePair.primary = firstEdge;
            edgePair.secondary = secondEdge;
        }
        return edgePair;
    }

    private float getDistance(float x, float y) {
        // Each side takes the pointer's coordinate when this handle controls it (x when the second
        // edge is LEFT or RIGHT, y when the first edge is TOP or BOTTOM) and the edge's current
        // coordinate otherwise.
        float sdsf = secondEdge == Edge.LEFT ? x : Edge.LEFT.getCoordinate();
        float sdsfdsf = firstEdge == Edge.TOP ? y : Edge.TOP.getCoordinate();
        float sdsfw = secondEdge == Edge.RIGHT ? x : Edge.RIGHT.getCoordinate();
        float sdsfdsff = firstEdge == Edge.BOTTOM ? y : Edge.BOTTOM.getCoordinate();

        return CropMath.calculateAspectRatio(
                sdsf,
                sdsfdsf,
                sdsfw,
                sdsfdsff
        );
    }
}
