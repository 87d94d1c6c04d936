// Stand-in for AnyLayer (per.goweii.anylayer; not on Maven Central): a modal layer over an Activity's whole
// window, its content placed by gravity on a coloured background. Only the members the app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends DecorLayer {

    private int mBackgroundColor;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOnTouchOutside = true;

    public DialogLayer(Context context) {
        super(context);
    }

    @Override
    protected Level getLevel() {
        return Level.DIALOG;
    }

    public DialogLayer contentView(View contentView) {
        setContent(contentView);
        return this;
    }

    public DialogLayer backgroundColorInt(int colorInt) {
        mBackgroundColor = colorInt;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** True: a touch on the background (outside the content) closes the dialog. */
    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    @Override
    protected ViewGroup createContainer(View content) {
        FrameLayout container = new FrameLayout(content.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Touches the content does not take end here: the dialog is modal.
                View content = getContentView();
                boolean outside = content == null || event.getX() < content.getLeft() || event.getX() >= content.getRight()
                        || event.getY() < content.getTop() || event.getY() >= content.getBottom();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && outside && mCancelableOnTouchOutside) {
                    dismiss();
                }
                return true;
            }
        };
        container.setBackgroundColor(mBackgroundColor);
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
        return leveled(container);
    }
}
