// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): the factory the app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public final class AnyLayer {
    private AnyLayer() {
    }

    /** A popup placed against the anchor view, on the anchor's Activity. */
    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }

    /** A dialog over the whole window of the context's Activity. */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
