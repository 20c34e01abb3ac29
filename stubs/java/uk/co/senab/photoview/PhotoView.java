/*
 * Stand-in for the PhotoView library (uk.co.senab.photoview), written from the app's calls in
 * widget/camera/TakePhoteActivity and widget/dialog/UserPicDialog: an ImageView that inflates from
 * layouts and hands out a copy of what it shows.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This is a plain ImageView with no pinch zoom, double tap or panning, unlike PhotoView, which
 * adds them.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A new bitmap of the view's visible area as drawn now, or null while nothing is shown or the
     * view has no size. The caller owns it (it may recycle it).
     */
    public Bitmap getVisibleRectangleBitmap() {
        if (getDrawable() == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
