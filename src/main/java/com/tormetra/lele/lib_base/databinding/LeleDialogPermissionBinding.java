/*
 * Wraps the views of the lele_dialog_permission layout in a binding whose fields are fixed once
 * built. Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * required child by id, stops at the first one not found and throws naming it; otherwise it hands
 * every view to the private constructor. The root must be a ConstraintLayout and is exposed both
 * through getRoot and as contentCons.
 */
package com.tormetra.lele.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lib_base.R;

public final class LeleDialogPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btSet;

    @NonNull
    public final Button btSkip;

    @NonNull
    public final ConstraintLayout contentCons;

    @NonNull
    public final ConstraintLayout csDialogBottom;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlDialogUp;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentDes;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private LeleDialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSet,
            @NonNull Button btSkip, @NonNull ConstraintLayout contentCons,
            @NonNull ConstraintLayout csDialogBottom, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlDialogUp, @NonNull TextView tvContent,
            @NonNull TextView tvContentDes) {
        this.rootView = rootView;
        this.btSet = btSet;
        this.btSkip = btSkip;
        this.contentCons = contentCons;
        this.csDialogBottom = csDialogBottom;
        this.ivClose = ivClose;
        this.rlDialogUp = rlDialogUp;
        this.tvContent = tvContent;
        this.tvContentDes = tvContentDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies layout params and
        // inflate returns the layout's own root, which bind expects; the add happens next.
        View root = inflater.inflate(R.layout.lele_dialog_permission, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleDialogPermissionBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup sets id before searching, so breaking out leaves id at the first view not
        // found; if bt_set and bt_skip exist but cs_dialog_bottom does not, id ends as
        // cs_dialog_bottom and later lookups are skipped.
        missingId: {
            id = R.id.bt_set;
            Button btSet = rootView.findViewById(id);
            if (btSet == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            Button btSkip = rootView.findViewById(id);
            if (btSkip == null) {
                break missingId;
            }

            // contentCons is the root itself, not a found child; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentCons = (ConstraintLayout) rootView;

            id = R.id.cs_dialog_bottom;
            ConstraintLayout csDialogBottom = rootView.findViewById(id);
            if (csDialogBottom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_dialog_up;
            RelativeLayout rlDialogUp = rootView.findViewById(id);
            if (rlDialogUp == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_des;
            TextView tvContentDes = rootView.findViewById(id);
            if (tvContentDes == null) {
                break missingId;
            }

            return new LeleDialogPermissionBinding((ConstraintLayout) rootView, btSet, btSkip,
                    contentCons, csDialogBottom, ivClose, rlDialogUp, tvContent, tvContentDes);
        }
        // Turns the numeric id back into its resource name so the message names the view instead
        // of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
