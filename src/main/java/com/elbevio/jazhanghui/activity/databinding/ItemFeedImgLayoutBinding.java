/*
 * Ties the item_feed_img_layout item to typed fields. inflate builds the tree from that layout.
 * bind then finds seven children by id: the round image, the not-interest icon, the read count,
 * the source and title texts, and two divider views. The RelativeLayout root is returned by
 * getRoot() and also kept as rlFeedLayout. bind stops at the first missing id with an exception
 * naming it, so a binding is built only when all seven children exist.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

public final class ItemFeedImgLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView ivFeedImg;

    @NonNull
    public final ImageView ivNotInterest;

    @NonNull
    public final TextView readNum;

    /**
     * Same instance as rootView; no lookup is done for it.
     */
    @NonNull
    public final RelativeLayout rlFeedLayout;

    @NonNull
    public final TextView tvFeedSource;

    @NonNull
    public final TextView tvFeedTitle;

    /**
     * Both dividers are held as plain View, so any view type carrying these ids satisfies bind.
     */
    @NonNull
    public final View vDivThick;

    @NonNull
    public final View vDivThin;

    private ItemFeedImgLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView ivFeedImg, @NonNull ImageView ivNotInterest,
            @NonNull TextView readNum, @NonNull RelativeLayout rlFeedLayout,
            @NonNull TextView tvFeedSource, @NonNull TextView tvFeedTitle,
            @NonNull View vDivThick, @NonNull View vDivThin) {
        this.rootView = rootView;
        this.ivFeedImg = ivFeedImg;
        this.ivNotInterest = ivNotInterest;
        this.readNum = readNum;
        this.rlFeedLayout = rlFeedLayout;
        this.tvFeedSource = tvFeedSource;
        this.tvFeedTitle = tvFeedTitle;
        this.vDivThick = vDivThick;
        this.vDivThin = vDivThin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the result is the layout's top view even when a parent is given.
        // If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_feed_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedImgLayoutBinding bind(@NonNull View rootView) {

        // Each step sets id before its lookup, so after a failed check id names the missing view.
        // For example, if v_div_thick is absent, the five earlier lookups pass and the message
        // names v_div_thick.
        int id = R.id.iv_feed_img;
        RoundImageView ivFeedImg = ViewBindings.findChildViewById(rootView, id);
        if (ivFeedImg != null) {
            id = R.id.iv_not_interest;
            ImageView ivNotInterest = ViewBindings.findChildViewById(rootView, id);
            if (ivNotInterest != null) {
                id = R.id.readNum;
                TextView readNum = ViewBindings.findChildViewById(rootView, id);
                if (readNum != null) {
                    // The root cast sits between the readNum and tv_feed_source lookups. A root
                    // that is not a RelativeLayout therefore throws ClassCastException only after
                    // the first three children are found.
                    RelativeLayout rlFeedLayout = (RelativeLayout) rootView;
                    id = R.id.tv_feed_source;
                    TextView tvFeedSource = ViewBindings.findChildViewById(rootView, id);
                    if (tvFeedSource != null) {
                        id = R.id.tv_feed_title;
                        TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvFeedTitle != null) {
                            id = R.id.v_div_thick;
                            View vDivThick = ViewBindings.findChildViewById(rootView, id);
                            if (vDivThick != null) {
                                id = R.id.v_div_thin;
                                View vDivThin = ViewBindings.findChildViewById(rootView, id);
                                if (vDivThin != null) {
                                    return new ItemFeedImgLayoutBinding((RelativeLayout) rootView,
                                            ivFeedImg, ivNotInterest, readNum, rlFeedLayout,
                                            tvFeedSource, tvFeedTitle, vDivThick, vDivThin);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the resource name comes from the id left
        // over from that step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
