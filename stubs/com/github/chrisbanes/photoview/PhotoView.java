// Stand-in for PhotoView (com.github.chrisbanes.photoview; served only by JitPack, not Maven Central): the
// zoomable image view the image-detail pages declare in their layouts. The code sets its image as on any
// ImageView; this stand-in shows it at the view's scale type (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
