/*
 * Binds the five child views of the lele_pad_small_class_system_message_layer layout to typed
 * fields over a ConstraintLayout root. Each inflate call builds a new root, adds it to a parent
 * only on request, and passes it to bind. bind resolves the children by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Instances come only from
 * bind, so every field of a returned binding is non-null.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.nav.view.BottomHintView;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.message.pat.PadPatView;

public final class LelePadSmallClassSystemMessageLayerBinding implements ViewBinding {
    /**
     * The layout's own top view, stored as the ConstraintLayout that bind casts it to, so getRoot
     * needs no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomHintView bottomHint;

    @NonNull
    public final FrameLayout classBellView;

    @NonNull
    public final FrameLayout flFeedBackRoot;

    @NonNull
    public final FrameLayout flSeatToast;

    @NonNull
    public final PadPatView messageLayerPatView;

    /**
     * Private; reached from bind only after every lookup succeeded.
     */
    private LelePadSmallClassSystemMessageLayerBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull BottomHintView bottomHint,
                                                       @NonNull FrameLayout classBellView,
                                                       @NonNull FrameLayout flFeedBackRoot,
                                                       @NonNull FrameLayout flSeatToast,
                                                       @NonNull PadPatView messageLayerPatView) {
        this.rootView = rootView;
        this.bottomHint = bottomHint;
        this.classBellView = classBellView;
        this.flFeedBackRoot = flFeedBackRoot;
        this.flSeatToast = flSeatToast;
        this.messageLayerPatView = messageLayerPatView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LelePadSmallClassSystemMessageLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so its layout parameters apply, and always passes false
     * for attaching. The view is added by hand only when attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static LelePadSmallClassSystemMessageLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lele_pad_small_class_system_message_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first miss, so with class_bell_view and fl_seat_toast both absent, the
     * message names class_bell_view alone. A found view of the wrong class fails on assignment
     * with a ClassCastException instead.
     */
    @NonNull
    public static LelePadSmallClassSystemMessageLayerBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.bottomHint;
            BottomHintView bottomHint = rootView.findViewById(id);
            if (bottomHint == null) {
                break missingId;
            }

            id = R.id.class_bell_view;
            FrameLayout classBellView = rootView.findViewById(id);
            if (classBellView == null) {
                break missingId;
            }

            id = R.id.fl_feed_back_root;
            FrameLayout flFeedBackRoot = rootView.findViewById(id);
            if (flFeedBackRoot == null) {
                break missingId;
            }

            id = R.id.fl_seat_toast;
            FrameLayout flSeatToast = rootView.findViewById(id);
            if (flSeatToast == null) {
                break missingId;
            }

            id = R.id.message_layer_pat_view;
            PadPatView messageLayerPatView = rootView.findViewById(id);
            if (messageLayerPatView == null) {
                break missingId;
            }

            // The root is cast only after all five children resolve; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new LelePadSmallClassSystemMessageLayerBinding((ConstraintLayout) rootView, bottomHint,
                    classBellView, flFeedBackRoot, flSeatToast, messageLayerPatView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
