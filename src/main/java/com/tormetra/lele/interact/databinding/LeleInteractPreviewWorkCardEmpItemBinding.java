/*
 * Wraps the views of the lele_interact_preview_work_card_emp_item layout in one object, so callers
 * reach each child as a typed final field instead of searching the tree again. Both inflate
 * overloads lead to the three-argument one. That one inflates the layout, can attach the result to
 * a parent, and passes the root to bind. bind finds the twelve children by id and hands them, with
 * the root, to the private constructor. Since only bind calls that constructor, an instance exists
 * only when every view was found; otherwise bind throws.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractPreviewWorkCardEmpItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. bind casts the inflated root to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView answerImage;

    @NonNull
    public final ImageView itemMyLabel;

    @NonNull
    public final ConstraintLayout itemRoot;

    /**
     * The three Space views are required like every other field, so removing any of them from the
     * layout makes bind throw.
     */
    @NonNull
    public final Space preSpace0;

    @NonNull
    public final Space preSpace1;

    @NonNull
    public final Space preSpace2;

    @NonNull
    public final ImageView userImageHead;

    @NonNull
    public final ImageView userImageTitle;

    @NonNull
    public final TextView userMyName;

    @NonNull
    public final ConstraintLayout userMyNameRoot;

    @NonNull
    public final TextView workCountNum;

    @NonNull
    public final ConstraintLayout workUserInfo;

    private LeleInteractPreviewWorkCardEmpItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView answerImage, @NonNull ImageView itemMyLabel,
            @NonNull ConstraintLayout itemRoot, @NonNull Space preSpace0,
            @NonNull Space preSpace1, @NonNull Space preSpace2, @NonNull ImageView userImageHead,
            @NonNull ImageView userImageTitle, @NonNull TextView userMyName,
            @NonNull ConstraintLayout userMyNameRoot, @NonNull TextView workCountNum,
            @NonNull ConstraintLayout workUserInfo) {
        this.rootView = rootView;
        this.answerImage = answerImage;
        this.itemMyLabel = itemMyLabel;
        this.itemRoot = itemRoot;
        this.preSpace0 = preSpace0;
        this.preSpace1 = preSpace1;
        this.preSpace2 = preSpace2;
        this.userImageHead = userImageHead;
        this.userImageTitle = userImageTitle;
        this.userMyName = userMyName;
        this.userMyNameRoot = userMyNameRoot;
        this.workCountNum = workCountNum;
        this.workUserInfo = workUserInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeleInteractPreviewWorkCardEmpItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater makes no LayoutParams from the root's layout_
        // attributes. The caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardEmpItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build matching LayoutParams for the root.
        // attachToRoot stays false so the call returns the layout root, not the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.lele_interact_preview_work_card_emp_item, parent,
                false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeleInteractPreviewWorkCardEmpItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor call. At that moment
        // id still holds the id that just failed, and the code after the block uses it.
        missingId: {
            // Lookups run in this fixed order and stop at the first missing view, so only that one
            // view is reported even if several are absent.
            id = R.id.answer_image;
            ImageView answerImage = rootView.findViewById(id);
            if (answerImage == null) {
                break missingId;
            }

            id = R.id.item_my_label;
            ImageView itemMyLabel = rootView.findViewById(id);
            if (itemMyLabel == null) {
                break missingId;
            }

            id = R.id.item_root;
            ConstraintLayout itemRoot = rootView.findViewById(id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.pre_space_0;
            Space preSpace0 = rootView.findViewById(id);
            if (preSpace0 == null) {
                break missingId;
            }

            id = R.id.pre_space_1;
            Space preSpace1 = rootView.findViewById(id);
            if (preSpace1 == null) {
                break missingId;
            }

            id = R.id.pre_space_2;
            Space preSpace2 = rootView.findViewById(id);
            if (preSpace2 == null) {
                break missingId;
            }

            id = R.id.user_image_head;
            ImageView userImageHead = rootView.findViewById(id);
            if (userImageHead == null) {
                break missingId;
            }

            id = R.id.user_image_title;
            ImageView userImageTitle = rootView.findViewById(id);
            if (userImageTitle == null) {
                break missingId;
            }

            id = R.id.user_my_name;
            TextView userMyName = rootView.findViewById(id);
            if (userMyName == null) {
                break missingId;
            }

            id = R.id.user_my_name_root;
            ConstraintLayout userMyNameRoot = rootView.findViewById(id);
            if (userMyNameRoot == null) {
                break missingId;
            }

            id = R.id.work_count_num;
            TextView workCountNum = rootView.findViewById(id);
            if (workCountNum == null) {
                break missingId;
            }

            id = R.id.work_user_info;
            ConstraintLayout workUserInfo = rootView.findViewById(id);
            if (workUserInfo == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example a root inflated from another layout.
            return new LeleInteractPreviewWorkCardEmpItemBinding((ConstraintLayout) rootView,
                    answerImage, itemMyLabel, itemRoot, preSpace0, preSpace1, preSpace2,
                    userImageHead, userImageTitle, userMyName, userMyNameRoot, workCountNum,
                    workUserInfo);
        }
        // Example: answer_image and item_my_label are found but item_root is not. Then id holds
        // R.id.item_root, and the message ends with the full resource name, whose entry part is
        // id/item_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
