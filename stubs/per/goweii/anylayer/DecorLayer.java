// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): a layer on an Activity's decor view.
// Layers of a higher level are drawn above those of a lower one.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

public abstract class DecorLayer extends Layer {

    /** Stacking order of the layers on a window, lowest first. */
    public enum Level {
        POPUP, DIALOG, TOAST
    }

    private final Activity mActivity;

    protected DecorLayer(Context context) {
        mActivity = findActivity(context);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected abstract Level getLevel();

    @Override
    protected ViewGroup getParent() {
        if (mActivity == null) {
            return null;
        }
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }

    /** Raises the layer's container by its level, so higher levels are drawn above lower ones. */
    protected ViewGroup leveled(ViewGroup container) {
        container.setTranslationZ(1000f + getLevel().ordinal());
        return container;
    }
}
