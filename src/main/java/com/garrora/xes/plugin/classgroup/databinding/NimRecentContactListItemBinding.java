/*
 * Binds one row of the nim_recent_contact_list_item layout, exposing thirteen views besides the
 * root: a QBadgeView, HeadImageView, layouts, image views and text views. bind fetches twelve of
 * them by id in a fixed order, stopping at the first one missing. relativeTough is the root itself
 * and is not searched for. Inflate routes through bind, so a built binding always holds every view
 * non-null and callers fill the row by writing to the fields.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.garrora.xes.plugin.classgroup.R;

public final class NimRecentContactListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QBadgeView badgeView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imgMsgStatus;

    @NonNull
    public final HeadImageView ivHead;

    @NonNull
    public final ImageView ivMessageNotReveice;

    @NonNull
    public final ImageView ivTopTag;

    @NonNull
    public final LinearLayout llNotReadMessage;

    @NonNull
    public final FrameLayout portraitPanel;

    /**
     * Holds the same RelativeLayout object that getRoot returns, not a separate child.
     */
    @NonNull
    public final RelativeLayout relativeTough;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOnlineState;

    private NimRecentContactListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull QBadgeView badgeView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView imgMsgStatus, @NonNull HeadImageView ivHead,
            @NonNull ImageView ivMessageNotReveice, @NonNull ImageView ivTopTag,
            @NonNull LinearLayout llNotReadMessage, @NonNull FrameLayout portraitPanel,
            @NonNull RelativeLayout relativeTough, @NonNull TextView tvDateTime,
            @NonNull TextView tvMessage, @NonNull TextView tvNickname,
            @NonNull TextView tvOnlineState) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.imgMsgStatus = imgMsgStatus;
        this.ivHead = ivHead;
        this.ivMessageNotReveice = ivMessageNotReveice;
        this.ivTopTag = ivTopTag;
        this.llNotReadMessage = llNotReadMessage;
        this.portraitPanel = portraitPanel;
        this.relativeTough = relativeTough;
        this.tvDateTime = tvDateTime;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvOnlineState = tvOnlineState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; the optional addView that
        // follows needs a non-null parent.
        View root = inflater.inflate(R.layout.nim_recent_contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimRecentContactListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment runs just before its lookup, so when a break happens id names the
        // first absent view. For example, if both tv_message and tv_nickname are missing, the
        // error reports tv_message, because that lookup comes first and the later ones never run.
        missingId: {
            id = R.id.badgeView;
            QBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.img_msg_status;
            ImageView imgMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgMsgStatus == null) {
                break missingId;
            }

            id = R.id.iv_head;
            HeadImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_message_not_reveice;
            ImageView ivMessageNotReveice = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageNotReveice == null) {
                break missingId;
            }

            id = R.id.iv_top_tag;
            ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTopTag == null) {
                break missingId;
            }

            id = R.id.ll_not_read_message;
            LinearLayout llNotReadMessage = ViewBindings.findChildViewById(rootView, id);
            if (llNotReadMessage == null) {
                break missingId;
            }

            id = R.id.portrait_panel;
            FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
            if (portraitPanel == null) {
                break missingId;
            }

            // relativeTough comes from a cast of the root instead of a lookup, so it cannot
            // trigger the missing-ID path; a root that is not a RelativeLayout throws
            // ClassCastException here, before the text views are searched.
            RelativeLayout relativeTough = (RelativeLayout) rootView;

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_online_state;
            TextView tvOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineState == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; both casts give the same object as
            // relativeTough.
            return new NimRecentContactListItemBinding((RelativeLayout) rootView, badgeView,
                    contentLayout, imgMsgStatus, ivHead, ivMessageNotReveice, ivTopTag,
                    llNotReadMessage, portraitPanel, relativeTough, tvDateTime, tvMessage,
                    tvNickname, tvOnlineState);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // names the missing view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
