/*
 * Holds the two crop-window edges that one handle moves; the fields are public and mutable, with
 * no checks.
 */
package com.calravo.www.calravo.widget.camera.cropper.cropwindow.edge;

/**
 * The two edges a handle moves: primary follows the pointer, secondary follows from the ratio.
 * Either may be null.
 */
public class EdgePair {

    public Edge primary;
    public Edge secondary;

    public EdgePair(Edge primary, Edge secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
