// Stand-in for AnyLayer (per.goweii.anylayer; served only by JitPack, not Maven Central): a layer is a view
// container put on top of an Activity's window. Only the members the app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class Layer {

    /** Makes the animators that run when the layer's content comes in and goes out. */
    public interface AnimatorCreator {
        Animator createInAnimator(View content);

        Animator createOutAnimator(View content);
    }

    /** Told when the layer starts going out and when it has gone. */
    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    /** Told when the layer starts coming in and when it is in. */
    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    private final java.util.List<OnDismissListener> mOnDismissListeners = new java.util.ArrayList<>();
    private final java.util.List<OnShowListener> mOnShowListeners = new java.util.ArrayList<>();
    private View mContentView;
    private AnimatorCreator mAnimatorCreator;
    private ViewGroup mContainer;
    private boolean mDismissing;

    /** The view the layer's container is added to. */
    protected abstract ViewGroup getParent();

    /** Builds the container that holds the content view. */
    protected abstract ViewGroup createContainer(View content);

    protected void setContent(View content) {
        mContentView = content;
    }

    protected void setAnimator(AnimatorCreator creator) {
        mAnimatorCreator = creator;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        mOnDismissListeners.add(listener);
        return this;
    }

    public Layer onShowListener(OnShowListener listener) {
        mOnShowListeners.add(listener);
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public boolean isShow() {
        return mContainer != null && mContainer.getParent() != null && !mDismissing;
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (isShow() || mContentView == null) {
            return;
        }
        ViewGroup parent = getParent();
        if (parent == null) {
            return;
        }
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        mContainer = createContainer(mContentView);
        parent.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onAttach();
        for (OnShowListener l : new java.util.ArrayList<>(mOnShowListeners)) {
            l.onShowing(this);
        }
        if (withAnim && mAnimatorCreator != null) {
            Animator in = mAnimatorCreator.createInAnimator(mContentView);
            if (in != null) {
                in.start();
            }
        }
        // Here onShow and the onShown listeners run right after the in animator, if any, is
        // started, while it is still playing; AnyLayer itself waits until the in animation has
        // ended before it reports the layer as shown.
        onShow();
        for (OnShowListener l : new java.util.ArrayList<>(mOnShowListeners)) {
            l.onShown(this);
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!isShow()) {
            return;
        }
        onDismiss();
        for (OnDismissListener l : new java.util.ArrayList<>(mOnDismissListeners)) {
            l.onDismissing(this);
        }
        Animator out = withAnim && mAnimatorCreator != null ? mAnimatorCreator.createOutAnimator(mContentView) : null;
        if (out == null) {
            detach();
            return;
        }
        mDismissing = true;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach();
            }
        });
        out.start();
    }

    private void detach() {
        mDismissing = false;
        ViewGroup container = mContainer;
        mContainer = null;
        if (container != null) {
            container.removeAllViews();
            if (container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }
        onDetach();
        for (OnDismissListener l : new java.util.ArrayList<>(mOnDismissListeners)) {
            l.onDismissed(this);
        }
    }

    public void onAttach() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onDetach() {
    }
}
