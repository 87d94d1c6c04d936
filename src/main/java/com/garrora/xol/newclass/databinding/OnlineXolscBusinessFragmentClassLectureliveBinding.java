/*
 * Keeps direct references to the twelve named child views of a layout whose root is a CardView, so
 * callers don't look them up again. Each inflate overload inflates the layout resource and passes
 * the root to bind. bind finds every child by ID and only then calls the private constructor. bind
 * can also be used alone on a view that was inflated elsewhere. All fields are final, and each
 * exposed view is non-null because bind will not build an instance if any lookup fails.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessFragmentClassLectureliveBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, and getRoot returns it unchanged.
     */
    private final CardView rootView;

    public final LottieParentView animationView;
    public final ConstraintLayout clLiveContentView;
    public final TextView contentText;
    public final SurfaceView contentView;
    public final LinearLayout corverView;
    public final TextView countDown;
    public final TextView detailContentText;
    public final LinearLayout refreshLoading;
    public final ProgressBar refreshLoadingView;
    public final Button reloadBtn;
    public final ImageView titleImage;
    public final TextView tvToast;

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores each
     * reference as given, with no null checks, because bind has already rejected any missing view.
     */
    private OnlineXolscBusinessFragmentClassLectureliveBinding(CardView rootView,
                                                               LottieParentView animationView,
                                                               ConstraintLayout clLiveContentView,
                                                               TextView contentText,
                                                               SurfaceView contentView,
                                                               LinearLayout corverView,
                                                               TextView countDown,
                                                               TextView detailContentText,
                                                               LinearLayout refreshLoading,
                                                               ProgressBar refreshLoadingView,
                                                               Button reloadBtn,
                                                               ImageView titleImage,
                                                               TextView tvToast) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.clLiveContentView = clLiveContentView;
        this.contentText = contentText;
        this.contentView = contentView;
        this.corverView = corverView;
        this.countDown = countDown;
        this.detailContentText = detailContentText;
        this.refreshLoading = refreshLoading;
        this.refreshLoadingView = refreshLoadingView;
        this.reloadBtn = reloadBtn;
        this.titleImage = titleImage;
        this.tvToast = tvToast;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static OnlineXolscBusinessFragmentClassLectureliveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the view by hand. As a result the
     * returned root is the inflated CardView, not the parent, while parent is still available for
     * building layout params. If attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    public static OnlineXolscBusinessFragmentClassLectureliveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_fragment_class_lecturelive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a CardView. The cast happens only after every lookup succeeds, so a root of
     * the wrong type fails with ClassCastException rather than the missing-view message.
     */
    public static OnlineXolscBusinessFragmentClassLectureliveBinding bind(View rootView) {
        // Looks up every required view; the first one missing breaks out and its ID is reported.
        int id;
        // On success the return inside the block leaves the method. The code after the block runs
        // only through a break, with id still holding the failed ID. For example, if
        // animation_view is found but cl_live_contentView is not, id is R.id.cl_live_contentView
        // when the throw is reached.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this order is reported.
            id = R.id.animation_view;
            LottieParentView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.cl_live_contentView;
            ConstraintLayout clLiveContentView = rootView.findViewById(id);
            if (clLiveContentView == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.contentView;
            SurfaceView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.corverView;
            LinearLayout corverView = rootView.findViewById(id);
            if (corverView == null) {
                break missingId;
            }

            id = R.id.countDown;
            TextView countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.detailContentText;
            TextView detailContentText = rootView.findViewById(id);
            if (detailContentText == null) {
                break missingId;
            }

            id = R.id.refreshLoading;
            LinearLayout refreshLoading = rootView.findViewById(id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.refreshLoadingView;
            ProgressBar refreshLoadingView = rootView.findViewById(id);
            if (refreshLoadingView == null) {
                break missingId;
            }

            id = R.id.reloadBtn;
            Button reloadBtn = rootView.findViewById(id);
            if (reloadBtn == null) {
                break missingId;
            }

            id = R.id.titleImage;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.tv_toast;
            TextView tvToast = rootView.findViewById(id);
            if (tvToast == null) {
                break missingId;
            }

            return new OnlineXolscBusinessFragmentClassLectureliveBinding((CardView) rootView, animationView,
                    clLiveContentView, contentText, contentView, corverView, countDown, detailContentText,
                    refreshLoading, refreshLoadingView, reloadBtn, titleImage, tvToast);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
