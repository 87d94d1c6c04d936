/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a CommonSeatPointAnimation and a
 * TALLottieAnimationView. Either inflate overload builds the tree from the layout resource and
 * passes it to bind. bind looks both children up by ID and constructs the binding only if both are
 * found; otherwise it throws, naming the missing ID.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.view.CommonSeatPointAnimation;

public final class OnlineXolscPhoneViewSeatItemLayoutAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonSeatPointAnimation commonSeatPointAnimation;

    @NonNull
    public final TALLottieAnimationView lottieAnimation;

    private OnlineXolscPhoneViewSeatItemLayoutAnimBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonSeatPointAnimation commonSeatPointAnimation,
            @NonNull TALLottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.commonSeatPointAnimation = commonSeatPointAnimation;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatItemLayoutAnimBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used to add the inflated
     * root.
     */
    @NonNull
    public static OnlineXolscPhoneViewSeatItemLayoutAnimBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while attachToRoot false
        // leaves attaching to the flag check.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatItemLayoutAnimBinding bind(@NonNull View rootView) {
        // Keeps the ID being resolved so the exception after the block can name it.
        int id;
        // A null lookup breaks to the throw; if both children are absent,
        // common_seat_point_animation is reported, since it is checked first.
        missingId: {
            id = R.id.common_seat_point_animation;
            // A view with this ID but another class throws ClassCastException at assignment, not
            // the missing-ID error.
            CommonSeatPointAnimation commonSeatPointAnimation = rootView.findViewById(id);
            if (commonSeatPointAnimation == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            TALLottieAnimationView lottieAnimation = rootView.findViewById(id);
            if (lottieAnimation == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new OnlineXolscPhoneViewSeatItemLayoutAnimBinding((ConstraintLayout) rootView,
                    commonSeatPointAnimation, lottieAnimation);
        }
        // getResourceName gives the full resource name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
