/*
 * Wraps a bottom panel layout with a hide label, a title, a close icon and a RecyclerView in a
 * RelativeLayout root, as a typed handle. inflate loads the layout and sends the root to bind.
 * bind verifies the four child ids in field order, reuses the root itself as
 * messageAutoChatLayout, and calls the private constructor only when every check passes. getRoot
 * and messageAutoChatLayout return the same object. A missing child throws, naming the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupNimMessageActivityBottomAutoChatLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView messageAutoChatHide;

    /**
     * Holds the root itself, not a child view; it is equal to rootView and to what getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout messageAutoChatLayout;

    @NonNull
    public final RecyclerView messageAutoChatRecyclerView;

    @NonNull
    public final TextView messageAutoChatTitle;

    @NonNull
    public final ImageView messageCloseAutoChatIcon;

    private ClassgroupNimMessageActivityBottomAutoChatLayoutBinding(
            @NonNull RelativeLayout rootView, @NonNull TextView messageAutoChatHide,
            @NonNull RelativeLayout messageAutoChatLayout,
            @NonNull RecyclerView messageAutoChatRecyclerView,
            @NonNull TextView messageAutoChatTitle,
            @NonNull ImageView messageCloseAutoChatIcon) {
        this.rootView = rootView;
        this.messageAutoChatHide = messageAutoChatHide;
        this.messageAutoChatLayout = messageAutoChatLayout;
        this.messageAutoChatRecyclerView = messageAutoChatRecyclerView;
        this.messageAutoChatTitle = messageAutoChatTitle;
        this.messageCloseAutoChatIcon = messageCloseAutoChatIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassgroupNimMessageActivityBottomAutoChatLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached panel; the caller decides where to add getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassgroupNimMessageActivityBottomAutoChatLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; attachment happens by hand below, so the
        // value returned to bind is the panel root and not the parent.
        View root = inflater.inflate(R.layout.classgroup_nim_message_activity_bottom_auto_chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassgroupNimMessageActivityBottomAutoChatLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block; its id is then reported by resource name.
        int id;
        // The first missing id ends the block. For example, if message_auto_chat_title and
        // message_close_auto_chat_icon are both absent, the hide label and the RecyclerView are
        // found, and the exception names message_auto_chat_title.
        missingId: {
            id = R.id.message_auto_chat_hide;
            TextView messageAutoChatHide = ViewBindings.findChildViewById(rootView, id);
            if (messageAutoChatHide == null) {
                break missingId;
            }

            // The root is taken by cast rather than searched for by id, because child lookup does
            // not include the root view. This cast runs after the hide-label check, so a wrong
            // root type throws ClassCastException only once that label has been found.
            RelativeLayout messageAutoChatLayout = (RelativeLayout) rootView;

            id = R.id.message_auto_chat_recycler_view;
            RecyclerView messageAutoChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (messageAutoChatRecyclerView == null) {
                break missingId;
            }

            id = R.id.message_auto_chat_title;
            TextView messageAutoChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageAutoChatTitle == null) {
                break missingId;
            }

            id = R.id.message_close_auto_chat_icon;
            ImageView messageCloseAutoChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageCloseAutoChatIcon == null) {
                break missingId;
            }

            // messageAutoChatLayout and the first argument are both the cast root, so the handle
            // stores the same view twice.
            return new ClassgroupNimMessageActivityBottomAutoChatLayoutBinding((RelativeLayout) rootView,
                    messageAutoChatHide, messageAutoChatLayout, messageAutoChatRecyclerView,
                    messageAutoChatTitle, messageCloseAutoChatIcon);
        }
        // Reached only when a lookup returned null; id is never stale, because each check
        // reassigns it just before the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
