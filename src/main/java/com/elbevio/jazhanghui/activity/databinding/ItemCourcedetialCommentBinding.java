/*
 * Binds the item_courcedetial_comment layout, a LinearLayout row holding an image view and four
 * text views. The inflate overloads create the tree and feed its root to bind. bind looks up the
 * five children in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. The root is exposed twice, through getRoot and through layoutall, and both refer
 * to the same LinearLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCourcedetialCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView courceCommentAvaster;

    @NonNull
    public final TextView courceCommentLocation;

    @NonNull
    public final TextView courceCommentText;

    @NonNull
    public final TextView courceCommentTime;

    @NonNull
    public final TextView courceCommentUsername;

    /**
     * bind fills this by casting the root instead of searching by id, so it never takes the
     * missing-view path and is the same instance getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutall;

    private ItemCourcedetialCommentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView courceCommentAvaster, @NonNull TextView courceCommentLocation,
            @NonNull TextView courceCommentText, @NonNull TextView courceCommentTime,
            @NonNull TextView courceCommentUsername, @NonNull LinearLayout layoutall) {
        this.rootView = rootView;
        this.courceCommentAvaster = courceCommentAvaster;
        this.courceCommentLocation = courceCommentLocation;
        this.courceCommentText = courceCommentText;
        this.courceCommentTime = courceCommentTime;
        this.courceCommentUsername = courceCommentUsername;
        this.layoutall = layoutall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourcedetialCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourcedetialCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root itself, which bind needs, while
        // parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.item_courcedetial_comment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourcedetialCommentBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // Example: if cource_comment_avaster and cource_comment_location are found but
        // cource_comment_text is not, id holds R.id.cource_comment_text when the block exits, and
        // the two later lookups never run.
        missingId: {
            id = R.id.cource_comment_avaster;
            // The declared ImageView type is checked on assignment, so a non-ImageView under this
            // id throws ClassCastException instead of breaking out of the block.
            ImageView courceCommentAvaster = ViewBindings.findChildViewById(rootView, id);
            if (courceCommentAvaster == null) {
                break missingId;
            }

            id = R.id.cource_comment_location;
            TextView courceCommentLocation = ViewBindings.findChildViewById(rootView, id);
            if (courceCommentLocation == null) {
                break missingId;
            }

            id = R.id.cource_comment_text;
            TextView courceCommentText = ViewBindings.findChildViewById(rootView, id);
            if (courceCommentText == null) {
                break missingId;
            }

            id = R.id.cource_comment_time;
            TextView courceCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (courceCommentTime == null) {
                break missingId;
            }

            id = R.id.cource_comment_username;
            TextView courceCommentUsername = ViewBindings.findChildViewById(rootView, id);
            if (courceCommentUsername == null) {
                break missingId;
            }

            // Taken from the root, not looked up. If the root is not a LinearLayout, this throws
            // ClassCastException before the constructor runs.
            LinearLayout layoutall = (LinearLayout) rootView;

            return new ItemCourcedetialCommentBinding((LinearLayout) rootView, courceCommentAvaster,
                    courceCommentLocation, courceCommentText, courceCommentTime,
                    courceCommentUsername, layoutall);
        }
        // Reached only through a break, so id is always the last id assigned inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
