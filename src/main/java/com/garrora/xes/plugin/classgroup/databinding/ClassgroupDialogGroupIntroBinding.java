/*
 * Holds typed references to a group intro dialog layout: a header image, a close icon, a title,
 * content text inside its own RelativeLayout, and a view-more text, all under a RelativeLayout
 * root. inflate builds the tree and hands the root to bind. bind resolves the six children in a
 * fixed order and throws on the first one that is missing. Callers fill in the text and attach
 * click handlers through the public fields.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupDialogGroupIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView content;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewMore;

    /**
     * The constructor is private and is called only from bind, after each of the six lookups has
     * returned a view.
     */
    private ClassgroupDialogGroupIntroBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeIcon, @NonNull TextView content,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView headerBg,
            @NonNull TextView title, @NonNull TextView viewMore) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.content = content;
        this.contentLayout = contentLayout;
        this.headerBg = headerBg;
        this.title = title;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupDialogGroupIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupDialogGroupIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.classgroup_dialog_group_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupDialogGroupIntroBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order is close_icon, content, content_layout, header_bg, title, view_more. For
        // example, if close_icon and content are found but content_layout is missing, the break
        // leaves id = R.id.content_layout. header_bg, title and view_more are not searched at all.
        // A found child with the wrong type fails with ClassCastException instead of this path.
        missingId: {
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header_bg;
            ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_more;
            TextView viewMore = ViewBindings.findChildViewById(rootView, id);
            if (viewMore == null) {
                break missingId;
            }

            return new ClassgroupDialogGroupIntroBinding((RelativeLayout) rootView, closeIcon,
                    content, contentLayout, headerBg, title, viewMore);
        }
        // id is the first child that was not found. Its resource name ends the message of the
        // NullPointerException that propagates to the caller of inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
