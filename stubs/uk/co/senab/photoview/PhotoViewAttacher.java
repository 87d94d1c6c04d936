// Stand-in for PhotoView 1.x (uk.co.senab.photoview; served only by JitPack, not Maven Central): only the members this
// tree calls. The picture is shown at the view's scale type (no pinch zoom); a tap on it or beside it is told to the
// tap listener.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {
    /** Hears a tap: on the picture (x, y: the share of its width and height) or outside it. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
