// Stand-in for the handwriting-signature library's two-way scroll container (android.king.signature, not served by
// any registry): the signature screen's layout names it; it holds its child as a plain frame.
package android.king.signature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HVScrollView extends FrameLayout {
    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
