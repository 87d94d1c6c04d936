/*
 * Holds typed references to ten child views of the online_xolsc_phone_view_signin_x layout, under
 * a NestedScrollView root. The inflate overloads build the tree and pass its root to bind. bind
 * fetches each child by id, stops at the first id not found, and otherwise calls the private
 * constructor with all of them. Once bind returns, the fields are public, final and non-null, and
 * the class itself sets no text, images or listeners.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhoneViewSigninXBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivHeadPick;

    @NonNull
    public final ImageView ivHeadPickLoading;

    /**
     * Typed as TALLottieAnimationView, so the view under lottie_view must be that class or a
     * subclass; a plain view with this id fails the cast in bind.
     */
    @NonNull
    public final TALLottieAnimationView lottieView;

    /**
     * Only located here; bind sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rvPartner;

    @NonNull
    public final TextView tvGotoClass;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPartnerTitle;

    @NonNull
    public final TextView tvPickHead;

    /**
     * Declared as plain View, so a view of any class under v_background passes bind; callers that
     * need a specific type must cast it themselves.
     */
    @NonNull
    public final View vBackground;

    private OnlineXolscPhoneViewSigninXBinding(@NonNull NestedScrollView rootView,
                                               @NonNull ImageView ivHead, @NonNull ImageView ivHeadPick,
                                               @NonNull ImageView ivHeadPickLoading,
                                               @NonNull TALLottieAnimationView lottieView,
                                               @NonNull RecyclerView rvPartner,
                                               @NonNull TextView tvGotoClass, @NonNull TextView tvName,
                                               @NonNull TextView tvPartnerTitle, @NonNull TextView tvPickHead,
                                               @NonNull View vBackground) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivHeadPick = ivHeadPick;
        this.ivHeadPickLoading = ivHeadPickLoading;
        this.lottieView = lottieView;
        this.rvPartner = rvPartner;
        this.tvGotoClass = tvGotoClass;
        this.tvName = tvName;
        this.tvPartnerTitle = tvPartnerTitle;
        this.tvPickHead = tvPickHead;
        this.vBackground = vBackground;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninXBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root, which
        // bind casts to NestedScrollView. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_signin_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninXBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.iv_head;
            ImageView iv_head = rootView.findViewById(id);
            if (iv_head == null) {
                break missingId;
            }

            id = R.id.iv_head_pick;
            ImageView iv_head_pick = rootView.findViewById(id);
            if (iv_head_pick == null) {
                break missingId;
            }

            id = R.id.iv_head_pick_loading;
            ImageView iv_head_pick_loading = rootView.findViewById(id);
            if (iv_head_pick_loading == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // The findViewById result is cast to TALLottieAnimationView on assignment. A type
            // mismatch throws ClassCastException here, while a missing id yields null and the
            // break.
            TALLottieAnimationView lottie_view = rootView.findViewById(id);
            if (lottie_view == null) {
                break missingId;
            }

            id = R.id.rv_partner;
            RecyclerView rv_partner = rootView.findViewById(id);
            if (rv_partner == null) {
                break missingId;
            }

            id = R.id.tv_goto_class;
            TextView tv_goto_class = rootView.findViewById(id);
            if (tv_goto_class == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tv_name = rootView.findViewById(id);
            if (tv_name == null) {
                break missingId;
            }

            id = R.id.tv_partner_title;
            TextView tv_partner_title = rootView.findViewById(id);
            if (tv_partner_title == null) {
                break missingId;
            }

            id = R.id.tv_pick_head;
            TextView tv_pick_head = rootView.findViewById(id);
            if (tv_pick_head == null) {
                break missingId;
            }

            id = R.id.v_background;
            View v_background = rootView.findViewById(id);
            if (v_background == null) {
                break missingId;
            }

            // Argument order must match the constructor. Several TextView parameters sit side by
            // side, and a swap such as tvName with tvPartnerTitle would compile but bind the wrong
            // views.
            return new OnlineXolscPhoneViewSigninXBinding((NestedScrollView) rootView, iv_head, iv_head_pick,
                    iv_head_pick_loading, lottie_view, rv_partner, tv_goto_class, tv_name,
                    tv_partner_title, tv_pick_head, v_background);
        }
        // For example, if iv_head and iv_head_pick are found but iv_head_pick_loading is not, id
        // still equals R.id.iv_head_pick_loading, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
