/*
 * Gives typed access to a ConstraintLayout-rooted layout holding two ImageViews and a TextView. It
 * also exposes the root again as seatGroupInfoLayout. The inflate overloads build the tree and
 * delegate to bind. bind resolves the three children by ID and throws, naming the first missing
 * ID, if any is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewSeatGroupInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView seatGroupFlag;

    /**
     * Same object as rootView, taken from the root by cast rather than by ID lookup.
     */
    @NonNull
    public final ConstraintLayout seatGroupInfoLayout;

    @NonNull
    public final ImageView seatGroupRank;

    @NonNull
    public final TextView seatGroupText;

    private OnlineXolscPhoneViewSeatGroupInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView seatGroupFlag, @NonNull ConstraintLayout seatGroupInfoLayout,
            @NonNull ImageView seatGroupRank, @NonNull TextView seatGroupText) {
        this.rootView = rootView;
        this.seatGroupFlag = seatGroupFlag;
        this.seatGroupInfoLayout = seatGroupInfoLayout;
        this.seatGroupRank = seatGroupRank;
        this.seatGroupText = seatGroupText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatGroupInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root.
     */
    @NonNull
    public static OnlineXolscPhoneViewSeatGroupInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent-derived layout params; the flag
        // decides attachment.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_group_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSeatGroupInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error names the view that could not be found.
        int id;
        // A null lookup breaks out to the throw. Given the fixed order, missing seat_group_flag
        // and seat_group_text together reports seat_group_flag.
        missingId: {
            id = R.id.seat_group_flag;
            ImageView seatGroupFlag = rootView.findViewById(id);
            if (seatGroupFlag == null) {
                break missingId;
            }

            // Sits between lookups but has no break of its own, so the stale id value here is
            // never reported. A root of another type throws ClassCastException at this cast.
            ConstraintLayout seatGroupInfoLayout = (ConstraintLayout) rootView;

            id = R.id.seat_group_rank;
            ImageView seatGroupRank = rootView.findViewById(id);
            if (seatGroupRank == null) {
                break missingId;
            }

            id = R.id.seat_group_text;
            TextView seatGroupText = rootView.findViewById(id);
            if (seatGroupText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root is passed twice, once as
            // rootView and once as seatGroupInfoLayout.
            return new OnlineXolscPhoneViewSeatGroupInfoBinding((ConstraintLayout) rootView, seatGroupFlag,
                    seatGroupInfoLayout, seatGroupRank, seatGroupText);
        }
        // getResourceName converts the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
